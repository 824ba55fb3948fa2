/*
 * Turns a raw string result from HttpClient into a paged model and reports the outcome to a
 * PageCallback by posting the Alt task types to NetClient.mainHandler. Data that parses goes to
 * onPage; a failed response, a parse failure and a request error all reach onPageError, and only
 * the ApiResponse tells them apart.
 */
package com.zallato.shop.net2;

import com.zallato.shop.R;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.util.GsonUtils;

/**
 * PACKAGE: com.zallato.shop.net2
 */
final class PageJsonHandlerAlt implements HttpClient.StringResultListener {
    final NetClient.PageCallback callback;
    final Class clazz;

    PageJsonHandlerAlt(NetClient.PageCallback callback, Class clazz) {
        this.callback = callback;
        this.clazz = clazz;
    }

    @Override
    public void onSuccess(String rp) {
        ApiResponse response = new ApiResponse(rp);
        if (response.isSuccess()) {
            PageModel model = GsonUtils.fromJsonPage(response.getData(), clazz);
            if (model != null) {
                NetClient.mainHandler.post(new PageSuccessTaskAlt(this, model, response));
            } else {
                // A null model counts as a parse failure: the result is set to 2 and the tag to
                // the json_parse_error text.
                response.setResult(2);
                response.setTag(NetClient.appContext.getString(R.string.json_parse_error));
                NetClient.mainHandler.post(new PageParseErrorTaskAlt(this, response));
            }
        } else {
            NetClient.mainHandler.post(new PageErrorTaskAlt(this, response));
        }
      }
    @Override
    public void onError(HttpClient.RequestError error) {
        ApiResponse response = NetClient.errorResult(error);
        NetClient.mainHandler.post(new PageRequestErrorTaskAlt(this, response));
    }
}
