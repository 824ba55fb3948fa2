/*
 * Shows the order-paid screen, reached with the order id in an intent extra. It offers two exits,
 * each of which finishes this screen: the details of that order, or the home screen in a fresh
 * task.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.R;
import com.zallato.shop.util.ExitDialog;

public class PaySuccessActivity extends BaseActivity {

    public static final String EXTRA_ORDER_ID = "extra_order_id";

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbar_title;

    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);

        // The top-bar back button is hidden, leaving the two buttons and the back-key dialog as
        // the ways out.
        btnBack.setVisibility(View.GONE);
        topbar_title.setText("订单支付成功");

        // getStringExtra returns null when the extra is missing, which replaces the empty default.
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
    }

    @OnClick(R.id.btnCheckOrder)
    void openOrderDetailActivity() {
        Intent intent = new Intent(PaySuccessActivity.this, OrderDetailActivity.class);
        // The id is passed on under the detail screen's own key, not EXTRA_ORDER_ID.
        intent.putExtra("extra_order_detail", orderId);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btnBackHome)
    void backHome() {
        Intent intent = new Intent(PaySuccessActivity.this, DesktopActivity.class);
        // Clearing the task drops this screen and everything under it, so the home screen starts
        // as the only activity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("jump", 0);
        intent.putExtra("is_show_loading", false);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit dialog instead of going back; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new ExitDialog(this).show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
