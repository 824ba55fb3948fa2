/*
 * Hosts the home screen. onCreate wires the top bar (search, city choice, message button) and
 * starts a home data load. For a logged-in user it also starts an unread-message load, and both
 * loads report to networkHandler. It also starts a location client that reports to
 * locationListener. onResume repeats the unread load and refreshes the city label from
 * preferences, treating a uid or city of "0" as absent. A network failure swaps the web view for
 * the timeout layout and darkens the top bar; hideNetworkError undoes both. onDestroy makes one
 * call on the location client and clears both location fields.
 */
package com.zallato.shop.main.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zallato.shop.R;
import com.zallato.shop.common.PreferenceUtil;
import com.zallato.shop.main.DesktopActivity;
import com.zallato.shop.main.home.data.HomeRepository;
import com.zallato.shop.main.home.message.UnreadMessageLoader;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.util.ActivityHelper;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.ToastHelper;
import com.umeng.a.g;

import java.io.File;

public class Home extends FragmentActivity {
    public static final int STATE_IDLE = 0;
    public static final int REQUEST_CODE = 1542;
    TextView cityText;
    int locationMode = 4;
    int locationCount = 1;
    int retryCount = 0;

    AMapLocationClient locationClient = null;
    /** 声明AMapLocationClientOption对象 */
    private AMapLocationClientOption locationOption = null;
    LoadingDialog loadingDialog;
    LinearLayout mainLayout;
    ToastHelper toastHelper;
    TextView unreadCountView;
    RelativeLayout topbarLayout;
    HomeRepository dataRepository;
    HomeRepository homeRepository;
    ActivityHelper permissionHelper = new ActivityHelper(this);
    HomeContent.Callback callback;
    /** 网络 */
    public BaseHandler networkHandler = new HomeHandler(this, this);
    /** 网络错误 */
    private RelativeLayout timeoutLayout;
    private WebView webView;
    private TextView refreshButton;

    /**
     * 初始化定位
     *
     */
    private void initLocation() {
        // 初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.a(locationListener);
        // 初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();

        // 设置定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.c(true);
        locationOption.b(false);
        locationOption.d(true);
        locationOption.a(false);
        locationOption.a(2000L);
        // 给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        locationClient.a();
    }

    /**
     * Set by a field initializer, so it already exists when initLocation, called from onCreate,
     * registers it with the client.
     */
    public AMapLocationListener locationListener = new HomeLocationListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mkdir creates only the last folder in the path, so this relies on the parent folder
        // already existing.
        File file = new File("data/data/com.zallato.shop/cache/");
        if (!file.exists()) {
            file.mkdir();
        }
        this.setContentView(R.layout.main_home);
        // Runs right after setContentView. This makes sure the timeout layout, web view and
        // loading dialog exist before any loader can report an error.
        this.bindViews();

        // Looked up before the loaders start, because showNetworkError changes its background.
        topbarLayout = (RelativeLayout) this.findViewById(R.id.homeTopbarRLayout);
        /* 顶部搜索栏 */
        RelativeLayout searchLayout = (RelativeLayout) this.findViewById(R.id.searchbar);
        searchLayout.setOnClickListener(new SearchBarClickListener(this));
        LinearLayout choosecity = (LinearLayout) this.findViewById(R.id.home_topbar_btncity);
        choosecity.setOnClickListener(new CityButtonClickListener(this));
        unreadCountView = (TextView) findViewById(R.id.msgNoread_count);
        // A uid of "0" means no stored user, so unread counts are fetched only when a user is
        // stored.
        if (!PreferenceUtil.getValue("userstate", "uid").equals("0")) {
            UnreadMessageLoader unreadMessageLoader = new UnreadMessageLoader(this.networkHandler);
            unreadMessageLoader.start();
        }
        ImageButton message = (ImageButton) this.findViewById(R.id.btn_message);
        message.setOnClickListener(new MessageButtonClickListener(this));
        cityText = (TextView) findViewById(R.id.txt_city);

        // 定位本地
        initLocation();

        mainLayout = (LinearLayout) this.findViewById(R.id.main_home_llayout);
        HomeDataLoader homeDataLoader = new HomeDataLoader(this.networkHandler);
        homeDataLoader.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 判断 用户登陆状态
        if (!PreferenceUtil.getValue("userstate", "uid").equals("0")) {
            UnreadMessageLoader unreadMessageLoader = new UnreadMessageLoader(this.networkHandler);
            unreadMessageLoader.start();
        }
        if (!PreferenceUtil.getValue("location", "city").equals("0")) {
            // Drops the "市" suffix to give a short label in the top bar.
            cityText.setText(PreferenceUtil.getValue("location", "city").replace("市", ""));
        }
        g.b(this);// umeng统计
    }

    @Override
    public void onPause() {
        super.onPause();
        g.a(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != locationClient) {
            locationClient.h();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is forwarded to the desktop activity's single instance instead of closing this
        // screen, so that instance decides the navigation.
        DesktopActivity.getInstance().onBackPressed();
    }

    public void setCallback(HomeContent.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /***************************************************************************************
     * Layout
     ***************************************************************************************/
    private void bindViews() {
        this.timeoutLayout = (RelativeLayout) this.findViewById(R.id.network_timeout);
        this.refreshButton = (TextView) this.findViewById(R.id.btn_refresh);
        this.webView = (WebView) this.findViewById(R.id.webview);
        refreshButton.setOnClickListener(new HomeRefreshClickListener(this));

        this.loadingDialog = new LoadingDialog(this);
    }

    final void showNetworkError() {
        // The loading dialog is hidden first so it does not cover the error layout.
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
        timeoutLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);

        // Alpha 200 out of 255 gives a mostly opaque black bar while the page is hidden.
        // hideNetworkError sets alpha 0 so the bar becomes fully clear over the page again.
        this.topbarLayout.setBackgroundColor(Color.argb(200, 0, 0, 0));
    }

    final void hideNetworkError() {
        timeoutLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);

        this.topbarLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
    }

}
