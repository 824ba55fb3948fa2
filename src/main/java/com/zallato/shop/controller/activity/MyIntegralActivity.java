/*
 * Shows the user's squirrel-coin and diamond-coin balances and routes to their detail screens, the
 * points-to-diamond conversion popup and the scanner. onCreate sends one balance request through
 * loadIntegral, whose result goes to IntegralLoadCallback with this activity. isRequesting and the
 * request field keep a second load from starting while one is held. The conversion button starts
 * disabled and reads the integral field when clicked.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.popup.TransIntegralPopWin;
import com.zallato.shop.model.Integral;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.NumberUtils;
import com.zallato.shop.zxing.MipcaActivityCapture;
import okhttp3.Call;

import java.util.HashMap;

/**
 * 我的积分
 */
public class MyIntegralActivity extends BaseActivity {
    @Bind(R.id.btn_back) ImageButton btnBack;// 返回
    @Bind(R.id.hint_user_zallato_money) TextView hintUserZallatoMoney;//松鼠币提示
    @Bind(R.id.tv_user_zallato_money) TextView tvUserZallatoMoney;//松鼠币数量
    @Bind(R.id.btn_user_zallato_money) LinearLayout btnUserZallatoMoney;//跳转到松鼠币详情
    @Bind(R.id.tv_user_diamond_money) TextView tvUserDiamondMoney;//钻石币数量
    @Bind(R.id.btn_user_diamond_money) LinearLayout btnUserDiamondMoney;//跳转到钻石币详情
    @Bind(R.id.btn_update2diamond) Button btnUpdate2diamond;//积分转成钻石币
    @Bind(R.id.btn_zallato_scan) Button btnZallatoScan;//扫一扫
    @Bind(R.id.topbar_title)
    TextView topbarTitle;

    /**
     * Not assigned in this class. The conversion click reads it, so it must be set before that
     * button is enabled.
     */
    Integral integral;//积分模型
    Call request;//请求句柄
    LoadingDialog loadingDialog;//转圈圈动画
    int zallatoPoints;
    int diamondPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main_user_myintegral);
        loadingDialog = new LoadingDialog(this);
        loadIntegral();
        topbarTitle.setText("货币余额");

        // A disabled button delivers no clicks. That keeps the btn_update2diamond case, which
        // dereferences integral, from running while integral may still be null.
        btnUpdate2diamond.setEnabled(false);
    }


    @OnClick({R.id.btn_back, R.id.btn_user_diamond_money, R.id.btn_user_zallato_money, R.id.btn_update2diamond, R.id.btn_zallato_scan})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_back://返回
                finish();
                break;

            case R.id.btn_user_diamond_money://钻石币详情
                intent = new Intent(this, IntegralDetailActivity.class);
                // 2 selects the diamond-coin detail, and 1 below selects the squirrel-coin detail,
                // matching the buttons each case handles.
                intent.putExtra("EXTRA_INTEGRALTYPE", 2);
                startActivity(intent);
                break;
            case R.id.btn_user_zallato_money://松鼠币详情

                intent = new Intent(this, IntegralDetailActivity.class);
                intent.putExtra("EXTRA_INTEGRALTYPE", 1);
                startActivity(intent);
                break;
            case R.id.btn_update2diamond://积分转成钻石币

                // one_points is parsed to an int and passed to the popup, which is shown centred
                // in the window of the clicked button.
                TransIntegralPopWin transPopWin = new TransIntegralPopWin(MyIntegralActivity.this,
                        NumberUtils.parseIntSafe(integral.getOne_points()));
                VdsAgent.showAtLocation(transPopWin, v, Gravity.CENTER, 0, 0);

                break;


            case R.id.btn_zallato_scan://扫描积分码
                intent = new Intent(this, MipcaActivityCapture.class);
                this.startActivity(intent);
                break;
        }
    }


    /**
     * Returns true and shows a toast when a request is held. Callers must return on true so no
     * second request starts.
     */
    private Boolean isRequesting() {
        if (request == null)
            return false;
        VdsAgent.showToast(Toast.makeText(getApplicationContext(), "连接中...", Toast.LENGTH_SHORT));
        return true;
    }

    private void loadIntegral() {
        if (isRequesting())
            return;
        loadingDialog.show();
        // A fresh map per call, holding only user_id; as in the browse-history load, a logged-in
        // user is required.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        request = NetClient.postObject(ApiUrls.USER_INTEGRAL_URL, params, Integral.class, new IntegralLoadCallback(this));
    }
}
