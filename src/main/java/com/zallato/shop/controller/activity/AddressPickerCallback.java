/*
 * Fills the address form's region field when the area picker reports a choice, copying the
 * province, city and district names from the activity's pickerData map into its default fields.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.controller.popup.AreaPickerPopWin;

class AddressPickerCallback implements AreaPickerPopWin.OnAreaSelectedListener {
  private final AddressAddActivity activity;

  AddressPickerCallback(AddressAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAreaSelected(String province, String city, String district) {
    //获取地址
    activity.defaultProvince  = activity.pickerData.get("province").toString();
    // pickerData must hold the keys province, city and district; if any key is missing, toString
    // is called on null and throws a NullPointerException.
    activity.defaultCity = activity.pickerData.get("city").toString();
    activity.defaultArea = activity.pickerData.get("district").toString();
    // The three names are joined with no separator.
    activity.tvSelectAddress.setText(activity.defaultProvince + activity.defaultCity+ activity.defaultArea);
  }
}
