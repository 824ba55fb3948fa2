/*
 * Shows logistics trace entries as timeline rows that all use one layout. ButterKnife fills the
 * holder's fields when ViewHolderBase is constructed. onBindItem styles position 0 apart from the
 * rest, then writes each trace's accept time and station.
 */
package com.zallato.shop.controller.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zallato.shop.R;
import com.zallato.shop.model.LogisticsDetail;

import java.util.List;

public class TimelineAdapter extends BaseListAdapter<LogisticsDetail.Traces> {
    public TimelineAdapter(Context context, List<LogisticsDetail.Traces> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderBase<LogisticsDetail.Traces> createViewHolder(int viewType, View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutResId(int viewType) {

        // One layout whatever viewType is passed.
        return R.layout.main_user_order_logistics2;
    }

    class ViewHolder extends ViewHolderBase<LogisticsDetail.Traces>{
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.view_2)
        View view2;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_minute)
        TextView tvMinute;
        @Bind(R.id.relative)
        RelativeLayout relative;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void onBindItem(LogisticsDetail.Traces traces, int position) {
            // Position 0 gets the current icon and the darker 0xff323232 text. Every later row,
            // such as position 2, gets the history icon and the lighter 0xff828282 text.
            if(position==0){
                view2.setVisibility(View.VISIBLE);
                image.setImageResource(R.mipmap.util_my_order_current);
                tvTime.setTextColor(0xff323232);
                title.setTextColor(0xff323232);
                tvMinute.setTextColor(0xff323232);
            }else {
                // Each branch resets visibility, icon and all three colours, so a recycled view
                // last used for position 0 loses its current-row styling.
                view2.setVisibility(View.VISIBLE);
                image.setImageResource(R.mipmap.util_my_order_history);
                tvTime.setTextColor(0xff828282);
                title.setTextColor(0xff828282);
                tvMinute.setTextColor(0xff828282);
            }
            tvTime.setText(traces.getAcceptTime());
            title.setText(traces.getAcceptStation());
        }
    }

}
