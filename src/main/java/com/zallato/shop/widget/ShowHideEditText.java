/*
 * An EditText that masks its text from construction and switches between masked and plain display.
 * The public passwordHidden flag tracks the current mode. Each switch redraws the view and places
 * the cursor after the last character.
 */
package com.zallato.shop.widget;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 密码显示/隐藏 切换 EditText 控件
 *
 */
public class ShowHideEditText extends EditText {

    /** 密码是否隐藏 */
    public boolean passwordHidden = true;

    public ShowHideEditText(final Context context) {
        super(context);
        // Each constructor starts masked, matching the initial passwordHidden = true.
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public ShowHideEditText(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public ShowHideEditText(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }


    /**
     * 设置密码显示
     */
    public void showPassword() {
        // This transformation shows the real characters instead of dots.
        setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        passwordHidden = false;
        // postInvalidate schedules a redraw and can also be called off the UI thread.
        postInvalidate();

        // 将光标设置到最后一个字符的后面
        CharSequence text = getText();
        // Editable text from an EditText is Spannable. With "secret" the selection is set to 6,
        // after the last character.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable)text;
            int iSeekPos = text.length();
            Selection.setSelection(spanText, iSeekPos);
        }
    }

    /**
     * 设置密码隐藏
     */
    public void hidePassword() {
        // Masking again keeps passwordHidden in step with what is displayed.
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordHidden = true;
        postInvalidate();

        // 将光标设置到最后一个字符的后面
        CharSequence text = getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable)text;
            int iSeekPos = text.length();
            Selection.setSelection(spanText, iSeekPos);
        }
    }
}
