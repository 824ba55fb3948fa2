package com.zallato.shop.util.wheelview.views;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * Recycle stores wheel views to reuse
 */
public class ViewRecycler
{
    /**
     * Both pools start as null and are created by addToList on the first recycle, so every reader
     * checks for null.
     */
    private List<View> cachedViews;
	private List<View> emptyViews;
    
	private WheelView wheelView;
	
	public ViewRecycler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

	/**
     * Caches a view and rebuilds the layout to resort child views.
     * @param layout the WheelView layout
     * @param firstItem the number of first item
     * @return a new first item number
     */
    public int recycleViews(LinearLayout layout, int firstItem, BaseListAdapter adapter) {
        int index = firstItem;
        // i advances only when a child is kept, because removeViewAt shifts the next child into
        // slot i. index advances on every pass, so it always holds the item number of child i.
        for (int i = 0; i < layout.getChildCount();) {
            if (!adapter.contains(index)) {
                recycleItem(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                // Only removals ahead of every kept child move the first item number. Example:
                // firstItem 3, children 3, 4, 5, adapter holding only 5: children 3 and 4 go, and
                // 5 is returned.
                if (i == 0) { // first item
                    firstItem++;
                }
            } else {
                i++; // go to next item
            }
            index++;
        }
        return firstItem;
    }
    
    /**
     * Recycles an item for future use. If the item is inside the wheel's
     * scroll range, it will be added to the cahce. Otherwise it will be
     * added to 'empty' pool.
     * 
     * @param view  the view to recycle
     * @param index the item's index
     */
    private void recycleItem(View view, int index) {
        int itemCount = wheelView.getViewAdapter().getItemsCount();
        // Positions inside the data go to the cache, and so does every position of a cyclic wheel.
        // Out-of-range positions of a non-cyclic wheel go to the empty pool.
        if ( (index >= 0 && index < itemCount) ||
                wheelView.isCyclic() ) {
            // add to cache for future use
            while (index < 0) {
                index += itemCount;
            }
            index %= itemCount;
            cachedViews = addToList(view, cachedViews);
        } else {
            // add to 'empty' pool
            emptyViews = addToList(view, emptyViews);
        }
    }
    
    /**
     * Add a view to specified list
     * @param view the view to add
     * @param list the list to which the view is added
     * @return a fresh list if original is null, or original otherwise
     */
    private List<View> addToList(View view, List<View> list) {
        if (list == null) {
            list = new LinkedList<View>();
        }
        list.add(view);
        return list;
    }
    
    /**
     * Gets a view from cache if it exists.
     * @return the view or null
     */
    public View getCachedView() {
        return pollFirst(cachedViews);
    }
    
    /**
     * Gets a view from 'empty' pool if it exists
     * @return the view or null
     */
    public View getEmptyView() {
        return pollFirst(emptyViews);
    }
    
    /**
     * Pops first view from list
     * @param list a list of views
     * @return a first view or null
     */
    private View pollFirst(List<View> list) {
        View res = null;
        // Returns null both when the pool was never created and when it is drained.
        if (list != null && list.size() > 0) {
            res = list.get(0);
            list.remove(0);
        }
        return res;
    }

    /**
     * Clear all the recycled views.
     */
    public void clearViews() {
        // Either pool may still be null if nothing was ever recycled.
        if (cachedViews != null) {
            cachedViews.clear();
        }
        if (emptyViews != null) {
            emptyViews.clear();
        }
    }
}
