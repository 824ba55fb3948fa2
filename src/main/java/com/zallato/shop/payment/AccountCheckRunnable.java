/*
 * Runs on a worker thread started by PayCallbacks.checkAccount, asks the Alipay SDK whether an
 * authenticated account exists on the device, and posts that Boolean to the payer's handler with
 * what 2.
 */
package com.zallato.shop.payment;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AccountCheckRunnable implements Runnable {
	
	final PayCallbacks payer;
	AccountCheckRunnable(PayCallbacks payer) {
		this.payer = payer;
	}

	@Override
	public void run() {
        // 构造PayTask 对象
        PayTask payTask = new PayTask(payer.activity);
        // 调用查询接口，获取查询结果
        boolean isExist = payTask.checkAccountIfExist();

        Message msg = new Message();
        msg.what = 2;
        msg.obj = isExist;
        payer.handler.sendMessage(msg);
    }
}
