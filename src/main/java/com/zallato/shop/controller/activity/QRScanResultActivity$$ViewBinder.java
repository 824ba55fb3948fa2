/*
 * Wires the QR scan result screen's eight views into the activity's fields. In bind, each required
 * view is found by id and cast to its field's type. Four clickable views, the back button, the
 * top-bar right button and the two bottom buttons, each also get their own listener class, built
 * from this binder and the target. unbind nulls all eight fields.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class QRScanResultActivity$$ViewBinder<T extends QRScanResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view: the view is found once, cast into its field, then handed its
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // Each clickable view gets a separate class here, and all four take the same binder and
    // target.
    view.setOnClickListener(new QRScanResultClickOne(this, target));
    target.topbarTitle = finder.castView(finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
    // Reassigning view before the next setOnClickListener attaches that listener to the right
    // button rather than the back button.
    view = finder.findRequiredView(source, R.id.topbar_rightbtn, "field 'topbarRightbtn' and method 'onClick'");
    target.topbarRightbtn = finder.castView(view, R.id.topbar_rightbtn, "field 'topbarRightbtn'");
    view.setOnClickListener(new QRScanResultClickTwo(this, target));
    // The three display views take no listener, so finding and casting happen in one expression.
    target.imgResult = finder.castView(finder.findRequiredView(source, R.id.img_result, "field 'imgResult'"), R.id.img_result, "field 'imgResult'");
    target.txtResult = finder.castView(finder.findRequiredView(source, R.id.txt_result, "field 'txtResult'"), R.id.txt_result, "field 'txtResult'");
    target.txtValue = finder.castView(finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'"), R.id.txt_value, "field 'txtValue'");
    view = finder.findRequiredView(source, R.id.btn_qrscan_tomyintegral, "field 'btnQrscanTomyintegral' and method 'onClick'");
    target.btnQrscanTomyintegral = finder.castView(view, R.id.btn_qrscan_tomyintegral, "field 'btnQrscanTomyintegral'");
    view.setOnClickListener(new QRScanResultClickOne2(this, target));
    view = finder.findRequiredView(source, R.id.btn_qrscan_tohome, "field 'btnQrscanTohome' and method 'onClick'");
    target.btnQrscanTohome = finder.castView(view, R.id.btn_qrscan_tohome, "field 'btnQrscanTohome'");
    view.setOnClickListener(new QRScanResultClickTwo2(this, target));
  }

  /**
   * Clears the same eight fields bind set; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.topbarRightbtn = null;
    target.imgResult = null;
    target.txtResult = null;
    target.txtValue = null;
    target.btnQrscanTomyintegral = null;
    target.btnQrscanTohome = null;
  }
}
