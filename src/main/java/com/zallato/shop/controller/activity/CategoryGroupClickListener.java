/*
 * Handles a tap on a top-level category image. A category without subcategories opens
 * MallListActivity directly. A category with subcategories toggles its own group in the expandable
 * list, and opening one group closes the others, so at most one stays open.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CategoryGroupClickListener implements android.view.View.OnClickListener {
    final CategoryListAdapter adapter;
    final int groupPosition;

    CategoryGroupClickListener(CategoryListAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // An empty sub-list means there is nothing to expand, so the tap navigates instead.
        if (adapter.activity.categories.get(groupPosition).getSub_cate_list().size() == 0) {
            // A category named 全部 or with id 0 starts MallListActivity with no EXTRA_CATEID extra.
            // Any other category sends its id as a string, so id 12 sends "12".
            if (adapter.activity.categories.get(groupPosition).getCate_name().equals("全部")
                    || adapter.activity.categories.get(groupPosition).getCate_id() == 0) {
                adapter.activity.startActivity(new Intent(adapter.activity, MallListActivity.class));
            } else {
                Intent intent = new Intent(adapter.activity, MallListActivity.class);
                intent.putExtra("EXTRA_CATEID", "" + adapter.activity.categories.get(groupPosition).getCate_id());
                adapter.activity.startActivity(intent);
            }
        } else {
            if (!adapter.activity.lvCategory.isGroupExpanded(groupPosition)) {
                // Collapsing every group first leaves only the tapped group open. For example,
                // with group 1 open, tapping group 3 closes 1 and opens 3.
                for (int i = 0; i < adapter.activity.categories.size(); i++) {
                    adapter.activity.lvCategory.collapseGroup(i);
                }
                adapter.activity.lvCategory.expandGroup(groupPosition);
                adapter.activity.lvCategory.smoothScrollToPositionFromTop(groupPosition, 0);// 自动滑动到项目的头部
            } else {
                adapter.activity.lvCategory.collapseGroup(groupPosition);// 折叠
            }
        }
    }
}
