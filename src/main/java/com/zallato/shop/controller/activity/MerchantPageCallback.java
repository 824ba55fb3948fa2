/*
 * Applies a page of merchants to DiscoveryActivity. It ends the pull-to-refresh, stores the page
 * and appends its items. On the last page it adds an end footer, and when the list is empty it
 * shows the no-result view. Errors go to showNetworkError.
 */
package com.zallato.shop.controller.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.zallato.shop.R;
import com.zallato.shop.model.Merchant;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.DensityUtil;

class MerchantPageCallback implements NetClient.PageCallback<Merchant> {
    final DiscoveryActivity activity;

    MerchantPageCallback(DiscoveryActivity topActivity) {
        this.activity = topActivity;
    }

    @Override
    public void onPage(PageModel<Merchant> page, ApiResponse response) {
        activity.refreshView.refreshComplete();

        // DiscoveryScrollListener reads the stored page to decide whether to load page number plus
        // one.
        activity.merchantPage = page;
        activity.adapter.addItems(page.getList());

        // The footer is added only when this is the last page and the list has items; an empty
        // result gets the no-result view instead.
        if (page.getLastPage() && activity.adapter.getItems().size() != 0) {
            // Any earlier footer is removed first, so reaching the last page again still leaves
            // only one footer.
            if (activity.footerView != null) {
                activity.lvStore.removeFooterView(activity.footerView);
            }

            activity.footerView = LayoutInflater.from(activity).inflate(
                    R.layout.is_bottomview, null);
            // 4 dp of padding on the left and right, converted to pixels for the current screen.
            activity.footerView.setPadding(DensityUtil.dpToPx(4), 0,
                    DensityUtil.dpToPx(4), 0);
            activity.lvStore.addFooterView(activity.footerView);
        }

        activity.adapter.notifyDataSetChanged();
        if (activity.adapter.getItems().size() == 0) {
            activity.networkTimeout.setVisibility(View.GONE);
            activity.bgNoresult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageError(ApiResponse response) {
        activity.showNetworkError();
    }
}
