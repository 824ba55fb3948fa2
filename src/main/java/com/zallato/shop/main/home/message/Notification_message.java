/*
 * Lists notification messages. The messages list is passed to both MessageAdapter and
 * MessageListLoader, so the adapter sees whatever the loader puts in it. ListHandler calls
 * notifyDataSetChanged on what 100 to redraw the rows, and on what 222 it toasts the "tag" entry
 * of resultMap.
 */
package com.zallato.shop.main.home.message;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.main.home.message.loader.MessageListLoader;
import com.zallato.shop.net.BaseHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class Notification_message extends Activity {
    /**
     * The one list instance held by both the adapter and the loader. It has to be changed in place
     * rather than replaced for both to keep seeing the same rows.
     */
    ArrayList<HashMap<String, Object>> messages = new ArrayList<HashMap<String, Object>>();
    MessageAdapter adapter;
    ListView listView;
    /**
     * Built at field setup, so it exists before onCreate passes it to the loader.
     */
    ListHandler handler = new ListHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_message);

        final TextView title = (TextView) this.findViewById(R.id.topbar_title);
        title.setText("通知消息");

        ImageButton backbutton = (ImageButton) findViewById(R.id.btn_back);
        listView = (ListView) findViewById(R.id.lv_new_message);
        // A divider height of 0 removes the gaps between rows.
        listView.setDividerHeight(0);
        adapter = new MessageAdapter(this, messages);
        listView.setAdapter(adapter);

        MessageListLoader messageListLoader = new MessageListLoader(this.handler, messages);
        // Started after the adapter is attached, so a completion message refreshes a list that is
        // already bound.
        messageListLoader.start();

        backbutton.setOnClickListener(new NotificationBackClickListener(this));
    }

    /*************************************************************************************************************************************
     * Networking
     ************************************************************************************************************************************/
    public class ListHandler extends BaseHandler {

        public ListHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 100) {
                // Only tells the adapter to redraw; the rows come from whatever messages now
                // holds.
                adapter.notifyDataSetChanged();
            }

            if (msg.what == 222) {
                Toast.makeText(getApplicationContext(), resultMap.get("tag").toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
