package com.zallato.shop.controller.activity;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.zallato.shop.R;
import com.zallato.shop.model.Banner;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.widget.CircleIndicator;

import java.util.List;
import java.util.Timer;

/**
 * Puts the banner pager at the top of the merchant list and starts advancing it automatically.
 */
class BannerCallback implements NetClient.ListCallback<Banner> {
    final DiscoveryActivity activity;

    BannerCallback(DiscoveryActivity topActivity) {
        this.activity = topActivity;
    }

    @Override
    public void onList(List<Banner> list, ApiResponse response) {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.main_discovery2_gallery, null);
        ViewPager vpGallery = (ViewPager)headerView.findViewById(R.id.viewpagerGallery);
        CircleIndicator ciIndicator = (CircleIndicator)headerView.findViewById(R.id.ciImg);

        // BannerPagerAdapter is an inner class, so it is built from the activity instance.
        DiscoveryActivity.BannerPagerAdapter adapter = activity.new BannerPagerAdapter(list);
        vpGallery.setAdapter(adapter);
        ciIndicator.setViewPager(vpGallery);
        // The pager moves one page every 4 seconds, starting 4 seconds from now; this Timer is
        // never cancelled here.
        new Timer().schedule(new BannerTimerTask(this, vpGallery, list), 4000L, 4000L);
        // The banner is added only while the list has no header, so a header added earlier blocks
        // it.
        if (activity.lvStore.getHeaderViewsCount() == 0) {
            activity.lvStore.addHeaderView(headerView);
        }
    }

    @Override
    public void onListError(ApiResponse response) {
    }
}
