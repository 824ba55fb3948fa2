/*
 * Provides a ListView with a loading or no-data footer that is added the first time an adapter is
 * set. showNoData and showLoading switch which part of that footer is visible. Every scroll
 * listener set on it is wrapped in a LoadMoreScrollListener, and setOnLoadMoreListener installs a
 * LoadMoreTriggerListener through that same path.
 */
package com.zallato.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.zallato.shop.R;

public class LoadMoreListView extends ListView {
    LinearLayout noDataLayout;

    public LoadMoreListView(Context context) {
        super(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    View footerView;
    private CircleProgressBar progressBar;

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The footer is inflated and added only once, however often setAdapter is called.
        if (footerView == null) {
            footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_loading_foot_view, this, false);
            noDataLayout = (LinearLayout) footerView.findViewById(R.id.llNoData);
            progressBar = (CircleProgressBar) footerView.findViewById(R.id.progressBar);
            addFooterView(footerView);
        }
    }

    /**
     * noDataLayout and progressBar are set only in setAdapter, so both show methods need an
     * adapter to have been set first.
     */
    public void showNoData() {
        noDataLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public void showLoading() {
        noDataLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        // The caller's listener is passed into the wrapper, which receives this view as well.
        super.setOnScrollListener(new LoadMoreScrollListener(this, l));
    }

    public void setOnLoadMoreListener(LoadMoreListener onLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener;
        // Goes through the override above, so it replaces any scroll listener set earlier.
        setOnScrollListener(new LoadMoreTriggerListener(this));
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    LoadMoreListener loadMoreListener;
}
