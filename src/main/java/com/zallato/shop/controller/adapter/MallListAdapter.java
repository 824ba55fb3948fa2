/*
 * Fills a list of mall items, each shown in one of two layouts held together in a single item
 * view. The adapter-wide singleColumn flag decides, at bind time, which of the two layout groups
 * is visible and which group of views receives the data. Image loading needs the measured width of
 * the image view: while the matching size field is still zero, onBind registers a layout listener
 * instead of loading. Item clicks flow from the bound flParent view through itemClick to the
 * listener set by setOnItemClickListener.
 */
package com.zallato.shop.controller.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.R;
import com.zallato.shop.model.Mall;
import com.zallato.shop.util.ImageLoader;
import com.zallato.shop.widget.RecyclerView;

import java.util.List;

/**
 * Items come from the list given to the constructor, which the header and footer base adapter
 * keeps.
 */
public class MallListAdapter extends RecyclerView.HeaderFooterAdapter<Mall> {
    private List<Mall> mallList;
    private OnItemClickListener itemClickListener;
    public static final int VIEW_TYPE_MORE = 0;
    public static final int VIEW_TYPE_SINGLE = 1;
    /**
     * Measured image widths; 0 means not yet measured, and onBind then waits for a layout pass
     * instead of loading the image.
     */
    int singleImageSize = 0;
    int moreImageSize = 0;
    /**
     * Read in every onBind, so a change only shows on rows that are bound again.
     */
    private boolean singleColumn = false;
    private boolean imageEnabled = true;

    /**
     * mallList is not assigned here; the list is passed straight to the base adapter.
     */
    public MallListAdapter(Context context, List<Mall> mallList) {
        super(context, mallList);
    }

    /**
     * Does not refresh the list itself; the caller must trigger a rebind for visible rows to
     * switch layout.
     */
    public void setSingleColumn(boolean singleColumn) {
        this.singleColumn = singleColumn;
    }

    @Override
    protected RecyclerView.DataViewHolder<Mall> createViewHolder(int viewType, View itemView) {
        // Every view type gets the same holder, which holds both layouts and picks one in onBind.
        return new MallHolder(itemView);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // One layout for all view types; it contains both the single and multi-column groups that
        // the generated binder requires.
        return R.layout.mall_item_ii;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives clicks on a mall item.
     */
    static public interface OnItemClickListener {
        public void onItemClick(View itemView, int clickedPosition);
    }

    /**
     * Holds one mall item, shown either in the single-column or in the
     * multi-column layout.
     */
    class MallHolder extends RecyclerView.DataViewHolder<Mall> {
        /**
         * Explicit reference to the enclosing adapter, whose size fields and flags the holder
         * reads.
         */
        final MallListAdapter adapter = MallListAdapter.this;

        @Bind(R.id.sdvBigImg)
        SimpleDraweeView sdvBigImg;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvCoin)
        TextView tvCoin;
        @Bind(R.id.ivLike)
        ImageView ivLike;
        @Bind(R.id.tvLike)
        TextView tvLike;
        @Bind(R.id.tvComments)
        TextView tvComments;
        @Bind(R.id.tvShared)
        TextView tvShared;
        @Bind(R.id.tvDescribe)
        TextView tvDescribe;
        @Bind(R.id.tvDate)
        TextView tvDate;
        @Bind(R.id.llUserHeader)
        LinearLayout llUserHeader;
        @Bind(R.id.llMoreColumn)
        LinearLayout llMoreColumn;
        @Bind(R.id.sdvBigImgSingle)
        SimpleDraweeView sdvBigImgSingle;
        @Bind(R.id.tvNameSingle)
        TextView tvNameSingle;
        @Bind(R.id.tvCoinSingle)
        TextView tvCoinSingle;
        @Bind(R.id.ivLikeSingle)
        ImageView ivLikeSingle;
        @Bind(R.id.tvLikeSingle)
        TextView tvLikeSingle;
        @Bind(R.id.tvCommentsSingle)
        TextView tvCommentsSingle;
        @Bind(R.id.tvSharedSingle)
        TextView tvSharedSingle;
        @Bind(R.id.tvDescribeSingle)
        TextView tvDescribeSingle;
        @Bind(R.id.llSingleColumn)
        LinearLayout llSingleColumn;
        @Bind(R.id.flParent)
        FrameLayout flParent;



        public MallHolder(View itemView) {
            super(itemView);
        }

        /**
         * Forwards to the listener with the flParent view and the holder's current position; with
         * no listener set the click is ignored.
         */
        @OnClick(R.id.flParent)
        void itemClick() {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(flParent, getPosition());
            }
        }

        @Override
        protected void onBind(final Mall mall, int len) {
            // Any nonzero value counts as liked; both heart icons are set so the hidden layout
            // stays consistent if the mode changes.
            if (mall.getIs_click_like() == 0) {
                ivLike.setImageResource(R.drawable.hear_normal);
                ivLikeSingle.setImageResource(R.drawable.hear_normal);
            } else {
                ivLike.setImageResource(R.drawable.hear_light);
                ivLikeSingle.setImageResource(R.drawable.hear_light);
            }
            if (singleColumn) {
                llSingleColumn.setVisibility(View.VISIBLE);
                llMoreColumn.setVisibility(View.GONE);
                if (singleImageSize != 0) {
                    // The image is loaded at the measured width singleImageSize.
                    ImageLoader.getInstance().loadImageFixedWidth(sdvBigImgSingle, singleImageSize, Uri.parse(mall.getImg_name()));
                } else {
                    // Width not known yet, so a listener holding this holder is attached and
                    // nothing is loaded now.
                    sdvBigImgSingle.getViewTreeObserver().addOnGlobalLayoutListener(new MallHolderLayoutListener(this));
                }
                // Counts above 99 are capped as text, e.g. 150 shows "99+", while 99 shows "99".
                if (mall.getShares() > 99) {
                    tvSharedSingle.setText("99+");
                } else {
                    tvSharedSingle.setText(mall.getShares() + "");
                }
                if (mall.getComments() > 99) {
                    tvCommentsSingle.setText("99+");
                } else {
                    tvCommentsSingle.setText(mall.getComments() + "");
                }
                if (mall.getLoves() > 99) {
                    tvLikeSingle.setText("99+");
                } else {
                    tvLikeSingle.setText(mall.getLoves() + "");
                }
                tvNameSingle.setText(mall.getName());
                // The price is followed by a fixed currency label.
                tvCoinSingle.setText(mall.getPrice() + " 松鼠币");
                // The fixed label is rendered in black via an HTML font tag, followed by the
                // item's getSsshuo text, which is also parsed as HTML.
                tvDescribeSingle.setText(Html.fromHtml("<font color=\"#000\">" + "推荐理由: " + "</font>" + mall.getSsshuo()));
            } else {
                llSingleColumn.setVisibility(View.GONE);
                llMoreColumn.setVisibility(View.VISIBLE);
                if (moreImageSize != 0) {
                    ImageLoader.getInstance().loadImageFixedWidth(sdvBigImg, moreImageSize, Uri.parse(mall.getImg_name()));
                } else {
                    sdvBigImg.getViewTreeObserver().addOnGlobalLayoutListener(new MallHolderImgLayoutListener(this));
                }
                if (mall.getShares() > 99) {
                    tvShared.setText("99+");
                } else {
                    tvShared.setText(mall.getShares() + "");
                }
                if (mall.getComments() > 99) {
                    tvComments.setText("99+");
                } else {
                    tvComments.setText(mall.getComments() + "");
                }
                if (mall.getLoves() > 99) {
                    tvLike.setText("99+");
                } else {
                    tvLike.setText(mall.getLoves() + "");
                }
                tvName.setText(mall.getName());
                tvCoin.setText(mall.getPrice() + " 松鼠币");
                tvDescribe.setText(Html.fromHtml("<font color=\"#000\">" + "推荐理由: " + "</font>" + mall.getSsshuo()));
                tvDate.setText(mall.getDate_time());
                // A null or empty head image list hides both the header row and the date, so the
                // date only shows alongside user images.
                if (mall.getHead_img() == null || mall.getHead_img().size() == 0) {
                    tvDate.setVisibility(View.GONE);
                    llUserHeader.setVisibility(View.GONE);
                } else {
                    llUserHeader.setVisibility(View.VISIBLE);
                    tvDate.setVisibility(View.VISIBLE);
                }
                // Each child of the header row must be a SimpleDraweeView. Children beyond the URL
                // count become INVISIBLE, keeping their space, e.g. three children and two URLs
                // show the first two and blank the third.
                for (int i = 0; i < llUserHeader.getChildCount(); i++) {
                    SimpleDraweeView head = (SimpleDraweeView) llUserHeader.getChildAt(i);
                    if (mall.getHead_img() != null && i < mall.getHead_img().size()) {
                        head.setImageURI(Uri.parse(mall.getHead_img().get(i)));
                        head.setVisibility(View.VISIBLE);
                    } else {
                        head.setVisibility(View.INVISIBLE);
                    }
                }

            }
        }


    }
}
