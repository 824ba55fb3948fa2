/*
 * Shows the area chosen in AreaPickerPopWin on the address edit screen. It copies the "province",
 * "city" and "district" entries of the activity's regionMap into its default fields and sets their
 * concatenation as the label text.
 */
package com.zallato.shop.controller.activity;

import com.zallato.shop.controller.popup.AreaPickerPopWin;

class AddressSelectCallback implements AreaPickerPopWin.OnAreaSelectedListener {

	final AddressEditActivity activity;
	
	AddressSelectCallback(AddressEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAreaSelected(String province, String city, String district) {
		// Each of the three keys must be present in regionMap, since toString on a missing (null)
		// entry throws.
		activity.defaultProvince = activity.regionMap.get("province").toString();
		activity.defaultCity = activity.regionMap.get("city").toString();
		activity.defaultDistrict = activity.regionMap.get("district").toString();
		activity.tvSelectAddress.setText(activity.defaultProvince + activity.defaultCity + activity.defaultDistrict);
	}

}
