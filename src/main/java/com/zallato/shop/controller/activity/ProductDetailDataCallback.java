/*
 * Fills ProductDetailActivity from a loaded ProductDetail. It stores the detail on the activity,
 * writes the name, price, description and like and comment counts, rebuilds the avatar row and
 * sets the like button. While dataLoaded is still false it also does one-time setup: the purchase
 * info list, the image banner, web view settings and listeners, a checked load of the detail page
 * and a request for extra product data. Errors go straight to the activity's handleResponse.
 */
package com.zallato.shop.controller.activity;

import android.net.Uri;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.ProductDetail;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.DensityUtil;
import com.zallato.shop.util.HttpHelper;
import com.zallato.shop.util.LogUtil;

import java.util.HashMap;

class ProductDetailDataCallback implements NetClient.ObjectCallback<ProductDetail> {
  final ProductDetailActivity activity;

  ProductDetailDataCallback(ProductDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onObjectError(ApiResponse response) {
    this.activity.handleResponse(response);
  }

  @Override
  public void onObject(ProductDetail productDetail, ApiResponse response) {
    this.activity.productDetail = productDetail;
    HashMap eventAttrs = new HashMap();
    eventAttrs.put("name", this.activity.productDetail.getName());
    eventAttrs.put("product_id", this.activity.productDetail.getProduct_id());
    com.umeng.a.g.a(MyApplication.appContext, "product_detail", eventAttrs);
    this.activity.detailName.setText(this.activity.productDetail.getName());
    this.activity.detailPrice.setText(this.activity.productDetail.getPrice() + " 松鼠币");
    String str1 = this.activity.productDetail.getSsshuo();
    // A non-empty description longer than 100 characters is cut: a 150-character text shows its
    // first 100 characters followed by "...".
    if (!str1.equals("")) {
      String str2 = str1;
      if (str1.length() > 100) {
        str2 = str1.substring(0, 100) + "...";
      }
      this.activity.tvIntroduce.setText(str2);
      this.activity.tvIntroduce.setVisibility(0);
    } else {
      this.activity.tvIntroduce.setVisibility(8);
    }
    // A count below 1 uses a fixed colour constant and the gray icon; otherwise the label uses the
    // main_text colour and the filled icon.
    if (this.activity.productDetail.getLoves() < 1) {
      this.activity.tvDetailLoveCount.setTextColor(-8224126);
      this.activity.loveIcon.setImageResource(R.drawable.aixin_gray);
    } else {
      this.activity.tvDetailLoveCount.setTextColor(MyApplication.appContext.getResources().getColor(R.color.main_text));
      this.activity.loveIcon.setImageResource(R.drawable.aixin_2);
    }
    if (this.activity.productDetail.getComments() < 1) {
      this.activity.tvDetailCommentCount.setTextColor(-8224126);
      this.activity.commentIcon.setImageResource(R.drawable.pinglun_gray);
    } else {
      this.activity.tvDetailCommentCount.setTextColor(MyApplication.appContext.getResources().getColor(R.color.main_text));
      this.activity.commentIcon.setImageResource(R.drawable.pinglun_2);
    }
    this.activity.tvDetailLoveCount.setText(this.activity.productDetail.getLoves() + "个赞");
    this.activity.tvDetailCommentCount.setText(this.activity.productDetail.getComments() + "评论");
    // Old avatars are removed first, so a repeated load does not stack duplicate images in the
    // row.
    this.activity.llHeadImg.removeAllViews();
    if (this.activity.productDetail.getHead_imgs().size() != 0) {
      this.activity.llHeadImg.setVisibility(0);
    } else {
      this.activity.llHeadImg.setVisibility(8);
    }
    // One round avatar view per head image
    for (int i = 0; i < this.activity.productDetail.getHead_imgs().size(); i++) {
      SimpleDraweeView avatarView = new SimpleDraweeView(this.activity);
      // The view is added before its layout params are read because addView gives it default
      // LinearLayout params; read earlier, they would be null and the cast and field writes would
      // fail.
      this.activity.llHeadImg.addView(avatarView);
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)avatarView.getLayoutParams();
      layoutParams.height = DensityUtil.dpToPx(32);
      layoutParams.width = DensityUtil.dpToPx(32);
      layoutParams.setMargins(DensityUtil.dpToPx(8), 0, 0, 0);
      avatarView.setLayoutParams(layoutParams);
      // A corner radius of 0 combined with roundAsCircle makes each 32dp avatar a circle with a
      // 1.5-pixel border.
      RoundingParams roundingParams = RoundingParams.fromCornersRadius(0.0F);
      roundingParams.setRoundAsCircle(true);
      roundingParams.setBorder(-1907998, 1.5F);
      avatarView.getHierarchy().setRoundingParams(roundingParams);
      avatarView.setImageURI(Uri.parse((String)this.activity.productDetail.getHead_imgs().get(i)));
    }
    // Zero shows the unliked icon and leaves the button as it is; any other value shows the filled
    // icon and disables btnDetailLove. The label text is the same either way.
    if (this.activity.productDetail.getIs_click_like() == 0) {
      this.activity.detailLoveStatus.setImageResource(R.drawable.aixin_3);
      this.activity.detailLoveTxt.setText("我也赞");
    } else {
      this.activity.detailLoveTxt.setText("我也赞");
      this.activity.detailLoveStatus.setImageResource(R.drawable.aixin_2);
      this.activity.btnDetailLove.setEnabled(false);
    }
    // ProductDetailSpecValueCallback sets dataLoaded to true, so this block runs for loads that
    // arrive before that point and is skipped afterwards.
    if (!this.activity.dataLoaded) {
      String[] arrayOfString = new String[this.activity.productDetail.getBuyinfos().size()];
      for (int i = 0; i < arrayOfString.length; i++) {
        arrayOfString[i] = (String)this.activity.productDetail.getBuyinfos().get(i);
      }
      this.activity.new ScrollingList(this.activity, arrayOfString);
      this.activity.setupImageBanner();
      this.activity.llContain.setVisibility(0);
      WebSettings webSettings = this.activity.webview.getSettings();
      webSettings.setJavaScriptEnabled(true);
      // Cache mode 2 is LOAD_NO_CACHE, so the detail page is fetched from the network each time.
      webSettings.setCacheMode(2);
      this.activity.myScrollView.setOnScrollChangeListener(new ProductDetailScrollListener(this));
      this.activity.myScrollView.setOnScrollToBottomLintener(new ProductDetailScrollBottomListener(this));
      this.activity.webview.setWebViewClient(new ProductDetailWebViewClient(this));
      HashMap urlParams = new HashMap();
      urlParams.put("product_id", this.activity.productId);
      urlParams.put("control_hight", "0");
      // checkUrl reports the status to ProductDetailWebLoadCallback, which loads this same URL
      // only on 200. The shared urlParams map keeps both URLs identical.
      HttpHelper.checkUrl(ApiUrls.buildUrl(ApiUrls.PRODUCT_HEIGHT_URL, urlParams), new ProductDetailWebLoadCallback(this, urlParams));
      LogUtil.error("weburl:", ApiUrls.buildUrl(ApiUrls.PRODUCT_HEIGHT_URL, urlParams));
      if (!this.activity.dataLoaded) {
        this.activity.loadProductExtra();
      }
    }
  }
}
