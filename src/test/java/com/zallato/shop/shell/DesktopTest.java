/*
 * Robolectric tests of the app's entry path and of the desktop, which hosts four tab pages as
 * children of one FrameLayout and shows only the chosen one. A first start goes launcher → guide →
 * desktop; a later start goes straight to the desktop with its splash view. Robolectric does not
 * start activities itself, so each test takes the intent the previous screen started and builds
 * the next activity from it. The tests also cover the tab buttons, the "jump" extra other screens
 * use, and the back → exit popup.
 */
package com.zallato.shop.shell;

import android.content.Intent;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.DesktopActivity;
import com.zallato.shop.controller.activity.GuideActivity;
import com.zallato.shop.controller.activity.HomeActivity;
import com.zallato.shop.controller.activity.MainActivity;
import com.zallato.shop.controller.activity.UserActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The desktop: reached through the guide or straight from the launcher, its four tabs, and back → exit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class DesktopTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Resets the desktop and ad-dialog statics and the click debouncer, so each test starts as
        // a fresh process would.
        Shell.newProcess();
        server = ShopServer.start(8089);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstStartGoesThroughTheGuideToTheHomeTab() {
        // Test preferences start empty, so is_first reads as its default true and the launcher
        // starts the guide.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager pager = guide.findViewById(R.id.guideViewpager);
        // Moves to page index 2. The loop then takes whichever child shows the open button,
        // falling back to the last child, because a ViewPager's child order need not match its
        // page order.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        View lastPage = pager.getChildAt(pager.getChildCount() - 1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.btnGuideOpen).getVisibility() == View.VISIBLE) {
                lastPage = pager.getChildAt(i);
            }
        }
        lastPage.findViewById(R.id.btnGuideOpen).performClick();

        // The open button finishes the guide and stores is_first = false, which makes later starts
        // skip the guide.
        assertTrue(guide.isFinishing());
        assertFalse(PrefsUtil.getDefaultPrefs().getBoolean("is_first", true));
        Intent next = Shadows.shadowOf(guide).getNextStartedActivity();
        DesktopActivity desktop = Robolectric.buildActivity(DesktopActivity.class, next).setup().get();
        // A desktop reached from the guide shows no splash view.
        assertEquals(View.GONE, desktop.findViewById(R.id.ivHomeLoad).getVisibility());
        assertShown(desktop, 0);
        // getActivity looks an embedded tab screen up by its class's simple name.
        assertTrue(desktop.getActivity(HomeActivity.class.getSimpleName()) instanceof HomeActivity);
    }

    @Test
    public void laterStartShowsTheSplashAndTheTabButtonsChooseTheTab() {
        DesktopActivity desktop = Shell.laterStart();
        // A later start shows the splash view over the home tab.
        assertEquals(View.VISIBLE, desktop.findViewById(R.id.ivHomeLoad).getVisibility());
        assertShown(desktop, 0);

        int[] buttons = {R.id.btnHome, R.id.btnMall, R.id.btnDiscovery, R.id.btnUser};
        // Order 1, 2, 3, then 0, so every button is checked switching away from a different tab,
        // ending on the home tab.
        for (int tab : new int[] {1, 2, 3, 0}) {
            desktop.findViewById(buttons[tab]).performClick();
            // Runs work the click posted, including the debouncer's re-enabling, before the check.
            ShadowLooper.idleMainLooper();
            assertShown(desktop, tab);
        }
    }

    @Test
    public void theJumpExtraOfOtherScreensChoosesTheTab() {
        // as OrderListActivity's "my centre" button builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesktopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // jump = 3 selects the user tab when the desktop is created.
        intent.putExtra("jump", 3);
        DesktopActivity desktop = Robolectric.buildActivity(DesktopActivity.class, intent).setup().get();
        assertShown(desktop, 3);
        FrameLayout container = desktop.findViewById(R.id.flContainer);
        // The container's fourth child is UserActivity's decor view, so index 3 is the user tab.
        assertEquals(desktop.getActivity(UserActivity.class.getSimpleName()).getWindow().getDecorView(), container.getChildAt(3));
    }

    @Test
    public void backAsksAndConfirmExits() {
        DesktopActivity desktop = Shell.laterStart();

        // The first back press shows the exit popup instead of finishing.
        desktop.onBackPressed();
        PopupWindow exit = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(exit.isShowing());
        assertEquals("确定退出吗？", ((TextView) exit.getContentView().findViewById(R.id.exitpopwindow_txt)).getText().toString());
        exit.getContentView().findViewById(R.id.util_exitdialog_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(desktop.isFinishing());

        // The same popup instance shows again on a second back press.
        desktop.onBackPressed();
        assertTrue(exit.isShowing());
        exit.getContentView().findViewById(R.id.util_exitdialog_confirm).performClick();
        assertFalse(exit.isShowing());
        assertTrue(desktop.isFinishing());
        // Confirm finishes the desktop and kills the process, which ShadowProcess records instead
        // of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Only the tab's page shows in the container. */
    private static void assertShown(DesktopActivity desktop, int tab) {
        // All four pages stay in the container at all times; only their visibility changes.
        FrameLayout container = desktop.findViewById(R.id.flContainer);
        assertEquals(4, container.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals("tab " + i, i == tab ? View.VISIBLE : View.GONE, container.getChildAt(i).getVisibility());
        }
    }
}
