/*
 * Performs one HTTP GET on whatever thread runs it and reports the body or the exception to the
 * callback on that same thread. The process-wide HTTPS socket factory and hostname verifier are
 * captured first and put back in finally, so they end up as they were before the request.
 */
package com.zallato.shop.wxapi;

import io.bugtags.agent.instrumentation.HttpInstrumentation;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

final class HttpGetTask implements Runnable {

	final String url;
	
	final WXEntryActivity.RequestCallback callback;
	
	HttpGetTask(String url, WXEntryActivity.RequestCallback callback) {
		this.url = url;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		HttpURLConnection httpConn = null;
		SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
		HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
		try {
			URL request = new URL(url);
			httpConn = (HttpURLConnection) HttpInstrumentation.openConnection(request.openConnection());
			httpConn.setRequestMethod("GET");
			httpConn.setConnectTimeout(8 * 1000);
			httpConn.setReadTimeout(8 * 1000);
			httpConn.setDoInput(true);
			httpConn.setDoOutput(true);
			InputStream is = httpConn.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// Lines are joined without separators, so a body of a, newline, b arrives as ab.
			while((line = br.readLine()) != null) {
				sb.append(line);
			}
			if (callback != null) {
				callback.onSuccess(sb.toString());
			}
		} catch (Exception e) {
			if (callback != null) {
				callback.onFailure(e);
			}
		} finally {
			if (httpConn != null) {
				httpConn.disconnect();
			}
			HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
			HttpsURLConnection.setDefaultHostnameVerifier(defaultVerifier);
		}
	}
	
}
