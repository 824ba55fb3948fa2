package com.zallato.shop.controller.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LogUtil;

/**
 * Stores each spec's value objects as string maps in colorAttrs; finishing marks the activity's
 * data as loaded.
 */
class ProductDetailSpecValueCallback implements NetClient.ResultCallback {
  final ProductDetailSpecCallback outer;

  ProductDetailSpecValueCallback(ProductDetailSpecCallback paramProductDetailSpecCallback) {
    this.outer = paramProductDetailSpecCallback;
  }

  @Override
  public void onResult(ApiResponse paramApiResponse) {
    this.outer.activity.handleResponse(paramApiResponse);
    if (paramApiResponse.getResult() == 1)
      try {
        JSONArray localJSONArray1 = new JSONArray(paramApiResponse.getData());
        for (int j = 0; j < localJSONArray1.length(); j++) {
          HashMap localHashMap1 = new HashMap();
          ArrayList localArrayList = new ArrayList();
          JSONArray localJSONArray2 = localJSONArray1.getJSONObject(j).getJSONArray("spec_value");
          for (int i = 0; i < localJSONArray2.length(); i++) {
            HashMap localHashMap2 = new HashMap();
            JSONObject localJSONObject = localJSONArray2.getJSONObject(i);
            // Copies every key of each value object as a string, so new server fields arrive
            // without code changes.
            Iterator localIterator = localJSONObject.keys();
            while (localIterator.hasNext()) {
              String str = localIterator.next().toString();
              localHashMap2.put(str, localJSONObject.getString(str));
            }
            localArrayList.add(localHashMap2);
          }
          localHashMap1.put("spec_value", localArrayList);
          this.outer.activity.colorAttrs.add(localHashMap1);
        }
        // The loading dialog may never have been created, so it is dismissed only when present.
        if (this.outer.activity.loadingDialog != null)
          this.outer.activity.loadingDialog.dismiss();
        // Set only after a full successful parse, so any failure leaves the one-time setup able to
        // run again.
        this.outer.activity.dataLoaded = true;
        return;
      } catch (Exception localException) {
        LogUtil.error("error", localException.toString());
        paramApiResponse.setResult(2);
        this.outer.activity.handleResponse(paramApiResponse);
        return;
      }
  }
}
