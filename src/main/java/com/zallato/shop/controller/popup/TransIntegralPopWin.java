/*
 * Popup that converts a user's points into an amount, set either by typing or by a seek bar capped
 * at a fifth of the points. The seek bar and text field mirror each other through a listener and a
 * watcher. The apply button validates the typed text, posts the points cost (five per unit) to the
 * server one request at a time, and shows a loading dialog while an IntegralCallback handles the
 * reply. The constructor dims the host window itself and hands dismissal to a
 * PopupDismissAlphaListener.
 */
package com.zallato.shop.controller.popup;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.NumberUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 积分转让
 */
public class TransIntegralPopWin extends BasePopWin {

    public static final int TYPE_DIAMOND = 0;
    public static final int TYPE_INTEGRAL = 1;

    LoadingDialog progressDialog;
    Activity activity;
    @Bind(R.id.dialog_close)
    ImageButton dialogClose;
    @Bind(R.id.tv_user_zallato_money)
    TextView tvUserZallatoMoney; // 用户现有积分
    @Bind(R.id.et_diamond_money)
    EditText etDiamondMoney; // 转换成积分输入框
    @Bind(R.id.seek_max_num)
    TextView seekMaxNum; // 最大可转换点数
    @Bind(R.id.seekBar)
    SeekBar seekBar; // 控制点数转换数量
    @Bind(R.id.btn_apply)
    Button btnApply; // 点击"转出"按钮

    int userPoints = 0; // 用户拥有的积分
    int maxAmount = 0; // 最大可转出金额（=拥有积分/5）
    int seekProgress = 0; // seekbar当前进度

    /**
     * Holds the in-flight request. While it is non-null, apply taps only show a toast, and nothing
     * in this class sets it back to null.
     */
    Call request;

    // 设置seekbar监听
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            seekProgress = progress;
            // Only drags write the text. Progress set by the watcher arrives with fromUser false,
            // so the text and the bar never update each other in a loop.
            if (fromUser) {
                etDiamondMoney.setText(String.valueOf(progress));
            }
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    // 当手动输入钻石金额时，设置seekbar对应的位置
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // A typed value above the bar's max is clamped by the SeekBar, but the text keeps the
            // typed number, and that text is what gets checked on submit.
            seekBar.setProgress((int) (NumberUtils.parseIntSafe(etDiamondMoney.getText().toString())));
        }
    };

    public TransIntegralPopWin(final Activity activity, int userPoints) {
        super(activity);
        this.activity = activity;
        this.userPoints = userPoints;
        // 设置最大可转积分
        this.maxAmount = this.userPoints / 5;
        progressDialog = new LoadingDialog(activity);

        // 设置用户现有积分和最大可转金额
        tvUserZallatoMoney.setText("" + this.userPoints);
        seekMaxNum.setText("" + this.maxAmount);
        seekBar.setMax(this.maxAmount);

        seekBar.setOnSeekBarChangeListener(seekBarListener);
        // 滑动seekbar时屏蔽输入框键盘
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Switching the field to TYPE_NULL keeps the soft keyboard from opening while the
                // bar is dragged; returning false lets the bar still handle the touch.
                etDiamondMoney.setInputType(InputType.TYPE_NULL);
                return false;
            }
        });
        // 触摸输入框时恢复数字键盘
        etDiamondMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etDiamondMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
                return false;
            }
        });
        etDiamondMoney.addTextChangedListener(amountWatcher);

        // 设置弹出背景
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.6f;
        activity.getWindow().setAttributes(params);
        setTouchable(true);
        // Replaces the background set by BasePopWin.
        setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_alpha));
        setOnDismissListener(new PopupDismissAlphaListener(this, activity));
    }

    /**
     * 获取布局id
     * @return 布局资源id
     */
    @Override
    public int getLayoutId() {
        return R.layout.main_user_myintegral_transwindow;
    }

    /**
     * 设置弹出窗口事件
     * @param view
     */
    @OnClick({R.id.dialog_close, R.id.btn_apply})
    @Instrumented
    public void onClick(final View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.btn_apply:
                // 点击转出事件
                int songshAmount = NumberUtils.parseIntSafe(etDiamondMoney.getText().toString()); // 得到转钻石的金额
                // 简单校验一下输入是否有效
                if (songshAmount > 0 && songshAmount <= maxAmount) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
                    // The server receives the points cost at five per unit, so an amount of 4
                    // sends points "20".
                    params.put("points", "" + songshAmount * 5);
                    // Checked after validation, so invalid input gets its own toast even while a
                    // request is pending.
                    if (request != null) {
                        VdsAgent.showToast(Toast.makeText(activity.getApplicationContext(), "连接中...", Toast.LENGTH_SHORT));
                        return;
                    }
                    request = NetClient.postResult(ApiUrls.CHANGE_POINTS_URL, params, new IntegralCallback(this));
                    progressDialog.show();
                } else {
                    VdsAgent.showToast(Toast.makeText(MyApplication.appContext, "请输入有效数字", Toast.LENGTH_SHORT));
                }
                break;
        }
    }
}
