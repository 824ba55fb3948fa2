/*
 * Stand-in for the trinea AutoScrollViewPager, written from the app's calls; not the library's
 * code. A support ViewPager that, once startAutoScroll() is called, moves to the next page every
 * interval (through a Handler on the main looper), going back to the first page after the last.
 * Scrolling pauses while the view is detached from its window and resumes when it is attached.
 */
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * There is no touch handling here, while the trinea pager stops scrolling while touched by
 * default.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long DEFAULT_INTERVAL_MS = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    private long interval = DEFAULT_INTERVAL_MS;
    private boolean autoScroll;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Time between two page moves, in milliseconds. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Moves to the next page every interval, starting one interval from now. */
    public void startAutoScroll() {
        autoScroll = true;
        handler.removeCallbacks(step);
        handler.postDelayed(step, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            handler.removeCallbacks(step);
            handler.postDelayed(step, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= count) {
            // This stub wraps without animation, while the trinea pager animates this border move
            // by default.
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }
}
