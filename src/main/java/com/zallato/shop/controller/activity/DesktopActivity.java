/*
 * Hosts four tab screens as embedded activities through a LocalActivityManager, puts each one's
 * decor view into flContainer and shows one at a time. Setup runs once, in the first onStart:
 * launch image, tabs, home callback, starting tab, static instance and a version check. After
 * that, the lifecycle overrides pass pause, resume, restart, stop and destroy on to the embedded
 * activities. The launch image fades out in fadeOutSplash, which then tells the home tab it has
 * loaded and fetches adverts. While the download progress dialog is open, the activity is
 * registered on EventBus and gets DownLoadProgress events.
 */
package com.zallato.shop.controller.activity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.dialog.AdvertisementDialog;
import com.zallato.shop.controller.dialog.DownloadProgressDialog;
import com.zallato.shop.controller.dialog.VersionOutDateDialog;
import com.zallato.shop.controller.dialog.VersionUpdateDialog;
import com.zallato.shop.model.DownLoadProgress;
import com.zallato.shop.model.VersionInfo;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ExitDialog;
import com.zallato.shop.zxing.MipcaActivityCapture;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 桌面程序Activity<br>
 * 用来管理各tab页变量更新
 */
public class DesktopActivity extends BaseActivity {
    /**
     * Boolean intent extra; the launch image is shown only when it is true.
     */
    public static final String SHOW_LOADING_EXTRA = "is_show_loading";
    /**
     * Int intent extra giving the starting tab, 0 to 3; it defaults to 0. A value such as 5 hides
     * every tab view and leaves all icons unchanged.
     */
    public static final String JUMP_EXTRA = "jump";

    @Bind(R.id.btnHomeImg)
    ImageView btnHomeImg;
    @Bind(R.id.btnMallImg)
    ImageView btnMallImg;
    @Bind(R.id.btnDiscoveryImg)
    ImageView btnDiscoveryImg;
    @Bind(R.id.btnUserImg)
    ImageView btnUserImg;

    /**
     * Created in initTabs, so it is null until the first onStart; getActivity checks for that.
     */
    LocalActivityManager localActivityManager;
    /**
     * Decor views in tab order (0 home, 1 mall, 2 discovery, 3 user). It is null before setup, and
     * the lifecycle overrides test it to skip forwarding until then.
     */
    private ArrayList<View> tabViews;

    private ExitDialog exitDialog;

    @Bind(R.id.flContainer)
    FrameLayout flContainer;

    int currentTab = 0;
    /**
     * Holds the bundle from onSaveInstanceState until onStop clears it; initTabs hands it to
     * dispatchCreate.
     */
    Bundle savedState;

    @Bind(R.id.ivHomeLoad)
    ImageView ivHomeLoad;

    /**
     * Once true, onStart returns at once, so the tabs are built only once per instance.
     */
    Boolean initialized = false;

    private DownloadProgressDialog progressDialog;
    /**
     * Set at the end of the first onStart and cleared in onDestroy, so it is null until then and
     * after destruction.
     */
    public static DesktopActivity instance;

    /**
     * @return the DesktopActivity or null
     */
    public static DesktopActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; all tab setup waits for onStart.
        this.setContentView(R.layout.desktop_activity);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (initialized) {
            return;
        }
        showLaunchImage();
        // currentTab is still 0 here, so initTabs first shows the home view; selectTab below
        // switches to the requested tab.
        initTabs(savedState);
        setHomeCallback();
        currentTab = getIntent().getIntExtra(JUMP_EXTRA, 0);
        selectTab(currentTab);
        // Assigned after showLaunchImage, so that check still sees whether another instance was
        // live.
        instance = this;
        checkVersion();
        initialized = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.savedState = outState;
    }

    private void showLaunchImage() {
        if (instance == null && getIntent().getBooleanExtra(SHOW_LOADING_EXTRA, false) && currentTab == 0) {
            ivHomeLoad.setVisibility(View.VISIBLE);
            // Decoding the full-size image can throw an Error such as OutOfMemoryError; catching
            // Throwable hides the image instead of crashing.
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.startpage1);
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                ivHomeLoad.setBackgroundDrawable(drawable);
            } catch (Throwable e) {
                ivHomeLoad.setVisibility(View.GONE);
            }
        } else {
            ivHomeLoad.setVisibility(View.GONE);
        }
    }

    private void initTabs(Bundle savedInstanceState) {
        localActivityManager = new LocalActivityManager(this, true);
        // Passes savedState, which is normally null on the first onStart.
        localActivityManager.dispatchCreate(savedInstanceState);

        tabViews = new ArrayList<>();

        Intent in0 = new Intent(this, HomeActivity.class);
        tabViews.add(startTabActivity(HomeActivity.class.getSimpleName(), in0));

        Intent in1 = new Intent(this, MallCategoryActivity.class);
        tabViews.add(startTabActivity(MallCategoryActivity.class.getSimpleName(), in1));

        Intent in2 = new Intent(this, DiscoveryActivity.class);
        tabViews.add(startTabActivity(DiscoveryActivity.class.getSimpleName(), in2));

        Intent in3 = new Intent(this, UserActivity.class);
        tabViews.add(startTabActivity(UserActivity.class.getSimpleName(), in3));

        // Every view starts hidden and is added to flContainer in list order; then only the
        // current tab's view is made visible.
        for (View v : tabViews) {
            v.setVisibility(View.GONE);
            flContainer.addView(v);
        }

        tabViews.get(currentTab).setVisibility(View.VISIBLE);
    }

    /**
     * The id strings are the classes' simple names, the same ids startTabActivity used, so this
     * cast matches the activity started under that id.
     */
    private void setHomeCallback() {
        ((HomeActivity) localActivityManager.getActivity(HomeActivity.class.getSimpleName())).setWebLoadListener(new WebViewDesktopImpl(this));
    }

    /**
     * 载入界面淡出
     */
    final void fadeOutSplash() {
        // Runs only when ivHomeLoad is bound. Alpha falls from 1 to 0.1 over 1600 ms and speeds up
        // as it goes.
        if (ivHomeLoad != null) {
            // 淡出
            AlphaAnimation anim = new AlphaAnimation(1, 0.1f);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setDuration(1600);
            ivHomeLoad.startAnimation(anim);
            // The listener is set right after startAnimation, on the same thread, before the
            // animation can end.
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // nothing to do
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // At the end of the fade, the image is hidden, the home tab is told its load
                    // finished and the advert fetch starts.
                    ivHomeLoad.setVisibility(View.GONE);
                    ((HomeActivity) localActivityManager.getActivity(HomeActivity.class.getSimpleName()))
                            .tabLoadFinish();

                    AdvertisementDialog.getInstance(DesktopActivity.this).fetchAdv(); // 拉取广告页信息
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // nothing to do
                }
            });
        }
    }

    /**
     * 更新tabIcon
     *
     * @param index 设置tab状态
     */
    private void updateTabIcons(int index) {
        // Highlights the icon of the given tab and resets the other three; any other index leaves
        // every icon as it was.
        switch (index) {
            case 0:
                btnHomeImg.setBackgroundResource(R.mipmap.icon_home_click);
                btnMallImg.setBackgroundResource(R.mipmap.icon_classify_normal);
                btnDiscoveryImg.setBackgroundResource(R.mipmap.icon_found_normal);
                btnUserImg.setBackgroundResource(R.mipmap.icon_my_normal);
                break;
            case 1:
                btnHomeImg.setBackgroundResource(R.mipmap.icon_home_normal);
                btnMallImg.setBackgroundResource(R.mipmap.icon_classify_click);
                btnDiscoveryImg.setBackgroundResource(R.mipmap.icon_found_normal);
                btnUserImg.setBackgroundResource(R.mipmap.icon_my_normal);
                break;
            case 2:
                btnHomeImg.setBackgroundResource(R.mipmap.icon_home_normal);
                btnMallImg.setBackgroundResource(R.mipmap.icon_classify_normal);
                btnDiscoveryImg.setBackgroundResource(R.mipmap.icon_found_click);
                btnUserImg.setBackgroundResource(R.mipmap.icon_my_normal);
                break;
            case 3:
                btnHomeImg.setBackgroundResource(R.mipmap.icon_home_normal);
                btnMallImg.setBackgroundResource(R.mipmap.icon_classify_normal);
                btnDiscoveryImg.setBackgroundResource(R.mipmap.icon_found_normal);
                btnUserImg.setBackgroundResource(R.mipmap.icon_my_click);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity; it shows an exit dialog that is created on first use
        // and then reused.
        if (exitDialog == null) {
            exitDialog = new ExitDialog(this);
        }
        exitDialog.show();
    }

    /**
     * 展现tab对应的环境
     */
    private void showTab(int index) {
        // Shows only the view at index and hides the rest; an index out of range hides them all.
        for (int i = 0; i < tabViews.size(); i++) {
            if (index == i) {
                tabViews.get(i).setVisibility(View.VISIBLE);
            } else {
                tabViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    public Activity getActivity(String id) {
        // Returns null before initTabs has run, or for an id that was never started.
        return (localActivityManager != null) ? localActivityManager.getActivity(id) : null;
    }


    private View startTabActivity(String id, Intent intent) {
        // The embedded activity's window decor view is what gets placed into flContainer.
        return localActivityManager.startActivity(id, intent).getDecorView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tabViews != null) {
            // An advert fetch happens here only when ivHomeLoad is null and the home tab is
            // current; with the image bound, the fetch happens at the end of the fade.
            if (ivHomeLoad == null && currentTab == 0) {
                AdvertisementDialog.getInstance(this).fetchAdv(); // 拉取广告页信息
            }

            // After dispatchResume, onResume is also called directly on each of the four embedded
            // activities.
            localActivityManager.dispatchResume();
            ((HomeActivity) localActivityManager.getActivity(HomeActivity.class.getSimpleName())).onResume();
            ((MallCategoryActivity) localActivityManager.getActivity(MallCategoryActivity.class.getSimpleName())).onResume();
            ((DiscoveryActivity) localActivityManager.getActivity(DiscoveryActivity.class.getSimpleName())).onResume();
            ((UserActivity) localActivityManager.getActivity(UserActivity.class.getSimpleName())).onResume();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // There is no dispatch call for restart, so each embedded activity's onRestart is called
        // directly.
        if (tabViews != null) {
            ((HomeActivity) localActivityManager.getActivity(HomeActivity.class.getSimpleName())).onRestart();
            ((MallCategoryActivity) localActivityManager.getActivity(MallCategoryActivity.class.getSimpleName())).onRestart();
            ((DiscoveryActivity) localActivityManager.getActivity(DiscoveryActivity.class.getSimpleName())).onRestart();
            ((UserActivity) localActivityManager.getActivity(UserActivity.class.getSimpleName())).onRestart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (tabViews != null) {
            // false tells the manager the embedded activities are pausing without finishing.
            localActivityManager.dispatchPause(false);
            ((HomeActivity) localActivityManager.getActivity(HomeActivity.class.getSimpleName())).onPause();
            ((MallCategoryActivity) localActivityManager.getActivity(MallCategoryActivity.class.getSimpleName())).onPause();
            ((DiscoveryActivity) localActivityManager.getActivity(DiscoveryActivity.class.getSimpleName())).onPause();
            ((UserActivity) localActivityManager.getActivity(UserActivity.class.getSimpleName())).onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the saved bundle so a later initTabs does not get stale state.
        savedState = null;
        if (tabViews != null) {
            localActivityManager.dispatchStop();
            ((HomeActivity) localActivityManager.getActivity(HomeActivity.class.getSimpleName())).onStop();
            ((MallCategoryActivity) localActivityManager.getActivity(MallCategoryActivity.class.getSimpleName())).onStop();
            ((DiscoveryActivity) localActivityManager.getActivity(DiscoveryActivity.class.getSimpleName())).onStop();
            ((UserActivity) localActivityManager.getActivity(UserActivity.class.getSimpleName())).onStop();
        }
    }

    /**
     * Keeps currentTab, view visibility and icons in step.
     */
    public void selectTab(int id) {
        currentTab = id;
        showTab(id);
        updateTabIcons(id);
    }

    @OnClick({R.id.btnHome, R.id.btnMall, R.id.btnDiscovery, R.id.btnUser})
    @Instrumented
    public void onClick(View v) {
        // Passes the click to the analytics agent before the tab switch.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btnHome:
                // Each tap on the home button starts an advert fetch, even when home is already
                // the current tab.
                AdvertisementDialog.getInstance(this).fetchAdv(); // 拉取广告页信息
                selectTab(0);
                break;
            case R.id.btnMall:
                selectTab(1);
                break;
            case R.id.btnDiscovery:
                selectTab(2);
                break;
            case R.id.btnUser:
                selectTab(3);
                break;
        }
    }

    @OnClick(R.id.btnScan)
    public void openScanActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MipcaActivityCapture.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tabViews != null) {
            // Destroys with finishing true, then destroys each tab by its id and removes all of
            // them from the manager.
            localActivityManager.dispatchDestroy(true);
            localActivityManager.destroyActivity(HomeActivity.class.getSimpleName(), true);
            localActivityManager.destroyActivity(MallCategoryActivity.class.getSimpleName(), true);
            localActivityManager.destroyActivity(DiscoveryActivity.class.getSimpleName(), true);
            localActivityManager.destroyActivity(UserActivity.class.getSimpleName(), true);
            localActivityManager.removeAllActivities();
        }
        // There may be nothing to unregister, for example if showDownloadDialog never ran or its
        // dismiss already unregistered; any Throwable is ignored.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable e) {
            // maybe impossible
        }
        // Cleared so getInstance no longer returns a destroyed activity.
        instance = null;
    }

    /**
     * 过期版本提示
     */
    final void showOutdatedDialog() {
        new VersionOutDateDialog(this).show();
    }

    private void checkVersion() {
        // Posts to the version URL with no body; the reply is parsed into VersionInfo and passed
        // to VersionCheckCallbackImpl, which holds this activity.
        NetClient.postObject(ApiUrls.VERSION_URL, null, VersionInfo.class, new VersionCheckCallbackImpl(this));
    }

    final void showUpdateDialog(VersionInfo info) {
        // The update listener also holds this activity.
        new VersionUpdateDialog(this, info).setUpdateListener(new VersionUpdateListenerImpl(this)).show();
    }

    /**
     * 显示下载进度
     */
    final void showDownloadDialog() {
        // Registered here and unregistered on dismiss or destroy, so each call must be paired with one
        // dismiss.
        EventBus.getDefault().register(this);
        // Kept in a field so onEventMainThread can update it and close it.
        progressDialog = new DownloadProgressDialog(this);
        // Unregistering on dismiss pairs with the register above, both for dismiss by the user and
        // for the dismiss in onEventMainThread.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                try {
                    EventBus.getDefault().unregister(DesktopActivity.this);
                } catch (Throwable e) {
                    // maybe impossible
                }
            }
        });
        progressDialog.show();
    }

    /**
     * The EventBus method name means it runs on the main thread, so the dialog can be changed
     * directly; events are ignored once progressDialog is null.
     */
    public void onEventMainThread(DownLoadProgress downLoadProgress) {
        if (progressDialog != null) {
            // A finished download (current equals max) or a max of 0 or less closes the dialog,
            // which also avoids dividing by zero below.
            if (downLoadProgress.getCurrent() == downLoadProgress.getMax() || downLoadProgress.getMax() <= 0) {
                progressDialog.dismiss();
                progressDialog = null;
            } else {
                // Float division gives a percentage: current 30 of max 120 gives 0.25 × 100 = 25,
                // whereas int division would give 0.
                progressDialog.setProgress((int) ((float) downLoadProgress.getCurrent() / (float) downLoadProgress.getMax() * 100));
            }
        }
    }
}
