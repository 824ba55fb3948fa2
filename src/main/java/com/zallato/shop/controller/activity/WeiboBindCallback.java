package com.zallato.shop.controller.activity;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;

/**
 * Handles the reply to the unbinding request sent by WeiboBindClickListener and reaches the
 * activity through that listener. After hiding the loading dialog if one exists, it reacts by
 * result code: 0 with a non-null tag toasts the tag, 3 toasts a network-unavailable message, and 1
 * calls the activity's onResume again.
 */
class WeiboBindCallback implements NetClient.ResultCallback { 

	final WeiboBindClickListener clickListener;
	
	WeiboBindCallback(WeiboBindClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onResult(ApiResponse response) {
		if(clickListener.activity.loadingDialog != null){
			clickListener.activity.loadingDialog.dismiss();
		}
		if(response.getResult() == 0 && response.getTag() != null){
			Toast toast=Toast. makeText(clickListener.activity.getApplicationContext(), response.getTag(), Toast.LENGTH_SHORT);
			// A non-null Toast always passes this instanceof test, so the toast is shown through
			// VdsAgent.showToast.
			if(!(toast instanceof Toast))
			{
				toast. show();
			}
			else
			{
				VdsAgent.showToast((Toast) toast);
			}
		}
		if(response.getResult() == 3){
			Toast toast=Toast. makeText(clickListener.activity.getApplicationContext(), "当前网络不可用，请检查网络环境", Toast.LENGTH_SHORT);
			if(!(toast instanceof Toast))
			{
				toast. show();
			}
			else
			{
				VdsAgent.showToast((Toast) toast);
			}
		}
		if (response.getResult() == 1) {
			clickListener.activity.onResume();
		}
	}

}
