/*
 * Shows one product. onCreate reads the product id from the launching intent, hides the content
 * area and queues network requests for the product detail, the user's like status and the share
 * info; each reply goes to a callback object that is given this activity. handleResponse is the
 * common reply path: it dismisses the loading dialog and turns failure codes into toasts, keeping
 * the server's message in errorMessage. The click handlers do nothing useful until dataLoaded is
 * true, and onNeedLoginClick also sends guests to LoginActivity. The broadcast receiver and the
 * optional scroll timer set up here are released in onDestroy.
 */
package com.zallato.shop.controller.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.popup.ProductAttrPopWin;
import com.zallato.shop.model.ProductDetail;
import com.zallato.shop.model.ShareInfo;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.MyScrollView;
import com.zallato.shop.util.ShareDialog;
import com.zallato.shop.widget.CircleIndicator;
import com.zallato.shop.widget.DispatchWebView;
import com.zallato.shop.widget.PopHeartLayout;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The bound view fields below are package-private, so the generated binder in this package can
 * assign them directly.
 */
public class ProductDetailActivity extends BaseActivity {
    /**
     * Intent extra key for the product id. onCreate reads it, and the cart button passes the same
     * key on to CartActivity.
     */
    public static final String EXTRA_PRODUCT_ID = "product_id";
    /**
     * 购物车
     */
    @Bind(R.id.btn2Cart)
    ImageView btn2Cart;
    /**
     * 购物车
     */
    @Bind(R.id.tvCartCount)
    TextView tvCartCount;
    /**
     * 滚动视图
     */
    @Bind(R.id.myScrollView)
    MyScrollView myScrollView;
    /**
     * 头部图片容器
     */
    @Bind(R.id.llHeadImg)
    LinearLayout llHeadImg;

    @Bind(R.id.tvDetailLoveCount)
    TextView tvDetailLoveCount;

    @Bind(R.id.commentIcon)
    ImageView commentIcon;

    @Bind(R.id.tvDetailCommentCount)
    TextView tvDetailCommentCount;

    @Bind(R.id.detailLoveStatus)
    ImageView detailLoveStatus;

    @Bind(R.id.detailLoveTxt)
    TextView detailLoveTxt;
    /**
     * 头部图片
     */
    @Bind(R.id.pagerProductDetail)
    AutoScrollViewPager pagerProductDetail;
    /**
     * 图片小圆点
     */
    @Bind(R.id.ciImg)
    CircleIndicator ciImg;

    //商品信息
    /**
     * 赞,爱心
     */
    @Bind(R.id.btnDetailLove)
    PopHeartLayout btnDetailLove;
    /**
     * 爱心图标
     */
    @Bind(R.id.loveIcon)
    ImageView loveIcon;
    /**
     * 商品名称
     */
    @Bind(R.id.detailName)
    TextView detailName;
    /**
     * 商品价格
     */
    @Bind(R.id.detailPrice)
    TextView detailPrice;
    /**
     * 简单介绍
     */
    @Bind(R.id.tvIntroduce)
    TextView tvIntroduce;
    /**
     * 爱心Layout
     */
    @Bind(R.id.flParent)
    FrameLayout flParent;

    @Bind(R.id.btn2Top)
    ImageView btn2Top;

    @Bind(R.id.btn_back)
    ImageButton btnBack;

    @Bind(R.id.btn_iteminfo_addcart)
    LinearLayout btnIteminfoAddcart;

    @Bind(R.id.btn_iteminfo_buynow)
    LinearLayout btnIteminfoBuynow;

    @Bind(R.id.llContain)
    LinearLayout llContain;

    @Bind(R.id.topbar_rightbtn)
    ImageButton topbarRightbtn;

    @Bind(R.id.topbar_title)
    TextView topbarTitle;

    @Bind(R.id.webview)
    DispatchWebView webview;

    /**
     * Gate read by onClick and onNeedLoginClick. It starts false, and while it is false those
     * handlers only show a toast and return.
     */
    boolean dataLoaded = false;
    /**
     * Sent as product_id or pid in every request and appended to the share link. It stays null if
     * the intent carries no extra.
     */
    String productId = null;

    /**
     * These are created empty up front, so ProductAttrPopWin is always handed non-null lists even
     * if no attributes have been added.
     */
    public ArrayList<HashMap<String,Object>> colorAttrs = new ArrayList<>();
    public ArrayList<HashMap<String,Object>> sizeAttrs = new ArrayList<>();
    public ArrayList<HashMap<String,Object>> styleAttrs = new ArrayList<>();

    /**
     * Sharing needs this too: onClick toasts and returns while it is null, even once dataLoaded is
     * true.
     */
    ShareInfo shareInfo = null;
    ProductDetail productDetail = null;

    CloseReceiver closeReceiver;

    /**
     * An empty string means no server error has been recorded. handleResponse stores a failure tag
     * here, and the click handlers then show it instead of the still-loading notice.
     */
    String errorMessage = "";

    LoadingDialog loadingDialog;

    /**
     * Only ScrollingList assigns this; onDestroy cancels it if it is set.
     */
    Timer scrollTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //创建加载对话框
        loadingDialog = new LoadingDialog(this);


        //创建监听广播
        closeReceiver = new CloseReceiver();

        // Any broadcast with this action finishes the activity through CloseReceiver, whatever
        // extras it carries. The receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("Str_CloseItemInfoReceiver");
        registerReceiver(closeReceiver, filter);

        //添加activity
        ((MyApplication) getApplication()).addActivity(this);

        //关联ui
        setContentView(R.layout.main_iteminfo2);

        //获取商品id
        try {
            // A missing extra just leaves productId null. Only an exception while reading the
            // intent shows the error toast and finishes the activity, and it returns before any
            // view is touched.
            String s = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
            if (s != null) productId = s;
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "读取商品错误", Toast.LENGTH_SHORT).show();
            ProductDetailActivity.this.finish();
            return;
        }

        //设置titlebar
        topbarTitle.setText("商品详情");
        // From here on the bound views are dereferenced, so they must already be non-null once
        // setContentView has returned.
        topbarRightbtn.setImageResource(R.drawable.fenxiang_t);

        //不显示，等数据加载成功了再显示
        llContain.setVisibility(View.GONE);

        //设置图标
        btnDetailLove.setParentView(flParent);

        //加载网络商品信息
        loadProductDetail();

        //商品点赞情况
        checkLikeStatus();

        //加载网络商品分享信息
        loadShareInfo();

        // The dialog is shown after the three requests are queued, and handleResponse is what
        // dismisses it.
        loadingDialog.show();
    }

    /**
     * user_id is added only for a logged-in user, so guests get the same request without it. The
     * reply is parsed into ProductDetail.
     */
    final void loadProductDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", productId);

        if (MyApplication.getInstance().isLogin()) {
            params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        }

        NetClient.postObject(ApiUrls.PRODUCT_DETAIL_URL, params, ProductDetail.class, new ProductDetailDataCallback(this));
    }

    /**
     * Precondition: productDetail is set. It copies the image paths in order and sizes the pager
     * to 0.93 of the screen width; for example, a 1080 px wide screen gives (int) 1004.4 = 1004
     * px. It then installs the adapter and starts auto-scrolling every 4000 ms.
     */
    final void setupImageBanner() {
        String[] images = new String[productDetail.getImg_name().size()];

        for (int i = 0; i < images.length; i++) {
            images[i] = productDetail.getImg_name().get(i).getImage_path();
        }

        int width = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams viewpager_tab_titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        viewpager_tab_titleLayoutParams.height = (int) (width * 0.93f);
        pagerProductDetail.setLayoutParams(viewpager_tab_titleLayoutParams);

        pagerProductDetail.setAdapter(new ImageHolder(images));

        pagerProductDetail.setInterval(4000);
        pagerProductDetail.startAutoScroll();

        ciImg.setViewPager(pagerProductDetail);
    }

    /**
     * Asks for the product's spec data. The same params map is both sent and handed to the
     * callback.
     */
    final void loadProductExtra() {
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", productId);

        NetClient.postResult(ApiUrls.PRODUCT_SPEC_URL, params, new ProductDetailSpecCallback(this, params));
    }


    /**
     * Sends a fixed key rather than the product id; onClick later appends productId to the
     * returned value to build the share link.
     */
    private void loadShareInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("param", "WXSP");
        NetClient.postObject(ApiUrls.GET_SHARE_URL, params, ShareInfo.class, new ProductDetailShareInfoCallback(this));
    }

    /**
     * Posts the product id as pid, and ProductDetailEventPostCallback receives the reply.
     */
    final void loadProductStock() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", productId);
        NetClient.postResult(ApiUrls.ADD_USER_SHARE_URL, params, new ProductDetailEventPostCallback(this));
    }

    /**
     * Always dismisses the loading dialog first, then tests the result codes independently. Result
     * 0 with a tag records the tag in errorMessage, toasts it and keeps the content hidden.
     * Results 3 and 2 get fixed toasts for an unavailable network and a data error. Any other
     * code, or 0 without a tag, only dismisses the dialog.
     */
    void handleResponse(ApiResponse apiResponse) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();//停止加载动画
        }

        if (apiResponse.getResult() == 0 && apiResponse.getTag() != null) {
            errorMessage = apiResponse.getTag();
            Toast.makeText(getApplicationContext(), apiResponse.getTag(), Toast.LENGTH_SHORT).show();
            llContain.setVisibility(View.GONE);//不显示
        }

        if (apiResponse.getResult() == 3) {
            Toast.makeText(getApplicationContext(), "当前网络不可用，请检查网络环境", Toast.LENGTH_SHORT).show();
        }

        if (apiResponse.getResult() == 2) {
            Toast.makeText(getApplicationContext(), "数据出错", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 查看我对该商品是否点过赞
     */
    private void checkLikeStatus() {
        // Guests send nothing. Because onResume also calls this, returning from the LoginActivity
        // opened by onNeedLoginClick queries the like status again.
        if (MyApplication.getInstance().isLogin()) {
            HashMap<String, String> params = new HashMap<>();

            params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
            params.put("pid", productId);
            NetClient.postResult(ApiUrls.FAVORITE_STATUS_URL, params, new ProductDetailCartCountCallback(this));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Umeng share API, so share flows started from ShareDialog
        // can finish.
        UMShareAPI.get(ProductDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onResume() {
        super.onResume();
        checkLikeStatus();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (closeReceiver != null)
            unregisterReceiver(closeReceiver);

        // The timer exists only if a ScrollingList with more than three items started it.
        if (scrollTimer != null)
            scrollTimer.cancel();

        //删除activity
        MyApplication.getInstance().removeActivity(this);
    }

    /**
     * One handler for four views, selected by id; the share case needs both dataLoaded and
     * shareInfo.
     */
    @OnClick({R.id.btn_back, R.id.btn2Top, R.id.btn2Cart, R.id.topbar_rightbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topbar_rightbtn:
                if (!dataLoaded) {
                    if (!errorMessage.equals("")) {
                        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "请稍候，商品数据未加载完", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                if (shareInfo == null) {
                    Toast.makeText(getApplicationContext(), "请稍候，商品数据未加载完", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The share image is the first product image, or null when there are none. The
                // link is the share value followed by productId; for example, value P and id 42
                // give P42.
                new ShareDialog(this)
                        .setTitle(productDetail.getName())
                        .setText(productDetail.getSsshuo())
                        .setImageUrl(productDetail.getImg_name().size() == 0 ? null : productDetail.getImg_name().get(0).getImage_path())
                        .setTargetUrl(shareInfo.getPARAM_VALUE() + productId)
                        .setCallback(new ProductDetailShareListener(this)).show();
                break;

            case R.id.btn_back:
                ProductDetailActivity.this.finish();
                break;

            // The button hides itself as soon as the scroll to the top starts.
            case R.id.btn2Top:
                myScrollView.smoothScrollTo(0, 0);
                btn2Top.setVisibility(View.GONE);
                break;


            case R.id.btn2Cart:
                Intent cartIntent = new Intent();
                // CartActivity receives the current product id under the same extra key.
                cartIntent.putExtra(EXTRA_PRODUCT_ID, productId);
                cartIntent.setClass(ProductDetailActivity.this, CartActivity.class);
                startActivity(cartIntent);
                break;
        }

    }

    /**
     * 需要登录的点击事件集合
     */
    @OnClick({R.id.btnDetailLove, R.id.btn_iteminfo_addcart, R.id.btn_iteminfo_buynow})
    public void onNeedLoginClick(View view) {
        // The checks run in a fixed order. First the data must be loaded, or the user sees
        // errorMessage or the loading notice. Then the user must be logged in, or LoginActivity
        // opens and nothing else happens. Only after both does the switch on the view id run.
        if (!dataLoaded) {
            if (!errorMessage.equals("")) {
                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "请稍候，商品数据未加载完", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        //判断是否登陆
        if (!MyApplication.getInstance().isLogin()) {//若未登录
            startActivity(new Intent(ProductDetailActivity.this, LoginActivity.class));//跳转到登陆页面
            return;
        }

        switch (view.getId()) {
            case R.id.btnDetailLove://添加喜欢
                HashMap<String, String> loveParams = new HashMap<>();
                loveParams.put("uid", MyApplication.getInstance().getLoginUser().getUid());
                loveParams.put("pid", productId);

                // The burst animation plays on every tap, but the like request is sent only while
                // productDetail reports is_click_like as 0.
                btnDetailLove.burst(); // 展示奇效
                if (productDetail.getIs_click_like() == 0) {
                    NetClient.postResult(ApiUrls.ADD_USER_LIKE_PRODUCT_URL, loveParams, new ProductDetailNetworkCallback(this));
                }
                break;

            case R.id.btn_iteminfo_addcart://加入购物车
                // Add to cart and buy now build the same ProductAttrPopWin with the same
                // arguments, anchored at the bottom of the tapped view.
                ProductAttrPopWin addcartWindw = new ProductAttrPopWin(ProductDetailActivity.this, sizeAttrs, colorAttrs, styleAttrs, productDetail);
                addcartWindw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.btn_iteminfo_buynow://立即购买
                ProductAttrPopWin cartWindw = new ProductAttrPopWin(ProductDetailActivity.this, sizeAttrs, colorAttrs, styleAttrs, productDetail);
                cartWindw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Finishes the activity for any broadcast it receives; which actions reach it depends only on
     * the filter registered in onCreate.
     */
    public class CloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ProductDetailActivity.this.finish();
        }
    }


    /**
     * 图片滚动适配器
     */
    public class ImageHolder extends PagerAdapter {

        final ProductDetailActivity activity = ProductDetailActivity.this;
        String[] datas = null;

        /**
         * The array is held as given, not copied.
         */
        public ImageHolder(String[] datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            // A null array yields zero pages rather than an exception.
            return datas == null ? 0 : datas.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison is enough because instantiateItem returns the page view itself
            // as its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh view is built for each page the pager requests. The placeholder shows until
            // the image at datas[position] loads, and each page gets its own click listener built
            // around this adapter.
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(ProductDetailActivity.this);
            simpleDraweeView.getHierarchy().setPlaceholderImage(R.drawable.default_img);
            simpleDraweeView.setImageURI(Uri.parse(datas[position]));
            simpleDraweeView.setOnClickListener(new ProductDetailBannerClickListener(this));
            container.addView(simpleDraweeView);
            return simpleDraweeView;
        }
    }

    /**
     * 购买信息滚动列表
     */
    class ScrollingList {
        FragmentActivity activity;
        String[] items;
        int scrollPos = 0;
        int scrollStep = 0;
        /**
         * Assigned directly as the layout height, so it counts raw pixels.
         */
        public static final int ITEM_HEIGHT = 80;
        /**
         * Used as both the initial delay and the repeat period of the scroll timer.
         */
        public static final int SCROLL_DELAY = 50;
        public static final int MAX_LIST_HEIGHT = 2000;

        public ListView listView;
        /**
         * This field initializer runs before the constructor body, so the adapter exists while
         * items is still null.
         */
        BaseAdapter adapter = new ProductDetailSpecAdapter(this);

        /**
         * 构造个listview
         */
        public ScrollingList(FragmentActivity activity, String[] items) {

            this.items = items;
            this.activity = activity;

            // Each entry is split just after its first "|". The part up to and including the bar
            // goes in the black font and the rest in the grey font, so "A|B" becomes A| in black
            // and B in grey. An entry without a bar makes indexOf return -1, which puts the whole
            // text in grey. The caller's array is overwritten in place.
            for (int i = 0; i < items.length; i++) {
                String temp = "<font color=\"#000000\">" + items[i].substring(0, items[i].indexOf("|") + 1)
                        + "</font\"><font color=\"#8d8d8d\">" + items[i].substring(items[i].indexOf("|") + 1, items[i].length()) + "</font\">";

                items[i] = temp;
            }


            // Precondition: the given activity's layout contains lvBuyInfoScroll; the view is
            // looked up there, not in this activity.
            listView = (ListView) activity.findViewById(R.id.lvBuyInfoScroll);

            //设置item之间分隔线高度
            listView.setDividerHeight(0);
            //点击后颜色选择器,0表示透明
            listView.setSelector(new ColorDrawable(0));
            listView.setOnTouchListener(new ProductDetailTouchListener(this, ProductDetailActivity.this));

            if (items.length > 0)
                listView.setVisibility(View.VISIBLE);

            listView.setAdapter(adapter);
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            // At most three rows are visible: 2 items give 160 px, and 5 items give 3 × 80 = 240
            // px.
            if (items.length < 3) {
                layoutParams.height = items.length * ITEM_HEIGHT;
            } else {
                layoutParams.height = 3 * ITEM_HEIGHT;
            }
            listView.setLayoutParams(layoutParams);

            //超过3条时循环自动滚动
            if (items.length > 3) {
                // With more than three items the list is repeated 200 times so the scrolling seems
                // endless; 5 items become 1000 entries.
                this.items = new String[items.length * 200];

                // Inside this loop, items is the constructor parameter, which shadows the field.
                // So entry i takes the formatted item at i % items.length, and for 5 items entry 7
                // copies item 2.
                for (int i = 0; i < this.items.length; i++)
                    this.items[i] = items[i % items.length];
                adapter.notifyDataSetChanged();
                // This Timer fires every 50 ms, on a background thread, and is cancelled in
                // onDestroy. Each tick only posts a message, so any list changes happen on the
                // handler's thread.
                scrollTimer = new Timer();
                scrollTimer.schedule(new ScrollTicker(listView, activity), SCROLL_DELAY, SCROLL_DELAY);
            }
        }

        public class ScrollTicker extends TimerTask {
            final ScrollingList owner = ScrollingList.this;
            private Context context;
            int speed = 5;
            ListView listView;
            /**
             * Each ticker owns its handler, and every message it receives stands for one scroll
             * step.
             */
            private Handler handler = new ProductDetailScrollHandler(this);

            public ScrollTicker(ListView listView, Context context) {
                this.listView = listView;
                this.context = context;
            }

            @Override
            public void run() {
                // The message carries no data; only its arrival matters to the handler.
                Message msg = handler.obtainMessage();
                handler.sendMessage(msg);
            }
        }
    }
}
