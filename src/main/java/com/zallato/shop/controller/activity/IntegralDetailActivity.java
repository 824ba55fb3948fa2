/*
 * Shows the logged-in user's transaction history for one of two currencies, coin or diamond,
 * chosen by an intent extra. onCreate reads the currency, builds the views and adapter, then
 * requests a summary and the first page. The top-right popup and the refresh and load-more
 * listeners, which are built with the activity, can all lead into loadPage. loadPage shares the
 * params map and the request field. The popup changes the direction filter and restarts paging
 * from the first page.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.adapter.IntegralDetailAdapter;
import com.zallato.shop.controller.popup.BasePopWin;
import com.zallato.shop.model.IntegralDetail;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.widget.LoadMoreListView;
import com.zallato.shop.widget.ZallaToRefreshLayout;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.HashMap;

public class IntegralDetailActivity extends BaseActivity {
    /**
     * Currency codes, sent as price_type in both the summary and the page requests. A missing
     * extra falls back to TYPE_COIN.
     */
    public static final int TYPE_COIN = 1;
    public static final int TYPE_DIAMOND = 2;
    public static final String EXTRA_INTEGRAL_TYPE_KEY = "EXTRA_INTEGRALTYPE";
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.topbar_rightrlayout)
    RelativeLayout topbarRightrlayout;

    @Bind(R.id.txt_limitPoint)
    TextView txtLimitPoint;
    @Bind(R.id.txt_usePoint)
    TextView txtUsePoint;
    @Bind(R.id.listView)
    LoadMoreListView listView;
    @Bind(R.id.refreshView)
    ZallaToRefreshLayout refreshView;
    @Bind(R.id.topbar_rightTv)
    TextView topbarRightTv;
    @Bind(R.id.tv_currency)
    TextView tvCurrency;
    @Bind(R.id.tv_use)
    TextView tvUse;

    /**
     * Holds the last page call. loadPage starts a new one only when this is null.
     */
    Call request;
    IntegralDetailAdapter adapter;
    PageModel<IntegralDetail> pageModel;
    int integralType = TYPE_COIN;
    /**
     * Direction filter sent as type: 0 for all, 1 for acquired, 2 for spent, as set by the popup
     * buttons.
     */
    private int type = 0;
    /**
     * Reused across loadPage calls, so each call overwrites the same keys instead of building a
     * fresh map.
     */
    HashMap<String, String> params = new HashMap<>();

    @OnClick({R.id.btn_back, R.id.topbar_rightrlayout})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.topbar_rightrlayout:
                IntegralTypeFromPopWin integralTypeFromPopWin = new IntegralTypeFromPopWin(this);
                WindowManager wm = (WindowManager) getSystemService(
                        Context.WINDOW_SERVICE);
                // Centres the popup horizontally. On a 1080-pixel-wide display with a 400-pixel
                // popup, xPos is 540 - 200 = 340.
                int xPos = wm.getDefaultDisplay().getWidth() / 2
                        - integralTypeFromPopWin.getWidth() / 2;
                // analytics agent tracks popup display
                if (!(integralTypeFromPopWin instanceof PopupWindow)) {
                    integralTypeFromPopWin.showAsDropDown(view, xPos, -31);
                    break;
                }
                VdsAgent.showAsDropDown((PopupWindow) integralTypeFromPopWin, view, xPos, -31);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        integralType = intent.getIntExtra(EXTRA_INTEGRAL_TYPE_KEY, TYPE_COIN);
        setContentView(R.layout.main_user_integral_particular);
        // initViews must run before loadPage, because loadPage(0, ...) clears the adapter that
        // initViews creates.
        initViews();
        loadSummary();
        loadPage(0, false);
    }

    private void loadSummary() {
        HashMap<String, String> options = new HashMap<>();
        options.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        options.put("price_type", "" + integralType);
        // The summary call filters by user and currency only, not by the direction type.
        NetClient.postResult(ApiUrls.USER_TRANS_STAT_URL, options, new IntegralPointCallback(this));
    }

    final void loadPage(int pageNumber, boolean isShowProgress) {
        // A call made while request is non-null does nothing, so overlapping refresh, load-more or
        // filter clicks cannot start parallel requests.
        if (request == null) {
            // Page 0 means restart: the list is emptied and page 1 is requested, so loadPage(0)
            // and loadPage(1) both send a pageNumber of 1. Any other number is sent as given; for
            // example, 3 becomes "3".
            if (pageNumber == 0) {
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                params.put("pageSize", "10");
                params.put("pageNumber", "1");
            } else {
                params.put("pageSize", "10");
                params.put("pageNumber", "" + pageNumber);
            }
            params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
            params.put("type", "" + type);
            params.put("price_type", "" + integralType);
            // The returned call is kept in request. The callback gets the activity and the flag
            // for showing progress.
            request = NetClient.getPage(ApiUrls.USER_TRANS_URL, params,
                    IntegralDetail.class, new IntegralPageCallback(this, isShowProgress));
        }
    }

    private void initViews() {
        // The coin title is the default. The diamond branch overrides it along with the two
        // summary labels.
        topbarTitle.setText("松鼠币详情");
        if (integralType == TYPE_DIAMOND) {
            topbarTitle.setText("钻石币详情");
            tvCurrency.setText("可用钻石币");
            tvUse.setText("已用钻石币");
        }
        listView.setDividerHeight(0);//去掉分割线
        adapter = new IntegralDetailAdapter(this, new ArrayList<IntegralDetail>());
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(new IntegralLoadMoreListener(this));
        refreshView.setOnRefreshListener(new IntegralRefreshListener(this));
    }

    class IntegralTypeFromPopWin extends BasePopWin {

        public IntegralTypeFromPopWin(Context context) {
            super(context);
            // Dims the activity window to 60% opacity while the popup exists. The dismiss listener
            // is given both the popup and the activity.
            WindowManager.LayoutParams lp = IntegralDetailActivity.this.getWindow().getAttributes();
            lp.alpha = 0.6f;
            IntegralDetailActivity.this.getWindow().setAttributes(lp);
            this.setTouchable(true);
            setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_alpha));
            this.setOnDismissListener(new IntegralTypePopDismissListener(this, IntegralDetailActivity.this));
        }

        @Override
        public int getLayoutId() {
            return R.layout.user_integral_popwindow;
        }

        @OnClick({R.id.btn_all, R.id.btn_acquisition, R.id.btn_expenditure})
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            switch (view.getId()) {
                case R.id.btn_all:
                    topbarRightTv.setText("全部");
                    type = 0;
                    break;
                case R.id.btn_acquisition:
                    topbarRightTv.setText("获得");
                    type = 1;
                    break;
                case R.id.btn_expenditure:
                    topbarRightTv.setText("支出");
                    type = 2;
                    break;
            }
            // Restarts from page 1 with the new type. If a request is still pending, loadPage
            // ignores this call, even though the label and type have already changed.
            loadPage(0, false);
            dismiss();
        }
    }
}
