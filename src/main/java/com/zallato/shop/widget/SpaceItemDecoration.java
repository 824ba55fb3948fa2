/*
 * Gives every item the same offsets in a RecyclerView: half the spacing on each side, the full
 * spacing on top and none at the bottom.
 */
package com.zallato.shop.widget;

import android.graphics.Rect;
import android.view.View;

public class SpaceItemDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {

	/**
     * 单项的上边距
     */
    private int spacing;
    /**
     * 单项的左右边距
     */
    private int halfSpacing;

    private boolean showTopSpacing = false;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
        // Integer division: spacing 10 gives 5 per side, so neighbours sit 10 apart; spacing 7
        // gives 3, for a gap of 6.
        halfSpacing = this.spacing / 2;
    }

    public void updateSpacingForPosition(int position){
        if (position> 1){
            showTopSpacing = false;
        }else{
            showTopSpacing = true;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, android.support.v7.widget.RecyclerView parent,
            android.support.v7.widget.RecyclerView.State state) {
    	outRect.set(halfSpacing,spacing, halfSpacing, 0);
    }
}
