/*
 * Binds the five TextViews of a points-detail row holder. bind does the same two steps for each
 * field: it finds the required view by its id, then casts that view into the matching holder
 * field, reusing the local view variable. unbind nulls the same five fields so the holder drops
 * its views. A new holder field needs a matching pair of lines in bind and a null in unbind.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class IntegralDetailAdapter$MyViewHolder$$ViewBinder<T extends IntegralDetailAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only names the field in the error ButterKnife raises when the id
        // is missing from the row layout.
        view = finder.findRequiredView(source, R.id.item_consume, "field 'itemConsume'");
        target.itemConsume = finder.castView(view, R.id.item_consume, "field 'itemConsume'");
        view = finder.findRequiredView(source, R.id.item_serial, "field 'itemSerial'");
        target.itemSerial = finder.castView(view, R.id.item_serial, "field 'itemSerial'");
        view = finder.findRequiredView(source, R.id.item_number, "field 'itemNumber'");
        target.itemNumber = finder.castView(view, R.id.item_number, "field 'itemNumber'");
        view = finder.findRequiredView(source, R.id.item_minute, "field 'itemMinute'");
        target.itemMinute = finder.castView(view, R.id.item_minute, "field 'itemMinute'");
        view = finder.findRequiredView(source, R.id.item_date, "field 'itemDate'");
        target.itemDate = finder.castView(view, R.id.item_date, "field 'itemDate'");
    }

    @Override
    public void unbind(T target) {
        target.itemConsume = null;
        target.itemSerial = null;
        target.itemNumber = null;
        target.itemMinute = null;
        target.itemDate = null;
    }
}
