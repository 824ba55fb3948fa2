/*
 * Shows a pull-to-refresh list of merchants. onCreate sets up the top bar, an empty ShopAdapter
 * and the refresh header, then requests shop types. ShopTypeCallback, BannerCallback and
 * MerchantPageCallback are handed this activity when they are passed to the network calls. Before
 * each page request, loadMerchants rebuilds the shared requestParams map from the page number,
 * location, cacheMcId, orderBy and login state, and reattaches a scroll listener. showNetworkError
 * and retryLoad switch the screen between the list, the timeout panel and the no-result panel,
 * while refresh gestures, the retry button and MerchantEventBusModel events each restart loading.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.adapter.ShopAdapter;
import com.zallato.shop.model.Banner;
import com.zallato.shop.model.Merchant;
import com.zallato.shop.model.MerchantEventBusModel;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.model.ShopType;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.DensityUtil;
import com.zallato.shop.util.ShopTypeHorizonScroll;
import com.zallato.shop.widget.ZallaToLoadingHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoveryActivity extends EventBusActivity {

    public static final int INITIAL_PAGE = 2;

    PageModel<Merchant> merchantPage;
    /**
     * Shared by loadMerchants and loadBanners; loadMerchants clears it first, so a banner request
     * carries whatever the last merchant request put in it.
     */
    HashMap<String, String> requestParams = new HashMap<>();
    String keyword;
    Handler handler = new Handler();

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.network_timeout)
    RelativeLayout networkTimeout;
    @Bind(R.id.lvStore)
    ListView lvStore;
    @Bind(R.id.btn_refresh)
    TextView btnRefresh;
    @Bind(R.id.refreshView)
    PtrClassicFrameLayout refreshView;
    @Bind(R.id.bg_noresult)
    LinearLayout bgNoresult;
    @Bind(R.id.topbar_rightbtn)
    ImageButton topbarRightbtn;
    @Bind(R.id.topbar_layout)
    RelativeLayout topbarLayout;
    @Bind(R.id.btn2Top)
    ImageView btn2Top;
    @Bind(R.id.img)
    ImageView img;

    /**
     * Ends any running refresh first so the header does not stay in its loading state, then hides
     * both the list and the no-result panel behind the timeout panel.
     */
    final void showNetworkError(){
        refreshView.refreshComplete();
        refreshView.setVisibility(View.GONE);
        networkTimeout.setVisibility(View.VISIBLE);
        bgNoresult.setVisibility(View.GONE);
    }

    /**
     * Undoes showNetworkError: it shows the list again and restarts from the shop types, and the
     * timeout panel is hidden only after that request has been issued.
     */
    private void retryLoad() {
        refreshView.setVisibility(View.VISIBLE);
        bgNoresult.setVisibility(View.GONE);
        loadShopTypes();
        networkTimeout.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_refresh)
    public void onClick() {
        retryLoad();
    }

    @OnClick(R.id.btn2Top)
    public void onClickbtn2Top() {
        // Jumps to row 0 with zero offset; the button is hidden at once rather than after the
        // scroll ends.
        lvStore.smoothScrollToPositionFromTop(0,0);
        btn2Top.setVisibility(View.GONE);
    }
    /**
     * Sent as cate_id in every merchant request; it starts at 0.
     */
    int cacheMcId = 0;

    private final String sortKey = "sort";
    private final String sortLoves = "loves";
    private final String sortDistanceDesc = "distanceDesc";
    private final String sortDiscountDesc = "discountDesc";
    /**
     * The value sent as the orderBy parameter; it starts as "sort".
     */
    String orderBy = sortKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_discovery2);
        // The back button is hidden; onBackPressed forwards to DesktopActivity instead.
        btnBack.setVisibility(View.GONE);
        topbarTitle.setText("发现");
        topbarRightbtn.setBackgroundResource(R.mipmap.my_help_icon_search);
        // The cast assumes the button sits in a RelativeLayout. DensityUtil turns 22 dp and 12 dp
        // into pixels, so the icon keeps the same physical size on any screen density.
        RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams)topbarRightbtn.getLayoutParams();
        btnParams.height = DensityUtil.dpToPx(22);
        btnParams.width = DensityUtil.dpToPx(22);
        btnParams.setMargins(0,0,DensityUtil.dpToPx(12),0);
        topbarRightbtn.setLayoutParams(btnParams);
        // The adapter exists before any load, because loadMerchants(0) clears its item list.
        adapter = new ShopAdapter(this,new ArrayList<Merchant>());
        lvStore.setAdapter(adapter);

        initRefreshView();
        loadShopTypes();

    }

    @OnClick(R.id.topbar_rightbtn)
    public void onClickRightBtn(){
        startActivity(new Intent(this, SearchShopActivity.class));
    }

    private void initRefreshView() {
        // The header is set both as the header view and as a UI handler, so it receives the pull
        // progress and refresh state changes it must draw.
        ZallaToLoadingHeader header = new ZallaToLoadingHeader(this);
        refreshView.setHeaderView(header);
        refreshView.addPtrUIHandler(header);
        refreshView.setPullToRefresh(false);
        refreshView.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadShopTypes();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start only when the library reports the content at its top and the
                // list's top edge is not above its parent. For example, a list whose getTop() is
                // -10 cannot trigger a refresh.
                boolean ret = PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                int top = lvStore.getTop();
                return ret && (top >= 0);
            }
        });
    }

    ShopTypeHorizonScroll shopTypeScroll;
    View headerView;
    View footerView;
    ShopAdapter adapter;
    private void loadShopTypes() {
        // Any existing header is removed before a reload so a second one is not stacked on top.
        // This treats headerView as the only header the list can hold.
        if (lvStore.getHeaderViewsCount()!=0) {
            lvStore.removeHeaderView(headerView);
        }

        // The shop type request sends no parameter map; ShopTypeCallback receives the result.
        NetClient.postList(ApiUrls.SHOP_TYPE_LIST_URL,null,ShopType.class, new ShopTypeCallback(this));
    }

    private void loadBanners() {
        // Uses requestParams as left by the latest loadMerchants call.
        NetClient.postList(ApiUrls.SHOP_BANNER_LIST_URL,requestParams,Banner.class, new BannerCallback(this));
    }

    @Override
    public void onBackPressed() {
        // The press is handed to DesktopActivity's instance, and this activity does not call
        // finish itself.
        DesktopActivity.getInstance().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * One page per banner, with the count equal to the list size.
     */
    public class BannerPagerAdapter extends PagerAdapter{
        final DiscoveryActivity activity = DiscoveryActivity.this;
        List<Banner> banners;

        public BannerPagerAdapter(List<Banner> banners) {
            this.banners = banners;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the view itself as the page object, so removal and
            // isViewFromObject both work by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            SimpleDraweeView imageView = new SimpleDraweeView(DiscoveryActivity.this);
            // Every page is a fixed 1080 by 600 pixels, because the MATCH_PARENT width given to
            // the constructor is overwritten by width = 1080.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600);
            layoutParams.height = 600;
            layoutParams.width = 1080;
            imageView.setLayoutParams(layoutParams);



            // One default drawable covers both the loading state and a failed download.
            imageView.getHierarchy().setPlaceholderImage(R.drawable.banner_default_icon);
            imageView.getHierarchy().setFailureImage(getResources().getDrawable(R.drawable.banner_default_icon));

            imageView.setImageURI(Uri.parse(banners.get(position).getImg_url()));

            // The listener gets this adapter and the page position, which it can resolve through
            // getBanners.
            imageView.setOnClickListener(new MerchantItemClickListener(this,position));

            container.addView(imageView);

            return imageView;
        }

        public List<Banner> getBanners() {
            return banners;
        }
    }

    /**
     * Here cate_id acts as a page number. 0 means restart: the list is emptied and page 1 is
     * requested. Any other value fetches that page and keeps the current rows, so loadMerchants(3)
     * sends pageNumber=3 with pageSize=6. Because the map is cleared first, lng and lat disappear
     * whenever no location is available.
     */
    public void loadMerchants(int cate_id) {
        requestParams.clear();
        bgNoresult.setVisibility(View.GONE);
        if (cate_id != 0) {
            requestParams.put("pageSize", "6");
            requestParams.put("pageNumber", cate_id+"");
        } else {
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
            requestParams.put("pageSize", "6");
            requestParams.put("pageNumber", "1");
        }
        if (MyApplication.getLocation() != null) {
            requestParams.put("lng", MyApplication.getLocation().getLongitude() + "");
            requestParams.put("lat", MyApplication.getLocation().getLatitude() + "");
        }
        requestParams.put("cate_id", cacheMcId+"");
        requestParams.put("orderBy",orderBy);
        if(MyApplication.getInstance().isLogin()) {
            requestParams.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        } else {
            requestParams.remove("user_id");
        }
        // The footer is removed before every request, whether the call restarts the list or loads
        // a further page.
        if (footerView!=null) {
            lvStore.removeFooterView(footerView);
        }
        NetClient.getPage(ApiUrls.SHOP_LIST_URL,requestParams,Merchant.class, new MerchantPageCallback(this));
        // Each call sets a new DiscoveryScrollListener, which replaces the previous one on the
        // list.
        lvStore.setOnScrollListener(new DiscoveryScrollListener(this));
    }

    /**
     * Any MerchantEventBusModel event reloads from page 1; the event's contents are not read.
     */
    public void onEventMainThread(MerchantEventBusModel eventModel){
            loadMerchants(0);
    }

    // Rounded-rectangle ring: outer corners use rad + inset, the inner hole is inset on every side.
    public static ShapeDrawable createRoundRectDrawable(float rad, float inset, int fillColor) {
        float[] outerRadi = new float[8];
        float[] innerRadi = new float[8];


        // A RoundRectShape needs an x and a y radius for each of the four corners, hence 8
        // entries. For example, rad 4 and inset 2 give outer corners of 6 and a hole inset 2 on
        // each side with corners of 4.
        for (int i = 0; i < 8; i++) {
            outerRadi[i] = rad + inset;
            innerRadi[i] = rad;
        }

        RoundRectShape rr = new RoundRectShape(outerRadi,
                new RectF(inset, inset, inset, inset),
                innerRadi);
        ShapeDrawable sd = new ShapeDrawable(rr);
        sd.getPaint().setColor(fillColor);
        return sd;
    }
}
