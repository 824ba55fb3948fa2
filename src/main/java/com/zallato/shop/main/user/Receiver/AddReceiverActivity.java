/*
 * A form for adding a receiver. onCreate binds the name, phone, address and code fields and the
 * province, city and area labels, then wires the save, back and area listeners.
 * dispatchTouchEvent, isTouchOutsideEdit and hideKeyboard together hide the soft keyboard when a
 * touch lands outside the focused EditText. The inner handler finishes the activity on 100 and
 * shows a toast on 200 or 222. On PROVINCE_MESSAGE it copies province, city and district from
 * addressData into the labels.
 */
package com.zallato.shop.main.user.Receiver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;

import java.util.HashMap;

public class AddReceiverActivity extends Activity {
    EditText nameEdit;
    EditText phoneEdit;
    EditText addressEdit;
    EditText codeEdit;
    TextView provinceText;
    TextView cityText;
    TextView areaText;
    String name;
    String phone;
    String address;
    String code;
    String province;
    String city;
    String area;
    private ImageButton backButton;
    private TextView saveButton;
    /**
     * Must hold province, city and district entries before PROVINCE_MESSAGE is handled, since the
     * handler calls toString on each of them.
     */
    HashMap<String, Object> addressData = new HashMap<>();
    AddReceiverHandler handler = new AddReceiverHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_edit_the_consignee);

        TextView titleText = (TextView) findViewById(R.id.topbar_title);
        titleText.setText("添加收货人");

        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        addressEdit = (EditText) findViewById(R.id.et_address);
        codeEdit = (EditText) findViewById(R.id.et_code);
        provinceText = (TextView) findViewById(R.id.tv_province);
        cityText = (TextView) findViewById(R.id.tv_city);
        areaText = (TextView) findViewById(R.id.tv_area);

        // Asks the input method to hide for the name field's window as the form opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEdit.getWindowToken(),0);

        backButton = (ImageButton) findViewById(R.id.btn_back);
        saveButton = (TextView) findViewById(R.id.btn_save_address);
        saveButton.setOnClickListener(new SaveAddressListener(this));
        backButton.setOnClickListener(new AddBackListener(this));

        RelativeLayout btnArea = (RelativeLayout) findViewById(R.id.btn_user_address);
        btnArea.setOnClickListener(new AddUserAddressListener(this));
    }

    // 获取点击事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {  //把操作放在用户点击的时候
            View v = getCurrentFocus();      //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            // isTouchOutsideEdit returns true only when the focus is a non-null EditText, so v is
            // never null when getWindowToken is called here. The event then still goes to super,
            // so the touched view receives it.
            if (isTouchOutsideEdit(v, ev)) { //判断用户点击的是否是输入框以外的区域
                hideKeyboard(v.getWindowToken());   //收起键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断点击的是否是输入框以外的区域
     */
    private boolean isTouchOutsideEdit(View v, MotionEvent ev) {
        boolean isOutside = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            // Example: an EditText at left 40, top 300 with width 600 and height 100 spans to
            // right 640 and bottom 400. A touch at (100, 450) is outside and hides the keyboard,
            // while (100, 350) keeps it.
            if ((ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom)) {
                isOutside = false;
            } else {
                isOutside = true;
            }
        }
        return isOutside;
    }

    /**
     * 收起键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token is ignored, so no input method call is made.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public class AddReceiverHandler extends BaseHandler {
        public AddReceiverHandler(Activity activity) {
            super(activity);
        }

        /**
         * This code tells the handler to refresh the three area labels from addressData, and it is
         * distinct from the 100, 200 and 222 codes.
         */
        public static final int PROVINCE_MESSAGE = 5;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 200) { // 服务器超时
                Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT).show();
            }

            if (msg.what == 222) { // 系统异常
                Toast.makeText(getApplicationContext(), responseData.get("tag").toString(), Toast.LENGTH_SHORT).show();
            }

            // A successful call closes the form, with no toast.
            if (msg.what == 100) { // 接口调用成功
                finish();
            }

            if (msg.what == PROVINCE_MESSAGE) {
                provinceText.setText(addressData.get("province").toString());
                cityText.setText(addressData.get("city").toString());
                areaText.setText(addressData.get("district").toString());
            }
        }
    }

}
