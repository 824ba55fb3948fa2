/*
 * Connects the pull-to-refresh frame to the mall list. A completed pull reloads the first page. A
 * pull can only start when PtrDefaultHandler's check finds the content scrolled to its top.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MallRefreshHandler implements PtrHandler {
    final MallListActivity activity;

    MallRefreshHandler(MallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.loadFirstPage();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
