package com.zallato.shop.net;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片处理
 */
public class PicCenter {

    /**
     * 模糊处理
     */
    public static class BlurUtil {

        /**
         * Returns a blurred copy of bitmap; each pixel becomes the average of the square of side
         * 2 * radius + 1 around it (a horizontal pass, then a vertical pass; edges repeat the border
         * pixels). The source bitmap is not changed. The context is not needed by this version.
         */
        public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel, packed ARGB, row by row; the stride equals the width.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // A radius of 0 or less skips both passes and returns a plain copy.
            if (radius > 0) {
                // A separate buffer means a pass never reads a pixel it has already written.
                int[] buffer = new int[width * height];
                boxBlur(pixels, buffer, width, height, radius, true);
                boxBlur(buffer, pixels, width, height, radius, false);
            }
            // Always ARGB_8888 whatever the source config, to match the packed ARGB ints.
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        }

        /**
         * One pass of a running-sum box blur over rows (horizontal) or columns, from src into dst.
         */
        private static void boxBlur(int[] src, int[] dst, int width, int height, int radius,
                                    boolean horizontal) {
            int lines = horizontal ? height : width;
            int length = horizontal ? width : height;
            int step = horizontal ? 1 : width;
            // Pixels averaged per output, e.g. radius 2 gives 5.
            int window = radius * 2 + 1;
            for (int line = 0; line < lines; line++) {
                int start = horizontal ? line * width : line;
                // Prime the running sum with the window around index 0; indices below 0 repeat the
                // first pixel.
                int a = 0, r = 0, g = 0, b = 0;
                for (int i = -radius; i <= radius; i++) {
                    int p = src[start + clamp(i, length) * step];
                    // >>> keeps alpha unsigned; >> would sign-extend any alpha above 127.
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                }
                for (int i = 0; i < length; i++) {
                    // Each sum is at most 255 * window, so the quotient fits back into 8 bits.
                    dst[start + i * step] = ((a / window) << 24) | ((r / window) << 16)
                            | ((g / window) << 8) | (b / window);
                    // Slide the window: drop the pixel at i - radius and add the one at i + radius
                    // + 1.
                    int out = src[start + clamp(i - radius, length) * step];
                    int in = src[start + clamp(i + radius + 1, length) * step];
                    a += (in >>> 24) - (out >>> 24);
                    r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                    g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                    b += (in & 0xFF) - (out & 0xFF);
                }
            }
        }

        private static int clamp(int index, int length) {
            return index < 0 ? 0 : (index >= length ? length - 1 : index);
        }
    }
}
