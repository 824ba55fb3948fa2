/*
 * Forwards adapter data-set notifications to the wheel it was built with: a change calls
 * invalidateWheel(false) and an invalidation calls invalidateWheel(true).
 */
package com.zallato.shop.util.wheelview.views;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {

    final WheelView wheelView;

    AdapterDataObserver(WheelView wheelView) {

        this.wheelView = wheelView;
    }

    @Override
    public void onChanged() {
        wheelView.invalidateWheel(false);
    }

    @Override
    public void onInvalidated() {
        wheelView.invalidateWheel(true);
    }
}
