/*
 * Builds the search screen by binding the search bar, clear button, back button and order-search
 * label, then handing each to a listener object that receives this activity, so the screen's
 * behaviour lives in those listeners; the soft keyboard is raised by a delayed task instead of
 * right away.
 */
package com.zallato.shop.main.search;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zallato.shop.R;

public class SearchActivity extends AppCompatActivity {
    ImageButton clearButton;
    EditText searchEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_search);
        searchEdit = (EditText) findViewById(R.id.searchbar);
        clearButton = (ImageButton) findViewById(R.id.del_et);

       final TextView searchOrdertext=(TextView)findViewById(R.id.btn_user_search_order);

        ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new BackClickListener(this));
        // The Handler is created on the main thread here, so ShowKeyboardTask runs on the UI
        // thread 300 ms after onCreate, once the content view has been set.
        new Handler().postDelayed(new ShowKeyboardTask(this), 300);
        searchOrdertext.setOnClickListener(new OrderSearchListener(SearchActivity.this));
        clearButton.setOnClickListener(new ClearTextListener(this));
        searchEdit.setOnEditorActionListener(new SearchActionListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

}
