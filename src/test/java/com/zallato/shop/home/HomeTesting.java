package com.zallato.shop.home;

import org.robolectric.shadows.ShadowLooper;

/** The home tests' pause (the common steps: testing.Screens). */
final class HomeTesting {

    private HomeTesting() {
    }

    /** One sleep of millis, then the main looper runs once. */
    static void idle(long millis) {
        sleep(millis);
        // An interrupted sleep fails the test, because idling the looper after a cut-short pause
        // would check too early.
        ShadowLooper.idleMainLooper();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
