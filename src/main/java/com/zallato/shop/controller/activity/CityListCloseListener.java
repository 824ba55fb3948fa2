/*
 * Closes the city list screen when its bound close view is tapped. It routes the debounced click
 * to the activity's close method.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityListCloseListener extends DebouncingOnClickListener {

    final CityListActivity$$ViewBinder binder;

    final CityListActivity activity;

    CityListCloseListener(CityListActivity$$ViewBinder binder, CityListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.close();
    }
}
