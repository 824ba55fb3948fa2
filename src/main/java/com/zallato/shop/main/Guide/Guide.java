/*
 * Shows the guide layout, then creates a GuideController with this activity; the controller is not
 * stored here.
 */
package com.zallato.shop.main.Guide;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.zallato.shop.R;

public class Guide extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zallato_guide);
        new GuideController(this);
    }
}
