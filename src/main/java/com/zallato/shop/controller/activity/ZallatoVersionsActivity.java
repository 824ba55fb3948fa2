/*
 * About screen: shows the installed version name and a download QR image, and starts a share-info
 * request as soon as it opens. Share stays blocked until ZallatoVersionsInfoCallback has filled
 * paramValue, and the version button asks the server for the newest version and offers an update
 * dialog. createQrCode is a separate static helper that draws a QR code with a 100-pixel logo
 * pasted in its centre.
 */
package com.zallato.shop.controller.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.EncodeHintType;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.dialog.VersionUpdateDialog;
import com.zallato.shop.model.VersionInfo;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.net2.ToastHelper;
import com.zallato.shop.util.ShareDialog;
import com.zallato.shop.util.ToastUtil;

import java.util.HashMap;
import java.util.Hashtable;

public class ZallatoVersionsActivity extends BaseActivity {
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.txt_version)
    TextView txtVersion;
    @Bind(R.id.img_ErWeiMa)
    ImageView imgErWeiMa;

    /**
     * Share info from user/getShareUrl, filled by ZallatoVersionsInfoCallback: PARAM_VALUE is the
     * link, PARAM_NAME the title, REMARK the text and img_urls the image.
     */
    String paramValue;
    String paramName;
    String remark;
    String imgUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_zallato_versions);
        // The label is built only from the package versionName; no server check runs here.
        txtVersion.setText("当前版本：" + getVersionName() + "已最新");
        topbarTitle.setText("关于松鼠说");
        imgErWeiMa.setBackgroundResource(R.mipmap.down_qr);

        //获取分享地址
        HashMap<String, String> params = new HashMap<>();
        // The request starts at creation so the share fields can be filled before the share button
        // is used.
        params.put("param", "WXFXYL");
        NetClient.postResult(ApiUrls.GET_SHARE_URL, params, new ZallatoVersionsInfoCallback(this));
    }

    @OnClick({R.id.btn_back, R.id.btn_user_share, R.id.btn_user_versions})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_user_share:
                // Only paramValue is checked; the title, text and image may still be null when the
                // dialog opens.
                if (paramValue == null) {
                    ToastUtil.show(this, "请稍候，数据未加载完");
                    break;
                }
                new ShareDialog(this)
                        .setTitle(paramName)
                        .setText(remark)
                        .setImageUrl(imgUrls)
                        .setTargetUrl(paramValue)
                        .show();
                break;
            case R.id.btn_user_versions://检查更新
                // Unlike the desktop check, this one also says when no update exists, and it shows
                // the message of any error.
                NetClient.postObject(ApiUrls.VERSION_URL, null, VersionInfo.class, new NetClient.ObjectCallback<VersionInfo>() {
                    @Override
                    public void onObject(VersionInfo info, ApiResponse response) {
                        // With a server versionNo of 12 and a local code of 12 the toast appears;
                        // 13 opens the update dialog.
                        if (info.getVersionNo() > MyApplication.getInstance().getVersionCode()) {
                            new VersionUpdateDialog(ZallatoVersionsActivity.this, info).show();
                        } else {
                            ToastUtil.show(ZallatoVersionsActivity.this, "当前已是最新版本");
                        }
                    }

                    @Override
                    public void onObjectError(ApiResponse response) {
                        ToastHelper.showMessage(response);
                    }
                });
                break;
        }
    }

    /**
     * 返回版本号
     *
     * @return
     */
    public String getVersionName() {
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            // Flags 0 asks for basic package info only; any failure falls through to the
            // placeholder text.
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            String version = pi.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            // This text ends up inside the version label in onCreate.
            return "找不到版本号";
        }
    }

    // 半径
    private static final int LOGO_HALF_SIZE = 50;

    /**
     * 生成二维码
     * @param logoBmp
     * @param text
     * @param QR_WIDTH
     * @param QR_HEIGHT
     * @return
     */
    public static final Bitmap createQrCode(Bitmap logoBmp, String text, int QR_WIDTH, int QR_HEIGHT) {
        Matrix matrix = new Matrix();
        // Both scale factors bring the logo to 100 by 100 pixels, twice LOGO_HALF_SIZE; a 200x150
        // logo gives sx 0.5 and sy about 0.667. logoBmp is read before text is checked, so it must
        // not be null.
        float sx = (float) 100 / logoBmp.getWidth();
        float sy = (float) 100 / logoBmp.getHeight();
        matrix.setScale(sx, sy);
        Bitmap bitmap = null;
        try {
            // Null or empty text returns null before any bitmap is built.
            if (text == null || "".equals(text) || text.length() < 1) {
                return null;
            }
            Bitmap logoBitmap = Bitmap.createBitmap(logoBmp, 0, 0, logoBmp.getWidth(), logoBmp.getHeight(), matrix, false);
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            com.google.zxing.common.BitMatrix bm = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
            int width = QR_WIDTH;
            int height = QR_HEIGHT;
            int halfW = width / 2;
            int halfH = height / 2;

            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The window is open on both ends, so for width 400 (halfW 200) it covers x
                    // 151 to 249 and reads logo columns 1 to 99, which always stay within the
                    // 100-pixel logo.
                    if (x > halfW - LOGO_HALF_SIZE
                            && x < halfW + LOGO_HALF_SIZE
                            && y > halfH - LOGO_HALF_SIZE
                            && y < halfH + LOGO_HALF_SIZE) {
                        pixels[y * width + x] = logoBitmap.getPixel(x - halfW
                                + LOGO_HALF_SIZE, y - halfH + LOGO_HALF_SIZE);
                    } else {
                        // Set modules become opaque black; pixels left at 0 are fully transparent
                        // in ARGB_8888.
                        if (bm.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        }
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (com.google.zxing.WriterException e) {
            Log.i("log", "生成二维码错误" + e.getMessage());
        }
        return bitmap;
    }
}
