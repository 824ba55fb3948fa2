/*
 * Wires the merchant search screen's layout into SearchShopActivity's fields and listeners through
 * ButterKnife. bind looks up each required view by resource ID from the given source. It casts the
 * view to the field's declared type and stores it on the target, and attaches a click or
 * item-click listener to each view that also carries a method. unbind undoes only the field
 * assignments; listeners attached in bind stay on their views. bind must run after the layout is
 * inflated, because every lookup is required.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Generic over T, so the same binder serves SearchShopActivity and any subclass of it; every
 * assignment writes straight into the target's package-visible fields.
 */
public class SearchShopActivity$$ViewBinder<T extends SearchShopActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup. The description strings only label the
   * error ButterKnife raises when a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchbar, "field 'searchbar'");
    target.searchbar = (EditText) finder.castView(view, R.id.searchbar, "field 'searchbar'");
    view = finder.findRequiredView(source, R.id.del_et, "field 'delEt' and method 'onClick'");
    target.delEt = (ImageButton) finder.castView(view, R.id.del_et, "field 'delEt'");
    // Each listener is built with both this binder and the target, and the same pattern repeats
    // for every listener below.
    view.setOnClickListener(new ShopClickListener(this, target));
    view = finder.findRequiredView(source, R.id.lvStore, "field 'lvStore'");
    target.lvStore = (ListView) finder.castView(view, R.id.lvStore, "field 'lvStore'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = (PtrClassicFrameLayout) finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClickAdd'");
    target.btnRefresh = (TextView) finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(new ShopAddClickListener(this, target));
    view = finder.findRequiredView(source, R.id.network_timeout, "field 'network_timeout'");
    target.network_timeout = (RelativeLayout) finder.castView(view, R.id.network_timeout, "field 'network_timeout'");
    view = finder.findRequiredView(source, R.id.bg_noresult, "field 'bg_noresult'");
    target.bg_noresult = (ImageView) finder.castView(view, R.id.bg_noresult, "field 'bg_noresult'");
    view = finder.findRequiredView(source, R.id.btn2Top, "field 'btn2Top' and method 'onClickAdd'");
    target.btn2Top = (ImageView) finder.castView(view, R.id.btn2Top, "field 'btn2Top'");
    view.setOnClickListener(new ShopAddButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.lvHistory, "field 'lvHistory' and method 'onClickHistroy'");
    target.lvHistory = (ListView) finder.castView(view, R.id.lvHistory, "field 'lvHistory'");
    ((AdapterView<?>) view).setOnItemClickListener(new ShopHistoryItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvHotWord, "field 'tvHotWord'");
    target.tvHotWord = (TextView) finder.castView(view, R.id.tvHotWord, "field 'tvHotWord'");
    view = finder.findRequiredView(source, R.id.gvHotWord, "field 'gvHotWord' and method 'onClickHotWord'");
    target.gvHotWord = (GridView) finder.castView(view, R.id.gvHotWord, "field 'gvHotWord'");
    ((AdapterView<?>) view).setOnItemClickListener(new ShopHotWordItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = (TextView) finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.rlMallList, "field 'rlMallList'");
    target.rlMallList = (RelativeLayout) finder.castView(view, R.id.rlMallList, "field 'rlMallList'");
    view = finder.findRequiredView(source, R.id.llHotword, "field 'llHotword'");
    target.llHotword = (LinearLayout) finder.castView(view, R.id.llHotword, "field 'llHotword'");
    view = finder.findRequiredView(source, R.id.llHistoryParent, "field 'llHistoryParent'");
    target.llHistoryParent = (LinearLayout) finder.castView(view, R.id.llHistoryParent, "field 'llHistoryParent'");
    view = finder.findRequiredView(source, R.id.shadow, "field 'shadow'");
    // shadow is declared as a plain View on the target, so it is assigned without castView.
    target.shadow = view;
    // btn_back, btn_user_search_order and btnClearHistory have no field on the target; they are
    // looked up only to attach a listener, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new ShopSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_user_search_order, "method 'onClick'");
    view.setOnClickListener(new ShopThirdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btnClearHistory, "method 'clearHistory'");
    view.setOnClickListener(new ShopClearHistoryClickListener(this, target));
  }

  /**
   * Clears the sixteen fields that bind assigned, so the target stops holding references to the
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.searchbar = null;
    target.delEt = null;
    target.lvStore = null;
    target.refreshView = null;
    target.btnRefresh = null;
    target.network_timeout = null;
    target.bg_noresult = null;
    target.btn2Top = null;
    target.lvHistory = null;
    target.tvHotWord = null;
    target.gvHotWord = null;
    target.textView2 = null;
    target.rlMallList = null;
    target.llHotword = null;
    target.llHistoryParent = null;
    target.shadow = null;
  }
}
