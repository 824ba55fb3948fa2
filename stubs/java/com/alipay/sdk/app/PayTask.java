/*
 * Stand-in for the Alipay SDK's PayTask, written from the app's calls; not the vendor's code.
 * Alipay is a billing service that is not rebuilt: nothing is paid. pay answers a cancelled
 * payment in Alipay's result format (resultStatus={6001};memo={...};result={}) unless a test,
 * through its own call, sets another answer with setPayResult. checkAccountIfExist answers false.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** The answer for a payment the user cancelled. */
    public static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";

    private static volatile String payResult = CANCELLED;

    public PayTask(Activity activity) {
    }

    /** Pays for {@code orderInfo}; answers the result string (cancelled unless a test set one). */
    public String pay(String orderInfo) {
        // orderInfo is ignored and no payment runs, unlike Alipay's PayTask.
        return payResult;
    }

    public boolean checkAccountIfExist() {
        return false;
    }

    public String getVersion() {
        return "stand-in";
    }

    /** For tests: the result string pay answers; null restores the cancelled answer. */
    public static void setPayResult(String result) {
        payResult = result == null ? CANCELLED : result;
    }
}
