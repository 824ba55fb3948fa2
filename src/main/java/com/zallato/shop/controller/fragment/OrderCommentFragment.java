/*
 * Lists comment orders for the logged-in user. initView sets an empty adapter, starts the first
 * load and registers on EventBus; any CommentOrder or Order event posted later reloads the list,
 * as does the refresh button. Results go to CommentListCallback, which receives this fragment, and
 * the stroll button restarts DesktopActivity as a fresh task.
 */
package com.zallato.shop.controller.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.activity.DesktopActivity;
import com.zallato.shop.controller.activity.OrderListActivity;
import com.zallato.shop.controller.adapter.OrderCommentAdapter;
import com.zallato.shop.model.CommentOrder;
import com.zallato.shop.model.Order;
import com.zallato.shop.net2.NetClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderCommentFragment extends BaseFragment<OrderListActivity> {

	@Bind(R.id.lv_user_order)
	ListView lvEvaluate;

	@Bind(R.id.order_null)
	RelativeLayout rlNoData;

	@Bind(R.id.network_timeout)
	RelativeLayout rlNoNetwork;

	@Bind(R.id.progressBar)
	CircleProgressBar progressBar;

	//按钮去散步
	@Bind(R.id.btn_stroll)
	TextView btnStroll;

	OrderCommentAdapter adapter;

	private final int pageSize = 10;
	/**
	 * Nothing in this class changes pageNumber, so each load asks for page 1 with pageSize 10.
	 */
	private int pageNumber = 1;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_order_evaluater;
	}

	@Override
	protected void initView() {
		adapter = new OrderCommentAdapter(activity, new ArrayList<CommentOrder>());
		lvEvaluate.setAdapter(adapter);
		loadOrders();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering here pairs with the register in initView; the onEventMainThread names make
		// EventBus deliver both events on the main thread.
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(CommentOrder option) {
		loadOrders();
	}

	public void onEventMainThread(Order option) {
		loadOrders();
	}

	private void loadOrders() {
		// Before each request only the progress bar is left visible among the list and the two
		// state layouts.
		progressBar.setVisibility(View.VISIBLE);
		lvEvaluate.setVisibility(View.GONE);
		rlNoNetwork.setVisibility(View.GONE);
		rlNoData.setVisibility(View.GONE);

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
		params.put("pageNumber", pageNumber + "");
		params.put("pageSize", pageSize + "");

		NetClient.getPage(ApiUrls.ORDER_PRODUCTS_URL, params, CommentOrder.class, new CommentListCallback(this));
	}

	@OnClick(R.id.btn_refresh)
	void refresh() {
		loadOrders();
	}

	/**
	 * 去散步
	 */
	@OnClick(R.id.btn_stroll)
	void openMallListActivity() {

		Intent intent = new Intent(getActivity(), DesktopActivity.class);
		intent.putExtra("jump", 1);
		// NEW_TASK with CLEAR_TASK removes the existing task's activities before DesktopActivity
		// starts with jump set to 1.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		getActivity().finish();
	}

}
