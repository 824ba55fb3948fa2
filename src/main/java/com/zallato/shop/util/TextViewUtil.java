package com.zallato.shop.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Plain TextView used by layouts for point balances; it adds nothing to TextView.
 */
public class TextViewUtil extends TextView {

    public TextViewUtil(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument constructor; without it the view cannot be inflated
     * from XML.
     */
    public TextViewUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewUtil(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
