/*
 * Saves a hot-city choice from one of four fixed city labels into preferences, then closes the
 * city list.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.R;
import com.zallato.shop.util.PrefsUtil;

class CityListCityClickListener implements View.OnClickListener {

    final CityListActivity activity;

    CityListCityClickListener(CityListActivity activity) {
        this.activity = activity;
    }

    // 城市点击事件
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // updateHotCityStyle is called both before and after the preference write.
        activity.updateHotCityStyle();
        // A view id other than the four hot-city labels saves nothing, but the activity still
        // finishes.
        switch (v.getId()) {
            case R.id.tvGouangZhou:
                // Stored names keep the 市 suffix, and CityListInitTask shows the saved value as-is
                // in the current-city label.
                PrefsUtil.setSelectCity("广州市");
                break;

            case R.id.tvShengZhen:
                PrefsUtil.setSelectCity("深圳市");
                break;

            case R.id.tvBeiJing:
                PrefsUtil.setSelectCity("北京市");
                break;

            case R.id.tvShangHai:
                PrefsUtil.setSelectCity("上海市");
                break;

        }
        activity.updateHotCityStyle();
        activity.finish();
    }
}
