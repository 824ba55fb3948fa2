/*
 * Popup for picking the user's gender. Either choice posts the user id and a gender code to the
 * server and closes the popup at once, while cancel only closes it.
 */
package com.zallato.shop.controller.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net2.NetClient;

import java.util.HashMap;

public class UserGenderPopupWin extends BasePopWin {

    Activity activity;

    public UserGenderPopupWin(Activity activity) {
        super(activity);

        this.activity = activity;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Always dims; the inherited dismiss puts the window alpha back.
        dimWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_info_gender_popupwindow;
    }

    private void submitGender(HashMap<String, String> params) {
        // The returned call is not kept, so UserGenderResultCallback handles the reply after the
        // popup has already been dismissed.
        NetClient.postResult(ApiUrls.UPDATE_GENDER_URL, params, new UserGenderResultCallback(this));
    }

    @OnClick({R.id.btn_man, R.id.btn_woman, R.id.btn_cancel})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Built before the switch, so cancel also reads the current user; that needs a logged-in
        // user, or getLoginUser() may be null.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
        switch (view.getId()) {
            case R.id.btn_man:
                params.put("gender", "0");
                submitGender(params);
                // Dismissal doesn't wait for the server, so a failed update leaves no open popup
                // to retry from.
                dismiss();
                break;
            case R.id.btn_woman:
                params.put("gender", "1");
                submitGender(params);
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
