/*
 * Dialog offering an app update described by a VersionInfo. The constructor fills the title,
 * version name and HTML description from it. Pressing update starts VersionUpdateService with the
 * download address and version number, then notifies the optional OnUpdateListener; either button
 * closes the dialog.
 */
package com.zallato.shop.controller.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.model.VersionInfo;
import com.zallato.shop.service.VersionUpdateService;

/**
 * 版本更新对话框
 *
 */
public class VersionUpdateDialog extends BaseDialog {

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

    private VersionInfo versionInfo;//版本信息
    private OnUpdateListener updateListener;//更新监听器

    /**
     * @param context
     * @param versionInfo 版本信息
     */
    public VersionUpdateDialog(Context context, VersionInfo versionInfo) {
        super(context);
        this.versionInfo = versionInfo;
        // The views are usable here because BaseDialog bound them during super.
        tvTitle.setText(versionInfo.getTitle());
        tvVersionName.setText(versionInfo.getVersion());
        // The content is parsed as HTML, so its tags render as styled text rather than showing
        // literally.
        tvVersionDescribe.setText(Html.fromHtml(versionInfo.getContent()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.version_update_dialog;
    }


    /**
     * One handler for both buttons; only btnUpdate has a case, so cancel goes straight to dismiss.
     */
    @OnClick({R.id.btnCancel, R.id.btnUpdate})
    @Instrumented
    public void onClick(View v) {
        // Hands the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btnUpdate:
                // The service is started from the application context, so the download does not
                // depend on this dialog's Context.
                Intent intent = new Intent(MyApplication.getInstance(), VersionUpdateService.class);
                intent.putExtra("extra_download_path", versionInfo.getAddress());
                intent.putExtra("extra_version_code", versionInfo.getVersionNo());
                MyApplication.getInstance().startService(intent);
                if (updateListener != null) {
                    updateListener.onUpdate();
                }
                break;
        }
        // Runs for both buttons, after any update work and listener call.
        dismiss();
    }

    public VersionUpdateDialog setUpdateListener(OnUpdateListener listener) {
        this.updateListener = listener;
        return this;
    }

    public interface OnUpdateListener {
        void onUpdate();
    }
}
