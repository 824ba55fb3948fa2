/*
 * Shows a paged list of CommentOrder items from the order products endpoint for the logged-in
 * user, optionally filtered to the order passed in EXTRA_ORDER. onResume reloads from page 1 every
 * time the screen comes back. EvaluateScrollListener and CommentPageCallback are handed this
 * activity, and the request field blocks a new load while one is pending.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.adapter.OrderCommentAdapter;
import com.zallato.shop.model.CommentOrder;
import com.zallato.shop.model.Order;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.NetClient;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class EvaluateListActivty extends BaseActivity {

    /**
     * Intent key for the Serializable Order that selects the order filter.
     */
    public static final String EXTRA_ORDER = "extra_order";

    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.order_null)
    RelativeLayout orderNull;
    @Bind(R.id.network_timeout)
    RelativeLayout networkTimeout;
    @Bind(R.id.lv_evaluatelist)
    ListView lvEvaluatelist;

    // Pending request; while set, new loads are refused.
    Call request;

    public OrderCommentAdapter adapter;
    HashMap<String, String> params = new HashMap<>();
    /**
     * "0" means no filter; order_id is sent only when the value differs from "0".
     */
    String orderId = "0";
    PageModel<CommentOrder> commentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_order_evaluatelist);
        // A missing extra leaves order null, so getOrder_id throws; that case and a failed cast
        // both fall back to "0", as does a null id.
        try {
            Order order = (Order) getIntent().getSerializableExtra(EXTRA_ORDER);
            String id = order.getOrder_id();
            if (id == null) {
                orderId = "0";
            } else {
                orderId = id;
            }
        } catch (Exception e) {
            orderId = "0";
        }
        adapter = new OrderCommentAdapter(this, new ArrayList<CommentOrder>());
        lvEvaluatelist.setDividerHeight(0);
        lvEvaluatelist.setAdapter(adapter);
        lvEvaluatelist.setOnScrollListener(scrollListener);
        topbarTitle.setText("待评论");
    }


    /**
     * Page 0 clears the adapter and asks for page 1; any other number fetches that page, 6 rows
     * per page.
     */
    final void loadComments(int pageNumber) {
        if (request != null) {
            Toast toast = Toast.makeText(getApplicationContext(), "连接中...", Toast.LENGTH_SHORT);
            // Shows a toast instead of sending anything while a request is pending.
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast((Toast) toast);
            }
        } else {

            if (pageNumber != 0) {
                params.put("pageSize", "6");
                params.put("pageNumber", pageNumber + "");
            } else {
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                params.put("pageSize", "6");
                params.put("pageNumber", "1");
            }
            // Needs a logged-in user. getLoginUser() is called with no login check.
            params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
            if (!orderId.equals("0")) {
                params.put("order_id", orderId);
            }
            // The returned Call is kept so later calls see the load as pending.
            request = NetClient.getPage(ApiUrls.ORDER_PRODUCTS_URL,params,CommentOrder.class, new CommentPageCallback(this));
        }
    }

    /**
     * Created when the field is initialised, which is before onCreate registers it on the list.
     */
    AbsListView.OnScrollListener scrollListener = new EvaluateScrollListener(this);

    @OnClick({R.id.btn_back,R.id.btn_stroll,R.id.btn_refresh})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Retry hides the timeout panel, shows the list and reloads from page 1.
                networkTimeout.setVisibility(View.GONE);
                lvEvaluatelist.setVisibility(View.VISIBLE);
                loadComments(0);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_stroll:
                // Starts DesktopActivity with jump=1 as the root of a cleared task, and finish()
                // also ends this activity.
                Intent intent = new Intent(this, DesktopActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("jump", 1);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate rebuilds the list from page 1 on each return to the
        // screen.
        loadComments(0);
    }
}
