/*
 * Shows the returnable products of an order as a paged list. onCreate reads the order id, attaches
 * an empty adapter and requests page 1, while pull-to-refresh and load-more listeners drive later
 * requests. The page callback receives this activity and the insertTop flag. pageNumber is shared
 * state: it is sent with every request, and refresh resets it to 1 before reloading. showOrderNull
 * and showNetworkTimeout switch which of the list, empty view and timeout view is visible.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.adapter.ReturnProductListAdapter;
import com.zallato.shop.model.OrderProduct;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.widget.LoadMoreListView;
import com.zallato.shop.widget.ZallaToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品退换列表页面
 */
public class ReturnProductListActivity extends EventBusActivity {

    public static final String EXTRA_ORDER_ID = "extra_order_id";

    /**
     * Sent as the pageSize parameter on every request. pageNumber starts at 1.
     */
    final private int pageSize = 7;
    int pageNumber = 1;

    private String orderId = "0";   //要查询的订单id

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.topbar_rightbtn)
    ImageButton topbarRightbtn;
    @Bind(R.id.topbar_rightTv)
    TextView topbarRightTv;
    @Bind(R.id.topbar_layout)
    RelativeLayout topbarLayout;
    @Bind(R.id.lv_returnlist)
    LoadMoreListView lvReturnlist;
    @Bind(R.id.btn_stroll)
    TextView btnStroll;
    @Bind(R.id.order_null)
    RelativeLayout orderNull;
    @Bind(R.id.network_timeout)
    RelativeLayout networkTimeout;
    @Bind(R.id.refreshView)
    ZallaToRefreshLayout refreshView;

    public ReturnProductListAdapter adapter;
    PageModel<OrderProduct> orderPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.return_product_list_activity);
        // Replaces the "0" default with the extra, which is null when the caller did not supply
        // one.
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);

        topbarTitle.setText("商品退换");
        // The adapter starts with an empty list, so nothing shows until the first page arrives.
        adapter = new ReturnProductListAdapter(this, new ArrayList<OrderProduct>());
        lvReturnlist.setAdapter(adapter);

        //加载数据
        loadOrderProducts(false);

        //下拉刷新
        refreshView.setOnRefreshListener(new ReturnProductListRefreshListener(this));
        //加载更多
        lvReturnlist.setOnLoadMoreListener(new ReturnProductListLoadMoreListener(this));
    }

    /**
     * 加载可退换的订单商品
     */
    final void loadOrderProducts(final boolean insertTop) {

        HashMap<String, String> map = new HashMap<String, String>();
        // Assumes a logged-in user; getLoginUser() is dereferenced without a null check.
        map.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        // A null or empty orderId leaves order_id out of the request instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(orderId)) {
            map.put("order_id", orderId);
        }
        // Both paging values are sent as strings, so pageNumber 2 becomes "2".
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", "" + pageSize);
        // The request is asynchronous. insertTop is only forwarded to the callback, which receives
        // the returned page.
        NetClient.getPage(ApiUrls.RETURN_PRODUCTS_URL, map, OrderProduct.class, new ReturnProductListPageCallback(this, insertTop));
    }

    /**
     * 订单数据为空
     */
    final void showOrderNull() {
        // After this helper or showNetworkTimeout runs, exactly one of the three views is visible.
        networkTimeout.setVisibility(View.GONE);
        lvReturnlist.setVisibility(View.GONE);
        orderNull.setVisibility(View.VISIBLE);
    }

    /**
     * 显示网络超时
     */
    final void showNetworkTimeout() {
        networkTimeout.setVisibility(View.VISIBLE);
        lvReturnlist.setVisibility(View.GONE);
        orderNull.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_back)
    void close() {
        finish();
    }

    /**
     * 打开首页
     */
    @OnClick(R.id.btn_stroll)
    void openDesktopActivity() {
        Intent intent = new Intent(this, DesktopActivity.class);
        intent.putExtra("jump", 1);
        // NEW_TASK together with CLEAR_TASK empties the current task, so DesktopActivity becomes
        // its root and Back does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 重新加载
     */
    @OnClick(R.id.btn_refresh)
    void refresh() {
        // Resets paging so the reload asks for the first page again, not whatever page pageNumber
        // last held.
        pageNumber = 1;
        loadOrderProducts(false);
    }

    /**
     * Any OrderProduct event reloads the list from page 1. EventBus delivers it on the main thread
     * because of the onEventMainThread method name.
     */
    public void onEventMainThread(OrderProduct event) {
        refresh();
    }
}
