/*
 * Turns a fetched banner list into home-screen pages. Each banner becomes a HomeBannerFragment in
 * homeTopFragment.fragments and gets one grey dot in llIndicator, so page and dot indexes match
 * for updateIndicator. A failed load adds neither.
 */
package com.zallato.shop.controller.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zallato.shop.R;
import com.zallato.shop.model.HomeBanner;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.DensityUtil;

import java.util.List;

class BannerLoadCallback implements NetClient.ListCallback<HomeBanner> {
  final HomeTopFragment homeTopFragment;

  BannerLoadCallback(HomeTopFragment homeTopFragment) {
    this.homeTopFragment = homeTopFragment;
  }

  @Override
  public void onList(List<HomeBanner> homeBanners, ApiResponse response) {
    ImageView point;
    for (HomeBanner b : homeBanners) {
      homeTopFragment.fragments.add(HomeBannerFragment.newInstance(b));
      point = new ImageView(homeTopFragment.getContext());
      point.setImageResource(R.drawable.grey_circle);
      homeTopFragment.llIndicator.addView(point);

      // This cast works because addView gave the dot LinearLayout params. The margin is 30 raw
      // pixels, and the width and height come from elements 0 and 1 of the scaleToScreen result.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) point.getLayoutParams();
      params.setMargins(30, 0, 0, 0);
      params.height = DensityUtil.scaleToScreen(homeTopFragment.getActivity(), 7)[1];
      params.width = DensityUtil.scaleToScreen(homeTopFragment.getActivity(), 7)[0];
    }
    // Highlights the first dot, then tells the pager its page list changed; an empty list still
    // reaches both calls.
    homeTopFragment.updateIndicator(0);
    homeTopFragment.pagerAdapter.notifyDataSetChanged();
  }

  @Override
  public void onListError(ApiResponse response) {
  }
}
