/*
 * Runs on a worker thread started by PayCallbacks.pay, hands the signed order string to the Alipay
 * SDK's blocking pay call, and posts the raw result string with what 1 to the payer's handler,
 * where PayResultHandler parses it.
 */
package com.zallato.shop.payment;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
	final PayCallbacks payer;
	final String orderInfo;
	
	AlipayPayRunnable(PayCallbacks payer, String orderInfo) {
		this.payer = payer;
		this.orderInfo = orderInfo;
	}
	
	@Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(payer.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payer.handler.sendMessage(msg);
    }
}
