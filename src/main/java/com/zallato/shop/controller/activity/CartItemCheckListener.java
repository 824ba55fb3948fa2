/*
 * Toggles one cart row's checked flag and keeps the select-all checkbox in line with it, then
 * refreshes the summary.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CartItemCheckListener implements View.OnClickListener {

    final int position;

    final CartActivity.CartListAdapter holder;

    CartItemCheckListener(CartActivity.CartListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (holder.activity.items.get(position).getIsCheck()) {
            holder.activity.items.get(position).setIsCheck(false);
            // Once any row is unchecked, not all rows can be checked, so select-all is cleared
            // without further tests.
            holder.activity.chkbox.setChecked(false);
        } else {
            holder.activity.items.get(position).setIsCheck(true);
            // Select-all is set only when this tap makes every row checked. For example, 3 of 3
            // sets it, while 2 of 3 leaves it alone.
            if (holder.activity.items.countChecked() == holder.activity.items.size()) {
                holder.activity.chkbox.setChecked(true);
            }
        }
        // Runs after either branch, so the totals reflect the new flag.
        holder.activity.updateSummary();
    }
}
