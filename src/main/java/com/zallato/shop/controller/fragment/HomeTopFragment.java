/*
 * Shows the home screen's top section: an auto-scrolling pager of banner fragments with a row of
 * dot indicators, plus four shortcut layouts. initView builds the pager around an empty fragment
 * list and then requests the banner list; BannerLoadCallback and HomePageChangeListener receive
 * this fragment, and updateIndicator recolours the dots for a page. Each shortcut opens its web or
 * cart screen, or the login screen when no user is logged in.
 */
package com.zallato.shop.controller.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.activity.CartActivity;
import com.zallato.shop.controller.activity.CheckinWebviewActivity;
import com.zallato.shop.controller.activity.HomeActivity;
import com.zallato.shop.controller.activity.InputCodeWebviewActivity;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.controller.activity.ShareWebviewActivity;
import com.zallato.shop.model.HomeBanner;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.TabPagerAdapter;

import java.util.ArrayList;

/**
 * 首页顶部4个活动fragment
 */
public class HomeTopFragment extends BaseFragment<HomeActivity> {

	@Bind(R.id.act1st_viewpager)
	AutoScrollViewPager mViewPager;//滚动的图片容器
	@Bind(R.id.llayout_galleryIndex)
	LinearLayout llIndicator;

	ArrayList<Fragment> fragments = new ArrayList<>();
	TabPagerAdapter pagerAdapter;


	@Override
	protected int getLayoutId() {
		return R.layout.main_home_top_activities;
	}

	@Override
	protected void initView() {
		initViewPager();
		loadBanners();
	}

	private void initViewPager() {
		// The adapter uses this fragment's child fragment manager, and fragments starts empty until the
		// banners load.
		pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
		// The interval is in milliseconds, so pages advance every 3 seconds; auto scroll starts
		// before the adapter is set, while the list is still empty.
		mViewPager.setInterval(3000);
		mViewPager.startAutoScroll();
		mViewPager.setCurrentItem(0);
		mViewPager.setAdapter(pagerAdapter);

		mViewPager.setOnPageChangeListener(new HomePageChangeListener(this));

	}

	private void loadBanners() {
		// The request carries no parameters; results arrive later in BannerLoadCallback.
		NetClient.postList(ApiUrls.INDEX_BANNER_LIST_URL, null, HomeBanner.class, new BannerLoadCallback(this));
	}

	//滚动图片的指示器
	final void updateIndicator(int position) {
		// llIndicator is null after unbind, so a call arriving after the view is destroyed does
		// nothing.
		if (llIndicator != null) {
			for (int i = 0; i < llIndicator.getChildCount(); i++) {
				ImageView img = (ImageView) llIndicator.getChildAt(i);
				// Every dot is reset to grey first, then only the dot at position turns green;
				// e.g. with three dots and position 1, the middle dot is green.
				img.setImageResource(R.drawable.grey_circle);
			}
			ImageView img = (ImageView) llIndicator.getChildAt(position);
			img.setImageResource(R.drawable.green_circle);
		}
	}

	@OnClick({R.id.llShareGift, R.id.llPromoCode, R.id.llSignIn, R.id.llShopCar})
	@Instrumented
	public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The login check comes before the id switch, so every shortcut, including the cart, needs
        // a logged-in user.
        if (!MyApplication.getInstance().isLogin()) {
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			getActivity().startActivity(intent);
		} else {
			switch (v.getId()) {
				//分享好友有礼
				case R.id.llShareGift:
					Intent iShare = new Intent(getActivity(), ShareWebviewActivity.class);
					getActivity().startActivity(iShare);
					break;
				//输入优惠码
				case R.id.llPromoCode:
					Intent iPromoCode = new Intent(getActivity(), InputCodeWebviewActivity.class);
					getActivity().startActivity(iPromoCode);
					break;
				//签到
				case R.id.llSignIn:
					Intent iSign = new Intent(getActivity(), CheckinWebviewActivity.class);
					getActivity().startActivity(iSign);
					break;
				//购物车
				case R.id.llShopCar:
					Intent iShopCar = new Intent(getActivity(), CartActivity.class);
					getActivity().startActivity(iShopCar);
					break;
			}
		}
	}
}
