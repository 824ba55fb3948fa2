/*
 * Horizontal progress dialog in the light Holo theme with a fixed message, no dismissal by outside
 * taps, and a second button wired to MinimizeClickListener.
 */
package com.zallato.shop.controller.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class DownloadProgressDialog extends ProgressDialog {
	/**
	 * 构造方法
	 */
	public DownloadProgressDialog(Context context) {
		super(context, ProgressDialog.THEME_HOLO_LIGHT);
		setMessage("下载中");
		setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

		setCanceledOnTouchOutside(false);
		setButton(BUTTON2, "最小化", new MinimizeClickListener(this));
	}

	/**
	 * 仅在显示时关闭
	 */
	@Override
	public void dismiss() {
		// Skipping dismiss when not on screen lets callers call it more than once.
		if (isShowing()) {
			super.dismiss();
		}
	}
}
