/*
 * Shows one banner page. newInstance serializes a HomeBanner into the arguments, and initView
 * reads it back and loads its image URL into the drawee view when the URL is non-empty. A tap on
 * the image opens a screen picked by the banner's type, using the banner's pid, url and bname.
 */
package com.zallato.shop.controller.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.CommonWebActivity;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.controller.activity.MerchantInfoActivity;
import com.zallato.shop.controller.activity.ProductDetailActivity;
import com.zallato.shop.model.HomeBanner;

public class HomeBannerFragment extends BaseFragment {

    private static final String EXTRA_BANNER = "extra_banner";
    private HomeBanner banner;
    @Bind(R.id.sdvBanner)
    SimpleDraweeView sdvBanner;

    public static final int TYPE_PRODUCT = 1;//跳转到指定商品
    public static final int TYPE_MERCHANT = 2;//跳转到指定商家
    public static final int TYPE_WEB = 3;//打开页面
    public static final int TYPE_WEB_LOGIN = 4;//打开页面(如需登录，跳转登录页面)


    /**
     * 返回一个实例化的fragment，并把data传入其中
     */
    public static final HomeBannerFragment newInstance(HomeBanner data) {
        HomeBannerFragment fragment = new HomeBannerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_BANNER, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_home_top_activities_fragment;
    }

    @Override
    protected void initView() {
        try {
            banner = (HomeBanner) getArguments().getSerializable(EXTRA_BANNER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or empty URL skips loading and leaves the view as inflated.
        if (!TextUtils.isEmpty(banner.getImg_url())) {
            sdvBanner.setImageURI(Uri.parse(banner.getImg_url()));
        }
    }

    @OnClick(R.id.sdvBanner)
    void onClick() {
        // The type checks are separate ifs, but the four constants differ, so at most one branch
        // runs per tap; any other type value does nothing.
        int resType = banner.getType();

        if(resType == TYPE_PRODUCT) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ProductDetailActivity.class);
            // For product banners pid is sent as the product_id extra; for merchant banners the
            // same pid is sent as bid.
            intent.putExtra("product_id", banner.getPid());
            startActivity(intent);
        }

        if(resType == TYPE_MERCHANT) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MerchantInfoActivity.class);
            intent.putExtra("bid", banner.getPid());
            startActivity(intent);
        }

        if(resType == TYPE_WEB) {
            Intent _intent = new Intent(getActivity(), CommonWebActivity.class);
            _intent.putExtra("url", banner.getUrl());
            _intent.putExtra("bname", banner.getBname() == null ? "" : banner.getBname());
            startActivity(_intent);
        }

        if(resType == TYPE_WEB_LOGIN) {
            // Users who are not logged in are sent to LoginActivity instead, and nothing here
            // opens the page once they return.
            if (!MyApplication.getInstance().isLogin()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            } else {
                String url = banner.getUrl();
                Intent iPromoCode = new Intent(getActivity(), CommonWebActivity.class);
                // The uid is appended directly with no separator, e.g. a url ending in "uid=" with
                // uid 42 becomes one ending in "uid=42".
                iPromoCode.putExtra("url", url + MyApplication.getInstance().getLoginUser().getUid());
                iPromoCode.putExtra("bname", banner.getBname() == null ? "" : banner.getBname());
                startActivity(iPromoCode);
            }
        }
    }
}
