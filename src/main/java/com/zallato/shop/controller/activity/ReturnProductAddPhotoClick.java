/*
 * Guards the add-photo control of ReturnProductActivity. Once imageCount has reached 5 it shows a
 * toast and opens nothing; otherwise it opens the photo-source popup with the tapped view.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ReturnProductAddPhotoClick implements View.OnClickListener {
  final ReturnProductActivity source;

  ReturnProductAddPhotoClick(ReturnProductActivity returnProductActivity) {
    source = returnProductActivity;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // 5 matches the five slots that ReturnProductUploadCallback fills: with 4 images the popup
    // still opens, with 5 it does not.
    if (source.imageCount >= 5) {
      Toast toast = Toast.makeText(source.getApplicationContext(), "无法添加更多图片", 0);
      if (!(toast instanceof Toast)) {
        toast.show();
      } else {
        VdsAgent.showToast(toast);
      }
    } else {
      source.showPhotoPopup(v);
    }
  }
}
