/*
 * Collects a new delivery address from the form and posts it for the logged-in user. The area
 * button opens a popup built with pickerData and an AddressPickerCallback. On save, the entered
 * fields are read, the current area values are copied in, and the inputs are checked in order; the
 * first failure shows a toast and stops the save. The add request is sent only when every check
 * passes.
 */
package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.popup.AreaPickerPopWin;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil;
import com.zallato.shop.util.ValidateUtil;

import java.util.HashMap;

public class AddressAddActivity extends BaseActivity {
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.topbar_rightbtn)
    ImageButton topbarRightbtn;
    @Bind(R.id.topbar_rightTv)
    TextView topbarRightTv;
    @Bind(R.id.topbar_layout)
    RelativeLayout topbarLayout;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tvRecv)
    TextView tvRecv;
    @Bind(R.id.imgbtn_info4)
    ImageButton imgbtnInfo4;
    @Bind(R.id.tv_selectAddress)
    TextView tvSelectAddress;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_save_address)
    TextView btnSaveAddress;

    String receiverName;
    String receiverPhone;
    String province;
    String city;
    String area;
    String detailAddress;
    String postCode;

    /**
     * The area shown in the picker, starting from these values; AddressPickerCallback writes the
     * chosen area into them, and each save copies them into province, city and area.
     */
    String defaultProvince = "广东省";
    String defaultCity = "广州市";
    String defaultArea = "海珠区";

    /**
     * The same map instance is passed to every picker popup opened here.
     */
    HashMap<String, Object> pickerData = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        topbarTitle.setText("添加收货人");
    }

    @OnClick(R.id.btn_back)
    void close() {
        finish();
    }

    @OnClick(R.id.btn_save_address)
    void addAddressForHttp() {
        receiverName = etName.getText().toString();
        receiverPhone = etPhone.getText().toString();
        detailAddress = etAddress.getText().toString();
        postCode = etCode.getText().toString();

        // Province, city and area are the picker's choice, or the starting area when none was made.
        province = defaultProvince;
        city = defaultCity;
        area = defaultArea;


        // Checks run in this order and stop at the first failure. For example, an empty name is
        // reported even when the phone is also empty. A non-empty phone must also pass
        // ValidateUtil.isMobileNumber.
        if (TextUtils.isEmpty(receiverName)) {
            ToastUtil.show(this, "姓名不能为空！");
        } else if (TextUtils.isEmpty(receiverPhone)) {
            ToastUtil.show(this, "电话不能为空！");
        } else if (!ValidateUtil.isMobileNumber(receiverPhone)) {
            ToastUtil.show(this, "请输入您的手机号码！");
        } else if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.show(this, "详细地址不能为空！");
        } else if (tvSelectAddress.getText().toString().equals("")) {
            ToastUtil.show(this, "请选择收货地址！");
        } else {
            HashMap<String, String> params = new HashMap<>();

            params.put("name", "" + receiverName);
            params.put("uid", "" + MyApplication.getInstance().getLoginUser().getUid());
            params.put("phone", "" + receiverPhone);
            params.put("province", "" + province);
            params.put("city", "" + city);
            params.put("area", "" + area);
            params.put("address", "" + detailAddress);

            // The postcode is optional and sent only when typed; getText().toString() gives a
            // non-null string here.
            if (!postCode.equals("")) {
                params.put("code", "" + postCode);
            }

            // The returned Call is not stored, and AddressAddCallback receives the result.
            NetClient.postResult(ApiUrls.ADD_ADDRESS_URL, params, new AddressAddCallback(this));
        }
    }

    @OnClick(R.id.btn_user_address)
    void showAddressPopUpWindow(View v) {
        // Closes the soft keyboard through the tapped view's window before the picker is created.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // A new popup is built on each tap.
        AreaPickerPopWin areaPickerPopWin = new AreaPickerPopWin(this, pickerData);
        areaPickerPopWin.setListener(new AddressPickerCallback(this));
    }
}
