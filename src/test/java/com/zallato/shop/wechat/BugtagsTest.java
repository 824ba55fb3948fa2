/*
 * Starts the Bugtags reporter activity with a type extra of 100 and checks that it builds its
 * layout and does not finish itself.
 */
package com.zallato.shop.wechat;

import android.content.Intent;

import com.bugtags.library.BugtagsActivity;
import com.zallato.shop.start.StartApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The Bugtags reporter screen, declared in the manifest, started as the Bugtags SDK starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class BugtagsTest {

    @Test
    public void reporterScreenShowsItsPageContainer() {
        Intent report = new Intent(RuntimeEnvironment.getApplication(), BugtagsActivity.class).putExtra("type", 100);
        // setup() runs the whole start sequence, so a screen that closed itself during creation
        // would fail the last assertion.
        BugtagsActivity screen = Robolectric.buildActivity(BugtagsActivity.class, report).setup().get();
        assertNotNull(screen.findViewById(io.bugtags.ui.a_2.f.pushContainer));
        assertFalse(screen.isFinishing());
    }
}
