/*
 * Lists orders that can be commented on, each row showing an image and a name, with a comment
 * button that opens the comment screen for that row's CommentOrder. The holder binds the entity in
 * onBindItem, and the click handler reads it back through getData to put into the Intent.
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
import com.zallato.shop.controller.activity.OrderCommentActivity;
import com.zallato.shop.model.CommentOrder;

import java.io.Serializable;
import java.util.List;

public class OrderCommentAdapter extends BaseListAdapter<CommentOrder> {

    public OrderCommentAdapter(Context context, List<CommentOrder> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderBase<CommentOrder> createViewHolder(int position, View view) {
        return new ViewHoader(view);
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.main_user_order_evaluatelist_item;
    }


    class ViewHoader extends ViewHolderBase<CommentOrder> {
        @Bind(R.id.item_thumb)
        SimpleDraweeView itemThumb;
        @Bind(R.id.item_title)
        TextView itemTitle;

        public ViewHoader(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBindItem(CommentOrder entity, int position) {
            itemTitle.setText(entity.getName());
            // The image name is parsed directly as a URI.
            itemThumb.setImageURI(Uri.parse(entity.getImg_name()));
        }

        @OnClick(R.id.btn_comment)
        void openCommentActivity() {
            Intent intent = new Intent(context, OrderCommentActivity.class);
            // The bound CommentOrder is sent whole as a Serializable extra under
            // "extra_comment_product".
            intent.putExtra("extra_comment_product", (Serializable) getData());
            context.startActivity(intent);
        }
    }

}
