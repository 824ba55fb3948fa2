/*
 * Handler bound to an Activity that maps Message.what codes to short toasts shown on the
 * application context. Timeout and error codes first dismiss the progress dialog if one is set.
 * The error toast takes its text from the shared params map, so the sender must store "tag" there
 * beforehand.
 */
package com.zallato.shop.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

import java.util.HashMap;

public class ToastHandler extends Handler {
	/**
	 * Only the "tag" entry is read, and it must be present and non-null for MSG_ERROR_TAG.
	 */
	public HashMap<String, Object> params = new HashMap<String, Object>();
	Activity mActivity;
	public static final int MSG_FAILURE_CODE = 666;
	public static final int MSG_RETRY = 101;
	public static final int MSG_NO_DATA = 404;
	public static final int MSG_PROGRESS_DONE = 100;
	public static final int MSG_TIMEOUT = 200;
	public static final int MSG_ERROR_TAG = 222;
	public static final int MSG_SUCCESS_TAG = 223;
	ProgressDialog progressDialog;
	public ToastHandler(Activity mActivity) {
		// The no-argument constructor binds to the creating thread's Looper, so messages are
		// handled on that thread.
		super();
		this.mActivity = mActivity;
	}

	public void handleMessage(Message msg) {
		
		// The checks are separate ifs on distinct codes, so at most one branch runs. Codes such as
		// MSG_RETRY or MSG_SUCCESS_TAG do nothing here.
		if(msg.what == MSG_NO_DATA){
			VdsAgent.showToast(Toast.makeText(mActivity.getApplicationContext(), "没有数据", Toast.LENGTH_SHORT));
		}
		
		if(msg.what==MSG_TIMEOUT){
			if(progressDialog!=null){
				progressDialog.dismiss();
			}
			VdsAgent.showToast(Toast.makeText(mActivity.getApplicationContext(),"网络超时", Toast.LENGTH_SHORT));
		}
		if(msg.what==MSG_ERROR_TAG){
			if(progressDialog!=null){
				progressDialog.dismiss();
			}
			VdsAgent.showToast(Toast.makeText(mActivity.getApplicationContext(), ((params.get("tag")).toString()), Toast.LENGTH_SHORT));
		}
	}
}
