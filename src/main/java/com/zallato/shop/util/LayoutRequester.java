/*
 * A Runnable that calls requestLayout on its HorizontalListView, so a layout request can be queued
 * and run later.
 */
package com.zallato.shop.util;

class LayoutRequester implements Runnable {

    final HorizontalListView listView;

    LayoutRequester(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        this.listView.requestLayout();
    }
}
