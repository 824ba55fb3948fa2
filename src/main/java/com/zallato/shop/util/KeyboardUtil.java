package com.zallato.shop.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard opening or closing. The keyboard counts as
 * shown when it covers more than a quarter of the window's root view; the listener hears each
 * change once, with the covered height in pixels (0 when hidden).
 */
public class KeyboardUtil implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    private KeyboardListener listener;
    private boolean keyboardShown = false;

    public KeyboardUtil(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        // keyboardShown starts false, so the first layout reports only a keyboard that is already
        // open.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public KeyboardUtil setListener(KeyboardListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = rootView.getRootView().getHeight();
        // E.g. root 1920 and visible bottom 1100 give 820.
        int keyboardHeight = rootHeight - visible.bottom;
        // 820 > 1920 / 4 = 480, so it counts as shown.
        boolean shown = keyboardHeight > rootHeight / 4;
        // Report only changes, since this runs on every layout pass.
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (listener != null) {
                listener.onKeyboardVisibilityChanged(shown, shown ? keyboardHeight : 0);
            }
        }
    }

    public interface KeyboardListener {
        void onKeyboardVisibilityChanged(boolean isShow, int keyboardHeight);
    }
}
