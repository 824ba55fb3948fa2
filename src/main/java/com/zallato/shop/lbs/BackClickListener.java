/*
 * Routes a debounced click on the map screen's back button to MapActivity.onClick, which finishes
 * the activity; MapActivity$$ViewBinder attaches it during bind.
 */
package com.zallato.shop.lbs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
      final MapActivity$$ViewBinder binder;
    final MapActivity activity;

      BackClickListener(MapActivity$$ViewBinder binder, MapActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
          public void doClick(View p0) {
        this.activity.onClick();
      }
}
