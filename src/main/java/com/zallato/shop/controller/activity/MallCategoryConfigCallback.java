/*
 * Chooses how the mall category screen shows categories, based on a config response. A PARAM_VALUE
 * of exactly "true" switches to the web view and loads H5_URL. Any other value switches to the
 * native list and loads the category tree. A JSON error falls back to the native list, and a
 * failed response goes to the toast helper with MallCategoryErrorCallback.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

class MallCategoryConfigCallback implements NetClient.ResultCallback {
    final MallCategoryActivity activity;

    MallCategoryConfigCallback(MallCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse response) {
        if (response.isSuccess()) {
            try {
                JSONObject obj = new JSONObject(response.getData());
                // The check is a case-sensitive string match, so "True" or "1" selects the native
                // list.
                if (obj.getString("PARAM_VALUE").equals("true")) {
                    activity.lvCategory.setVisibility(View.GONE);
                    activity.wvCategory.setVisibility(View.VISIBLE);
                    activity.loadPage(obj.getString("H5_URL"));
                } else {
                    activity.lvCategory.setVisibility(View.VISIBLE);
                    activity.wvCategory.setVisibility(View.GONE);
                    activity.loadCategoryTree();
                }
            } catch (JSONException e) {
                activity.lvCategory.setVisibility(View.VISIBLE);
                activity.wvCategory.setVisibility(View.GONE);
                activity.loadCategoryTree();
                e.printStackTrace();
            }
        } else {
            ToastHelper.showMessageWithCallbacks(response, new MallCategoryErrorCallback(this, response));
        }
    }

}
