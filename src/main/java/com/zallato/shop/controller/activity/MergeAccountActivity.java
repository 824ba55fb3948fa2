package com.zallato.shop.controller.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.FinishModel;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 可合并账号界面
 */
public class MergeAccountActivity extends FinishEventActivity {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.tvPhone)
    TextView tvPhone;//手机号
    @Bind(R.id.imgAvatarQQ)
    SimpleDraweeView imgAvatarQQ;
    @Bind(R.id.tvNameQQ)
    TextView tvNameQQ;
    @Bind(R.id.llQQ)
    LinearLayout llQQ;
    @Bind(R.id.imgAvatarWeiXin)
    SimpleDraweeView imgAvatarWeiXin;
    @Bind(R.id.tvNameWeiXin)
    TextView tvNameWeiXin;
    @Bind(R.id.llWeiXin)
    LinearLayout llWeiXin;
    @Bind(R.id.imgAvatarSina)
    SimpleDraweeView imgAvatarSina;
    @Bind(R.id.tvNameSina)
    TextView tvNameSina;
    @Bind(R.id.llSina)
    LinearLayout llSina;
    @Bind(R.id.btnCancel)
    TextView btnCancel;
    @Bind(R.id.btnMerge)
    TextView btnMerge;

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_account);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // The extra is cast without a check, so a missing "thirdBindList" extra throws on the size
        // call below. Every entry must carry "third_user_type", or equals throws.
        ArrayList<HashMap<String, String>> thirdBindList = (ArrayList<HashMap<String, String>>) getIntent().
                getSerializableExtra("thirdBindList");
        // Types "1", "2" and "3" each reveal one row. A later entry of the same type overwrites
        // the earlier one's avatar and name, and unknown types are ignored.
        for (int i = 0; i < thirdBindList.size(); i++) {
            if (thirdBindList.get(i).get("third_user_type").equals("1")) {
                llQQ.setVisibility(View.VISIBLE);
                imgAvatarQQ.setImageURI(Uri.parse(thirdBindList.get(i).get("third_user_head")));
                tvNameQQ.setText(thirdBindList.get(i).get("third_user_name"));
            }
            if (thirdBindList.get(i).get("third_user_type").equals("2")) {
                llWeiXin.setVisibility(View.VISIBLE);
                imgAvatarWeiXin.setImageURI(Uri.parse(thirdBindList.get(i).get("third_user_head")));
                tvNameWeiXin.setText(thirdBindList.get(i).get("third_user_name"));
            }
            if (thirdBindList.get(i).get("third_user_type").equals("3")) {
                llSina.setVisibility(View.VISIBLE);
                imgAvatarSina.setImageURI(Uri.parse(thirdBindList.get(i).get("third_user_head")));
                tvNameSina.setText(thirdBindList.get(i).get("third_user_name"));
            }
        }
        topbarTitle.setText("账号合并");
        int color = getResources().getColor(R.color.main2Orange);
        // The color int is pasted into the font tag as a decimal number. The phone extra is
        // inserted into the HTML as it is, without escaping.
        tvPhone.setText(Html.fromHtml("您输入的手机号：" + "<font color='" + color + "'>"
                + getIntent().getStringExtra("phone")
                + "</font>" + "已绑定以下第三方账号"));
    }

    @Override
    public void onEventMainThread(FinishModel finishModel) {
        // Only type 0 closes this screen. Other FinishModel types leave it open.
        if (finishModel.getType() == 0) {
            finish();
        }
    }

    @OnClick({R.id.btn_back, R.id.btnCancel, R.id.btnMerge})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnCancel:
                // Cancel differs from back only in showing this toast before closing.
                ToastUtil.show(this, "绑定流程已取消");
                finish();
                break;
            case R.id.btnMerge://合并账号
                // The dialog is shown here but never dismissed in this class, so
                // MergeAccountCallback has to close it.
                loadingDialog.show();
                HashMap<String, String> params = new HashMap<>();
                params.put("phone", getIntent().getStringExtra("phone"));
                // The server receives the "thirdID" extra under the key "uid".
                params.put("uid", getIntent().getStringExtra("thirdID"));
                NetClient.postResult(ApiUrls.THIRD_LOGIN_MERGE_URL, params, new MergeAccountCallback(this));
                break;
        }
    }
}
