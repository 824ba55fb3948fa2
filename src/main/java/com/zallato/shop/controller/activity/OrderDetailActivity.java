/*
 * Shows a single order. onCreate reads the order id and a list index from the intent, then posts
 * the id to the order-detail endpoint. The parsed OrderDetail reply drives refreshViews, which
 * fills the text rows and chooses the bottom bar by order_status. The bottom-bar handlers switch
 * on the same status to cancel, pay, track, confirm receipt, review or delete, and they delegate
 * to other activities, to confirm dialogs, and to listener and callback classes that receive this
 * activity. The status handlers need orderDetail to be set first. Both the on-screen back button
 * and the hardware back key reopen OrderListActivity with the saved index.
 */
package com.zallato.shop.controller.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.Order;
import com.zallato.shop.model.OrderDetail;
import com.zallato.shop.model.OrderProduct;
import com.zallato.shop.model.PayModel;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ConfirmDialog;
import com.zallato.shop.util.LoadingDialog;

import java.util.HashMap;

public class OrderDetailActivity extends BaseActivity {
    /**
     * This key carries the order id string that loadIntentExtras reads, not an OrderDetail object.
     */
    public static final String EXTRA_ORDER_DETAIL = "extra_order_detail";
    /**
     * The dialog is created in onCreate before requestOrderDetail shows it. Every request method
     * here shows it before posting.
     */
    LoadingDialog loadingDialog;
    @Bind(R.id.bottomBtn2)
    LinearLayout bottomBtn2;
    @Bind(R.id.bottomBtnImg3)
    ImageView bottomBtnImg3;
    @Bind(R.id.bottomBtnTxt3)
    TextView bottomBtnTxt3;
    @Bind(R.id.bottomBtn1)
    LinearLayout bottomBtn1;
    @Bind(R.id.bottomBtn3)
    LinearLayout bottomBtn3;
    @Bind(R.id.ivBottomLeft)
    ImageView ivBottomLeft;
    @Bind(R.id.tvBottomLeft)
    TextView tvBottomLeft;
    @Bind(R.id.ivBottomRight)
    ImageView ivBottomRight;
    @Bind(R.id.tvBottomRight)
    TextView tvBottomRight;
    @Bind(R.id.llBottomRight)
    LinearLayout llBottomRight;
    @Bind(R.id.txtLackTime)
    TextView txtLackTime;
    @Bind(R.id.txt_logist_content)
    TextView txt_logist_content;
    @Bind(R.id.txt_logist_time)
    TextView txt_logist_time;
    @Bind(R.id.img_status)
    ImageView img_status;
    @Bind(R.id.txt_status)
    TextView txt_status;
    @Bind(R.id.buyer)
    TextView buyer;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.txt_address)
    TextView txt_address;
    @Bind(R.id.r_layout_goods)
    RelativeLayout r_layout_goods;
    @Bind(R.id.rsongshu)
    RelativeLayout rsongshu;
    @Bind(R.id.rmoney)
    RelativeLayout rmoney;
    @Bind(R.id.txt_zallato)
    TextView txt_zallato;
    @Bind(R.id.tvNote)
    TextView tvNote;
    @Bind(R.id.txt_money)
    TextView txt_money;
    @Bind(R.id.topbar_title)
    TextView topbar_title;
    @Bind(R.id.txt_orderid)
    TextView txt_orderid;
    @Bind(R.id.txt_create_time)
    TextView txt_create_time;
    @Bind(R.id.txt_pay_time)
    TextView txt_pay_time;
    @Bind(R.id.txt_deliver_time)
    TextView txt_deliver_time;
    @Bind(R.id.tv_setaddress)
    TextView tv_setaddress;
    @Bind(R.id.bottombtn_layout)
    LinearLayout bottombtn_layout;
    @Bind(R.id.logistics_layout)
    LinearLayout logistics_layout;
    @Bind(R.id.flSingleBottom)
    FrameLayout flSingleBottom;
    @Bind(R.id.flMultiBottom)
    FrameLayout flMultiBottom;
    @Bind(R.id.ver_llayout)
    LinearLayout ver_llayout;

    /**
     * Starts empty and is replaced by the intent extra, which becomes null if the extra is absent.
     * Each request sends it as order_id, and it is also passed to the child activities.
     */
    String orderId = "";//订单号

    /**
     * No method of this class assigns this field. refreshViews, openLogisticsActivity and the
     * three bottom-bar switch handlers dereference it, so they may only run once it holds the
     * reply.
     */
    OrderDetail orderDetail;

    // save last state
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps must run in this order. Views must exist before ButterKnife.bind, and the
        // dialog must exist before the request shows it. loadIntentExtras must run before
        // requestOrderDetail because the request params read orderId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this);

        loadIntentExtras();

        requestOrderDetail();

        // This text comes from the intent value, not from the reply.
        txt_orderid.setText(orderId);
        topbar_title.setText("订单详情");
    }

    private void loadIntentExtras() {
        // Any exception while reading the extras is printed and the remaining fields keep their
        // values. If the first read fails, index stays 0.
        try {
            orderId = getIntent().getStringExtra(EXTRA_ORDER_DETAIL);
            index = getIntent().getIntExtra("EXTRA_INDEX", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog and asks ApiUrls.ORDER_DETAIL_URL for the order whose id is orderId.
     * The reply is parsed as OrderDetail and handed to OrderDetailCallback.
     */
    private void requestOrderDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        loadingDialog.show();
        NetClient.postObject(ApiUrls.ORDER_DETAIL_URL, params,
                OrderDetail.class, new OrderDetailCallback(this));
    }

    @OnClick(R.id.btn_back)
    void back() {
        // Starts a new OrderListActivity, carrying the index as a string, and finishes this
        // activity. onKeyDown repeats these steps for the hardware back key.
        Intent it = new Intent(OrderDetailActivity.this, OrderListActivity.class);
        it.putExtra("EXTRA_INDEX", "" + index);
        startActivity(it);
        finish();
    }

    @OnClick(R.id.btn_copy)
    public void copy() {
        AlertDialog dialog;
        // Builds a one-item list dialog whose tap goes to CopyOrderIdDialogListener. The dialog is
        // shown through VdsAgent.showDialog instead of dialog.show().
        dialog = new AlertDialog.Builder(OrderDetailActivity.this)
                .setItems(new String[]{"复制"}, new CopyOrderIdDialogListener(this)).create();
        VdsAgent.showDialog(dialog);
    }

    /**
     * The three show helpers treat flSingleBottom and flMultiBottom as alternatives, leaving
     * exactly one of them visible. Only this helper touches llBottomRight, and the other two leave
     * its visibility as it was.
     */
    private void showSingleBottomWithoutRight() {
        flMultiBottom.setVisibility(View.GONE);
        flSingleBottom.setVisibility(View.VISIBLE);
        llBottomRight.setVisibility(View.GONE);
    }


    private void showSingleBottom() {
        flMultiBottom.setVisibility(View.GONE);
        flSingleBottom.setVisibility(View.VISIBLE);
    }


    private void showMultiBottom() {
        flMultiBottom.setVisibility(View.VISIBLE);
        flSingleBottom.setVisibility(View.GONE);
    }

    @OnClick(R.id.llBottomLeft)
    void llBottomLeftOnClick() {
        // Statuses 0 and 6 show the same confirmation but attach different listeners:
        // OrderDetailRefreshClickListener for 0 and OrderDetailShowDialogClickListener for 6.
        // Statuses 1 and 2 open the logistics page. Any other status does nothing.
        switch (orderDetail.getOrder_status()) {
            case 0:
                //待付款 取消订单
                new ConfirmDialog(this)
                        .setMessage("确定取消订单么？\n放弃后将删除订单")
                        .setOnConfirmListener(new OrderDetailRefreshClickListener(this))
                        .show();
                break;
            case 1:
            case 2:
                //派件   查看物流
                Intent it = new Intent(OrderDetailActivity.this, OrderLogisticsActivity.class);
                it.putExtra("extra_order_id", orderId);
                // The first product's image is handed to the logistics page, so the product list
                // needs at least one entry.
                it.putExtra("img_name", orderDetail.getProductList().get(0).getImg_name());
                startActivity(it);
                break;
            case 6:
                //订单失效 取消订单
                new ConfirmDialog(this)
                        .setMessage("确定取消订单么？\n放弃后将删除订单")
                        .setOnConfirmListener(new OrderDetailShowDialogClickListener(this))
                        .show();
                break;
        }
    }

    /**
     * Posts order_id to DELETE_ORDER_URL with the loading dialog shown. The outcome is handled by
     * OrderDeleteCallback.
     */
    final void postOrderAction() {
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        NetClient.postResult(ApiUrls.DELETE_ORDER_URL, params,
                new OrderDeleteCallback(this));
    }

    @OnClick(R.id.llBottomRight)
    void llBottomRightOnClick() {
        // Status 0 builds a PayModel from the order id, money, points and logist_name, then opens
        // PayActivity. Status 2 asks the user to confirm receipt and uses
        // OrderDetailTabClickListener. Status 1 shows the same label as 2 in refreshViews but has
        // no case here, so a tap does nothing.
        switch (orderDetail.getOrder_status()) {
            case 0:
                //待付款  立即付款
                Intent it = new Intent();
                it.putExtra("extra_pay_model", new PayModel(orderDetail.getOrder_id(), orderDetail.getMoney(), orderDetail.getPoints(), orderDetail.getLogist_name()));
                it.setClass(OrderDetailActivity.this, PayActivity.class);
                startActivity(it);
                break;
            case 2:
                //派件中，确认收货
                new ConfirmDialog(this)
                        .setMessage("确认收货吗？")
                        .setOnConfirmListener(new OrderDetailTabClickListener(this))
                        .show();
                break;
        }
    }

    @OnClick(R.id.bottomBtn1)
    void openReturnGoodListActivity() {
        // This handler uses only orderId, not orderDetail.
        Intent it = new Intent();
        it.putExtra("extra_order_id", orderId);
        it.setClass(OrderDetailActivity.this, ReturnProductListActivity.class);
        startActivity(it);
    }

    @OnClick(R.id.bottomBtn2)
    void openLogisticsActivity() {
        Intent it = new Intent(OrderDetailActivity.this, OrderLogisticsActivity.class);
        it.putExtra("extra_order_id", orderId);
        it.putExtra("img_name", orderDetail.getProductList().get(0).getImg_name());
        startActivity(it);
    }

    @OnClick(R.id.bottomBtn3)
    void llBottom3OnClick() {
        // Status 3 opens EvaluateListActivty with an Order that holds only the order id. Status 4
        // and any unlisted status show the same delete prompt but attach different listeners:
        // ConfirmDialogListener and CancelDialogListener for 4, ReloadDialogListener and
        // DismissDialogListener otherwise. Html.fromHtml turns the <br/> in the message into a
        // line break.
        switch (orderDetail.getOrder_status()) {
            case 3:
                //已完成，前往评价
                Intent it = new Intent(OrderDetailActivity.this, EvaluateListActivty.class);
                Order order = new Order();
                order.setOrder_id(orderId);
                it.putExtra(EvaluateListActivty.EXTRA_ORDER, order);
                startActivity(it);
                break;
            case 4:
                //删除订单
                android.support.v7.app.AlertDialog.Builder normalDialog = new android.support.v7.app.AlertDialog.Builder(
                        OrderDetailActivity.this);
                normalDialog.setMessage(Html.fromHtml("确定删除订单么？<br/>放弃后将删除订单"));
                normalDialog.setTitle("提示");
                normalDialog.setPositiveButton("确认", new ConfirmDialogListener(this));
                normalDialog.setNegativeButton("取消", new CancelDialogListener(this));
                normalDialog.create().show();
                break;
            default:
                //删除订单
                android.support.v7.app.AlertDialog.Builder normalDialog2 = new android.support.v7.app.AlertDialog.Builder(
                        OrderDetailActivity.this);
                normalDialog2.setMessage(Html.fromHtml("确定删除订单么？<br/>放弃后将删除订单"));
                normalDialog2.setTitle("提示");
                normalDialog2.setPositiveButton("确认", new ReloadDialogListener(this));
                normalDialog2.setNegativeButton("取消", new DismissDialogListener(this));
                normalDialog2.create().show();
                break;
        }
    }

    /**
     * Rebuilds the page from orderDetail in this order: amounts and note, the logistics line, the
     * status header and bottom bar, the buyer and time rows, then the goods area. txtLackTime is
     * hidden first so that only status 0 shows it.
     */
    final void refreshViews() {
        txtLackTime.setVisibility(View.GONE);
        // rsongshu is only ever made visible here and never hidden. With 120 points, txt_zallato
        // shows "120".
        if (orderDetail.getPoints() > 0) {
            rsongshu.setVisibility(View.VISIBLE);
            txt_zallato.setText(orderDetail.getPoints() + "");
        }
        rmoney.setVisibility(View.VISIBLE);
        // A positive money value is shown with 元 appended. Zero or below shows 包邮.
        if (orderDetail.getMoney() > 0) {
            txt_money.setText(orderDetail.getMoney() + "元");
        } else {
            txt_money.setText("包邮");
        }
        if (orderDetail.getUser_remark() != null && (orderDetail.getUser_remark().length() > 0)) {
            tvNote.setText(orderDetail.getUser_remark());
        } else {
            tvNote.setText("无");
        }
        // Content shorter than 3 characters counts as having no logistics data. For example, "ab"
        // shows 暂无物流信息 and leaves txt_logist_time unchanged, and only longer content makes the
        // time row visible.
        if (orderDetail.getLogist_content().equals("") || orderDetail.getLogist_content().length() < 3) {
            txt_logist_content.setText("暂无物流信息");
        } else {
            txt_logist_content.setText(orderDetail.getLogist_content());
            txt_logist_time.setVisibility(View.VISIBLE);
            txt_logist_time.setText(orderDetail.getLogist_time());
        }

        // Statuses 1 and 2 set the same labels, and status 1 also gives llBottomRight a fixed
        // background color. Status 3 uses the multi bar with a review button. Status 4 and every
        // unlisted status use the multi bar with a delete button. Status 6 uses the single bar
        // without the right button. Only status 0 hides logistics_layout and shows the limit text.
        switch (orderDetail.getOrder_status()) {
            case 0:
                showSingleBottom();
                txt_status.setText("等待付款...");
                logistics_layout.setVisibility(View.GONE);
                txtLackTime.setVisibility(View.VISIBLE);
                txtLackTime.setText(orderDetail.getLimit_text());
                img_status.setBackgroundResource(R.drawable.icon_qianbao);
                ivBottomLeft.setImageResource(R.drawable.icon_cuo);
                tvBottomLeft.setText("取消订单");
                ivBottomRight.setImageResource(R.drawable.icon_dui);
                tvBottomRight.setText("立即付款");
                break;
            case 1:
                showSingleBottom();
                txt_status.setText("正在派件!");
                img_status.setBackgroundResource(R.mipmap.my_order_icon_logistics);
                ivBottomLeft.setImageResource(R.drawable.icon_wl);
                tvBottomLeft.setText("查看物流");
                ivBottomRight.setImageResource(R.drawable.icon_queren);
                llBottomRight.setBackgroundColor(0xff8e8e8e);
                tvBottomRight.setText("确认收货");
                break;
            case 2:
                showSingleBottom();
                txt_status.setText("正在派件!");
                img_status.setBackgroundResource(R.mipmap.my_order_icon_logistics);
                ivBottomLeft.setImageResource(R.drawable.icon_wl);
                tvBottomLeft.setText("查看物流");
                ivBottomRight.setImageResource(R.drawable.icon_queren);
                tvBottomRight.setText("确认收货");
                break;
            case 3:
                showMultiBottom();
                txt_status.setText("交易成功");
                bottomBtnTxt3.setText("前往评价");
                bottomBtnImg3.setBackgroundResource(R.drawable.icon_pj);
                break;
            case 4:
                showMultiBottom();
                txt_status.setText("交易成功");
                img_status.setBackgroundResource(R.drawable.icon_jycg);
                bottomBtnImg3.setImageResource(R.drawable.icon_cuo);
                bottomBtnTxt3.setText("删除订单");
                break;
            case 6:
                showSingleBottomWithoutRight();
                txt_status.setText("订单失效");
                img_status.setBackgroundResource(R.drawable.icon_qianbao);
                break;
            default:
                showMultiBottom();
                txt_status.setText("交易成功");
                img_status.setBackgroundResource(R.drawable.icon_jycg);
                bottomBtnImg3.setImageResource(R.drawable.icon_cuo);
                bottomBtnTxt3.setText("删除订单");
                break;
        }

        buyer.setText("收货人：" + orderDetail.getUser_name());
        phone.setText(orderDetail.getPhone());
        txt_address.setText("收货地址：" + orderDetail.getAddress());
        tv_setaddress.setVisibility(View.GONE);
        phone.setVisibility(View.VISIBLE);
        ver_llayout.setVisibility(View.VISIBLE);
        txt_create_time.setText("购买时间：" + orderDetail.getCreate_time());
        // Status 0 always shows 未付款, even when pay_time is set. Any other status shows pay_time
        // unless it is empty.
        if (TextUtils.isEmpty(orderDetail.getPay_time()) || orderDetail.getOrder_status() == 0) {// 已付款 时间
            txt_pay_time.setText("支付时间：" + "未付款");
        } else
            txt_pay_time.setText("支付时间：" + orderDetail.getPay_time());
        if (!TextUtils.isEmpty(orderDetail.getDeliver_time())) {// 已发货 时间
            txt_deliver_time.setText("发货时间：" + orderDetail.getDeliver_time());
        } else
            txt_deliver_time.setText("发货时间：" + "未发货");

        // The goods area is cleared first so that repeated refreshViews calls do not stack rows.
        r_layout_goods.removeAllViews();

        View view;
        // With more than one product, the multi layout shows the thumbnails and counts of the
        // first two products plus a total. A list of 0 or 1 products takes the single branch.
        if (orderDetail.getProductList().size() > 1) {
            //多个商品
            view = LayoutInflater.from(this).inflate(R.layout.main_order_goodsmodel_multi, null);
            // This local shadows the field inside the block, so the click listener goes on the
            // inflated row. The addView after the if/else refers to the field.
            RelativeLayout r_layout_goods = (RelativeLayout) view.findViewById(R.id.payorder_btn_goodlist);
            TextView txt_sumsount_muilt = (TextView) view.findViewById(R.id.txt_sumsount_muilt);
            SimpleDraweeView goodsmodel_mulit_img1 = (SimpleDraweeView) view.findViewById(R.id.goodsmodel_mulit_img1);
            SimpleDraweeView goodsmodel_mulit_img2 = (SimpleDraweeView) view.findViewById(R.id.goodsmodel_mulit_img2);
            goodsmodel_mulit_img1.setImageURI(Uri.parse(orderDetail.getProductList().get(0).getImg_name()));
            goodsmodel_mulit_img2.setImageURI(Uri.parse(orderDetail.getProductList().get(1).getImg_name()));
            TextView txt_goodsmodel_mulit_count1 = (TextView) view.findViewById(R.id.goodsmodel_mulit_count1);
            TextView txt_goodsmodel_mulit_count2 = (TextView) view.findViewById(R.id.goodsmodel_mulit_count2);
            txt_goodsmodel_mulit_count1.setText("x" + orderDetail.getProductList().get(0).getCount());//设置数量
            txt_goodsmodel_mulit_count2.setText("x" + orderDetail.getProductList().get(1).getCount());

            // Counts arrive as strings and are summed. For example, "2" and "3" give 5, shown as
            // 共5件 with the 5 colored #f34f4f. A count that is not numeric throws
            // NumberFormatException.
            int cont = 0;
            for (OrderProduct p : orderDetail.getProductList()) {
                cont += Integer.parseInt(p.getCount());
            }
            txt_sumsount_muilt.setText(Html.fromHtml("共<font color='#f34f4f'>" + cont + "</font>件"));

            r_layout_goods.setOnClickListener(new ProductListClickListener(this));
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.main_order_goodsmodel_single, null);

            RelativeLayout r_layout_goods = (RelativeLayout) view.findViewById(R.id.r_layout_goods);//商品区域
            TextView item_title = (TextView) view.findViewById(R.id.item_title);//标题
            TextView item_attr = (TextView) view.findViewById(R.id.item_attr);//属性
            TextView item_price = (TextView) view.findViewById(R.id.item_price);//价格
            TextView txt_sumsount_single = (TextView) view.findViewById(R.id.txt_sumsount_single);
            // Each pass writes the same four views, so the last product's values remain. With one
            // product, that product's values are shown.
            for (int i = 0; i < orderDetail.getProductList().size(); i++) {
                item_title.setText(orderDetail.getProductList().get(i).getName());
                item_attr.setText(orderDetail.getProductList().get(i).getPsku());
                item_price.setText(orderDetail.getProductList().get(i).getPrice() + " 松鼠币");
                txt_sumsount_single.setText(Html.fromHtml("共" + orderDetail.getProductList().get(i).getCount() + "件"));
            }
            SimpleDraweeView item_thumb = (SimpleDraweeView) view.findViewById(R.id.item_thumb);
            item_thumb.setImageURI(Uri.parse(orderDetail.getProductList().get(0).getImg_name()));
            r_layout_goods.setOnClickListener(new OrderProductClickListener(this));
        }

        r_layout_goods.addView(view);
    }

    /**
     * Trims the text before copying it, so " 123 " is stored as "123". It uses the plain-text
     * setText of android.content.ClipboardManager.
     */
    public static void copyToClipboard(String strText, Context context) {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        myClipboard.setText(strText.trim());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same steps as back(). The method then returns false even though
        // the activity is already finishing. All other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent it = new Intent(OrderDetailActivity.this, OrderListActivity.class);
            it.putExtra("EXTRA_INDEX", "" + index);
            startActivity(it);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends order_id and the given status as strings to UPDATE_ORDER_STATUS_URL, for example status 3
     * becomes "3". The result is handled by OrderDetailResultCallback.
     */
    public void updateOrderStatus(int status) {
        loadingDialog.show();
        HashMap<String, String> parmas = new HashMap();
        parmas.put("order_id", orderId);
        parmas.put("status", "" + status);
        String url = ApiUrls.UPDATE_ORDER_STATUS_URL;
        NetClient.postResult(url, parmas,
                new OrderDetailResultCallback(this));
    }


}
