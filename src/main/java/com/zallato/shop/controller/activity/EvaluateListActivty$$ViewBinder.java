/*
 * Binds EvaluateListActivty's four view fields by id and attaches separate click listeners to the
 * back, stroll and refresh buttons. Those three buttons are only looked up and are never stored in
 * fields, so unbind clears just the four fields. Each listener receives this binder and the
 * target.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class EvaluateListActivty$$ViewBinder<T extends EvaluateListActivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    target.topbarTitle = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
    target.orderNull = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.order_null, "field 'orderNull'"), R.id.order_null, "field 'orderNull'");
    target.networkTimeout = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.network_timeout, "field 'networkTimeout'"), R.id.network_timeout, "field 'networkTimeout'");
    target.lvEvaluatelist = finder.<ListView>castView(finder.<View>findRequiredView(source, R.id.lv_evaluatelist, "field 'lvEvaluatelist'"), R.id.lv_evaluatelist, "field 'lvEvaluatelist'");
    // The description names only the method because this view has no field. The listener stays on
    // the view after unbind.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new EvaluateBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_stroll, "method 'onClick'");
    view.setOnClickListener(new EvaluateSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    view.setOnClickListener(new EvaluateThirdClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.topbarTitle = null;
    target.orderNull = null;
    target.networkTimeout = null;
    target.lvEvaluatelist = null;
  }
}
