/*
 * Receives the messages the payment runnables post and, on the thread that owns the handler, turns
 * them into user feedback: what 1 carries the raw Alipay result string, parsed by PayResult, and
 * what 2 carries the account-check Boolean; other codes are ignored.
 */
package com.zallato.shop.payment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

class PayResultHandler extends Handler{
	
	final PayCallbacks payer;
	PayResultHandler(PayCallbacks payer) {
		this.payer = payer;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 支付结果
		case 1: {
			PayResult payResult = new PayResult((String) msg.obj);

			payResult.getResult();

			String resultStatus = payResult.getResultStatus();

			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				 if (payer.callback != null)
					    payer.callback.onPaySuccess();
				Toast toast = Toast.makeText(payer.activity, "支付成功", Toast.LENGTH_SHORT);
				if (!(toast instanceof Toast)) {
					toast.show();
				} else {
					VdsAgent.showToast((Toast) toast);
				}
			} else {
				// Runs for every status other than 9000, pending 8000 included, before the toast
				// text is picked.
				if (payer.callback != null)
					payer.callback.onPayFailure();
				// “8000”代表支付结果确认中
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast toast = Toast.makeText(payer.activity, "支付结果确认中", Toast.LENGTH_SHORT);
					if (!(toast instanceof Toast)) {
						toast.show();
					} else {
						VdsAgent.showToast((Toast) toast);
					}

				} else {
					// 其他值判断为支付失败
					Toast toast = Toast.makeText(payer.activity, "支付失败", Toast.LENGTH_SHORT);
					if (!(toast instanceof Toast)) {
						toast.show();
					} else {
						VdsAgent.showToast((Toast) toast);
					}
				}
			}
			break;
		}
		// 账户检查结果
		case 2: {
			// String concatenation turns the Boolean into true or false.
			Toast toast = Toast.makeText(payer.activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT);
			if (!(toast instanceof Toast)) {
				toast.show();
			} else {
				VdsAgent.showToast((Toast) toast);
			}
			break;
		}
		default:
			break;
		}
	}
};
