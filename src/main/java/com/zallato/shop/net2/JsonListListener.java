/*
 * Handles a raw HTTP string for a NetClient.ListCallback and posts one task per call to
 * NetClient.mainHandler. ListSuccessTask carries the parsed list, and UnsuccessfulListTask is used
 * when the response reports failure. ArticleSuccessTask handles a parse failure and
 * ArticleFailureTask a request error.
 */
package com.zallato.shop.net2;

import com.zallato.shop.R;

import java.util.List;

final class JsonListListener implements HttpClient.StringResultListener {
    final NetClient.ListCallback delegate;
    final Class beanClass;

    JsonListListener(NetClient.ListCallback delegate, Class beanClass) {
        this.delegate = delegate;
        this.beanClass = beanClass;
    }

    @Override
    public void onSuccess(String resp) {
        com.zallato.shop.net2.ApiResponse result = new com.zallato.shop.net2.ApiResponse(resp);
        if (!result.isSuccess()) {
            NetClient.mainHandler.post(new UnsuccessfulListTask(this, result));
        } else {
            List list = com.zallato.shop.util.GsonUtils.fromJsonList(result.getData(), beanClass);
            // Only null counts as a parse failure; an empty list is passed on as success.
            if (list != null) {
                NetClient.mainHandler.post(new ListSuccessTask(this, list, result));
            } else {
                // Result 2 and the json_parse_error text are set before posting, as on the bean
                // path.
                result.setResult(2);
                result.setTag(NetClient.appContext.getString(R.string.json_parse_error));
                NetClient.mainHandler.post(new ArticleSuccessTask(this, result));
            }
        }
    }

    @Override
    public void onError(HttpClient.RequestError err) {
        com.zallato.shop.net2.ApiResponse result = NetClient.toResult(err);
        NetClient.mainHandler.post(new ArticleFailureTask(this, result));
    }
}
