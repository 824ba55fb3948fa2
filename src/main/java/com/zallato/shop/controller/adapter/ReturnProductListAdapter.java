/*
 * Lists order products with a return button per row and opens the return screen for the product
 * whose button is tapped. The holder sets the thumbnail and title, then derives the button's text
 * and enabled state from the product's return status. The click handler passes the holder's
 * current OrderProduct to ReturnProductActivity.
 */
package com.zallato.shop.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.ReturnProductActivity;
import com.zallato.shop.model.OrderProduct;

import java.io.Serializable;
import java.util.List;

public class ReturnProductListAdapter extends BaseListAdapter<OrderProduct> {

    public ReturnProductListAdapter(Context context, List<OrderProduct> data) {
        super(context, data);
    }

    @Override
    protected ViewHolderBase<OrderProduct> createViewHolder(int position, View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_return_product_list;
    }

    public class ViewHolder extends ViewHolderBase<OrderProduct> {
        @Bind(R.id.item_thumb)
        SimpleDraweeView itemThumb;
        @Bind(R.id.item_title)
        TextView itemTitle;
        @Bind(R.id.btn_return)
        TextView btnReturn;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Status 0 leaves the button enabled with the return label. Status 1 disables it with the
         * under-review label, and status 2 disables it with the returned label. Any other nonzero
         * status disables the button and keeps whatever text it already had.
         */
        @Override
        protected void onBindItem(OrderProduct data, int position) {
            itemTitle.setText(data.getName());
            itemThumb.setImageURI(Uri.parse(data.getImg_name()));
            // A disabled button gets no clicks, so only status 0 rows reach
            // openReturnProductActivity.
            if (data.getRe_status()!=0){
                btnReturn.setEnabled(false);
                if (data.getRe_status() == 1){
                    btnReturn.setText("退换审核中");
                }
                if (data.getRe_status() == 2){
                    btnReturn.setText("已退换");
                }
            }else {
                // Rows are recycled, so this branch re-enables a button that an earlier row
                // disabled.
                btnReturn.setEnabled(true);
                btnReturn.setText("退换");
            }
        }

        /**
         * The whole product goes under "extra_product"; the cast needs the OrderProduct instance
         * to be Serializable, or it throws ClassCastException.
         */
        @OnClick(R.id.btn_return)
        void openReturnProductActivity() {
            Intent intent = new Intent(ReturnProductListAdapter.this.context, ReturnProductActivity.class);
            intent.putExtra("extra_product", (Serializable) getData());
            ReturnProductListAdapter.this.context.startActivity(intent);
        }
    }
}
