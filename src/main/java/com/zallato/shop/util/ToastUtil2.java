/*
 * Toast helpers that build a new Toast on every call. The resource-id and format variants resolve
 * or format their text and funnel into showWithGravity, which makes and shows a plain toast with
 * the given length. showCustom instead inflates toast_layout and centres it vertically.
 */
package com.zallato.shop.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.R;

public class ToastUtil2 {

    public static void show(Context context, int resId) {
        showWithGravity(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showWithGravity(Context context, int resId, int length) {
        showWithGravity(context, context.getResources().getText(resId), length);
    }

    public static void show(Context context, CharSequence text) {
        showWithGravity(context, text, Toast.LENGTH_SHORT);
    }


    /**
     * Each call creates a separate toast, so rapid calls show one after another.
     */
    public static void showWithGravity(Context context, CharSequence text, int length) {
        Toast toast = Toast.makeText(context, text, length);
        VdsAgent.showToast(toast);
    }

    public static void showFormatted(Context context, int resId, Object... args) {
        // String.format uses the default locale and throws if the pattern and arguments do not
        // match, for example %d given a string.
        CharSequence text = String.format(context.getResources().getString(resId), args);
        showWithGravity(context, text, Toast.LENGTH_SHORT);
    }

    public static void showFormatted(Context context, String format, Object... args) {
        CharSequence text = String.format(format, args);
        showWithGravity(context, text, Toast.LENGTH_SHORT);
    }


    public static void showFormattedWithGravity(Context context, int resId, int length, Object... args) {
        CharSequence text = String.format(context.getResources().getString(resId), args);
        showWithGravity(context, text, length);
    }

    public static void showFormattedWithGravity(Context context, String format, int length, Object... args) {
        CharSequence text = String.format(format, args);
        showWithGravity(context, text, length);
    }

    public static void showCustom(Context context, String text) {
        View customView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        // The inflated layout must contain a TextView with id textView, or setText fails on a null
        // view.
        TextView textView = (TextView) customView.findViewById(R.id.textView);
        textView.setText(text);
        Toast toast = new Toast(context);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0); // 居中
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(customView);

        VdsAgent.showToast(toast);
    }

}
