/*
 * Lists nearby merchants, one row per Merchant, and handles taps on a row's image and like button.
 * onBindItem fills a row from scratch: the image, the like state, a shortened name, an optional
 * distance and public text, up to three colored tags, and a strip of visitor avatars with a love
 * count. It resets each part that varies between merchants, hiding tag slots and removing old
 * avatar views, before filling them again. onClick opens the merchant's page or, for likes, either
 * sends the user to log in or starts a request with the user and merchant ids.
 */
package com.zallato.shop.controller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.activity.DiscoveryActivity;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.controller.activity.MerchantInfoActivity;
import com.zallato.shop.model.Merchant;
import com.zallato.shop.model.MerchantLabel;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.DensityUtil;
import com.zallato.shop.util.NumberUtils;
import com.zallato.shop.widget.PopHeartLayout;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class ShopAdapter extends BaseListAdapter<Merchant> {

    /**
     * The holder uses this to create avatar views, load the fallback drawable and start
     * activities.
     */
    Activity activity;

    public ShopAdapter(Activity activity, List<Merchant> data) {
        super(activity, data);
        this.activity = activity;
    }

    @Override
    protected ViewHolderBase<Merchant> createViewHolder(int position, View convertView) {
        return new MyIViewHolder(convertView);
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.main_nearstore_item;
    }

    public class MyIViewHolder extends ViewHolderBase<Merchant> {
        /**
         * Same object as ShopAdapter.this.
         */
        final ShopAdapter adapter = ShopAdapter.this;
        @Bind(R.id.sdvImg)
        SimpleDraweeView sdvImg;
        @Bind(R.id.tvPubTextg)
        TextView tvPubTextg;
        @Bind(R.id.llPubText)
        LinearLayout llPubText;
        @Bind(R.id.btnClickLike)
        ImageView btnClickLike;
        /**
         * Given rlParent on each bind, and made to burst when an unliked merchant is liked.
         */
        @Bind(R.id.phlClickLike)
        PopHeartLayout phlClickLike;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvDistance)
        TextView tvDistance;
        @Bind(R.id.llDistance)
        LinearLayout llDistance;
        /**
         * Must hold at least three TextView children, since onBindItem hides indices 0 to 2 and
         * casts each shown child to TextView.
         */
        @Bind(R.id.llTag)
        LinearLayout llTag;
        @Bind(R.id.llHeadImg)
        LinearLayout llHeadImg;
        @Bind(R.id.llParent)
        LinearLayout llParent;
        @Bind(R.id.rlParent)
        RelativeLayout rlParent;

        public MyIViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBindItem(Merchant data, int position) {
            // Rebinds the heart layout to this row's container on every bind, before any burst can
            // happen in onClick.
            phlClickLike.setParentView(rlParent);
            sdvImg.setImageURI(Uri.parse(data.getImg_url()));
            // 1 means already liked and selects the filled heart; every other value shows the
            // empty one.
            if (data.getIs_click_like() == 1) {
                btnClickLike.setBackgroundResource(R.drawable.sj_xin2);
            } else {
                btnClickLike.setBackgroundResource(R.drawable.sj_xin);
            }
            // Names over 14 characters are cut to the first 14 plus "...". A 20-character name
            // shows 14 characters and the ellipsis, while a name of exactly 14 stays whole.
            tvName.setText(data.getBname().length() > 14 ? (data.getBname().substring(0, 14) + "...") : data.getBname());
            // A null distance hides the distance block; otherwise both the block and its text are
            // made visible.
            if (data.getDistance() == null) {
                llDistance.setVisibility(View.GONE);
            } else {
                llDistance.setVisibility(View.VISIBLE);
                tvDistance.setVisibility(View.VISIBLE);
                int dis = NumberUtils.parseIntSafe(data.getDistance());
                // Distances above 999 show in km with two decimals, rounded half up: 1234 becomes
                // 1.234 and shows as 1.23km, while 999 stays 999m.
                if (dis > 999) {
                    tvDistance.setText(new BigDecimal(dis / 1000.0f).setScale(2, BigDecimal.ROUND_HALF_UP) + "km");
                } else {
                    tvDistance.setText(dis + "m");
                }
            }

            // Null public text hides its block; any non-null text, even empty, shows it.
            if (data.getPub_text() == null) {
                llPubText.setVisibility(View.GONE);
            } else {
                llPubText.setVisibility(View.VISIBLE);
                tvPubTextg.setText(data.getPub_text());
            }

            // All three tag slots are hidden first, so a merchant with fewer labels shows only its
            // own; one slot per label is then shown.
            for (int i = 0; i < 3; i++) {
                llTag.getChildAt(i).setVisibility(View.GONE);
            }

            // Each label sets its slot's text and a text color parsed from its color string. It
            // also gets a rounded background built from 4dp, 1dp and that same color.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            for (int i = 0; i < data.getLabel().size(); i++) {
                llTag.getChildAt(i).setVisibility(View.VISIBLE);
                ((TextView) llTag.getChildAt(i)).setText(data.getLabel().get(i).getText());
                ((TextView) llTag.getChildAt(i)).setTextColor(Color.parseColor(data.getLabel().get(i).getColor()));
                ((TextView) llTag.getChildAt(i)).setBackgroundDrawable(DiscoveryActivity.createRoundRectDrawable(DensityUtil.dpToPx(4), DensityUtil.dpToPx(1), Color.parseColor(data.getLabel().get(i).getColor())));
            }

            // head_img is the number of avatar URLs; the strip is hidden when there are none.
            int head_img = data.getHead_imgs().size();
            int img_counts = 0;
            if (head_img == 0) {
                llHeadImg.setVisibility(View.GONE);
            } else {
                llHeadImg.setVisibility(View.VISIBLE);
            }
            // Old avatar views are cleared first; otherwise each bind would append to the avatars
            // already in the strip.
            llHeadImg.removeAllViews();
            // img_counts caps at 8, and the loop runs img_counts + 1 times. With 3 URLs, indices 0
            // to 2 become avatars and index 3 equals head_img, so a love-count circle is added
            // last. With 12 URLs, indices 0 to 8 give nine avatars and no circle, since i never
            // reaches 12.
            if (head_img > 8) {
                img_counts = 8;
            } else {
                img_counts = head_img;
            }
            int i;
            for (i = 0; i < img_counts + 1; i++) {
                // With no URLs, the single pass lands here, but the circle sits in the hidden
                // strip.
                if (i == head_img) {

                    TextView tv = new TextView(activity);
                    llHeadImg.addView(tv);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tv.getLayoutParams();
                    layoutParams1.height = DensityUtil.dpToPx(32);
                    layoutParams1.width = DensityUtil.dpToPx(32);
                    layoutParams1.setMargins(DensityUtil.dpToPx(6), 0, 0, 0);
                    tv.setLayoutParams(layoutParams1);
                    tv.setBackgroundResource(R.drawable.circle_like);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                    tv.setTextColor(0xFFA1A1A1);
                    // Loves above 999 show in thousands with one decimal, rounded half up: 1500
                    // shows as 1.5, and 999 shows as 999.
                    if (data.getLoves() > 999) {
                        tv.setText("" + new BigDecimal(data.getLoves() / 1000.0f).setScale(1, BigDecimal.ROUND_HALF_UP));
                    } else {
                        tv.setText(data.getLoves() + "");
                    }

                    // The circle shows only when loves exceed 8, so 8 or fewer loves leave just
                    // the avatars.
                    if (data.getLoves() > 8) {
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        tv.setVisibility(View.GONE);
                    }

                } else {

                    SimpleDraweeView sdv = new SimpleDraweeView(activity);
                    llHeadImg.addView(sdv);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) sdv.getLayoutParams();
                    layoutParams1.height = DensityUtil.dpToPx(32);
                    layoutParams1.width = DensityUtil.dpToPx(32);
                    // Only the first avatar has no left margin; later avatars and the count circle
                    // get 6dp between 32dp items.
                    if (i == 0) {
                        layoutParams1.setMargins(0, 0, 0, 0);
                    } else {
                        layoutParams1.setMargins(DensityUtil.dpToPx(6), 0, 0, 0);
                    }
                    sdv.setLayoutParams(layoutParams1);
                    // The default icon covers both loading and a failed load.
                    sdv.getHierarchy().setPlaceholderImage(R.mipmap.default_icon);
                    sdv.getHierarchy().setFailureImage(activity.getResources().getDrawable(R.mipmap.default_icon));
                    // 加圈
                    RoundingParams roundingParams = RoundingParams.fromCornersRadius(0f);
                    roundingParams.setRoundAsCircle(true);
                    roundingParams.setBorder(0xFFE2E2E2, 1.5f);
                    sdv.getHierarchy().setRoundingParams(roundingParams);

                    sdv.setImageURI(Uri.parse(data.getHead_imgs().get(i)));

                }

            }

        }

        /**
         * Handles taps on the merchant image and the like button, told apart by view id.
         */
        @OnClick({R.id.sdvImg, R.id.btnClickLike})
        @Instrumented
        public void onClick(View v) {
            // Passes the click to VdsAgent before the app's own handling.
            VdsAgent.onClick(this, v);
            switch (v.getId()) {
                case R.id.sdvImg:
                    Intent intent = new Intent(activity, MerchantInfoActivity.class);
                    intent.putExtra("bid", getData().getBid());
                    activity.startActivity(intent);
                    break;
                case R.id.btnClickLike:
                    // A logged-out user is sent to LoginActivity and nothing is posted.
                    if (!MyApplication.getInstance().isLogin()) {
                        Intent intent1 = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent1);
                    } else {
                        // hashMap holds uid and bid for the like; it goes to UserInfoCallback
                        // rather than into this request.
                        HashMap hashMap = new HashMap();
                        hashMap.put("uid", MyApplication.getInstance().getLoginUser().getUid());
                        hashMap.put("bid", getData().getBid());
                        // Only an unliked merchant triggers the burst and the request; tapping an
                        // already liked merchant does nothing here.
                        if (getData().getIs_click_like() != 1) {
                            phlClickLike.burst();
                            HashMap hashMap1 = new HashMap();
                            hashMap1.put("uid", MyApplication.getInstance().getLoginUser().getUid());
                            // The request posts only uid to user/getUserInfo. UserInfoCallback
                            // receives this holder and the uid/bid map for the response.
                            NetClient.postResult(ApiUrls.BASE_URL + "user/getUserInfo", hashMap1, new UserInfoCallback(this, hashMap));
                        }
                    }
                    break;
            }
        }
    }
}
