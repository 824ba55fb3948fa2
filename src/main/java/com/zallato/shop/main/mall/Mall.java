/*
 * Hosts the mall web page inside a container, with a search bar and a cart button that get their
 * own click listeners. MallWebView reports back through the MallWebCallback methods. A finished
 * load hides the loading dialog, and a failed load also swaps the web container for a timeout
 * panel whose refresh button has its own listener. A touch outside a focused text field closes the
 * soft keyboard, and the back key is passed to the desktop activity.
 */
package com.zallato.shop.main.mall;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.db.DatabaseHelper;
import com.zallato.shop.main.DesktopActivity;
import com.zallato.shop.util.ActivityHelper;
import com.zallato.shop.util.LoadingDialog;

public class Mall extends AppCompatActivity implements MallWebView.MallWebCallback
{
    public static final int REQUEST_CODE = 1;

    TextView searchBar;

    LinearLayout webContainer;

    RelativeLayout cartButton;

    ActivityHelper keyboardHelper = new ActivityHelper(Mall.this);

    MallWebView webView;

    LoadingDialog loadingDialog;

    //---Timeout
    private RelativeLayout timeoutLayout;

    private TextView refreshButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_mall);

        // The writable database is opened once here, and the returned handle is not kept.
        new DatabaseHelper(this).getWritableDatabase();

        searchBar = (TextView) this.findViewById(R.id.searchbar);

        webContainer = (LinearLayout) this.findViewById(R.id.web_llayout);

        cartButton = (RelativeLayout) this.findViewById(R.id.btn_cart);

        loadingDialog = new LoadingDialog(Mall.this);

        // The activity is passed twice, the last time as the MallWebCallback that receives
        // onLoadFinished and onLoadFailed.
        webView = new MallWebView(this, webContainer, this);

        initTimeoutView();

        //---searchbar--//
        searchBar.setOnClickListener(new SearchClickListener(this));

        //---cart--//
        cartButton.setOnClickListener(new CartClickListener(this));
    }

    /**
     * 返回键交由桌面Activity处理
     */
    @Override
    public void onBackPressed()
    {
        DesktopActivity.getInstance().onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Only the first touch of a gesture is checked, and the event is always passed on to super
        // afterwards, so normal dispatch is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v = getCurrentFocus();
            if (isTouchOutsideEdit(v, ev))
            {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchOutsideEdit(View view, MotionEvent event)
    {
        boolean res = false;
        // Returns true only when the focused view is an EditText and the touch lies outside its
        // bounds; a null or non-EditText focus gives false. Bounds are exclusive: with left 100
        // and width 200, x = 300 counts as outside.
        if (view != null && view instanceof EditText)
        {
            int[] location =
                { 0, 0 };
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)
            {
                //touch in edittext, dont do anything
            }
            else
            {
                res = true;
            }
        }

        return res;
    }

    private void hideKeyboard(IBinder token)
    {
        // With a null window token nothing is hidden.
        if (token != null)
        {
            InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initTimeoutView()
    {
        timeoutLayout = (RelativeLayout) this.findViewById(R.id.network_timeout);
        refreshButton = (TextView) this.findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(new RefreshClickListener(this));
    }

    private void showTimeout()
    {
        // showTimeout and hideTimeout always toggle the two views oppositely, so exactly one of
        // the timeout panel and the web container is visible.
        timeoutLayout.setVisibility(View.VISIBLE);
        webContainer.setVisibility(View.GONE);
    }

    final void hideTimeout()
    {
        timeoutLayout.setVisibility(View.GONE);
        webContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFinished()
    {
        // The dialog is hidden rather than dismissed, so the same instance can be shown again.
        if (loadingDialog.isShowing())
            loadingDialog.hide();
    }

    @Override
    public void onLoadFailed()
    {
        showTimeout();
        if (loadingDialog.isShowing())
            loadingDialog.hide();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onRestart()
    {
        super.onRestart();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
