/*
 * Base for the app's popup windows: a subclass supplies a layout id, and the constructor inflates
 * it, binds the subclass's annotated views into it, and sets the window up as focusable,
 * wrap-sized and dismissible by outside touches. Optional dimming lowers the host activity's
 * window alpha, either on demand through dimWindow or on each show call when dimOnShow is set, and
 * dismiss raises it back. Dimming casts the context to Activity, so it only works for popups built
 * from an Activity.
 */
package com.zallato.shop.controller.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;

public abstract class BasePopWin extends PopupWindow {

    public abstract int getLayoutId();
    private Context context;
    private boolean touchIntercept = false;

    public void setDimOnShow(boolean dimOnShow) {
        this.dimOnShow = dimOnShow;
    }

    private boolean dimOnShow;

    public void setTouchIntercept(boolean touchIntercept) {
        this.touchIntercept = touchIntercept;
        if (touchIntercept) {
            setTouchInterceptor(new AreaPickerOutsideTouchListener(this));
        } else {
            setTouchInterceptor(null);
        }
    }

    public BasePopWin(Context context) {
        this(context, false);
    }

    private View contentView;

    private boolean dimmed = false;
    @Override
    public View getContentView() {
        return contentView;
    }

    public BasePopWin(Context context, boolean touchIntercept) {
        this.context = context;
        this.touchIntercept = touchIntercept;
        // getLayoutId runs while the subclass is still being constructed, so it must return a
        // constant. Any @Bind field that a subclass gives an initializer would be reset after this
        // constructor returns.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setFocusable(true);
        // A non-null background is what lets outside taps and the back key dismiss a PopupWindow
        // on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setTouchIntercept(touchIntercept);
    }

    public void dimWindow() {
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = 0.3f;
        ((Activity) context).getWindow().setAttributes(params);
        // Never reset, so every later dismiss restores full alpha.
        dimmed = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dimmed) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = 1.0f;
            ((Activity) context).getWindow().setAttributes(params);
        }

    }

    public Context getContext() {
        return context;
    }

    public void showAtCenter(View view) {
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        VdsAgent.showAtLocation(this,view, Gravity.CENTER, 0, 0);
    }

    private void dimIfRequested() {
        if (this.dimOnShow) dimWindow();
    }

    @Override
    public void showAsDropDown(View anchor) {
        dimIfRequested();
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        dimIfRequested();
        super.showAsDropDown(anchor, xOff, yOff);
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        dimIfRequested();
        super.showAsDropDown(anchor, xOff, yOff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        dimIfRequested();
        super.showAtLocation(parent, gravity, x, y);
    }
}
