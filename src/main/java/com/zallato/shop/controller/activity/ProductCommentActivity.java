/*
 * Shows a product's comments as a paged list. onCreate reads the product id from the launching
 * intent into the shared requestParams map, binds views, attaches the adapter and a scroll
 * listener, and asks for the first page. Every loadComments call reuses that map: product_id and
 * type stay as set once, and only the paging keys are overwritten. Answers go to
 * ProductCommentPageCallback, and each row is filled by MyIViewHolder from a ProductComment: text,
 * avatar, VIP badge and expand button.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.adapter.BaseListAdapter;
import com.zallato.shop.controller.adapter.ViewHolderBase;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.model.ProductComment;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.DensityUtil;
import com.zallato.shop.util.LogUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductCommentActivity extends BaseActivity {

  @Bind(R.id.comment_list) ListView commentList;
  @Bind(R.id.btn_back) ImageButton btnBack;

  CommentAdapterr commentAdapter = null;
  PageModel<ProductComment> commentPage;

  /**
   * Stays empty when the intent carries no product id; requestParams then has neither product_id
   * nor type.
   */
  String productId = "";
  HashMap<String, String> requestParams = new HashMap<String, String>();

  /**
   * Holds the handle of the most recent page request; each loadComments call replaces it, and its
   * answer clears it (an OkHttp call stays "executed" after it finished).
   */
  Call pendingRequest = null;

  /**
   * Built during construction, before onCreate has bound any views.
   */
  AbsListView.OnScrollListener scrollListener = new ProductCommentScrollListener(this);

  @OnClick(R.id.btn_back)
  public void onClickBack() {
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_iteminfo_comment_more);
    // Must follow setContentView, because binding looks the views up in the layout just set.
    ButterKnife.bind(this);
    try {
      // getStringExtra returns null for a missing extra, which the null check below handles
      // without throwing.
      String proID = getIntent().getStringExtra("product_id");
      if (proID != null) {
        productId = proID;
        requestParams.put("product_id", productId);
        requestParams.put("type", "0");
      }
    } catch (Exception e) {
      // The screen still opens and requests comments, just without product filter keys.
      LogUtil.error("product_id", "没有product_id传值");
    }

    commentAdapter = new CommentAdapterr(this, new ArrayList<ProductComment>());
    commentList.setAdapter(commentAdapter);
    commentList.setOnScrollListener(scrollListener);
    // Page 0 is mapped to page 1 inside loadComments.
    loadComments(0);
  }

  /**
   * Pages are 1-based with a fixed size of 6. Zero is sent as page 1; any other value is sent as
   * given, so loadComments(3) sends pageNumber "3" and pageSize "6".
   */
  final void loadComments(int pageNumber) {
    if(pageNumber != 0){
      requestParams.put("pageSize","6");
      requestParams.put("pageNumber",pageNumber+"");
    }else{
      requestParams.put("pageSize","6");
      requestParams.put("pageNumber","1");
    }
  pendingRequest = NetClient.getPage(ApiUrls.PRODUCT_NEWS_URL,requestParams, ProductComment.class, new ProductCommentPageCallback(this));
  }

  /**
   * Every row uses the same layout, and each recycled or new row view is wrapped in a fresh
   * MyIViewHolder.
   */
  public class CommentAdapterr extends BaseListAdapter {

    public CommentAdapterr(Context context, List dataList) {
      super(context, dataList);
    }

    @Override
    protected ViewHolderBase createViewHolder(int position, View convertView) {
      return new MyIViewHolder(convertView);
    }

    @Override
    protected int getLayoutResId(int position) {
      return R.layout.main_iteminfo_comment_more_item2;
    }

    public class MyIViewHolder extends ViewHolderBase <ProductComment> {

      final CommentAdapterr adapter = CommentAdapterr.this;

      @Bind(R.id.head_img) SimpleDraweeView headImg;
      @Bind(R.id.comment_text) TextView commentText;
      @Bind(R.id.comment_username) TextView commentUsername;
      @Bind(R.id.user_grade) ImageView userGrade;
      @Bind(R.id.comment_datetime) TextView commentDatetime;
      @Bind(R.id.item_rating) RatingBar itemRating;
      @Bind(R.id.comment_btn_expandtext) Button commentBtnExpandtext;

      @Bind(R.id.comment_moduleimg) LinearLayout commentModuleimg;
      @Bind(R.id.comment_likes) TextView commentLikes;
      @Bind(R.id.comment_btn_report) Button commentBtnReport;

      ImageView[] photoImages;
      ImageView[] thumbImages;
      int thumbCount=5;
      int photoCount=5;

      public MyIViewHolder (View itemView) {
        super(itemView);
      }

      @Override protected void onBindItem(ProductComment commentItem,int position) {

        // Both image arrays are rebuilt on every bind with five hidden views each, replacing the
        // previous arrays.
        thumbImages = new ImageView[thumbCount];
        for (int i=0; i<thumbCount; i++) {
          ImageView thumbImage = createImageView(thumbCount, 10);
          thumbImages[i] = thumbImage;
        }

        photoImages = new ImageView[photoCount];
        for (int i=0; i<photoCount; i++) {
          ImageView photoImage = createImageView(photoCount, 10);
          photoImages[i] = photoImage;
        }

        // The item carries its own line limit, so a row shows its comment collapsed or expanded
        // whatever row view it lands in.
        commentText.setMaxLines(commentItem.getTextMaxLine());
        commentText.setText(commentItem.getContent());
        commentUsername.setText(commentItem.getUsername());
        commentDatetime.setText(commentItem.getPub_time());
        headImg.setImageURI(Uri.parse(commentItem.getHead_img()));
        // Calls toString() on the user grade, so a null grade throws. The VIP badge is set only
        // for grade "1" and is cleared for other grades.
        if (commentItem.getUser_grade().toString().equals("1")){
          userGrade.setBackgroundResource(R.mipmap.mall_evaluation_icon_vip);
        } else {
          userGrade.setBackgroundResource(0);
        }
        // A limit of exactly 2 shows the down arrow; any other limit shows the up arrow.
        if (commentItem.getTextMaxLine()!=2) {
          commentBtnExpandtext.setText("∧");
        } else {
          commentBtnExpandtext.setText("∨");
        }
        // A new listener per bind ties the button to this holder and the current item, so a
        // recycled row acts on the comment it now shows.
        commentBtnExpandtext.setOnClickListener(new ProductCommentExpandClickListener(this,commentItem));
      }

      /**
       * Side length of one square image: usable width is screen width minus 20dp, minus imgnums+1
       * gaps of marg dp, divided by imgnums with integer division. If dpToPx gives 60 for 20 and
       * 30 for 10 on a 1080px screen, five images get (1020 − 6·30)/5 = 168px. An imgnums of 0
       * divides by zero.
       */
      public ImageView createImageView(int imgnums , int marg) {
        int width = ProductCommentActivity.this.getBaseContext().getResources().getDisplayMetrics().widthPixels
            - DensityUtil.dpToPx(ProductCommentActivity.this, 20);
        int imgWidthHeight = (width-(DensityUtil.dpToPx(ProductCommentActivity.this, marg)*(imgnums+1)))/imgnums;
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only a left margin is set; the extra gap counted above is left over at the right edge.
        llp.setMargins(DensityUtil.dpToPx(ProductCommentActivity.this, marg), 0, 0, 0);
        llp.height = imgWidthHeight;
        llp.width = imgWidthHeight;
        ImageView img = new ImageView(CommentAdapterr.this.context);
        img.setLayoutParams(llp);
        img.setBackgroundColor(0xfff5f5f5);
        // Starts hidden with a light grey background until something makes it visible.
        img.setVisibility(View.GONE);
        return img;
      }



    }

  }
}
