package com.zallato.shop.start;

import com.facebook.soloader.SoLoader;
import com.zallato.shop.MyApplication;

/**
 * The manifest's application as Robolectric runs it: Fresco's native loader cannot load Android's .so files on a
 * desktop JVM, so SoLoader is put in its test mode before MyApplication.onCreate runs unchanged.
 */
public class StartApplication extends MyApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
