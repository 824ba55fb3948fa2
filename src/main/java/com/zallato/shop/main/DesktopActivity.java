/*
 * Hosts four child activities as tab pages inside one frame layout, using LocalActivityManager so
 * that each child's window decor view becomes a page that is shown or hidden instead of restarted.
 * onCreate reads the starting tab from the intent, builds the views and the splash image, starts
 * the children, attaches a callback to the home child, and then selects the tab. The order matters
 * because each step reads fields set by the steps before it. Page index 0 to 3 (home, mall,
 * discovery, user) is shared by tabPages, selectTab and updateTabIcons. The host's lifecycle
 * events are passed on to each child, and a static instance points at the live host from the end
 * of onCreate until onDestroy.
 */
package com.zallato.shop.main;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zallato.shop.R;
import com.zallato.shop.main.discovery.Discovery;
import com.zallato.shop.main.home.Home;
import com.zallato.shop.main.mall.Mall;
import com.zallato.shop.main.user.User;
import com.zallato.shop.util.ExitConfirmDialog;

import java.util.ArrayList;

public class DesktopActivity extends Activity {
    /**
     * Intent extra holding the index of the tab to open first; when it is missing, tab 0 (home)
     * opens.
     */
    public static final String EXTRA_JUMP = "jump";
    /**
     * Intent extra that can suppress the splash image; when it is missing, it counts as true.
     */
    public static final String EXTRA_SHOW_LOADING = "is_show_loading";

    /**
     * Set only at the end of onCreate and cleared in onDestroy, so it is still null while the
     * first host is being built; initViews relies on this to decide whether to show the splash.
     */
    public static DesktopActivity instance = null;

    public static DesktopActivity getInstance() {
        return instance;
    }

    FrameLayout container;
    LinearLayout homeButton;
    LinearLayout mallButton;
    LinearLayout discoveryButton;
    LinearLayout userButton;
    ImageButton scanButton;
    ImageView homeIcon;
    ImageView mallIcon;
    ImageView discoveryIcon;
    ImageView userIcon;

    /**
     * Owns the four child activities, keyed by each child class's simple name; every lookup below
     * must use the same key.
     */
    LocalActivityManager activityManager;

    ImageView splashView;

    /**
     * Decor views of the children in index order: 0 home, 1 mall, 2 discovery, 3 user. It stays
     * null until initTabs runs, and the lifecycle methods test for that.
     */
    private ArrayList<View> tabPages;
    private ExitConfirmDialog exitDialog;
	/**
	 * Index of the tab to show at start, overwritten from EXTRA_JUMP in onCreate.
	 */
	int selectedTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.umeng.update.c_2.b(this);

        this.setContentView(R.layout.desktop_activity);
        // A value outside 0 to 3 makes tabPages.get in initTabs throw IndexOutOfBoundsException.
        this.selectedTab = this.getIntent().getIntExtra(EXTRA_JUMP, 0);

        // Views must exist before initTabs adds pages to the container and before selectTab
        // changes icons, and initHomeCallback needs the Home child that initTabs starts.
        this.initViews();
        this.initTabs(savedInstanceState);
        this.initHomeCallback();

        this.selectTab(this.selectedTab);

        instance = this;
    }

    private void initViews() {

        this.container = (FrameLayout) findViewById(R.id.flContainer);
        this.homeButton = (LinearLayout) findViewById(R.id.btn_home);
        this.mallButton = (LinearLayout) findViewById(R.id.btn_mall);
        this.discoveryButton = (LinearLayout) findViewById(R.id.btn_discovery);
        this.userButton = (LinearLayout) findViewById(R.id.btn_user);
        this.scanButton = (ImageButton) findViewById(R.id.btn_scan);

        this.homeIcon = (ImageView) findViewById(R.id.btn_home_img);
        this.mallIcon = (ImageView) findViewById(R.id.btn_mall_img);
        this.discoveryIcon = (ImageView) findViewById(R.id.btn_discovery_img);
        this.userIcon = (ImageView) findViewById(R.id.btn_user_img);

        this.splashView = (ImageView) findViewById(R.id.home_load);

        // The splash shows only when no other host is alive, the caller did not pass false for
        // EXTRA_SHOW_LOADING, and the start tab is home. For example, EXTRA_JUMP 2 skips the
        // splash even on a cold start.
        if (instance == null && getIntent().getBooleanExtra(EXTRA_SHOW_LOADING, true)
                && this.selectedTab == 0) {
            this.splashView.setVisibility(View.VISIBLE);
            // If decoding the bitmap fails, including with an OutOfMemoryError (which Throwable
            // also catches), the splash is hidden and the tabs show directly.
            try {
                Bitmap fakeSplash = BitmapFactory.decodeResource(getResources(), R.mipmap.startpage1);
                BitmapDrawable bgDrawable = new BitmapDrawable(getResources(), fakeSplash);
                this.splashView.setBackgroundDrawable(bgDrawable);
            } catch (Throwable e) {
                // fail silently
                splashView.setVisibility(View.GONE);
            }
        } else {
            this.splashView.setVisibility(View.GONE);
        }

        this.homeButton.setOnClickListener(new HomeTabClickListener(this));
        this.mallButton.setOnClickListener(new MallTabClickListener(this));
        this.discoveryButton.setOnClickListener(new DiscoveryTabClickListener(this));
        this.userButton.setOnClickListener(new UserTabClickListener(this));
        this.scanButton.setOnClickListener(new ScanClickListener(this));
    }

    @SuppressWarnings("deprecation")
    private void initTabs(Bundle savedInstanceState) {
        // The second argument turns on the manager's single mode; dispatchCreate hands it the
        // saved state, which is null on a first start.
        this.activityManager = new LocalActivityManager(this, true);
        this.activityManager.dispatchCreate(savedInstanceState);
        this.tabPages = new ArrayList<View>();

        // Pages must be added in this order because the list index is the tab index that selectTab
        // and updateTabIcons use.
        Intent homeIntent = new Intent(this, Home.class);
        View homeView = startTabActivity(Home.class.getSimpleName(), homeIntent);
        this.tabPages.add(homeView);

        Intent mallIntent = new Intent(this, Mall.class);
        View mallView = startTabActivity(Mall.class.getSimpleName(), mallIntent);
        tabPages.add(mallView);

        Intent discoveryIntent = new Intent(this, Discovery.class);
        View discoveryView = startTabActivity(Discovery.class.getSimpleName(), discoveryIntent);
        tabPages.add(discoveryView);

        Intent userIntent = new Intent(this, User.class);
        View userView = startTabActivity(User.class.getSimpleName(), userIntent);
        tabPages.add(userView);

        // Every page starts hidden and is added to the container; then only the starting page is
        // made visible.
        for(View tabView : tabPages) {
            tabView.setVisibility(View.GONE);
            container.addView(tabView);
        }
        tabPages.get(this.selectedTab).setVisibility(View.VISIBLE);
    }

    private void initHomeCallback() {
        // The cast relies on the child started under Home's simple name being a Home, and that
        // child exists only after initTabs.
        Home home = (Home) this.activityManager.getActivity(Home.class.getSimpleName());
        home.setCallback(new HomeReadyCallback(this));
    }

    /**
     * Fades the splash from full to 10 percent opacity over 1.6 seconds; what happens when the
     * animation ends is left to SplashAnimationListener.
     */
    final void fadeOutSplash() {
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.1f);
        aa.setDuration(1600);
        splashView.startAnimation(aa);
        aa.setAnimationListener(new SplashAnimationListener(this));
    }

    /**
     * Sets the highlighted icon for the chosen tab and normal icons for the other three. An index
     * outside 0 to 3 matches no case and leaves the icons as they were.
     */
    private void updateTabIcons(int selectedTab) {
        switch(selectedTab) {
            case 0:
                this.homeIcon.setBackgroundResource(R.mipmap.icon_home_click);
                this.mallIcon.setBackgroundResource(R.mipmap.icon_classify_normal);
                this.discoveryIcon.setBackgroundResource(R.mipmap.icon_found_normal);
                this.userIcon.setBackgroundResource(R.mipmap.icon_my_normal);
                break;
            case 1:
                this.homeIcon.setBackgroundResource(R.mipmap.icon_home_normal);
                this.mallIcon.setBackgroundResource(R.mipmap.icon_classify_click);
                this.discoveryIcon.setBackgroundResource(R.mipmap.icon_found_normal);
                this.userIcon.setBackgroundResource(R.mipmap.icon_my_normal);
                break;
            case 2:
                this.homeIcon.setBackgroundResource(R.mipmap.icon_home_normal);
                this.mallIcon.setBackgroundResource(R.mipmap.icon_classify_normal);
                this.discoveryIcon.setBackgroundResource(R.mipmap.icon_found_click);
                this.userIcon.setBackgroundResource(R.mipmap.icon_my_normal);
                break;
            case 3:
                this.homeIcon.setBackgroundResource(R.mipmap.icon_home_normal);
                this.mallIcon.setBackgroundResource(R.mipmap.icon_classify_normal);
                this.discoveryIcon.setBackgroundResource(R.mipmap.icon_found_normal);
                this.userIcon.setBackgroundResource(R.mipmap.icon_my_click);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is built on the first back press and reused after that; back never closes the
        // host directly here.
        if(this.exitDialog == null) {
            this.exitDialog = new ExitConfirmDialog(this);
        }
        this.exitDialog.show();
    }

    private void showTab(int selectedTab) {
        // Shows only the page at the given index and hides the rest. For example, selectTab(2)
        // shows discovery and hides home, mall and user, while an index outside the list hides all
        // four.
        for (int i = 0; i < this.tabPages.size(); i++) {
            if(selectedTab == i)
                this.tabPages.get(i).setVisibility(View.VISIBLE);
            else
                this.tabPages.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Returns null before initTabs has created the manager. tabId must be one of the child class
     * simple names used in initTabs; for any other key, the manager returns null.
     */
    public Activity getTabActivity(String tabId) {
        if(activityManager != null)
            return this.activityManager.getActivity(tabId);
        return null;
    }

    private View startTabActivity(final String ID, Intent intent) {
        // startActivity launches the child under the given ID and returns its window; the decor
        // view is the whole page that is placed in the container.
        final Window child = activityManager.startActivity(ID, intent);
        View decorView = child.getDecorView();
        return decorView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // tabPages is set in initTabs, so this guard skips forwarding if onCreate did not get that
        // far. After the manager is told to resume, each child's onResume is also called directly.
        if(tabPages != null) {
            this.activityManager.dispatchResume();
            Home home = (Home) this.activityManager.getActivity(Home.class.getSimpleName());
            home.onResume();
            Mall mall = (Mall) this.activityManager.getActivity(Mall.class.getSimpleName());
            mall.onResume();
            Discovery discovery = (Discovery) this.activityManager.getActivity(Discovery.class.getSimpleName());
            discovery.onResume();
            User user = (User) this.activityManager.getActivity(User.class.getSimpleName());
            user.onResume();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Restart is forwarded only by direct calls; the manager itself is not told about it here.
        if(tabPages != null) {
            Home home = (Home) this.activityManager.getActivity(Home.class.getSimpleName());
            home.onRestart();
            Mall mall = (Mall) this.activityManager.getActivity(Mall.class.getSimpleName());
            mall.onRestart();
            Discovery discovery = (Discovery) this.activityManager.getActivity(Discovery.class.getSimpleName());
            discovery.onRestart();
            User user = (User) this.activityManager.getActivity(User.class.getSimpleName());
            user.onRestart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(tabPages != null) {
            // The manager is paused with finishing set to false before each child's onPause is
            // called directly.
            this.activityManager.dispatchPause(false);

            Home home = (Home) this.activityManager.getActivity(Home.class.getSimpleName());
            home.onPause();
            Mall mall = (Mall) this.activityManager.getActivity(Mall.class.getSimpleName());
            mall.onPause();
            Discovery discovery = (Discovery) this.activityManager.getActivity(Discovery.class.getSimpleName());
            discovery.onPause();
            User user = (User) this.activityManager.getActivity(User.class.getSimpleName());
            user.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if(tabPages != null) {
            this.activityManager.dispatchStop();
            Home home = (Home) this.activityManager.getActivity(Home.class.getSimpleName());
            home.onStop();
            Mall mall = (Mall) this.activityManager.getActivity(Mall.class.getSimpleName());
            mall.onStop();
            Discovery discovery = (Discovery) this.activityManager.getActivity(Discovery.class.getSimpleName());
            discovery.onStop();
            User user = (User) this.activityManager.getActivity(User.class.getSimpleName());
            user.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(tabPages != null) {
            // Passing true marks the children as finishing; each child is then destroyed by its
            // key, and the manager's records are cleared.
            this.activityManager.dispatchDestroy(true);
            this.activityManager.destroyActivity(Home.class.getSimpleName(), true);
            this.activityManager.destroyActivity(Mall.class.getSimpleName(), true);
            this.activityManager.destroyActivity(Discovery.class.getSimpleName(), true);
            this.activityManager.destroyActivity(User.class.getSimpleName(), true);
            this.activityManager.removeAllActivities();
        }
        // Cleared last, so a later host counts as the first one and may show the splash again.
        instance = null;
    }

    /**
     * Switches tabs by updating page visibility and icons together; it does not touch the
     * children's lifecycle.
     */
    public void selectTab(int selectedTab) {
        this.showTab(selectedTab);
        this.updateTabIcons(selectedTab);
    }
}
