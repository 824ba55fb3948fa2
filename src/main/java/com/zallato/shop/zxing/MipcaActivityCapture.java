package com.zallato.shop.zxing;

import android.app.Activity;
import android.os.Bundle;

/**
 * QR code scanner screen, started by DesktopActivity (scan button) and MyIntegralActivity (scan
 * for coins). The real screen drives the camera and decodes with zxing; neither the camera
 * scanner nor its source is part of this project, so this stand-in only lets the code run: it
 * closes at once with RESULT_CANCELED and no scan result, leaving the user where they were.
 */
public class MipcaActivityCapture extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No camera scanner: nothing was scanned.
        setResult(RESULT_CANCELED);
        finish();
    }
}
