/*
 * Reuses the version update layout for a blocking notice: it rewrites the title and text, hides
 * the version name and cancel button, and opens the download page when update is pressed. The
 * views are set right after super, so they rely on the base constructor having inflated
 * getLayoutId() and bound them.
 */
package com.zallato.shop.controller.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;

/**
 * 过期版本提示: the server no longer serves this version, so the dialog cannot be cancelled and
 * its only button opens the download page for the current version.
 */
public class VersionOutDateDialog extends BaseDialog {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvVersionName)
    TextView tvVersionName;
    @Bind(R.id.tvVersionDescribe)
    TextView tvVersionDescribe;
    @Bind(R.id.btnCancel)
    Button btnCancel;
    @Bind(R.id.btnUpdate)
    Button btnUpdate;

    public VersionOutDateDialog(Context context) {
        super(context);
        tvTitle.setText("版本过期");
        tvVersionName.setVisibility(View.GONE);
        tvVersionDescribe.setText("当前版本已停止使用，请下载最新版本");
        btnCancel.setVisibility(View.GONE);
        btnUpdate.setText("立即更新");
        // Back and outside touches are both disabled, and update() does not dismiss, so the dialog
        // stays up after the browser returns.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    int getLayoutId() {
        return R.layout.version_update_dialog;
    }

    @OnClick(R.id.btnUpdate)
    void update() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiUrls.DOWNLOAD_PAGE_URL));
        // Needed because the dialog's context may not be an Activity, and starting an activity
        // from any other context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
