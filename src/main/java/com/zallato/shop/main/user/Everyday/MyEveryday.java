/*
 * Shows the daily task menu: onCreate sets the title and attaches click listeners for the back
 * button, the check-in row and the recruit row, each listener given this activity.
 */
package com.zallato.shop.main.user.Everyday;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.shop.R;

public class MyEveryday extends Activity {
    private TextView titleView;
    private ImageButton backButton;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_everyday1_0);
        this.backButton=(ImageButton)this.findViewById(R.id.btn_back);
        // The check-in entry is a RelativeLayout row made clickable through its own listener; the
        // recruit row below is wired the same way.
        RelativeLayout rlSignin=(RelativeLayout) findViewById(R.id.btn_checkin);
        rlSignin.setOnClickListener(new CheckinEntryClickListener(this));
        this.titleView=(TextView)this.findViewById(R.id.topbar_title);
        this.titleView.setText("每日任务");
        this.backButton.setOnClickListener(new EverydayBackClickListener(this));
        RelativeLayout rl=(RelativeLayout) findViewById(R.id.user_everyday_recruit);
        rl.setOnClickListener(new RecruitEntryClickListener(this));
    }

}
