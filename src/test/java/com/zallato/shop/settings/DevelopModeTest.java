/*
 * Robolectric tests for DevelopModeActivity, which lists server addresses and also takes a typed
 * one. Each accepted choice is written to the default preferences under server_address, and a
 * restart is scheduled through AlarmManager. setUp builds the screen and keeps the alarm shadow,
 * and chosen() reads the stored address, which is null until something is saved. No stub server is
 * started, so only preferences and alarms are checked.
 */
package com.zallato.shop.settings;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.util.DevelopModeActivity;
import com.zallato.shop.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.enableClicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** DevelopModeActivity: switching the server address (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class DevelopModeTest {

    private DevelopModeActivity screen;
    /**
     * Shadow of the app's AlarmManager; a scheduled alarm is how the tests see the restart.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        enableClicks();
        screen = Robolectric.buildActivity(DevelopModeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevelopModeActivity.class)).setup().get();
        alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    private static String chosen() {
        return PrefsUtil.getDefaultPrefs().getString("server_address", null);
    }

    @Test
    public void pickingAServerStoresItAndRestarts() {
        ListView list = (ListView) screen.findViewById(R.id.lv_server);
        // Two addresses. Row 0 is the one in use and is shown in red; row 1 is not red.
        assertEquals(2, list.getAdapter().getCount());
        TextView current = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals("http://127.0.0.1:8089/", current.getText().toString());
        assertEquals(Color.RED, current.getCurrentTextColor());
        assertNotEquals(Color.RED, ((TextView) list.getAdapter().getView(1, null, list)).getCurrentTextColor());

        // Picking row 1 stores its address and schedules the restart.
        list.performItemClick(null, 1, 0);

        assertEquals("http://localhost:8089/", chosen());
        assertNotNull("the restart is scheduled", alarms.getNextScheduledAlarm());
    }

    @Test
    public void typedAddressIsStoredAndAnEmptyOneRefused() {
        EditText address = (EditText) screen.findViewById(R.id.et_server);
        assertEquals("http://127.0.0.1:8089/", address.getText().toString());

        // A single space counts as empty, so the check looks at the address without surrounding
        // spaces. Nothing is stored and no alarm is set.
        address.setText(" ");
        click(screen.findViewById(R.id.btn_submit));
        assertEquals("请输入服务器地址", ShadowToast.getTextOfLatestToast());
        assertNull(chosen());
        assertNull(alarms.getNextScheduledAlarm());

        // An address that is not in the list is accepted as typed.
        address.setText("http://127.0.0.2:8089/");
        click(screen.findViewById(R.id.btn_submit));
        assertEquals("http://127.0.0.2:8089/", chosen());
        assertNotNull(alarms.getNextScheduledAlarm());
    }
}
