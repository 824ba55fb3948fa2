/*
 * Sets up the shop type filter once the type list arrives. It selects the first type's category,
 * builds the header with the horizontal type strip and the sort row, and adds it to lvStore. The
 * first merchant load starts at once when a location is known, or after a LocationHelper lookup.
 * After 3 seconds a fallback loads merchants if still no location is known. An empty list changes
 * nothing, and an error goes to showNetworkError.
 */
package com.zallato.shop.controller.activity;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.lbs.LocationHelper;
import com.zallato.shop.model.ShopType;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ShopTypeHorizonScroll;

import java.util.HashMap;
import java.util.List;

class ShopTypeCallback implements NetClient.ListCallback<ShopType> {
    final DiscoveryActivity activity;

    ShopTypeCallback(DiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onList(List<ShopType> list, ApiResponse response) {
        if (list.size() != 0) {
            // cacheMcId starts as the first type's category id; ShopTypeItemClickListener replaces
            // it when another type is picked.
            activity.cacheMcId = list.get(0).getCate_id();
            activity.headerView = LayoutInflater.from(activity).inflate(R.layout.shop_type_filter,
                    null);
            activity.shopTypeScroll = (ShopTypeHorizonScroll)activity.headerView
                    .findViewById(R.id.svShopType);
            activity.shopTypeScroll.setShopTypes(activity, list);

            activity.shopTypeScroll.setOnItemClickListener(new ShopTypeItemClickListener(this,
                    list));
            RelativeLayout rlSort = (RelativeLayout)activity.headerView.findViewById(R.id.rlSort);
            TextView tvSort = (TextView)activity.headerView.findViewById(
                    R.id.tvShopSort);
            // Keys are the labels shown in the sort popup and values are the orderBy strings;
            // SortChoiceListener looks up the chosen label here.
            final HashMap sortMap = new HashMap();
            sortMap.put("智能排序", "sort");
            sortMap.put("离我最近", "distanceDesc");
            sortMap.put("人气最旺", "loves");
            sortMap.put("优惠最多", "discountDesc");

            // Shows the last chosen label kept in keyword, or the default label when none has been
            // chosen.
            tvSort.setText(activity.keyword != null ? activity.keyword : "智能排序");

            rlSort.setOnClickListener(new SortClickListener(this,
                    sortMap, tvSort));
            activity.lvStore.addHeaderView(activity.headerView);

            // After 3000 ms ShopTypeFallbackRunnable loads page 0 only if MyApplication still has
            // no location. If the lookup finishes as well, ShopLocationCallback loads page 0
            // again.
            activity.handler.postDelayed(new ShopTypeFallbackRunnable(this), 3000L);

            if (MyApplication.getLocation() != null) {
                // Coordinates are turned into strings by concatenation with an empty string.
                activity.requestParams.put("lng", "" + MyApplication.getLocation().getLongitude());
                activity.requestParams.put("lat", "" + MyApplication.getLocation().getLatitude());

                activity.loadMerchants(0);
            } else {
                // Only a LocationHelper is created here; its result reaches ShopLocationCallback,
                // which loads the merchants.
                new LocationHelper(new ShopLocationCallback(this));
            }
        }
    }

    @Override
    public void onListError(ApiResponse response) {
        activity.showNetworkError();
    }
}
