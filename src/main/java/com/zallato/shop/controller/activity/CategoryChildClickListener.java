/*
 * Opens MallListActivity for one subcategory when its row in the expandable category list is
 * tapped, and sends the subcategory id as the EXTRA_CATEID extra.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.model.Category;

class CategoryChildClickListener implements android.view.View.OnClickListener {
    final CategoryListAdapter adapter;
    final int groupPosition;
    final int childPosition;

    CategoryChildClickListener(CategoryListAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The tap is reported to the VdsAgent hook before it is acted on.
        VdsAgent.onClick(this, v);
        Intent intent = new Intent(adapter.activity, MallListActivity.class);
        // The id is looked up in activity.categories when the row is tapped, using the group and
        // child positions stored at bind time, so the list must still hold the same entries; "" +
        // id sends it as a String, as CategoryGroupClickListener does.
        intent.putExtra("EXTRA_CATEID", "" + ((Category.Sub_cate_list) adapter.activity.categories.get(groupPosition).getSub_cate_list().get(childPosition)).getSub_cate_id());
        adapter.activity.startActivity(intent);
    }
}
