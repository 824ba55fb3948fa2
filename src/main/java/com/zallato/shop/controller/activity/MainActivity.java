/*
 * Launch router with no layout of its own. It reads the is_first flag from default preferences,
 * defaulting to true, and opens the guide screen on first launch. Otherwise it opens the desktop
 * screen with is_show_loading set. Either way it then finishes itself, so it does not stay in the
 * back stack.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zallato.shop.util.PrefsUtil;

public class MainActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isFirstOpen = PrefsUtil.getDefaultPrefs().getBoolean("is_first", true);
        if(isFirstOpen){
            startActivity(new Intent(this, GuideActivity.class));
        }else{
            Intent desktopIntent = new Intent(this, DesktopActivity.class);
            desktopIntent.putExtra("is_show_loading", true);
            startActivity(new Intent(desktopIntent));
        }
        finish();
    }
    @Override
    public void onResume(){
        super.onResume();
    }
    @Override
    public void onPause(){
        super.onPause();
    }
}
