/*
 * Fills the activity's view fields and attaches its click handling once its layout exists, and
 * clears those fields again on unbind. bind looks up each view by id from source through the
 * Finder and casts it into the matching field of target. For clickable rows it installs a
 * debouncing listener that forwards to the target's single onClick(View), which switches on the
 * view id. Four ids get a listener but no field. unbind nulls the sixteen fields but leaves the
 * listeners on the views.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class UserInfoActivty$$ViewBinder<T extends UserInfoActivty> implements ButterKnife.ViewBinder<T>{
  /**
   * Every lookup is required. If an id is absent from source, findRequiredView throws, and its
   * text argument names the field or method in that error. castView likewise fails if the view is
   * not of the field's declared type. Lookups run in order, so a failure leaves earlier fields set
   * and later ones unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The listener captures the final target, so each click calls target.onClick with the clicked
    // view. The debouncing base class drops extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as this title get a field but no listener.
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    target.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.btn_headImage, "field 'btnHeadImage'");
    target.btnHeadImage = finder.castView(view, R.id.btn_headImage, "field 'btnHeadImage'");
    view = finder.findRequiredView(source, R.id.info_username, "field 'infoUsername'");
    target.infoUsername = finder.castView(view, R.id.info_username, "field 'infoUsername'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // The phone, QQ, WeChat, Weibo and password rows are both stored and clickable, so the
    // activity can enable or disable them while clicks still route through onClick.
    view = finder.findRequiredView(source, R.id.btn_phone_number, "field 'btnPhoneNumber' and method 'onClick'");
    target.btnPhoneNumber = finder.castView(view, R.id.btn_phone_number, "field 'btnPhoneNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view = finder.findRequiredView(source, R.id.btn_user_info_QQ, "field 'btnUserInfoQQ' and method 'onClick'");
    target.btnUserInfoQQ = finder.castView(view, R.id.btn_user_info_QQ, "field 'btnUserInfoQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'");
    target.tvWechat = finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    view = finder.findRequiredView(source, R.id.btn_user_info_weixin, "field 'btnUserInfoWeixin' and method 'onClick'");
    target.btnUserInfoWeixin = finder.castView(view, R.id.btn_user_info_weixin, "field 'btnUserInfoWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgV_weibo, "field 'imgVWeibo'");
    target.imgVWeibo = finder.castView(view, R.id.imgV_weibo, "field 'imgVWeibo'");
    view = finder.findRequiredView(source, R.id.tv_twitter, "field 'tvTwitter'");
    target.tvTwitter = finder.castView(view, R.id.tv_twitter, "field 'tvTwitter'");
    view = finder.findRequiredView(source, R.id.btn_user_info_weibo, "field 'btnUserInfoWeibo' and method 'onClick'");
    target.btnUserInfoWeibo = finder.castView(view, R.id.btn_user_info_weibo, "field 'btnUserInfoWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_info_change_password, "field 'btnUserInfoChangePassword' and method 'onClick'");
    target.btnUserInfoChangePassword = finder.castView(view, R.id.btn_user_info_change_password, "field 'btnUserInfoChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only wired for clicks and no reference to them is kept, so unbind
    // has nothing to clear for these four ids.
    view = finder.findRequiredView(source, R.id.btn_head_portrait, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_info_nema, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_info_gender, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_info_email, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the view references so the target no longer holds the inflated views. The click
   * listeners set in bind are not removed, and these fields read null after this call.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.btnHeadImage = null;
    target.infoUsername = null;
    target.tvGender = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.btnPhoneNumber = null;
    target.tvQq = null;
    target.btnUserInfoQQ = null;
    target.tvWechat = null;
    target.btnUserInfoWeixin = null;
    target.imgVWeibo = null;
    target.tvTwitter = null;
    target.btnUserInfoWeibo = null;
    target.btnUserInfoChangePassword = null;
  }
}
