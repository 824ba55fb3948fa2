/*
 * Base for the app's activities. It binds views with ButterKnife whenever content is set, adds
 * each instance to MyApplication's activity list on create and removes it on destroy. It also
 * reports resume, pause and touches to Bugtags. Except on the home, category, discovery and user
 * screens, onStart sets up a session on the shared a_2 instance with this intent's data, and
 * onStop passes it a new LinkedMeCallback.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.bugtags.library.Bugtags;
import com.zallato.shop.MyApplication;
import com.zallato.shop.util.LogUtil;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String TAG = "BaseActivity";
    /**
     * Set only when onStart's setup runs; onStop skips its call while this is null.
     */
    com.microquation.linkedme.android.a_2 linkedMeSession;


    //LinkedME SessionCallback
    com.microquation.linkedme.android.c.d_2 sessionCallback = new LinkedMeCallback(this);


    //记录创建时的时间戳
    long createdAt = System.currentTimeMillis();

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // HomeActivity, MallCategoryActivity, DiscoveryActivity and UserActivity skip the
            // setup here and the matching call in onStop.
            if (!(this instanceof HomeActivity) && !(this instanceof MallCategoryActivity)
                    && !(this instanceof DiscoveryActivity) && !(this instanceof UserActivity)) {
                // Setup runs only while the shared instance's k() returns false.
                if (!(com.microquation.linkedme.android.a_2.b().k())) {
                    LogUtil.info(TAG, "LinkedME +++++++ initSession... " + getClass().getSimpleName());
                    linkedMeSession = com.microquation.linkedme.android.a_2.b();
                    linkedMeSession.b(true);
                    linkedMeSession.a(sessionCallback, getIntent().getData(), this);
                    LogUtil.info(TAG,"getdata"+getIntent().getData());
                    // Intent data may be null, and toString would then throw; like any exception
                    // in this block, it is caught below and only logged.
                    LogUtil.info(TAG,"getdata2str"+getIntent().getData().toString());

                }
            }
        } catch (Exception e) {
            LogUtil.info(TAG, e.toString());
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (!(this instanceof HomeActivity) && !(this instanceof MallCategoryActivity)
                && !(this instanceof DiscoveryActivity) && !(this instanceof UserActivity)) {
            LogUtil.info(TAG, "onStop: " + getClass().getSimpleName());
            // A new LinkedMeCallback is passed here, not the sessionCallback field.
            if (linkedMeSession != null)
                linkedMeSession.a(new LinkedMeCallback(this));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        MyApplication.getInstance().addToActivityList(this);//管理Act

    }

    // 不需要每个Activity都去调用 ButterKnife绑定view
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after super.setContentView means the layout's views exist when ButterKnife looks
        // them up, so subclasses need no bind call.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    /**
     * 按id查找view并转换为所需类型
     */
    public <T> T findView(int id) {
        // Unchecked cast: a wrong T fails with ClassCastException where the result is assigned,
        // not here.
        return (T) findViewById(id);
    }

    //子类不需要再去调用 ButterKnife.unbind(this);
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        MyApplication.getInstance().removeActivity(this);
        // After removal, an empty list while the current activity is not DesktopActivity starts
        // MainActivity, so closing the last tracked screen reopens the main one.
        if (MyApplication.getInstance().currentActivity.getClass() != DesktopActivity.class && MyApplication.getInstance().activityList.size() == 0) {
            startActivity(new Intent(BaseActivity.this, MainActivity.class));
        }
    }

    //显示和隐藏软键盘
    public void toggleKeyboard() {
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.a.g.b(this);
        Bugtags.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.a.g.a(this);
        Bugtags.onPause(this);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is reported to Bugtags before normal dispatch; subclasses that override this
        // and call super keep the report.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.info(TAG, "onNewIntent" + getClass().getSimpleName());
        sessionCallback.a();
        // setIntent makes later getIntent calls, such as the one in onStart, return the new
        // intent.
        setIntent(intent);
    }

}
