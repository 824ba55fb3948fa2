/*
 * Runs a merchant name search. It reads coordinates from the launching intent, delays a task by
 * 300 ms before its first step, and sends a shop-list request each time search is called, keeping
 * only the latest call.
 */
package com.zallato.shop.main.discovery.Merchant;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.MerchantListResponse;
import com.zallato.shop.net.ApiClient;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 搜索店家
 */
public class SearchMerchantActivity extends Activity {
    final String tag = SearchMerchantActivity.class.getSimpleName();
    EditText searchInput; // 搜索框
    ListView resultList; // 结果列表
    LoadingHelper loadingHelper; // loading工具
    private ImageButton backButton; // 返回按钮
    private Call request; // 网络请求
    private String longitude;
    private String latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_merchant_activity);

        searchInput = (EditText)findViewById(R.id.etSearch);
        resultList = (ListView)findViewById(R.id.lvMerchant);
        backButton = (ImageButton)findViewById(R.id.btnBack);
        // getStringExtra returns null when an extra is missing, and that null then goes into the
        // params map unchanged.
        longitude = getIntent().getStringExtra("lng");
        latitude = getIntent().getStringExtra("lat");

        //使用handler增加延时
        new Handler().postDelayed(new SearchShowKeyboardTask(this), 300L);

        backButton.setOnClickListener(new SearchBackClickListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * 搜索商户
     * @param name 商户名称
     */
    final void search(String name){
        // Only the newest search stays active: a pending earlier call is cancelled before the next
        // one is sent. For example, typing "ab" then "abc" leaves only the "abc" call running.
        if(request != null && !request.isCanceled())
            request.cancel();
        HashMap<String,String> params = new HashMap<>();
        params.put("lng", longitude);
        params.put("lat", latitude);
        params.put("name", name);
        request = ApiClient.request(ApiUrls.SHOP_LIST_URL,
                params,
                MerchantListResponse.class,
                new SearchCallback(this));
    }
}
