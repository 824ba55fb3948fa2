/*
 * Runs a merchant search screen with a search bar, a persisted history of past terms, a hot-word
 * grid and a pull-to-refresh list of merchants fetched PAGE_SIZE at a time. A search starts in
 * doSearch, which stores the keyword, hides the keyboard and posts a MerchantEventBusModel.
 * onEventMainThread receives that event, empties the merchant list and calls loadMerchants for the
 * first page; loadMoreMerchants adds pageNumber for later pages. History terms are written through
 * AdvertisementDao and also kept in the history adapter's list, which doSearch needs
 * loadSearchHistory to have set during onCreate. keyword, loading and pageNumber are
 * package-visible, so helper classes built with this activity can read them.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.db.AdvertisementDao;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.adapter.HotWordAdapter;
import com.zallato.shop.controller.adapter.SearchShopHistoryAdapter;
import com.zallato.shop.controller.adapter.ShopAdapter;
import com.zallato.shop.controller.dialog.ClearHistoryDialog;
import com.zallato.shop.controller.popup.WordListPopWin;
import com.zallato.shop.model.Merchant;
import com.zallato.shop.model.MerchantEventBusModel;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.model.SearchShopHistory;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.KeyboardUtil;
import com.zallato.shop.widget.ZallaToLoadingHeader;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchShopActivity extends EventBusActivity {
    @Bind(R.id.searchbar) EditText searchbar;
    @Bind(R.id.del_et) ImageButton delEt;
    @Bind(R.id.lvStore) ListView lvStore;
    /**
     * Its item list is the in-memory history: doSearch scans it for duplicates and inserts new
     * terms at index 0.
     */
    SearchShopHistoryAdapter historyAdapter;
    ShopAdapter shopAdapter;
    @Bind(R.id.refreshView) PtrClassicFrameLayout refreshView;
    @Bind(R.id.btn_refresh) TextView btnRefresh;
    @Bind(R.id.network_timeout) RelativeLayout network_timeout;
    @Bind(R.id.bg_noresult) ImageView bg_noresult;
    @Bind(R.id.btn2Top) ImageView btn2Top;
    @Bind(R.id.lvHistory) ListView lvHistory;
    private ViewGroup footerView;
    private CircleProgressBar footerProgressBar;
    private LinearLayout noDataView;
    @Bind(R.id.tvHotWord) TextView tvHotWord;
    @Bind(R.id.gvHotWord) GridView gvHotWord;
    WordListPopWin wordListPopWin;
    private HotWordAdapter hotWordAdapter;
    @Bind(R.id.textView2) TextView textView2;
    @Bind(R.id.rlMallList) RelativeLayout rlMallList;
    @Bind(R.id.llHotword) LinearLayout llHotword;
    @Bind(R.id.llHistoryParent) LinearLayout llHistoryParent;
    @Bind(R.id.shadow) View shadow;


    /**
     * Page index sent only by loadMoreMerchants; loadMerchants sends no page number, and nothing
     * in this class changes the value.
     */
    int pageNumber;

    String keyword = null;
    /**
     * Set to true right before either merchant request is sent; this class never sets it back to
     * false.
     */
    boolean loading = false; //是否正在加载数据
    boolean keywordSelected = false; //关键字是否已经选择
    /**
     * Kept so searchMerchants can cancel a keyword request that is still in flight before sending
     * the next one.
     */
    private Call searchRequest;
    /**
     * Holds the latest merchant-list call; a new load overwrites it without cancelling the
     * previous one.
     */
    private Call merchantRequest;
    PageModel<Merchant> merchantPage;
    public static final int FIRST_PAGE = 1;
    /**
     * Six merchants per request, sent as pageSize by both loadMerchants and loadMoreMerchants.
     */
    public static final int PAGE_SIZE = 6;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the init methods because they all touch bound views.
        // loadSearchHistory must run before any search, since doSearch iterates historyAdapter.
        // autoRefresh comes last, after initPullRefresh has installed the pull handler.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_shopsearch);
        initSearchBar();
        initListView();
        initPullRefresh();
        initWordPopWin();
        loadSearchHistory();
        hideHotWords();
        refreshView.autoRefresh(); //下拉刷新
    }

    private void hideHotWords() {
        gvHotWord.setVisibility(View.GONE);
        tvHotWord.setVisibility(View.GONE);
    }

    /**
     * Always leaves historyAdapter non-null. With null or empty stored history it hides the
     * history block and uses a fresh empty list, so later inserts from doSearch have a list to add
     * to.
     */
    private void loadSearchHistory() {
        textView2.setText("历史商家搜索:");
        List<SearchShopHistory> histories = AdvertisementDao.getSearchShopHistory();
        if (histories == null || histories.size() == 0) {
            llHistoryParent.setVisibility(View.GONE);
            historyAdapter = new SearchShopHistoryAdapter(this, new ArrayList<SearchShopHistory>());
            lvHistory.setAdapter(historyAdapter);
        } else {
            llHistoryParent.setVisibility(View.VISIBLE);
            historyAdapter = new SearchShopHistoryAdapter(this, histories);
            lvHistory.setAdapter(historyAdapter);
        }
    }

    /**
     * The popup gets a dismiss listener and a selection listener, both built with this activity.
     */
    private void initWordPopWin() {
        wordListPopWin = new WordListPopWin(this);
        wordListPopWin.setOnDismissListener(new ShopShadowDismissListener(this));
        wordListPopWin.setListener(new ShopWordSelectListener(this));
    }

    /**
     * Cancels any pending request first, so calling this twice in a row leaves only the second
     * keyword's request live.
     */
    void searchMerchants(String keyword) {
        if (searchRequest != null) {
            searchRequest.cancel();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("keyword", keyword);
        searchRequest = NetClient.postList(ApiUrls.STORE_KEYWORDS_URL, params, String.class, new ShopWordListLoadCallback(this));
    }

    private void initPullRefresh() {
        ZallaToLoadingHeader header = new ZallaToLoadingHeader(this);
        refreshView.setHeaderView(header);
        refreshView.addPtrUIHandler(header);
        refreshView.setPtrHandler(new ShopPullRefreshHandler(this));
    }

    /**
     * First-page load. user_id is sent only when logged in, and name only when keyword is
     * non-empty, so an empty keyword lists merchants unfiltered. Unlike loadMoreMerchants it sends
     * no pageNumber, and results go to SearchShopLoadCallback.
     */
    final void loadMerchants() {
        HashMap<String, String> params = new HashMap<String, String>();
        if (MyApplication.getInstance().isLogin()) {
            params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("name", keyword);
        }
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        loading = true;
        merchantRequest = NetClient.getPage(ApiUrls.SHOP_LIST_URL, params, Merchant.class, new SearchShopLoadCallback(this));
    }

    /**
     * Handles every posted MerchantEventBusModel on the main thread, including the one from
     * doSearch. It hides the footer spinner and empties the merchant list at once so old results
     * disappear, hides the no-result and timeout views, then starts a fresh first-page load.
     */
    public void onEventMainThread(MerchantEventBusModel ret) {
        footerProgressBar.setVisibility(View.GONE);
        refreshView.autoRefresh();
        shopAdapter.getItems().clear();
        shopAdapter.notifyDataSetChanged();
        refreshView.setVisibility(View.VISIBLE);
        bg_noresult.setVisibility(View.GONE);
        network_timeout.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        loadMerchants();
    }


    /**
     * The footer is inflated with lvStore as parent but not attached (false) so it gets list
     * layout parameters; noDataView and footerProgressBar are found inside it and drive the footer
     * states below.
     */
    private void initListView() {
        shopAdapter = new ShopAdapter(this, new ArrayList<Merchant>());
        lvStore.setAdapter(shopAdapter);
        lvStore.setOnScrollListener(new SearchShopScrollListener(this));


        //添加listview footerview
        footerView = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_loading_foot_view, lvStore, false);
        noDataView = (LinearLayout) footerView.findViewById(R.id.llNoData);
        footerProgressBar = (CircleProgressBar) footerView.findViewById(R.id.progressBar);
        lvStore.addFooterView(footerView);
    }

    /**
     * Same filters as loadMerchants plus pageNumber. For example, pageNumber 2 at six per page
     * asks for merchants 7 to 12, if pages count from FIRST_PAGE = 1.
     */
    final void loadMoreMerchants() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNumber", "" + pageNumber);
        params.put("pageSize", "" + PAGE_SIZE);
        if (MyApplication.getInstance().isLogin()) {
            params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("name", keyword);
        }
        loading = true;
        merchantRequest = NetClient.getPage(ApiUrls.SHOP_LIST_URL, params, Merchant.class, new SearchShopLoadMoreCallback(this));
    }


    /**
     * The editor-action listener, text watcher and keyboard-visibility listener are all built with
     * this activity, so IME actions, typing and keyboard show/hide are routed through it.
     */
    private void initSearchBar() {
        searchbar.setHint("输入关键词查找商家");
        searchbar.setOnEditorActionListener(new SearchEditorActionListener2(this));
        searchbar.addTextChangedListener(new SearchTextWatcher2(this));
        new KeyboardUtil(this).setListener(new ShopKeyboardVisibilityListener(this));
    }

    /**
     * The footer has a spinner and a no-data panel; this method and the two below keep at most one
     * of them visible, or neither in hideFooter.
     */
    final void showFooterLoading() {
        noDataView.setVisibility(View.GONE);
        footerProgressBar.setVisibility(View.VISIBLE);
    }

    final void showFooterNoData() {
        noDataView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
    }

    private void hideFooter() {
        noDataView.setVisibility(View.GONE);
        footerProgressBar.setVisibility(View.GONE);
    }


    @OnClick({R.id.btn_back, R.id.btn_user_search_order, R.id.del_et})
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the switch. Clearing with del_et only empties
        // the text; the current results and keyword stay until the next search.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_user_search_order:
                doSearch();
                break;
            case R.id.del_et:
                searchbar.setText("");
                break;
        }
    }


    final void doSearch() {
        // The keyword is read and stored before the event is posted because onEventMainThread
        // calls loadMerchants, which reads the keyword field. Posted from the main thread, the
        // event is handled before the history update below runs.
        rlMallList.setVisibility(View.VISIBLE);
        llHotword.setVisibility(View.GONE);
        String keyword = searchbar.getText().toString();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(searchbar.getWindowToken(), 0);
        this.keyword = keyword;
        EventBus.getDefault().post(new MerchantEventBusModel());
        //加入历史记录
        SearchShopHistory history = new SearchShopHistory(keyword, System.currentTimeMillis());
        // An empty keyword still triggers an unfiltered search but is never added to history.
        if (!TextUtils.isEmpty(keyword)) {
            for (SearchShopHistory old : historyAdapter.getItems()) {
                if (old.getText().equals(history.getText())) {
                    // A duplicate ends the method here. The search has already started; only the
                    // history write is skipped, and the existing entry keeps its position.
                    return; //去掉重复项
                }
            }
            //持久化
            AdvertisementDao.saveSearchShopHistory(history);
            //内存也加一份
            historyAdapter.getItems().add(0, history);
            // Caps the in-memory list after the insert: with 9 stored plus 1 new the count is 10,
            // so the last (oldest) entry is removed, back to 9. The DAO copy saved above is not
            // trimmed here.
            if (historyAdapter.getCount() >= 10) {
                historyAdapter.getItems().remove(historyAdapter.getCount() - 1);
            }
            // loadSearchHistory may have hidden this block when history was empty, so it is shown
            // again now that there is an entry.
            llHistoryParent.setVisibility(View.VISIBLE);
            historyAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //显示软键盘
        new Handler().postDelayed(new ShopShowKeyboardRunnable(this), 300);
    }


    @OnClick({R.id.btn_refresh, R.id.btn2Top})
    public void onClickAdd(View v) {
        // btn_refresh retries after an error: it hides the no-result and timeout views, shows the
        // list again and reloads the first page. The footer ends hidden because hideFooter runs
        // last. btn2Top scrolls the list to the first item and then hides itself.
        switch (v.getId()) {
            case R.id.btn_refresh:
                showFooterNoData();
                refreshView.autoRefresh();//下拉刷新
                bg_noresult.setVisibility(View.GONE);
                network_timeout.setVisibility(View.GONE);
                refreshView.setVisibility(View.VISIBLE);
                loadMerchants();
                hideFooter();
                break;
            case R.id.btn2Top:
                lvStore.smoothScrollToPositionFromTop(0, 0);
                btn2Top.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.btnClearHistory)
    void clearHistory() {
        // The dialog only receives a listener built with this activity; the clearing itself
        // happens there.
        ClearHistoryDialog dialog = new ClearHistoryDialog(this);
        dialog.setListener(new ShopClearHistoryConfirmListener(this));
        dialog.show();
    }

    @OnItemClick(R.id.lvHistory)
    void onClickHistroy(int position) {
        // keywordSelected is set before setText. The term is written into the bar with the cursor
        // at its end before doSearch, which re-reads the bar text, so the order matters.
        keywordSelected = true;
        keyword = historyAdapter.getItems().get(position).getText();
        searchbar.setText(keyword);
        searchbar.setSelection(keyword.length()); //移动光标
        doSearch();
    }

    @OnItemClick(R.id.gvHotWord)
    void onClickHotWord(int position) {
        // Same flow as onClickHistroy, except the term is the name of the tapped hotWordAdapter
        // item.
        keywordSelected = true;
        keyword = hotWordAdapter.getItems().get(position).getName();
        searchbar.setText(keyword);
        searchbar.setSelection(keyword.length()); //移动光标
        doSearch();
    }

}
