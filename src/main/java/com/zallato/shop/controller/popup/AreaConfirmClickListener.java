/*
 * Confirms the area picker. It stores the province, city and district at the picker's current
 * wheel indexes into the caller's selection map, passes the same three names to the registered
 * listener if one is set, and then closes the popup.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class AreaConfirmClickListener implements View.OnClickListener {
    final AreaPickerPopWin picker;

    AreaConfirmClickListener(AreaPickerPopWin picker) {
        this.picker = picker;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // These keys match the ones loadLocationData reads, so reopening the picker with this map
        // preselects these names.
        picker.selectedMap.put("province", picker.provinces[picker.provinceIndex]);
        picker.selectedMap.put("city", picker.cities[picker.cityIndex]);
        picker.selectedMap.put("district", picker.districts[picker.districtIndex]);

        if (picker.listener != null) {
            picker.listener.onAreaSelected(picker.provinces[picker.provinceIndex], picker.cities[picker.cityIndex], picker.districts[picker.districtIndex]);
        }
        picker.popupWindow.dismiss();
    }
}
