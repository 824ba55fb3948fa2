/*
 * Confirmation dialog for deleting an order. The constructor fills in the prompt; confirming posts
 * the order id to the delete endpoint behind a loading dialog. On success it shows a toast and
 * posts the Order on the default EventBus for subscribers; on failure it toasts the server's tag.
 * The dialog closes right after the request is sent, not when the reply arrives.
 */
package com.zallato.shop.controller.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.Order;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.ToastUtil2;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 取消订单对话框
 *
 */
public class CancelOrderDialog extends BaseDialog {

    @Bind(R.id.exitpopwindow_txt)
    TextView exitpopwindowTxt;

    Order order;

    LoadingDialog progressDialog;

    @Override
    int getLayoutId() {
        return R.layout.util_exitpopwindow;
    }

    public CancelOrderDialog(Context context, Order order) {
        super(context);
        this.order = order;
        // The text view already exists here because BaseDialog's constructor bound it.
        exitpopwindowTxt.setText("确定删除订单吗？");
        progressDialog = new LoadingDialog(context);
    }

    @OnClick(R.id.util_exitdialog_confirm)
    void cancelOrder() {
        progressDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("order_id", order.getOrder_id());
        NetClient.postResult(ApiUrls.DELETE_ORDER_URL, params, new NetClient.ResultCallback() {
            @Override
            public void onResult(ApiResponse response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    ToastUtil2.show(getContext(), "删除成功");
                    // The event payload is the same Order object passed to the constructor.
                    EventBus.getDefault().post(order);
                } else {
                    ToastUtil2.show(getContext(), response.getTag());
                }
            }
        });
        // Runs right after the request is queued, so the reply is handled after this dialog is
        // gone, with only the loading dialog in view.
        dismiss();
    }

    @OnClick(R.id.util_exitdialog_cancel)
    void close() {
        dismiss();
    }
}
