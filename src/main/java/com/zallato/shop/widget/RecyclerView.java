/*
 * A RecyclerView that accepts only a HeaderFooterAdapter. That adapter places at most one header
 * row before its data rows and at most one footer row after them. The add and remove methods here
 * cast getAdapter(), so an adapter must be set first. Header and footer rows wrap the single
 * stored views and span all columns in a staggered grid. Data rows are inflated by subclass hooks
 * and bound through DataViewHolder. A scroll listener is added at construction, and the load-more
 * callback is only stored here.
 */
package com.zallato.shop.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

/**
 * 带有 HeaderView、FooterView 和加载更多监听的 RecyclerView
 */
public class RecyclerView extends android.support.v7.widget.RecyclerView {
    /**
     * Set by setOnLoadMoreListener. Nothing in this class calls it; the RecyclerLoadMoreListener
     * added in the constructor is handed this view.
     */
    OnLoadMoreListener loadMoreListener;
    /**
     * Both shorter constructors chain into the three-argument one, so the setup below runs once
     * for every construction path.
     */
    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The header and the footer are single views: a changed row keeps its holder, as a second
        // holder made for a change animation would need the same view twice.
        ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        // Registered once per instance, before any adapter is set.
        addScrollListener();
    }

    /**
     * The type is checked before the adapter is set, so a wrong adapter is never attached; null
     * clears the adapter.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter != null && !(adapter instanceof HeaderFooterAdapter)) {
            throw new IllegalArgumentException(
                    "必须使用 " + HeaderFooterAdapter.class.getSimpleName() + " 的子类作为适配器");
        }
        super.setAdapter(adapter);
    }

    /**
     * getAdapter() must be non-null, or this throws NullPointerException. The same holds for the
     * other header and footer methods.
     */
    public void addHeaderView(View header) {
        ((HeaderFooterAdapter) getAdapter()).addHeader(header);
    }


    public void removeHeaderView() {
        ((HeaderFooterAdapter) getAdapter()).removeHeader();
    }

    public void addFooterView(View footer) {
        ((HeaderFooterAdapter) getAdapter()).addFooter(footer);
    }

    /**
     * 移除 footer
     */
    public void getFooterView() {
        ((HeaderFooterAdapter) getAdapter()).removeFooter();
    }


    /**加载更多*/
    private void addScrollListener() {
        // A single RecyclerLoadMoreListener is built with this view.
        addOnScrollListener(new RecyclerLoadMoreListener(this));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface OnLoadMoreListener{
        void onLoadMore();
    }


    /**
     * Header、Footer 使用的 ViewHolder
     */
    public static class FullSpanViewHolder extends ViewHolder {

        /**
         * The view gets full-span params only if it already has staggered-grid params.
         * onCreateViewHolder calls ensureLayoutParams before this constructor, which makes that
         * true under a StaggeredGridLayoutManager. A full-span row crosses all columns.
         */
        public FullSpanViewHolder(View itemView) {
            super(itemView);
            //在此处我们检测是否是 StaggeredGridLayoutManager
            //来决定如何显示header,footer
            if(itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                        itemView.getLayoutParams();
                layoutParams.setFullSpan(true);
                itemView.setLayoutParams(layoutParams);
            }
        }
    }
    /**
     * 数据条目的 ViewHolder 基类
     */
    public abstract static class DataViewHolder<T> extends ViewHolder {
        /**
         * Null until bind or setData is called.
         */
        T data;
        /**
         * This is the adapter position, header included. With a header, the first data item is
         * bound with position 1.
         */
        int position;
        public DataViewHolder(View view) {
            super(view);
            // ButterKnife fills the subclass's annotated view fields from this item view.
            ButterKnife.bind(this, view);
        }

        /**
         * 绑定数据
         * @param data
         */
        public void bind(T data, int position) {
            // The data is stored before onBind runs, so getData already returns it inside onBind.
            this.data = data;
            this.position = position;
            onBind(data, position);
        }

        protected abstract void onBind(T data, int position);

        /**
         * 获取渲染该条目的数据
         */
        public T getData() {
            return data;
        }

        /**
         * 设置渲染该条目的数据
         * @param data
         */
        public void setData(T data) {
            // Only replaces the stored value; onBind is not called again, so the shown views stay
            // as they were.
            this.data = data;
        }
    }

    /**
     *   适配器
     */
    public abstract static class HeaderFooterAdapter<T> extends Adapter {
        /**
         * Stays null with the one-argument constructor until setItems is called. getItemCount,
         * getItemViewType and isFooterPosition all call items.size().
         */
        protected List<T> items;
        private Context context;
        private LayoutInflater inflater;

        private View headerView;
        private View footerView;
        /**
         * Each count is only ever 0 or 1, so each row type has at most one row.
         */
        private int headerCount = 0;
        private int footerCount = 0;
        /**
         * Set on attach and used by ensureLayoutParams. The cast means this adapter can only be
         * attached to this RecyclerView class.
         */
        RecyclerView recyclerView;

        /**
         * getItemViewType as written returns only these three values, so getLayoutId and
         * createViewHolder receive TYPE_NORMAL for every data row.
         */
        public static final int TYPE_HEADER = 0x04;
        public static final int TYPE_NORMAL = 0x08;
        public static final int TYPE_FOOTER = 0x10;

        public HeaderFooterAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }
        public HeaderFooterAdapter(Context context, List<T> items){
            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void onAttachedToRecyclerView(android.support.v7.widget.RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            this.recyclerView = (RecyclerView)recyclerView;
        }


        public List<T> getItems() {
            return items;
        }

        public void setItems(List<T> items) {
            this.items = items;
        }

        /**
         * 查看当前位置是否是 headerView
         * @param position
         * @return
         */
        public boolean isHeaderPosition(int position) {
            // With a header, only position 0 matches.
            return headerCount != 0 && position < headerCount;
        }
        /**
         * 查看当前位置是否是 footerView，footer 位置在 header 和数据之后
         * @param position
         * @return
         */
        public boolean isFooterPosition(int position) {
            // With a header, three items and a footer, the footer is at position 1 + 3 = 4.
            return footerCount != 0 && position >= headerCount + items.size();
        }


        /**
         *  增加 header 条目
         * @param header
         */
        protected void addHeader(View header) {
            // Adding again keeps one header row: the count stays 1 and row 0 is reported changed.
            boolean replacing = headerCount != 0;
            // The count is updated before notifying, so the RecyclerView already sees the new item
            // count when it reacts.
            headerCount = 1;
            headerView = header;
            if (replacing) {
                notifyItemChanged(0);
            } else {
                notifyItemInserted(0);
            }
        }

        protected void addFooter(View footer) {
            // Like addHeader, the count changes before the notify call.
            footerCount = 1;
            footerView = footer;
            // The footer index is headerCount plus items.size.
            notifyItemInserted(headerCount + items.size());
        }

        protected void removeHeader() {
            // headerView keeps its reference; only the count hides the row.
            headerCount = 0;
            notifyItemRemoved(0);
        }
        protected void removeFooter() {
            footerCount = 0;
            // The index formula does not include footerCount, so it still points at the footer row
            // that was just dropped.
            notifyItemRemoved(headerCount + items.size());
        }


        /**
         * 根据位置区分 header、footer 和普通条目
         * @param position
         * @return
         */
        @Override
        public int getItemViewType(int position) {
            // With a header, two items and a footer, position 0 is the header, 1–2 are normal and
            // 3 is the footer. The header check runs first.
            int itemCount = items.size();
            return headerCount != 0 && position < headerCount ? TYPE_HEADER :
                    footerCount != 0 && position >= (itemCount + headerCount) ? TYPE_FOOTER :
                            TYPE_NORMAL;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder;
            // Header and footer holders wrap the one stored view instead of inflating a new one.
            // Layout params are fixed first so FullSpanViewHolder can see staggered-grid params.
            if (viewType == TYPE_HEADER) {
                ensureLayoutParams(headerView);
                viewHolder = new FullSpanViewHolder(headerView);
            } else if (viewType == TYPE_FOOTER) {
                ensureLayoutParams(footerView);
                viewHolder = new FullSpanViewHolder(footerView);
            } else {
                // Inflating with the parent but without attaching gives the row the parent's
                // layout params without adding it to the parent.
                viewHolder = createViewHolder(viewType, inflater.inflate(getLayoutId(viewType), parent, false));
            }
            return viewHolder;
        }

        /**
         * 为 header、footer 设置布局参数
         * @param view
         */
        private void ensureLayoutParams(View view) {
            // In a staggered grid the params are always replaced, keeping only width and height.
            // Other layout managers get MATCH_PARENT width and WRAP_CONTENT height only when the
            // view has no params.
            if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                if (view.getLayoutParams() == null) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams =
                            new StaggeredGridLayoutManager.LayoutParams(
                                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                                    StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                    view.setLayoutParams(layoutParams);
                } else {
                    StaggeredGridLayoutManager.LayoutParams layoutParams =
                            new StaggeredGridLayoutManager.LayoutParams(view.getLayoutParams().width,
                                    view.getLayoutParams().height);
                    view.setLayoutParams(layoutParams);
                }
            } else {
                if (view.getLayoutParams() == null) {
                    ViewGroup.LayoutParams layoutParams =
                            new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);

                    view.setLayoutParams(layoutParams);
                }
            }
        }

        protected abstract int getLayoutId(int viewType);

        protected abstract DataViewHolder<T> createViewHolder(
                int itemViewType, View view);

        /**
         * Only data rows are bound, with the index shifted by the header. With a header, position
         * 3 binds items.get(2). The unchecked cast relies on createViewHolder returning a
         * DataViewHolder.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            //该位置不是 header 也不是 footer 才需要绑定数据
            if (!isHeaderPosition(position) && !isFooterPosition(position)) {
                ((DataViewHolder<T>) holder).bind(items.get(position - headerCount), position);
            }
        }

        /**
         * 返回所有条目
         * @return
         */
        @Override
        public int getItemCount() {
            // For example, a header, five items and no footer give 1 + 5 + 0 = 6 rows.
            return headerCount + items.size() + footerCount;
        }

    }
}
