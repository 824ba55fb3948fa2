/*
 * Shows the logged-in user's delivery addresses in a list and lets the user add, edit, delete or
 * mark one as default. Each onResume reloads the whole list, so returning from the add or edit
 * screen shows fresh data. Network calls share the request field: while it is non-null, checkBusy
 * refuses a new call and shows a toast. loadAddresses, the set-default click and the delete click
 * all check it first. The adapter and its holder are inner classes, so their handlers reach the
 * activity's request, checkBusy and startActivity directly.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.adapter.BaseListAdapter;
import com.zallato.shop.controller.adapter.ViewHolderBase;
import com.zallato.shop.model.Address;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ConfirmDialog;
import com.zallato.shop.util.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 用户地址管理.
 */
public class AddressActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.topbar_rightbtn)
    ImageButton topbarRightbtn;
    @Bind(R.id.lv_user_receiver)
    ListView lvUserReceiver;
    @Bind(R.id.bg_noresult)
    ImageView bgNoresult;
    @Bind(R.id.btn_refresh)
    TextView btnRefresh;
    @Bind(R.id.network_timeout)
    RelativeLayout networkTimeout;

    @OnClick({R.id.btn_back, R.id.btn_refresh, R.id.topbar_rightbtn})
    @Instrumented
    public void onClick(View v) {
        // VdsAgent receives every click before the switch, including back.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // No result is awaited; the list reloads through onResume when this screen comes back
            // to the front.
            case R.id.topbar_rightbtn:
                //添加收货地址
                startActivity(new Intent(AddressActivity.this, AddressAddActivity.class));
                break;
            case R.id.btn_refresh:
                // Hides the timeout panel and shows the list again before retrying. If a request
                // is stored, loadAddresses returns at once and the panel stays hidden.
                networkTimeout.setVisibility(View.GONE);
                lvUserReceiver.setVisibility(View.VISIBLE);
                loadAddresses();
                break;
        }
    }

    LoadingDialog loadingDialog;
    ReceiverAdapter adapter;
    /**
     * Call of the network request in flight; any non-null value makes checkBusy refuse new
     * requests.
     */
    Call request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_receiver);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // The list starts empty; onResume, which runs after onCreate, fills it through
        // loadAddresses.
        adapter = new ReceiverAdapter(this, new ArrayList<Address>());
        lvUserReceiver.setAdapter(adapter);
        topbarRightbtn.setImageResource(R.mipmap.util_my_address_icon_add);
        topbarTitle.setText("收货地址");
    }

    /**
     * Returns true and shows a "connecting" toast while a request is stored, false otherwise.
     * Callers return early on true, so no new tracked request starts while one is stored.
     */
    private Boolean checkBusy() {
        if (request != null) {
            Toast toast = Toast.makeText(getApplicationContext(), "连接中...", Toast.LENGTH_SHORT);
            // makeText returns a Toast, so this test holds and the toast is shown through
            // VdsAgent.showToast.
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            return true;
        }
        return false;
    }

    final void loadAddresses() {
        if (checkBusy()) {
            return;
        }
        loadingDialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
        // Clearing and notifying before the request makes the old rows disappear while loading,
        // instead of mixing with the new result.
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
        // The returned Call is kept so checkBusy sees this load as in progress.
        request = NetClient.postList(ApiUrls.ADDRESS_LIST_URL, params, Address.class, new AddressPageCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAddresses();
    }


    public class ReceiverAdapter extends BaseListAdapter<Address> {
        final AddressActivity activity = AddressActivity.this;


        public ReceiverAdapter(Context context, List<Address> objects) {
            super(context, objects);
        }


        @Override
        protected int getLayoutResId(int position) {
            return R.layout.main_user_address1;
        }

        @Override
        protected ViewHolderBase createViewHolder(int position, View view) {
            return new AddressViewHolder(view);
        }


        public class AddressViewHolder extends ViewHolderBase<Address> {
            final ReceiverAdapter adapter = ReceiverAdapter.this;
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_phone)
            TextView tvPhone;
            @Bind(R.id.tv_address)
            TextView tvAddress;
            @Bind(R.id.img_address)
            ImageView imgAddress;
            @Bind(R.id.tv_isdefault)
            TextView tvIsdefault;
            @Bind(R.id.isdefault)
            LinearLayout isdefault;
            @Bind(R.id.btn_user_compile)
            LinearLayout btnUserCompile;
            @Bind(R.id.btn_user_delete)
            LinearLayout btnUserDelete;

            public AddressViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            protected void onBindItem(Address data, int position) {
                tvName.setText("收货人：" + data.getName());
                tvPhone.setText(data.getPhone());
                // The parts are joined with no separator, in the order province, city, area, then
                // street address.
                tvAddress.setText(data.getProvince() + data.getCity() + data.getArea() + data.getAddress());
                //默认地址，选中小圆点
                if (data.getIsdefault() == 1) {
                    tvIsdefault.setTextColor(MyApplication.appContext.getResources().getColor(R.color.main2Orange));
                    imgAddress.setImageResource(R.drawable.circle_small_orange);
                } else {
                    // Any value other than 1 counts as not default. Both branches set the colour
                    // and the marker, so a reused row never keeps the previous address's state.
                    tvIsdefault.setTextColor(MyApplication.appContext.getResources().getColor(R.color.main_text));
                    imgAddress.setImageResource(R.drawable.circle_small_empty);
                }
            }

            @OnClick({R.id.isdefault, R.id.btn_user_compile, R.id.btn_user_delete})
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                switch (v.getId()) {
                    case R.id.isdefault: {
                        if (checkBusy()) {
                            return;
                        }

                        HashMap<String, String> params = new HashMap<>();
                        params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
                        params.put("aid", "" + getData().getId());
                        // Storing the Call here makes checkBusy block other requests, a list
                        // reload included, while this one runs.
                        request = NetClient.postResult(ApiUrls.UPDATE_DEFAULT_ADDRESS_URL, params, new AddressReceiverSaveCallback(this));
                    }

                    break;
                    case R.id.btn_user_compile: {
                        Intent intent = new Intent(AddressActivity.this, AddressEditActivity.class);
                        // Editing skips checkBusy. The cast needs Address to be Serializable, and
                        // the edit screen receives this row's address under EXTRA_RECEIVER.
                        intent.putExtra("EXTRA_RECEIVER", (Serializable) getData());
                        startActivity(intent);
                    }
                    break;
                    case R.id.btn_user_delete: {
                        // The busy check comes before the dialog, so no confirmation is shown
                        // while a request is stored.
                        if (checkBusy()) {
                            return;
                        }
                        new ConfirmDialog(AddressActivity.this).setMessage("确认删除吗？").setOnConfirmListener(new AddressDeleteConfirmListener(this)).show();
                    }

                    break;
                }
            }
        }
    }


}
