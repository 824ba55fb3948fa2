/*
 * Checks a URL on a background thread by requesting it and reading the HTTP status. It then posts
 * the code, or -1 on an I/O failure, to the listener via HttpHelper.mainHandler. For the request
 * it swaps the process-wide HTTPS socket factory and hostname verifier for HttpClient's, and the
 * finally block restores the defaults captured when this thread was constructed.
 */
package com.zallato.shop.util;

import com.zallato.shop.net2.HttpClient;

import io.bugtags.agent.instrumentation.HttpInstrumentation;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

final class UrlCheckThread extends Thread {
	
	final String url;
	final HttpHelper.NetworkStatusListener callback;
	
	/**
	 * Captured by the constructing thread, before run changes the global defaults.
	 */
	SSLSocketFactory defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
	HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
	
	UrlCheckThread (String urlStr, HttpHelper.NetworkStatusListener cb) {
		super();
		url = urlStr;
		callback = cb;
	}
	
	@Override
	public void run() {
		try {
			if (HttpClient.getSslSocketFactory() != null) {
				HttpsURLConnection.setDefaultSSLSocketFactory(HttpClient.getSslSocketFactory());			
			}
			if (HttpClient.getHostnameVerifier() != null) {
				HttpsURLConnection.setDefaultHostnameVerifier(HttpClient.getHostnameVerifier());			
			}
			// A malformed URL raises MalformedURLException, which is an IOException, so it is
			// reported as -1.
			URL urlObject = new URL(url);

            HttpURLConnection conn = (HttpURLConnection)HttpInstrumentation.openConnection(urlObject.openConnection());
            // getResponseCode sends the request and waits for the response status.
            int code = conn.getResponseCode();
            LogUtil.error("checkH5", "code::" +conn.getResponseCode());
			HttpHelper.mainHandler.post(new CheckSuccessRunnable(this,code));
		} catch (IOException e) {
            LogUtil.error("checkH5", e.toString());
			HttpHelper.mainHandler.post(new CheckErrorRunnable(this));
			e.printStackTrace();
		} finally {
			HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory);
			HttpsURLConnection.setDefaultHostnameVerifier(defaultVerifier);
		}
	}

}
