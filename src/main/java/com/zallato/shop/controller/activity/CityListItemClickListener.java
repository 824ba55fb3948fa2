/*
 * Saves the city tapped in the sorted list as the selected city and closes the screen.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.model.SortModel;
import com.zallato.shop.util.PrefsUtil;

class CityListItemClickListener implements AdapterView.OnItemClickListener {

    final CityListInitTask parent;

    CityListItemClickListener(CityListInitTask parent) {
        this.parent = parent;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Position 0 is the list header
        if(position != 0){
            // The adapter holds no header, so list position 3 maps to adapter item 2. The
            // onItemClick parameter named parent shadows the field, hence this.parent.
            PrefsUtil.setSelectCity(((SortModel) this.parent.activity.adapter.getItem(position - 1)).getName());
            this.parent.activity.finish();
        }
    }
}
