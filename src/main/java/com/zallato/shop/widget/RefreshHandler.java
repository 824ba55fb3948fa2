/*
 * Adapts the pull-to-refresh frame's handler callbacks to the owning layout. A refresh begins by
 * calling its refreshListener if one is set. A pull is allowed only when the library's default
 * check says the content can be pulled down.
 */
package com.zallato.shop.widget;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshHandler implements PtrHandler {
	final ZallaToRefreshLayout refreshLayout;
	
	RefreshHandler(ZallaToRefreshLayout refreshLayout) {
		this.refreshLayout = refreshLayout;
	}
	
	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		if (refreshLayout.refreshListener != null) {
			refreshLayout.refreshListener.onRefresh();
		}
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}
