/*
 * Handles the stock reply chained from ProductDetailSpecCallback. Each array entry's spec_value
 * objects become maps of string keys to string values, collected into one list per entry and
 * appended to the activity's colorAttrs. On success it dismisses any loading dialog and sets
 * dataLoaded, the flag ProductDetailDataCallback reads to skip its one-time setup.
 */
package com.zallato.shop.controller.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LogUtil;

class ProductDetailSpecValueCallback implements NetClient.ResultCallback {
  final ProductDetailSpecCallback outer;

  ProductDetailSpecValueCallback(ProductDetailSpecCallback outer) {
    this.outer = outer;
  }

  @Override
  public void onResult(ApiResponse response) {
    this.outer.activity.handleResponse(response);
    if (response.getResult() == 1)
      try {
        JSONArray specs = new JSONArray(response.getData());
        for (int j = 0; j < specs.length(); j++) {
          HashMap specMap = new HashMap();
          ArrayList specValues = new ArrayList();
          JSONArray valueArray = specs.getJSONObject(j).getJSONArray("spec_value");
          for (int i = 0; i < valueArray.length(); i++) {
            HashMap value = new HashMap();
            JSONObject valueObject = valueArray.getJSONObject(i);
            Iterator keys = valueObject.keys();
            while (keys.hasNext()) {
              // Every key is copied with getString, so numeric values arrive as strings: a value
              // of 5 is stored as "5".
              String str = keys.next().toString();
              value.put(str, valueObject.getString(str));
            }
            specValues.add(value);
          }
          specMap.put("spec_value", specValues);
          this.outer.activity.colorAttrs.add(specMap);
        }
        // These steps run only after every entry has parsed, so a failure leaves dataLoaded false.
        if (this.outer.activity.loadingDialog != null)
          this.outer.activity.loadingDialog.dismiss();
        this.outer.activity.dataLoaded = true;
        return;
      } catch (Exception e) {
        LogUtil.error("error", e.toString());
        // On a parse error the result is rewritten to 2 and passed to handleResponse again.
        // colorAttrs keeps any entries added before the failure.
        response.setResult(2);
        this.outer.activity.handleResponse(response);
        return;
      }
  }
}
