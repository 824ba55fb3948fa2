/*
 * Shows an order confirmation screen for the carts passed in the launching intent, then submits
 * them as an order. onCreate reads the carts, totals their cost in points and their item count,
 * starts the express list and address list requests, and builds the product summary. An address
 * event refreshes the address view and requests a shipping price for the selected express and the
 * address's province. The express popup exists only after showExpressPopUp runs. commitOrder needs
 * an address and an express before it posts the order, and both the back key and the back button
 * open a confirmation dialog.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.popup.ExpressPopUpWindow;
import com.zallato.shop.model.Address;
import com.zallato.shop.model.AddressEventBus;
import com.zallato.shop.model.Cart;
import com.zallato.shop.model.CartImage;
import com.zallato.shop.model.Express;
import com.zallato.shop.model.ExpressPrice;
import com.zallato.shop.model.ExpressQuery;
import com.zallato.shop.model.OrderProduct;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.CartList;
import com.zallato.shop.util.ConfirmDialog;
import com.zallato.shop.util.GsonUtils;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 头部展示商品模块（order_goodsmodel），其它的按业务依次展示。
 */
public class OrderCommitActivity extends EventBusActivity {
    /**
     * Intent key for the serialized cart list; onCreate casts the extra to ArrayList<Cart>, so
     * callers must put that type.
     */
    public static final String EXTRA_CART_LIST = "extra_cart_list";
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.txt_deliverymethod)
    TextView tvLogistName;
    @Bind(R.id.topbar_title)
    TextView topbar_title;
    @Bind(R.id.zallato)
    RelativeLayout zallato;
    @Bind(R.id.txt_zallato)
    TextView txt_zallato;
    @Bind(R.id.txtsum_zallato)
    TextView txtsum_zallato;

    @Bind(R.id.txt_freight)
    TextView txt_freight;
    @Bind(R.id.txt_Sumfreight)
    TextView txt_Sumfreight;

    @Bind(R.id.order_goodsmodel)
    LinearLayout order_goodsmodel;
    @Bind(R.id.tv_default)
    TextView tvDefault;
    @Bind(R.id.tv_setaddress)
    TextView tvSetaddress;
    @Bind(R.id.ver_llayout)
    LinearLayout verLlayout;
    @Bind(R.id.buyer)
    TextView buyer;
    @Bind(R.id.txt_address)
    TextView txt_address;
    @Bind(R.id.phone)
    TextView phone;

    /**
     * This CartList is replaced in onCreate by the intent's list, so it only holds before that
     * assignment.
     */
    ArrayList<Cart> cartList = new CartList<>();

    //以下要计算
    float money;
    int points;//需要花费的松鼠币
    /**
     * Sum of all cart quantities, used in the item-count summary text.
     */
    private int totalCount;

    ArrayList<Address> addressList;
    /**
     * Null means no address. In that case the prompt view is shown, loadExpressPrice does nothing
     * and commitOrder stops with a toast.
     */
    Address selectedAddress;

    /**
     * Starts as an empty Express rather than null, and this object is handed to the popup as the
     * current selection.
     */
    Express selectedExpress = new Express();
    List<Express> expressList;

    /**
     * Stays null until showExpressPopUp runs; showMethodPopWindow checks it before anything else.
     */
    private ExpressPopUpWindow expressPopUpWindow;
    LoadingDialog loadingDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_payorder_confirmorder);
        ButterKnife.bind(this);
        loadingDialog=new LoadingDialog(this);
        cartList = (ArrayList<Cart>) getIntent().getSerializableExtra(EXTRA_CART_LIST);
        topbar_title.setText("订单确认");

        //计算钱数信息
        for (Cart cart: cartList) {
            // The compound assignment narrows the running sum to int. For example, price 12 with
            // quantity 3 and then price 5 with quantity 2 give points 46 and totalCount 5.
            points += cart.getPrice() * cart.getQuantity();
            totalCount += cart.getQuantity();
        }
        txt_zallato.setText(points + "");
        txtsum_zallato.setText( points + "松鼠币"  );
        //加载快递列表
        loadExpressList();
        // Both requests run asynchronously, so the product summary is built while they are still
        // pending.
        showGoodsModel();
        loadAddress();
    }
    private void showGoodsModel() {
        // With more than one cart, only the first two items get a count and an image. The total
        // count still covers every cart.
        if (cartList.size() > 1) {
            //加载商品模块
            View mainView = getLayoutInflater().inflate(R.layout.main_order_goodsmodel_multi, order_goodsmodel, true);
            // With attachToRoot true, inflate returns order_goodsmodel itself, so this search
            // covers the newly attached children. The activity-level lookups below find the same
            // views because they are already attached.
            TextView txtSumCount = (TextView) mainView.findViewById(R.id.txt_sumsount_muilt);
            TextView txtCount1 = (TextView) findViewById(R.id.goodsmodel_mulit_count1);
            TextView txtCount2 = (TextView) findViewById(R.id.goodsmodel_mulit_count2);

            SimpleDraweeView imgGoods1 = (SimpleDraweeView) findViewById(R.id.goodsmodel_mulit_img1);
            SimpleDraweeView imgGoods2 = (SimpleDraweeView) findViewById(R.id.goodsmodel_mulit_img2);

            txtSumCount.setText("共" + totalCount + "件");
            txtCount1.setText("x" + cartList.get(0).getQuantity());
            txtCount2.setText("x" + cartList.get(1).getQuantity());

            bindCartImage(cartList.get(0), imgGoods1);
            bindCartImage(cartList.get(1), imgGoods2);
        } else {
            //加载单商品模块
            Cart cart = cartList.get(0);
            // A single cart gets title, spec and image; an empty list fails at get(0) above.
            View mainView = getLayoutInflater().inflate(R.layout.main_order_goodsmodel_single, order_goodsmodel, true);
            TextView txtSumCount = (TextView) mainView.findViewById(R.id.txt_sumsount_single);
            TextView itemTitle = (TextView) mainView.findViewById(R.id.item_title);
            TextView itemAttr = (TextView) mainView.findViewById(R.id.item_attr);
            SimpleDraweeView imgGoods = (SimpleDraweeView) findViewById(R.id.item_thumb);

            txtSumCount.setText("共" + totalCount + "件");
            itemTitle.setText(cart.getName());
            itemAttr.setText(cart.getSpec());
            bindCartImage(cart, imgGoods);
        }
    }
    private void loadExpressList() {

        // The dialog is not closed in this method.
        loadingDialog.show();
        NetClient.postList(ApiUrls.LOGISTIC_LIST_URL, null, Express.class, new ExpressListCallback(this));
    }

    private void loadAddress() {

        HashMap<String, String> params = new HashMap<>();
        // This depends on a logged-in user. getLoginUser() is dereferenced with no null check.
        params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
        NetClient.postList(ApiUrls.ADDRESS_LIST_URL, params, Address.class, new AddressListCallback(this));
    }
    /**
     * Switches between the set-address prompt and the filled address block. It is called again
     * whenever selectedAddress changes.
     */
    final void refreshAddressView() {

        if (selectedAddress == null) {
            tvSetaddress.setVisibility(View.VISIBLE);
            verLlayout.setVisibility(View.GONE);
            phone.setVisibility(View.GONE);
            tvDefault.setVisibility(View.GONE);
        } else {
            tvSetaddress.setVisibility(View.GONE);
            verLlayout.setVisibility(View.VISIBLE);
            phone.setVisibility(View.VISIBLE);
            tvDefault.setVisibility(View.VISIBLE);
            buyer.setText("收货人：" + selectedAddress.getName());
            // The parts are joined with no separators, so province, city, area and street appear
            // as one run of text.
            txt_address.setText("收货地址："+selectedAddress.getProvince()+selectedAddress.getCity()+selectedAddress.getArea()+selectedAddress.getAddress());
            phone.setText(selectedAddress.getPhone());
        }
    }
    private void bindCartImage(Cart cart, SimpleDraweeView imgGoods) {
        // Only the first image is used, and the cast requires that element to be a CartImage.
        if (cart.getImg_name() != null && cart.getImg_name().size() > 0) {
            String url = ((CartImage) cart.getImg_name().get(0)).getImage_path();
            if (!TextUtils.isEmpty(url)) {
                imgGoods.setImageURI(Uri.parse(url));
            }
            // The click listener is set only when the cart has images, so an item with none is not
            // clickable.
            imgGoods.setOnClickListener(new CartProductClickListener(this, cart));
        }
    }
    void showExpressPopUp(List<Express> expressList) {
        // Each call builds a new popup over the given list, replacing any earlier one.
        expressPopUpWindow = new ExpressPopUpWindow(this, expressList, selectedExpress);
        expressPopUpWindow.setListener(new ExpressSelectListener(this));
    }
    final void loadExpressPrice() {
        // Needs both selections; otherwise no request is made and the shown freight stays
        // unchanged.
        if (selectedExpress != null && selectedAddress != null) {
            loadingDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("logist_code", selectedExpress.getLogist_code() + "");
            params.put("province", selectedAddress.getProvince());
            List<ExpressQuery> expressQueryList = new ArrayList<>();
            for (Cart cart : cartList) {
                // Each cart becomes one query of product id and quantity, with the quantity sent
                // as a string.
                ExpressQuery query = new ExpressQuery(cart.getProduct_id(), cart.getQuantity() + "");
                expressQueryList.add(query);
            }
            // The server receives the queries as one JSON array string under productList.
            params.put("productList", GsonUtils.getGson().toJson(expressQueryList));
            NetClient.postObject(ApiUrls.SELECT_LOGISTIC_URL, params, ExpressPrice.class, new ExpressPriceCallback(this));
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens a confirm dialog and returns false. Every other key gets the default handling.
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    //逻辑部分写在最后边
    @OnClick(R.id.btnApplyOrder)
    void commitOrder() {
        // The checks run in order: address first, then express. The first failure shows its toast
        // and nothing is posted.
        if (selectedAddress == null) {
            Toast.makeText(getApplicationContext(), "请填写收货信息", Toast.LENGTH_SHORT).show();
        } else if (selectedExpress == null) {
            Toast.makeText(getApplicationContext(), "请选择快递方式", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
            params.put("address_id", selectedAddress.getId() + "");
            params.put("points", points + "");//需要使用的积分
            // twopoints is always sent as "0".
            params.put("twopoints", "0");
            params.put("money", money + "");
            // The check runs before trim, so a remark made only of spaces passes and is sent as an
            // empty string.
            if (etContent.getText().length()!=0) {
                params.put("user_remark", etContent.getText().toString().trim());
            }
            params.put("logist_code", selectedExpress.getLogist_code() + "");
            List<OrderProduct> orderProductList = new ArrayList<>();
            for (Cart cart : cartList) {
                OrderProduct product = new OrderProduct();
                product.setPid(cart.getProduct_id());
                product.setCount(cart.getQuantity() + "");
                product.setPrice(cart.getPrice() + "");
                product.setPsku(cart.getSpec());
                product.setStore_id(cart.getStore_id() + "");

                orderProductList.add(product);
            }
            // Each product line carries id, count, price, spec and store id, serialized together
            // as one JSON array.
            params.put("productList", GsonUtils.getGson().toJson(orderProductList));
            NetClient.postResult(ApiUrls.ADD_ORDER_URL, params, new PayResultCallback(this));
        }
    }

    @OnClick(R.id.btn_back)
    void back() {
        confirmExit();
    }

    @OnClick(R.id.rlDeliveryMethod)
    void showMethodPopWindow(View view) {
        // The missing-express message takes precedence over the missing-address one when both
        // apply.
        if (expressPopUpWindow == null) {
            ToastUtil2.show(this, "暂无快递信息");
        } else if (selectedAddress == null) {
            ToastUtil2.show(this, "请输入地址信息");
        } else {
            expressPopUpWindow.showAtBottom(view);
        }
    }

    public void confirmExit() {
        // The activity only closes through the dialog's confirm listener; cancelling leaves it
        // open.
        new ConfirmDialog(this).setMessage("是否再浏览商品？").setOnConfirmListener(new OrderCommitCloseClickListener(this)).show();


    }

    @OnClick(R.id.rlAddress)
    void openAddressManagerActivity() {
        Intent intent = new Intent(OrderCommitActivity.this, AddressManagerActivity.class);
        //发送数据至地址控制器
        if (selectedAddress != null) {
            // Both extras depend on selectedAddress, so the address list is not passed until an
            // address is selected.
            intent.putExtra("extra_address", addressList);
        }
        if (selectedAddress != null) {
            intent.putExtra("extra_current_address", selectedAddress);
        }
        startActivity(intent);
    }

    /**
     * 类型 0：重新获取地址列表；类型 1：使用事件中的收货地址更新当前地址并重新计算运费
     */
    public void onEventMainThread(AddressEventBus event) {
        // Any type other than 0 or 1 is ignored. For type 1, a null address in the event shows the
        // prompt, and the price request is skipped.
        switch (event.getType()) {
            case 0:
                loadAddress();
                break;
            case 1:
                selectedAddress = event.getAddress();
                refreshAddressView();
                loadExpressPrice();
                break;
        }
    }

}
