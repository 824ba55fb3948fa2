/*
 * Shows the merchant sign-up web page and passes file-chooser results back to it. onCreate sets
 * the layout and title, then calls initWebView, which enables JavaScript, turns off caching,
 * installs this screen's web and chrome clients and loads ApiUrls.BUSINESS_REGISTRATION_URL. A
 * result carrying FILE_CHOOSER_REQUEST_CODE goes to uploadMessageAboveL as a Uri array when that
 * callback is set, and otherwise to uploadMessage as a single Uri. The callback that was used is
 * then cleared.
 */
package com.zallato.shop.controller.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.widget.DispatchWebView;

/**
 * @title 商家入驻
 */
public class BusinessRegWebActivity extends BaseActivity {
    public static final int FILE_CHOOSER_REQUEST_CODE = 1111;

    @Bind(R.id.wvBusinessReg)
    DispatchWebView wvBusinessReg;
    @Bind(R.id.topbar_title)
    TextView topbar_title;
    /**
     * These are the pending chooser callbacks. At most one is answered per result,
     * uploadMessageAboveL takes precedence, and each is nulled once answered.
     */
    ValueCallback<Uri> uploadMessage;
    ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_reg_web);
        topbar_title.setText("提交资料");
        initWebView();
    }

    @OnClick(R.id.btn_back)
    void close() {
        finish();
    }

    private void initWebView() {
        //设置WebView属性，能够执行Javascript脚本
        WebSettings webSetting = wvBusinessReg.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        wvBusinessReg.setWebViewClient(new BusinessRegWebViewClient(this));
        VdsAgent.setWebChromeClient(wvBusinessReg, new BusinessRegWebChromeClient(this));
        //加载需要显示的网页
        wvBusinessReg.loadUrl(ApiUrls.BUSINESS_REGISTRATION_URL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadMessage != null || uploadMessageAboveL != null) {
                // Null when the chooser was cancelled or returned no intent, otherwise the single
                // Uri held in the intent's data.
                Uri result = intent == null || resultCode != RESULT_OK ? null
                        : intent.getData();

                if (uploadMessageAboveL != null) {
                    handleFileResultAboveL(requestCode, resultCode, intent);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }
        }
    }

    @TargetApi(21)
    private void handleFileResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && uploadMessageAboveL != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // A multi-pick result arrives as clip data, giving one array slot per item in
                    // the same order.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // A data string replaces any clip-data array, so the page then receives just
                    // that one Uri.
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // results is still null on cancel or a missing intent, and that null is passed on as
            // is.
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        }
    }
}
