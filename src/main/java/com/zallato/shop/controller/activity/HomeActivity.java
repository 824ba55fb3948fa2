package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.lbs.LocationHelper;
import com.zallato.shop.model.MessageState;
import com.zallato.shop.model.SystemMessage;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.LogUtil;
import com.zallato.shop.util.MyScrollView;
import com.zallato.shop.util.PrefsUtil;
import com.zallato.shop.widget.DispatchWebView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * Home screen: a web page inside a scroll view, with a city picker, search bar, message badge and
 * a network-error panel. Views are bound by the generated ViewBinder, and it registers with
 * EventBus for the whole time between onCreate and onDestroy.
 */
public class HomeActivity extends BaseActivity {

    WebLoadListener webLoadListener;
    @Bind(R.id.msgNoread_count) TextView msgNoreadCount;
    @Bind(R.id.webview) DispatchWebView webView;
    @Bind(R.id.llContain) LinearLayout llContain;
    @Bind(R.id.myScrollView) MyScrollView myScrollView;
    @Bind(R.id.txt_city) TextView txtCity;
    @Bind(R.id.home_topbar_btncity) LinearLayout homeTopbarBtncity;
    @Bind(R.id.btn_message) ImageButton btnMessage;
    @Bind(R.id.home_icon_search) ImageView homeIconSearch;
    @Bind(R.id.searchbar) RelativeLayout searchbar;
    @Bind(R.id.homeTopbarRLayout) RelativeLayout homeTopbarRLayout;
    @Bind(R.id.img) ImageView img;
    @Bind(R.id.btn2Top) ImageView btn2Top;
    @Bind(R.id.btn_refresh) TextView btnRefresh;
    @Bind(R.id.network_timeout) RelativeLayout networkTimeout;

    LoadingDialog loadingDialog;
    private Handler handler;
    public static final int STATE_IDLE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_home);
        // Registration here is paired with unregister in onDestroy, so SystemMessage events only
        // arrive while the activity exists.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);
        handler = new Handler();

        initCity();
        hideNetworkError();
        initWebView();
        initScrollListeners();

        // Schedules one refresh six seconds after creation; nothing here removes it, so it can
        // still fire after the activity is finished.
        handler.postDelayed(new HomeRefreshRunnable(this), 6000);
    }

    private void initScrollListeners() {
        myScrollView.setOnScrollChangeListener(new HomeScrollListener(this));
        myScrollView.setOnScrollToBottomLintener(new HomeScrollBottomListener(this));
    }

    private void initWebView() {
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new HomeWebViewClient(this));
        WebChromeClient wvcc = new HomeWebChromeClient(this);
        // DispatchWebView is a WebView, so the else branch always runs and the chrome client goes
        // through VdsAgent.
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(wvcc);
        } else {
            VdsAgent.setWebChromeClient((WebView) webView, wvcc);
        }

        webView.setOnLongClickListener(new HomeLongClickListener(this));


        //loading main home webpage
        HashMap<String, String> params = new HashMap<>();
        // Both values are passed to the home page as URL query parameters; the page reads them as
        // given.
        params.put("fixed_hight", "45");
        params.put("control_hight", "0");
        LogUtil.debug("HomeActivity", "加载首页网页： " + ApiUrls.buildUrl(ApiUrls.HOME_PAGE_URL, params));
        webView.loadUrl(ApiUrls.buildUrl(ApiUrls.HOME_PAGE_URL, params));
    }


    /**
     * Runs on the main thread because it touches the badge view.
     */
    public void onEventMainThread(SystemMessage msg) {
        refreshMessageBadge();
    }

    private void refreshMessageBadge() {
        // Logged-out users get no badge and no request; getLoginUser() is only called once login is
        // confirmed.
        if(!MyApplication.getInstance().isLogin()){
            msgNoreadCount.setVisibility(View.GONE);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        NetClient.postObject(ApiUrls.MESSAGE_STAT_URL, params, MessageState.class,
                new HomeMessageStateCallback(this));
    }

    //city service
    private void initCity() {
        // An empty or missing saved city starts location lookup, and the callback fills the label;
        // otherwise the saved choice wins.
        if(TextUtils.isEmpty(PrefsUtil.getSelectCity())){
            new LocationHelper(new HomeLocationCallback(this));
        }else{
            txtCity.setText(PrefsUtil.getSelectCity());
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Badge and city label are refreshed on every return to the screen, so changes made in the
        // message or city list screens show up.
        refreshMessageBadge();

        if(!TextUtils.isEmpty(PrefsUtil.getSelectCity())){
            txtCity.setText(PrefsUtil.getSelectCity());
        }
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override public void onBackPressed() {
        // Back is forwarded to the hosting DesktopActivity instead of finishing this tab.
        DesktopActivity.getInstance().onBackPressed();
    }

    /**
     * Called by DesktopActivity once its splash has faded out: the loading is over, so a loading
     * dialog still on screen is hidden.
     */
    public void tabLoadFinish() {
        if (loadingDialog.isShowing()) loadingDialog.hide();
    }

    public void setWebLoadListener(WebLoadListener listener) {
        this.webLoadListener = listener;
    }

    public interface WebLoadListener{
        void onLoadStart();
        void onLoadProgress(int percent);
        void onLoadFinish();
    }


    @Override public void onRestart() {
        super.onRestart();
    }
    @Override public void onStop() {
        super.onStop();
    }

    /**
     * The loading dialog is hidden first so it does not cover the error panel. The top bar turns
     * semi-transparent black (alpha 200 of 255) so it stays readable without the page behind it.
     */
    final void showNetworkError() {
        if(loadingDialog.isShowing()) loadingDialog.hide();

        networkTimeout.setVisibility(View.VISIBLE);
        llContain.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        homeTopbarRLayout.setBackgroundColor(Color.argb(200, 0, 0, 0));
    }

    private void hideNetworkError() {
        networkTimeout.setVisibility(View.GONE);
        llContain.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        // Fully transparent again so the web content shows through the top bar.
        homeTopbarRLayout.setBackgroundColor(Color.argb(0,0,0,0));
    }


    @OnClick(R.id.btn2Top)
    void move2Top(){
        myScrollView.smoothScrollTo(0, 0);
        // The button hides right away and is not left up while the smooth scroll runs.
        btn2Top.setVisibility(View.GONE);
    }

    @OnClick(R.id.searchbar)
    void goSearchActivity(){
        Intent i = new Intent(this, SearchActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.home_topbar_btncity)
    void goCityListActivity(){
        Intent i = new Intent(this, CityListActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.btn_message)
    void goMessageActivity(){
        if(MyApplication.getInstance().isLogin()){
            // The badge is cleared at once when opening messages; onResume requests the real count
            // again.
            msgNoreadCount.setVisibility(View.GONE);
            Intent i = new Intent(this, MessageActivity.class);
            startActivity(i);
        }else{
            Intent i = new Intent(this, LoginActivity.class);
            startActivity(i);
        }
    }

    @OnClick(R.id.btn_refresh)
    void reloadAllData(){
        //load message count
        refreshMessageBadge();

        //load city
        initCity();

        //load webview
        hideNetworkError();
        // Calling this again replaces the clients, listeners and loaded URL on the same WebView.
        initWebView();

        //load scroll listeners
        initScrollListeners();
    }
}
