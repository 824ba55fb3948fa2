/*
 * Handles the server reply to one image upload for ReturnProductActivity, built with the local
 * file that was sent. On success it reads img_name from the JSON reply, bumps the activity's
 * imageCount, records the name in imagePaths, shows a downsampled copy of the file in the matching
 * slot of imageViews and opens the next slot. It shares imageCount with
 * ReturnProductAddPhotoClick, which refuses new photos once the count reaches 5. Any reply
 * dismisses the loading dialog.
 */
package com.zallato.shop.controller.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil2;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class ReturnProductUploadCallback implements NetClient.ResultCallback {
  final ReturnProductActivity source;

  /**
   * Local file kept so its picture can be shown once the server accepts it.
   */
  final File image;

  ReturnProductUploadCallback(ReturnProductActivity returnProductActivity, File file) {
    source = returnProductActivity;
    image = file;
  }

  @Override
  public void onResult(ApiResponse result) {
    source.loadingDialog.dismiss();
    if (result.isSuccess()) {
      try {
        // If the reply lacks img_name, the JSONException skips everything below, so imageCount is
        // not increased and no slot changes.
        String imgName = new JSONObject(result.getJson()).getString("img_name");
        // Counting comes before the switch, so the new value picks the slot: the n-th successful
        // upload lands at index n-1.
        source.imageCount = source.imageCount + 1;
        String path = image.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 3 decodes one third of each side, about one ninth of the pixels; a
        // 3000x3000 photo becomes 1000x1000.
        options.inSampleSize = 3;
        // Every slot is disabled first and only the newly opened one is re-enabled below, so only
        // the next empty slot accepts a tap.
        for (int i = 0; i < source.imageViews.length; i++) {
          source.imageViews[i].setEnabled(false);
        }
        // show the uploaded picture in its slot and open the next slot
        Bitmap bitmap;
        // Counts 1 to 4 also reveal and enable the following slot. Count 5 opens no further
        // slot, since the fifth image is the last one allowed.
        switch (source.imageCount) {
        case 1:
          source.imageViews[1].setVisibility(View.VISIBLE);
          source.imageViews[1].setEnabled(true);
          source.imagePaths[0] = imgName;
          bitmap = BitmapFactory.decodeFile(path, options);
          // decodeFile returns null for an undecodable file; the slot then keeps its old
          // background while the name is still recorded.
          if (bitmap != null) {
            source.imageViews[0].setBackgroundDrawable(new BitmapDrawable(bitmap));
          }
          break;
        case 2:
          source.imageViews[2].setVisibility(View.VISIBLE);
          source.imageViews[2].setEnabled(true);
          source.imagePaths[1] = imgName;
          bitmap = BitmapFactory.decodeFile(path, options);
          if (bitmap != null) {
            source.imageViews[1].setBackgroundDrawable(new BitmapDrawable(bitmap));
          }
          break;
        case 3:
          source.imageViews[3].setVisibility(View.VISIBLE);
          source.imageViews[3].setEnabled(true);
          source.imagePaths[2] = imgName;
          bitmap = BitmapFactory.decodeFile(path, options);
          if (bitmap != null) {
            source.imageViews[2].setBackgroundDrawable(new BitmapDrawable(bitmap));
          }
          break;
        case 4:
          source.imageViews[4].setVisibility(View.VISIBLE);
          source.imageViews[4].setEnabled(true);
          source.imagePaths[3] = imgName;
          bitmap = BitmapFactory.decodeFile(path, options);
          if (bitmap != null) {
            source.imageViews[3].setBackgroundDrawable(new BitmapDrawable(bitmap));
          }
          break;
        case 5:
          source.imagePaths[4] = imgName;
          bitmap = BitmapFactory.decodeFile(path, options);
          if (bitmap != null) {
            source.imageViews[4].setBackgroundDrawable(new BitmapDrawable(bitmap));
          }
          break;
        // Counts above 5 record nothing, and the slots stay disabled from the loop above.
        default:
          break;
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      // On failure imageCount, imagePaths and the slots are left unchanged.
      ToastUtil2.show(source, "图片上传失败");
    }
  }
}
