/*
 * Reacts to the city wheel: records the new city index, reloads the district list for the current
 * province and city, centers the district selection and rebinds the district wheel.
 */
package com.zallato.shop.controller.popup;

import com.zallato.shop.util.wheelview.adapters.WheelArrayAdapter;
import com.zallato.shop.util.wheelview.views.OnWheelChangedListener;
import com.zallato.shop.util.wheelview.views.WheelView;

import org.json.JSONArray;
import org.json.JSONException;

class CityChangedListener implements OnWheelChangedListener {
    final AreaPickerPopWin picker;

    CityChangedListener(AreaPickerPopWin picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        picker.cityIndex = newValue;
        try {
            // If the joined key is absent, getJSONArray throws before districts is touched, so the
            // wheel is rebound with the previous list.
            JSONArray districtJson = picker.locationData.getJSONObject("地区").getJSONArray(picker.provinceArray.getString(picker.provinceIndex) + "-" + picker.cityArray.getString(picker.cityIndex));
            picker.districts = null;
            picker.districts = new String[districtJson.length()];
            for (int i = 0; i < districtJson.length(); i++) {
                picker.districts[i] = districtJson.getString(i);
            }
            // Selects the middle district: seven districts give index 3, and an empty list gives
            // 0.
            picker.districtIndex = picker.districts.length / 2;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        picker.districtWheel.setViewAdapter(new WheelArrayAdapter<String>(picker.activity, picker.districts));
        picker.districtWheel.setCurrentItem(picker.districtIndex);
    }
}
