/*
 * Click handler for the sort row. It reports the click to VdsAgent and builds a ShopSortPopWin
 * from the sortMap labels and the current orderBy. It attaches a SortChoiceListener and shows the
 * popup below the clicked view. A new popup is built on every click.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.controller.popup.ShopSortPopWin;

import java.util.HashMap;

class SortClickListener implements View.OnClickListener {
    final ShopTypeCallback shopTypeCallback;

    /**
     * Label to orderBy map, shared with SortChoiceListener for the lookup after a choice.
     */
    final HashMap sortMap;

    /**
     * Text view that SortChoiceListener updates with the chosen or fallback label.
     */
    final TextView sortText;

    SortClickListener(ShopTypeCallback shopTypeCallback, HashMap sortMap, TextView sortText) {
        this.shopTypeCallback = shopTypeCallback;
        this.sortMap = sortMap;
        this.sortText = sortText;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        ShopSortPopWin sortPopWin = new ShopSortPopWin(
                shopTypeCallback.activity, sortMap,
                shopTypeCallback.activity.orderBy);
        sortPopWin.setListener(new SortChoiceListener(this));
        if (!(sortPopWin instanceof PopupWindow)) {
            sortPopWin.showAsDropDown(view);
            return;
        }

        // Shown through VdsAgent.showAsDropDown, anchored on the clicked sort row.
        VdsAgent.showAsDropDown((PopupWindow) sortPopWin, view);
    }
}
