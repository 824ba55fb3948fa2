/*
 * A list adapter for hot words. It uses the hot_word_adapter layout for every view type and wraps
 * each row in a ViewHolder. The holder's onBindItem writes the word's name into tvHotword and
 * colours it from the word's colour string.
 */
package com.zallato.shop.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zallato.shop.R;
import com.zallato.shop.model.HotWord;

import java.util.List;

public class HotWordAdapter extends BaseListAdapter<HotWord> {

    public HotWordAdapter(Context context, List<HotWord> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderBase<HotWord> createViewHolder(int viewType, View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.hot_word_adapter;
    }

    class ViewHolder extends ViewHolderBase<HotWord> {
        @Bind(R.id.tvHotword)
        TextView tvHotword;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void onBindItem(HotWord data, int pos) {
            tvHotword.setText(data.getName());
            // Color.parseColor throws IllegalArgumentException if getColor() is not a colour
            // string such as "#RRGGBB" or a known colour name, so bad colour data fails the bind.
            tvHotword.setTextColor(Color.parseColor(data.getColor()));
        }
    }
}
