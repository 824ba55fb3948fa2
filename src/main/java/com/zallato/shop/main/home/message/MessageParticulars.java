/*
 * Shows one message. The id and text arrive as intent extras, each defaulting to an empty string
 * when absent, and a MessageDetailLoader is started with the id and DetailHandler. When the
 * handler receives what 100, it shows the text from the intent, indented by six spaces. A what of
 * 200 shows a network-unavailable toast, and 222 toasts the "tag" entry of resultMap.
 */
package com.zallato.shop.main.home.message;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.main.home.message.loader.MessageDetailLoader;
import com.zallato.shop.net.BaseHandler;

public class MessageParticulars extends AppCompatActivity {
    /**
     * Empty defaults mean the loader and the text view never get null when an extra is missing.
     */
    String msgText = "";
    String msgId = "";
    TextView contentView;
    DetailHandler handler = new DetailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.message_particulars);

        final TextView title = (TextView) this.findViewById(R.id.topbar_title);
        this.contentView = (TextView) this.findViewById(R.id.tv_txt);
        title.setText("消息详情");

        ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
        try {
            String param = getIntent().getStringExtra("msg_id");
            // Any exception while reading an extra is ignored, and the empty default stays.
            if (param != null) this.msgId = param;}	catch(Exception e){}
        try {
            String param = getIntent().getStringExtra("msg_text");
            if (param != null) this.msgText = param;}	catch(Exception e){}

        MessageDetailLoader messageDetailLoader = new MessageDetailLoader(this.handler, msgId);
        messageDetailLoader.start();

        backButton.setOnClickListener(new MessageDetailBackClickListener(this));
    }

    /*************************************************************************************************************************************
     * Networking
     ************************************************************************************************************************************/
    public class DetailHandler extends BaseHandler {

        public DetailHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // These are separate ifs rather than else-ifs. Because a message carries one what
            // value, at most one branch runs.
            if (msg.what == 200) {
                Toast.makeText(getApplicationContext(), "当前网络不可用，请检查网络环境", Toast.LENGTH_SHORT).show();
            }
            if (msg.what == 222) {
                // Uses the "tag" entry of the inherited resultMap as the toast text.
                Toast.makeText(getApplicationContext(), resultMap.get("tag").toString(), Toast.LENGTH_SHORT).show();
            }
            if (msg.what == 100) {
                // Six leading spaces indent the first line of the message text.
                contentView.setText("      "+msgText);
            }
        }
    }
}
