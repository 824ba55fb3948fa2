package com.zallato.shop.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zallato.shop.MyApplication;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.activity.QRScanResultActivity;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.zxing.camera.CameraManager;

import java.util.HashMap;

import okhttp3.Call;

/**
 * QR code scanner screen, started by DesktopActivity (scan button) and MyIntegralActivity (scan
 * for coins). It takes the camera's frame, decodes it with zxing and redeems the code for squirrel
 * coins (POINTS_BY_CODE_URL); QRScanResultActivity then shows the result. With nothing readable in
 * front of the camera it closes with RESULT_CANCELED, leaving the user where they were.
 */
public class MipcaActivityCapture extends Activity {

    /**
     * Set when the code goes to the server; ScanCodeCallback clears it when the answer comes.
     */
    Call request;//请求句柄

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = decode(CameraManager.takeFrame());
        if (code == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // A user who is not logged in sends "0" as the user id.
        params.put("user_id", MyApplication.isLogin() ? MyApplication.getInstance().getLoginUser().getUid() : "0");
        params.put("code", code);
        request = NetClient.postResult(ApiUrls.POINTS_BY_CODE_URL, params, new ScanCodeCallback(this));
    }

    /**
     * The text of the QR code in the frame, or null when there is no frame or no code in it.
     */
    static String decode(Bitmap frame) {
        if (frame == null) {
            return null;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        // One int per pixel: a 640 × 480 frame needs 307200.
        int[] pixels = new int[width * height];
        // Stride equals width, so the rows lie packed one after another.
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // Only QR codes are read; no code, a damaged one or another barcode format ends in
            // ReaderException and null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * Opens the result screen: result "1" with the coins gained, anything else a failure.
     */
    void showResult(String result, String value) {
        Intent intent = new Intent(this, QRScanResultActivity.class);
        intent.putExtra(QRScanResultActivity.EXTRA_RESULT, result);
        intent.putExtra(QRScanResultActivity.EXTRA_VALUE, value);
        startActivity(intent);
        // Finishing leaves the scanner off the back stack, so back from the result returns to the
        // screen that opened the scan.
        finish();
    }
}
