/*
 * Shows one merchant's detail page: a paged image banner, name, address, distance, phone, an
 * embedded web description, a like button and sharing. onCreate reads the merchant id ("bid") from
 * the launching intent, starts a banner timer, requests a share link and loads the web page. If a
 * cached location exists it fetches the merchant data at once; otherwise it asks LocationHelper
 * first so the request can include coordinates. Results come back through callback objects that
 * receive this activity. The click handlers for sharing, liking, directions and calling all do
 * nothing until merchantInfo is set, and onResume reloads the data once dataLoaded is true.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.lbs.LocationHelper;
import com.zallato.shop.lbs.MapActivity;
import com.zallato.shop.model.MerchantInfo;
import com.zallato.shop.model.NetImage;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LogUtil;
import com.zallato.shop.util.MyScrollView;
import com.zallato.shop.util.ShareDialog;
import com.zallato.shop.widget.CircleIndicator;
import com.zallato.shop.widget.DispatchWebView;
import com.zallato.shop.widget.PopHeartLayout;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class MerchantInfoActivity extends BaseActivity {

    Handler handler = new Handler();
    /**
     * Set to true once the data is considered loaded. It gates both the share dialog and the
     * reload in onResume.
     */
    boolean dataLoaded = false;

    /**
     * A shared request parameter map. lng/lat are written once in onCreate, while bid and user_id
     * are rewritten on every loadMerchantInfo call, so reloads keep the original coordinates.
     */
    HashMap<String, String> params = new HashMap<>();
    String bid;

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.topbar_rightbtn)
    ImageButton topbarRightbtn;
    @Bind(R.id.storeinfoViewPager)
    ViewPager storeinfoViewpager;
    @Bind(R.id.ciImg)
    CircleIndicator ciImg;
    @Bind(R.id.btnClickLike)
    ImageButton btnClickLike;
    @Bind(R.id.phlClickLike)
    PopHeartLayout phlClickLike;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.llTag)
    LinearLayout llTag;
    @Bind(R.id.llHeadImg)
    LinearLayout llHeadImg;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.llAddress)
    LinearLayout llAddress;
    @Bind(R.id.tvDistance)
    TextView tvDistance;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.rlPhone)
    RelativeLayout rlPhone;
    @Bind(R.id.wvStoreInfo)
    DispatchWebView wvStoreInfo;
    @Bind(R.id.mainscroll)
    MyScrollView mainscroll;
    @Bind(R.id.btn2Top)
    ImageView btn2Top;
    @Bind(R.id.rlParent)
    RelativeLayout rlParent;

    /**
     * Runs the banner auto-scroll on its own background thread; it is cancelled in onDestroy.
     */
    Timer refreshTimer;

    /**
     * setContentView must come before any use of the bound fields, such as phlClickLike or
     * mainscroll, because they are only usable after the layout is inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_storeinfo);
        phlClickLike.setParentView(rlParent);
        refreshTimer = new Timer();
        bid = getIntent().getStringExtra("bid");

        //布局加载完毕之前，先屏蔽平滑滚动控件
        mainscroll.setVisibility(View.GONE);

        // The scroll listener and the bottom-reached listener are both built with this activity,
        // so they can act on its views.
        mainscroll.setOnScrollChangeListener(new ScrollChangeListener(this));
        mainscroll.setOnScrollToBottomLintener(new ScrollToBottomListener(this));

        // The first banner step runs 4 seconds after creation, then every 4 seconds until the
        // timer is cancelled.
        refreshTimer.schedule(new BannerScrollTask(this), 4000, 4000);

        topbarTitle.setText("商家详情");
        topbarRightbtn.setImageResource(R.drawable.fenxiang_t);

        //获取分享地址
        HashMap<String, String> shareParams = new HashMap<>();
        shareParams.put("param", "WXSJ");
        // The request parameter "WXSJ" asks the server for a share URL. Until the callback fills
        // shareUrl, the share button only shows a wait toast.
        NetClient.postResult(ApiUrls.BASE_URL + "user/getShareUrl", shareParams, new ShopImageCallback(this));

        //初始化WEBVIEW
        initWebView();
        // With a cached location, the coordinates are stored as decimal strings, for example
        // 120.15 becomes "120.15", and the load starts immediately; otherwise the location
        // listener is expected to trigger the load.
        if (MyApplication.getLocation() != null) {
            params.put("lng", MyApplication.getLocation().getLongitude() + "");
            params.put("lat", MyApplication.getLocation().getLatitude() + "");
            loadMerchantInfo();
        } else {
            //获取商家详情之前，先获取地址，生成离商家的距离
            new LocationHelper(new MerchantLocationListener(this));
        }

    }


    //初始化网页展示
    private void initWebView() {
        wvStoreInfo.setHorizontalScrollBarEnabled(false);
        wvStoreInfo.setVerticalScrollBarEnabled(false);
        wvStoreInfo.getSettings().setJavaScriptEnabled(true);

        wvStoreInfo.setWebViewClient(new StoreInfoWebViewClient(this));

        wvStoreInfo.setWebChromeClient(new JsAlertWebChromeClient(this));

        // The long-click listener is built with this activity and replaces the web view's default
        // long-press handling.
        wvStoreInfo.setOnLongClickListener(new NoopLongClickListener(this));

        // The page address is the base URL with the raw bid appended, so bid "42" loads
        // BUSINESS_DETAILS_URL + "42".
        wvStoreInfo.loadUrl(ApiUrls.BUSINESS_DETAILS_URL + bid);
        LogUtil.error("test", "加载商家详情网页： " + ApiUrls.BUSINESS_DETAILS_URL + bid);
    }


    /**
     * 获取商家详情
     */
    @SuppressWarnings("unchecked")
    final void loadMerchantInfo() {
        params.put("bid", bid);
        if (MyApplication.isLogin()) {
            params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        } else {
            // Removing user_id after a logout keeps a stale id from an earlier logged-in load from
            // being sent again.
            params.remove("user_id");
        }
        NetClient.postObject(ApiUrls.SHOP_INFO_URL, params, MerchantInfo.class, new MerchantInfoCallback(this));
    }

    /**
     * Stays null until a load succeeds; onClickAfterObject ignores every click while it is null.
     */
    MerchantInfo merchantInfo;


    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    private void dial(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * An empty string means the share link has not arrived yet; the share branch checks for
     * exactly that.
     */
    String shareUrl = "";//分享链接

    @OnClick({R.id.btn_back, R.id.btn2Top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn2Top:
                // Hides the button as soon as the scroll starts; showing it again is left to the
                // scroll listener.
                mainscroll.smoothScrollTo(0, 0);
                btn2Top.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.btnClickLike, R.id.llAddress, R.id.rlPhone, R.id.topbar_rightbtn})
    public void onClickAfterObject(View view) {
        if (merchantInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.topbar_rightbtn://弹出分享
                // Shows a wait message and stops here, so the dataLoaded check below is only
                // reached once a link exists.
                if (shareUrl.equals("")) {
                    Toast.makeText(getApplicationContext(), "请稍候，数据未加载完", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (dataLoaded) {
                    new ShareDialog(this)
                            .setTitle(merchantInfo.getBname())
                            .setImageUrl(merchantInfo.getImg_url().size() == 0 ? "" : merchantInfo.getImg_url().get(0).getImage_path())
                            .setText(merchantInfo.getBaddress() == null ? "" : merchantInfo.getBaddress())
                            .setTargetUrl(shareUrl)
                            .setCallback(new ShareCallback(this))
                            .show();
                }
                break;
            case R.id.btnClickLike://点赞
                if (MyApplication.isLogin()) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
                    params.put("bid", merchantInfo.getBid());
                    // An is_click_like value of 1 marks an existing like; any other value plays
                    // the heart burst and posts the like request.
                    if (merchantInfo.getIs_click_like() != 1) {
                        phlClickLike.burst();
                        NetClient.postResult(ApiUrls.ADD_USER_LIKE_STORE_URL, params, new ClickLikeCallback(this));
                    }
                } else {//如果未登录，就启动登陆页
                    // Taps while logged out go to the login screen and send no request.
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.rlPhone:
                // Dials whatever text the phone view currently shows, not a value read from
                // merchantInfo.
                dial(tvPhone.getText().toString());
                break;
            case R.id.llAddress:
                // The toast is informational only; the code still tries to start navigation below.
                if (merchantInfo.getDistance() == null) {
                    Toast.makeText(MyApplication.appContext, "无法获取您的地理位置", Toast.LENGTH_SHORT).show();
                }
                // Builds a route URI with the current location as the start and the merchant's
                // coordinates and name as the destination. Any exception, for example when no
                // installed app handles the scheme or the cached location is null, falls through
                // to the in-app MapActivity with the merchant's lat/lng.
                try {
                    startActivity(Intent.getIntent("androidamap://route?sourceApplication=softname" + "&slat=" + MyApplication.getLocation().getLatitude() + "&slon=" +
                            MyApplication.getLocation().getLongitude() + "&sname=定位地址" + "&dlat=" + merchantInfo.getLat() + "&dlon="
                            + merchantInfo.getLng() + "&dname=" + merchantInfo.getBname() + "&dev=0&m=0&t=2"));
                } catch (Exception e) {
                    e.printStackTrace();
                    startActivity(new Intent(this, MapActivity.class).putExtra("lat", merchantInfo.getLat()).putExtra("lng", merchantInfo.getLng()));
                }
                break;
        }
    }

    /**
     * Pages the merchant's images as full-size network image views; it is an inner class so it can
     * reach the activity's resources.
     */
    public class MerchantImageAdapter extends PagerAdapter {
        final MerchantInfoActivity activity = MerchantInfoActivity.this;
        List<NetImage> images;
        ArrayList<String> imagePaths;

        /**
         * The paths are collected into imagePaths once, at construction; later changes to the
         * images (as in onPause) do not update that list.
         */
        public MerchantImageAdapter(List<NetImage> images) {
            this.images = images;
            imagePaths = new ArrayList<>();
            for (NetImage image : images) {
                imagePaths.add(image.getImage_path());
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, because that view is also the page
            // key.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its own view, so a page matches only the view created for
            // it.
            return arg0 == arg1;
        }

        /**
         * Each page shows a placeholder while loading and the same default image if loading fails,
         * then loads the image path at this position.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            SimpleDraweeView iv = new SimpleDraweeView(MerchantInfoActivity.this);
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iv.getHierarchy().setPlaceholderImage(R.drawable.default_img);
            iv.getHierarchy().setFailureImage(getResources().getDrawable(R.drawable.default_img));
            iv.setImageURI(Uri.parse(images.get(position).getImage_path()));

            container.addView(iv);
            // The click listener receives the adapter and position, so it knows which image was
            // tapped.
            iv.setOnClickListener(new HeadImageClickListener(this, position));
            return iv;
        }

        public List<NetImage> getImages() {
            return images;
        }
    }

    MerchantImageAdapter pagerAdapter;

    /**
     * Forwards results to the share API so share flows that went through another activity can
     * finish and notify their callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Skips the reload on first start, since onCreate already began loading; later resumes refresh
     * state such as the like flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dataLoaded) {
            loadMerchantInfo();
        }
    }

    /**
     * Without the cancel, the timer thread would keep running banner tasks for a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        refreshTimer.cancel();
    }

    /**
     * Blanks every banner image path and notifies the adapter; this has no effect before the
     * adapter exists.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //清空轮播图片地址
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.images.size(); i++) {
                pagerAdapter.images.get(i).setImage_path("");
            }
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
