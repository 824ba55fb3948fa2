/*
 * Item views come from the adapter into itemsLayout, a LinearLayout that is measured, laid out and
 * drawn by hand, with firstItem as the adapter index of its first child. onMeasure fills it with
 * the visible rows around currentItem; onDraw calls updateView, which uses getItemsRange and the
 * ViewRecycler to drop rows that left the range and add those that entered it, then draws the
 * layout shifted by scrollingOffset. Touch events go to a WheelScroller built with a
 * WheelScrollListener on this view, and doScroll, notifyScrollingStarted, notifyScrollingFinished,
 * scroller and scrollingOffset are visible to other classes in this package. setViewAdapter
 * registers the view's data observer with the adapter and clears the cached views.
 */
package com.zallato.shop.util.wheelview.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.zallato.shop.util.wheelview.adapters.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Vertical picker wheel. It shows visibleItems rows of its adapter's views with the current item
 * in the middle between two lines, scrolls with the finger and flings, and settles on the nearest
 * item. A cyclic wheel wraps around from the last item to the first.
 */
public class WheelView extends View {

    /** Top and bottom shadow colors. */
    private static final int[] SHADOWS_COLORS = new int[]{0xEEFFFFFF, 0xAAFFFFFF, 0x00FFFFFF};

    /** Left and right padding of the items. */
    private static final int PADDING = 10;

    /**
     * With an unfixed height the wheel asks for itemHeight times this count, for example 5 rows of
     * 40px give 200px.
     */
    private static final int DEF_VISIBLE_ITEMS = 5;

    private static final int CENTER_LINE_COLOR = 0xFFDDDDDD;

    /**
     * Once set through setCurrentItem this is a valid adapter index, from 0 to the item count
     * minus 1.
     */
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * Zero means unknown; getItemHeight then uses the first child's height or, failing that, the
     * view height divided by visibleItems.
     */
    private int itemHeight = 0;
    private boolean isCyclic = false;

    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private Paint centerLinePaint;

    WheelScroller scroller;
    boolean isScrollingPerformed;
    /**
     * Pixels the rows are moved from their resting place; a positive value moves them down and
     * shows earlier items, and doScroll turns every whole row of it into a change of currentItem.
     */
    int scrollingOffset;

    /** Holds the item views from firstItem on; it is drawn, never attached. */
    private LinearLayout itemsLayout;
    /**
     * May be negative or past the last index; such rows hold empty items, or wrapped items on a
     * cyclic wheel.
     */
    private int firstItem;

    private WheelViewAdapter viewAdapter;
    /**
     * Views removed from itemsLayout go into the recycler, and getItemView asks it for a cached or
     * empty view to reuse.
     */
    private final ViewRecycler recycler = new ViewRecycler(this);
    private final AdapterDataObserver dataObserver = new AdapterDataObserver(this);

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

    public WheelView(Context context) {
        super(context);
        // All three constructors create the scroller the same way, so the scroller is never null.
        scroller = new WheelScroller(context, new WheelScrollListener(this));
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new WheelScroller(context, new WheelScrollListener(this));
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new WheelScroller(context, new WheelScrollListener(this));
    }

    public void setVisibleItems(int count) {
        // Nothing is remeasured or redrawn here; the new count is used at the next measure and
        // draw.
        visibleItems = count;
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // The old adapter is unregistered first so it stops reporting changes to this wheel.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Cached views came from the old adapter, so they are thrown away instead of being
        // recycled.
        invalidateWheel(true);
    }

    public void addChangeListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    void notifyScrollingStarted() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    void notifyScrollingFinished() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the item at once and tells the change listeners. An index outside the items wraps
     * on a cyclic wheel and is ignored otherwise; setting the current item again does nothing.
     */
    public void setCurrentItem(int index) {
        // With no items the call is ignored and currentItem is left as it was.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int itemCount = viewAdapter.getItemsCount();
        if (index < 0 || index >= itemCount) {
            if (isCyclic) {
                // For 5 items, index -7 becomes -2, then 3; index 12 becomes 2.
                while (index < 0) {
                    index += itemCount;
                }
                index %= itemCount;
            } else {
                return;
            }
        }
        if (index != currentItem) {
            // The offset is cleared so the new item rests exactly in the middle.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        // Only cyclic handling changes, so the views are recycled instead of dropped.
        invalidateWheel(false);
    }

    /**
     * Redraws the wheel; with clearCaches the item views are dropped and rebuilt from the adapter.
     */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            recycler.clearViews();
            if (itemsLayout != null) {
                itemsLayout.removeAllViews();
            }
            scrollingOffset = 0;
        } else if (itemsLayout != null) {
            // recycle all items to the cache
            recycler.recycleViews(itemsLayout, firstItem, new BaseListAdapter());
        }
        invalidate();
    }

    private void initResourcesIfNecessary() {
        // Created on first use from measuring or drawing, and reused afterwards.
        if (topShadow == null) {
            topShadow = new GradientDrawable(Orientation.TOP_BOTTOM, SHADOWS_COLORS);
        }
        if (bottomShadow == null) {
            bottomShadow = new GradientDrawable(Orientation.BOTTOM_TOP, SHADOWS_COLORS);
        }
        if (centerLinePaint == null) {
            centerLinePaint = new Paint();
            centerLinePaint.setColor(CENTER_LINE_COLOR);
            centerLinePaint.setStrokeWidth(2);
        }
    }

    private int getDesiredHeight(LinearLayout layout) {
        if (layout != null && layout.getChildAt(0) != null) {
            // Each measure takes the row height from the first child, replacing the cached value.
            itemHeight = layout.getChildAt(0).getMeasuredHeight();
        }
        int desired = itemHeight * visibleItems;
        return Math.max(desired, getSuggestedMinimumHeight());
    }

    private int getItemHeight() {
        // For example, before any row has a height, a 200px view with 5 visible items gives 40px
        // rows.
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
            itemHeight = itemsLayout.getChildAt(0).getHeight();
            return itemHeight;
        }
        return getHeight() / visibleItems;
    }

    private int calculateLayoutWidth(int widthSize, int mode) {
        initResourcesIfNecessary();
        // The layout is measured once without limits to get its natural width and then again at
        // exactly the chosen width less both paddings, so the rows fill it; a 100px natural width
        // under AT_MOST 110 gives a 110px wheel with 90px rows.
        itemsLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = itemsLayout.getMeasuredWidth();
        if (mode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width += 2 * PADDING;
            width = Math.max(width, getSuggestedMinimumWidth());
            if (mode == MeasureSpec.AT_MOST && widthSize < width) {
                width = widthSize;
            }
        }
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - 2 * PADDING), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // This must run before calculateLayoutWidth, which needs itemsLayout to exist.
        buildViewForMeasuring();

        int width = calculateLayoutWidth(widthSize, widthMode);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = getDesiredHeight(itemsLayout);
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // itemsLayout has no parent, so its layout is set by hand from the view's own size.
        layout(r - l, b - t);
    }

    private void layout(int width, int height) {
        // The layout is narrower by both paddings, and drawItems moves it right by PADDING so it
        // sits centred.
        itemsLayout.layout(0, 0, width - 2 * PADDING, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initResourcesIfNecessary();
        // Without items, only the shadows are drawn.
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            updateView();
            drawItems(canvas);
            drawCenterLines(canvas);
        }
        drawShadows(canvas);
    }

    private void drawShadows(Canvas canvas) {
        // Each shadow covers one and a half rows, for example 60px for 40px rows.
        int height = (int) (1.5 * getItemHeight());
        topShadow.setBounds(0, 0, getWidth(), height);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - height, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    /**
     * Draws the items shifted so that the current one sits in the middle, moved by the scrolling
     * offset.
     */
    private void drawItems(Canvas canvas) {
        canvas.save();
        // With currentItem 5, firstItem 3, 40px rows and a 200px view, top is 2*40 + (40-200)/2 =
        // 0, so child 2 lies at 80 to 120, centred; an offset of 10 moves it down to 90 to 130.
        int top = (currentItem - firstItem) * getItemHeight() + (getItemHeight() - getHeight()) / 2;
        canvas.translate(PADDING, -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
    }

    private void drawCenterLines(Canvas canvas) {
        int center = getHeight() / 2;
        // For a 200px view with 40px rows the lines are drawn at 80 and 120, bracketing the middle
        // row.
        int offset = getItemHeight() / 2;
        canvas.drawLine(0, center - offset, getWidth(), center - offset, centerLinePaint);
        canvas.drawLine(0, center + offset, getWidth(), center + offset, centerLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even when disabled or without an adapter, so they do not reach the
        // views below.
        if (!isEnabled() || getViewAdapter() == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Keeps a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The scroller decides whether the event is used.
        return scroller.onTouchEvent(event);
    }

    /**
     * Scrolls the wheel by delta pixels: whole items passed change the current item, the rest is
     * kept in scrollingOffset. A non-cyclic wheel stops at its first and last items.
     */
    void doScroll(int delta) {
        // While the row height is still zero, the offset only builds up and no item changes.
        scrollingOffset += delta;

        int itemHeight = getItemHeight();
        if (itemHeight == 0) {
            return;
        }
        // With 40px rows, currentItem 5, 10 items, not cyclic, and an offset of 70, count is 1 and
        // pos 4; the 30px remainder is over half a row, so pos becomes 3 and count 2, leaving an
        // offset of 70 - 80 = -10.
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();

        int fixPos = scrollingOffset % itemHeight;
        // A remainder of half a row or less stays as offset; more than half moves on to the next
        // item.
        if (Math.abs(fixPos) <= itemHeight / 2) {
            fixPos = 0;
        }
        // On a cyclic wheel the new position wraps round the item count instead of stopping.
        if (isCyclic && itemCount > 0) {
            if (fixPos > 0) {
                pos--;
                count++;
            } else if (fixPos < 0) {
                pos++;
                count--;
            }
            // fix position by rotating
            while (pos < 0) {
                pos += itemCount;
            }
            pos %= itemCount;
        } else {
            // The ends clamp: with currentItem 1, 40px rows and an offset of 120, pos would be -2,
            // so pos becomes 0 and count 1, and 80px stays as offset at the edge.
            if (pos < 0) {
                count = currentItem;
                pos = 0;
            } else if (pos >= itemCount) {
                count = currentItem - itemCount + 1;
                pos = itemCount - 1;
            } else if (pos > 0 && fixPos > 0) {
                pos--;
                count++;
            } else if (pos < itemCount - 1 && fixPos < 0) {
                pos++;
                count--;
            }
        }

        // Kept because setCurrentItem clears scrollingOffset when the item changes.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }

        // update offset
        scrollingOffset = offset - count * itemHeight;
        // A positive offset over the view height is folded back to between one and two heights,
        // for example 450 in a 200px view becomes 250.
        if (scrollingOffset > getHeight() && getHeight() > 0) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }

    /**
     * The items to show: enough around the current one to fill the height, plus the ones the
     * scrolling offset brings in.
     */
    private BaseListAdapter getItemsRange() {
        // While the row height is unknown there is no range, and rebuildItems changes nothing.
        if (getItemHeight() == 0) {
            return null;
        }
        int first = currentItem;
        int count = 1;
        // The range grows by a row on each side until it fills the height: for 200px and 40px
        // rows, count goes 1, 3, 5 and first ends at currentItem - 2.
        while (count * getItemHeight() < getHeight()) {
            first--;
            count += 2; // top + bottom items
        }
        // Any offset adds the row it brings into view, above when positive, and each whole row of
        // offset moves the range further: an offset of 90 with 40px rows moves first back 3 and
        // adds 3 to count.
        if (scrollingOffset != 0) {
            if (scrollingOffset > 0) {
                first--;
            }
            count++;
            // process empty items above the first or below the second
            int emptyItems = scrollingOffset / getItemHeight();
            first -= emptyItems;
            count += Math.abs(emptyItems);
        }
        return new BaseListAdapter(first, count);
    }

    /**
     * Recycles the views that left the range and adds the ones that entered it.
     *
     * @return whether the items changed
     */
    private boolean rebuildItems() {
        boolean updated;
        BaseListAdapter range = getItemsRange();
        if (range == null) {
            return false;
        }
        if (itemsLayout != null) {
            // The recycler removes the children outside the range, and its result becomes the
            // index of the first child left.
            int first = recycler.recycleViews(itemsLayout, firstItem, range);
            updated = firstItem != first;
            firstItem = first;
        } else {
            createItemsLayout();
            updated = true;
        }
        if (!updated) {
            updated = firstItem != range.getFirst() || itemsLayout.getChildCount() != range.getCount();
        }

        // When the kept rows start inside the range, the missing rows above them are put in front,
        // one index at a time, stopping at the first index with no view; otherwise the range start
        // is taken as is.
        if (firstItem > range.getFirst() && firstItem <= range.getLast()) {
            for (int i = firstItem - 1; i >= range.getFirst(); i--) {
                if (!addViewItem(i, true)) {
                    break;
                }
                firstItem = i;
            }
        } else {
            firstItem = range.getFirst();
        }

        int first = firstItem;
        // Remaining rows are added below; while the layout is still empty, each failed index moves
        // first forward so firstItem keeps naming child 0.
        for (int i = itemsLayout.getChildCount(); i < range.getCount(); i++) {
            if (!addViewItem(firstItem + i, false) && itemsLayout.getChildCount() == 0) {
                first++;
            }
        }
        firstItem = first;
        return updated;
    }

    private void updateView() {
        if (rebuildItems()) {
            // The layout is remeasured and placed again only when its rows changed.
            calculateLayoutWidth(getWidth(), MeasureSpec.EXACTLY);
            layout(getWidth(), getHeight());
        }
    }

    private void createItemsLayout() {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
    }

    /**
     * Fills the item layout with the visible items around the current one, for measuring.
     */
    private void buildViewForMeasuring() {
        if (itemsLayout != null) {
            recycler.recycleViews(itemsLayout, firstItem, new BaseListAdapter());
        } else {
            createItemsLayout();
        }
        // Rows go in from the bottom index up with first set to true, so they end in order; with 5
        // visible items around item 0 the indexes run from 2 down to -2, and a non-cyclic wheel
        // shows empty items for -1 and -2.
        int addItems = visibleItems / 2;
        for (int i = currentItem + addItems; i >= currentItem - addItems; i--) {
            if (addViewItem(i, true)) {
                firstItem = i;
            }
        }
    }

    private boolean addViewItem(int index, boolean first) {
        View view = getItemView(index);
        if (view != null) {
            if (first) {
                itemsLayout.addView(view, 0);
            } else {
                itemsLayout.addView(view);
            }
            return true;
        }
        return false;
    }

    private boolean isValidItemIndex(int index) {
        // A cyclic wheel takes any index once there is at least one item.
        return viewAdapter != null && viewAdapter.getItemsCount() > 0
                && (isCyclic || index >= 0 && index < viewAdapter.getItemsCount());
    }

    private View getItemView(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return null;
        }
        int count = viewAdapter.getItemsCount();
        if (!isValidItemIndex(index)) {
            // Indexes outside a non-cyclic wheel get the adapter's empty item, reusing the
            // recycler's empty view.
            return viewAdapter.getEmptyItem(recycler.getEmptyView(), itemsLayout);
        }
        // The index wraps into range, for example with 5 items, -3 becomes 2 and 7 becomes 2.
        while (index < 0) {
            index = count + index;
        }
        index %= count;
        return viewAdapter.getItem(index, recycler.getCachedView(), itemsLayout);
    }
}
