package com.zallato.shop.start;

import com.facebook.soloader.SoLoader;
import com.zallato.shop.MyApplication;

/**
 * The manifest's application as Robolectric runs it: Fresco's native loader cannot load Android's .so files on a
 * desktop JVM, so SoLoader is put in its test mode before MyApplication.onCreate runs unchanged; and DesktopActivity's
 * LocalActivityManager is made able to start its tabs (see {@link LocalActivitySupport}).
 */
public class StartApplication extends MyApplication {

    @Override
    public void onCreate() {
        // Both calls come before super.onCreate, so the app's own start-up already finds SoLoader
        // in test mode and the tab support enabled.
        SoLoader.setInTestMode();
        LocalActivitySupport.enable(getBaseContext());
        super.onCreate();
    }
}
