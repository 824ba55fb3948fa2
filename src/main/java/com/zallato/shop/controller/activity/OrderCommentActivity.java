/*
 * Screen for writing a comment on one ordered product. It shows the product's image and name from
 * a CommentOrder passed in the launching Intent. On submit it posts the typed text together with
 * the user, order-detail and product ids. submit checks only that the text is non-empty and hands
 * the reply to OrderCommentCallback.
 */
package com.zallato.shop.controller.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.CommentOrder;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ToastUtil;

import java.util.HashMap;

/**
 * 发表评论
 */
public class OrderCommentActivity extends BaseActivity {

    @Bind(R.id.btn_back)ImageButton btnBack;
    @Bind(R.id.topbar_title) TextView topbarTitle;
    @Bind(R.id.tvTitle) TextView tvTitle;
    @Bind(R.id.img_name) SimpleDraweeView imgName;
    @Bind(R.id.ed_text) EditText etText;
    @Bind(R.id.btn_submit) Button btnSubmit;

    /**
     * Intent extra key for the CommentOrder; onCreate reads it without a null check, so callers
     * must supply it.
     */
    public static final String EXTRA_COMMENT_PRODUCT = "extra_comment_product";

    CommentOrder commentOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_order_comment);
        commentOrder = (CommentOrder) getIntent().getSerializableExtra(EXTRA_COMMENT_PRODUCT);

        // The image is loaded only when the product has an image name; otherwise the view keeps
        // its layout default.
        if(!TextUtils.isEmpty(commentOrder.getImg_name())){
            imgName.setImageURI(Uri.parse(commentOrder.getImg_name()));
        }

        topbarTitle.setText("发表评论");
        tvTitle.setText(commentOrder.getName());


        etText.addTextChangedListener(new CommentTextWatcher(this));
    }

    @OnClick(R.id.btn_submit)
    void submit(){
        if(TextUtils.isEmpty( etText.getText().toString())){
            ToastUtil.show(this , "请输入您要发表的评论！");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id" , MyApplication.getInstance().getLoginUser().getUid());
        // Appending an empty string turns each id into a String whatever its type, since the
        // params map holds only strings.
        params.put("ord_detid" , commentOrder.getOrd_detid() + "");
        params.put("product_id" , commentOrder.getProduct_id() + "");
        params.put("content" , etText.getText().toString() + "");

        NetClient.postResult(ApiUrls.ADD_PRODUCT_NEWS_URL, params, new OrderCommentCallback(this));



    }

    @OnClick(R.id.btn_back)
    void back(){
        finish();
    }

}
