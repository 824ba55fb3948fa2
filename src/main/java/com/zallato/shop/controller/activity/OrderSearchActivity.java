/*
 * Searches the user's orders by keyword. The search button calls performSearch, which hides the
 * keyboard and shows the results in an OrderListFragment placed in flContainer; the search box
 * also gets its own editor action listener. The fragment is created on the first search and reused
 * afterwards with only its keyword changed. The delete button clears the box.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.R;
import com.zallato.shop.controller.fragment.OrderListFragment;

/**
 * SEARCH
 */
public class OrderSearchActivity extends BaseActivity {
    /**
     * Sent in place of an empty keyword, so the fragment never receives "".
     */
    public static final String NULL_KEYWORD = "KEY_NULL";

    @Bind(R.id.order_search_searchbar) EditText orderSearchSearchbar; // 搜索框

    @Bind(R.id.btn_delete) LinearLayout btnDelete; // 删除按钮

    @Bind(R.id.btn_back) ImageButton btnBack; // 返回按钮

    @Bind(R.id.btn_user_search_order) TextView btnUserSearchOrder; // 搜索按钮
    private OrderListFragment orderListFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);

        Handler handler = new Handler();
        Runnable r = new OrderSearchFocusRunnable(this);
        // Posted with a 300 ms delay, so the runnable runs only after onCreate has returned.
        handler.postDelayed(r, 300);

        orderSearchSearchbar.setOnEditorActionListener(new OrderSearchEditorActionListener(this));
    }

    @OnClick({R.id.btn_back, R.id.btn_user_search_order, R.id.btn_delete})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_user_search_order:
                performSearch();
                break;
            case R.id.btn_delete:
                orderSearchSearchbar.setText("");
                break;
        }
    }

    final void performSearch() {
        String keyword = orderSearchSearchbar.getText().toString();
        // Only the exact empty string is replaced; a keyword of two spaces is passed on unchanged.
        if (keyword.equals("")) {
            keyword = NULL_KEYWORD;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(orderSearchSearchbar.getWindowToken(), 0);

        // The first search adds the fragment, and later ones only call setKeyword, so the
        // container never holds more than one results list.
        if (orderListFragment == null) {
            orderListFragment = OrderListFragment.newInstanceByKeyword(keyword);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContainer, orderListFragment)
                    .commit();
        } else {
            orderListFragment.setKeyword(keyword);
        }
    }
}
