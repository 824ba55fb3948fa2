/*
 * Binds the integral detail activity's views. bind looks up each required view by id in the
 * source, casts it into the matching field of the target, and attaches click listeners to the back
 * button and the top-right layout. unbind clears the same fields again. bind must run after the
 * layout is in place, because every lookup is required.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;
import com.zallato.shop.widget.LoadMoreListView;
import com.zallato.shop.widget.ZallaToRefreshLayout;

public class IntegralDetailActivity$$ViewBinder<T extends IntegralDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source and uses the description
        // string in its message. The same view is then cast into the field and also given a
        // listener.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // The listener holds both the binder and the target. The description string above names
        // onClick as the method this click is wired to.
        view.setOnClickListener(new IntegralDetailClickListener(
                this, target));
        target.topbarTitle = finder.castView(finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
        // The top-right layout gets a different listener class from the back button but follows
        // the same order: find, cast, then attach.
        view = finder.findRequiredView(source, R.id.topbar_rightrlayout, "field 'topbarRightrlayout' and method 'onClick'");
        target.topbarRightrlayout = finder.castView(view, R.id.topbar_rightrlayout, "field 'topbarRightrlayout'");
        view.setOnClickListener(new IntegralDetailSecondClickListener(
                this, target));
        target.txtLimitPoint = finder.castView(finder.findRequiredView(source, R.id.txt_limitPoint, "field 'txtLimitPoint'"), R.id.txt_limitPoint, "field 'txtLimitPoint'");
        target.txtUsePoint = finder.castView(finder.findRequiredView(source, R.id.txt_usePoint, "field 'txtUsePoint'"), R.id.txt_usePoint, "field 'txtUsePoint'");
        target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.refreshView = finder.castView(finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");
        target.topbarRightTv = finder.castView(finder.findRequiredView(source, R.id.topbar_rightTv, "field 'topbarRightTv'"), R.id.topbar_rightTv, "field 'topbarRightTv'");
        target.tvCurrency = finder.castView(finder.findRequiredView(source, R.id.tv_currency, "field 'tvCurrency'"), R.id.tv_currency, "field 'tvCurrency'");
        target.tvUse = finder.castView(finder.findRequiredView(source, R.id.tv_use, "field 'tvUse'"), R.id.tv_use, "field 'tvUse'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are nulled here. The click listeners set in bind stay on their
        // views.
        target.btnBack = null;
        target.topbarTitle = null;
        target.topbarRightrlayout = null;
        target.txtLimitPoint = null;
        target.txtUsePoint = null;
        target.listView = null;
        target.refreshView = null;
        target.topbarRightTv = null;
        target.tvCurrency = null;
        target.tvUse = null;
    }
}
