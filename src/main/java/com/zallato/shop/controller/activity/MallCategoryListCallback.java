/*
 * Loads the category tree into the mall category screen. On success, the data field's JSON array
 * is parsed as Category objects, appended to the activity's list and shown through its adapter.
 * The response then goes to the toast helper in every case, with MallCategoryListErrorCallback
 * handling the outcome.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.model.Category;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;
import com.zallato.shop.util.GsonUtils;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

class MallCategoryListCallback implements NetClient.ResultCallback {
    final MallCategoryActivity activity;

    MallCategoryListCallback(MallCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResponse response) {
        if (response.isSuccess()) {
            // Gson needs the full List<Category> type to build Category objects; a raw List class
            // would not carry the element type.
            ParameterizedType type = GsonUtils.newParameterizedType(List.class, Category.class);
            ArrayList<Category> categories = GsonUtils.fromJsonWithType(response.getData(),
                    type);
            // Rows are appended to whatever the activity's list already holds.
            activity.categories.addAll(categories);
            activity.loadingDialog.dismiss();
            activity.adapter.notifyDataSetChanged();
            activity.lvCategory.setAdapter(activity.adapter);
        }
        ToastHelper.showMessageWithCallbacks(response,
                new MallCategoryListErrorCallback(this, response));
    }
}
