/*
 * Turns a raw HTTP string into one callback on a NetClient.ObjectCallback, posted through
 * NetClient.mainHandler. A good response gives onObject with the bean parsed into beanClass. A
 * failure reported by the server, a failed parse or a failed request gives onObjectError with an
 * ApiResponse.
 */
package com.zallato.shop.net2;

import com.zallato.shop.R;

final class JsonBeanListener implements HttpClient.StringResultListener {
    final NetClient.ObjectCallback delegate;
    final Class beanClass;

    JsonBeanListener(NetClient.ObjectCallback delegate, Class beanClass) {
        this.delegate = delegate;
        this.beanClass = beanClass;
    }

    @Override
    public void onSuccess(String resp) {
        com.zallato.shop.net2.ApiResponse result = new com.zallato.shop.net2.ApiResponse(resp);
        if (!result.isSuccess()) {
            NetClient.mainHandler.post(new UnsuccessfulDeliveryTask(this, result));
        } else {
            Object bean = com.zallato.shop.util.GsonUtils.fromJsonSafe(result.getData(), beanClass);
            // A null from fromJsonSafe counts as a parse failure: the result is set to 2 and
            // tagged with the json_parse_error string before ParseFailureTask delivers it.
            if (bean != null) {
                NetClient.mainHandler.post(new BeanSuccessTask(this, bean, result));
            } else {
                result.setResult(2);
                result.setTag(NetClient.appContext.getString(R.string.json_parse_error));
                NetClient.mainHandler.post(new ParseFailureTask(this, result));
            }
        }
    }

    @Override
    public void onError(HttpClient.RequestError err) {
        com.zallato.shop.net2.ApiResponse result = NetClient.toResult(err);
        NetClient.mainHandler.post(new NetworkFailureTask(this, result));
    }
}
