/*
 * Bridges an OkHttp call to a StringResultListener: a 200 response is read fully into a String for
 * onSuccess, then logged, and its cookies are saved. Failures become RequestError values.
 * Cancelled calls are logged with their form parameters when present and reported as RqeustCancel,
 * while other IO failures are logged with their stack trace and reported as HOSTEXCEPTION for an
 * unknown host or as Exception otherwise.
 */
package com.zallato.shop.net2;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.HashMap;

import com.zallato.shop.util.LogUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class StringRequestCallback implements Callback {
    final HttpClient owner;
    final HashMap params;
    final HttpClient.StringResultListener callback;

    StringRequestCallback(HttpClient owner, HashMap params, HttpClient.StringResultListener callback) {
        this.owner = owner;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (call.isCanceled()) {
            if (params != null) {
                LogUtil.debug(HttpClient.TAG, "请求已取消 url =" + call.request().url() + "?" + owner.encodeForm(params));
            } else {
                LogUtil.debug(HttpClient.TAG, "请求已取消 url =" + call.request().url());
            }
            callback.onError(HttpClient.RequestError.RqeustCancel);
        } else {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            LogUtil.error(HttpClient.TAG, sw.toString());
            // An unknown host gets its own code here, a case the stream callback does not
            // separate.
            if (e instanceof UnknownHostException) {
                callback.onError(HttpClient.RequestError.HOSTEXCEPTION);
            } else {
                callback.onError(HttpClient.RequestError.Exception);
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Any other code, including 201 or 204, is reported as UrlError without reading the body.
        if (response.code() != HttpURLConnection.HTTP_OK) {
            callback.onError(HttpClient.RequestError.UrlError);
        } else {
            // string() reads the whole body into memory and closes it.
            String result = response.body().string();
            callback.onSuccess(result);
            LogUtil.error(HttpClient.TAG, result);
            // Runs after onSuccess returns, so work started inside onSuccess still sees the old
            // cookies.
            owner.saveCookies(call, response);
        }
    }
}
