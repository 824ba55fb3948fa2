/*
 * Shows a bottom popup with three linked wheels for choosing a province, city and district, read
 * from the location.json asset. The constructor calls show at once, which dims the activity
 * window, loads the name arrays, binds each wheel to its array and displays the popup. The wheel
 * listeners in this package read and rewrite the index, array and wheel fields directly,
 * rebuilding the lower lists when a higher level changes, and the confirm listener writes the
 * final names back into selectedMap. Because the popup is already open when the constructor
 * returns, setListener can be called afterwards, since the listener is read only on confirm.
 */
package com.zallato.shop.controller.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.R;
import com.zallato.shop.util.LogUtil;
import com.zallato.shop.util.wheelview.adapters.WheelArrayAdapter;
import com.zallato.shop.util.wheelview.views.WheelView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AreaPickerPopWin {
    public static final int DEFAULT_VISIBLE_ITEMS = 5;

    Activity activity;
    View anchorView;
    /**
     * The caller's map, shared by reference: loadLocationData reads it for preselection, and the
     * confirm listener writes to it under the keys province, city and district.
     */
    HashMap<String, Object> selectedMap;

    /**
     * Starting positions, kept whenever selectedMap is empty or a saved name is not found in its
     * list.
     */
    int provinceIndex = 19;
    int cityIndex = 0;
    int districtIndex = 0;
    int visibleItems = DEFAULT_VISIBLE_ITEMS;

    /**
     * Names shown by the three wheels; cities and districts are replaced whenever a higher wheel
     * changes.
     */
    String[] provinces;
    String[] cities;
    String[] districts;

    PopupWindow popupWindow;
    WheelArrayAdapter<String> wheelAdapter;
    OnAreaSelectedListener listener;

    /**
     * The parsed asset holds a province name array, a city object keyed by province name, and a
     * district object keyed by province and city names joined with a dash.
     */
    JSONObject locationData;
    JSONArray provinceArray;
    JSONArray cityArray;
    JSONArray districtArray;

    WheelView provinceWheel;
    WheelView cityWheel;
    WheelView districtWheel;

    public AreaPickerPopWin(Activity activity, HashMap<String, Object> selectedMap) {
        this.activity = activity;
        // The activity's decor view is used only as an anchor for showAtLocation.
        this.anchorView = activity.getWindow().getDecorView();
        this.selectedMap = selectedMap;
        show();
    }

    public void show() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the activity window to 60% opacity while the popup is open.
        lp.alpha = .6f;
        activity.getWindow().setAttributes(lp);

        View contentView = LayoutInflater.from(activity).inflate(R.layout.util_areawheel, null);
        TextView confirm = (TextView) contentView.findViewById(R.id.confirm);
        confirm.setOnClickListener(new AreaConfirmClickListener(this));

        // This must run before the adapters are built, because they take the provinces, cities and
        // districts arrays it fills.
        loadLocationData();

        provinceWheel = (WheelView) contentView.findViewById(R.id.wheelv_province);
        cityWheel = (WheelView) contentView.findViewById(R.id.wheelv_city);
        districtWheel = (WheelView) contentView.findViewById(R.id.wheelv_district);

        provinceWheel.setVisibleItems(visibleItems);
        // Cyclic wheels wrap around, so scrolling past the last name returns to the first.
        provinceWheel.setCyclic(true);
        wheelAdapter = new WheelArrayAdapter<>(activity, provinces);
        provinceWheel.setViewAdapter(wheelAdapter);
        provinceWheel.setCurrentItem(provinceIndex);
        // The province and city wheels get their change listeners after setCurrentItem, so the
        // preselection does not replace the saved city and district with the middle ones.
        provinceWheel.addChangeListener(new ProvinceChangedListener(this));
        provinceWheel.addScrollListener(new ProvinceScrollListener(this));

        cityWheel.setVisibleItems(visibleItems);
        cityWheel.setCyclic(true);
        cityWheel.setViewAdapter(new WheelArrayAdapter<String>(activity, cities));
        cityWheel.addScrollListener(new WheelScrollListener(this));
        cityWheel.setCurrentItem(cityIndex);
        cityWheel.addChangeListener(new CityChangedListener(this));

        districtWheel.setVisibleItems(visibleItems);
        districtWheel.setCyclic(true);
        districtWheel.setViewAdapter(new WheelArrayAdapter<String>(activity, districts));
        districtWheel.addChangeListener(new WheelSelectListener(this));
        districtWheel.addScrollListener(new WheelScrollEmptyListener(this));
        districtWheel.setCurrentItem(districtIndex);

        // The last argument makes the popup focusable, so it takes key and touch input ahead of
        // the activity.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_alpha));
        popupWindow.setAnimationStyle(R.style.popwin_bottom_anim_style);
        PopupWindow popupWindow = this.popupWindow;
        VdsAgent.showAtLocation(popupWindow, anchorView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopDismissAlphaListener(this));
    }

    public void loadLocationData() {
        try {
            InputStream is = activity.getAssets().open("location.json");
            // Lines are rejoined with newline separators into one string before parsing.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            sb.append(reader.readLine() + "\n");
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            is.close();

            String result = sb.toString();
            // 解析JSON数据
            locationData = new JSONObject(result);

            // 省
            provinceArray = locationData.getJSONArray("省份");
            provinces = null;
            provinces = new String[provinceArray.length()];
            String province2 = "";
            String city2 = "";
            String district2 = "";

            // A non-empty map must hold all three keys; a missing key throws inside the try and is
            // only logged.
            if (!selectedMap.isEmpty()) {
                province2 = selectedMap.get("province").toString();
                city2 = selectedMap.get("city").toString();
                district2 = selectedMap.get("district").toString();
            }

            // A linear scan, where a name that appears twice ends on its later index; for example,
            // a saved province found at position 3 sets provinceIndex to 3, and otherwise
            // provinceIndex keeps its start value.
            for (int i = 0; i < provinceArray.length(); i++) {
                provinces[i] = provinceArray.getString(i);
                if (province2.equals(provinces[i])) {
                    provinceIndex = i;
                }
            }
            // 市
            cityArray = locationData.getJSONObject("城市").getJSONArray(provinceArray.getString(provinceIndex));
            cities = null;
            cities = new String[cityArray.length()];
            for (int i = 0; i < cityArray.length(); i++) {
                cities[i] = cityArray.getString(i);
                if (city2.equals(cities[i])) {
                    cityIndex = i;
                }
            }
            // 区（县）
            JSONArray districtJson = locationData.getJSONObject("地区").getJSONArray(provinceArray.getString(provinceIndex) + "-" + cityArray.getString(cityIndex));
            districts = null;
            districts = new String[districtJson.length()];
            for (int i = 0; i < districtJson.length(); i++) {
                districts[i] = districtJson.getString(i);
                if (district2.equals(districts[i])) {
                    districtIndex = i;
                }
            }
            LogUtil.error("市size", cityArray.length() + "s" + cityArray.toString());
        } catch (Exception e) {
            LogUtil.error("log_tag2", "Error converting result " + e.toString());
        }
    }

    /**
     * Receives the confirmed names in province, city, district order.
     */
    public interface OnAreaSelectedListener {
        void onAreaSelected(String province, String city, String district);
    }

    /**
     * Returns this so the call can be chained on the constructor.
     */
    public AreaPickerPopWin setListener(OnAreaSelectedListener listener) {
        this.listener = listener;
        return this;
    }
}
