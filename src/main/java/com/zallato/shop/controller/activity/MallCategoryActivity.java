/*
 * Category browsing screen. onCreate styles the top bar, configures the expandable list and starts
 * loadCategories, whose reply goes to MallCategoryConfigCallback. The refresh button clears the
 * list, hides the timeout panel, shows the loading dialog and restarts the load. loadCategoryTree,
 * loadPage and showNetworkTimeout are not private, and the callbacks and listeners built here all
 * receive this activity. ImageSizeListener rescales an image view to the screen width once its
 * final image arrives, reading the shared screenWidth field.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.Category;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.DensityUtil;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.widget.DispatchWebView;

import java.util.ArrayList;
import java.util.HashMap;

public class MallCategoryActivity extends BaseActivity {

    public static final int REQUEST_CODE = 1;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.lvCategory)
    ExpandableListView lvCategory;
    @Bind(R.id.btn_refresh)
    TextView btnRefresh;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_rightbtn)
    ImageButton topbarRightBtn;
    @Bind(R.id.network_timeout)
    RelativeLayout networkTimeout;
    @Bind(R.id.wvCategory)
    DispatchWebView wvCategory;

    /**
     * Emptied in place on refresh rather than replaced, so any holder of this reference keeps
     * seeing the current list.
     */
    ArrayList<Category> categories = new ArrayList<>();
    /**
     * Set in onCreate from the display metrics, in pixels. It stays 0 until then, and
     * ImageSizeListener scales image heights by it.
     */
    int screenWidth = 0;

    /**
     * As a field initializer this runs before onCreate, so the adapter is built with this activity
     * before any view is bound.
     */
    BaseExpandableListAdapter adapter = new CategoryListAdapter(MallCategoryActivity.this);

    @OnClick(R.id.topbar_rightbtn)
    public void onClickRightBtn(){
        Intent intent = new Intent(MallCategoryActivity.this, SearchActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_refresh)
    public void onClickReFresh(){
        networkTimeout.setVisibility(View.GONE);
        // removeAll with the list itself empties it. The adapter is then notified so the list view
        // drops the old rows before the reload.
        categories.removeAll(categories);
        adapter.notifyDataSetChanged();
        loadCategories();
        // Shown after the request is queued; loadPage is where it gets dismissed.
        loadingDialog.show();
        hideNetworkTimeout();
    }

    LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_mall2);
        ButterKnife.bind(this);
        btnBack.setVisibility(View.GONE);
        topbarRightBtn.setBackgroundResource(R.mipmap.my_help_icon_search);

        // The cast requires the right button to sit inside a RelativeLayout. After the search icon
        // is set, the button is resized to 22dp square with a 12dp right margin.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topbarRightBtn.getLayoutParams();
        lp.height = DensityUtil.dpToPx(22);
        lp.width = DensityUtil.dpToPx(22);
        lp.setMargins(0, 0, DensityUtil.dpToPx(12),0);
        topbarRightBtn.setLayoutParams(lp);

        screenWidth = getBaseContext().getResources().getDisplayMetrics().widthPixels;
        topbarTitle.setText("分类");
        lvCategory.setDividerHeight(0);
        // A null group indicator removes the default expand arrow. Group clicks are then routed to
        // MallCategoryGroupClickListener.
        lvCategory.setGroupIndicator(null);
        lvCategory.setOnGroupClickListener(new MallCategoryGroupClickListener(MallCategoryActivity.this));
        // Created here. onClickReFresh shows it and loadPage dismisses it, so neither may run
        // before onCreate.
        loadingDialog = new LoadingDialog(MallCategoryActivity.this);
        loadCategories();
    }

    private void loadCategories() {
        HashMap<String, String> params = new HashMap<>();
        // Posts with an empty parameter map; MallCategoryConfigCallback receives the result.
        NetClient.postResult(ApiUrls.CATE_PARAM_URL, params, new MallCategoryConfigCallback(MallCategoryActivity.this));
    }

    final void loadCategoryTree(){
        HashMap<String, String> params = new HashMap<>();
        // Same empty-map post to the top-level category endpoint, with MallCategoryListCallback
        // handling the result.
        NetClient.postResult(ApiUrls.ONE_CATEGORY_URL, params, new MallCategoryListCallback(MallCategoryActivity.this));
    }

    void loadPage(String url){
        // Each call clears the child views, enables JavaScript and installs fresh web and chrome
        // clients, then dismisses the loading dialog. The url is handed only to WebLayoutListener,
        // registered on the global layout observer.
        wvCategory.removeAllViews();
        wvCategory.getSettings().setJavaScriptEnabled(true);
        wvCategory.setHorizontalScrollBarEnabled(false);
        wvCategory.setVerticalScrollBarEnabled(false);
        wvCategory.setWebViewClient(new CategoryWebViewClient(MallCategoryActivity.this));
        VdsAgent.setWebChromeClient(wvCategory, new CategoryWebChromeClient(MallCategoryActivity.this));
        loadingDialog.dismiss();
        //监听网页内容高度变化
        wvCategory.getViewTreeObserver().addOnGlobalLayoutListener(new WebLayoutListener(MallCategoryActivity.this, url));
    }

    final void showNetworkTimeout(){
        networkTimeout.setVisibility(View.VISIBLE);
    }

    private void hideNetworkTimeout(){
        networkTimeout.setVisibility(View.GONE);
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onRestart(){
        super.onRestart();
    }
    @Override
    public void onPause(){
        super.onPause();
    }
    @Override
    public void onStop(){
        super.onStop();
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    public class ImageSizeListener extends BaseControllerListener {
        private SimpleDraweeView imageView;

        ImageSizeListener(SimpleDraweeView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onIntermediateImageSet(String id, @android.support.annotation.Nullable Object imageInfo) {
            // Casts the untyped info to ImageInfo and delegates to onIntermediateSet, which does
            // nothing here.
            onIntermediateSet(id, (ImageInfo) imageInfo);
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
        }

        @Override
        public void onFinalImageSet(String id, @android.support.annotation.Nullable Object imageInfo, @android.support.annotation.Nullable Animatable animatable) {
            ImageInfo info = (ImageInfo) imageInfo;
            adjustHeight(id, info, animatable);
        }

        public void onIntermediateSet(String id, @android.support.annotation.Nullable ImageInfo imageInfo) {
        }

        /**
         * Example: a screenWidth of 1080 with an image 600 wide and 300 high gives 1080*300/600 =
         * 540 px, so the view keeps the image's aspect ratio at full screen width. A null info
         * leaves the layout untouched.
         */
        public void adjustHeight(String id, @android.support.annotation.Nullable ImageInfo imageInfo, @android.support.annotation.Nullable Animatable animatable) {
            if (imageInfo == null) {
                return;
            } else {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                int height = 0;
                // If this computation throws, height stays 0 and the view is given zero height.
                try {
                    height = (int) ((float) (screenWidth * imageInfo.getHeight()) / imageInfo.getWidth());
                } catch (Exception e) {

                }
                layoutParams.height = height;
                imageView.setLayoutParams(layoutParams);
            }
        }
    }
}
