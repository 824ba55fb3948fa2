/*
 * Wires DiscoveryActivity's view fields to views looked up by id in the given source, and attaches
 * click listeners to three of them. Each lookup is required and then cast to the field's declared
 * type, so a missing id or a widget of the wrong type fails during binding rather than later when
 * the field is used. The refresh button, the search button and the back-to-top image are each
 * found once into the shared local view. That view is stored in its field and then given a
 * listener that receives this binder and the target. unbind nulls the same eleven fields that bind
 * assigns.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DiscoveryActivity$$ViewBinder<T extends DiscoveryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The final string in each call names the field; it goes into the error raised when the view
    // is absent or cannot be cast.
    target.btnBack = finder.<ImageButton>castView(finder.<View>findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.topbarTitle = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
    target.networkTimeout = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.network_timeout, "field 'networkTimeout'"), R.id.network_timeout, "field 'networkTimeout'");
    target.lvStore = finder.<ListView>castView(finder.<View>findRequiredView(source, R.id.lvStore, "field 'lvStore'"), R.id.lvStore, "field 'lvStore'");
    // The lookup goes into the local view so that one instance serves both the field and the
    // listener, and the description names both uses.
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.<TextView>castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(new DiscoveryClickListener(this, target));
    target.refreshView = finder.<PtrClassicFrameLayout>castView(finder.<View>findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");
    target.bgNoresult = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.bg_noresult, "field 'bgNoresult'"), R.id.bg_noresult, "field 'bgNoresult'");
    view = finder.findRequiredView(source, R.id.topbar_rightbtn, "field 'topbarRightbtn' and method 'onClickRightBtn'");
    target.topbarRightbtn = finder.<ImageButton>castView(view, R.id.topbar_rightbtn, "field 'topbarRightbtn'");
    view.setOnClickListener(new DiscoveryRightBtnClickListener(this, target));
    target.topbarLayout = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.topbar_layout, "field 'topbarLayout'"), R.id.topbar_layout, "field 'topbarLayout'");
    view = finder.findRequiredView(source, R.id.btn2Top, "field 'btn2Top' and method 'onClickbtn2Top'");
    target.btn2Top = finder.<ImageView>castView(view, R.id.btn2Top, "field 'btn2Top'");
    view.setOnClickListener(new DiscoveryTop2ClickListener(this, target));
    target.img = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared here; the listeners set in bind are not removed from the
    // views.
    target.btnBack = null;
    target.topbarTitle = null;
    target.networkTimeout = null;
    target.lvStore = null;
    target.btnRefresh = null;
    target.refreshView = null;
    target.bgNoresult = null;
    target.topbarRightbtn = null;
    target.topbarLayout = null;
    target.btn2Top = null;
    target.img = null;
  }
}
