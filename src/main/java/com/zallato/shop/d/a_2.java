/*
 * Sends a form POST through one shared OkHttp client and delivers the outcome on the main thread.
 * An answer is passed to success only when the HTTP status is successful and the body parses as a
 * Result; every other outcome goes to fail.
 */
package com.zallato.shop.d;

import android.os.Handler;
import android.os.Looper;

import com.zallato.shop.model.Result;
import com.zallato.shop.util.GsonUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a form and hands the answer, read as a model.Result, to the callback on the main thread.
 */
public class a_2 {

    public interface b_2 {
        void fail(IOException e);

        void success(Result result);
    }

    /**
     * One client shared by all calls, with 15-second connect and read timeouts.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Call a(String url, Map<String, Object> params, final b_2 callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Null values are left out of the form; all others are sent as their String.valueOf
            // text, so 5 becomes "5".
            if (entry.getValue() != null) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Call call = client.newCall(new Request.Builder().url(url).post(form.build()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.fail(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread, since reading it on the main
                // thread is not allowed.
                final String body = response.body().string();
                // A non-successful status skips parsing, and a null from parsing leads to fail
                // with the raw body in the message.
                final Result result = response.isSuccessful() ? GsonUtils.fromJsonSafe(body, Result.class) : null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            callback.fail(new IOException("bad answer: " + body));
                        } else {
                            callback.success(result);
                        }
                    }
                });
            }
        });
        // Returned so the caller can cancel the request.
        return call;
    }
}
