/*
 * Stand-in for the phone's camera (a device) as the QR scan screen zxing.MipcaActivityCapture uses
 * it. There is no camera and no preview here: the image in front of the lens is a setting.
 *
 * WHERE THE IMAGE COMES FROM
 *   System property "camera.image" = the path of an image file (PNG or JPEG), e.g.
 *   -Dcamera.image=/tmp/code.png. It is read each time a frame is taken, so it may be changed
 *   between scans. Not set, empty or unreadable: no frame (null).
 *
 * The screen decodes the frame itself, with the real zxing library.
 */
package com.zallato.shop.zxing.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class CameraManager {

    public static final String PROPERTY = "camera.image";

    private CameraManager() {
    }

    /** The frame in front of the lens, or null when there is none. */
    public static Bitmap takeFrame() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        return BitmapFactory.decodeFile(path.trim());
    }
}
