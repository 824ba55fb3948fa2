/*
 * Shows past shop searches as a text list, one SearchShopHistory per row, each showing its getText
 * value in tvHistory. It uses the same search_history_adatper layout as SearchHistoryAdapter, so
 * that layout must keep a tvHistory TextView for both lists. No clicks are handled here.
 */
package com.zallato.shop.controller.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zallato.shop.R;
import com.zallato.shop.model.SearchShopHistory;

import java.util.List;

public class SearchShopHistoryAdapter extends BaseListAdapter<SearchShopHistory> {


    public SearchShopHistoryAdapter(Context context, List<SearchShopHistory> data) {
        super(context, data);
    }

    @Override
    protected ViewHolderBase<SearchShopHistory> createViewHolder(int position, View convertView) {
        return new ViewHodler(convertView);
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.search_history_adatper;
    }

    class ViewHodler extends ViewHolderBase<SearchShopHistory> {
        @Bind(R.id.tvHistory)
        TextView tvHistory;

        public ViewHodler(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBindItem(SearchShopHistory data, int position) {
            tvHistory.setText(data.getText());
        }
    }
}
