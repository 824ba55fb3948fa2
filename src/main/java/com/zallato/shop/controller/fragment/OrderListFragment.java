/*
 * Shows the logged-in user's orders in a paged list, filtered either by a status code or by a
 * keyword. loadOrders builds the request and sends it through NetClient.getPage, then
 * OrderListDataCallback fills orderAdapter and records orderPage. pageNumber is shared with
 * OrderListLoadMoreListener, which raises it before each load-more, and with the callback, which
 * lowers it when that load fails. Full reloads come from initView, the refresh button, setKeyword
 * and order events.
 */
package com.zallato.shop.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.activity.DesktopActivity;
import com.zallato.shop.controller.activity.OrderListActivity;
import com.zallato.shop.controller.adapter.OrderListAdapter;
import com.zallato.shop.model.Order;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.widget.LoadMoreListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseFragment<OrderListActivity> {

    public static final String STATUS_KEY = "status";
    public static final String KEYWORD_KEY = "keyword";

    public static final int STATUS_ALL = -1;
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_COMPLETED = 1;

    private static final int PAGE_SIZE = 10;

    /**
     * The arguments hold only the status, so initView reads a null keyword and lists orders by
     * status.
     */
    public static final OrderListFragment newInstanceByStatus(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_KEY, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The arguments hold only the keyword. initView then reads status as 0, the Bundle.getInt
     * default, but status is not sent while the keyword is non-empty.
     */
    public static final OrderListFragment newInstanceByKeyword(String keyword) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEYWORD_KEY, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.lv_user_order)
    LoadMoreListView lvUserOrder;
    @Bind(R.id.order_null)
    RelativeLayout rlNoData;
    @Bind(R.id.network_timeout)
    RelativeLayout rlNoNetwork;
    @Bind(R.id.progressBar)
    CircleProgressBar progressBar;

    private int status = STATUS_ALL;

    private String keyword;

    OrderListAdapter orderAdapter;

    /**
     * The 1-based page to request next; full loads set it to 1, and load-more and its failure move
     * it.
     */
    int pageNumber = 1;
    PageModel<Order> orderPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        // A missing arguments Bundle throws here and is caught, which leaves status at STATUS_ALL
        // and keyword null.
        try {
            status = getArguments().getInt(STATUS_KEY);
            keyword = getArguments().getString(KEYWORD_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter must exist before loadOrders, because its callback writes into it.
        initAdapter();
        loadOrders(false);
        EventBus.getDefault().register(this);
    }

    private void initAdapter() {
        orderAdapter = new OrderListAdapter(activity, new ArrayList<Order>());
        lvUserOrder.setAdapter(orderAdapter);
        lvUserOrder.setOnLoadMoreListener(new OrderListLoadMoreListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // reloads the list whenever an order is posted on the event bus
    public void onEventMainThread(Order order) {
        loadOrders(false);
    }

    /**
     * isRefresh true means load-more: the current list stays visible, and pageNumber stays as the
     * listener set it.
     */
    void loadOrders(final boolean isRefresh) {
        if (isRefresh) {
            progressBar.setVisibility(View.GONE);
            lvUserOrder.setVisibility(View.VISIBLE);
        } else {
            // a full reload replaces the list, so it starts again from the first page
            pageNumber = 1;
            progressBar.setVisibility(View.VISIBLE);
            lvUserOrder.setVisibility(View.GONE);
        }
        rlNoNetwork.setVisibility(View.GONE);
        rlNoData.setVisibility(View.GONE);

        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        // Numbers are sent as strings. For example, the second load-more after a fresh load sends
        // pageNumber 3 with pageSize 10.
        requestMap.put("pageNumber", pageNumber + "");
        requestMap.put("pageSize", PAGE_SIZE + "");
        String url;
        // With no keyword, the request goes to the status endpoint with a status parameter. With
        // any keyword it goes to the keyword endpoint, where the value KEY_NULL selects that
        // endpoint without sending a keyword parameter.
        if (TextUtils.isEmpty(keyword)) {
            requestMap.put(STATUS_KEY, status + "");
            url = ApiUrls.ORDER_URL;
        } else {
            url = ApiUrls.ORDER_BY_KEYWORD_URL;
            if (!keyword.equals("KEY_NULL")) {
                requestMap.put(KEYWORD_KEY, keyword);
            }
        }
        NetClient.getPage(url, requestMap, Order.class, new OrderListDataCallback(this, isRefresh));
    }

    @OnClick(R.id.btn_refresh)
    void refresh() {
        loadOrders(false);
    }

    @OnClick(R.id.btn_stroll)
    void openMallListActivity() {
        Intent intent = new Intent(getActivity(), DesktopActivity.class);
        intent.putExtra("jump", 1);
        // Starts DesktopActivity in a cleared task with the extra jump set to 1, then finishes the
        // current activity as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Swaps the filter and reloads from page 1, replacing the current rows.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loadOrders(false);
    }

}
