/*
 * Shows a three-page guide in a ViewPager with a circle indicator and reports the device's channel
 * and identifier to the server. onCreate inflates the layout, posts the device report, and then
 * builds the pager. GuidePageChangeListener and DeviceInfoCallback are each given the activity.
 */
package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.fragment.GuideFragment;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.TabPagerAdapter;
import com.zallato.shop.widget.CircleIndicator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class GuideActivity extends BaseActivity {

    private ArrayList<Fragment> fragments;

    @Bind(R.id.guideViewpager)
    ViewPager guideViewpager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zallato_guide);
        //统计用户设备信息
        reportDeviceInfo();
        //初始化导航菜单
        initViewPager();
    }

    private void initViewPager() {
        // Only the last page is created with true as its second argument.
        fragments = new ArrayList<>();
        fragments.add(GuideFragment.newInstance(R.mipmap.guidepage1, false));
        fragments.add(GuideFragment.newInstance(R.mipmap.guidepage2, false));
        fragments.add(GuideFragment.newInstance(R.mipmap.guidepage3, true));
        guideViewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        guideViewpager.setCurrentItem(0);
        // The listener is added after setCurrentItem(0).
        guideViewpager.addOnPageChangeListener(new GuidePageChangeListener(this));
        // Called after the adapter is set, so the pager already has its three pages when the
        // indicator is attached.
        indicator.setViewPager(guideViewpager);
    }

    /**
     * 启动上报设备信息
     *
     */
    private void reportDeviceInfo() {
        HashMap<String, String> params = new HashMap<>();
        // Both values are URL-encoded before they go into the map.
        try {
            params.put("sourceType", URLEncoder.encode(MyApplication.umengChannel, "UTF-8"));
            params.put("deviceId", URLEncoder.encode(MyApplication.getDeviceIdentifier(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run. If it
            // did, the request would still be posted with whatever keys had been added.
            e.printStackTrace();
        }
        // The report is posted and not awaited; the onCreate steps after it do not depend on the
        // result.
        NetClient.postResult(ApiUrls.SAVE_CHANNEL_URL, params, new DeviceInfoCallback(this));
    }
}
