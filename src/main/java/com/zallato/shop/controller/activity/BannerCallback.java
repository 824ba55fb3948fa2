/*
 * Builds the banner gallery header for DiscoveryActivity once the banner list arrives. It inflates
 * the gallery layout, backs its ViewPager with the activity's BannerPagerAdapter and links the
 * CircleIndicator to the pager. It then starts auto paging through BannerTimerTask, which posts
 * BannerSwitchRunnable to the activity handler. An error response is ignored, so no gallery is
 * shown.
 */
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

class BannerCallback implements NetClient.ListCallback<Banner> {
    final DiscoveryActivity activity;

    BannerCallback(DiscoveryActivity topActivity) {
        this.activity = topActivity;
    }

    @Override
    public void onList(List<Banner> list, ApiResponse response) {
        // The header is inflated with no parent because it is attached later, as a list header
        // view.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.main_discovery2_gallery, null);
        final ViewPager vpGallery = (ViewPager)headerView.findViewById(R.id.viewpagerGallery);
        CircleIndicator ciIndicator = (CircleIndicator)headerView.findViewById(R.id.ciImg);

        DiscoveryActivity.BannerPagerAdapter adapter = activity.new BannerPagerAdapter(list);
        vpGallery.setAdapter(adapter);
        ciIndicator.setViewPager(vpGallery);
        // The pager moves one page every 4 seconds while it is attached to the window; the Timer
        // is cancelled when the pager is detached and started again when it is reattached.
        final List<Banner> banners = list;
        vpGallery.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            // Each listener keeps at most one Timer; the null check stops a repeated attach from
            // starting a second timer on the same pager.
            private Timer timer;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (timer == null) {
                    timer = new Timer();
                    timer.schedule(new BannerTimerTask(BannerCallback.this, vpGallery, banners), 4000L, 4000L);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });
        // The gallery is added only when lvStore has no header at all. If another header, such as
        // the shop type filter that ShopTypeCallback adds, is already present, the gallery is not
        // added.
        if (activity.lvStore.getHeaderViewsCount() == 0) {
            activity.lvStore.addHeaderView(headerView);
        }
    }

    @Override
    public void onListError(ApiResponse response) {
    }
}
