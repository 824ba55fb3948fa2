/*
 * Performs a GET on a background thread and reports to LoginActivity's handler. login() builds the
 * URL and starts the thread; run() reads the whole body into result, sends MSG_TIMEOUT on I/O
 * failure or MSG_FINISHED otherwise, then dispatches on action to handleResult. A Thread starts
 * only once, so each instance serves one request.
 */
package com.zallato.shop.net;

import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.util.LogUtil;

import io.bugtags.agent.instrumentation.HttpInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class UrlFetchThread extends Thread{
	String url = null;
	String result;
	public  static final int STATUS_NOT_FOUND = 404;
	public  static final int MSG_FINISHED = 100;
	public  static final int STATUS_OK = 200;
	/**
	 * Selects what run() does with the body; only MODE_LOGIN is dispatched.
	 */
	int action = 0;
	LoginActivity.LoginHandler handler;
	final static int MODE_LOGIN       = 1;

	public UrlFetchThread(LoginActivity.LoginHandler handler) {
		super();
		this.handler = handler;
	}
	
	
	// 这里要重写 run 函数
	public void run() {
		
		// 要访问的 url（不记录查询参数，其中含有密码）
		LogUtil.error("strURL", url == null ? null : url.split("\\?")[0]);
		HttpURLConnection conn = null;
		try {
			// 使用 URL 和 Connection 获取 Stream
			conn = (HttpURLConnection) HttpInstrumentation.openConnection(new URL(url).openConnection());

			InputStream is = new BufferedInputStream(conn.getInputStream());
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "UTF-8"), 8);
			// read the response
			StringBuilder response = new StringBuilder();
			response.append(reader.readLine() + "\n");
			String line;
			while ((line = reader.readLine()) != null) {
				response.append(line + "\n");
			}
			is.close();
			result = response.toString();
			LogUtil.error("result", result);
					
		} catch (MalformedURLException e1) {
			// A malformed URL is only printed; run continues, sends MSG_FINISHED and passes a null
			// result on.
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
			// 无应答：发送网络不可用消息，而不是请求完成
			handler.sendEmptyMessage(ToastHandler.MSG_TIMEOUT);
			// Returning here keeps MSG_FINISHED and handleResult from running after a failure.
			return;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}


		// Sent before the result is dispatched.
		handler.sendEmptyMessage(MSG_FINISHED);

		// 根据 action 分配
		switch (action) {
		case MODE_LOGIN:
			handleResult(result);
			break;
		}
	}
	
	// 调用此方法获取登录
	public void login(String name, String pwd) {
		action = MODE_LOGIN;
		// Both values are form-encoded, so "a b&c" becomes "a+b%26c"; a null value is concatenated
		// as the text "null".
		url = ApiUrls.BASE_URL + "user/plogin?phone="
				+ encodeParam(name) + "&password="
				+ encodeParam(pwd);
		// Calling login again on the same instance makes start() throw
		// IllegalThreadStateException.
		this.start(); // 必须！！！
	}

	private static String encodeParam(String value) {
		if (value == null) {
			return null;
		}
		try {
			// UTF-8 is always supported, so the checked exception is rewrapped rather than
			// declared.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public void handleResult(String mResult){
		
	}
	
	public void fetch(String mUrl, String basicAuth, int hcMode) {
		this.start();
	}

}
