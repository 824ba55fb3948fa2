package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.MessageState;
import com.zallato.shop.model.SystemMessage;
import com.zallato.shop.net2.NetClient;

import java.util.HashMap;

public class MessageActivity extends EventBusActivity {

    @Bind(R.id.topbar_title)
    TextView topbar_title;

    @Bind(R.id.tvNumNotification)
    TextView tvNumNotification;
    @Bind(R.id.tvNumPay)
    TextView tvNumPay;
    @Bind(R.id.tvNumLogistics)
    TextView tvNumLogistics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before topbar_title is used. No ButterKnife.bind call appears
        // here, so the fields rely on the EventBusActivity base binding them.
        setContentView(R.layout.main_home_message);
        topbar_title.setText("消息列表");
    }

    /**
     * 加载消息未读数量
     */
    private void loadMessageCounts() {
        HashMap<String, String> param = new HashMap<>();
        // With no logged-in user the request is still sent, just without "user_id".
        if (MyApplication.getInstance().getLoginUser() != null) {
            param.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        }

        // The badges are hidden before each request, so a failed request leaves them hidden
        // instead of showing stale counts.
        tvNumNotification.setVisibility(View.GONE);
        tvNumPay.setVisibility(View.GONE);
        tvNumLogistics.setVisibility(View.GONE);
        NetClient.postObject(ApiUrls.MESSAGE_STAT_URL, param, MessageState.class
                , new MessageStateCallback(this));
    }


    /**
     * Any incoming SystemMessage triggers a fresh count load, on the main thread since the
     * callback touches views.
     */
    public void onEventMainThread(SystemMessage message) {
        loadMessageCounts();
    }

    @OnClick(R.id.btn_back)
    void close() {
        finish();
    }

    @OnClick({R.id.rlMessageNotification, R.id.rlMessagePay, R.id.rlMessageLogistics})
    void openOrderLogisticsActivity(View mView) {
        Intent mIntent = new Intent(MessageActivity.this,
                MessageListActivity.class);

        switch (mView.getId()) {
            case R.id.rlMessageNotification://通知消息
                // The message type values 1, 2 and 3 must match the titles MessageListActivity
                // picks for each type.
                mIntent.putExtra(MessageListActivity.EXTRA_MSG_TYPE, 1);
                break;
            case R.id.rlMessagePay://消费消息
                mIntent.putExtra(MessageListActivity.EXTRA_MSG_TYPE, 2);
                break;
            case R.id.rlMessageLogistics://物流消息
                mIntent.putExtra(MessageListActivity.EXTRA_MSG_TYPE, 3);
                break;
        }
        startActivity(mIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts reload on every resume, so they refresh after returning from MessageListActivity.
        loadMessageCounts();
    }
}
