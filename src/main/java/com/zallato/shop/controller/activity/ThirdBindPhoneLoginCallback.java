/*
 * Handles the reply to binding a phone for a third-party user. A reply whose data type is 0 signs
 * in the returned user. Any other type sends the user to MergeAccountActivity with the accounts
 * listed in the reply and then closes this screen.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.MyApplication;
import com.zallato.shop.model.User;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;
import com.zallato.shop.util.LogUtil;
import com.zallato.shop.util.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class ThirdBindPhoneLoginCallback implements NetClient.ObjectCallback<User> {
    final ThirdBindPhoneActivity activity;

    ThirdBindPhoneLoginCallback(ThirdBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onObject(User obj, ApiResponse response) {
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        Toast toast = Toast.makeText(this.activity.getApplicationContext(), "验证码通过", 0);
        if (toast instanceof Toast) {
            VdsAgent.showToast((Toast) toast);
        } else {
            toast.show();
        }
        try {
            // The response data is parsed again as JSON for each field read in this method.
            int type = NumberUtils.parseIntSafe(new JSONObject(response.getData()).getString("type"));
            if (type == 0) {
                MyApplication.getInstance().setLoginUser(obj);
                return;
            }
            // Each array entry copies three keys, third_user_type, third_user_name and
            // third_user_head, into its own map.
            List<Map<String, String>> thirdList = new ArrayList();
            JSONArray array = new JSONObject(response.getData()).getJSONArray("thirdList");
            for (int i = 0; i < array.length(); i++) {
                Map<String, String> thirdItem = new HashMap();
                thirdItem.put("third_user_type", array.getJSONObject(i).getString("third_user_type"));
                thirdItem.put("third_user_name", array.getJSONObject(i).getString("third_user_name"));
                thirdItem.put("third_user_head", array.getJSONObject(i).getString("third_user_head"));
                thirdList.add(thirdItem);
            }
            Intent intent = new Intent(this.activity, MergeAccountActivity.class);
            // ArrayList and HashMap are both Serializable, so the list can travel as an intent
            // extra.
            intent.putExtra("thirdBindList", (Serializable) thirdList);
            intent.putExtra("phone", new JSONObject(response.getData()).getString("phone"));
            // thirdID is the uid of the activity's third-party user, while uid comes from the
            // reply.
            intent.putExtra("thirdID", this.activity.thirdUser.getUid());
            intent.putExtra("uid", new JSONObject(response.getData()).getString("uid"));
            this.activity.startActivity(intent);
            this.activity.finish();
        } catch (Exception err) {
            LogUtil.error("err", err.toString());
        }
    }

    /**
     * Closes the progress dialog, then shows the server's message from the response.
     */
    @Override
    public void onObjectError(ApiResponse response) {
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        ToastHelper.showMessage(response);
    }
}
