/*
 * Fills each row of an order list from an Order, and turns taps on the row and its two buttons
 * into screens or dialogs chosen by the order's status code. The adapter only picks the layout and
 * creates a ViewHolder. The holder's onBindItem() writes the order number, the points and freight
 * summary, one of two product layouts, the status text and the button labels. The click methods
 * read getData() when tapped, so they act on the order bound last. Labels are set in onBindItem()
 * and actions in the click methods, each from its own switch on the status.
 */
package com.zallato.shop.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.EvaluateListActivty;
import com.zallato.shop.controller.activity.OrderDetailActivity;
import com.zallato.shop.controller.activity.OrderLogisticsActivity;
import com.zallato.shop.controller.activity.PayActivity;
import com.zallato.shop.controller.dialog.CancelOrderDialog;
import com.zallato.shop.controller.dialog.CommonDialog;
import com.zallato.shop.model.Order;
import com.zallato.shop.model.OrderProduct;
import com.zallato.shop.model.PayModel;
import com.zallato.shop.util.LoadingDialog;

import java.io.Serializable;
import java.util.List;

public class OrderListAdapter extends BaseListAdapter<Order> {
    /**
     * Built once per adapter from the constructor's context; the methods shown here never call it
     * themselves.
     */
    LoadingDialog helper;

    public OrderListAdapter(Context context, List<Order> list) {
        super(context, list);
        helper = new LoadingDialog(context);
    }

    @Override
    protected ViewHolderBase<Order> createViewHolder(int type, View convertView) {
        // Every row gets the same holder class whatever the type, matching the single layout
        // returned below.
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutResId(int type) {
        // The type is ignored, so all rows share item_order and any holder can show any order.
        return R.layout.item_order;
    }

    public class ViewHolder extends ViewHolderBase<Order> {
        /** The row's adapter, for the listener classes (its progress helper and context). */
        final OrderListAdapter adapter = OrderListAdapter.this;

        @Bind(R.id.tv_order_number)
        TextView tvOrderNumber;
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;
        @Bind(R.id.tv_order_status)
        TextView tvOrderStatus;
        @Bind(R.id.goodsmodel_mulit_img1)
        SimpleDraweeView imgMulit1;
        @Bind(R.id.goodsmodel_mulit_count1)
        TextView goodsmodelMulitCount1;
        @Bind(R.id.goodsmodel_mulit_img2)
        SimpleDraweeView imgMulit2;
        @Bind(R.id.goodsmodel_mulit_count2)
        TextView goodsmodelMulitCount2;
        @Bind(R.id.multi_arrow)
        ImageView multiArrow;
        @Bind(R.id.payorder_btn_goodlist)
        RelativeLayout rlMulit;
        @Bind(R.id.item_price)
        TextView itemPrice;
        @Bind(R.id.txt_sumsount_muilt)
        TextView txtSumCountMuilt;
        @Bind(R.id.txt_sumsount_single)
        TextView txtSumCountSingle;
        @Bind(R.id.item_thumb)
        SimpleDraweeView imgSingle;
        @Bind(R.id.item_title)
        TextView itemTitle;
        @Bind(R.id.item_attr)
        TextView itemAttr;

        @Bind(R.id.r_layout_goods)
        RelativeLayout rlSingle;

        /**
         * Opens the detail screen with the order id under "extra_order_detail".
         */
        @OnClick(R.id.layout_order_rlayout)
        void opentOrderDetailActivity() {
            Intent intent = new Intent();
            intent.putExtra("extra_order_detail", getData().getOrder_id());
            intent.setClass(context, OrderDetailActivity.class);
            context.startActivity(intent);
        }

        @Bind(R.id.layout_order_rlayout)
        RelativeLayout layoutOrderRlayout;
        @Bind(R.id.tv_order_integral)
        TextView tvOrderIntegral;
        @Bind(R.id.btn_order_payment)
        TextView btnOrderPayment;
        @Bind(R.id.btn_order_abandon)
        TextView btnOrderAbandon;

        /**
         * The right button's action follows the same status codes that onBindItem() uses to set its
         * text, so a status added in one switch needs a matching case in the other or the label
         * and the action disagree.
         */
        @OnClick(R.id.btn_order_payment)
        void rigthBtnOnClick() {
            switch (getData().getStatus()) {
                // Unpaid orders go to payment with a PayModel built from the order's points,
                // money, id and logistics name, passed under "extra_pay_model".
                case 0://待付款
                    Intent intent = new Intent(context, PayActivity.class);
                    PayModel payModel = new PayModel();
                    payModel.setCoin(getData().getPoints());
                    payModel.setRmbMonney(getData().getMoney());
                    payModel.setOrderId(getData().getOrder_id());
                    payModel.setExpressName(getData().getLogist_name());
                    intent.putExtra("extra_pay_model", payModel);
                    context.startActivity(intent);
                    break;
                // A status-1 tap does nothing here, although onBindItem() labels this button
                // "确认收货" on a gray background for that status.
                case 1:
                    //待发货
                    break;
                case 2://待确认
                    // Confirming posts the receipt (status 3) through ReceiptDialogListener.
                    new CommonDialog(context)
                            .setMessage("是否确认收货？")
                            .setConfirmListener(new ReceiptDialogListener(this))
                            .show();
                    break;
                case 3://交易完成
                    // Finished orders open the evaluation list with the whole Order passed under
                    // "extra_order".
                    Intent intent2 = new Intent(context, EvaluateListActivty.class);
                    // The cast compiles whatever Order is, but it throws ClassCastException at tap
                    // time unless Order implements Serializable.
                    intent2.putExtra("extra_order", (Serializable) getData());
                    context.startActivity(intent2);
                    break;
                // Status 4, status 6 and any unknown status all open the cancel-order dialog, even
                // though onBindItem() labels status 4 and unknown codes "删除订单".
                case 4://交易完成
                    new CancelOrderDialog(context, getData()).show();
                    break;
                case 6://订单已失效
                    new CancelOrderDialog(context, getData()).show();
                    break;
                default:
                    new CancelOrderDialog(context, getData()).show();
                    break;
            }
        }

        @OnClick(R.id.btn_order_abandon)
        void leftBtnOnClick() {
            // The left button cancels only unpaid orders; status 1 to 4 and every other code open
            // the logistics screen with the order id under "extra_order_id", including 6, where
            // onBindItem() hides this button.
            switch (getData().getStatus()) {
                case 0://待付款-取消订单
                    new CancelOrderDialog(context, getData()).show();
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    Intent intent = new Intent(context, OrderLogisticsActivity.class);
                    intent.putExtra("extra_order_id", getData().getOrder_id());
                    context.startActivity(intent);
                    break;
                default:
                    Intent i = new Intent(context, OrderLogisticsActivity.class);
                    i.putExtra("extra_order_id", getData().getOrder_id());
                    context.startActivity(i);
                    break;

            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        protected void onBindItem(Order order, int pos) {
            tvOrderNumber.setText("订单号：" + order.getOrder_id());
            // Points and freight are appended only when non-zero: points 120 with money m give
            // "120 松鼠币(运费：m元)", points 0 gives only the freight part, and both zero leave an empty
            // string.
            String orderItegraAndTotal = "";
            if (order.getPoints() != 0) {
                orderItegraAndTotal += order.getPoints() + " 松鼠币";
            }
            if (order.getMoney() != 0) {
                orderItegraAndTotal += "(运费：" + order.getMoney() + "元)";

            }
            // The text is set even when it is empty, so the view shows nothing rather than keeping
            // what it showed before.
            tvOrderIntegral.setText(orderItegraAndTotal);
            // With two or more products, only the first two images and counts are shown, but the
            // total below counts every product.
            if (order.getProductList().size() > 1) {
                //两张图片
                imgMulit1.setImageURI(Uri.parse(order.getProductList().get(0).getImg_name()));
                imgMulit2.setImageURI(Uri.parse(order.getProductList().get(1).getImg_name()));
                goodsmodelMulitCount1.setText("x" + order.getProductList().get(0).getCount());
                goodsmodelMulitCount2.setText("x" + order.getProductList().get(1).getCount());
                int total = 0;
                for (OrderProduct product : order.getProductList()) {
                    // Each count is a string parsed with Integer.parseInt, which throws
                    // NumberFormatException on a non-numeric count; counts "2", "1" and "3" give
                    // "共6件".
                    total += Integer.parseInt(product.getCount());
                }
                txtSumCountMuilt.setText("共" + total + "件");

                // Each branch sets both layouts' visibility, so the row shows exactly one of them
                // whatever state its views were left in.
                rlSingle.setVisibility(View.GONE);
                rlMulit.setVisibility(View.VISIBLE);
            } else {
                // An empty product list fills nothing, yet the single-product layout is still made
                // visible below, with whatever its views already hold.
                if (order.getProductList().size() == 1) {//单个产品
                    OrderProduct orderProduct = order.getProductList().get(0);
                    imgSingle.setImageURI(Uri.parse(orderProduct.getImg_name()));
                    itemTitle.setText(orderProduct.getName());
                    itemAttr.setText(orderProduct.getPsku());
                    itemPrice.setText(orderProduct.getPrice() + "松鼠币");
                    txtSumCountSingle.setText("共" + orderProduct.getCount() + "件");
                }
                rlSingle.setVisibility(View.VISIBLE);
                rlMulit.setVisibility(View.GONE);
            }
            // Each case sets the status text and the right button's label and background; status 5
            // and unknown codes fall to default, which looks the same as status 4.
            switch (order.getStatus()) {

                case 0://待付款-支付
                    // Every case except 6 makes the left button visible again, which undoes the
                    // GONE set for a status-6 order this holder showed earlier.
                    btnOrderAbandon.setVisibility(View.VISIBLE);
                    btnOrderAbandon.setBackgroundResource(R.drawable.util_my_order_btn_gray);
                    btnOrderAbandon.setText("取消订单");
                    tvOrderStatus.setText("待付款");
                    btnOrderPayment.setText("立即付款");
                    btnOrderPayment.setBackgroundResource(R.drawable.util_my_order_btn_normal);
                    break;
                case 1://待发货
                    btnOrderAbandon.setVisibility(View.VISIBLE);
                    btnOrderAbandon.setBackgroundResource(R.drawable.util_my_order_btn_yellow);
                    btnOrderAbandon.setText("查看物流");
                    tvOrderStatus.setText("待发货");
                    btnOrderPayment.setText("确认收货");
                    btnOrderPayment.setBackgroundResource(R.drawable.util_my_order_btn_gray);
                    break;
                case 2://待确认
                    btnOrderAbandon.setVisibility(View.VISIBLE);
                    btnOrderAbandon.setBackgroundResource(R.drawable.util_my_order_btn_yellow);
                    btnOrderAbandon.setText("查看物流");
                    tvOrderStatus.setText("待确认");
                    btnOrderPayment.setText("确认收货");
                    btnOrderPayment.setBackgroundResource(R.drawable.util_my_order_btn_normal);
                    break;
                case 3://交易完成
                    btnOrderAbandon.setVisibility(View.VISIBLE);
                    btnOrderAbandon.setBackgroundResource(R.drawable.util_my_order_btn_yellow);
                    btnOrderAbandon.setText("查看物流");
                    tvOrderStatus.setText("交易完成");
                    btnOrderPayment.setText("立即评价");
                    btnOrderPayment.setBackgroundResource(R.drawable.util_my_order_btn_normal);
                    break;
                case 4://交易完成
                    btnOrderAbandon.setVisibility(View.VISIBLE);
                    btnOrderAbandon.setBackgroundResource(R.drawable.util_my_order_btn_yellow);
                    btnOrderAbandon.setText("查看物流");
                    tvOrderStatus.setText("交易完成");
                    btnOrderPayment.setText("删除订单");
                    btnOrderPayment.setBackgroundResource(R.drawable.util_my_order_btn_normal);
                    break;

                case 6://订单失效
                    // Only this case hides the left button, and it leaves that button's text and
                    // background as they were.
                    btnOrderAbandon.setVisibility(View.GONE);
                    tvOrderStatus.setText("已失效");
                    btnOrderPayment.setText("取消订单");
                    btnOrderPayment.setBackgroundResource(R.drawable.util_my_order_btn_gray);
                    break;

                default:
                    btnOrderAbandon.setVisibility(View.VISIBLE);
                    btnOrderAbandon.setBackgroundResource(R.drawable.util_my_order_btn_yellow);
                    btnOrderAbandon.setText("查看物流");
                    tvOrderStatus.setText("交易完成");
                    btnOrderPayment.setText("删除订单");
                    btnOrderPayment.setBackgroundResource(R.drawable.util_my_order_btn_normal);
                    break;
            }
        }
    }
}
