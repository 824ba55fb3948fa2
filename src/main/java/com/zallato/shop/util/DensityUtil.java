/*
 * Converts sizes between a 640 by 360 design grid, dp units and device pixels. The
 * screen-proportional helpers read width and height from the given activity's display metrics on
 * each call, while the dp helpers use the application instance's density. On-screen width is
 * scaled against DESIGN_HEIGHT and height against DESIGN_WIDTH, so the grid is treated as 360 wide
 * and 640 tall.
 */
package com.zallato.shop.util;

import android.app.Activity;
import android.util.TypedValue;

import com.zallato.shop.MyApplication;

public class DensityUtil {
    public static final int DESIGN_WIDTH = 640;
    public static final int DESIGN_HEIGHT = 360;

    /**
     * Read once when the class is first loaded, so later changes such as rotation are not
     * reflected.
     */
    public static final int SCREEN_WIDTH = MyApplication.getInstance().getResources().getDisplayMetrics()
            .widthPixels;

    public static final int SCREEN_HEIGHT = MyApplication.getInstance().getResources().getDisplayMetrics()
            .heightPixels;

    /**
     * 根据屏幕宽度计算控件的宽度
     *
     * @param activity    Activity
     * @param designWidth 设计图的宽度
     * @param intendWidth 要设置的控件宽度
     * @return 根据当前屏幕放大或缩小后的控件宽度
     */
    public static int scaleByWidth(Activity activity, int designWidth, int intendWidth) {
        int screenWidth = activity.getBaseContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getBaseContext().getResources().getDisplayMetrics().heightPixels;
        // Multiplies by the screen-to-design ratio. For example, a 1080 pixel screen, design width
        // 360 and intended width 100 give 300.
        return (int) ((float) screenWidth / (float) designWidth * intendWidth);
    }

    public static int dpToPx(float dp) {
        // applyDimension yields dp times density, and the cast truncates. For example, 2.5 dp at
        // density 3.0 gives 7.5, returned as 7.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                MyApplication.getInstance().getResources().getDisplayMetrics()));
    }

    /**
     * 根据640*360量出的宽和高计算要设置的宽和高
     *
     * @param activity  Activity参数
     * @param intendDimen 图纸上要设置的宽或高
     * @return int[] 宽和高
     */
    public static int[] scaleToScreen(Activity activity, int intendDimen) {
        int[] dimen = new int[2];
        int screenWidth = activity.getBaseContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getBaseContext().getResources().getDisplayMetrics().heightPixels;

        // For example, on a 1080 by 1920 screen, 100 design units map to 1080/360*100 = 300 wide
        // and 1920/640*100 = 300 high.
        dimen[0] = (int) ((float) screenWidth / (float) DESIGN_HEIGHT * intendDimen);
        dimen[1] = (int) ((float) screenHeight / (float) DESIGN_WIDTH * intendDimen);

        return dimen;
    }

    public static int dpToPx(Activity activity, int dp) {
        final float scale = MyApplication.instance.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5.
        return (int) (dp * scale + 0.5f);
    }

    public static int dpToPx(int dp) {
        final float scale = MyApplication.instance.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    public static int dpToPx2(int dp) {
        final float scale = MyApplication.instance.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    public static int dpToPx2(Activity activity, int dp) {
        final float scale = MyApplication.instance.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 根据640*360量出的宽和高换算成图纸上的宽和高
     *
     * @param activity  Activity参数
     * @param intendDimen 图纸上要设置的宽或高
     * @return int[] 宽和高
     */
    public static int[] scaleToDesign(Activity activity, int intendDimen) {
        int[] dimen = new int[2];
        int screenWidth = activity.getBaseContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getBaseContext().getResources().getDisplayMetrics().heightPixels;

        // Inverse of scaleToScreen: on a 1080 by 1920 screen, 300 pixels give 360/1080*300 = 100
        // wide and 640/1920*300 = 100 high.
        dimen[0] = (int) ((float) DESIGN_HEIGHT / (float) screenWidth * intendDimen);
        dimen[1] = (int) ((float) DESIGN_WIDTH / (float) screenHeight * intendDimen);

        return dimen;
    }

    public static int scaleToDesignWidth(Activity activity, int px) {
        int screenWidth = activity.getBaseContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getBaseContext().getResources().getDisplayMetrics().heightPixels;
        int h = (int)((float) DESIGN_WIDTH / (float) screenHeight * px);
        // Only the width conversion is returned: pixels times 360 over screen width.
        return (int)((float) DESIGN_HEIGHT / (float) screenWidth * px);
    }

    public static int scaleToDesignHeight(Activity activity, int px) {
        int screenWidth = activity.getBaseContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getBaseContext().getResources().getDisplayMetrics().heightPixels;
        int w = (int)((float) DESIGN_HEIGHT / (float) screenWidth * px);
        // Returns pixels times 640 over screen height. For example, 960 pixels on a 1920 pixel
        // high screen gives 320.
        return (int) ((float) DESIGN_WIDTH / (float) screenHeight * px);
    }

}
