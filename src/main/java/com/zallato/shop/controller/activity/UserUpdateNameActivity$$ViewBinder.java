/*
 * Binds UserUpdateNameActivity for ButterKnife. It fills topbarTitle and userName by id and puts a
 * debounced listener on the back, delete and save ids, and every id must exist. unbind clears the
 * two fields.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class UserUpdateNameActivity$$ViewBinder<T extends UserUpdateNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    target.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    // These three ids are looked up only to attach their listeners. No field keeps them, which is
    // why unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new UserUpdateNameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ben_name_delete, "method 'onClick'");
    view.setOnClickListener(new UserUpdateNameDeleteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new UserUpdateNameSaveClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.topbarTitle = null;
    target.userName = null;
  }
}
