package com.zallato.shop.util.wheelview.views;

/**
 * A range of wheel item indexes, from first for count items; ViewRecycler keeps the views whose
 * index it contains.
 */
public class BaseListAdapter {
    private final int first;
    private final int count;

    /** An empty range. */
    public BaseListAdapter() {
        this(0, 0);
    }

    public BaseListAdapter(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public int getFirst() {
        return first;
    }

    /**
     * For an empty range this is first - 1, so contains is false for every index and recycling
     * against it keeps no views.
     */
    public int getLast() {
        return first + count - 1;
    }

    public int getCount() {
        return count;
    }

    public boolean contains(int index) {
        return index >= first && index <= getLast();
    }
}
