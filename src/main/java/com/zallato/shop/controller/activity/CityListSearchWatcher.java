/*
 * Filters the city list as the user types by passing the full current text to the activity's
 * filterData.
 */
package com.zallato.shop.controller.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CityListSearchWatcher implements TextWatcher {

    final CityListActivity activity;

    CityListSearchWatcher(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

        // Filtering runs in onTextChanged, so every edit refilters, including deletions down to
        // empty text. The before and after hooks do nothing.
        activity.filterData(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
