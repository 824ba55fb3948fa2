/*
 * Binds the views of MyOpinionActivity's layout to its fields and attaches click listeners, then
 * clears those fields on unbind. bind looks up each id in source, casts the view, and stores it in
 * the matching activity field. For the four ids the activity lists in its @OnClick (btn_back,
 * del_et, ben_name_delete and btn_feedback), it also sets a listener built from this binder and
 * the activity. unbind must mirror bind, so every field that bind sets is nulled there.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class MyOpinionActivity$$ViewBinder<T extends MyOpinionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,
                                                 final T activity, Object source) {
        View view;
        // findRequiredView fails with an error naming this description if the layout lacks
        // btn_back, so a layout change that drops an id breaks bind instead of leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        activity.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view.setOnClickListener(new MyOpinionBackClickListener(this, activity));
        view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
        activity.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        activity.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.tv_dianhua, "field 'tvDianhua'");
        activity.tvDianhua = finder.castView(view, R.id.tv_dianhua, "field 'tvDianhua'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        activity.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.del_et, "field 'delEt' and method 'onClick'");
        activity.delEt = finder.castView(view, R.id.del_et, "field 'delEt'");
        view.setOnClickListener(new MyOpinionDelEtClickListener(this, activity));
        view = finder.findRequiredView(source, R.id.ben_name_delete, "field 'benNameDelete' and method 'onClick'");
        activity.benNameDelete = finder.castView(view, R.id.ben_name_delete, "field 'benNameDelete'");
        view.setOnClickListener(new MyOpinionNameDeleteClickListener(this, activity));
        view = finder.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onClick'");
        activity.btnFeedback = finder.castView(view, R.id.btn_feedback, "field 'btnFeedback'");
        view.setOnClickListener(new MyOpinionFeedbackClickListener(this, activity));
    }

    @Override
    public void unbind(T target) {
        // Nulls all eight fields set in bind; the listeners stay on the views, so only the
        // activity's references to them are dropped.
        target.btnBack = null;
        target.topbarTitle = null;
        target.etContent = null;
        target.tvDianhua = null;
        target.etPhone = null;
        target.delEt = null;
        target.benNameDelete = null;
        target.btnFeedback = null;
    }
}
