/*
 * Start screen that sets up push handling, opens the app database once, and then forwards to
 * either Guide or the tabbed DesktopActivity. It finishes itself on both paths, so it leaves no
 * screen behind. The route depends only on the stored "userstate" preference.
 */
package com.zallato.shop.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zallato.shop.R;
import com.zallato.shop.storage.DatabaseHelper;
import com.zallato.shop.storage.PreferenceUtil;
import com.zallato.shop.main.Guide.Guide;
import com.umeng.message.PushAgent;

public class MainActivity extends AppCompatActivity {
    private PushAgent pushAgent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main);
        pushAgent=PushAgent.getInstance(this);
        pushAgent.setNotificationPlaySound(1);
        pushAgent.onAppStart();
        pushAgent.enable();
        // Opening the database once makes sure it is created or upgraded
        DatabaseHelper dbHelp = new DatabaseHelper(this);
        dbHelp.getWritableDatabase();
        // A stored "0" opens Guide; any other value, including the default "first" when nothing is
        // stored, opens DesktopActivity.
        if(PreferenceUtil.getString("userstate", "first").equals("0")){
            Intent mIntent = new Intent();
            mIntent.setClass(MainActivity.this, Guide.class);
            MainActivity.this.startActivity(mIntent);
            MainActivity.this.finish();

        }else{
            Intent mIntent = new Intent();
            // DesktopActivity reads EXTRA_JUMP and EXTRA_SHOW_LOADING but not this extra, so it
            // starts on tab 0 with the splash allowed.
            mIntent.putExtra("fromMainActivity", "1");
            mIntent.setClass(MainActivity.this, DesktopActivity.class);
            MainActivity.this.startActivity(mIntent);
            MainActivity.this.finish();

        }


    }

    @Override
    public void onResume(){
        super.onResume();
        com.umeng.a.g.b(this);
    }
    @Override
    public void onPause(){
        super.onPause();
        com.umeng.a.g.a(this);
    }
    public String getVersionName(){
        // This fallback text is returned as is when the package lookup throws.
        String versionName="找不到版本号";
        try {
            //使用包管理器，根据包名获取版本名称

            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
