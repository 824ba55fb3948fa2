/*
 * Wraps each string reply in an ApiResponse, and for a successful one parses its data with Gson
 * into the requested type; each outcome is posted to NetClient.mainHandler as a task that calls
 * the ObjectCallback. Unsuccessful replies reach onObjectError unchanged, a null parse result is
 * rewritten as CODE_DATA_ERROR with a localized message, and request errors are converted by
 * NetClient.toResult.
 */
package com.zallato.shop.net2;

import com.zallato.shop.R;
import com.zallato.shop.util.GsonUtils;

/**
 * 对象解析回调
 */
final class JsonResultHandler implements HttpClient.StringResultListener {

    final NetClient.ObjectCallback callback;
    final Class type;

    JsonResultHandler(NetClient.ObjectCallback callback, Class type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onSuccess(String result) {
        ApiResponse response = new ApiResponse(result);
        if (!response.isSuccess()) {
            NetClient.mainHandler.post(new ApiMessageTask(this, response));
        } else {
            Object object = GsonUtils.fromJsonSafe(response.getData(), type);
            if (object != null) {
                NetClient.mainHandler.post(new ObjectResultTask(this, object, response));
            } else {
                response.setResult(ApiResponse.CODE_DATA_ERROR);
                response.setTag(NetClient.appContext.getString(R.string.json_parse_error));
                NetClient.mainHandler.post(new ApiDataTask(this, response));
            }
        }
    }

    @Override
    public void onError(HttpClient.RequestError error) {
        ApiResponse response = NetClient.toResult(error);
        NetClient.mainHandler.post(new ApiNetworkTask(this, response));
    }
}
