/*
 * Reacts to the province wheel. It stores the new index, reloads the city list for that province
 * and the district list for the middle city, then rebinds both lower wheels with their middle
 * entries selected.
 */
package com.zallato.shop.controller.popup;

import com.zallato.shop.util.wheelview.adapters.WheelArrayAdapter;
import com.zallato.shop.util.wheelview.views.OnWheelChangedListener;
import com.zallato.shop.util.wheelview.views.WheelView;

import org.json.JSONArray;
import org.json.JSONException;

class ProvinceChangedListener implements OnWheelChangedListener {
    final AreaPickerPopWin picker;

    ProvinceChangedListener(AreaPickerPopWin picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        picker.provinceIndex = newValue;
        picker.provinceWheel.setCurrentItem(picker.provinceIndex);

        try {
            // Cities must be rebuilt first, because the district key below uses the new cityArray
            // and cityIndex.
            picker.cityArray = picker.locationData.getJSONObject("城市").getJSONArray(picker.provinceArray.getString(picker.provinceIndex));
            picker.cities = null;
            picker.cities = new String[picker.cityArray.length()];
            for (int i = 0; i < picker.cityArray.length(); i++) {
                picker.cities[i] = picker.cityArray.getString(i);
            }
            // Picks the middle city, so eleven cities give index 5, and the district key is built
            // from that city.
            picker.cityIndex = picker.cities.length / 2;
            JSONArray districtJson = picker.locationData.getJSONObject("地区").getJSONArray(picker.provinceArray.getString(picker.provinceIndex) + "-" + picker.cityArray.getString(picker.cityIndex));
            picker.districts = null;
            picker.districts = new String[districtJson.length()];
            for (int i = 0; i < districtJson.length(); i++) {
                picker.districts[i] = districtJson.getString(i);
            }
            picker.districtIndex = picker.districts.length / 2;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        picker.cityWheel.setViewAdapter(new WheelArrayAdapter<>(picker.activity, picker.cities));
        picker.cityWheel.setCurrentItem(picker.cityIndex);

        picker.districtWheel.setViewAdapter(new WheelArrayAdapter<String>(picker.activity, picker.districts));
        picker.districtWheel.setCurrentItem(picker.districtIndex);
    }
}
