/*
 * Delivers the image decoded by BitmapResponseHandler to callback.onBitmap, or, when decoding gave
 * null, reports an error response built from RequestError.Exception through onBitmapError.
 */
package com.zallato.shop.net2;

import android.graphics.Bitmap;

class BitmapPostTask extends NetClient.NetRunnable {
    final BitmapResponseHandler owner;
    final Bitmap bitmap;

    BitmapPostTask(BitmapResponseHandler owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void execute() {
        if (bitmap != null) {
            owner.callback.onBitmap(bitmap);
        } else {
            owner.callback.onBitmapError(NetClient.toResult(HttpClient.RequestError.Exception));
        }
    }
}
