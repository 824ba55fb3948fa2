/*
 * Shows one store's detail page. onCreate binds the header, text fields, product list and banner
 * views, reads the store id from the "bid" intent extra and asks ApiClient for the shop info,
 * which is parsed as StoreInfoBean and handed to StoreInfoCallback along with this activity.
 * Banner images are paged by ImagePagerAdapter, which turns each BannerItem into a full-size
 * SimpleDraweeView and gives every page its own click listener that knows its position.
 */
package com.zallato.shop.main.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.R;
import com.zallato.shop.request.ApiClient;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.bean.BannerItem;
import com.zallato.shop.bean.StoreInfoBean;
import com.zallato.shop.main.store.helper.StoreInfoRefresher;
import com.zallato.shop.util.ListViewNoScroll;
import com.zallato.shop.widget.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MerchantInfoActivity extends AppCompatActivity {
    final String TAG = MerchantInfoActivity.class.getSimpleName();
    ViewPager bannerPager;
    ImagePagerAdapter pagerAdapter;
    CircleIndicator indicator;
    ImageView phoneButton;
    LinearLayout productListLayout;
    TextView starbucksText;
    TextView pubText;
    TextView phoneText;
    TextView addressText;
    TextView moreCommentText;
    ListViewNoScroll storeList = null;
    ImageView collectIcon;
    ImageButton shareButton;
    TextView titleText;
    /**
     * Holds the "bid" extra read in onCreate; it is null if the launching intent carried none.
     */
    private String storeId;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_storeinfo);
        bannerPager = (ViewPager) findViewById(R.id.storeinfo_viewpager);

        ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new StoreBackListener(MerchantInfoActivity.this));
        new StoreInfoRefresher(MerchantInfoActivity.this);
        shareButton = (ImageButton) findViewById(R.id.topbar_rightbtn);
        titleText = (TextView) findViewById(R.id.topbar_title);
        // The generic top-bar right button is reused as the share button by swapping its image.
        shareButton.setImageResource(R.mipmap.util_icon_share);
        starbucksText = (TextView) findViewById(R.id.tv_starbucks);
        pubText = (TextView) findViewById(R.id.tv_pub_text);
        addressText = (TextView) findViewById(R.id.tv_baddress);
        phoneText = (TextView) findViewById(R.id.tv_bphone);
        phoneButton = (ImageView) findViewById(R.id.btn_bphone);
        productListLayout = (LinearLayout) findViewById(R.id.llProductList);
        storeList = (ListViewNoScroll) findViewById(R.id.store_list);
        moreCommentText = (TextView) findViewById(R.id.iteminfo_btn_morecomment);
        collectIcon = (ImageView) findViewById(R.id.img_collect);
        indicator = (CircleIndicator) findViewById(R.id.ciImg);

        Intent intent = getIntent();
        // A missing extra gives null, which loadMerchantInfo puts into the request map unchanged.
        storeId = intent.getStringExtra("bid");

        loadMerchantInfo(storeId);
        phoneButton.setOnClickListener(new CallPhoneListener(this));

    }

    /**
     * Sends the store id as the single "bid" parameter to the shop-info endpoint; ApiClient parses
     * the reply into StoreInfoBean and passes it to StoreInfoCallback, which is given this
     * activity.
     */
    private void loadMerchantInfo(String storeIdStr) {
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("bid", storeIdStr);
        ApiClient.request(ApiUrls.SHOP_INFO_URL, requestMap, StoreInfoBean.class, new StoreInfoCallback(this));

    }

   // 联系商铺
    private void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; a null phone still opens it, because string concatenation makes the data
        // "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets the dialer start in its own task instead of joining this activity's back
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Pages the store banners; the view made for each position is also the key returned to
     * ViewPager, which is why isViewFromObject compares by identity and destroyItem removes the
     * key object directly.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        List<BannerItem> items;
        ArrayList<String> imageUrls;

        /**
         * items must be non-null or the loop throws; imageUrls collects each item's URL in the
         * same order, so imageUrls.get(i) belongs to page i.
         */
        public ImagePagerAdapter(List<BannerItem> items) {
            this.items = items;
            this.imageUrls = new ArrayList<String>();
            for (BannerItem item : items) {
                this.imageUrls.add(item.getImageUrl());
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is made on every call and none is recycled; with 3 banners and
            // ViewPager's default of one offscreen page on each side, at most 3 views exist at
            // once.
            SimpleDraweeView draweeView = new SimpleDraweeView(MerchantInfoActivity.this);
            draweeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Fresco fetches the image for this URL asynchronously, so the view is added to the
            // container before its image arrives.
            draweeView.setImageURI(Uri.parse(items.get(position).getImageUrl()));
            container.addView(draweeView);
            // The listener gets the adapter and this page's position, so the tapped item can be
            // found through getItems().
            draweeView.setOnClickListener(new PageClickListener(this, position));
            return draweeView;
        }

        public List<BannerItem> getItems() {
            return items;
        }
    }

}
