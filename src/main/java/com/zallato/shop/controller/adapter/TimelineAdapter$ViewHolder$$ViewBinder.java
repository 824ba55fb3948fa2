/*
 * Fills the six view fields of a TimelineAdapter ViewHolder from the row view and clears them
 * again. ButterKnife.bind in ViewHolderBase's constructor reaches this binder. Each
 * findRequiredView throws if its id is absent, naming the field in the message, and castView
 * converts the found view to the field's type.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class TimelineAdapter$ViewHolder$$ViewBinder<T extends TimelineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
        // view2 is a plain View field, so no cast is needed.
        target.view2 = view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_minute, "field 'tvMinute'");
        target.tvMinute = finder.castView(view, R.id.tv_minute, "field 'tvMinute'");
        view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
        target.relative = finder.castView(view, R.id.relative, "field 'relative'");
    }

    @Override public void unbind(T target) {
        // Nulling every field lets the holder drop its references to the row views.
        target.image = null;
        target.view2 = null;
        target.title = null;
        target.tvTime = null;
        target.tvMinute = null;
        target.relative = null;
    }
}
