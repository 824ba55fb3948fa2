/*
 * EditText that starts masked and can switch between masked and plain display. passwordHidden
 * records the current mode, and the activities read it directly to decide which way a toggle tap
 * goes.
 */
package com.zallato.shop.main.user.Info;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 密码显示隐藏
 */
public class ShowHideEditText extends EditText {

	/**
	 * Starts true because every constructor installs PasswordTransformationMethod; showPassword
	 * and hidePassword keep it in step.
	 */
	boolean passwordHidden = true;

	public ShowHideEditText(Context context) {
		super(context);
		setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	public ShowHideEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	public ShowHideEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	public void showPassword() {
		setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		passwordHidden = false;
		this.postInvalidate();
		// After the display mode changes, the cursor is placed after the last character when the
		// text is Spannable, so typing continues at the end.
		CharSequence text = getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

	public void hidePassword() {
		setTransformationMethod(PasswordTransformationMethod.getInstance());
		passwordHidden = true;
		this.postInvalidate();
		CharSequence text = getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}
}
