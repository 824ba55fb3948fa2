/*
 * Shows the user's orders as four swipeable tabs (all, payment, confirm and evaluate), with one
 * fragment per tab in a ViewPager. onCreate builds the fragments, opens the tab named by the
 * EXTRA_INDEX intent extra and highlights its header. Header clicks then move the pager by index,
 * and page changes go to a separate listener. Both the on-screen back button and the hardware back
 * key replace the task with DesktopActivity instead of returning to the previous screen.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.R;
import com.zallato.shop.controller.fragment.OrderCommentFragment;
import com.zallato.shop.controller.fragment.OrderListFragment;
import com.zallato.shop.util.TabPagerAdapter;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity {
	/**
	 * The value of this extra is used directly as the page index, so it should be one of the TAB_
	 * constants.
	 */
	public static final String EXTRA_INDEX_KEY = "EXTRA_INDEX";
    /**
     * Each tab constant equals both its page position in fragments and its child position in the
     * status bar; for example, TAB_CONFIRM is page 2 and the third header.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_PAYMENT = 1;
    public static final int TAB_CONFIRM = 2;
    public static final int TAB_EVALUATE = 3;

    @Bind(R.id.llOrderStausBar) LinearLayout llOrderStausBar; // 顶部状态栏

    @Bind(R.id.order_viewpager) ViewPager orderViewpager; // 订单Viewpager

    @Bind(R.id.btn_order_all) RelativeLayout btnOrderAll; //全部按钮
    @Bind(R.id.btn_order_confirm) RelativeLayout btnOrderConfirm; //待确认按钮
    @Bind(R.id.btn_order_payment) RelativeLayout btnOrderPayment; //待付款按钮
	@Bind(R.id.btn_order_evaluate) RelativeLayout btnOrderEvaluate; //待评价按钮

    @Bind(R.id.order_title_all) TextView orderTitleAll; // 全部标题
    @Bind(R.id.order_title_payment) TextView orderTitlePayment; // 待付款标题
    @Bind(R.id.order_title_confirm) TextView orderTitleConfirm; // 待确认标题
	@Bind(R.id.order_title_evaluate) TextView orderTitleEvaluate; // 待评价标题

	@Bind(R.id.order_orangeline0) ImageView orderOrangeLine0; // 全部底部橙色线
    @Bind(R.id.order_orangeline1) ImageView orderOrangeLine1; // 待付款底部橙色线
    @Bind(R.id.order_orangeline2) ImageView orderOrangeLine2; // 待确认底部橙色线
	@Bind(R.id.order_orangeline3) ImageView orderOrangeLine3; // 待评价底部橙色线

	@Bind(R.id.btn_back) ImageButton btn_back; //返回按钮
    @Bind(R.id.topbar_rightbtn) ImageButton topbar_rightbtn; //搜索按钮
    @Bind(R.id.topbar_title) TextView topbar_title; //标题

    int selectedIndex = 0;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_my_order);

		selectedIndex = getIntent().getIntExtra(EXTRA_INDEX_KEY, TAB_ALL);

		fragments = new ArrayList<>();
		// The order of this list fixes the page order: status -1 for the all tab, 0 for payment
		// and 1 for confirm, then the comment fragment for evaluate.
		fragments.add(OrderListFragment.newInstanceByStatus(-1));
		fragments.add(OrderListFragment.newInstanceByStatus(0));
		fragments.add(OrderListFragment.newInstanceByStatus(1));
		fragments.add(new OrderCommentFragment());

        orderViewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // With four pages, a limit of 3 keeps every other page alive, so switching tabs never
        // recreates a fragment.
        orderViewpager.setOffscreenPageLimit(3);
        // The page change listener is only attached on the next step, so the initial highlight is
        // set here directly.
        selectPage(selectedIndex);

        orderViewpager.setOnPageChangeListener(new OrderListPageChangeListener(this));

        topbar_title.setText("我的订单");
        topbar_rightbtn.setImageResource(R.mipmap.order_search);
        orderViewpager.setPageMargin(30);
    }

	@OnClick({R.id.btn_order_payment, R.id.btn_order_confirm, R.id.btn_order_evaluate, R.id.btn_order_all})
	void selectViewPager(View v) {
		switch (v.getId()) {
			case R.id.btn_order_payment:
				orderViewpager.setCurrentItem(1);
				break;
			case R.id.btn_order_confirm:
				orderViewpager.setCurrentItem(2);
				break;
			case R.id.btn_order_evaluate:
				orderViewpager.setCurrentItem(3);
				break;
			case R.id.btn_order_all:
				orderViewpager.setCurrentItem(0);
				break;
		}
	}

    @OnClick(R.id.topbar_rightbtn)
    void openMyOrderSearchActivity() {
        Intent intent = new Intent();
        intent.setClass(this, OrderSearchActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    void finishActivity() {
        backToDesktop();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// The back key goes to the desktop instead of finishing normally. Every other key gets
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backToDesktop();
			result = false;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * NEW_TASK with CLEAR_TASK discards every activity in the current task, so DesktopActivity
	 * starts as the root of a fresh one, with a "jump" extra of 3; finish() then closes this
	 * screen.
	 */
	void backToDesktop() {
		Intent intent = new Intent(this, DesktopActivity.class);
		intent.putExtra("jump", 3);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

    private void selectPage(int page) {
        highlightStatusBar(page);
        orderViewpager.setCurrentItem(page);
    }

	/**
	 * Each child of the status bar must be a ViewGroup whose first child is the title TextView and
	 * second the underline ImageView, or a ClassCastException follows. Only the child at index
	 * gets the orange title and the visible line. The rest are reset, so an index outside 0 to 3
	 * leaves no tab highlighted.
	 */
	final void highlightStatusBar(int index) {
		for (int i = 0; i < llOrderStausBar.getChildCount(); i++) {
			ViewGroup child = (ViewGroup) llOrderStausBar.getChildAt(i);
			TextView title = (TextView) child.getChildAt(0);
			ImageView bottomLine = (ImageView) child.getChildAt(1);
			if (i == index) {
				title.setTextColor(getResources().getColor(R.color.main2Orange));
				bottomLine.setVisibility(View.VISIBLE);
			} else {
				title.setTextColor(getResources().getColor(R.color.main_text));
				bottomLine.setVisibility(View.GONE);
			}
		}
    }
}
