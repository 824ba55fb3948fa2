/*
 * A form for editing an existing receiver, prefilled from intent extras. onCreate fills the name,
 * phone, address and code fields and the province, city and area labels, seeds addressData with
 * the current area, and wires the save, back and area listeners. dispatchTouchEvent hides the soft
 * keyboard when a touch lands outside the focused EditText, using isTouchOutsideEdit for the
 * bounds test and hideKeyboard for the call. The inner handler closes the screen on 100 and shows
 * a toast on 200 or 222. On PROVINCE_MESSAGE it copies addressData back into the labels.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;

import java.util.HashMap;

// 编辑收货人信息
public class EditReceiverActivity extends Activity {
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
    private Button saveButton;
    /**
     * Keys are province, city and district. Every entry is read with toString when
     * PROVINCE_MESSAGE is handled, so each must be non-null by then.
     */
    HashMap<String, Object> addressData = new HashMap<>();
    EditReceiverHandler handler = new EditReceiverHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_edit_the_update_address);

        TextView titleText = (TextView) findViewById(R.id.topbar_title);
        titleText.setText("编辑收货人");

        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        addressEdit = (EditText) findViewById(R.id.et_address);
        codeEdit = (EditText) findViewById(R.id.et_code);
        provinceText = (TextView) findViewById(R.id.tv_province);
        cityText = (TextView) findViewById(R.id.tv_city);
        areaText = (TextView) findViewById(R.id.tv_area);

        // Each extra goes straight into its view. Only the code extra is checked, and a missing
        // one becomes an empty string.
        nameEdit.setText(getIntent().getStringExtra("name"));
        phoneEdit.setText(getIntent().getStringExtra("phone"));
        addressEdit.setText(getIntent().getStringExtra("address"));
        provinceText.setText(getIntent().getStringExtra("province"));
        cityText.setText(getIntent().getStringExtra("city"));
        areaText.setText(getIntent().getStringExtra("area"));
        String code = getIntent().getStringExtra("code");
        if (code != null) {
            codeEdit.setText(code);
        } else {
            codeEdit.setText("");
        }

        // Seeding addressData with the incoming values means a PROVINCE_MESSAGE finds all three
        // keys even before a new area is picked. Note that the area extra is stored under the key
        // district.
        addressData.put("province", getIntent().getStringExtra("province"));
        addressData.put("city", getIntent().getStringExtra("city"));
        addressData.put("district", getIntent().getStringExtra("area"));

        backButton = (ImageButton) findViewById(R.id.btn_back);
        saveButton = (Button) findViewById(R.id.btn_save_address);
        saveButton.setOnClickListener(new EditSaveListener(this));
        backButton.setOnClickListener(new EditBackListener(this));

        RelativeLayout btnArea = (RelativeLayout) findViewById(R.id.btn_user_address);
        btnArea.setOnClickListener(new EditUserAddressListener(this));
    }

    // 获取点击事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {  //把操作放在用户点击的时候
            View v = getCurrentFocus();      //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            // v is non-null here, because isTouchOutsideEdit only returns true for a focused
            // EditText.
            if (isTouchOutsideEdit(v, ev)) { //判断用户点击的是否是输入框以外的区域
                hideKeyboard(v.getWindowToken());   //收起键盘
            }
        }
        // Always passes the event on afterward, so hiding the keyboard never swallows the touch.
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
            // Example with strict bounds: an EditText at left 20, top 500 with width 680 and
            // height 90 ends at right 700 and bottom 590. A touch at (700, 550) lies on the right
            // edge, so it counts as outside and hides the keyboard, while (300, 550) is inside.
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
        // A null token skips the call. HIDE_NOT_ALWAYS tells the input method to leave a keyboard
        // that was forced open.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public class EditReceiverHandler extends BaseHandler {
        public EditReceiverHandler(Activity activity) {
            super(activity);
        }

        /**
         * This code triggers refreshing the area labels from addressData, and it is distinct from
         * the network codes 100, 200 and 222.
         */
        public static final int PROVINCE_MESSAGE = 5;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 200) { // 服务器超时
                Toast.makeText(getApplicationContext(), "当前网络不可用，请检查网络环境", Toast.LENGTH_SHORT).show();
            }

            if (msg.what == 222) { // 系统异常
                Toast.makeText(getApplicationContext(), responseData.get("tag").toString(), Toast.LENGTH_SHORT).show();
            }

            // A successful call closes the screen, returning to the activity that started it.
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
