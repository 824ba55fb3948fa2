/*
 * Wraps each string reply in an ApiResponse and, for a successful one, parses its data with Gson
 * into a list of the given element type; each outcome is posted to NetClient.mainHandler as a task
 * calling the ListCallback. Unsuccessful replies reach onListError unchanged, and a null list is
 * rewritten as CODE_DATA_ERROR with a localized message. Request errors are converted by
 * NetClient.toResult and posted in a FailureDeliveryTask.
 */
package com.zallato.shop.net2;

import com.zallato.shop.R;
import com.zallato.shop.util.GsonUtils;

import java.util.List;

/**
 * 列表解析回调
 */
final class ListResultHandler implements HttpClient.StringResultListener {

    final NetClient.ListCallback callback;
    final Class type;

    ListResultHandler(NetClient.ListCallback callback, Class type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onSuccess(String result) {
        ApiResponse response = new ApiResponse(result);
        if (!response.isSuccess()) {
            NetClient.mainHandler.post(new ListMessageTask(this, response));
        } else {
            List list = GsonUtils.fromJsonList(response.getData(), type);
            if (list != null) {
                NetClient.mainHandler.post(new ListOkTask(this, list, response));
            } else {
                response.setResult(ApiResponse.CODE_DATA_ERROR);
                response.setTag(NetClient.appContext.getString(R.string.json_parse_error));
                NetClient.mainHandler.post(new ListDataTask(this, response));
            }
        }
    }

    @Override
    public void onError(HttpClient.RequestError error) {
        ApiResponse response = NetClient.toResult(error);
        NetClient.mainHandler.post(new FailureDeliveryTask(this, response));
    }
}
