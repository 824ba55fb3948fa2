/*
 * Shows the checkout screen for one order and starts its payment. onCreate reads a PayModel from
 * the intent, and initView picks the mode: a positive money amount shows the WeChat, Alipay and
 * bank-card choices, otherwise only a button that pays with coins. Each choice posts the order id
 * to the server and hands the reply to a callback class built with this activity. A WeChat
 * BaseResp event triggers a status query, and onActivityResult queries the bank-card status when
 * it sees success with result data. goToPaySuccess ends the flow by replacing the task with the
 * success screen.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.payment.PayCallbacks;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.AlipayModel;
import com.zallato.shop.model.PayModel;
import com.zallato.shop.model.UnionPayOrder;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ConfirmDialog;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.LogUtil;
import com.zallato.shop.util.ToastUtil;
import com.zallato.shop.util.ToastUtil2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends EventBusActivity {

    /**
     * Key under which the caller puts a serializable PayModel; initView reads it immediately, so
     * the activity needs this extra before it starts.
     */
    public static final String EXTRA_PAY_MODEL = "extra_pay_model";

    @Bind(R.id.logist_name)
    TextView logist_name;
    @Bind(R.id.logist_price)
    TextView logist_price;
    @Bind(R.id.tv_yuan)
    TextView tv_yuan;
    @Bind(R.id.topbar_title)
    TextView topbar_title;
    @Bind(R.id.txt_zallato)
    TextView txt_zallato;
    @Bind(R.id.txt_diamond)
    TextView txt_diamond;
    @Bind(R.id.btn_payprice)
    TextView btn_payprice;
    @Bind(R.id.l_payway)
    LinearLayout l_payway;

    /**
     * Order being paid; set once in onCreate and read by every request method below.
     */
    private PayModel payModel;

    IWXAPI wxApi;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_payorder_selectpayway);

        payModel = (PayModel) getIntent().getSerializableExtra(EXTRA_PAY_MODEL);

        // 初始化银联支付
        UPPayAssistEx.installUPPayPlugin(this);

        // In this class the WeChat API object is used only to check that WeChat is installed
        // before a WeChat order request.
        wxApi = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WEIXIN_APP_ID");
        initView();
    }

    private void initView() {
        // The dialog must exist before any click handler runs, because each request method shows
        // it before posting.
        loadingDialog = new LoadingDialog(this);
        topbar_title.setText("收银台");

        // For example, a money amount of 8 is shown as 8.00 after scaling to two places with
        // half-up rounding. Zero or a negative amount switches to the coin-only layout and hides
        // the currency label.
        if (payModel.getRmbMonney() > 0) {
            btn_payprice.setVisibility(View.GONE);
            l_payway.setVisibility(View.VISIBLE);
            BigDecimal b = new BigDecimal(payModel.getRmbMonney());
            b = b.setScale(2, BigDecimal.ROUND_HALF_UP);
            logist_price.setText(b.toString());
        } else {
            btn_payprice.setVisibility(View.VISIBLE);
            l_payway.setVisibility(View.GONE);
            tv_yuan.setVisibility(View.GONE);
            logist_price.setText("包邮");
            logist_price.setTextSize(13);
        }

        // The empty-string prefix turns the coin count into text, so the CharSequence overload of
        // setText is used rather than a numeric one.
        txt_zallato.setText("" + payModel.getCoin());
        logist_name.setText(payModel.getExpressName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows a confirm dialog instead of closing the screen. The toolbar back button shows
        // the same dialog, but with a different confirm listener.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new ConfirmDialog(this)
                    .setMessage("是否离开当前页面？")
                    .setOnConfirmListener(new PayToOrderListClickListener(this))
                    .setConfirmText("确认离开")
                    .setCancelText("继续支付")
                    .show();
            return false;
        }
        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asks the server for the order's status after WeChat reports success. With no PayModel it
     * does nothing, not even showing the loading dialog.
     */
    private void checkPayStatus() {
        if (payModel != null) {
            loadingDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", payModel.getOrderId());
            NetClient.postResult(ApiUrls.WX_PAY_QUERY_URL, params, new PayStatusCallback(this));
        }
    }

    /**
     * Queries the status for the bank-card flow once onActivityResult has seen a success carrying
     * result data.
     */
    private void confirmPayment() {
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", "" + payModel.getOrderId());
        NetClient.postResult(ApiUrls.UNION_PAY_QUERY_URL, params, new PayStatusLoggingCallback(this));
    }

    @OnClick(R.id.btn_back)
    void back() {
        new ConfirmDialog(this)
                .setMessage("是否离开当前页面？")
                .setOnConfirmListener(new PayToOrderListIndexClickListener(this))
                .setConfirmText("确认离开")
                .setCancelText("继续支付")
                .show();
    }

    /**
     * Package-visible and final, so classes in this package can call it but a subclass cannot
     * replace it. It sends the logged-in user's uid with the order id to the points payment URL,
     * so a login user must exist.
     */
    final void payByCoin() {
        loadingDialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        params.put("order_id", payModel.getOrderId());
        NetClient.postResult(ApiUrls.ORDER_PAY_POINTS_URL, params, new PayBranchCallback(this));
    }

    @OnClick(R.id.btn_payprice)
    void payCoinOnClick() {
        // Asks the user to confirm spending the order's coin amount; nothing is sent until the
        // confirm listener runs.
        new ConfirmDialog(this)
                .setMessage("是否确认支付" + payModel.getCoin() + "松鼠币")
                .setOnConfirmListener(new PayRetryClickListener(this))
                .show();
    }

    /**
     * NEW_TASK with CLEAR_TASK removes every activity in the task, this one included, so back from
     * the success screen cannot return to checkout. The order id travels under the success
     * screen's own extra key.
     */
    final void goToPaySuccess() {
        Intent intent = new Intent();
        intent.putExtra(PaySuccessActivity.EXTRA_ORDER_ID, payModel.getOrderId()); // 订单ID
        intent.setClass(this, PaySuccessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        com.umeng.a.g.c(PayActivity.this, "PaySuccess");
        startActivity(intent);
    }

    // 启动微信支付
    @OnClick(R.id.selectpayway_weixin)
    void weixinPay() {
        // Without WeChat installed, a toast is shown and no order request is sent.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(getApplicationContext(), "尚未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            loadingDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", payModel.getOrderId());
            NetClient.postResult(ApiUrls.WX_PAY_URL, params, new PayWeixinCallback(this));
        }
    }

    // 发起支付宝请求
    @OnClick(R.id.selectpayway_zhifubao)
    void alipay() {
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", payModel.getOrderId());
        // Unlike postResult, this call is given AlipayModel.class as the reply type;
        // startAlipayPayment takes a model of that type.
        NetClient.postObject(ApiUrls.ALIPAY_URL, params, AlipayModel.class, new PayAlipayCallback(this));
    }

    // 发起银联支付
    @OnClick(R.id.selectpayway_bankcard)
    void unionpay() {
        // TextUtils.isEmpty covers both null and empty, so either case shows a toast and sends
        // nothing.
        if (!TextUtils.isEmpty(payModel.getOrderId())) {
            loadingDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", payModel.getOrderId());
            NetClient.postObject(ApiUrls.UNION_PAY_URL, params, UnionPayOrder.class, new PayUnionpayCallback(this));
        } else {
            ToastUtil2.show(getApplicationContext(), (CharSequence) "订单号为空!");
        }
    }

    // 开启支付宝支付
    void startAlipayPayment(AlipayModel alipayModel) {
        // The amount is passed as text built from the money value, together with the express name
        // and a fixed fee label. PayResultCallback2 receives the outcome.
        PayCallbacks payCallbacks = new PayCallbacks(this, payModel.getExpressName(), "快递费", payModel.getRmbMonney() + "", alipayModel);
        payCallbacks.setCallback(new PayResultCallback2(this));
        payCallbacks.pay();
    }

    /**
     * Text of the most recent result toast; it keeps its value from one result to the next.
     */
    String payMessage = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent shows no toast at all.
        if (data != null) {
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    // Only when result_data parses as JSON holding both sign and data does the
                    // method query the status and return without a toast.
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                        payMessage = "支付成功！";
                        confirmPayment();
                        return;
                    } catch (JSONException e) {
                    }
                } else {
                    payMessage = "支付成功！";
                }
            } else if (str.equalsIgnoreCase("fail")) {
                payMessage = "支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                payMessage = "用户取消了支付";
            }
            ToastUtil2.show((Context) PayActivity.this, (CharSequence) payMessage);
        }
    }

    /**
     * Handles WeChat SDK responses delivered as events. errCode 0 leads to a server status query,
     * any other code to a failure toast, and responses of other types are ignored.
     */
    public void onEventMainThread(BaseResp resp) {
        LogUtil.debug("tag", "onPayFinish, errCode = " + resp.errCode);
        // 5: 微信支付结果
        if (resp.getType() == 5) {
            if (resp.errCode != 0) {
                ToastUtil.show(getApplicationContext(), "支付失败");
            } else {
                checkPayStatus();
            }
        }
    }

}
