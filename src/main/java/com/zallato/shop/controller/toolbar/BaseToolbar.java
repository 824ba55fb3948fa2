/*
 * Base class for custom toolbars tied to a ToolbarActivity subtype. Subclasses set themselves up
 * in initToolbar during construction; afterwards a caller hands over the activity and inflates a
 * layout into the toolbar.
 */
package com.zallato.shop.controller.toolbar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.ToolbarActivity;

public abstract class BaseToolbar<T extends ToolbarActivity> extends Toolbar {
    private T activity;

    public BaseToolbar(Context context) {
        // The shorter constructors chain down to the three-argument one, using R.attr.toolbarStyle
        // as the default style attribute.
        this(context, null);
    }

    public BaseToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public BaseToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside the constructor, before subclass field initializers and before setActivity,
        // so initToolbar cannot use the activity.
        initToolbar();
    }

    public T getActivity() {
        return activity;
    }

    public void setActivity(ToolbarActivity activity) {
        // The cast is unchecked, so a wrong activity type is not caught here but only where
        // getActivity's result is used as T.
        this.activity = (T) activity;
    }

    public void setContentView(int resId) {
        // Zero insets let the inflated layout span the toolbar's full width.
        setContentInsetsAbsolute(0, 0);
        // The activity is the inflation context, so setActivity must be called first; bind comes
        // after inflation so the views it binds exist.
        LayoutInflater.from(activity).inflate(resId, this, true);
        ButterKnife.bind(this);
    }

    public abstract void initToolbar();
}
