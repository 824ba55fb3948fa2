/*
 * Shows a short toast for an ApiResponse based on its result code: the server tag for CODE_MESSAGE
 * when it is not null, a fixed network message for CODE_NETWORK_ERROR, and a fixed data message
 * for CODE_DATA_ERROR. CODE_SUCCESS and any other code show nothing. showMessageWithCallbacks also
 * calls the matching ToastCallbacks method after its toast.
 */
package com.zallato.shop.net2;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.MyApplication;

/**
 * Toast帮助类
 */
public class ToastHelper {

    /**
     * onSuccess is called after a CODE_MESSAGE tag is shown, not for CODE_SUCCESS.
     */
    public interface ToastCallbacks {
        void onSuccess();       //消息

        void onNetworkError();  //网络错误

        void onDataError();     //数据错误
    }

    public static void showMessageWithCallbacks(ApiResponse response, ToastCallbacks callbacks) {

        // A CODE_MESSAGE response with a null tag shows nothing and skips onSuccess.
        if (response.getResult() == ApiResponse.CODE_MESSAGE && response.getTag() != null) {
            Toast toast = Toast.makeText(MyApplication.appContext, response.getTag(), Toast.LENGTH_SHORT);
            // Toast.makeText returns a non-null Toast, so this test is always false and the toast
            // goes through VdsAgent.showToast.
            if (!(toast instanceof Toast)) {
                toast.show();

            } else {
                VdsAgent.showToast(toast);

            }
            callbacks.onSuccess();
        }

        // These checks are separate ifs, but a single result value matches at most one of them, so
        // one toast and one callback at most.
        if (response.getResult() == ApiResponse.CODE_NETWORK_ERROR) {
            Toast toast = Toast.makeText(MyApplication.appContext, "当前网络不可用，请检查网络环境", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();

            } else {
                VdsAgent.showToast(toast);

            }
            callbacks.onNetworkError();
        }
        if (response.getResult() == ApiResponse.CODE_DATA_ERROR) {
            Toast toast = Toast.makeText(MyApplication.appContext, "数据出错", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();

            } else {
                VdsAgent.showToast(toast);

            }
            callbacks.onDataError();
        }
    }

    /**
     * Shows the same toasts as showMessageWithCallbacks without calling any callbacks.
     */
    public static void showMessage(ApiResponse response) {

        if (response.getResult() == ApiResponse.CODE_MESSAGE && response.getTag() != null) {
            Toast toast = Toast.makeText(MyApplication.appContext, response.getTag(), Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();

            } else {
                VdsAgent.showToast(toast);

            }
        }

        if (response.getResult() == ApiResponse.CODE_NETWORK_ERROR) {
            Toast toast = Toast.makeText(MyApplication.appContext, "当前网络不可用，请检查网络环境", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();

            } else {
                VdsAgent.showToast(toast);

            }
        }
        if (response.getResult() == ApiResponse.CODE_DATA_ERROR) {
            Toast toast = Toast.makeText(MyApplication.appContext, "数据出错", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();

            } else {
                VdsAgent.showToast(toast);

            }
        }
    }
}
