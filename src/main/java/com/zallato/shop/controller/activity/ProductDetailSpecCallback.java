package com.zallato.shop.controller.activity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LogUtil;

/**
 * Parses the product's spec list into the activity's spec collections, then requests the spec
 * values.
 */
class ProductDetailSpecCallback implements NetClient.ResultCallback {
  final ProductDetailActivity activity;
  final HashMap params;

  ProductDetailSpecCallback(ProductDetailActivity paramProductDetailActivity, HashMap paramHashMap) {
    this.activity = paramProductDetailActivity;
    this.params = paramHashMap;
  }

  @Override
  public void onResult(ApiResponse paramApiResponse) {
    this.activity.handleResponse(paramApiResponse);
    if (paramApiResponse.getResult() == 1)
      try {
        // Each spec entry feeds two lists: sizeAttrs keeps the comma-split options, styleAttrs
        // starts with an empty chosen value.
        JSONArray localJSONArray = new JSONObject(paramApiResponse.getData()).getJSONArray("spec_value");
        for (int i = 0; i < localJSONArray.length(); i++) {
          HashMap localHashMap1 = new HashMap();
          localHashMap1.put("specCode", localJSONArray.getJSONObject(i).getString("specCode"));
          // "S,M,L" becomes the array {"S","M","L"}; an empty string yields a one-element array
          // holding "".
          localHashMap1.put("specValue", localJSONArray.getJSONObject(i).getString("specValue").split(","));
          localHashMap1.put("specName", localJSONArray.getJSONObject(i).getString("specName"));
          this.activity.sizeAttrs.add(localHashMap1);
          HashMap localHashMap2 = new HashMap();
          localHashMap2.put("specName", localJSONArray.getJSONObject(i).getString("specName"));
          localHashMap2.put("specCode", localJSONArray.getJSONObject(i).getString("specCode"));
          localHashMap2.put("specValue", "");
          this.activity.styleAttrs.add(localHashMap2);
        }
        // The value request is only sent after every spec parsed, so colorAttrs is filled after
        // sizeAttrs.
        NetClient.postResult(ApiUrls.PRODUCT_STORE_URL, this.params, new ProductDetailSpecValueCallback(this));
        return;
      } catch (Exception localException) {
        LogUtil.error("error", localException.toString());
        // A parse failure is re-reported as result 2 so handleResponse treats it like a failed
        // request.
        paramApiResponse.setResult(2);
        this.activity.handleResponse(paramApiResponse);
        return;
      }
  }
}
