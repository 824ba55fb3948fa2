/*
 * Drives an Alipay payment: buildOrderInfo lays out the order fields from the AlipayModel and the
 * given subject, body and fee, sign has RsaSigner sign that exact string, and pay appends the
 * signature and sign type before handing the result to AlipayPayRunnable on a new thread. Results
 * come back through handler, a PayResultHandler that toasts the outcome and calls the optional
 * PayCallback. That handler uses Handler's no-argument constructor, so the object must be created
 * on a thread with a Looper, such as the main thread.
 */
package com.zallato.shop.payment;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.model.AlipayModel;
import com.zallato.shop.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class PayCallbacks {
	public static final int PAY_REQUEST_CODE = 1063;
	public static final int CHECK_ACCOUNT_REQUEST_CODE = 1064;
	
    /**
     * Match the literal what values 1 and 2 used by the runnables and by PayResultHandler's
     * switch; those classes do not read these constants.
     */
    private static final int PAY_RESULT_WHAT = 1;
    private static final int CHECK_ACCOUNT_RESULT_WHAT = 2;
    
    Activity activity;
    String subject;
    String body;
    String totalFee;
    PayCallback callback;
    
    Handler handler = new PayResultHandler(this);
    
    private AlipayModel payModel;
    
    /**
     * payModel must be non-null before pay, buildOrderInfo or sign is called, since each
     * dereferences it.
     */
    public PayCallbacks(Activity activity, String subject, String body,
    				String totalFee, AlipayModel payModel) {
    	this.activity = activity;
    	this.subject = subject;
    	this.body = body;
    	this.totalFee = totalFee;
    	this.payModel = payModel;
    }
    
    /**
     * Returns this for chaining; with a null callback results are shown only as toasts.
     */
    public PayCallbacks setCallback(PayCallback callback) {
    	this.callback = callback;
    	return this;
    }

    
    /**
     * call alipay sdk pay.
     */
    public void pay() {

        // 订单
        String orderInfo = buildOrderInfo(this.subject, this.body, this.totalFee);
        LogUtil.error("orderInfo", orderInfo);

        // 对订单做RSA 签名
        String sign = sign(orderInfo);
        // Only the signature is URL-encoded; the quoted order values stay as built. If RsaSigner
        // failed and returned null, encode throws NullPointerException, which this catch does not
        // cover.
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

        Runnable payRunnable = new AlipayPayRunnable(this, payInfo);

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    


	/**
     * check whether the device has authentication alipay account.
     *
     * @param v
     */
    public void checkAccount(View v) {
        Runnable checkRunnable = new AccountCheckRunnable(this);

        Thread checkThread = new Thread(checkRunnable);
        checkThread.start();
    }

    /**
     * just get version of alipay sdk.
     *
     */
    public void showSdkVersion() {
        // Runs the SDK call on the calling thread.
        PayTask payTask = new PayTask(activity);
        String version = payTask.getVersion();
        Toast toast = Toast.makeText(activity, version, Toast.LENGTH_SHORT);
        // Toast.makeText returns a Toast, so this test is false and the toast is shown through
        // VdsAgent.showToast.
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast((Toast) toast);
        }
    }

    /**
     * create the order info. 创建订单信息
     *
     * @param subject  商品标题
     * @param body     商品描述
     * @param totalFee 商品价格
     */
    public String buildOrderInfo(String subject, String body, String totalFee) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + payModel.getPartner() + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + payModel.getSeller_id() + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + payModel.getOut_trade_no() + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + totalFee + "\"";
        
        // 服务器异步通知页面路径  
        orderInfo += "&notify_url=" + "\"" + payModel.getNotify_url() + "\"";
        
     // 服务接口名称
        orderInfo += "&service=\"" + payModel.getService() + "\"";

        // 支付类型
        orderInfo += "&payment_type=\"" + payModel.getPayment_type() + "\"";

        // 参数编码
        orderInfo += "&_input_charset=\"" + payModel.get_input_charset() + "\"";
        
        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"" + payModel.getIt_b_pay() + "\"";
        
        // 支付完成后支付宝页面返回的调用路径
        orderInfo += "&return_url=\"" + payModel.getReturn_url() + "\"";

        
        // Values are wrapped in double quotes, joined with '&' in a fixed order and not
        // URL-encoded; this exact text is what gets signed, so changing order or quoting changes
        // the signature. The trade number comes from payModel, not from generateOutTradeNo.
        return orderInfo;
    }
    
    /**
     * Formats the current time as MMddHHmmss, ten characters, appends a random int that may carry
     * a '-' sign, and keeps the first 15 characters, so a random part of -123456789 contributes
     * only -1234. If the random part has under five characters, such as 42, the string is shorter
     * than 15 and substring throws StringIndexOutOfBoundsException.
     */
    public String generateOutTradeNo() {
    	String orderIdStr = new SimpleDateFormat("MMddHHmmss",
    								Locale.getDefault()).format(new Date()) + new Random().nextInt();
    	return orderIdStr.substring(0, 15);
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    public String sign(String content) {
        return RsaSigner.sign(content, payModel.getRsa_private());
    }

    /**
     * get the sign type we use. 获取签名方式
     *
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }
    
    /**
     * onPaySuccess fires only for result status 9000; every other status, the pending 8000
     * included, calls onPayFailure.
     */
    public static interface PayCallback {
   	 public void onPaySuccess();
   	 public void onPayFailure();
   }
    
}
