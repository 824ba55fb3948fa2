/*
 * Shows system messages in a list and opens a screen chosen by each message's jump type when its
 * row is clicked. The adapter keeps the Activity so the holder can start other activities from a
 * click. onBindItem fills the title, time, icon and message text, and rlClick reads the bound
 * entity again to build the Intent.
 */
package com.zallato.shop.controller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.CheckinWebviewActivity;
import com.zallato.shop.controller.activity.CommonWebActivity;
import com.zallato.shop.controller.activity.OrderLogisticsActivity;
import com.zallato.shop.model.SystemMessage;

import java.util.List;

public class MessageListAdapter extends BaseListAdapter<SystemMessage> {

    /**
     * Kept as an Activity, not just a Context, because rlClick starts activities with it.
     */
    Activity activity;
    public MessageListAdapter(Activity context, List<SystemMessage> datas) {
        super(context, datas);
        activity = context;
    }

    @Override
    protected ViewHolderBase<SystemMessage> createViewHolder(int position, View view) {
        return new MessageListAdapter.ViewHolder(view);
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.message_list_itme;
    }


    public class ViewHolder extends ViewHolderBase<SystemMessage> {
        @Bind(R.id.tvDateTime)
        TextView tvDateTime;

        @Bind(R.id.tvTitle)
        TextView tvTitle;

        @Bind(R.id.imgMsgIco)
        ImageView imgMsgIco;

        @Bind(R.id.tvMessage)
        TextView tvMessage;


        public ViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        protected void onBindItem(SystemMessage entity, int position) {
            String msg_text = entity.getJump_text();
            String message = "";
            // The jump text is appended as orange underlined HTML unless it is null or equals the
            // fixed marker string, in which case nothing is appended.
            if(msg_text !=null && !msg_text.equals("无"))
                message = "<font color='#F08F1E'><u>"+ msg_text +"</u></font>";
            // The message body itself is also treated as HTML, so tags in it are rendered rather
            // than shown.
            tvMessage.setText( Html.fromHtml(entity.getMsg_text()+message) );
            // The text is filled but the view is hidden, so the message body never shows in the
            // row.
            tvMessage.setVisibility(View.GONE);
            tvTitle.setText( entity.getMsg_title() );
            tvDateTime.setText(entity.getCreate_time());
            // A null image URL becomes an empty Uri instead of passing null to Uri.parse.
            imgMsgIco.setImageURI(Uri.parse(entity.getImg_url()==null?"":entity.getImg_url()));
        }


        @OnClick(R.id.item_particulars)
        public void rlClick(){
            Intent intent = new Intent();
            // Types 1, 2 and 3 each open a different activity; any other value starts nothing.
            switch (getData().getJump_type()){
                case 1:
                    intent.setClass(activity, CheckinWebviewActivity.class); activity.startActivity(intent); break;
                case 2:
                    // Passes the jump text under "bname" and the jump URL under "url" to the web
                    // screen.
                    intent.setClass(activity, CommonWebActivity.class);
                    intent.putExtra("bname",getData().getJump_text());
                    intent.putExtra("url",getData().getJump_url());

                    activity.startActivity(intent);
                    break;
                case 3:
                    intent.setClass(activity, OrderLogisticsActivity.class);
                    // The order id travels under the key "extra_order_id".
                    intent.putExtra("extra_order_id",getData().getOrder_id());
                    activity.startActivity(intent);
                    break;
            }
        }

    }



}
