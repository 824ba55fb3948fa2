/*
 * Takes each login-screen view out of source through the finder, casts it to its field type and
 * stores it on the target LoginActivity, and puts a click listener on the eight clickable views.
 * unbind later clears the same eleven fields that bind filled.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for each view that also gets a listener, so the cast field and
   * setOnClickListener act on the same found instance. The description string passed to
   * findRequiredView and castView names the field and the handler method; the finder uses it to
   * report a missing or wrongly typed view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    ((View) view).setOnClickListener(
      new LoginBackClickListener(this, target)
    );
    // The title only needs a field and no listener, so it is found and cast in one expression
    // without going through view.
    target.topbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.topbar_rightTv, "field 'topbarRightTv' and method 'onClick'");
    target.topbarRightTv = (TextView) finder.castView(view, R.id.topbar_rightTv, "field 'topbarRightTv'");
    ((View) view).setOnClickListener(
      new LoginRegisterClickListener(this, target)
    );
    // The two input fields are bound without listeners, since text changes are watched by the
    // activity itself.
    target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
    target.etCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etCode, "field 'etCode'"), R.id.etCode, "field 'etCode'");
    view = (View) finder.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = (TextView) finder.castView(view, R.id.btnGetCode, "field 'btnGetCode'");
    ((View) view).setOnClickListener(
      new LoginGetCodeClickListener(this, target)
    );
    view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = (TextView) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    ((View) view).setOnClickListener(
      new LoginSubmitClickListener(this, target)
    );
    view = (View) finder.findRequiredView(source, R.id.btnLoginByAccount, "field 'btnLoginByAccount' and method 'onClick'");
    target.btnLoginByAccount = (TextView) finder.castView(view, R.id.btnLoginByAccount, "field 'btnLoginByAccount'");
    ((View) view).setOnClickListener(
      new LoginAccountClickListener(this, target)
    );
    // The three third-party buttons are tied to the method onClickThird, not onClick, as their
    // description strings record.
    view = (View) finder.findRequiredView(source, R.id.login_qq, "field 'loginQq' and method 'onClickThird'");
    target.loginQq = (ImageButton) finder.castView(view, R.id.login_qq, "field 'loginQq'");
    ((View) view).setOnClickListener(
      new LoginQqClickListener(this, target)
    );
    view = (View) finder.findRequiredView(source, R.id.login_wechat, "field 'loginWechat' and method 'onClickThird'");
    target.loginWechat = (ImageButton) finder.castView(view, R.id.login_wechat, "field 'loginWechat'");
    ((View) view).setOnClickListener(
      new LoginWechatClickListener(this, target)
    );
    view = (View) finder.findRequiredView(source, R.id.login_sina, "field 'loginSina' and method 'onClickThird'");
    target.loginSina = (ImageButton) finder.castView(view, R.id.login_sina, "field 'loginSina'");
    ((View) view).setOnClickListener(
      new LoginSinaClickListener(this, target)
    );
  }

  /**
   * Clears every field that bind set so the target stops holding views; the listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.topbarRightTv = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.btnLogin = null;
    target.btnLoginByAccount = null;
    target.loginQq = null;
    target.loginWechat = null;
    target.loginSina = null;
  }
}
