/*
 * Handles a tap on one value in a spec group of the product attribute popup. It resets the
 * quantity to 1, restyles the group's value views with the tapped one highlighted, and toggles
 * that group's entry in selectedSpecs. It then asks SpecUtil for a matching SKU to update the
 * price text and the add button, and finally refreshes the adapter.
 */
package com.zallato.shop.controller.popup;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.R;
import com.zallato.shop.util.NumberUtils;
import com.zallato.shop.util.SpecUtil;

import java.util.ArrayList;
import java.util.HashMap;

class SpecValueClickListener implements View.OnClickListener {
    /**
     * Holds all value views of this group, while position is the group's index into selectedSpecs.
     */
    final TextView[] valueViews;
    final int position;
    final ProductAttrPopWin.SpecAdapter host;

    SpecValueClickListener(ProductAttrPopWin.SpecAdapter host, TextView[] valueViews, int position) {
        this.host = host;
        this.valueViews = valueViews;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The quantity goes back to 1 on every spec change.
        host.popWin.tvCount.setText("1");
        // Loops with the adapter's shared i field, so after this loop it equals
        // valueViews.length, not a view index.
        for (host.i = 0; host.i < valueViews.length; host.i++) {
            valueViews[host.i].setTextColor(0xff939393);
            valueViews[host.i].setBackgroundResource(R.drawable.attr_radios_normal);
        }

        TextView tv = (TextView) v;
        tv.setBackgroundResource(R.drawable.attr_radios_choose);
        tv.setTextColor(0xffffffff);

        HashMap<String, Object> selectedSpec = host.popWin.selectedSpecs.get(position);
        String SpecValue = selectedSpec.get("specValue").toString();
        // Tapping the value already stored clears it to an empty string, and any other value
        // replaces it.
        if (tv.getText().toString().equals(SpecValue)) {
            selectedSpec.put("specValue", "");
        } else {
            selectedSpec.put("specValue", tv.getText().toString());
        }

        host.popWin.selectedSpecs.set(position, selectedSpec);

        ArrayList<HashMap<String, Object>> tempSku = new ArrayList<HashMap<String, Object>>();
        // When a SKU matches, the first entry collected into tempSku supplies the price text.
        if (SpecUtil.collectSpecValues(host.popWin.specGroups.size(), host.popWin.selectedSpecs, host.popWin.skuList, tempSku)) {
            int num = NumberUtils.parseIntSafe(tempSku.get(0).get("price").toString());
            // Price type 2 picks one currency suffix, and every other type gets the other.
            if (host.popWin.productDetail.getPrice_type() == 2) {
                host.popWin.iteminfoAttrPrice.setText(tempSku.get(0).get("price").toString() + " 钻石币");
            } else {
                host.popWin.iteminfoAttrPrice.setText(tempSku.get(0).get("price").toString() + " 松鼠币");
            }

            // The add button is enabled only when the returned stock count is greater than 1.
            if (1 < SpecUtil.getStoreForSpec(host.popWin.specGroups.size(), host.popWin.skuList, host.popWin.selectedSpecs)) {
                host.popWin.itemBtnAdd.setEnabled(true);
            } else {
                host.popWin.itemBtnAdd.setEnabled(false);
            }
        } else {
            // With no match, the out-of-stock text appears only when every group has a value; if
            // any group is blank, the previous price text stays.
            Boolean b = false;
            for (int i = 0; i < host.popWin.selectedSpecs.size(); i++) {
                if (host.popWin.selectedSpecs.get(i).get("specValue").equals("")) {
                    b = true;
                    break;
                }
            }

            if (!b) {
                host.popWin.iteminfoAttrPrice.setText("该商品没货");
            }
        }
        String myselect = "已选：";
        for (int i = 0; i < host.popWin.selectedSpecs.size(); i++) {
            if (!host.popWin.selectedSpecs.get(i).get("specValue").toString().equals("")) {
                myselect += "\"" + host.popWin.selectedSpecs.get(i).get("specValue").toString() + "\" ";
            }
        }
        // Rebinds the list so each group's views reflect the updated selection.
        host.notifyDataSetChanged();
    }
}
