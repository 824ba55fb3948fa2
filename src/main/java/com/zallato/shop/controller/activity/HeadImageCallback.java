/*
 * Saves a downloaded head image, then crops its centre to the header view's proportions and blurs
 * it. The result becomes that view's background through SetBackgroundRunnable posted on the
 * activity's handler. Download errors are ignored, so the header keeps its old background.
 */
package com.zallato.shop.controller.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.zallato.shop.MyApplication;
import com.zallato.shop.net.PicCenter;
import com.zallato.shop.net2.HttpClient;
import com.zallato.shop.util.FileUtils;
import com.zallato.shop.util.LogUtil;

import okhttp3.Response;

import java.io.File;
import java.io.InputStream;

class HeadImageCallback implements HttpClient.StreamResultListener {
  final UserActivity activity;

  final String url;

  HeadImageCallback(UserActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public void onStream(InputStream stream, Response headers) {
    // With no header view, the stream is neither saved nor read.
    if(activity.userViewIslogin != null) {
                                        // Name is the URL's last path segment: ".../a/b.jpg" gives
                                        // "b.jpg"; with no slash, lastIndexOf is -1, so the whole
                                        // URL is kept.
                                        String files = url.substring(url.lastIndexOf("/") + 1);
                                        File destFile = new File(FileUtils.getExternalStoragePath(), files);
                                        FileUtils.copyStreamToFile(stream, destFile);

                                        ViewGroup.LayoutParams lp = activity.userViewIslogin.getLayoutParams();

                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        // Sample size 1 decodes at full resolution, so outWidth
                                        // and outHeight are the image's real size.
                                        options.inSampleSize = 1;
                                        Bitmap mbitmap = BitmapFactory.decodeFile(destFile.getPath(), options);

                                        int hight = options.outHeight;
                                        int wrigth = options.outWidth;

                                        LogUtil.error("wh", hight + "," + wrigth);

                                        int width1 = MyApplication.appContext.getResources().getDisplayMetrics().widthPixels;
                                        int height1 = lp.height;

                                        // crop the centre of the image to the header's proportions, then blur it
                                        if (width1 > wrigth){
                                            // If the screen is wider than the image, the crop
                                            // shrinks to the image width at the header's aspect:
                                            // screen 1080, header 400, image 540 gives 200 by 540.
                                            height1 =  (int) ((float) (height1 * wrigth) / width1);
                                            width1 = wrigth;
                                        }
                                        // Offsets centre the crop; if the crop is larger than the
                                        // image an offset goes negative, createBitmap throws, and
                                        // the catch leaves the background unchanged.
                                        float y = (hight - height1) / 2f;
                                        float x = (wrigth - width1) / 2f;
                                        try {
                                            Bitmap mBitmap = Bitmap.createBitmap(mbitmap, (int) x, (int) y, width1, height1);
                                            Bitmap bitBlur = PicCenter.BlurUtil.blur(activity, mBitmap, 5);
                                            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitBlur);

                                            // The view is touched through the handler, on its
                                            // thread, not this callback's.
                                            activity.handler.post(new SetBackgroundRunnable(this, bitmapDrawable));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
  }

  @Override
  public void onError(HttpClient.RequestError error) {
  }
}
