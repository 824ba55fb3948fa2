/*
 * Drives the search screen: a keyword box with suggestion popup, stored search history, hot words
 * and a paged two-column product grid with pull-to-refresh. onCreate sets up views, listeners and
 * helper objects, then loads history and hot words and starts a refresh. Network results come back
 * through callback objects that receive this activity. Those objects rely on shared package-level
 * state such as keyword, pageNumber, loading and the adapters. Submitting a search opens
 * MallListActivity with the keyword and records it at the head of the history list.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.zallato.shop.controller.adapter.MallListAdapter;
import com.zallato.shop.controller.adapter.SearchHistoryAdapter;
import com.zallato.shop.controller.dialog.ClearHistoryDialog;
import com.zallato.shop.controller.popup.WordListPopWin;
import com.zallato.shop.model.HotWord;
import com.zallato.shop.model.Mall;
import com.zallato.shop.model.MallEventBusModel;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.model.SearchHistory;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.KeyboardUtil;
import com.zallato.shop.widget.HotWordView;
import com.zallato.shop.widget.RecyclerView;
import com.zallato.shop.widget.ZallaToLoadingHeader;
import com.zallato.shop.widget.SpaceItemDecoration;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends EventBusActivity {

    public static final int REQUEST_SEARCH = 1;
    /**
     * Sent as the pageSize string in both the first-page and the load-more product requests.
     */
    public static final int PAGE_SIZE = 6;

    @Bind(R.id.searchbar)
    EditText searchbar;
    @Bind(R.id.del_et)
    ImageButton delEt;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.refreshView)
    PtrClassicFrameLayout refreshView;
    @Bind(R.id.btn_refresh)
    TextView btnRefresh;

    @Bind(R.id.network_timeout)
    RelativeLayout network_timeout;
    @Bind(R.id.bg_noresult)
    ImageView bg_noresult;
    @Bind(R.id.btn2Top)
    ImageView btn2Top;

    @Bind(R.id.lvHistory)
    ListView lvHistory;
    @Bind(R.id.rlMallList)
    RelativeLayout rlMallList;
    @Bind(R.id.llHotword)
    LinearLayout llHotword;
    @Bind(R.id.shadow)
    View shadow;
    @Bind(R.id.hotWordView)
    HotWordView hotWordView;
    @Bind(R.id.llHistoryParent)
    LinearLayout llHistoryParent;
    @Bind(R.id.tvHotWord)
    TextView tvHotWord;

    Call mallRequest;
    MallListAdapter mallAdapter;
    SearchHistoryAdapter historyAdapter;

    /**
     * Sent only by loadMoreMalls; loadMalls leaves it out of the request.
     */
    int pageNumber;
    private SpaceItemDecoration itemDecoration;
    PageModel<Mall> mallPage;
    /**
     * Compared against 14 in onClickAdd to choose between a smooth and an instant scroll to the
     * top.
     */
    int scrollPosition;
    WordListPopWin wordListPopWin;
    private Call searchRequest;
    private ViewGroup footView;
    private LinearLayout llNoData;
    private CircleProgressBar progressBar;
    String keyword = null;
    /**
     * Set true just before each product request is issued.
     */
    boolean loading = false;
    boolean fromHistory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The init steps read views from main_search, so they must run after setContentView.
        // autoRefresh comes last, once initRefreshHeader has installed the PtrHandler it triggers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_search);
        initListeners();
        initRecyclerView();
        initRefreshHeader();
        initPopWin();
        loadHistory();
        loadHotWords();
        refreshView.autoRefresh();
    }

    private void loadHotWords() {
        // The hot-word title is hidden before the request is sent, so it is not shown while no
        // words have been loaded.
        tvHotWord.setVisibility(View.GONE);
        NetClient.postList(ApiUrls.HOT_WORDS_URL, null, HotWord.class, new HotWordCallback(this));
    }

    /**
     * An adapter is installed in both branches, even with an empty list, so later code that uses
     * historyAdapter, such as doSearch, always finds one. Only the parent container's visibility
     * differs between the branches.
     */
    private void loadHistory() {
        List<SearchHistory> searchHistory = AdvertisementDao.getSearchHistory();
        if (searchHistory == null || searchHistory.size() == 0) {
            llHistoryParent.setVisibility(View.GONE);
            historyAdapter = new SearchHistoryAdapter(this, new ArrayList<SearchHistory>());
            lvHistory.setAdapter(historyAdapter);
            adjustHistoryHeight();
        } else {
            llHistoryParent.setVisibility(View.VISIBLE);
            historyAdapter = new SearchHistoryAdapter(this, searchHistory);
            lvHistory.setAdapter(historyAdapter);
            adjustHistoryHeight();
        }
    }

    /**
     * Sizes the ListView to fit every row, so it shows all entries instead of scrolling on its
     * own. Each row is built and measured, and the heights are summed with count-1 dividers. For
     * example, 3 rows of 40 px with a 1 px divider give 120 + 2 = 122.
     */
    final void adjustHistoryHeight() {
        final int count = historyAdapter.getCount();
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            View view = historyAdapter.getView(i, null, lvHistory);
            // A MeasureSpec of 0 is UNSPECIFIED with size 0, so each row reports its natural
            // height.
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = lvHistory.getLayoutParams();
        layoutParams.height = totalHeight + lvHistory.getDividerHeight() * (historyAdapter.getCount() - 1);
        lvHistory.setLayoutParams(layoutParams);
    }


    private void initPopWin() {
        wordListPopWin = new WordListPopWin(this);
        wordListPopWin.setOnDismissListener(new ShadowDismissListener(this));
        wordListPopWin.setListener(new WordSelectListener(this));
    }

    /**
     * Cancels any suggestion call still stored from an earlier keystroke before posting a new one,
     * so only the latest query's request is left running.
     */
    void requestKeyword(String keyword) {
        if (searchRequest != null) {
            searchRequest.cancel();
        }
        HashMap<String, String> query = new HashMap<>();
        query.put("keyword", keyword);
        searchRequest = NetClient.postList(ApiUrls.PRODUCT_KEYWORDS_URL, query, String.class, new WordListLoadCallback(this));
    }

    private void initRefreshHeader() {
        ZallaToLoadingHeader header = new ZallaToLoadingHeader(this);
        refreshView.setHeaderView(header);
        refreshView.addPtrUIHandler(header);
        refreshView.setPtrHandler(new PullRefreshHandler(this));
    }

    /**
     * Builds a first-page request with no pageNumber, adding user_id only when logged in and
     * keyword only when it is non-empty.
     */
    final void loadMalls() {
        HashMap<String, String> requestParams = new HashMap<>();
        if (MyApplication.getInstance().isLogin()) {
            requestParams.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        }
        if (!TextUtils.isEmpty(keyword)) {
            requestParams.put("keyword", keyword);
        }
        requestParams.put("pageSize", PAGE_SIZE + "");
        loading = true;
        mallRequest = NetClient.getPage(ApiUrls.PRODUCTS_URL, requestParams,
                Mall.class, new MallPageCallback(this));
    }

    /**
     * Resets the grid on a MallEventBusModel: it clears the adapter's items, hides the no-result
     * and timeout views, shows the refresh layout and reloads the first page.
     */
    public void onEventMainThread(MallEventBusModel model) {
        progressBar.setVisibility(View.GONE);
        refreshView.autoRefresh();
        mallAdapter.getItems().clear();
        mallAdapter.notifyDataSetChanged();
        refreshView.setVisibility(View.VISIBLE);
        bg_noresult.setVisibility(View.GONE);
        network_timeout.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        loadMalls();
    }

    private void initRecyclerView() {
        // Two columns, vertically scrolling, with a fixed spacing decoration from
        // mall_item_margin.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mallAdapter = new MallListAdapter(this, new ArrayList<Mall>());
        itemDecoration = new SpaceItemDecoration((int) getResources().getDimension(R.dimen.mall_item_margin));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(mallAdapter);
        mallAdapter.setOnItemClickListener(new MallItemClickListener2(this));

        recyclerView.addOnScrollListener(new MallScrollListener2(this));
        // Inflated with attachToParent false, so the custom RecyclerView can add it as a footer.
        // llNoData and progressBar inside it are what showLoading and showNoData toggle.
        footView = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_loading_foot_view, recyclerView, false);
        llNoData = (LinearLayout) footView.findViewById(R.id.llNoData);
        progressBar = (CircleProgressBar) footView.findViewById(R.id.progressBar);
        recyclerView.addFooterView(footView);
    }


    /**
     * Same filters as loadMalls, but it also sends the current pageNumber to fetch the next page.
     */
    final void loadMoreMalls() {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("pageNumber", pageNumber + "");
        requestParams.put("pageSize", PAGE_SIZE + "");
        if (MyApplication.getInstance().isLogin()) {
            requestParams.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        }
        if (!TextUtils.isEmpty(keyword)) {
            requestParams.put("keyword", keyword);
        }
        loading = true;
        mallRequest = NetClient.getPage(ApiUrls.PRODUCTS_URL, requestParams,
                Mall.class, new MallLoadMoreCallback(this));
    }

    private void initListeners() {
        searchbar.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchbar.addTextChangedListener(new SearchTextWatcher(this));
        new KeyboardUtil(this).setListener(new KeyboardVisibilityListener(this));
    }

    /**
     * showLoading and showNoData keep exactly one footer element visible, and hideLoadingAndNoData
     * hides both.
     */
    final void showLoading() {
        llNoData.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    final void showNoData() {
        llNoData.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void hideLoadingAndNoData() {
        llNoData.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_back, R.id.btn_user_search_order, R.id.del_et})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.del_et:
                searchbar.setText("");
                break;

            case R.id.btn_user_search_order:
                doSearch();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * Hides the soft keyboard and opens MallListActivity with the current text as EXTRA_KEYWORD,
     * even when the text is empty. The text is only recorded as history when it is non-empty.
     */
    final void doSearch() {
        String et_query = searchbar.getText().toString();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchbar.getWindowToken(), 0);
        keyword = et_query;
        Intent intent = new Intent(this, MallListActivity.class);
        intent.putExtra("EXTRA_KEYWORD", keyword);
        startActivity(intent);
        SearchHistory searchHistory = new SearchHistory(et_query, System.currentTimeMillis());
        if (!TextUtils.isEmpty(et_query)) {
            boolean hasAdded = false;
            // Duplicates are matched by exact text. A repeated query is neither saved again nor
            // moved to the top.
            for (SearchHistory item : historyAdapter.getItems()) {
                if (item.getText().equals(searchHistory.getText())) {
                    hasAdded = true;
                    break;
                }
            }
            if (!hasAdded) {
                AdvertisementDao.saveSearchHistory(searchHistory);
                historyAdapter.getItems().add(0, searchHistory);
                // After the insert, reaching 10 entries drops the last one. For example, 9 entries
                // plus the new one make 10, and the trailing entry is then removed.
                if (historyAdapter.getCount() >= 10)
                    historyAdapter.getItems().remove(historyAdapter.getCount() - 1);
                llHistoryParent.setVisibility(View.VISIBLE);
                historyAdapter.notifyDataSetChanged();
                // Schedules InitRunnable one second later on a Handler bound to the main thread's
                // looper.
                new Handler().postDelayed(new InitRunnable(SearchActivity.this), 1000);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts ShowKeyboardRunnable 300 ms after each resume rather than running it inline.
        new Handler().postDelayed(new ShowKeyboardRunnable(this), 300);
    }

    @OnClick({R.id.btn_refresh, R.id.btn2Top})
    public void onClickAdd(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                showNoData();
                refreshView.autoRefresh();
                bg_noresult.setVisibility(View.GONE);
                network_timeout.setVisibility(View.GONE);
                refreshView.setVisibility(View.VISIBLE);
                loadMalls();
                hideLoadingAndNoData();
                break;
            case R.id.btn2Top:
                // Beyond position 14 the grid scrolls smoothly to the top, and otherwise it jumps.
                // For example, 20 scrolls smoothly and 10 jumps.
                if (scrollPosition > 14) {
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    recyclerView.scrollToPosition(0);
                }
                btn2Top.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.btnClearHistory)
    void clearHistory() {
        // The confirm listener receives this activity. Nothing is cleared until the dialog reports
        // back through it.
        ClearHistoryDialog clearHistoryDialog = new ClearHistoryDialog(this);
        clearHistoryDialog.setListener(new ClearHistoryConfirmListener(SearchActivity.this));
        clearHistoryDialog.show();
    }

    /**
     * 历史记录点击
     */
    @OnItemClick(R.id.lvHistory)
    void onClickHistroy(int position) {
        // Fills the search box with the chosen entry and puts the cursor at its end. doSearch then
        // reads the same text back from the box, so keyword keeps this value.
        fromHistory = true;
        keyword = historyAdapter.getItems().get(position).getText();
        searchbar.setText(keyword);
        searchbar.setSelection(keyword.length());
        doSearch();
    }
}
