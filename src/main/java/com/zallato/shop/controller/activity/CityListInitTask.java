/*
 * Finishes setting up the city list screen as a Runnable. It attaches the header view, then shows
 * either the saved city or a placeholder while a location lookup runs. Last, it wires the letter
 * index and list item clicks.
 */
package com.zallato.shop.controller.activity;

import android.text.TextUtils;
import android.view.View;

import com.zallato.shop.lbs.LocationHelper;
import com.zallato.shop.util.PrefsUtil;

class CityListInitTask implements Runnable {

    final CityListActivity activity;

    final View view;

    CityListInitTask(CityListActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // The header takes list position 0, so every city row sits one position later;
        // CityListItemClickListener subtracts that offset.
        activity.sortListView.addHeaderView(view);

        // Styled first: updateHotCityStyle writes the saved city (possibly "") into the label.
        activity.updateHotCityStyle();

        // This placeholder remains only while the location lookup is running; otherwise the saved
        // city replaces it at once.
        activity.currentCityText.setText("定位中...");

        // Locate only when no city has been chosen yet
        if (TextUtils.isEmpty(PrefsUtil.getSelectCity())) {
            // The result comes back through CityListLocationCallback, which puts the located city
            // into currentCityText.
            new LocationHelper(new CityListLocationCallback(this));
        } else {
            activity.currentCityText.setText(PrefsUtil.getSelectCity());
        }


        activity.letterListView
                .setOnTouchingLetterChangedListener(activity.new LetterTouchListener());

        activity.sortListView.setOnItemClickListener(new CityListItemClickListener(this));
    }
}
