/*
 * Handles the cart count reply for the product detail screen. On a result of 1 it reads the
 * productNum string from the JSON data, converts it and shows it in the activity's cart badge; a
 * JSON parse failure shows an error toast instead.
 */
package com.zallato.shop.controller.activity;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.NumberUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ProductDetailCartCountCallback implements NetClient.ResultCallback {
  final ProductDetailActivity activity;

  ProductDetailCartCountCallback(ProductDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResponse response) {
    // Any other result code leaves the badge exactly as it was.
    if (response.getResult() == 1)
      try {
        // The count arrives as a string field and is converted with NumberUtils.parseIntSafe before
        // display.
        int i = NumberUtils.parseIntSafe(new JSONObject(response.getData()).getString("productNum"));
        this.activity.tvCartCount.setText("" + i);
        // Visibility 0 is VISIBLE and 8 is GONE, so a count of 0 hides the badge even though its
        // text was just set to "0".
        if (i > 0) {
          this.activity.tvCartCount.setVisibility(0);
        } else {
          this.activity.tvCartCount.setVisibility(8);
        }
      } catch (JSONException e) {
        // Toast length 0 is LENGTH_SHORT.
        Toast toast = Toast.makeText(this.activity.getApplicationContext(), "数据出错", 0);
        if (!(toast instanceof Toast)) {
          toast.show();
        } else {
          VdsAgent.showToast((Toast)toast);
        }
        e.printStackTrace();
      }
  }
}
