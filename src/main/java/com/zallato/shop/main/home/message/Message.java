/*
 * Message hub screen. It sets the title, wires the back button and three rows (logistics, on-sale,
 * notifications) to their own listeners, and starts an UnreadMessageLoader. The loader reports to
 * a MessageHandler built with this activity.
 */
package com.zallato.shop.main.home.message;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;

public class Message extends AppCompatActivity {
    public static final int REQUEST_CODE = 1542;
    TextView messageText;
    /**
     * Built at field setup, so it exists before onCreate passes it to the loader.
     */
    BaseHandler networkHandler = new MessageHandler(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main_home_message);

        TextView title = (TextView) this.findViewById(R.id.topbar_title);
        TextView title2 = (TextView) this.findViewById(R.id.tv_message2);

        title.setText("消息");

        ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
        messageText = (TextView) findViewById(R.id.tv_message_txt);
        RelativeLayout RLayout_logistics = (RelativeLayout) findViewById(R.id.home_message_btn_logisticsimg);
        RelativeLayout RLayout_onsale = (RelativeLayout) findViewById(R.id.home_message_btn_onsale);
        RelativeLayout RLayout_notification = (RelativeLayout) findViewById(R.id.home_notification_message);

        backButton.setOnClickListener(new MessageBackClickListener(this));
        RLayout_logistics.setOnClickListener(new LogisticsClickListener(this));
        RLayout_onsale.setOnClickListener(new OnSaleClickListener(this));
        RLayout_notification.setOnClickListener(new NotificationClickListener(this));

        // Started last, after every view has been looked up and every listener is in place.
        UnreadMessageLoader unreadMessageLoader = new UnreadMessageLoader(this.networkHandler);
        unreadMessageLoader.start();

    }
}
