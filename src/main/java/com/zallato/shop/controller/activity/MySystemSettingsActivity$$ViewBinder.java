/*
 * Connects MySystemSettingsActivity to its settings layout. Each of sixteen ids is looked up in
 * source, cast, and stored in the activity field named in its description string. Six rows and
 * buttons (back, clear cache, send error report, set time, version and quit) also get a click
 * listener built from this binder and the activity, matching the ids in the activity's @OnClick.
 * The four ToggleButtons get no listener here; the activity attaches their checked-change
 * listeners itself in initSettings. unbind nulls the same sixteen fields that bind sets.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class MySystemSettingsActivity$$ViewBinder<T extends MySystemSettingsActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder,
      final T activity, Object source) {
    View view;
    // A missing id makes findRequiredView throw with this description in its message, so the
    // layout must keep every id listed in this method.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    activity.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new MySettingsBackClickListener(this, activity));
    view = finder.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle'");
    activity.topbarTitle = finder.castView(view, R.id.topbar_title, "field 'topbarTitle'");
    // Only the view reference is stored here; the activity later restores the toggle's checked
    // state from its preferences.
    view = finder.findRequiredView(source, R.id.mTogBtn_flow, "field 'mTogBtnFlow'");
    activity.mTogBtnFlow = finder.castView(view, R.id.mTogBtn_flow, "field 'mTogBtnFlow'");
    view = finder.findRequiredView(source, R.id.clean_cache, "field 'cleanCache'");
    activity.cleanCache = finder.castView(view, R.id.clean_cache, "field 'cleanCache'");
    view = finder.findRequiredView(source, R.id.user_setting_eliminate, "field 'userSettingEliminate' and method 'onClick'");
    activity.userSettingEliminate = finder.castView(view, R.id.user_setting_eliminate, "field 'userSettingEliminate'");
    view.setOnClickListener(new MySettingsEliminateClickListener(this, activity));
    // serverAddress is written only by the activity's initSettings, based on the base URL.
    view = finder.findRequiredView(source, R.id.serverAddress, "field 'serverAddress'");
    activity.serverAddress = finder.castView(view, R.id.serverAddress, "field 'serverAddress'");
    view = finder.findRequiredView(source, R.id.user_setting_senderr, "field 'userSettingSenderr' and method 'onClick'");
    activity.userSettingSenderr = finder.castView(view, R.id.user_setting_senderr, "field 'userSettingSenderr'");
    view.setOnClickListener(new MySettingsSendErrClickListener(this, activity));
    view = finder.findRequiredView(source, R.id.mTogBtn_message, "field 'mTogBtnMessage'");
    activity.mTogBtnMessage = finder.castView(view, R.id.mTogBtn_message, "field 'mTogBtnMessage'");
    // Field and id names differ here: tv_time feeds tvStartTime and tv_time1 feeds tvEndTime, and
    // this pairing must be kept if either is renamed.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvStartTime'");
    activity.tvStartTime = finder.castView(view, R.id.tv_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tvEndTime'");
    activity.tvEndTime = finder.castView(view, R.id.tv_time1, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.user_setting_set_time, "field 'userSettingSetTime' and method 'onClick'");
    activity.userSettingSetTime = finder.castView(view, R.id.user_setting_set_time, "field 'userSettingSetTime'");
    view.setOnClickListener(new MySettingsSetTimeClickListener(this, activity));
    view = finder.findRequiredView(source, R.id.mTogBtn_Ring, "field 'mTogBtnRing'");
    activity.mTogBtnRing = finder.castView(view, R.id.mTogBtn_Ring, "field 'mTogBtnRing'");
    view = finder.findRequiredView(source, R.id.mTogBtn_shake, "field 'mTogBtnShake'");
    activity.mTogBtnShake = finder.castView(view, R.id.mTogBtn_shake, "field 'mTogBtnShake'");
    view = finder.findRequiredView(source, R.id.txt_version, "field 'txtVersion'");
    activity.txtVersion = finder.castView(view, R.id.txt_version, "field 'txtVersion'");
    view = finder.findRequiredView(source, R.id.user_setting_zallato, "field 'userSettingZallato' and method 'onClick'");
    activity.userSettingZallato = finder.castView(view, R.id.user_setting_zallato, "field 'userSettingZallato'");
    // The user_setting_zallato row is the one that opens ZallatoVersionsActivity in the activity's
    // onClick.
    view.setOnClickListener(new MySettingsVersionClickListener(this, activity));
    view = finder.findRequiredView(source, R.id.btn_user_setting_quit, "field 'btnUserSettingQuit' and method 'onClick'");
    activity.btnUserSettingQuit = finder.castView(view, R.id.btn_user_setting_quit, "field 'btnUserSettingQuit'");
    view.setOnClickListener(new MySettingsQuitClickListener(this, activity));
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the activity holds no view references after unbinding;
    // listeners already set on the views are not removed.
    target.btnBack = null;
    target.topbarTitle = null;
    target.mTogBtnFlow = null;
    target.cleanCache = null;
    target.userSettingEliminate = null;
    target.serverAddress = null;
    target.userSettingSenderr = null;
    target.mTogBtnMessage = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.userSettingSetTime = null;
    target.mTogBtnRing = null;
    target.mTogBtnShake = null;
    target.txtVersion = null;
    target.userSettingZallato = null;
    target.btnUserSettingQuit = null;
  }
}
