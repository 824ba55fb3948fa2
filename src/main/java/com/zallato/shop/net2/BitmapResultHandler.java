/*
 * Decodes an image response stream into a Bitmap on the calling thread, then posts a
 * BitmapPostTask2 to NetClient.mainHandler to deliver it; request errors become an ApiResponse
 * posted in a BitmapFailTask.
 */
package com.zallato.shop.net2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import okhttp3.Response;

/**
 * 图像结果回调
 */
final class BitmapResultHandler implements HttpClient.StreamResultListener {

    final NetClient.BitmapCallback callback;

    BitmapResultHandler(NetClient.BitmapCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onStream(InputStream stream, Response response) {
        // A stream that cannot be decoded yields null, which BitmapPostTask2 reports as an error.
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        NetClient.mainHandler.post(new BitmapPostTask2(this, bitmap));
    }

    @Override
    public void onError(HttpClient.RequestError error) {
        ApiResponse response = NetClient.toResult(error);
        NetClient.mainHandler.post(new BitmapFailTask(this, response));
    }
}
