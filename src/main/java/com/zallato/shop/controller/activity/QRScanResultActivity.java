/*
 * Shows the outcome of a QR scan handed over by the launching intent. An EXTRA_RESULT of "1" shows
 * success with the EXTRA_VALUE amount of 松鼠币, and any other value shows a greyed failure state.
 * onCreate binds the views before reading the extras, because every branch writes to bound fields.
 * One click handler serves the back button, the two bottom buttons and the top-bar share button:
 * it finishes, starts another activity through the shared intent, or builds a share dialog.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.R;
import com.zallato.shop.util.ShareDialog;

/**
 * 二维码扫描后跳转至的界面
 */
public class QRScanResultActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.topbar_rightbtn)
    ImageButton topbarRightbtn;
    @Bind(R.id.img_result)
    ImageView imgResult;//成功或失败的主题
    @Bind(R.id.txt_result)
    TextView txtResult;//扫描结果
    @Bind(R.id.txt_value)
    TextView txtValue;//具体价值
    @Bind(R.id.btn_qrscan_tomyintegral)
    TextView btnQrscanTomyintegral;
    @Bind(R.id.btn_qrscan_tohome)
    TextView btnQrscanTohome;
    /**
     * Shared by the two navigation cases in onClick, and setClass sets its target before each
     * start.
     */
    Intent intent = new Intent();
    public static final String EXTRA_RESULT = "EXTRA_RESULT";
    public static final String EXTRA_VALUE = "EXTRA_VALUE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_qrscan_result);
        // Must follow setContentView so the ids resolve, and precede any use of the fields below.
        ButterKnife.bind(this);
        // The launcher must supply EXTRA_RESULT, because equals is called on it directly.
        String result = getIntent().getStringExtra(EXTRA_RESULT);
        //result= "1" 扫码成功，其他值 扫码失败
        if (result.equals("1")) {
            imgResult.setBackgroundResource(R.mipmap.icon_success);
            txtResult.setText("扫描成功!");
            // EXTRA_VALUE "20", for example, gives 获得20 松鼠币.
            txtValue.setText("获得" + getIntent().getStringExtra(EXTRA_VALUE) + " 松鼠币");
        }
        else {
            // 0xff666666 is an opaque grey in ARGB, and only the failure path recolors the text.
            txtResult.setTextColor(0xff666666);
            txtValue.setTextColor(0xff666666);
            imgResult.setBackgroundResource(R.mipmap.icon_fail);
            txtResult.setText("扫描失败!");
            txtValue.setText("");
        }
        topbarTitle.setText("获取松鼠币");
        topbarRightbtn.setImageResource(R.mipmap.util_icon_share);
    }

    @OnClick({R.id.btn_back, R.id.btn_qrscan_tomyintegral, R.id.btn_qrscan_tohome, R.id.topbar_rightbtn})
    @Instrumented
    public void onClick(View view) {
        // Passes the click to VdsAgent before the switch handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_qrscan_tomyintegral:
                // Starts MyIntegralActivity on top, so this screen stays in the back stack.
                intent.setClass(this, MyIntegralActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_qrscan_tohome:
                intent.setClass(this, DesktopActivity.class);
                // NEW_TASK with CLEAR_TASK clears the current task, so DesktopActivity starts
                // fresh with the extra "jump" set to 0, and finish ends this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("jump", 0);
                startActivity(intent);
                finish();
                break;
            case R.id.topbar_rightbtn:
                // The instance is not kept: this line only calls the constructor with this
                // activity.
                new ShareDialog(this);
                break;
        }
    }
}
