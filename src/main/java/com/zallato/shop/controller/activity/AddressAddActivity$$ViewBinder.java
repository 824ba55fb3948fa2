/*
 * Connects AddressAddActivity to its layout. bind finds each required view by id, casts it to the
 * field's type and stores twelve fields, then attaches listeners to the save, back and area-picker
 * buttons. unbind nulls the same twelve fields. Any missing id or wrong view type makes bind
 * throw, with the given description in the message.
 */
package com.zallato.shop.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class AddressAddActivity$$ViewBinder<T extends AddressAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view holds the current clickable view so it can be cast and given a listener from a
        // single lookup.
        View view;
        // Views used only for display or input are found and cast in one expression, without going
        // through view.
        target.topbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'"), R.id.topbar_title, "field 'topbarTitle'");
        target.topbarRightbtn = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.topbar_rightbtn, "field 'topbarRightbtn'"), R.id.topbar_rightbtn, "field 'topbarRightbtn'");
        target.topbarRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.topbar_rightTv, "field 'topbarRightTv'"), R.id.topbar_rightTv, "field 'topbarRightTv'");
        target.topbarLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.topbar_layout, "field 'topbarLayout'"), R.id.topbar_layout, "field 'topbarLayout'");
        target.etName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.tvRecv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRecv, "field 'tvRecv'"), R.id.tvRecv, "field 'tvRecv'");
        target.imgbtnInfo4 = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.imgbtn_info4, "field 'imgbtnInfo4'"), R.id.imgbtn_info4, "field 'imgbtnInfo4'");
        target.tvSelectAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_selectAddress, "field 'tvSelectAddress'"), R.id.tv_selectAddress, "field 'tvSelectAddress'");
        target.etAddress = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_address, "field 'etAddress'"), R.id.et_address, "field 'etAddress'");
        target.etCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
        // The save button is both a field and a click target; its description names
        // addAddressForHttp as the handler.
        view = finder.findRequiredView(source, R.id.btn_save_address, "field 'btnSaveAddress' and method 'addAddressForHttp'");
        target.btnSaveAddress = (TextView) finder.castView(view, R.id.btn_save_address, "field 'btnSaveAddress'");
        view.setOnClickListener(new AddressAddSubmitClickListener(this, target));
        // Back and the area button are found only to attach listeners. They have no fields, so
        // unbind has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.btn_back, "method 'close'");
        view.setOnClickListener(new AddressAddCloseClick(this, target));
        view = finder.findRequiredView(source, R.id.btn_user_address, "method 'showAddressPopUpWindow'");
        view.setOnClickListener(new AddressAddPopUpClick(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only fields are reset; the three listeners stay on their views.
        target.topbarTitle = null;
        target.topbarRightbtn = null;
        target.topbarRightTv = null;
        target.topbarLayout = null;
        target.etName = null;
        target.etPhone = null;
        target.tvRecv = null;
        target.imgbtnInfo4 = null;
        target.tvSelectAddress = null;
        target.etAddress = null;
        target.etCode = null;
        target.btnSaveAddress = null;
    }
}
