/*
 * Binds MallListActivity's layout views to its fields and connects its click handlers. bind looks
 * up each id with findRequiredView, casts it to the field's type with castView, and stores it on
 * the target. For clickable ids it attaches a DebouncingOnClickListener that forwards to a method
 * of the activity. unbind later clears the fields. bind needs the layout to be in place first,
 * which MallListActivity.onCreate ensures by calling setContentView before ButterKnife.bind.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;
import com.zallato.shop.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The type parameter lets the same binder serve MallListActivity or any subclass, since every
 * field and method it touches is reached through T.
 */
public class MallListActivity$$ViewBinder<T extends MallListActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted text names the
    // field in that failure's message. castView then checks that the view fits the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.tvSortDefault, "field 'tvSortDefault'");
    target.tvSortDefault = finder.castView(view, R.id.tvSortDefault, "field 'tvSortDefault'");
    // llSortDefault is both a field and a click target, so the same found view is cast into the
    // field and then gets the listener.
    view = finder.findRequiredView(source, R.id.llSortDefault, "field 'llSortDefault' and method 'onClick'");
    target.llSortDefault = finder.castView(view, R.id.llSortDefault, "field 'llSortDefault'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.vSortLine1, "field 'vSortLine1'");
    // The sort divider lines are plain View fields, so the found view is stored without a cast.
    target.vSortLine1 = view;
    view = finder.findRequiredView(source, R.id.tvSortPoplar, "field 'tvSortPoplar'");
    target.tvSortPoplar = finder.castView(view, R.id.tvSortPoplar, "field 'tvSortPoplar'");
    view = finder.findRequiredView(source, R.id.llSortPoplar, "field 'llSortPoplar' and method 'onClick'");
    target.llSortPoplar = finder.castView(view, R.id.llSortPoplar, "field 'llSortPoplar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.vSortLine2, "field 'vSortLine2'");
    target.vSortLine2 = view;
    view = finder.findRequiredView(source, R.id.tvSortPrice, "field 'tvSortPrice'");
    target.tvSortPrice = finder.castView(view, R.id.tvSortPrice, "field 'tvSortPrice'");
    view = finder.findRequiredView(source, R.id.imgSortPrice, "field 'imgSortPrice'");
    target.imgSortPrice = finder.castView(view, R.id.imgSortPrice, "field 'imgSortPrice'");
    view = finder.findRequiredView(source, R.id.llSortPrice, "field 'llSortPrice' and method 'onClick'");
    target.llSortPrice = finder.castView(view, R.id.llSortPrice, "field 'llSortPrice'");
    // The three sort tabs all forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The empty-result and timeout panels are also plain View fields and are only shown or hidden
    // by the activity.
    view = finder.findRequiredView(source, R.id.bg_noresult, "field 'bg_noresult'");
    target.bg_noresult = view;
    view = finder.findRequiredView(source, R.id.network_timeout, "field 'network_timeout'");
    target.network_timeout = view;
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.llParent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The back, search and back-to-top buttons call methods that take no argument, so the clicked
    // view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.search_rlayout, "field 'rlSearch' and method 'onClickSearch'");
    target.rlSearch = finder.castView(view, R.id.search_rlayout, "field 'rlSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.btn2Top, "field 'btn2Top' and method 'onClick2Top'");
    target.btn2Top = finder.castView(view, R.id.btn2Top, "field 'btn2Top'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick2Top();
      }
    });
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    // btnChangeType has no field and only gets a listener. castParam turns the clicked view into
    // the ImageButton that changeListType expects and fails if the view has another type.
    view = finder.findRequiredView(source, R.id.btnChangeType, "method 'changeListType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.changeListType(finder.<ImageButton>castParam(view, "doClick", 0, "changeListType", 0));
        }
      });
    // btn_refresh is likewise bound only for its click, which runs tryAgain.
    view = finder.findRequiredView(source, R.id.btn_refresh, "method 'tryAgain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.tryAgain();
        }
      });
  }

  /**
   * unbind nulls every field that bind assigned. btnChangeType and btn_refresh have no fields, so
   * there is nothing to clear for them, and the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvSortDefault = null;
    target.llSortDefault = null;
    target.vSortLine1 = null;
    target.tvSortPoplar = null;
    target.llSortPoplar = null;
    target.vSortLine2 = null;
    target.tvSortPrice = null;
    target.imgSortPrice = null;
    target.llSortPrice = null;
    target.bg_noresult = null;
    target.network_timeout = null;
    target.refreshView = null;
    target.recyclerView = null;
    target.llParent = null;
    target.btnBack = null;
    target.rlSearch = null;
    target.btn2Top = null;
    target.tvSearch = null;
  }
}
