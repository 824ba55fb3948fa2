/*
 * Shows past search entries as a plain text list. Each row uses the search_history_adatper layout,
 * and its holder writes the entry's getText value into the single bound TextView. No clicks are
 * handled here, and position is ignored when creating holders and choosing the layout.
 */
package com.zallato.shop.controller.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zallato.shop.R;
import com.zallato.shop.model.SearchHistory;

import java.util.List;

public class SearchHistoryAdapter extends BaseListAdapter<SearchHistory> {


    public SearchHistoryAdapter(Context context, List<SearchHistory> data) {
        super(context,data);
    }

    @Override
    protected ViewHolderBase<SearchHistory> createViewHolder(int position, View convertView) {
        return new ViewHodler(convertView);
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.search_history_adatper;
    }

    class ViewHodler extends ViewHolderBase<SearchHistory> {
        @Bind(R.id.tvHistory)
        TextView tvHistory;

        public ViewHodler(View itemView) {
            super(itemView);
        }

        /**
         * A null getText shows as empty text, since TextView treats null as an empty string.
         */
        @Override
        protected void onBindItem(SearchHistory data, int position) {
            tvHistory.setText(data.getText());
        }
    }
}
