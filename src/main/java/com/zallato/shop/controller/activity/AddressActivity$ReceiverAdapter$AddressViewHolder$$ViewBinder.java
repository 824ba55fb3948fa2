/*
 * Connects the views of one address row to an AddressViewHolder. bind finds each required view in
 * the row by id, casts it and stores it on the holder, then attaches click listeners to the
 * default-marker, edit and delete areas. unbind nulls all eight fields. A missing id or a view of
 * another type makes bind throw, and the exception message names the field.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class AddressActivity$ReceiverAdapter$AddressViewHolder$$ViewBinder<T extends AddressActivity.ReceiverAdapter.AddressViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Display-only views are found and cast in one expression; only the clickable ones go through
     * the view variable.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.imgAddress = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_address, "field 'imgAddress'"), R.id.img_address, "field 'imgAddress'");
        target.tvIsdefault = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_isdefault, "field 'tvIsdefault'"), R.id.tv_isdefault, "field 'tvIsdefault'");
        // Each of the three clickable areas keeps its looked-up view in view, so one instance is
        // both stored in the field and given its own listener, built from this binder and the
        // holder.
        View view = finder.findRequiredView(source, R.id.isdefault, "field 'isdefault' and method 'onClick'");
        target.isdefault = (LinearLayout) finder.castView(view, R.id.isdefault, "field 'isdefault'");
        view.setOnClickListener(new AddressHolderClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_user_compile, "field 'btnUserCompile' and method 'onClick'");
        target.btnUserCompile = (LinearLayout) finder.castView(view, R.id.btn_user_compile, "field 'btnUserCompile'");
        view.setOnClickListener(new AddressHolderEditClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_user_delete, "field 'btnUserDelete' and method 'onClick'");
        target.btnUserDelete = (LinearLayout) finder.castView(view, R.id.btn_user_delete, "field 'btnUserDelete'");
        view.setOnClickListener(new AddressHolderDeleteClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Clearing drops the holder's references to the row's views; listeners set in bind are not
        // removed.
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.imgAddress = null;
        target.tvIsdefault = null;
        target.isdefault = null;
        target.btnUserCompile = null;
        target.btnUserDelete = null;
    }
}
