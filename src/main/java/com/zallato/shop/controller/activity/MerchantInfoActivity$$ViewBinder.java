/*
 * Binds the merchant detail screen's views into the fields of a MerchantInfoActivity and wires its
 * clickable views to the activity's two click handlers, following the ButterKnife ViewBinder
 * contract. bind looks up 19 views by id in the given source, casts each one to its field's
 * declared type and stores it on the target. Six of those views also get a debouncing click
 * listener that forwards to onClick or onClickAfterObject. unbind clears the same 19 fields, so
 * the activity stops holding those views once binding is torn down.
 */
package com.zallato.shop.controller.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;
import com.zallato.shop.util.MyScrollView;
import com.zallato.shop.widget.CircleIndicator;
import com.zallato.shop.widget.DispatchWebView;
import com.zallato.shop.widget.PopHeartLayout;

/**
 * The casts from castView are unchecked generics, which is why that warning is silenced for the
 * whole class.
 */
@SuppressWarnings({ "unchecked", "UnusedParameters" })
public class MerchantInfoActivity$$ViewBinder<T extends com.zallato.shop.controller.activity.MerchantInfoActivity> implements ButterKnife.ViewBinder<T> {
  // The finder hides where the views come from (an activity, a view or a dialog), so one binder
  // serves any source type that ButterKnife passes in.
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused as scratch for each lookup, because every view is assigned to its
    // field right after it is found.
    View view;
    // findRequiredView fails at bind time if the id is missing from the inflated layout, and the
    // description string names the field and method affected, so the layout and this binder must
    // stay in step.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    // castView casts to the field's declared type (here ImageButton), so if the layout declares a
    // different widget class under this id, binding fails here instead of at first use.
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a double tap on back calls finish only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    target.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    // This view and the other three routed to onClickAfterObject each get their own listener
    // instance; the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.topbar_rightbtn, "field 'topbarRightbtn' and method 'onClickAfterObject'");
    target.topbarRightbtn = finder.castView(view, R.id.topbar_rightbtn, "field 'topbarRightbtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickAfterObject(p0);
        }
      });
    // The id is spelled storeinfoViewPager while the field is storeinfoViewpager, and the
    // description uses the field name.
    view = finder.findRequiredView(source, R.id.storeinfoViewPager, "field 'storeinfoViewpager'");
    target.storeinfoViewpager = finder.castView(view, R.id.storeinfoViewPager, "field 'storeinfoViewpager'");
    view = finder.findRequiredView(source, R.id.ciImg, "field 'ciImg'");
    target.ciImg = finder.castView(view, R.id.ciImg, "field 'ciImg'");
    view = finder.findRequiredView(source, R.id.btnClickLike, "field 'btnClickLike' and method 'onClickAfterObject'");
    target.btnClickLike = finder.castView(view, R.id.btnClickLike, "field 'btnClickLike'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickAfterObject(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.phlClickLike, "field 'phlClickLike'");
    target.phlClickLike = finder.castView(view, R.id.phlClickLike, "field 'phlClickLike'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.llTag, "field 'llTag'");
    target.llTag = finder.castView(view, R.id.llTag, "field 'llTag'");
    view = finder.findRequiredView(source, R.id.llHeadImg, "field 'llHeadImg'");
    target.llHeadImg = finder.castView(view, R.id.llHeadImg, "field 'llHeadImg'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onClickAfterObject'");
    target.llAddress = finder.castView(view, R.id.llAddress, "field 'llAddress'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickAfterObject(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tvDistance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.rlPhone, "field 'rlPhone' and method 'onClickAfterObject'");
    target.rlPhone = finder.castView(view, R.id.rlPhone, "field 'rlPhone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickAfterObject(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wvStoreInfo, "field 'wvStoreInfo'");
    target.wvStoreInfo = finder.castView(view, R.id.wvStoreInfo, "field 'wvStoreInfo'");
    view = finder.findRequiredView(source, R.id.mainscroll, "field 'mainscroll'");
    target.mainscroll = finder.castView(view, R.id.mainscroll, "field 'mainscroll'");
    // The scroll-to-top image shares onClick with the back button, and onClick switches on the
    // view id.
    view = finder.findRequiredView(source, R.id.btn2Top, "field 'btn2Top' and method 'onClick'");
    target.btn2Top = finder.castView(view, R.id.btn2Top, "field 'btn2Top'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlParent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rlParent, "field 'rlParent'");
  }

  // Nulling every field drops the activity's references to its views; any handler that runs after
  // this would see null fields.
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.topbarTitle = null;
    target.topbarRightbtn = null;
    target.storeinfoViewpager = null;
    target.ciImg = null;
    target.btnClickLike = null;
    target.phlClickLike = null;
    target.tvName = null;
    target.llTag = null;
    target.llHeadImg = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvDistance = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.wvStoreInfo = null;
    target.mainscroll = null;
    target.btn2Top = null;
    target.rlParent = null;
  }
}
