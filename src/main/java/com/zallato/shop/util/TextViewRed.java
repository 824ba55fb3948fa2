/*
 * Each constructor runs the TextView constructor first and then sets StoragePaths.COLOR_RED, so
 * the red replaces any textColor given in XML attributes or a style; a later setTextColor call can
 * still change it.
 */
package com.zallato.shop.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zallato.shop.config.StoragePaths;

/**
 * TextView whose text is always drawn in red.
 */
public class TextViewRed extends TextView {

    public TextViewRed(Context context) {
        super(context);
        setTextColor(StoragePaths.COLOR_RED);
    }

    public TextViewRed(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(StoragePaths.COLOR_RED);
    }

    public TextViewRed(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTextColor(StoragePaths.COLOR_RED);
    }
}
