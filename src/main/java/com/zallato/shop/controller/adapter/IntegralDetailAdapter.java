/*
 * Shows a user's points history with one row per IntegralDetail, using
 * main_user_integral1_2particulars for every view type. The list passed in must hold
 * IntegralDetail objects, because MyViewHolder is typed for them. onBindItem chooses the label,
 * sign, colour and detail text from the record's numeric type: types 1, 5 and 7 are deductions
 * with a minus sign, and types 2, 3, 4 and 8 are gains with a plus sign. The date is written for
 * every row.
 */
package com.zallato.shop.controller.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zallato.shop.R;
import com.zallato.shop.model.IntegralDetail;

import java.util.List;

public class IntegralDetailAdapter extends BaseListAdapter {
    public IntegralDetailAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.main_user_integral1_2particulars;
    }

    @Override
    protected ViewHolderBase createViewHolder(int viewType, View view) {
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends ViewHolderBase<IntegralDetail> {
        @Bind(R.id.item_consume)
        TextView itemConsume;
        @Bind(R.id.item_serial)
        TextView itemSerial;
        @Bind(R.id.item_number)
        TextView itemNumber;
        @Bind(R.id.item_minute)
        TextView itemMinute;
        @Bind(R.id.item_date)
        TextView itemDate;

        public MyViewHolder(View view) {
            super(view);
        }

        @Override
        protected void onBindItem(IntegralDetail data, int position) {

            // The order id is shortened for every type, although only type 1 shows it, so a null
            // id throws here before any branch runs. An id longer than 12 characters keeps its
            // first 12 and gets "..." added, so "ABCDEFGHIJKLMN" becomes "ABCDEFGHIJKL...". An id
            // of exactly 12 characters stays whole.
            String strOrderId = data.getOrder_id();
            if (strOrderId.length() > 12) {
                strOrderId = strOrderId.substring(0, 12) + "...";
            }
            if (data.getType() == 1) {
                itemConsume.setText("购物消耗");
                itemMinute.setText("-" + data.getPoint());
                // Deductions use the opaque colour 0xff85caac and gains use 0xffff0000, so the
                // sign and the colour always match.
                itemMinute.setTextColor(0xff85caac);
                itemSerial.setText("订单编号：");
                itemNumber.setText(strOrderId);
            } else if (data.getType() == 2) {
                itemConsume.setText("消费获取");
                itemMinute.setText("+" + data.getPoint());
                itemMinute.setTextColor(0xffff0000);
                itemSerial.setText("商家名称：");
                // Shop names are trimmed by the same 12-character rule as order ids, and a null
                // name throws.
                String strShopName = data.getShop_name();
                if (strShopName.length() > 12) {
                    strShopName = strShopName.substring(0, 12) + "...";
                }
                itemNumber.setText(strShopName);
            } else if (data.getType() == 3) {
                itemConsume.setText("每日任务");
                itemMinute.setText("+" + data.getPoint());
                itemMinute.setTextColor(0xffff0000);
                // The task name is joined to a suffix by string concatenation, so a null task name
                // shows as the text "null".
                itemSerial.setText(data.getTask_name() + "获取");
                // Types 3 to 8 clear itemNumber, so a recycled row that last showed an order id or
                // a shop name does not keep it.
                itemNumber.setText("");
            } else if (data.getType() == 4) {
                itemConsume.setText("分享有礼");
                itemMinute.setText("+" + data.getPoint());
                itemMinute.setTextColor(0xffff0000);
                itemSerial.setText(data.getTask_name() + "获取");
                itemNumber.setText("");
            } else if (data.getType() == 5) {
                itemConsume.setText("转换积分");
                itemMinute.setText("-" + data.getPoint());
                itemMinute.setTextColor(0xff85caac);
                itemSerial.setText(data.getTask_name() + "转换扣除");
                itemNumber.setText("");
            } else if (data.getType() == 7) {
                itemConsume.setText("抽奖支付");
                itemMinute.setText("-" + data.getPoint());
                itemMinute.setTextColor(0xff85caac);
                itemSerial.setText(data.getTask_name());
                itemNumber.setText("");
            } else if (data.getType() == 8) {
                itemConsume.setText("抽奖获得");
                itemMinute.setText("+" + data.getPoint());
                itemMinute.setTextColor(0xffff0000);
                itemSerial.setText(data.getTask_name());
                itemNumber.setText("");
            }
            // Any type not listed, such as 6 or 0, matches no branch. Only the date is written,
            // and the other four views keep whatever the row last held.
            itemDate.setText(data.getCreate_time());
        }
    }
}
