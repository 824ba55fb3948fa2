/*
 * Wires MapActivity's views for ButterKnife. bind looks up the back button, the title text and the
 * map view by id, casts each into the matching target field and attaches BackClickListener to the
 * back button; unbind nulls the same three fields.
 */
package com.zallato.shop.lbs;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, and its message uses the description
    // string.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new BackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    target.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    view = finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mMapView, "field 'mMapView'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.mMapView = null;
  }
}
