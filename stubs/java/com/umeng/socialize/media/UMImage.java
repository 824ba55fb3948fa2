/*
 * Stand-in for the Umeng social SDK's share image, written from the app's call; not the vendor's
 * code. The share service is not rebuilt; the app only creates one and never shares it.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }
}
