/*
 * Shows a list of OrderProduct items, one row per product in a single fixed layout, and opens a
 * product's detail screen when its row is tapped. BaseListAdapter gets a holder from
 * createViewHolder and a layout from getLayoutResId. The inner ViewHolder fills its bound views in
 * onBindItem and reads the current item back through getData when clicked. It is an inner class so
 * it can reach the adapter's context to start the activity.
 */
package com.zallato.shop.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.ProductDetailActivity;
import com.zallato.shop.model.OrderProduct;

import java.util.List;

public class ProductListAdapter extends BaseListAdapter<OrderProduct> {

    public ProductListAdapter(Context context, List<OrderProduct> data) {
        super(context, data);
    }

    /**
     * position is ignored; each row gets the same holder type.
     */
    @Override
    protected ViewHolderBase<OrderProduct> createViewHolder(int position, View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Same layout for every position.
     */
    @Override
    protected int getLayoutResId(int position) {
        return R.layout.main_payorder_confirmorder_goodslist_item;
    }

    public class ViewHolder extends ViewHolderBase<OrderProduct> {
        @Bind(R.id.item_thumb)
        SimpleDraweeView itemThumb;
        @Bind(R.id.item_title)
        TextView itemTitle;
        @Bind(R.id.item_attr)
        TextView itemAttr;
        @Bind(R.id.item_price)
        TextView itemPrice;
        @Bind(R.id.item_count)
        TextView itemCount;
        @Bind(R.id.r_layout_goods)
        RelativeLayout rLayoutGoods;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fills the row from one product: the thumbnail from getImg_name, which Uri.parse needs to
         * be non-null, then the name and the SKU text. The price is followed by a fixed suffix,
         * and the count sits between fixed prefix and suffix text, so a count of 3 shows as "共 3
         * 件".
         */
        @Override
        protected void onBindItem(OrderProduct data, int position) {
            itemThumb.setImageURI(Uri.parse(data.getImg_name()));
            itemTitle.setText(data.getName());
            itemPrice.setText(data.getPrice() + " 松鼠币");
            itemCount.setText("共 " + data.getCount() + " 件");
            itemAttr.setText(data.getPsku());
        }

        /**
         * Sends only the product's pid, under the key "product_id".
         */
        @OnClick(R.id.r_layout_goods)
        void openProductDetailActivity() {
            Intent intent = new Intent();
            intent.putExtra("product_id", getData().getPid());
            intent.setClass(ProductListAdapter.this.context, ProductDetailActivity.class);
            ProductListAdapter.this.context.startActivity(intent);
        }
    }
}
