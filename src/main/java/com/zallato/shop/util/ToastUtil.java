/*
 * Shows toasts through one shared static Toast, so successive messages reuse a single instance
 * instead of creating new ones.
 */
package com.zallato.shop.util;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class ToastUtil {
	/**
	 * The first call's context, duration and gravity are fixed on this instance, and later calls
	 * only change the text. As a result, showLong after show still displays for the short length.
	 */
	private static Toast toast;

	private ToastUtil() {
	}

	public static void show(Context context, String text) {
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		VdsAgent.showToast(toast);
	}

	public static void show(Context context, int res) {
		String text = context.getResources().getString(res);
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		VdsAgent.showToast(toast);
	}

	public static void showLong(Context context, String text) {
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
		} else {
			toast.setText(text);
		}
		VdsAgent.showToast(toast);
	}

	public static void showLong(Context context, int resId) {
		if (toast == null) {
			String text = context.getResources().getString(resId);
			toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
		} else {
			// Passes the resource id directly and lets Toast resolve the string.
			toast.setText(resId);
		}
		VdsAgent.showToast(toast);
	}

	public static void showAt(Context context, String text, int gravity) {
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
			toast.setGravity(gravity, 0, 0);
		} else {
			toast.setText(text);
		}
		VdsAgent.showToast(toast);
	}

	public static void showLongAt(Context context, String text, int gravity) {
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
			toast.setGravity(gravity, 0, 0);
		} else {
			toast.setText(text);
		}
		VdsAgent.showToast(toast);
	}
}
