/*
 * Shows a list of strings, one per row, with a single layout. ButterKnife binds each holder's
 * tvWord, and onBindItem writes the string into it.
 */
package com.zallato.shop.controller.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zallato.shop.R;

import java.util.List;

public class WordListAdapter extends BaseListAdapter<String> {
    public WordListAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderBase<String> createViewHolder(int viewType, View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_word_list;
    }


    class ViewHolder extends ViewHolderBase<String> {
        
        
        @Bind(R.id.tvWord)
        TextView tvWord;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void onBindItem(String item,int position) {
            // Set on every bind, because a recycled row still holds the text of the item it showed
            // before.
            tvWord.setText(item);
        }
    }
}
