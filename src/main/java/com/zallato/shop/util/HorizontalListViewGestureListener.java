/*
 * Turns GestureDetector callbacks into HorizontalListView behaviour. Down and fling events go
 * straight to the list view. A scroll adds its horizontal distance to nextX and requests layout.
 * Taps and long presses are hit-tested against the visible children in screen coordinates to fire
 * the item listeners.
 */
package com.zallato.shop.util;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontalListView listView;

    HorizontalListViewGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listView.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Locks on the list view itself, the same monitor the data observer uses. distanceX is
        // positive when the finger moves left, so a leftward drag raises nextX.
        synchronized (listView) {
            listView.nextX += (int) distanceX;
        }
        listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (isViewTouched(e, child)) {
                if (listView.onItemClickListener != null) {
                    // Child i sits at adapter position leftViewIndex + 1 + i, e.g. leftViewIndex
                    // -1 with the first child gives position 0.
                    listView.onItemClickListener.onItemClick(listView, child, listView.leftViewIndex + 1 + i,
                            listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }

                if (listView.onItemSelectedListener != null) {
                    listView.onItemSelectedListener.onItemSelected(listView, child, listView.leftViewIndex + 1 + i,
                            listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                // Only the first child containing the touch is reported.
                break;
            }
        }
        // Returning true marks the tap as handled even when no child was hit.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        int childCount = listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = listView.getChildAt(i);
            if (isViewTouched(e, child)) {
                if (listView.onItemLongClickListener != null) {
                    listView.onItemLongClickListener.onItemLongClick(listView, child, listView.leftViewIndex + 1 + i,
                            listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                break;
            }
        }
    }

    /**
     * Compares raw screen coordinates with the child's on-screen bounds, so the test holds
     * whatever the list's scroll offset or position in the window.
     */
    private boolean isViewTouched(MotionEvent e, View view) {
        Rect childRect = new Rect();
        int[] childPosition = new int[2];
        view.getLocationOnScreen(childPosition);
        int left = childPosition[0];
        int right = left + view.getWidth();
        int top = childPosition[1];
        int bottom = top + view.getHeight();
        childRect.set(left, top, right, bottom);
        return childRect.contains((int) e.getRawX(), (int) e.getRawY());
    }
}
