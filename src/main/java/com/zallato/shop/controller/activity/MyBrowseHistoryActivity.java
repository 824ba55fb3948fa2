/*
 * Shows the logged-in user's browse history as a paged list of six items per page, with a clear
 * action in the top bar. onCreate installs an empty adapter, asks for the first page and attaches
 * a scroll listener built with this activity. Results come back through BrowseHistoryLoadCallback,
 * which receives this activity. The shared request handle blocks overlapping loads, and the params
 * map is reused across calls. The refresh button and showNetworkTimeout switch between the timeout
 * panel and the list, and each row can open product details or add one piece to the cart.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.zallato.shop.model.BrowseHistory;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ConfirmDialog;
import com.zallato.shop.util.LoadingDialog;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我看过的
 */
public class MyBrowseHistoryActivity extends BaseActivity {

    @Bind(R.id.btn_back) ImageButton btnBack;
    @Bind(R.id.topbar_title) TextView topbarTitle;
    @Bind(R.id.topbar_rightTv) TextView topbarRightTv;
    @Bind(R.id.tracks_list) ListView lvBrowseHistory;//我看过的列表
    @Bind(R.id.btn_stroll) TextView btnStroll;//去逛逛按钮
    @Bind(R.id.cart_null) RelativeLayout cartNull;//呃~这里什么都没有
    @Bind(R.id.btn_refresh) TextView btnRefresh;//刷新
    @Bind(R.id.network_timeout) RelativeLayout networkTimeout;

    PageModel<BrowseHistory> browseHistoryPage;//我看过的分页数据

    BrowseHistoryAdapter adapter;
    /**
     * Non-null means loadHistory treats a load as pending. Nothing in this class resets it, so it
     * has to be cleared elsewhere before another load is accepted.
     */
    Call request;//请求句柄
    LoadingDialog loadingDialog;
    /**
     * Shared across loads. Every call rewrites pageSize, pageNumber and uid, so no stale page
     * number survives.
     */
    HashMap<String, String> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main_user_my_tracks0);
        loadingDialog = new LoadingDialog(this);
                //我看过的列表适配器
        adapter = new BrowseHistoryAdapter(this, new ArrayList<BrowseHistory>());
        lvBrowseHistory.setAdapter(adapter);
        topbarTitle.setText("我看过的");
        topbarRightTv.setText("清空");

        // Page 0 means a fresh load that empties the adapter before asking for page 1.
        loadHistory(0);
        lvBrowseHistory.setOnScrollListener(new BrowseHistoryScrollListener(MyBrowseHistoryActivity.this));
    }

    @OnClick({R.id.btn_back, R.id.btn_stroll, R.id.topbar_rightTv, R.id.btn_refresh})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_back:
                finish();//返回
                break;
            case R.id.btn_refresh:
                // Undoes showNetworkTimeout before reloading from the first page, so the list is
                // visible again when results arrive.
                networkTimeout.setVisibility(View.GONE);
                lvBrowseHistory.setVisibility(View.VISIBLE);
                loadHistory(0);
                break;
            case R.id.btn_stroll:
                Intent intent = new Intent(this, DesktopActivity.class);
                intent.putExtra("jump", 1);
                // NEW_TASK with CLEAR_TASK clears the task DesktopActivity starts in, so it
                // becomes that task's root; finish() then ends this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;

            case R.id.topbar_rightTv:
                //清空我看过的
                ConfirmDialog cd = new ConfirmDialog(this);
                // Nothing is cleared here. The clearing runs only if the user confirms, through
                // the listener given this activity.
                cd.setMessage("确认清空吗").setOnConfirmListener(new BrowseHistoryClearClickListener(this)).show();

                break;
        }
    }

    final void loadHistory(int pageNumber) {
        // A pending request makes a second call refuse with a toast instead of queuing, so only
        // one load runs at a time.
        if (request != null) {
            VdsAgent.showToast(Toast.makeText(getApplicationContext(), "连接中...", Toast.LENGTH_SHORT));
            return;
        }
        // Example: loadHistory(3) keeps the shown rows and sends pageSize=6, pageNumber=3.
        // loadHistory(0) empties the adapter first and sends pageNumber=1. So 0 and 1 fetch the
        // same page, but only 0 clears the list.
        if(pageNumber != 0 ){
            params.put("pageSize", "6");
            params.put("pageNumber", ""+pageNumber);
        }
        else {
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
            params.put("pageSize", "6");
            params.put("pageNumber", "1");
        }
        // getLoginUser() is dereferenced directly, so a logged-in user is a precondition of every
        // load.
        params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
        loadingDialog.show();
        // The returned Call is kept so the guard above sees the load as pending. The loading
        // dialog shown above is not dismissed in this method.
        request = NetClient.getPage(ApiUrls.BROWSE_LIST_URL, params, BrowseHistory.class, new BrowseHistoryLoadCallback(this));
    }

    /**
     * Swaps the list for the timeout panel; the refresh button reverses this.
     */
    final void showNetworkTimeout() {
        networkTimeout.setVisibility(View.VISIBLE);
        lvBrowseHistory.setVisibility(View.GONE);
    }

    //我看过的商品列表适配器
    public class BrowseHistoryAdapter extends BaseListAdapter {
        public BrowseHistoryAdapter(Context context, List list) {
            super(context, list);
        }

        @Override
        protected int getLayoutResId(int viewType) {
            // Every row uses this one layout whatever viewType is, and createViewHolder likewise
            // builds a FavoriteViewHolder for each row.
            return R.layout.main_user_my_tracks0_item;
        }

        @Override
        protected ViewHolderBase createViewHolder(int viewType, View itemView) {
            return new FavoriteViewHolder(itemView);
        }

        //我看过的列表项
        public class FavoriteViewHolder extends ViewHolderBase<BrowseHistory> {
            @Bind(R.id.item_layout) LinearLayout itemLayout;
            @Bind(R.id.item_thumb) SimpleDraweeView itemThumb;
            @Bind(R.id.item_title) TextView itemTitle;
            @Bind(R.id.buy_count) TextView buyCount;//已购买多少次
            @Bind(R.id.is_free_shipment) TextView isFreeShipment;//是否包邮
            @Bind(R.id.item_price) TextView itemPrice;
            @Bind(R.id.item_addcart) ImageButton itemAddcart;

            @OnClick({R.id.item_layout, R.id.item_addcart})
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                switch (view.getId()) {
                    case R.id.item_layout:
                        //查看商品详情
                        Intent intent = new Intent(MyBrowseHistoryActivity.this, ProductDetailActivity.class);
                        // The product id comes from the item bound to this holder, so the detail
                        // screen matches the tapped row.
                        intent.putExtra("product_id", getData().getPid());
                        MyBrowseHistoryActivity.this.startActivity(intent);
                        break;
                    case R.id.item_addcart:
                        // One piece of the product, without a spec; the toast waits for the answer.
                        HashMap<String, String> cartParams = new HashMap<>();
                        cartParams.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
                        cartParams.put("product_id", getData().getPid());
                        cartParams.put("quantity", "1");
                        NetClient.postResult(ApiUrls.ADD_CART_URL, cartParams, new BrowseHistoryAddCartCallback(this));
                        break;

                }
            }

            //添加购物车成功toast
            void showAddedToCart() {
                // The empty text is never seen, because setView below replaces the toast's content
                // with the custom layout. LENGTH_LONG and CENTER gravity decide how long and where
                // it shows.
                final Toast toast = Toast.makeText(MyBrowseHistoryActivity.this, "", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                LayoutInflater inflater = LayoutInflater.from(MyBrowseHistoryActivity.this);
                View toastView = inflater.inflate(R.layout.util_toast_mark, null);
                ImageView img = (ImageView) toastView.findViewById(R.id.toast_icon);
                TextView txt = (TextView) toastView.findViewById(R.id.toast_txt);
                img.setBackgroundResource(R.mipmap.my_footprint_icon_shoppingcar_window);
                txt.setText("添加购物车成功！");
                toast.setView(toastView);
                VdsAgent.showToast(toast);
            }

            public FavoriteViewHolder(View itemView) {
                super(itemView);
            }

            //设置数据
            @Override
            protected void onBindItem(BrowseHistory item, int position) {
                itemTitle.setText(item.getName());
                // price_type 2 labels the price as diamond coins, and any other value as squirrel
                // coins. For example, price 10 with type 2 shows "10 钻石币", and with type 1 shows
                // "10 松鼠币".
                if (item.getPrice_type() == 2)
                    itemPrice.setText(item.getPrice() + " 钻石币");
                else
                    itemPrice.setText(item.getPrice() + " 松鼠币");
                // Both badges are hidden on every bound row, so the buy count and free-shipping
                // text are not shown by this adapter.
                buyCount.setVisibility(View.GONE);
                isFreeShipment.setVisibility(View.GONE);
                // The image name is parsed as a URI and loaded into the SimpleDraweeView.
                itemThumb.setImageURI(Uri.parse(item.getImg_name()));
            }
        }
    }

}
