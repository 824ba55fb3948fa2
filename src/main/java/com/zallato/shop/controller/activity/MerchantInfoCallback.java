/*
 * Fills the merchant detail screen when the merchant info request succeeds, and shows a toast when
 * it fails. It first marks the data as loaded, which BannerScrollRunnable checks before moving the
 * pager. It then builds the image adapter and fills the name, address, phone, distance, like state
 * and tag labels. Last, it rebuilds the avatar row from scratch, with at most eight avatars plus a
 * like counter.
 */
package com.zallato.shop.controller.activity;

import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.model.MerchantInfo;
import com.zallato.shop.model.MerchantLabel;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.DensityUtil;
import com.zallato.shop.util.NumberUtils;

import java.math.BigDecimal;

class MerchantInfoCallback implements NetClient.ObjectCallback<MerchantInfo> {
    final MerchantInfoActivity activity;
    MerchantInfoCallback(MerchantInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onObject(MerchantInfo merchantInfo, ApiResponse response) {
        // Set before the adapter is assigned, so a timer tick arriving mid-update may already try
        // to advance the pager.
        activity.dataLoaded = true;
        activity.merchantInfo = merchantInfo;
        activity.mainscroll.setVisibility(View.VISIBLE);
        // The inner adapter is built even when the image list is null or empty; only the page
        // indicator is skipped in that case.
        activity.pagerAdapter = activity.new MerchantImageAdapter(merchantInfo.getImg_url());
        activity.storeinfoViewpager.setAdapter(activity.pagerAdapter);
        if (merchantInfo.getImg_url() != null && merchantInfo.getImg_url().size() != 0) {
            activity.ciImg.setViewPager(activity.storeinfoViewpager);
            activity.ciImg.setVisibility(View.VISIBLE);
        }
        // Names longer than 14 characters are cut to their first 14 plus "..."; for example, a
        // 20-character name shows 14 characters and then the ellipsis.
        activity.tvName.setText(merchantInfo.getBname().length() > 14 ? merchantInfo.getBname().substring(0, 14) + "..." : merchantInfo.getBname());
        activity.tvAddress.setText(merchantInfo.getBaddress());
        // A null phone leaves the existing text in place; the row is then hidden by the check
        // below.
        if (merchantInfo.getBphone() != null) {
            activity.tvPhone.setText(merchantInfo.getBphone());
        }
        // The phone row shows only for a non-null, non-empty number. An empty string hides it just
        // as null does.
        if (merchantInfo.getBphone() != null && !merchantInfo.getBphone().equals("")) {
            activity.rlPhone.setVisibility(View.VISIBLE);
        } else {
            activity.rlPhone.setVisibility(View.GONE);
        }
        if (merchantInfo.getDistance() == null) {
            activity.tvDistance.setVisibility(View.GONE);
        } else {
            activity.tvDistance.setVisibility(View.VISIBLE);
            int distance = NumberUtils.parseIntSafe(merchantInfo.getDistance());
            // Distance is in metres. Above 999 it is shown in km, rounded half up to two places:
            // 1234 becomes 1.234f and shows as 1.23km, while 999 shows as 999m.
            if (distance > 999) {
                BigDecimal distance1KM = new BigDecimal(distance / 1000f);
                activity.tvDistance.setText(distance1KM.setScale(2, BigDecimal.ROUND_HALF_UP) + "km");
            } else {
                activity.tvDistance.setText(distance + "m");
            }
        }
        // An is_click_like value of exactly 1 picks sj_xin2; any other value picks sj_xin.
        if (merchantInfo.getIs_click_like() == 1) {
            activity.btnClickLike.setBackgroundResource(R.drawable.sj_xin2);
        } else {
            activity.btnClickLike.setBackgroundResource(R.drawable.sj_xin);
        }
        // Label i is written into llTag's child i, so llTag must have at least as many TextView
        // children as there are labels.
        for (int i = 0; i < merchantInfo.getLabel().size(); i++) {
            activity.llTag.getChildAt(i).setVisibility(View.VISIBLE);
            ((TextView) activity.llTag.getChildAt(i)).setText(((MerchantLabel) merchantInfo.getLabel().get(i)).getText());
        }

        // Each label's color string goes through Color.parseColor and is used for the text color
        // and for the rounded background drawable built with 4dp and 1dp. A malformed color string
        // throws here.
        for (int i = 0; i < merchantInfo.getLabel().size(); i++) {
            activity.llTag.getChildAt(i).setVisibility(View.VISIBLE);
            ((TextView) activity.llTag.getChildAt(i)).setText(((MerchantLabel) merchantInfo.getLabel().get(i)).getText());
            ((TextView) activity.llTag.getChildAt(i)).setTextColor(Color.parseColor(((MerchantLabel) merchantInfo.getLabel().get(i)).getColor()));
            ((TextView) activity.llTag.getChildAt(i)).setBackgroundDrawable(DiscoveryActivity.createRoundRectDrawable(DensityUtil.dpToPx(4),
                    DensityUtil.dpToPx(1), Color.parseColor(((MerchantLabel) merchantInfo.getLabel().get(i)).getColor())));
        }
        // The avatar list must be non-null; its size drives both the row's visibility and the loop
        // below.
        int headCount = merchantInfo.getHead_imgs().size();
        // Cleared first so a repeated response rebuilds the row instead of adding to the old
        // avatars.
        activity.llHeadImg.removeAllViews();
        // With no avatars the row is hidden, although the loop still adds the counter view to it.
        if(headCount == 0){
            activity.llHeadImg.setVisibility(View.GONE);
        }else{
            activity.llHeadImg.setVisibility(View.VISIBLE);
        }
        // at most 8 avatars, plus one slot for the like counter
        int showCount = headCount > 8 ? 8 : headCount;
        // The loop runs showCount + 1 times. With 12 avatars, showCount is 8, positions 0 to 7
        // hold avatars and position 8 holds the counter; with 3 avatars, positions 0 to 2 hold
        // avatars and the counter is at 3.
        for(int i=0;i<showCount+1;i++){
            // The counter is added when i reaches showCount, the slot after the last avatar
            // shown.
            if(i == showCount){
                TextView textView = new TextView(activity);
                activity.llHeadImg.addView(textView);
                // Params are read after addView because LinearLayout gives a child without params
                // default LinearLayout.LayoutParams, and this cast depends on that.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                        textView.getLayoutParams();
                layoutParams.height= DensityUtil.dpToPx(32);
                layoutParams.width = DensityUtil.dpToPx(32);
                layoutParams.setMargins(DensityUtil.dpToPx(6),0,0,0);
                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.circle_like);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                textView.setTextColor(0xFFA1A1A1);
                int loves = merchantInfo.getLoves();
                // Above 999, loves are shown in thousands, rounded half up to one decimal with no
                // suffix: 1250 becomes 1.25f and shows as 1.3, while 999 stays 999.
                if(loves > 999 ){
                    BigDecimal loves1K = new BigDecimal(loves/1000f);
                    textView.setText(loves1K.setScale(1, BigDecimal.ROUND_HALF_UP)+"");
                }else{
                    textView.setText(loves + "");
                }
                // The counter shows only when loves exceed 8, whatever number of avatars is shown.
                if(merchantInfo.getLoves() > 8 ){
                    textView.setVisibility(View.VISIBLE);
                }else{
                    textView.setVisibility(View.GONE);
                }
            }else{
                SimpleDraweeView draweeView = new SimpleDraweeView(activity);
                activity.llHeadImg.addView(draweeView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                        draweeView.getLayoutParams();
                layoutParams.height= DensityUtil.dpToPx(32);
                layoutParams.width = DensityUtil.dpToPx(32);
                // The first avatar sits flush at the start; each later one gets a 6dp left gap.
                if(i==0){
                    layoutParams.setMargins(0,0,0,0);
                }else{
                    layoutParams.setMargins(DensityUtil.dpToPx(6),0,0,0);
                }
                draweeView.setLayoutParams(layoutParams);
                draweeView.getHierarchy().setPlaceholderImage(R.mipmap.default_icon);
                // The zero corner radius is overridden by round-as-circle, with a 1.5 border in
                // 0xFFE2E2E2.
                RoundingParams roundingParams = RoundingParams.fromCornersRadius(0f);
                roundingParams.setRoundAsCircle(true);
                roundingParams.setBorder(0xFFE2E2E2,1.5f);
                draweeView.getHierarchy().setRoundingParams(roundingParams);
                // Entries of the avatar list are cast to String, so each one must be a URL string.
                draweeView.setImageURI(Uri.parse((String) merchantInfo.getHead_imgs().get(i)));
            }
        }
    }

    /**
     * On failure dataLoaded stays as it was, so the banner runnable does not advance the pager if
     * no earlier success set it.
     */
    @Override
    public void onObjectError(ApiResponse response) {
        // Uses the application context, so the toast does not depend on the activity's state.
        Toast toast = Toast.makeText(MyApplication.appContext, "加载失败", Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }
}
