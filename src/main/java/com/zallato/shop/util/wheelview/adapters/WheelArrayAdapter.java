package com.zallato.shop.util.wheelview.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallato.shop.util.DensityUtil;

/**
 * Wheel adapter over an array: each item is a centered TextView showing the element's toString().
 * A null array counts as empty. The array is not copied and must not change.
 */
public class WheelArrayAdapter<T> implements WheelViewAdapter {

    private static final int TEXT_COLOR = 0xFF585858;
    private static final int TEXT_SIZE_SP = 18;
    private static final int PADDING_DP = 8;

    private final Context context;
    private final T[] items;

    public WheelArrayAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Returning null here makes WheelView add no view for that index.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A recycled view that is not a TextView is dropped and a new one is made.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        T item = items[index];
        // A null element shows as empty text.
        textView.setText(item == null ? "" : item.toString());
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        // Recycled views keep their last text, so it is cleared here.
        textView.setText("");
        return textView;
    }

    /**
     * The array is fixed, so there is never a change to report and observers are not kept.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    private TextView createTextView() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(TEXT_COLOR);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        view.setSingleLine(true);
        // This vertical padding plus one line of text sets the item height, which WheelView reads
        // from its first item.
        int padding = DensityUtil.dpToPx(PADDING_DP);
        view.setPadding(0, padding, 0, padding);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
