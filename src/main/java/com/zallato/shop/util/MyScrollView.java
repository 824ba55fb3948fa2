/*
 * Forwards every scroll change to an optional listener and tracks whether the view sits at the
 * bottom of its first child. A second listener is called only when that state flips. atBottom
 * holds the last reported state and starts false, so the first report is always a move to the
 * bottom.
 */
package com.zallato.shop.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change, and reports reaching (true) and leaving (false)
 * the bottom of its content once per transition.
 */
public class MyScrollView extends ScrollView {

    private OnScrollChangeListener scrollChangeListener;
    private OnScrollToBottomListener scrollToBottomListener;
    private boolean atBottom = false;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    /**
     * The setter name is spelled as it stands; callers must use it.
     */
    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        this.scrollToBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // ScrollView's own handling runs first, before any listener.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        // With no child there is no content end to compare, so only the plain scroll listener has
        // run.
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        // The bottom is reached when the visible area ends at (or past) the content's end.
        boolean bottom = y > 0 && y + getHeight() >= child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        // Example: with height 800, child 2000 and no padding, y 1200 gives 2000 >= 2000, so
        // bottom flips to true once. y > 0 means content shorter than the view never reports the
        // bottom.
        if (bottom != atBottom) {
            atBottom = bottom;
            if (scrollToBottomListener != null) {
                // Called once per change of state, not once per scroll event.
                scrollToBottomListener.onScrollToBottom(bottom);
            }
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public interface OnScrollToBottomListener {
        void onScrollToBottom(boolean isBottom);
    }
}
