package com.zallato.shop.util.wheelview.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the item views of a WheelView.
 */
public interface WheelViewAdapter {

    /**
     * With zero items WheelView draws only its shadows.
     */
    int getItemsCount();

    /**
     * @param index       the item index, within 0 and getItemsCount() - 1
     * @param convertView a recycled view to reuse, or null
     * @param parent      the wheel's item layout
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * The view shown in the places before the first and after the last item of a non-cyclic
     * wheel.
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * WheelView registers its observer when the adapter is set and unregisters it when the adapter
     * is replaced.
     */
    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
