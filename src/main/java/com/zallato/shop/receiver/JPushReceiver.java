/*
 * Receives JPush broadcasts and turns custom messages into local notifications or an in-app
 * dialog. onReceive logs each intent's extras, then for a custom message wraps the message text in
 * an ApiResponse and passes it to routePushMessage. routePushMessage parses the response data as a
 * PushModel and picks a target by jump_type. Most targets go through NotificationHelper with a
 * Bundle of extras for the activity it opens, and the remote-login case also logs the user out.
 * Registration, notification, rich-push and connection intents are only logged.
 */
package com.zallato.shop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.CheckinWebviewActivity;
import com.zallato.shop.controller.activity.CommonWebActivity;
import com.zallato.shop.controller.activity.IntegralDetailActivity;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.controller.activity.MainActivity;
import com.zallato.shop.controller.activity.OrderLogisticsActivity;
import com.zallato.shop.controller.activity.OutLoginDialogActivity;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.model.PushModel;
import com.zallato.shop.util.GsonUtils;
import com.zallato.shop.util.LogUtil;
import com.zallato.shop.util.NotificationHelper;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = JPushReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Extras are logged before the action is checked, so every branch, unhandled actions
        // included, logs them.
        LogUtil.debug(TAG, "onReceive - " + intent.getAction() + ", extras: " + buildExtrasLog(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            LogUtil.debug(TAG, "接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtil.debug(TAG, "接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // Only this action leads to app behaviour; the other branches just log.
            routePushMessage(context,bundle, new ApiResponse(bundle.getString(JPushInterface.EXTRA_MESSAGE)));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtil.debug(TAG, "接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            LogUtil.debug(TAG, "接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtil.debug(TAG, "用户点击打开了通知");
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            LogUtil.debug(TAG, "用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Connection state arrives as a boolean extra, with false used when it is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            LogUtil.warn(TAG, intent.getAction() + " connected state change to " + connected);
        } else {
            LogUtil.debug(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void routePushMessage(Context context,Bundle bundle, ApiResponse response) {
        // jump_type picks the target: 1 opens the check-in page, 2 a web page, 3 order logistics,
        // 4 login from another device, 5 points detail, and any other value the main screen.
        PushModel pushModel = GsonUtils.fromJsonSafe(response.getData(), PushModel.class);

        //返回应用的数据
        switch (pushModel.getJump_type()) {
            case 1:
                NotificationHelper.getInstance().showNotification(context, CheckinWebviewActivity.class,
                        R.drawable.app_icon, pushModel.getMsg_title(), pushModel.getMsg_text());
                break;
            case 2:
                openWebPage(context, pushModel);
                break;
            case 3:
                openOrderLogistics(context, pushModel);
                break;
            case 4: //异地登陆
                handleOutLogin(context, bundle, pushModel);
                break;
            case 5: //积分
                NotificationHelper.getInstance().showNotification(context, IntegralDetailActivity.class,
                        R.drawable.app_icon, pushModel.getMsg_title(), pushModel.getMsg_text());
                break;

            default:
                openMainPage(context, pushModel);
                break;

        }
    }

    private void handleOutLogin(Context context, Bundle bundle, PushModel pushModel) {
        //登陆状态才显示dialog，退出时不再显示dialog
        if (MyApplication.isLogin()) {
            Intent intent = new Intent(context, OutLoginDialogActivity.class);
            intent.putExtra("extra_title", pushModel.getMsg_title());
            intent.putExtra("extra_text_context", pushModel.getMsg_text());
            // Required because the context belongs to a receiver, not an Activity, and starting an
            // activity from such a context needs a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            //no login
            //返回栈顶activity
            Bundle backLogin = new Bundle();
            backLogin.putBoolean("extra_back_deskactvity", true);
            NotificationHelper.getInstance().showNotificationWithExtras(context, LoginActivity.class,
                    R.drawable.app_icon, pushModel.getMsg_title(), pushModel.getMsg_text(), backLogin);
        }

        // Runs in both branches, so a remote-login push always ends the local session.
        MyApplication.getInstance().logout();

    }

    //打开物流
    private void openOrderLogistics(Context context, PushModel pushModel) {
        Bundle logisticsBundle = new Bundle();
        // The image url is passed under the key "img_name", alongside the order id.
        logisticsBundle.putString("extra_order_id", pushModel.getOrder_id());
        logisticsBundle.putString("img_name", pushModel.getImg_url());
        NotificationHelper.getInstance().showNotificationWithExtras(context, OrderLogisticsActivity.class,
                R.drawable.app_icon, pushModel.getMsg_title(), pushModel.getMsg_text(), logisticsBundle);
    }

    //打开普通网页
    private void openWebPage(Context context, PushModel pushModel) {
        Bundle webBundle = new Bundle();
        // The message title is also passed under "bname" next to the page url.
        webBundle.putString("url", pushModel.getJump_url());
        webBundle.putString("bname", pushModel.getMsg_title());
        NotificationHelper.getInstance().showNotificationWithExtras(context, CommonWebActivity.class,
                R.drawable.app_icon, pushModel.getMsg_title(), pushModel.getMsg_text(), webBundle);
    }

    //打开应用
    private void openMainPage(Context context, PushModel pushModel) {
        NotificationHelper.getInstance().showNotification(context, MainActivity.class, R.drawable.app_icon, pushModel.getMsg_title(), pushModel.getMsg_text());
    }

    // 打印所有的 intent extra 数据
    private static String buildExtrasLog(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Bundle.getString returns null for non-String values, so int and boolean extras are
            // read with their typed getters to log their real values.
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                LogUtil.error(TAG, "json为消息 : " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else {
                // Any other key is read as a String, so a value of another type shows as null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        // Each entry starts with a newline, so the result is empty when the Bundle has no keys or
        // holds only the extra JSON.
        return sb.toString();
    }

}
