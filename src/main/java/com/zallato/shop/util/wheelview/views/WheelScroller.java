package com.zallato.shop.util.wheelview.views;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller class handles scrolling events and updates the
 */
public class WheelScroller {
	
	/**
	 * Scrolling listener interface
	 */
	public interface OnScrollListener {
		/**
		 * Scrolling started
		 */
		void onScrollStart();

		/**
		 * Scrolling
		 * @param dy offset
		 */
		void onScroll(int dy);

		/**
		 * Scrolling ended
		 */
		void onScrollEnd();

		/**
		 * 惯性滑动结束
		 */
		void onJustify();
	}

	/**
	 * Cancel previous messages and send a new message with the specified tag
	 * @param tag the message tag
	 */
	void sendMessage(int tag) {
		// Cancel previous
		cancelMessages();

		// Send message
		handler.sendEmptyMessage(tag);
	}

	/** Scrolling gesture listener */
	private GestureDetector.SimpleOnGestureListener gestureListener = new FlingGestureListener(this);

	/** Scrolling animation duration */
	private static final int DEFAULT_SCROLL_DURATION = 400;
	/** Last Y position of the scroller */
	int lastY;
	/** OnScrollListener object */
	OnScrollListener listener;
	/** Last touch y */
	private float lastTouchY;
	/** Gesture detector */
	private GestureDetector gestureDetector;
	/** Animation scroller */
	Scroller scroller;
	/** Is scrolling performed now? */
	private boolean isScrolling;
	/** Context */
	private Context context;

	// Messages
	private final int MESSAGE_SCROLL = 0;
	/**
	 * Shares the value 1 with MESSAGE_JUSTIFY. ScrollHandler treats any tag other than 0 as the
	 * end phase, and cancelMessages removes both together.
	 */
	private final int MESSAGE_END = 1;

	/**
	 * 惯性结束消息
	 */
	public final static int MESSAGE_JUSTIFY = 1;

	// Handler
	Handler handler = new ScrollHandler(this);

	/**
	 * Constructor
	 * @param context the current context
	 * @param listener the scrolling listener
	 */
	public WheelScroller(Context context, OnScrollListener listener) {
		gestureDetector = new GestureDetector(context, gestureListener);
		// With long press off, a finger held still and then dragged is still reported as scrolling
		// and flinging.
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
		this.listener = listener;
		this.context = context;
	}
	
	public void setInterpolator(Interpolator interpolator) {
		// The running animation is stopped before the Scroller is replaced, so no motion carries
		// over into the new one.
		scroller.forceFinished(true);
		scroller = new Scroller(context, interpolator);
	}
	
	/**
	 * 开始缓慢自动滚动
	 * Scroll the wheel
	 * @param dy the scrolling distance
     * @param delay the scrolling duration
     */
	public void startScroll(int dy, int delay) {
        scroller.forceFinished(true);
        // lastY must match the scroller's start of 0. ScrollHandler reports lastY - currY, so dy =
        // 30 reaches the listener as deltas totalling -30. A delay of 0 means 400 ms.
        lastY = 0;
        scroller.startScroll(0, 0, 0, dy, delay != 0 ? delay : DEFAULT_SCROLL_DURATION);
        sendMessage(MESSAGE_SCROLL);
        notifyScrollStart();
	}

	/**
	 * Stops scrolling
	 */
	public void stopScroll() {
		scroller.forceFinished(true);
	}

	/**
	 * Handles Touch event
	 * @param event the motion event
	 * @return
	 */
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			// A new touch stops any fling or justify animation and drops its pending messages, so
			// the finger takes over.
			scroller.forceFinished(true);
			cancelMessages();
			break;

		case MotionEvent.ACTION_MOVE:
			// perform scrolling
			int distance = (int)(event.getY() - lastTouchY);
			// lastTouchY moves only when at least one whole pixel is reported, so small moves add
			// up. Moves of 0.4, 0.4 and 0.4 report 1 on the third.
			if (distance != 0) {
				notifyScrollStart();
				listener.onScroll(distance);
				lastTouchY = event.getY();
			}
			break;
		}

		// gesture处理惯性滚动
		if (!gestureDetector.onTouchEvent(event)
				&& event.getAction() == MotionEvent.ACTION_UP) {
			// An UP the detector did not consume as a fling goes straight to justifying.
			finishFling();
		}
		// Always true, so this view keeps receiving the rest of the gesture.
		return true;
	}

	/**
	 * Cancel all the messages
	 */
	private void cancelMessages() {
		handler.removeMessages(MESSAGE_SCROLL);
		handler.removeMessages(MESSAGE_JUSTIFY);
	}

	final void finishFling() {
		// Order matters. If onJustify starts a scroll, the MESSAGE_SCROLL it posts is cancelled
		// here and replaced by MESSAGE_JUSTIFY. The handler then ends with notifyScrollEnd instead
		// of justifying again.
		listener.onJustify();
		sendMessage(MESSAGE_JUSTIFY);
	}

    private void notifyScrollStart() {
        // onScrollStart fires once per scroll sequence. The flag is reset only by notifyScrollEnd.
        if (!isScrolling) {
            isScrolling = true;
            listener.onScrollStart();
        }
    }

	/**
	 * Notifies listener that scrolling is finished
	 */
    void notifyScrollEnd() {
        if (isScrolling) {
			listener.onScrollEnd();
			isScrolling = false;
		}
	}
}
