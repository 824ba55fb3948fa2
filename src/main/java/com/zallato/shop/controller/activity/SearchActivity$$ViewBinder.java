/*
 * Attaches SearchActivity's layout views to its fields and wires their click handlers. bind looks
 * up each required view by id in source, casts it to the field's type and stores it on target.
 * Clickable views get a listener that calls back into the activity's handler methods, and the
 * history list gets an item listener. unbind nulls the same fields afterwards, but leaves the
 * listeners on the views.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import com.zallato.shop.R;

public class SearchActivity$$ViewBinder<T extends com.zallato.shop.controller.activity.SearchActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView casts to the field's declared type, and the quoted description becomes the
        // error text if the id is absent from the layout or the cast fails.
        target.searchbar = finder.castView((View) finder.findRequiredView(source, R.id.searchbar, "field 'searchbar'"), R.id.searchbar, "field 'searchbar'");
        // The view is fetched once and reused for both the field and its listener, so both refer
        // to the same widget instance.
        view = (View) finder.findRequiredView(source, R.id.del_et, "field 'delEt' and method 'onClick'");
        target.delEt = finder.castView(view, R.id.del_et, "field 'delEt'");
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls
        // onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.refreshView = finder.castView((View) finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");
        // btn_refresh and btn2Top both forward to onClickAdd, which tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClickAdd'");
        target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAdd(view);
            }
        });
        target.network_timeout = finder.castView((View) finder.findRequiredView(source, R.id.network_timeout, "field 'network_timeout'"), R.id.network_timeout, "field 'network_timeout'");
        target.bg_noresult = finder.castView((View) finder.findRequiredView(source, R.id.bg_noresult, "field 'bg_noresult'"), R.id.bg_noresult, "field 'bg_noresult'");
        view = (View) finder.findRequiredView(source, R.id.btn2Top, "field 'btn2Top' and method 'onClickAdd'");
        target.btn2Top = finder.castView(view, R.id.btn2Top, "field 'btn2Top'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAdd(view);
            }
        });
        // The view is cast to AdapterView to get item clicks, and only the clicked position
        // reaches onClickHistroy. The row view and row id are dropped.
        view = (View) finder.findRequiredView(source, R.id.lvHistory, "field 'lvHistory' and method 'onClickHistroy'");
        target.lvHistory = finder.castView(view, R.id.lvHistory, "field 'lvHistory'");
        ((android.widget.AdapterView<?>) view).setOnItemClickListener(
                new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                        target.onClickHistroy(i);
                    }
                });
        target.rlMallList = finder.castView((View) finder.findRequiredView(source, R.id.rlMallList, "field 'rlMallList'"), R.id.rlMallList, "field 'rlMallList'");
        target.llHotword = finder.castView((View) finder.findRequiredView(source, R.id.llHotword, "field 'llHotword'"), R.id.llHotword, "field 'llHotword'");
        // No castView here, because the field is declared as a plain View.
        target.shadow = (View) finder.findRequiredView(source, R.id.shadow, "field 'shadow'");
        target.hotWordView = finder.castView((View) finder.findRequiredView(source, R.id.hotWordView, "field 'hotWordView'"), R.id.hotWordView, "field 'hotWordView'");
        target.llHistoryParent = finder.castView((View) finder.findRequiredView(source, R.id.llHistoryParent, "field 'llHistoryParent'"), R.id.llHistoryParent, "field 'llHistoryParent'");
        target.tvHotWord = finder.castView((View) finder.findRequiredView(source, R.id.tvHotWord, "field 'tvHotWord'"), R.id.tvHotWord, "field 'tvHotWord'");
        // btn_back, btn_user_search_order and btnClearHistory are looked up only to attach
        // listeners and are never stored on target.
        view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_user_search_order, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnClearHistory, "method 'clearHistory'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clearHistory();
            }
        });
    }

    /**
     * Only clears the field references, in the same order bind set them. Listeners set in bind
     * still hold target until their views are released.
     */
    @Override
    public void unbind(T target) {
        target.searchbar = null;
        target.delEt = null;
        target.recyclerView = null;
        target.refreshView = null;
        target.btnRefresh = null;
        target.network_timeout = null;
        target.bg_noresult = null;
        target.btn2Top = null;
        target.lvHistory = null;
        target.rlMallList = null;
        target.llHotword = null;
        target.shadow = null;
        target.hotWordView = null;
        target.llHistoryParent = null;
        target.tvHotWord = null;
    }
}
