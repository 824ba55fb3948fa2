/*
 * Consumes every group click on the category list by returning true, so the ExpandableListView
 * does not expand or collapse groups when they are tapped.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ExpandableListView;

class MallCategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final MallCategoryActivity activity;

    MallCategoryGroupClickListener(MallCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
