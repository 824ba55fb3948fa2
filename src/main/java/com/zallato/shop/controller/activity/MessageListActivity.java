package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.adapter.MessageListAdapter;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.model.SystemMessage;
import com.zallato.shop.net2.NetClient;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class MessageListActivity extends EventBusActivity {

    public static final String EXTRA_MSG_TYPE = "MSG_TYPE_EXTRA";
    @Bind(R.id.bg_noresult)
    ImageView bgNoresult;

    @Bind(R.id.lv_new_message)
    ListView lv_new_message;
    @Bind(R.id.topbar_title)
    TextView topbar_title;

    private int msgType = 1;//默认为通知消息

    /**
     * A non-null request means a page load is in flight, and loadMessages refuses to start another
     * one.
     */
    Call request;
    PageModel<SystemMessage> pageModel;

    MessageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_message);
        try {
            // The default of 1 covers a missing extra. The try block only guards the lookup
            // itself.
            msgType = getIntent().getIntExtra(EXTRA_MSG_TYPE, 1);
        } catch (Exception mException) {
        }

        if (msgType == 1) {
            topbar_title.setText("通知消息");
        }
        if (msgType == 2) {
            topbar_title.setText("消费消息");
        }
        if (msgType == 3) {
            topbar_title.setText("物流消息");
        }
        lv_new_message.setOnScrollListener(new MessageListScrollListener(this));
        adapter = new MessageListAdapter(this, new ArrayList<SystemMessage>());
        lv_new_message.setAdapter(adapter);
        loadMessages(0);
    }

    @OnClick(R.id.btn_back)
    void close() {
        finish();
    }


    public void onEventMainThread(SystemMessage systemMessage) {
        loadMessages(0);
    }

    /**
     * A page of 0 means reload: the list is cleared and page 1 is fetched. Any other page is
     * appended, six items per page; for example, page 3 asks for items 13 to 18.
     */
    final void loadMessages(int page) {
        if (MyApplication.getInstance().getLoginUser() == null) return;
        if (request != null) {
            // While a request is pending, the call only shows "连接中..." and returns. It does
            // nothing else until the callback clears request.
            Toast toast = Toast.makeText(getApplicationContext(), "连接中...", Toast.LENGTH_SHORT);
            // The instanceof check is always true here, so the toast always goes through
            // VdsAgent.showToast.
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast((Toast) toast);
            }
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        if (page != 0) {
            map.put("pageSize", "6");
            map.put("pageNumber", "" + page);
        } else {
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
            map.put("pageSize", "6");
            map.put("pageNumber", "1");
        }
        // The user is checked for null at the top of the method, so getLoginUser() is non-null here.
        map.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        map.put("msg_type", "" + msgType);
        request = NetClient.getPage(ApiUrls.MESSAGE_LIST_URL, map
                , SystemMessage.class, new SystemMessageCallback(this));
    }

}
