/*
 * Shows a paged list of Mall products in a two-column or one-column staggered grid, with
 * pull-to-refresh, a sort bar, and an optional category id and keyword taken from the intent.
 * onCreate builds the list and starts the first-page load. Later pages load when scrolling stops
 * at the end of the list, and isLoading keeps two loads from overlapping. Both load methods send
 * the same filters plus orderBy and hand their results to FirstPageCallback or NextPageCallback,
 * which get this activity. A sort tap changes orderBy and posts a MallEventBusModel;
 * onEventMainThread answers any such event by clearing the list and loading page one again.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.adapter.MallListAdapter;
import com.zallato.shop.model.Mall;
import com.zallato.shop.model.MallEventBusModel;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.widget.RecyclerView;
import com.zallato.shop.widget.ZallaToLoadingHeader;
import com.zallato.shop.widget.SpaceItemDecoration;

import okhttp3.Call;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class MallListActivity extends EventBusActivity {

    /**
     * Intent extra keys that callers use to pass a category id and a search keyword.
     */
    public static final String EXTRA_CATE_ID = "EXTRA_CATEID";
    public static final String EXTRA_KEYWORD = "EXTRA_KEYWORD";

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.refreshView)
    PtrClassicFrameLayout refreshView;

    @Bind(R.id.btn2Top)
    ImageView btn2Top;

    @Bind(R.id.llParent)
    LinearLayout llParent;

    @Bind(R.id.search_rlayout)
    RelativeLayout rlSearch;

    @Bind(R.id.tvSearch)
    TextView tvSearch;

    @Bind(R.id.btn_back)
    ImageButton btnBack;

    @Bind(R.id.tvSortDefault)
    TextView tvSortDefault;

    @Bind(R.id.llSortDefault)
    LinearLayout llSortDefault;

    @Bind(R.id.vSortLine1)
    View vSortLine1;

    @Bind(R.id.tvSortPoplar)
    TextView tvSortPoplar;

    @Bind(R.id.llSortPoplar)
    LinearLayout llSortPoplar;

    @Bind(R.id.vSortLine2)
    View vSortLine2;

    @Bind(R.id.tvSortPrice)
    TextView tvSortPrice;

    @Bind(R.id.imgSortPrice)
    ImageView imgSortPrice;

    @Bind(R.id.llSortPrice)
    LinearLayout llSortPrice;

    MallListAdapter adapter;

    private SpaceItemDecoration itemDecoration;
    private CircleProgressBar progressBar;
    private LinearLayout noDataView;
    private ViewGroup footerView;
    /**
     * Sent as pageSize with every request. The scroll listener also uses it as a threshold: with 6
     * items or fewer in the adapter, no next page is requested.
     */
    public final static int PAGE_SIZE = 6;
    private final int LIST_TYPE_GRID = 1; // 网格
    private final int LIST_TYPE_LINEAR = 0; // 行
    /**
     * Starts as grid to match the two-column layout manager set in initRecyclerView;
     * changeListType switches it between 1 and 0.
     */
    private int listType = LIST_TYPE_GRID; // 默认是网格
    /**
     * The last page loaded; loadNextPage asks for the one after it. No line in this class sets it,
     * so its value comes from the page callbacks.
     */
    int pageNumber; // 请求的页码
    PageModel<Mall> mallPage; // 已经加载的列表

    /**
     * Stays null when the extra is missing, and then no cate_id is sent.
     */
    private String cateId;
    @Bind(R.id.bg_noresult)
    View bg_noresult;
    @Bind(R.id.network_timeout)
    View network_timeout;

    /**
     * 排序
     */
    private final String ORDER_SORT = "sort"; // 按默认排序
    private final String ORDER_LOVES = "loves"; // 按人气排序
    private final String ORDER_PRICE_DESC = "priceDesc"; // 按价格从高到低排序
    private final String ORDER_PRICE_ASC = "priceAsc";// 按价格从低到高排序
    /**
     * Sent as orderBy with every page request and changed only by the sort-bar clicks in onClick.
     */
    private String orderBy = ORDER_SORT;
    private String keyword = null;// 搜索的关键字
    /**
     * Running total of vertical scroll in pixels, built up in onScrolled; onClick2Top reads it to
     * choose between a jump and a smooth scroll.
     */
    int scrollOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind so that every bound id can be
        // found.
        setContentView(R.layout.main_mall_list_page_ii);
        ButterKnife.bind(this);
        // Any exception while reading the extra is swallowed, which leaves cateId null.
        try {
            cateId = getIntent().getStringExtra(EXTRA_CATE_ID);
        } catch (Exception e) {
        }
        initKeyword();
        initRecyclerView();
        // autoRefresh fires onRefreshBegin, which calls loadFirstPage again, so the first page is
        // requested twice and request ends up holding the second call.
        loadFirstPage();
        initRefreshView();
        refreshView.autoRefresh();
    }

    /**
     * 初始化关键字
     */
    private void initKeyword() {
        // keyword is null when the extra is absent; llParent's margins are set to zero only when a
        // keyword is present.
        keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        tvSearch.setText(keyword);
        if (keyword != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llParent
                    .getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            llParent.setLayoutParams(layoutParams);
        }
    }

    /**
     * Holds the most recent network call; each load replaces it.
     */
    Call request;

    /**
     * Set by both load methods so that the scroll listener does not start a second load; no line
     * in this class sets it back to false.
     */
    boolean isLoading = false;

    private void initRecyclerView() {
        // Two spans match the LIST_TYPE_GRID default in listType.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        adapter = new MallListAdapter(this, new ArrayList<>());
        itemDecoration = new SpaceItemDecoration(
                (int) getResources().getDimension(R.dimen.mall_item_margin));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        // 给适配器设置监听器
        adapter.setOnItemClickListener(new MallItemClickListener(this));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(android.support.v7.widget.RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the total
                // tracks the net distance.
                scrollOffset += dy;
            }

            @Override
            public void onScrollStateChanged(android.support.v7.widget.RecyclerView recyclerView,
                                            int newState) {
                // The end of the list is checked only once scrolling stops, not on every scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int[] into = null;
                    // The array has room for two spans. In single-column mode only index 0 is
                    // filled and index 1 stays 0, which cannot raise the maximum below.
                    into = new int[2];
                    into = ((StaggeredGridLayoutManager) recyclerView
                            .getLayoutManager())
                            .findLastCompletelyVisibleItemPositions(into);
                    int lastItemPosition = 0;

                    int maxPosition = into[0];
                    for (int position : into) {
                        if (position > maxPosition) {
                            maxPosition = position;
                        }
                    }
                    // The highest fully visible position across the columns, turned into a count.
                    // For example, positions {10, 11} give 12, and with 12 items in the adapter
                    // the condition below holds and the next page loads.
                    lastItemPosition = maxPosition + 1;
                    int itemCount = adapter.getItemCount();

                    if ((itemCount > PAGE_SIZE && lastItemPosition >= itemCount)
                            && !isLoading) {
                        isLoading = true;
                        loadNextPage();
                    }
                }
            }

        });
        // 创建底部加载的loadingView
        footerView = (ViewGroup) getLayoutInflater().inflate(
                R.layout.layout_loading_foot_view, recyclerView, false);
        noDataView = (LinearLayout) footerView.findViewById(R.id.llNoData);
        progressBar = (CircleProgressBar) footerView
                .findViewById(R.id.progressBar);
        recyclerView.addFooterView(footerView);
    }

    private void initRefreshView() {
        // The header is both the header view and a UI handler, so it receives the pull progress it
        // draws.
        ZallaToLoadingHeader header = new ZallaToLoadingHeader(this);
        refreshView.setHeaderView(header);
        refreshView.addPtrUIHandler(header);
        refreshView.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always reloads from page one. If the back-to-top button is showing, the
                // list also scrolls to the top and the button is hidden.
                loadFirstPage();
                if (btn2Top.getVisibility() != View.GONE) {
                    recyclerView.smoothScrollToPosition(0);
                    btn2Top.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加载第一页
     */
    final void loadFirstPage() {
        HashMap<String, String> params = new HashMap<>();
        // user_id is sent only while a user is logged in.
        if (MyApplication.getInstance().isLogin()) { // 如果登录了，就传uid，否则就不传uid
            // 获取用户id
            params.put("user_id",
                    MyApplication.getInstance().getLoginUser().getUid());		}
        if (!TextUtils.isEmpty(cateId)) { // 根据类别id来查
            params.put("cate_id", cateId);
        }
        if (!TextUtils.isEmpty(keyword)) { // 根据关键字来查
            params.put("keyword", keyword);
        }
        params.put("orderBy", orderBy);
        // The first-page request sends no pageNumber, unlike loadNextPage.
        params.put("pageSize", PAGE_SIZE + "");
        isLoading = true;
        // 获取列表信息
        request = NetClient.getPage(ApiUrls.PRODUCTS_URL, params, Mall.class, new FirstPageCallback(this));
    }

    /**
     * 下一页
     */
    final void loadNextPage() {
        HashMap<String, String> params = new HashMap<>();
        // Asks for the page after the last one loaded; for example, pageNumber 1 sends "2".
        params.put("pageNumber", (pageNumber + 1) + "");
        params.put("pageSize", PAGE_SIZE + "");
        if (MyApplication.getInstance().isLogin()) { // 如果登录了，就传uid，否则就不传uid
            // 获取用户id
            params.put("user_id", MyApplication.getInstance()
                    .getLoginUser().getUid());
        }
        params.put("orderBy", orderBy);
        if (!TextUtils.isEmpty(cateId)) { // 根据类别id来查
            params.put("cate_id", cateId);
        }
        if (!TextUtils.isEmpty(keyword)) { // 根据关键字来查
            params.put("keyword", keyword);
        }
        isLoading = true;
        request = NetClient.getPage(
                ApiUrls.PRODUCTS_URL, params, Mall.class,
                new NextPageCallback(this));
    }

    /**
     * 显示刷新中的状态
     */
    final void showLoading() {
        noDataView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    final void showNoData() {
        noDataView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void hideStatus() {
        noDataView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 事件回调
     *
     * @param event
     */
    public void onEventMainThread(MallEventBusModel event) {
        // For event type 2 the keyword is replaced first. EVENT_RELOAD and every other type go
        // straight to the reload below.
        switch (event.getEventType()){
            case MallListActivity.EVENT_RELOAD:
                break;
            case 2:
                keyword = event.getKeyWord();
                break;
        }
        progressBar.setVisibility(View.GONE);
        refreshView.autoRefresh();
        // Clearing the items before the new load keeps rows in the old order from staying on
        // screen.
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
        refreshView.setVisibility(View.VISIBLE);
        bg_noresult.setVisibility(View.GONE);
        network_timeout.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        // This load runs as well as the one that autoRefresh starts through onRefreshBegin.
        loadFirstPage();
    }

    /**
     * The event type that onClick posts after orderBy changes.
     */
    public static final int EVENT_RELOAD = 1; // 事件id，修改排序规则之后重载

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn2Top)
    public void onClick2Top() {
        // If the list has scrolled more than 14 pixels in total it jumps to the top; a shorter
        // distance is scrolled smoothly.
        if (scrollOffset > 14) {
            recyclerView.scrollToPosition(0);
        } else {
            recyclerView.smoothScrollToPosition(0);
        }
        btn2Top.setVisibility(View.GONE);
    }

    /**
     * 点击查询
     */
    @OnClick(R.id.search_rlayout)
    public void onClickSearch() {
        // finish closes this list, so the search screen takes its place instead of stacking on top
        // of it.
        startActivity(new Intent(this, SearchActivity.class));
        finish();
    }

    /**
     * 改变列表的显示
     *
     * @param btn
     */
    @OnClick(R.id.btnChangeType)
    void changeListType(ImageButton btn) {
        // 背景变换
        if (listType == LIST_TYPE_LINEAR) {
            // Switches to two columns. The icon, the item spacing, the adapter's single-column
            // flag and a new two-span layout manager change together so the items are laid out
            // again.
            btn.setImageResource(R.drawable.change_type_icon);
            itemDecoration.updateSpacingForPosition(2);
            adapter.setSingleColumn(false);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL));
            listType = LIST_TYPE_GRID;
        } else {
            btn.setImageResource(R.drawable.change_type_icon_pb);
            itemDecoration.updateSpacingForPosition(1);
            adapter.setSingleColumn(true);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                    StaggeredGridLayoutManager.VERTICAL));
            listType = LIST_TYPE_LINEAR;
        }
    }

    @OnClick(R.id.btn_refresh)
    void tryAgain() {
        // Hides the error panels, shows the list again and restarts loading from page one, both
        // through autoRefresh and directly.
        progressBar.setVisibility(View.GONE);
        refreshView.autoRefresh();//刷新数据
        bg_noresult.setVisibility(View.GONE);
        network_timeout.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        loadFirstPage();
        hideStatus();
    }
    @OnClick({R.id.llSortDefault, R.id.llSortPoplar, R.id.llSortPrice})
    @Instrumented
    public void onClick(View view) {
        // Passes the click to VdsAgent before any sort handling.
        VdsAgent.onClick(this, view);
        // 初始化
        llSortDefault.setBackgroundColor(Color.TRANSPARENT);
        llSortPoplar.setBackgroundColor(Color.TRANSPARENT);
        llSortPrice.setBackgroundColor(Color.TRANSPARENT);

        tvSortDefault.setTextColor(getResources().getColor(R.color.mainGray66));
        tvSortPoplar.setTextColor(getResources().getColor(R.color.mainGray66));
        tvSortPrice.setTextColor(getResources().getColor(R.color.mainGray66));
        vSortLine1.setVisibility(View.GONE);
        vSortLine2.setVisibility(View.GONE);

        imgSortPrice.setBackgroundResource(R.drawable.stroll_classification_price_normal);
        view.setBackgroundColor(getResources().getColor(R.color.mainWhitef5));
        switch (view.getId()) {
            case R.id.llSortDefault:
                tvSortDefault.setTextColor(getResources().getColor(R.color.main_text));
                vSortLine2.setVisibility(View.VISIBLE);
                // Choosing default or popularity resets priceDescending, so the next price tap
                // sorts from high to low again.
                priceDescending = true;
                // A reload is posted only when the order actually changes, so tapping the active
                // tab again does nothing more.
                if (!orderBy.equals(ORDER_SORT)) {
                    orderBy = ORDER_SORT;
                    EventBus.getDefault().post(
                            new MallEventBusModel(EVENT_RELOAD));
                }
                break;
            case R.id.llSortPoplar:
                tvSortPoplar.setTextColor(getResources().getColor(R.color.main_text));
                priceDescending = true;
                if (!orderBy.equals(ORDER_LOVES)) {
                    orderBy = ORDER_LOVES;
                    EventBus.getDefault().post(
                            new MallEventBusModel((EVENT_RELOAD)));
                }
                break;
            case R.id.llSortPrice:
                tvSortPrice.setTextColor(getResources().getColor(R.color.main_text));
                vSortLine1.setVisibility(View.VISIBLE);
                // The price tab alternates on each tap. With priceDescending true it picks
                // priceDesc and sets the flag to false; the next tap picks priceAsc and sets it
                // back to true.
                if (priceDescending) { // 降序
                    imgSortPrice.setBackgroundResource(R.drawable.stroll_classification_price_hight);
                    priceDescending = false;
                    if (!orderBy.equals(ORDER_PRICE_DESC)) {
                        orderBy = ORDER_PRICE_DESC;

                    }
                } else {
                    imgSortPrice.setBackgroundResource(R.drawable.stroll_classification_price_low);
                    priceDescending = true;
                    if (!orderBy.equals(ORDER_PRICE_ASC)) {
                        orderBy = ORDER_PRICE_ASC;
                    }
                }
                // The price tab posts a reload on every tap, because each tap flips the sort
                // direction.
                EventBus.getDefault().post(
                        new MallEventBusModel(
                                EVENT_RELOAD));
                break;
        }

    }

    /**
     * Starts true, so the first tap on the price tab sorts from high to low.
     */
    Boolean priceDescending = true;

    /**
     * These lifecycle overrides only call the superclass.
     */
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
