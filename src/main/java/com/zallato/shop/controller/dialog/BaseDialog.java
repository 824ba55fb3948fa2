/*
 * Base for the app's dialogs: each constructor applies a theme, inflates the layout the subclass
 * names through getLayoutId and binds annotated views with ButterKnife, and detaching from the
 * window unbinds them.
 */
package com.zallato.shop.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public abstract class BaseDialog extends Dialog {

    abstract int getLayoutId();

    public BaseDialog(Context context) {
        super(context, R.style.dialog);
        // getLayoutId runs inside this super constructor, before subclass fields are initialised,
        // so it must return a constant.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After unbind the subclass's bound view fields are null.
        ButterKnife.unbind(this);
    }
}
