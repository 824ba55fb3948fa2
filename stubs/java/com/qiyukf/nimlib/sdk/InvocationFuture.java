/*
 * Stand-in for the future returned by the qiyukf SDK's service calls (login, send notification).
 * Written from the app's call sites; NOT the vendor's code.
 */
package com.qiyukf.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * The outcome of a request is fixed when the future is made. setCallback answers the callback
 * later on the main looper (never inside setCallback itself), once per setCallback call.
 */
public final class InvocationFuture<T> {
    private final int code;
    private final T result;
    private final Throwable exception;

    InvocationFuture(int code, T result, Throwable exception) {
        this.code = code;
        this.result = result;
        this.exception = exception;
    }

    public void setCallback(final RequestCallbackWrapper<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(code, result, exception);
            }
        });
    }
}
