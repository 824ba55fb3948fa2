/*
 * Connects UserActivity's annotated fields and click handlers to the views of a layout. bind walks
 * a fixed list of view ids. For each id it looks the view up through the Finder, which throws with
 * the quoted description if the id is absent. It then stores the view in the matching field of the
 * target and, for clickable entries, attaches a DebouncingOnClickListener that calls the target's
 * handler. Several ids share one handler, and two ids get a listener but no field. unbind later
 * sets each bound field back to null and leaves the listeners in place.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

/**
 * T is bounded by UserActivity so bind can write the activity's package-private fields and call
 * its handlers directly. A subclass of the activity can also be bound with this class.
 */
public class UserActivity$$ViewBinder<T extends UserActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each step pairs findRequiredView with castView for one id. No step depends on another view,
   * but a missing id throws at that step, so every field after it stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every clickable view. It holds the found view long enough to store it and attach
    // its listener, then the next lookup overwrites it.
    View view;
    // The third argument is only text for the error raised when the id is not in the layout. It
    // names both the field and the handler that depend on this view.
    view = finder.findRequiredView(source, R.id.btn_user_setting1, "field 'btnUserSetting1' and method 'openMySystemSettings'");
    // castView returns the same view typed to the field it is assigned to, so the layout view must
    // be of that field's type, here a Button.
    target.btnUserSetting1 = finder.castView(view, R.id.btn_user_setting1, "field 'btnUserSetting1'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable task posted by the
    // previous click has run. The flag is shared by every such listener, so a fast tap on a
    // different button is dropped as well.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // btn_user_setting further down gets this same handler, so both settings buttons behave
          // alike.
          target.openMySystemSettings();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_login_page, "field 'btnLoginPage' and method 'openMyLoginActivity'");
    target.btnLoginPage = finder.castView(view, R.id.btn_login_page, "field 'btnLoginPage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openMyLoginActivity();
        }
      });
    // Views without a handler are found, cast and stored in one expression, since nothing else
    // needs the view afterwards.
    target.tvIntegral = finder.castView(finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'"), R.id.tv_integral, "field 'tvIntegral'");
    target.userViewNologin = finder.castView(finder.findRequiredView(source, R.id.user_view_nologin, "field 'userViewNologin'"), R.id.user_view_nologin, "field 'userViewNologin'");
    view = finder.findRequiredView(source, R.id.btn_nouser_message, "field 'btnNoUserMessage' and method 'noMessageActivity'");
    target.btnNoUserMessage = finder.castView(view, R.id.btn_nouser_message, "field 'btnNoUserMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.noMessageActivity();
        }
      });
    // The logged-in message entry gets its own handler that opens the message list.
    // btn_nouser_message above only sends a logged-out user to login.
    view = finder.findRequiredView(source, R.id.btn_user_message, "field 'btnUserMessage' and method 'openMessageActivity'");
    target.btnUserMessage = finder.castView(view, R.id.btn_user_message, "field 'btnUserMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openMessageActivity();
        }
      });
    target.tvMessage = finder.castView(finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
    // Second id wired to openMySystemSettings, so the layout must contain both settings buttons or
    // binding fails here.
    view = finder.findRequiredView(source, R.id.btn_user_setting, "field 'btnUserSetting' and method 'openMySystemSettings'");
    target.btnUserSetting = finder.castView(view, R.id.btn_user_setting, "field 'btnUserSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openMySystemSettings();
        }
      });
    target.userinfoHeadLayout = finder.castView(finder.findRequiredView(source, R.id.userinfo_head_layout, "field 'userinfoHeadLayout'"), R.id.userinfo_head_layout, "field 'userinfoHeadLayout'");
    target.username = finder.castView(finder.findRequiredView(source, R.id.username, "field 'username'"), R.id.username, "field 'username'");
    target.tvOnePoints = finder.castView(finder.findRequiredView(source, R.id.tv_onePoints, "field 'tvOnePoints'"), R.id.tv_onePoints, "field 'tvOnePoints'");
    // Three ids lead to openMyIntegralActivity: this one, the diamond entry and
    // nouser_btn_zallato_money near the end.
    view = finder.findRequiredView(source, R.id.user_btn_zallato_money, "field 'userBtnZallatoMoney' and method 'openMyIntegralActivity'");
    target.userBtnZallatoMoney = finder.castView(view, R.id.user_btn_zallato_money, "field 'userBtnZallatoMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openMyIntegralActivity();
        }
      });
    target.tvTwoPoints = finder.castView(finder.findRequiredView(source, R.id.tv_twoPoints, "field 'tvTwoPoints'"), R.id.tv_twoPoints, "field 'tvTwoPoints'");
    // This listener is attached even though UserActivity disables the view in onCreate. A disabled
    // view dispatches no clicks, so it never fires while that state holds.
    view = finder.findRequiredView(source, R.id.user_btn_diamond_money, "field 'userBtnDiamondMoney' and method 'openMyIntegralActivity'");
    target.userBtnDiamondMoney = finder.castView(view, R.id.user_btn_diamond_money, "field 'userBtnDiamondMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openMyIntegralActivity();
        }
      });
    target.userViewIslogin = finder.castView(finder.findRequiredView(source, R.id.user_view_islogin, "field 'userViewIslogin'"), R.id.user_view_islogin, "field 'userViewIslogin'");
    // The four order entries share openMyOrderActivity. Unlike the other handlers, it receives the
    // clicked view and switches on its id to choose the list tab.
    view = finder.findRequiredView(source, R.id.btn_indent, "field 'btnIndent' and method 'openMyOrderActivity'");
    target.btnIndent = finder.castView(view, R.id.btn_indent, "field 'btnIndent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // Passing v, rather than calling a no-argument method, is what lets one handler tell the
          // four order buttons apart.
          target.openMyOrderActivity(v);
        }
      });
    target.tvPayment = finder.castView(finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment'"), R.id.tv_payment, "field 'tvPayment'");
    view = finder.findRequiredView(source, R.id.btn_order_payment, "field 'btnOrderPayment' and method 'openMyOrderActivity'");
    target.btnOrderPayment = finder.castView(view, R.id.btn_order_payment, "field 'btnOrderPayment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openMyOrderActivity(v);
        }
      });
    target.tvThegoods = finder.castView(finder.findRequiredView(source, R.id.tv_thegoods, "field 'tvThegoods'"), R.id.tv_thegoods, "field 'tvThegoods'");
    view = finder.findRequiredView(source, R.id.btn_order_confirm, "field 'btnOrderConfirm' and method 'openMyOrderActivity'");
    target.btnOrderConfirm = finder.castView(view, R.id.btn_order_confirm, "field 'btnOrderConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openMyOrderActivity(v);
        }
      });
    target.tvEvaluation = finder.castView(finder.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation'"), R.id.tv_evaluation, "field 'tvEvaluation'");
    view = finder.findRequiredView(source, R.id.btn_order_evaluate, "field 'btnOrderEvaluate' and method 'openMyOrderActivity'");
    target.btnOrderEvaluate = finder.castView(view, R.id.btn_order_evaluate, "field 'btnOrderEvaluate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openMyOrderActivity(v);
        }
      });
    target.tvSalesreturn = finder.castView(finder.findRequiredView(source, R.id.tv_salesreturn, "field 'tvSalesreturn'"), R.id.tv_salesreturn, "field 'tvSalesreturn'");
    // The returns entry sits beside the order entries but has its own handler, which takes no
    // view.
    view = finder.findRequiredView(source, R.id.btn_order_salesreturn, "field 'btnOrderSalesreturn' and method 'openReturnGoodListActivity'");
    target.btnOrderSalesreturn = finder.castView(view, R.id.btn_order_salesreturn, "field 'btnOrderSalesreturn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openReturnGoodListActivity();
        }
      });
    // From here on, each entry has its own handler. In UserActivity most of these first check
    // login.
    view = finder.findRequiredView(source, R.id.btn_user_signin, "field 'btnUserSignin' and method 'openCheckinWebActivity'");
    target.btnUserSignin = finder.castView(view, R.id.btn_user_signin, "field 'btnUserSignin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openCheckinWebActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_user_share, "field 'btnUserShare' and method 'openShareWebviewActivity'");
    target.btnUserShare = finder.castView(view, R.id.btn_user_share, "field 'btnUserShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openShareWebviewActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_user_favorable, "field 'btnUserFavorable' and method 'openCouPonWebviewActivity'");
    target.btnUserFavorable = finder.castView(view, R.id.btn_user_favorable, "field 'btnUserFavorable'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openCouPonWebviewActivity();
        }
      });
    target.markedCount = finder.castView(finder.findRequiredView(source, R.id.marked_count, "field 'markedCount'"), R.id.marked_count, "field 'markedCount'");
    view = finder.findRequiredView(source, R.id.btn_user_collection, "field 'btnUserCollection' and method 'openMyCollectionActivity'");
    target.btnUserCollection = finder.castView(view, R.id.btn_user_collection, "field 'btnUserCollection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openMyCollectionActivity();
        }
      });
    target.historyCount = finder.castView(finder.findRequiredView(source, R.id.history_count, "field 'historyCount'"), R.id.history_count, "field 'historyCount'");
    view = finder.findRequiredView(source, R.id.btn_user_footprint, "field 'btnUserFootprint' and method 'openMyTrackActivity'");
    target.btnUserFootprint = finder.castView(view, R.id.btn_user_footprint, "field 'btnUserFootprint'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openMyTrackActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_user_address, "field 'btnUserAddress' and method 'openReceiverActivity'");
    target.btnUserAddress = finder.castView(view, R.id.btn_user_address, "field 'btnUserAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openReceiverActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_user_service, "field 'btnUserService' and method 'openTelPhoneActivity'");
    target.btnUserService = finder.castView(view, R.id.btn_user_service, "field 'btnUserService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openTelPhoneActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_user_opinion, "field 'btnUserOpinion' and method 'openMyOpinionActivity'");
    target.btnUserOpinion = finder.castView(view, R.id.btn_user_opinion, "field 'btnUserOpinion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openMyOpinionActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.user_info_head, "field 'userInfoHead' and method 'openMyInfoActivity'");
    target.userInfoHead = finder.castView(view, R.id.user_info_head, "field 'userInfoHead'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openMyInfoActivity();
        }
      });
    // This id and btn_online_service get a listener only, with no field. Their descriptions
    // therefore name just the method, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.nouser_btn_zallato_money, "method 'openMyIntegralActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openMyIntegralActivity();
        }
      });
    // Last entry. Its handler starts the in-app customer chat in UserActivity.
    view = finder.findRequiredView(source, R.id.btn_online_service, "method 'openOnline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openOnline();
        }
      });
  }

  /**
   * Sets each of the 35 fields assigned in bind back to null so the activity keeps no view
   * references. The click listeners set in bind stay attached to their views and still capture
   * target.
   */
  @Override public void unbind(T target) {
    target.btnUserSetting1 = null;
    target.btnLoginPage = null;
    target.tvIntegral = null;
    target.userViewNologin = null;
    target.btnNoUserMessage = null;
    target.btnUserMessage = null;
    target.tvMessage = null;
    target.btnUserSetting = null;
    target.userinfoHeadLayout = null;
    target.username = null;
    target.tvOnePoints = null;
    target.userBtnZallatoMoney = null;
    target.tvTwoPoints = null;
    target.userBtnDiamondMoney = null;
    target.userViewIslogin = null;
    target.btnIndent = null;
    target.tvPayment = null;
    target.btnOrderPayment = null;
    target.tvThegoods = null;
    target.btnOrderConfirm = null;
    target.tvEvaluation = null;
    target.btnOrderEvaluate = null;
    target.tvSalesreturn = null;
    target.btnOrderSalesreturn = null;
    target.btnUserSignin = null;
    target.btnUserShare = null;
    target.btnUserFavorable = null;
    target.markedCount = null;
    target.btnUserCollection = null;
    target.historyCount = null;
    target.btnUserFootprint = null;
    target.btnUserAddress = null;
    target.btnUserService = null;
    target.btnUserOpinion = null;
    target.userInfoHead = null;
  }
}
