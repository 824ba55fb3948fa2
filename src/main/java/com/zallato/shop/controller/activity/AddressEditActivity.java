/*
 * Lets the user edit one saved delivery address and send the changes to the server. onCreate fills
 * the form and region text from the Address in the intent and seeds regionMap with its province,
 * city and area. The region row opens an AreaPickerPopWin over regionMap. Save reads the form,
 * checks it in a fixed order and posts the update with the region taken from regionMap. Touching
 * outside the focused EditText hides the soft keyboard.
 */
package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.popup.AreaPickerPopWin;
import com.zallato.shop.model.Address;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil;
import com.zallato.shop.util.ValidateUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 编辑收货人信息
 */
public class AddressEditActivity extends BaseActivity {

    @Bind(R.id.topbar_rightbtn)
    ImageButton topbarRightbtn;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_selectAddress)
    TextView tvSelectAddress;
    @Bind(R.id.btn_user_address)
    RelativeLayout btnUserAddress;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_save_address)
    TextView btnSaveAddress;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;

    String receiverName;
    String receiverPhone;
    String detailAddress;
    String postCode;
    /**
     * Holds the Call from the last update post; while it is non-null, save taps only show a toast.
     */
    Call request;
    public final static String RECEIVER_EXTRA = "EXTRA_RECEIVER";
    Address address;
    String province;
    String city;
    String district;
    String defaultProvince ="广东省";//默认省
    String defaultCity="广州市";//默认市
    String defaultDistrict="海珠区";//默认县区
    /**
     * Region shared with the area picker under the keys province, city and district; the save
     * request reads its region from here.
     */
    HashMap<String,Object> regionMap=new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_edit_the_update_address);
        ButterKnife.bind(this);
        // The extra is required: the next lines call methods on address without a null check.
        address = (Address) getIntent().getSerializableExtra(RECEIVER_EXTRA);//全部都是传递对象
        //初始化页面数据
        topbarTitle.setText("编辑收货人信息");

        etName.setText(address.getName());
        etPhone.setText(address.getPhone());
        etAddress.setText(address.getAddress());
        if(address.getCode()!=null){
            etCode.setText(address.getCode());
        }else{
            etCode.setText("");
        }
        defaultProvince = address.getProvince();
        defaultCity=address.getCity();
        defaultDistrict=address.getArea();
        // Parts are joined with no separator, e.g. 广东省 + 广州市 + 海珠区 gives 广东省广州市海珠区.
        tvSelectAddress.setText(defaultProvince+defaultCity+defaultDistrict);

        // The address's area is stored under the key district, and save sends it back as the area
        // parameter.
        regionMap.put("province",address.getProvince());
        regionMap.put("city",address.getCity());
        regionMap.put("district",address.getArea());
    }

    @OnClick({R.id.btn_user_address, R.id.btn_save_address, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_user_address://打开地址选择器
                // The picker is built over the same regionMap that save later reads.
                AreaPickerPopWin areaPickerPopWin = new AreaPickerPopWin(AddressEditActivity.this, regionMap);
                areaPickerPopWin.setListener(new AddressSelectCallback(this));
                break;
            case R.id.btn_save_address:
                // Blocks a second save while request holds a Call, so repeated taps cannot send
                // several updates.
                if (request != null) {
                    Toast.makeText(getApplicationContext(), "连接中...", Toast.LENGTH_SHORT).show();
                    return;
                }
                receiverName = etName.getText().toString();
                receiverPhone = etPhone.getText().toString();
                detailAddress = etAddress.getText().toString();
                postCode = etCode.getText().toString();
                // These copies of the defaults are kept in fields only; the request below takes
                // its region from regionMap instead.
                province=defaultProvince;
                city=defaultCity;
                district=defaultDistrict;
                // Checks stop at the first failure and send nothing, e.g. with an empty name and
                // an empty phone only the name message appears.
                if (TextUtils.isEmpty(receiverName)) {
                    ToastUtil.show(this, "姓名不能为空！");
                } else if (TextUtils.isEmpty(receiverPhone)) {
                    ToastUtil.show(this, "电话不能为空！");
                } else if (!ValidateUtil.isMobileNumber(receiverPhone)) {
                    ToastUtil.show(this, "请输入您的手机号码！");
                } else if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtil.show(this, "详细地址不能为空！");
                } else {
                    HashMap<String,String > params=new HashMap<>();
                    params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
                    params.put("aid", address.getId()+"");
                    params.put("name", receiverName);
                    params.put("phone", receiverPhone);
                    // Each region value must be non-null here, because toString is called on it.
                    params.put("province", regionMap.get("province").toString());
                    params.put("city", regionMap.get("city").toString());
                    params.put("area", regionMap.get("district").toString());
                    params.put("address", detailAddress);
                    params.put("code", postCode);
                    // AddressEditCallback handles the server's answer; storing the Call arms the
                    // guard above.
                    request = NetClient.postResult(ApiUrls.UPDATE_ADDRESS_URL,params, new AddressEditCallback(this));
                }
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }


    //点击屏幕外让软键盘消失
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, and the event is always passed on, so the touched
        // view still gets the tap that hides the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when an EditText has focus and the touch lies outside it. Bounds are strict: a
     * field at left 20, top 100, 200 wide and 50 high counts only 20 < x < 220 and 100 < y < 150
     * as inside, so a touch at (230, 120) or at x exactly 20 is outside.
     */
    private boolean isOutsideEditText(View v, MotionEvent ev) {
        if (v != null && v instanceof EditText) {
            int[] viewLocation = {0, 0};
            v.getLocationInWindow(viewLocation);
            int left = viewLocation[0];
            int top = viewLocation[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
