/*
 * Shows the delivery addresses passed in through the intent, marks the default one and highlights
 * the one currently in use. Tapping a row posts that address on the default EventBus with type 1
 * and closes the screen; the add button opens AddressAddActivity. An AddressEventBus event of type
 * 0 makes the screen fetch the list again from the server. An image replaces the list when it has
 * no items.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.adapter.BaseListAdapter;
import com.zallato.shop.controller.adapter.ViewHolderBase;
import com.zallato.shop.model.Address;
import com.zallato.shop.model.AddressEventBus;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class AddressManagerActivity extends EventBusActivity {

    @Bind(R.id.topbar_rightbtn)
    ImageButton topbar_rightbtn;

    @Bind(R.id.topbar_title)
    TextView topbar_title;

    @Bind(R.id.bg_noresult)
    ImageView bg_noresult;

    @Bind(R.id.lv_user_receiver)
    ListView lvAddress;

    AddressAdapter addressAdapter;

    /**
     * Address list read from the intent extra; the adapter is built over it.
     */
    private List<Address> addressList;
    /**
     * Address to highlight; it may be null, and then no row is highlighted.
     */
    private Address currentAddress;
    LoadingDialog progressDialog;

    public static final String CURRENT_ADDRESS_EXTRA = "extra_current_address";
    public static final String ADDRESS_LIST_EXTRA="extra_address";

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_address_manager);
        progressDialog = new LoadingDialog(this);
        // Order matters: the extras must be read before the adapter is built from them, and the
        // empty view is set last because it reads the adapter's items.
        readIntentExtras();
        setupList();
        setupTopBar();
        updateEmptyView();
    }

    //更新空的view
    final void updateEmptyView() {
        // Called from onCreate, so the choice reflects the list as it was passed in.
        if (addressAdapter.getItems().size() == 0) {
            bg_noresult.setVisibility(View.VISIBLE);
        } else {
            bg_noresult.setVisibility(View.GONE);
        }
    }


    //读取传递过来的数据
    private void readIntentExtras() {
        addressList = (List<Address>) getIntent().getSerializableExtra(ADDRESS_LIST_EXTRA);
        currentAddress = (Address) getIntent().getSerializableExtra(CURRENT_ADDRESS_EXTRA);
    }

    //初始化list
    private void setupList() {
        addressAdapter = new AddressAdapter(this, addressList);
        lvAddress.setAdapter(addressAdapter);
    }


    //初始化顶部导航栏
    private void setupTopBar() {
        topbar_rightbtn.setImageResource(R.mipmap.util_my_address_icon_add);
        topbar_title.setText("收货地址");
    }


    //导航栏的返回按钮
    @OnClick(R.id.btn_back)
    void back() {
        finish();
    }


    //+号添加地址
    @OnClick(R.id.topbar_rightbtn)
    void openManagerActivity() {
        Intent intent = new Intent();
        intent.setClass(this, AddressAddActivity.class);
        startActivityForResult(intent, 0);
    }

    //网络请求地址列表
    void loadAddresses() {
        // The loading dialog is shown here; the fetched Address list goes to AddressListCallback2.
        progressDialog.show();
        HashMap<String,String> params=new HashMap<>();
        params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
        NetClient.postList(ApiUrls.ADDRESS_LIST_URL,params, Address.class, new AddressListCallback2(this));
    }


    //EventBus用于异步回调更新UI
    public void onEventMainThread(AddressEventBus event) {
        // Only type 0 is handled; the type-1 event this screen posts when a row is picked has no
        // effect here.
        switch (event.getType()) {
            case 0:
                loadAddresses();
                break;
        }
    }



    class AddressAdapter extends BaseListAdapter<Address> {

        public AddressAdapter(Context context, List<Address> list) {
            super(context, list);
        }

        @Override
        protected ViewHolderBase<Address> createViewHolder(int position, View convertView) {
            return new ViewHolder(convertView);
        }

        @Override
        protected int getLayoutResId(int position) {
            return R.layout.item_address_manager;
        }

        class ViewHolder extends ViewHolderBase<Address> {
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.phone)
            TextView phone;
            @Bind(R.id.txt_address)
            TextView txt_address;
            @Bind(R.id.icon_default)
            TextView icon_default;
            @Bind(R.id.rlayout)
            RelativeLayout rlayout;

            public ViewHolder(View view) {
                super(view);
            }

            @Override
            protected void onBindItem(Address data, int position) {
                name.setText(data.getName());
                phone.setText(data.getPhone());
                // Region parts and street are joined with no separator, so 广东省, 广州市, 海珠区 and a
                // street come out as one unbroken line.
                txt_address.setText(data.getProvince()+data.getCity()+data.getArea()+data.getAddress());
                // Only an isdefault of exactly 1 shows the default tag; any other value hides it.
                if (data.getIsdefault()==1)
                    icon_default.setVisibility(View.VISIBLE);
                else
                    icon_default.setVisibility(View.GONE);
                // A row is highlighted when its id matches the current address's id; with no
                // current address, none is.
                if (currentAddress != null && data.getId() == currentAddress.getId()) {
                    rlayout.setBackgroundColor(0xFF5E6B85);
                    name.setTextColor(Color.WHITE);
                    phone.setTextColor(Color.WHITE);
                    txt_address.setTextColor(Color.WHITE);
                }
            }

            @OnClick(R.id.rlayout)
            void selectAddress() {
                // Posts the row's address with type 1 before finishing, so subscribers receive the
                // pick as this screen closes.
                EventBus.getDefault().post(new AddressEventBus((Address) getData(), 1));
                finish();
            }

        }

    }
}
