/*
 * Watches the home page's web load and fades out the desktop splash once, on whichever comes
 * first: progress reaching 80 or the load finishing.
 */
package com.zallato.shop.controller.activity;

class WebViewDesktopImpl implements HomeActivity.WebLoadListener {

    final DesktopActivity activity;

    /**
     * Set once the splash fade has started, so the fade never runs twice.
     */
    boolean loadTriggered;

    WebViewDesktopImpl(DesktopActivity activity) {
        this.activity = activity;
        this.loadTriggered = false;
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadProgress(int progress) {
        // 当进度达到80%时开启隐藏流程
        if (progress >= 80 && !loadTriggered) {
            activity.fadeOutSplash();
            loadTriggered = true;
        }

    }

    @Override
    public void onLoadFinish() {
        // Detaching the listener from HomeActivity happens only here, when the load finished
        // before progress reached 80.
        if (!loadTriggered) {
            activity.fadeOutSplash();
            loadTriggered = true;
            ((HomeActivity) activity.localActivityManager.getActivity(HomeActivity.class.getSimpleName()))
                    .setWebLoadListener(null);
        }
    }
}
