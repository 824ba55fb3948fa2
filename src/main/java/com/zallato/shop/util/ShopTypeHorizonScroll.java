/*
 * Builds one vertical icon-and-name item per shop type inside a single horizontal LinearLayout,
 * keeping the item views in itemViews and the types in shopTypes at matching indexes. Every
 * selection change goes through updateItems, which restyles all items from selectedPosition and
 * shopTypes. A tap selects its item first and then calls the listener. onTouchEvent only records
 * whether a drag is under way and leaves the scrolling itself to HorizontalScrollView.
 */
package com.zallato.shop.util;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.model.ShopType;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling strip of shop types, each an icon over its name. Tapping a type selects
 * it (its name turns orange, and its second icon, when there is one, replaces the first) and tells
 * the listener its position. The first type starts selected.
 */
public class ShopTypeHorizonScroll extends HorizontalScrollView {

    /**
     * Sizes are in dp and are turned into pixels with DensityUtil.dpToPx each time setShopTypes
     * builds the items.
     */
    private static final int ICON_SIZE_DP = 40;
    private static final int ITEM_PADDING_DP = 10;
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int SELECTED_TEXT_COLOR = 0xFFFF6A00;

    /**
     * A HorizontalScrollView takes a single direct child, so every item goes into this layout
     * rather than into the view itself.
     */
    private LinearLayout container;
    /**
     * Index i here belongs to shopTypes index i; updateItems and the click positions rely on that
     * pairing.
     */
    private final List<View> itemViews = new ArrayList<View>();
    private List<ShopType> shopTypes;
    private int selectedPosition = 0;
    private ItemSelectListener listener;
    /**
     * Set by any move event and cleared on up or cancel; the value is read through isScrolling.
     */
    private boolean scrolling = false;

    public ShopTypeHorizonScroll(Context context) {
        super(context);
        init(context);
    }

    public ShopTypeHorizonScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopTypeHorizonScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces the strip's items with one per type, in list order, and selects the first.
     */
    public void setShopTypes(Context context, List<ShopType> types) {
        shopTypes = types;
        // Old items are dropped before the new ones are built, and the selection returns to 0 so
        // it cannot point past a shorter list.
        container.removeAllViews();
        itemViews.clear();
        selectedPosition = 0;
        int iconSize = DensityUtil.dpToPx(ICON_SIZE_DP);
        int padding = DensityUtil.dpToPx(ITEM_PADDING_DP);
        for (int i = 0; i < types.size(); i++) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(padding, padding, padding, padding);

            SimpleDraweeView icon = new SimpleDraweeView(context);
            item.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

            TextView name = new TextView(context);
            name.setText(types.get(i).getType_name());
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The gap under the icon is half the item padding, for example 10dp gives 5dp, rounded
            // down in pixels.
            nameParams.topMargin = padding / 2;
            item.addView(name, nameParams);

            // A final copy of i is captured, so each click listener keeps its own position.
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is restyled before the listener hears about it, so the listener
                    // sees the new selection already drawn.
                    selectItem(position);
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                }
            });
            container.addView(item);
            itemViews.add(item);
        }
        // Icons are only loaded here, so each item has no image until this first pass sets one.
        updateItems();
    }

    public void setOnItemClickListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * @return whether a finger is dragging the strip now
     */
    public boolean isScrolling() {
        return scrolling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Any move, however small, counts as a drag.
                scrolling = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrolling = false;
                break;
        }
        // Scrolling and flinging are still handled by HorizontalScrollView.
        return super.onTouchEvent(ev);
    }

    private void selectItem(int position) {
        selectedPosition = position;
        updateItems();
    }

    private void updateItems() {
        for (int i = 0; i < itemViews.size(); i++) {
            // The casts depend on the child order from setShopTypes: icon at 0, name at 1.
            LinearLayout item = (LinearLayout) itemViews.get(i);
            SimpleDraweeView icon = (SimpleDraweeView) item.getChildAt(0);
            TextView name = (TextView) item.getChildAt(1);
            boolean selected = i == selectedPosition;
            name.setTextColor(selected ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            // A type with a null or empty image list keeps whatever image its icon already shows.
            List<String> images = shopTypes.get(i).getType_img();
            if (images != null && !images.isEmpty()) {
                // For images [a, b] the selected item shows b and the others show a; with only
                // [a], a is shown in both states.
                String url = selected && images.size() > 1 ? images.get(1) : images.get(0);
                icon.setImageURI(Uri.parse(url));
            }
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }
}
