/*
 * Connects AddressActivity to its layout. bind looks up each required view by id, casts it to the
 * field's type and stores it on the activity, then gives the back, add and refresh buttons their
 * click listeners. unbind clears the same seven fields. bind has to run once the layout is set,
 * because every lookup is required, and the fields are null before bind and after unbind.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The text passed with each lookup names the field and its handler. ButterKnife puts it in the
     * exception it throws when the id is missing or the view has another type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // For clickable views, the looked-up view is kept in view so that one instance is both
        // cast into the field and given its listener, built from this binder and the target.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view.setOnClickListener(new AddressBackClickListener(this, target));
        target.topbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
        view = finder.findRequiredView(source, R.id.topbar_rightbtn, "field 'topbarRightbtn' and method 'onClick'");
        target.topbarRightbtn = (ImageButton) finder.castView(view, R.id.topbar_rightbtn, "field 'topbarRightbtn'");
        view.setOnClickListener(new AddressActivityClickListener(this, target));
        target.lvUserReceiver = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_user_receiver, "field 'lvUserReceiver'"), R.id.lv_user_receiver, "field 'lvUserReceiver'");
        target.bgNoresult = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bg_noresult, "field 'bgNoresult'"), R.id.bg_noresult, "field 'bgNoresult'");
        view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
        target.btnRefresh = (TextView) finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
        view.setOnClickListener(new AddressClickListener(this, target));
        target.networkTimeout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.network_timeout, "field 'networkTimeout'"), R.id.network_timeout, "field 'networkTimeout'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are reset; the click listeners attached in bind stay on their views.
        target.btnBack = null;
        target.topbarTitle = null;
        target.topbarRightbtn = null;
        target.lvUserReceiver = null;
        target.bgNoresult = null;
        target.btnRefresh = null;
        target.networkTimeout = null;
    }
}
