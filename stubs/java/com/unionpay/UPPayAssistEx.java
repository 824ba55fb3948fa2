/*
 * Stand-in for the UnionPay SDK's UPPayAssistEx, written from the app's calls; not the vendor's
 * code. UnionPay is a billing service that is not rebuilt, and its payment plug-in is not
 * installed: installUPPayPlugin installs nothing, and startPay only records the call (trade
 * number and mode) and returns, so nothing is paid and no result reaches the activity by
 * itself.
 *
 * UnionPay hands its answer to the activity's onActivityResult in an Intent whose extra
 * "pay_result" is "success", "fail" or "cancel" (with "result_data" on some successes); the app
 * reads those keys. resultIntent() builds that Intent with the answer: "cancel" unless a test,
 * through its own call, set another with setPayResult; a test delivers it to the activity itself.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class UPPayAssistEx {

    private static String payResult = "cancel";
    private static String resultData;
    private static String lastTn;
    private static String lastMode;

    private UPPayAssistEx() {
    }

    /** Starts a payment of trade number {@code tn}; only recorded, the plug-in is not installed. */
    public static synchronized void startPay(Activity activity, String spId, String sysProvider,
            String tn, String mode) {
        lastTn = tn;
        lastMode = mode;
    }

    /** Nothing is installed. */
    public static void installUPPayPlugin(Context context) {
    }

    /** For tests: the trade number of the last startPay, or null. */
    public static synchronized String getLastTn() {
        return lastTn;
    }

    /** For tests: the mode of the last startPay, or null. */
    public static synchronized String getLastMode() {
        return lastMode;
    }

    /**
     * For tests: the answer ("success", "fail" or "cancel") and the "result_data" JSON to go with
     * it (null for none). setPayResult(null, null) restores "cancel".
     */
    public static synchronized void setPayResult(String result, String data) {
        payResult = result == null ? "cancel" : result;
        resultData = data;
    }

    /** For tests: the Intent UnionPay would hand to onActivityResult with the current answer. */
    public static synchronized Intent resultIntent() {
        Intent intent = new Intent();
        intent.putExtra("pay_result", payResult);
        if (resultData != null) {
            intent.putExtra("result_data", resultData);
        }
        return intent;
    }

    /** For tests: forget the recorded call and restore the "cancel" answer. */
    public static synchronized void reset() {
        payResult = "cancel";
        resultData = null;
        lastTn = null;
        lastMode = null;
    }
}
