/*
 * Nickname editor: the field is prefilled from the "username" extra, and the clear, back and save
 * buttons use listener classes given this activity. NameHandler shows a toast for network or
 * server messages and closes the screen when the save succeeds.
 */
package com.zallato.shop.main.user.Info;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;

public class MyModificationnName extends Activity {

    private ImageButton backButton;
    private LinearLayout clearButton;
    EditText nameEdit;
    /**
     * Built as a field initializer so the save listener can use it as soon as onCreate runs.
     */
    NameHandler handler = new NameHandler(this);
    private TextWatcher nameWatcher = new NameTextWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_user_modificationn_name);

        backButton = (ImageButton) findViewById(R.id.btn_back);
        clearButton = (LinearLayout) findViewById(R.id.ben_name_delete);
        nameEdit = (EditText) findViewById(R.id.user_name);
        // The watcher is attached before setText, so it also sees the initial name from the
        // intent.
        nameEdit.addTextChangedListener(nameWatcher);
        nameEdit.setText(getIntent().getStringExtra("username"));

        TextView titleText = (TextView) findViewById(R.id.topbar_title);
        Button saveButton = (Button) findViewById(R.id.btn_save);
        titleText.setText("修改昵称");

        backButton.setOnClickListener(new NameBackClickListener(this));
        clearButton.setOnClickListener(new NameClearClickListener(this));

        // Save edit
        saveButton.setOnClickListener(new NameSaveClickListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity hide the soft keyboard while a view has focus; the event
        // is then consumed, with the result of the hide call returned instead of the default
        // handling.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    public class NameHandler extends BaseHandler {
        public NameHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // 200 shows a timeout toast, 222 shows the server's tag text, and 100 finishes the
            // screen.
            if(msg.what == 200)
                Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT).show();

            if(msg.what == 222) {
                Toast.makeText(getApplicationContext(), responseData.get("tag").toString(), Toast.LENGTH_SHORT).show();
            }
            if(msg.what == 100) {
                finish();
            }
        }
    }
}
