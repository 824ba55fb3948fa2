/*
 * Wires the change-password screen's views into the activity's fields and sends their clicks to
 * the activity's single onClick handler. bind looks up each view in source by id through the
 * finder and casts it into the matching field. Where a click is needed, it attaches a debouncing
 * listener that forwards to target.onClick(v). unbind nulls the six view fields so the activity
 * stops referencing them. bind must run before any of these fields is read, and the top bar's
 * right text view both fills a field and gets a listener.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;
import com.zallato.shop.widget.ShowHideEditText;

public class UserChangePassWordActivty$$ViewBinder<T extends UserChangePassWordActivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from source, so a
    // layout without one of these ids fails here at bind time rather than later through a null
    // field.
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    target.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.topbar_rightTv, "field 'topbarRightTv' and method 'onClick'");
    target.topbarRightTv = finder.castView(view, R.id.topbar_rightTv, "field 'topbarRightTv'");
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_old, "field 'txtOld'");
    target.txtOld = finder.castView(view, R.id.txt_old, "field 'txtOld'");
    view = finder.findRequiredView(source, R.id.et_oldPwd, "field 'etOldPwd'");
    target.etOldPwd = finder.castView(view, R.id.et_oldPwd, "field 'etOldPwd'");
    view = finder.findRequiredView(source, R.id.et_newPwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_newPwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.et_secondPwd, "field 'etSecondPwd'");
    target.etSecondPwd = finder.castView(view, R.id.et_secondPwd, "field 'etSecondPwd'");
    // Back, the three show buttons and submit are bound for clicks only; no field keeps them,
    // which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_show1, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_show2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_show3, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the click listeners set in bind stay attached to
    // their views.
    target.topbarTitle = null;
    target.topbarRightTv = null;
    target.txtOld = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etSecondPwd = null;
  }
}
