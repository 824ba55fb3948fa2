/*
 * Parses the product's spec list, then chains a second request for stock data. For each spec in
 * spec_value it adds a size entry, whose value is the comma-separated string split into an array,
 * and a style entry with the same name and code and an empty value, so both lists stay
 * index-aligned.
 */
package com.zallato.shop.controller.activity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LogUtil;

class ProductDetailSpecCallback implements NetClient.ResultCallback {
  final ProductDetailActivity activity;
  final HashMap params;

  ProductDetailSpecCallback(ProductDetailActivity activity, HashMap params) {
    this.activity = activity;
    this.params = params;
  }

  @Override
  public void onResult(ApiResponse response) {
    // handleResponse runs before the result check, so the activity sees every reply, including
    // failures.
    this.activity.handleResponse(response);
    if (response.getResult() == 1)
      try {
        JSONArray specs = new JSONObject(response.getData()).getJSONArray("spec_value");
        for (int i = 0; i < specs.length(); i++) {
          HashMap sizeAttr = new HashMap();
          sizeAttr.put("specCode", specs.getJSONObject(i).getString("specCode"));
          // For example, "S,M,L" becomes the array {S, M, L}.
          sizeAttr.put("specValue", specs.getJSONObject(i).getString("specValue").split(","));
          sizeAttr.put("specName", specs.getJSONObject(i).getString("specName"));
          this.activity.sizeAttrs.add(sizeAttr);
          HashMap styleAttr = new HashMap();
          styleAttr.put("specName", specs.getJSONObject(i).getString("specName"));
          styleAttr.put("specCode", specs.getJSONObject(i).getString("specCode"));
          styleAttr.put("specValue", "");
          this.activity.styleAttrs.add(styleAttr);
        }
        // The same params map is posted to the stock URL, and the reply goes to
        // ProductDetailSpecValueCallback.
        NetClient.postResult(ApiUrls.PRODUCT_STORE_URL, this.params, new ProductDetailSpecValueCallback(this));
        return;
      } catch (Exception e) {
        LogUtil.error("error", e.toString());
        // A parse failure is reported by rewriting the result to 2 and calling handleResponse a
        // second time. Entries added before the failure stay in both lists.
        response.setResult(2);
        this.activity.handleResponse(response);
        return;
      }
  }
}
