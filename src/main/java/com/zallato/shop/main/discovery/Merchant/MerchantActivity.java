/*
 * Builds the merchant discovery screen. The main view is a swipe-to-refresh list of nearby
 * merchants. Its header holds a paged category strip and a banner pager, and a timeout view offers
 * a retry. onCreate wires the top bar, refresh layout, location client, timeout view and list in
 * that order, and the listener and callback objects built with this activity reach back into its
 * package-visible fields and methods. Every in-flight call is kept in a map keyed by API path so
 * it can be cancelled, and removing the last one ends the refresh spinner.
 */
package com.zallato.shop.main.discovery.Merchant;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.BannerResponse;
import com.zallato.shop.model.CategoryResponse;
import com.zallato.shop.model.MerchantListResponse;
import com.zallato.shop.model.PagedResult;
import com.zallato.shop.net.ApiClient;
import com.zallato.shop.widget.CircleIndicator;
import com.zallato.shop.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Function: 发现详情页
 */
public class MerchantActivity extends android.support.v7.app.AppCompatActivity {
    final String tag = MerchantActivity.class.getSimpleName();

    /** 页面加载相关 **/
    private final int pageSize = 10;
    /**
     * In-flight calls keyed by API path, one handle per path. The first-page load and a paged load
     * both use the shop list path, so the later one replaces the earlier handle instead of adding
     * a second entry.
     */
    HashMap<String, Call> requests = new HashMap<>();

    /** 滚动列表 **/
    MySwipeRefreshLayout refreshLayout;
    private ImageButton backButton; // 左上角返回按钮
    private Button searchButton; // 右上角搜索按钮

    /** 滚动列表header部分 **/
    ViewPager categoryPager; // 栏目view pager
    ViewPager bannerPager; // banner view pager
    CircleIndicator categoryIndicator; // 栏目翻页指示
    CircleIndicator bannerIndicator; // banner翻页指示

    /** 滚动列表main部分 **/
    ListView merchantList;
    View footerView;

    /** 超时view  **/
    RelativeLayout timeoutLayout; // 超时layout
    private TextView refreshButton; // 刷新按钮

    /** 滚动列表adapter **/
    CategoryAdapter categoryAdapter; // 栏目adapter
    BannerAdapter bannerAdapter; // banner adapter
    LoadingHelper loadingHelper;

    /** 位置相关 **/
    com.amap.api.location.AMapLocationClient locationClient = null;//定位SDK 核心类
    private com.amap.api.location.AMapLocationClientOption locationOptions = null;//定位SDK定位参数类
    public com.amap.api.location.AMapLocationListener locationListener = new LocationUpdateListener(this); // 定位回调
    /**
     * Stays null until a location is stored here. While it is null, loadNearbyMerchants returns
     * early and loadCategories shows a toast instead of requesting, and loadMerchants expects it
     * to be set.
     */
    AMapLocation location; // 当前定位

    /** 数据 **/
    int categoryId = 1; // 当前点击的栏目
    PagedResult<MerchantListResponse> merchantItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_discovery_merchant);
        initTopBar();
        // Must run before initListView, which passes the list to refreshLayout.setScrollableChild
        // and needs this field already assigned.
        initRefreshLayout();
        startLocation();
        initTimeoutView();
        initListView();
    }

    /**
     * 初始化头部
     */
    private void initTopBar(){
        backButton = (ImageButton) findViewById(R.id.btnBack);
        searchButton = (Button) findViewById(R.id.btnSearch);
        backButton.setOnClickListener(new MerchantBackClickListener(this));
        searchButton.setOnClickListener(new MerchantSearchClickListener(this));
    }

    /**
     * 初始化header中栏目view及banner view
     */
    final void initViewPagers(){
        //初始化ViewPager,CircleIndicator
        bannerPager = (ViewPager) findViewById(R.id.vpBanner);
        categoryPager = (ViewPager) findViewById(R.id.vpCategory);
        categoryIndicator = (CircleIndicator)findViewById(R.id.ciCategory);
        bannerIndicator = (CircleIndicator)findViewById(R.id.ciBanner);
        // The two header loads store their handles under different paths. Finishing one of them
        // therefore leaves the spinner running while the other is still pending.
        loadCategories();
        loadBanners();
    }

    /**
     * 滚动列表相关
     */
    private void initListView(){
        merchantList = (ListView) findViewById(R.id.lvMerchant);
        // Inflated with no parent, so the root's layout_* attributes are not applied from XML; the
        // list gives it its own header layout params.
        View view = LayoutInflater.from(this).inflate(R.layout.merchant_header_view, null);
        merchantList.addHeaderView(view);
        footerView = LayoutInflater.from(this).inflate(R.layout.merchant_loading_foot_view, null);
        merchantList.addFooterView(footerView);
        refreshLayout.setScrollableChild(merchantList);
        merchantList.setOnItemClickListener(new MerchantItemClickListener(this));
        merchantList.setOnScrollListener(new MerchantScrollListener(this));
    }

    /**
     * 开启定位
     */
    final void startLocation() {
        // Built from the application context rather than the activity; the client and options
        // fields are released and nulled in onDestroy.
        locationClient = new com.amap.api.location.AMapLocationClient(getApplicationContext());
        locationClient.a(locationListener);
        locationOptions = new com.amap.api.location.AMapLocationClientOption();
        locationOptions.setLocationMode(com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置高精度定位模式
        locationOptions.c(true);
        locationOptions.b(false);
        locationOptions.d(true);
        locationOptions.a(false);
        locationOptions.a(2000L);
        locationClient.setLocationOption(locationOptions);
        locationClient.a();
    }

    /**
     * 刷新控件相关
     */
    private void initRefreshLayout(){
        refreshLayout = (MySwipeRefreshLayout) findViewById(R.id.refreshView);
        refreshLayout.setColorScheme(R.color.colorAccent, R.color.blue, R.color.fenhong, R.color.cadetblue);
        refreshLayout.setOnRefreshListener(new MerchantRefreshListener(this));
        // A global layout listener fires on every layout pass of the tree, not once, unless it
        // removes itself.
        refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new MerchantLayoutListener(this));
    }

    /**
     * 定义超时view
     */
    private void initTimeoutView(){
        timeoutLayout = (RelativeLayout) findViewById(R.id.network_timeout);
        refreshButton = (TextView) findViewById(R.id.btn_refresh);
        timeoutLayout.setBackgroundColor(Color.WHITE);
        refreshButton.setOnClickListener(new MerchantRetryClickListener(this));
    }

    /**
     * 处理请求
     * @param url 哪个路径的请求
     * @param handle 返回的请求Handle
     */
    private void putRequest(String url, Call handle){
        // HashMap.put replaces any handle already stored for the same path, so only the newest
        // call per path can later be cancelled.
        requests.put(url, handle);
    }

    /**
     * 移除请求,全部移除时，关闭刷新
     * @param url 请求路径
     */
    private void removeRequest(String url){
        // Removing an absent path leaves the map unchanged. For example, with banner and type-list
        // calls both pending, the first completion keeps the spinner going and the second stops
        // it, but only if it is still refreshing.
        requests.remove(url);
        if(requests.size() == 0 && refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
    }

    /**
     * 加载第一页附近商户的数据
     */
    final void loadNearbyMerchants(){
        // With no location, nothing is requested and nothing is added to requests.
        if(location == null)
            return;

        HashMap<String,String> params = new HashMap<>();
        // Numbers become strings by concatenation with an empty string, e.g. a longitude of 120.15
        // is sent as "120.15".
        params.put("lng", location.getLongitude() + "");
        params.put("lat", location.getLatitude() + "");
        // categoryId starts at 1 and is the same value CategoryAdapter compares to pick
        // highlighted icons, so the list query and the strip follow one selection.
        params.put("cate_id", categoryId + "");
        // Unlike loadMerchants, this call carries no pageNumber or pageSize.
        Call handle = ApiClient.request(ApiUrls.SHOP_LIST_URL,
                params,
                MerchantListResponse.class,
                new NearbyMerchantsCallback(this));
        putRequest(ApiUrls.SHOP_LIST_URL, handle);
    }

    /**
     * 根据页码加载商户列表
     * @param page 页码
     */
    private void loadMerchants(final int page){
        // Precondition: location is non-null, because its coordinates are read directly here.
        HashMap<String,String> params = new HashMap<>();
        params.put("lng", location.getLongitude() + "");
        params.put("lat", location.getLatitude() + "");
        params.put("cate_id", categoryId + "");
        // The page number is sent as given, with a fixed size of 10 equal to the pageSize field.
        // The stored handle overwrites any first-page call under the same path.
        params.put("pageNumber", page + "");
        params.put("pageSize", "10");
        Call handle = ApiClient.request(ApiUrls.SHOP_LIST_URL,
                params,
                MerchantListResponse.class,
                new MerchantPageCallback(this));
        putRequest(ApiUrls.SHOP_LIST_URL, handle);
    }

    final void loadBanners(){
        // Requests the shop type list with no parameters, parses it as CategoryResponse and does
        // not depend on location.
        Call handle = ApiClient.request(ApiUrls.SHOP_TYPE_LIST_URL,
                null,
                CategoryResponse.class,
                new MerchantCategoryCallback(this));
        putRequest(ApiUrls.SHOP_TYPE_LIST_URL, handle);
    }

    final void loadCategories(){
        if(location == null){
            // On this path nothing is stored in requests, so removeRequest is not reached for the
            // banner path.
            Toast.makeText(this, "请开启允许定位后再尝试试", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("lng", location.getLongitude() + "");
        params.put("lat", location.getLatitude() + "");
        // Despite the method name, this requests banners, and the handle is stored under
        // the banner path.
        Call handle = ApiClient.load(ApiUrls.SHOP_BANNER_LIST_URL,
                params,
                BannerResponse.class,
                new MerchantBannerCallback(this));
        putRequest(ApiUrls.SHOP_BANNER_LIST_URL, handle);
    }

    /**
     * 显示无更多数据提示
     */
    final void showNoData(){
        // After either call exactly one footer child is visible; showLoading sets the opposite
        // pair.
        footerView.findViewById(R.id.llNoData).setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    /**
     * 显示正在加载提示
     */
    final void showLoading(){
        footerView.findViewById(R.id.llNoData).setVisibility(View.GONE);
        footerView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
    }

    /**
     * activity銷毀时，停止定位
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling both fields after releasing the client makes a repeated call find null and skip
        // this block.
        if(locationClient != null) {
            locationClient.h();
            locationClient = null;
            locationOptions = null;
        }
    }

    /**
     * 取消所有请求
     */
    final void cancelRequests(){
        // Every stored call is cancelled, but the entries stay in the map and the refresh spinner
        // is not touched here.
        for(Map.Entry<String, Call> entry : requests.entrySet()){
            entry.getValue().cancel();
        }
    }

    /**
     * banner adapter
     */
    public class BannerAdapter extends PagerAdapter {
        /**
         * Kept by reference; getCount reads its size on each call, so the list must be non-null.
         */
        List<BannerResponse> items;

        public BannerAdapter(List<BannerResponse> items){
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view returned by instantiateItem for this position.
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so identity comparison
            // matches a view to its page.
            return arg0 == arg1;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is created for every instantiated page and removed again in destroyItem;
            // nothing is reused between pages.
            SimpleDraweeView draweeView = new SimpleDraweeView(MerchantActivity.this);
            draweeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Each item needs an image URL, since Uri.parse throws on null.
            draweeView.setImageURI(Uri.parse(items.get(position).getImageUrl()));
            container.addView(draweeView);
            return draweeView;
        }

        public List<BannerResponse> getItems() {
            return items;
        }
    }

    /**
     * category adapter
     */
    public class CategoryAdapter extends PagerAdapter {
        /**
         * Categories split into pages of at most itemsPerPage entries; each inner list fills one
         * pager page.
         */
        List<List<CategoryResponse>> categories;
        /**
         * Page capacity; a page uses at most this many children of the merchant_category layout.
         */
        private int itemsPerPage = 5; // 每页5个元素

        public CategoryAdapter(List<CategoryResponse> items) {
            setCategories(items);
        }

        @Override
        public int getCount() {
            // One pager page per group, e.g. 12 categories give 3 pages of 5, 5 and 2. An empty
            // list still gives 1 empty page.
            return categories.size(); // 根据每页item数 索引分页page
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // position 第n个page
            ViewGroup categoryGroup = (ViewGroup) LayoutInflater.from(getApplication()).inflate(R.layout.merchant_category, null);
            // The inflated group must have at least as many children as this page has categories,
            // up to 5. Child i is a LinearLayout with the icon at index 0 and the name at index 1.
            for(int i = 0; i < categories.get(position).size(); i++){
                CategoryResponse category = categories.get(position).get(i);
                LinearLayout categoryLayout = (LinearLayout) categoryGroup.getChildAt(i);
                TextView text = (TextView) categoryLayout.getChildAt(1);
                // Each category needs at least two images. Image 0 is used when its id equals
                // categoryId and image 1 otherwise, e.g. with categoryId 1 only the category with
                // id 1 shows image 0.
                Uri uri = categoryId == category.getId() ?
                        Uri.parse(category.getImages().get(0).getUrl()) :
                        Uri.parse(category.getImages().get(1).getUrl());
                SimpleDraweeView draweeView = (SimpleDraweeView) categoryLayout.getChildAt(0);
                categoryLayout.setTag(category.getId());
                categoryLayout.setOnClickListener(new CategoryClickListener(this, categoryGroup, position));
                text.setText(category.getName());
                draweeView.setImageURI(uri);
            }
            container.addView(categoryGroup);
            return categoryGroup;
        }

        /**
         * Rebinds only the icons of a page group that is already built, using the same highlight
         * rule as instantiateItem, so a change of categoryId can switch images without recreating
         * the page. categories must be that page's list so its indexes line up with the group's
         * children.
         */
        final void bindCategoryImages(ViewGroup categoryGroup, List<CategoryResponse> categories){
            for(int i = 0; i < categories.size(); i++){
                CategoryResponse category = categories.get(i);
                LinearLayout categoryLayout = (LinearLayout) categoryGroup.getChildAt(i);
                Uri uri = categoryId == category.getId() ?
                        Uri.parse(category.getImages().get(0).getUrl()) :
                        Uri.parse(category.getImages().get(1).getUrl());
                SimpleDraweeView draweeView = (SimpleDraweeView) categoryLayout.getChildAt(0);
                draweeView.setImageURI(uri);
            }
        }

        public List<List<CategoryResponse>> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoryResponse> categories) {
            // Rebuilds the page list from scratch instead of appending to the old pages.
            this.categories = new ArrayList<>();
            groupIntoPages(categories);
        }

        /**
         * 将列表分成分页
         * @param categories 栏目列表
         */
        private void groupIntoPages(List<CategoryResponse> categories){
            // The first page is added before the loop, so an empty input still leaves one empty
            // page. A new page opens only when the current one already holds itemsPerPage items,
            // e.g. the sixth item starts page two.
            List<CategoryResponse> cs = new ArrayList<CategoryResponse>();
            this.categories.add(cs);
            for(int i = 0; i < categories.size(); i++){
                if(cs.size() >= this.itemsPerPage){
                    cs = new ArrayList<CategoryResponse>();
                    this.categories.add(cs);
                }
                cs.add(categories.get(i));
            }
        }
    }
}
