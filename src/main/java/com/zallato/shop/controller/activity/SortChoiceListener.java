/*
 * Applies a sort picked in the popup. It sets orderBy from sortMap, updates the sort text and
 * reloads page 0. The label mapped to "distanceDesc" first copies the app location into
 * requestParams. If "lng" is then missing, or reading it throws, it shows a toast, falls back to
 * "sort" with the default label, and reloads page 0.
 */
package com.zallato.shop.controller.activity;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.MyApplication;
import com.zallato.shop.controller.popup.ShopSortPopWin;

class SortChoiceListener implements ShopSortPopWin.OnSortSelectedListener {
    final SortClickListener sortClick;

    SortChoiceListener(SortClickListener sortClick) {
        this.sortClick = sortClick;
    }

    @Override
    public void onSortSelected(String value) {
        // keyword is set before any check, so it keeps the picked label even when the fallback
        // below shows the default label; ShopTypeCallback reads keyword for the initial sort text.
        sortClick.shopTypeCallback.activity.keyword = value;
        if (value.equals("离我最近")) {
            // With no current location, a "lng" stored earlier by ShopTypeCallback or
            // ShopLocationCallback may still be in requestParams, and then the check below passes
            // with those values.
            if (MyApplication.getLocation() != null) {
                sortClick.shopTypeCallback.activity.requestParams
                        .put("lng", "" + MyApplication
                                .getLocation().getLongitude());
                sortClick.shopTypeCallback.activity.requestParams
                        .put("lat", "" + MyApplication
                                .getLocation().getLatitude());
            }
            try {
                if (sortClick.shopTypeCallback.activity.requestParams
                        .get("lng") == null) {
                    Toast toast = Toast.makeText(
                            MyApplication.appContext,
                            "无法获取您的地理位置", 0);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                    sortClick.shopTypeCallback.activity.orderBy = "sort";
                    sortClick.sortText.setText("智能排序");
                    sortClick.shopTypeCallback.activity
                            .loadMerchants(0);
                    return;
                }
            } catch (Exception e) {
                Toast toast2 = Toast.makeText(
                        MyApplication.appContext,
                        "无法获取您的地理位置", 0);
                if (!(toast2 instanceof Toast)) {
                    toast2.show();
                } else {
                    VdsAgent.showToast(toast2);
                }
                sortClick.shopTypeCallback.activity.orderBy = "sort";
                sortClick.sortText.setText("智能排序");
                sortClick.shopTypeCallback.activity
                        .loadMerchants(0);
                return;
            }
        }
        // For other labels orderBy comes from sortMap; a label missing from the map gives null.
        sortClick.shopTypeCallback.activity.orderBy = (String) sortClick.sortMap
                .get(value);
        sortClick.sortText.setText(value);
        sortClick.shopTypeCallback.activity.loadMerchants(0);
    }
}
