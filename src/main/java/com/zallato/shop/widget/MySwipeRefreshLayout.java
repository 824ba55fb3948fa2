/*
 * A SwipeRefreshLayout whose pull-to-refresh decision is based on a list set from outside rather
 * than on its own child. SwipeRefreshLayout starts a refresh gesture only when canChildScrollUp
 * returns false, so this list's scroll state controls when pulling down refreshes.
 */
package com.zallato.shop.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.AbsListView;

public class MySwipeRefreshLayout extends SwipeRefreshLayout{
    private AbsListView scrollableChild;

    /**
     * Must be called before the first touch is handled, because canChildScrollUp dereferences this
     * list without a null check.
     */
    public void setScrollableChild(android.widget.AbsListView child) {
        this.scrollableChild = child;
    }

    public MySwipeRefreshLayout(Context context){
        super(context);
    }
    public MySwipeRefreshLayout(Context context,AttributeSet attrSet){
        super(context, attrSet);
    }
    @Override
    public boolean canChildScrollUp(){
        boolean canScrollUp = false;
        // Before API 14 there is no canScrollVertically, so the position is checked by hand. For
        // example, a first visible position of 0 with the first row's top at 10 and padding top 16
        // means the list is partly scrolled and can still move up.
        if (android.os.Build.VERSION.SDK_INT < 14) {
            if (scrollableChild.getChildCount() > 0
                    && (scrollableChild.getFirstVisiblePosition() > 0
                    || scrollableChild.getChildAt(0).getTop() < scrollableChild.getPaddingTop())) {
                canScrollUp = true;
            }
        } else {
            // A direction of -1 asks whether the content can scroll toward its top.
            canScrollUp = ViewCompat.canScrollVertically(scrollableChild, -1);
        }

        return canScrollUp;
    }
}
