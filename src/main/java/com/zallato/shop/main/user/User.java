/*
 * Drives the account tab. onCreate binds the header, points and order-count views and wires each
 * button to a listener object. On every resume it sizes both headers to the background image
 * scaled to the screen width, shows the logged-in or logged-out header from the cached "userstate"
 * uid, starts a background user-info fetch when logged in, and fills labels and badges from the
 * "uCenterCache" preferences. UserHandler reacts to messages for a timeout, a forced logout that
 * resets the uid, a redraw from cache, and a header image arriving in ImageCache. Throughout, the
 * cached string "0" stands for no value.
 */
package com.zallato.shop.main.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.storage.DatabaseHelper;
import com.zallato.shop.storage.PreferenceUtil;
import com.zallato.shop.main.DesktopActivity;
import com.zallato.shop.MyApplication;
import com.zallato.shop.main.user.Info.UserInfoLoader;
import com.zallato.shop.main.user.Info.task.UserInfoFetcher;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.PicCenter.BitmapBlur;
import com.zallato.shop.net.PicCenter.BitmapScaler;
import com.zallato.shop.net.PicCenter.ImageCache;
import com.zallato.shop.net.PicCenter.ImageLoader;
import com.zallato.shop.util.ActivityHelper;
import com.zallato.shop.util.RoundImageView;

import java.util.HashMap;

public class User extends Activity {
    LinearLayout zallatoMoneyLayout;
    LinearLayout diamondLayout;
    RoundImageView headImage;
    Button settingButton;
    TextView messageCount;
    TextView paymentCount;
    TextView goodsCount;
    TextView evaluationCount;
    TextView returnCount;
    Button settingButton2;

    private RelativeLayout loginPage;
    private LinearLayout loggedInLayout;
    private LinearLayout noLoginLayout;

    private TextView usernameText;
    private TextView onePointsText;
    private TextView twoPointsText;
    private TextView markedCountText;
    private TextView historyCountText;

    /**
     * Set true in updateLoginView when the cached uid is not "0".
     */
    boolean loggedIn = false;
    ActivityHelper activityHelper = new ActivityHelper(this);

    /**
     * The forced-logout branch of UserHandler reads its "tag" entry for a toast.
     */
    HashMap<String, Object> extras = new HashMap<String, Object>();
    public static final int REQUEST_CODE = 3;

    /**
     * Built when the activity object is constructed, so it exists before onCreate; both the
     * user-info fetcher and the image loader are given it.
     */
    UserHandler handler = new UserHandler(User.this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user1);

        noLoginLayout = (LinearLayout) findViewById(R.id.user_view_nologin);
        loggedInLayout = (LinearLayout) findViewById(R.id.user_view_islogin);
        zallatoMoneyLayout = (LinearLayout) findViewById(R.id.user_btn_zallato_money);
        diamondLayout = (LinearLayout) findViewById(R.id.user_btn_diamond_money);
        settingButton = (Button) findViewById(R.id.btn_user_setting);
        headImage = (RoundImageView) findViewById(R.id.user_info_head);
        usernameText = (TextView) findViewById(R.id.username);
        onePointsText = (TextView) findViewById(R.id.tv_onePoints);
        twoPointsText = (TextView) findViewById(R.id.tv_twoPoints);
        historyCountText = (TextView) findViewById(R.id.history_count);
        markedCountText = (TextView) findViewById(R.id.marked_count);

        messageCount = (TextView) findViewById(R.id.tv_message);
        paymentCount = (TextView) findViewById(R.id.tv_payment);
        goodsCount = (TextView) findViewById(R.id.tv_thegoods);
        evaluationCount = (TextView) findViewById(R.id.tv_evaluation);
        returnCount = (TextView) findViewById(R.id.tv_salesreturn);
        settingButton2 = (Button) findViewById(R.id.btn_user_setting1);

        loginPage = (RelativeLayout) findViewById(R.id.btn_login_page);
        loginPage.setOnClickListener(new LoginClickListener(this));



        settingButton2.setOnClickListener(new SettingsClickListener(this));
        zallatoMoneyLayout.setOnClickListener(new MoneyClickListener(this));
        // A disabled view ignores taps, so the listener attached next only acts once this layout
        // is enabled.
        diamondLayout.setEnabled(false);
        diamondLayout.setOnClickListener(new DiamondClickListener(this));
        settingButton.setOnClickListener(new SettingClickListener(this));
        DatabaseHelper helper = new DatabaseHelper(this);
        helper.getWritableDatabase();
        UserInfoLoader loader = new UserInfoLoader(User.this);
    }


    /**
     * Gives both header layouts the same height, then shows exactly one of them: the logged-in
     * header when the cached uid differs from "0", otherwise the logged-out one.
     */
    private void updateLoginView() {
        int screenWidth = getBaseContext().getResources().getDisplayMetrics().widthPixels;
        Bitmap originalBg = BitmapFactory.decodeResource(MyApplication.instance.getResources(), R.mipmap.my_bg);
        // my_bg is decoded again on each call, and onResume and the logout branch both call this
        // method; the returned height is applied to both headers so they match.
        int newHeight = BitmapScaler.scale(originalBg, screenWidth);
        LinearLayout.LayoutParams noLoginParams = (LinearLayout.LayoutParams) noLoginLayout.getLayoutParams();
        noLoginParams.height = newHeight;
        LinearLayout.LayoutParams loginParams = (LinearLayout.LayoutParams) loggedInLayout.getLayoutParams();
        loginParams.height = newHeight;

        // Any exception from the preference read is swallowed, including a null uid failing on
        // equals, which leaves both visibilities as they were.
        try {
            String uid = PreferenceUtil.get("userstate", "uid");
            if (!uid.equals("0")) {
                loggedIn = true;
                loggedInLayout.setVisibility(View.VISIBLE); // 显示已登录View
                noLoginLayout.setVisibility(View.GONE); // 隐藏未登录View

            } else {
                loggedInLayout.setVisibility(View.GONE); // 隐藏已登录View
                noLoginLayout.setVisibility(View.VISIBLE); // 显示未登录View
            }

        } catch (Exception e) {

        }
    }

    /**
     * Copies cached user-centre values into the views without any network call; it runs on every
     * resume and again when UserHandler gets message 100, so it is written to be run repeatedly.
     */
    private void refreshUserInfo() {
        if (usernameText == null || onePointsText == null || twoPointsText == null || markedCountText == null || historyCountText == null) {
            updateLoginView();
        }
        // Name and both point totals are replaced only when a cached username exists; otherwise
        // the earlier text stays.
        if (!PreferenceUtil.get("uCenterCache", "username").equals("0")) {
            usernameText.setText(PreferenceUtil.get("uCenterCache", "username"));
            onePointsText.setText(PreferenceUtil.get("uCenterCache", "onePoints"));
            twoPointsText.setText(PreferenceUtil.get("uCenterCache", "twoPoints"));
        }

        // Html.fromHtml gives the label a grey font span and &nbsp; keeps a fixed gap before the
        // count, for example the label followed by 12.
        markedCountText.setText(Html.fromHtml("<font color='#828282'>已收藏</font>&nbsp; " + PreferenceUtil.get("uCenterCache", "fcount")));

        historyCountText.setText(Html.fromHtml("<font color='#828282'>足迹遗留</font>&nbsp; " + PreferenceUtil.get("uCenterCache", "bcount")));
        // Both rows are filled and then hidden whatever their values.
        markedCountText.setVisibility(View.GONE);
        historyCountText.setVisibility(View.GONE);

        // Each badge follows one rule: text set and shown when its cached count is not "0", hidden
        // otherwise; mcount "3" shows 3, while "0" hides the badge.
        if (!PreferenceUtil.get("uCenterCache", "mcount").equals("0")) {
            Log.e("yyy", PreferenceUtil.get("uCenterCache", "mcount"));
            messageCount.setText(PreferenceUtil.get("uCenterCache", "mcount"));
            messageCount.setVisibility(View.VISIBLE);
        } else {
            messageCount.setVisibility(View.GONE);
        }
        // Order counts map in sequence: oneOrder to the payment badge, twoOrder to goods, thrOrder
        // to evaluation and fourOrder to returns.
        if (!PreferenceUtil.get("uCenterCache", "oneOrder").equals("0")) {
            paymentCount.setText(PreferenceUtil.get("uCenterCache", "oneOrder"));
            paymentCount.setVisibility(View.VISIBLE);
        } else {
            paymentCount.setVisibility(View.GONE);
        }
        if (!PreferenceUtil.get("uCenterCache", "twoOrder").equals("0")) {
            goodsCount.setText(PreferenceUtil.get("uCenterCache", "twoOrder"));
            goodsCount.setVisibility(View.VISIBLE);
        } else {
            goodsCount.setVisibility(View.GONE);
        }
        if (!PreferenceUtil.get("uCenterCache", "thrOrder").equals("0")) {
            evaluationCount.setText(PreferenceUtil.get("uCenterCache", "thrOrder"));
            evaluationCount.setVisibility(View.VISIBLE);
        } else {
            evaluationCount.setVisibility(View.GONE);
        }
        if (!PreferenceUtil.get("uCenterCache", "fourOrder").equals("0")) {
            returnCount.setText(PreferenceUtil.get("uCenterCache", "fourOrder"));
            returnCount.setVisibility(View.VISIBLE);
        } else {
            returnCount.setVisibility(View.GONE);
        }
        // A new loader is started on every refresh with the cached img_name and this handler; the
        // MSG_SET_BACKGROUND branch reads the image for that same key from ImageCache.
        new ImageLoader(handler, PreferenceUtil.get("uCenterCache", "img_name")).start();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is settled first, so refreshUserInfo below fills views already shown or
        // hidden for the current uid.
        updateLoginView();
        if (!PreferenceUtil.get("userstate", "uid").equals("0")) {
            // The fetch is not awaited: refreshUserInfo below draws the cached values at once, and
            // message 100 on the handler draws them again.
            UserInfoFetcher fetcher = new UserInfoFetcher(handler); // 已登录用户则自动获取用户信息
            fetcher.start();
        }
        refreshUserInfo();

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onBackPressed() {
        // Back is forwarded to the desktop activity, so this screen does not finish itself here;
        // getInstance must return a live instance or this throws.
        DesktopActivity instance = DesktopActivity.getInstance();
        instance.onBackPressed();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Turns message codes into UI work for this activity; 100 and MSG_SET_BACKGROUND re-read
     * values from PreferenceUtil and ImageCache instead of carrying data in the message.
     */
    public class UserHandler extends BaseHandler {
        public UserHandler(Activity activity) {
            super(activity);
        }

        public static final int MSG_SET_BACKGROUND = 101;


        @Override
        public void handleMessage(Message msg) {
            // The codes are checked with separate ifs, but msg.what holds one value, so at most
            // one branch runs per message.
            if (msg.what == 200) {
                Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT).show();
            }
            if (msg.what == 222) {
                // The uid is reset to "0" before the store is cleared, and updateLoginView below
                // reads it again to choose the header.
                PreferenceUtil.put("userstate", "uid", "0");
                PreferenceUtil.clear();

                // extras must hold a "tag" entry here, or toString on the missing value throws.
                Toast.makeText(getApplicationContext(), extras.get("tag").toString(), Toast.LENGTH_SHORT).show();
                Toast.makeText(getApplicationContext(), "请重新登陆", Toast.LENGTH_SHORT).show();
                updateLoginView(); // uid不等于0 但网络返回结果为未登录 显示未登录页
            }
            if (msg.what == 100) {
                refreshUserInfo();
            }
            // Shows the cached image as the avatar, then decodes the cached file again at full
            // resolution (inSampleSize 1) to build the header background.
            if (msg.what == MSG_SET_BACKGROUND) {
                String name = PreferenceUtil.get("uCenterCache", "img_name");
                User.this.headImage.setImageBitmap(ImageCache.get(name));
                LinearLayout mLoginView = User.this.loggedInLayout;

                ViewGroup.LayoutParams params = mLoginView.getLayoutParams();
                Log.e("hhhhh", "" + params.height);
                String destFileName = ImageCache.getFileName(name);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                Bitmap original = BitmapFactory.decodeFile(ImageCache.cacheDir + destFileName, options);

                // decodeFile fills outWidth and outHeight with the decoded image's size.
                int origHeight = options.outHeight;
                int origWidth = options.outWidth;
                Log.e("wh", origHeight + "," + origWidth);
                int w = MyApplication.instance.getResources().getDisplayMetrics().widthPixels;
                int h = params.height;
                // When the screen is wider than the image, the target box takes the image width
                // and its height shrinks by the same ratio: screen 1080, header 540, image 720
                // wide gives w 720 and h 360.
                if (w > origWidth) {
                    h = (int) ((float) (origWidth * h) / w);

                    w = origWidth;
                }

                // The box is centred in the image: a 720x720 image with a 720x360 box gives leftX
                // 0 and topY 180; a 1440x1000 image on that screen gives a 1080x540 box at leftX
                // 180, topY 230.
                int topY = (int) ((origHeight - h) / 2.0f);
                int leftX = (int) ((origWidth - w) / 2.0f);
                // If the image is shorter than the box, topY goes negative and createBitmap
                // throws; a failed decode fails here too. Either way the catch keeps the old
                // background.
                try {
                    Bitmap cropped = Bitmap.createBitmap(original, leftX, topY, w, h);
                    Bitmap blurred = BitmapBlur.blur(User.this, cropped, 5);
                    BitmapDrawable bo = new BitmapDrawable(blurred);
                    mLoginView.setBackgroundDrawable(bo);
                } catch (Exception e) {

                }
            }

        }
    }

}
