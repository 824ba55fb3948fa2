/*
 * Shows one system message passed in the intent. After setting the title, it sends the user id and
 * message id through a_2.a with key b_2.p. When the response has ret 0, its msg_detail text is
 * placed in the body view.
 */
package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.b.b_2;
import com.zallato.shop.d.a_2;
import com.zallato.shop.model.Result;
import com.zallato.shop.model.SystemMessage;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MessageDetailActivity extends BaseActivity {

    public static final String EXTRA_MESSAGE="extra_message";
    @Bind(R.id.topbar_title)
    TextView topbar_title;
    @Bind(R.id.tv_txt)
    TextView tv_txt;
    SystemMessage message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_particulars);
        topbar_title.setText("详情");
        // Any exception here, such as a missing extra leaving message null or no logged-in user,
        // is only printed, and the body stays empty.
        try {
            message = (SystemMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
            Map<String, Object> map = new HashMap<>();
            map.put("uid", MyApplication.getInstance().getLoginUser().getUid());
            // The id is sent as a string, so 42 becomes "42".
            map.put("msg_id",""+message.getMsg_id());
            a_2.a(b_2.p, map, new a_2.b_2() {
                @Override
                public void fail(IOException e) {

                }

                @Override
                public void success(Result result) {
                    // A nonzero ret leaves the body untouched; the cast expects msg_detail to be a
                    // string.
                    if(result.ret==0){
                        tv_txt.setText((String)result.data.get("msg_detail"));
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_back)
    void close(){
        this.finish();
    }
}
