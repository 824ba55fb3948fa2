/*
 * Shows the logged-in user's favorites as a paged list. The user can open a product, delete an
 * entry, or switch an editing mode that shows a delete button on each row. onCreate builds an
 * empty adapter and calls loadPage(0), which fills the shared params map and starts at most one
 * NetClient.getPage request at a time. The results go to FavoriteDataCallback, which is given the
 * activity. The inner FavoriteAdapter creates a FavoriteViewHolder for each row; the holder draws
 * one Favorite and reacts to clicks on it. showNetworkTimeout and the refresh button swap
 * visibility between the list and the timeout panel.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.adapter.BaseListAdapter;
import com.zallato.shop.controller.adapter.ViewHolderBase;
import com.zallato.shop.model.Favorite;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ConfirmDialog;
import com.zallato.shop.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FavoriteActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.topbar_rightTv)
    TextView topbarRightTv;
    @Bind(R.id.collection_list)
    ListView lvFavorite;
    @Bind(R.id.btn_stroll)
    TextView btnStroll;
    @Bind(R.id.cart_null)
    RelativeLayout cartNull;
    @Bind(R.id.btn_refresh)
    TextView btnRefresh;
    @Bind(R.id.network_timeout)
    RelativeLayout networkTimeout;

    FavoriteAdapter adapter;
    /**
     * Holds the request in flight. While it is non-null, loadPage shows a toast and starts
     * nothing.
     */
    Call pendingRequest;
    LoadingDialog loadingDialog;
    /**
     * One map is reused for every request. Each loadPage call overwrites pageSize, pageNumber and
     * uid.
     */
    HashMap<String, String> params = new HashMap<>();

    /**
     * Starts false and flips on each tap of topbarRightTv.
     */
    Boolean isEditing = false;

    PageModel<Favorite> pageModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_my_collection1);
        // Must exist before loadPage(0) below, which shows it.
        loadingDialog = new LoadingDialog(this);
        topbarTitle.setText("我赞过的");
        topbarRightTv.setText("编辑");
        // Starts with a mutable ArrayList, because loadPage(0) calls clear() on the adapter's
        // items.
        adapter = new FavoriteAdapter(this, new ArrayList<Favorite>());
        lvFavorite.setAdapter(adapter);
        lvFavorite.setOnScrollListener(new FavoriteScrollListener(this));
        loadPage(0);
    }

    @OnClick({R.id.btn_back, R.id.btn_stroll, R.id.topbar_rightTv, R.id.btn_refresh})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_stroll:
                Intent intent = new Intent(this, DesktopActivity.class);
                intent.putExtra("jump", 1);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // DesktopActivity, which receives jump=1, starts a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.topbar_rightTv:
                // Sets the delete flag on each item present at the moment of the tap, or clears it
                // when leaving edit mode. notifyDataSetChanged then redraws the rows so onBindItem
                // reads the new flags.
                if (!isEditing) {
                    isEditing = true;
                    topbarRightTv.setText("完成");
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        ((Favorite) adapter.getItems().get(i)).setShowDelBtn(true);
                    }
                } else {
                    topbarRightTv.setText("删除");
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        ((Favorite) adapter.getItems().get(i)).setShowDelBtn(false);
                    }
                    isEditing = false;
                }
                adapter.notifyDataSetChanged();
                break;

            case R.id.btn_refresh:
                // Reverses showNetworkTimeout, then reloads from the first page.
                networkTimeout.setVisibility(View.GONE);
                lvFavorite.setVisibility(View.VISIBLE);
                loadPage(0);
                break;
        }
    }

    // Page 0 clears the list and reloads from the first page
    final void loadPage(int page) {
        if (pendingRequest != null) {
            Toast toast = Toast.makeText(getApplicationContext(), "连接中...", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            return;
        }
        // Example: loadPage(3) keeps the current items and asks for pageNumber "3" with pageSize
        // "6". loadPage(0) empties the list and asks for pageNumber "1". loadPage(1) also asks for
        // page "1" but keeps the items.
        if (page != 0) {
            params.put("pageSize", "6");
            params.put("pageNumber", page + "");
        } else {
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
            params.put("pageSize", "6");
            params.put("pageNumber", "1");
        }
        // Needs a logged-in user; getLoginUser() is dereferenced without a null check.
        params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
        loadingDialog.show();
        // The returned Call is stored so that further calls see that a request is outstanding.
        pendingRequest = NetClient.getPage(ApiUrls.FAVORITE_LIST_URL, params, Favorite.class, new FavoriteDataCallback(this));
    }

    final void showNetworkTimeout() {
        networkTimeout.setVisibility(View.VISIBLE);
        lvFavorite.setVisibility(View.GONE);
    }

    public class FavoriteAdapter extends BaseListAdapter {
        /**
         * Reference to the outer activity, kept for the row holders.
         */
        final FavoriteActivity activity = FavoriteActivity.this;

        public FavoriteAdapter(Context ctx, List items) {
            super(ctx, items);
        }

        @Override
        protected int getLayoutResId(int position) {
            return R.layout.main_mall_list_page_itemlistview;
        }

        @Override
        protected ViewHolderBase createViewHolder(int position, View convertView) {
            // Wraps each inflated row view; all rows use the single layout from getLayoutResId.
            return new FavoriteViewHolder(convertView);
        }

        public class FavoriteViewHolder extends ViewHolderBase<Favorite> {
            /**
             * Reference to the enclosing adapter.
             */
            final FavoriteAdapter adapter = FavoriteAdapter.this;

            @Bind(R.id.item_thumb)
            SimpleDraweeView itemThumb;
            @Bind(R.id.item_title)
            TextView itemTitle;
            @Bind(R.id.buy_count)
            TextView buyCount;
            @Bind(R.id.is_free_shipment)
            TextView isFreeShipment;
            @Bind(R.id.item_price)
            TextView itemPrice;
            @Bind(R.id.item_del)
            TextView itemDel;
            @Bind(R.id.item_rating)
            RatingBar itemRating;
            @Bind(R.id.item_layout)
            LinearLayout itemLayout;

            public FavoriteViewHolder(View view) {
                super(view);
            }

            @Override
            protected void onBindItem(Favorite data, int position) {
                // Each call sets the visibility of every optional view, so a recycled row never
                // keeps the state of its previous item.
                itemThumb.setImageURI(Uri.parse(data.getImg_name()));
                itemTitle.setText(data.getName());
                // A price_type of 2 selects the first currency label; any other value, including
                // 0, selects the second.
                if (data.getPrice_type() == 2) {
                    itemPrice.setText(data.getPrice() + " 钻石币");
                } else {
                    itemPrice.setText(data.getPrice() + " 松鼠币");
                }
                itemRating.setVisibility(View.GONE);
                buyCount.setVisibility(View.GONE);
                isFreeShipment.setVisibility(View.GONE);
                if (data.getShowDelBtn()) {
                    itemDel.setVisibility(View.VISIBLE);
                } else {
                    itemDel.setVisibility(View.GONE);
                }
            }

            @OnClick({R.id.item_layout, R.id.item_del})
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                switch (view.getId()) {
                    case R.id.item_layout:
                        Intent intent = new Intent(FavoriteActivity.this, ProductDetailActivity.class);
                        // The product id is sent as a String, built by concatenating the pid with
                        // an empty string.
                        intent.putExtra("product_id", getData().getPid() + "");
                        context.startActivity(intent);
                        break;
                    case R.id.item_del:
                        // The deletion runs only after the user confirms;
                        // FavoriteRemoveClickListener is given this holder.
                        new ConfirmDialog(FavoriteActivity.this)
                                .setMessage("确认删除吗？")
                                .setOnConfirmListener(new FavoriteRemoveClickListener(this)).show();
                        break;
                }
            }
        }
    }
}
