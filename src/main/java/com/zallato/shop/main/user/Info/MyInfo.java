/*
 * Shows and edits the signed-in user's profile. onCreate wires the handlers and views. A
 * UserInfoTask then posts to InfoHandler, which fills in the name, email, gender, masked phone and
 * binding labels, and enables the binding rows. Clicking a row opens an editing activity, the
 * gender picker, a UMShareAPI authorization whose outcome authListener reports to responseHandler,
 * or a bottom popup for choosing an avatar. A picked or captured image is sent to the system crop
 * activity; the cropped file is re-encoded as avatar.jpg and uploaded, then the profile is fetched
 * again.
 */
package com.zallato.shop.main.user.Info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.config.AppConfig;
import com.zallato.shop.main.user.Info.picker.GenderPicker;
import com.zallato.shop.main.user.Info.task.AvatarUploadTask;
import com.zallato.shop.main.user.Info.task.UserInfoTask;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.PicCenter.ImageCache;
import com.zallato.shop.net.PicCenter.ImageLoader;
import com.zallato.shop.net.auth.AuthListener;
import com.zallato.shop.net.auth.NetRequester;
import com.zallato.shop.util.RoundImageView;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyInfo extends Activity implements View.OnClickListener {

    private ImageButton backButton;
    private TextView titleText;
    private TextView usernameText;
    private TextView genderText;
    private TextView emailText;
    private TextView phoneText;
    private TextView qqText;
    private TextView wechatText;
    private TextView twitterText;
    private TextView albumButton;
    private TextView graphButton;
    private RelativeLayout nameLayout;
    private RelativeLayout headPortraitLayout;
    private LinearLayout photoLayout;
    private LinearLayout photoPanel;
    private RelativeLayout genderLayout;
    private RelativeLayout emailLayout;
    private RelativeLayout phoneLayout;
    private RelativeLayout qqLayout;
    private RelativeLayout weixinLayout;
    private RelativeLayout weiboLayout;
    private RelativeLayout changePasswordLayout;

    /**
     * Replaced by a new PopupWindow each time showPhotoPopup runs.
     */
    PopupWindow photoPopup;

    // Image button for user's head portrait
    private RoundImageView headImage = null;

    // UMShareAPI
    UMShareAPI shareApi;

    // Platform
    SHARE_MEDIA sharePlatform;

    // Authorization
    private AuthListener authListener;

    // Requester
    NetRequester requestHelper;

    // Handler
    InfoHandler handler;

    // Auth Handler
    BaseHandler responseHandler;

    /**
     * InfoHandler sets these to true when the profile reports a binding, and nothing here sets
     * them back to false; onClick checks them so that already-bound rows start no registration or
     * authorization.
     */
    Boolean hasPhone = false;
    Boolean hasQq = false;
    Boolean hasWechat = false;
    Boolean hasWeibo = false;

    String cachedPhone = null;

    // Tags
    public static final int MSG_ENABLE_BUTTONS = 225;
    public static final int MSG_PLATFORM_INFO = 499;
    public static final int MSG_FETCH_PLATFORM = 500;

    /**
     * A single Intent reused for the name, email and password screens; setClass only changes the
     * target, so the email and username extras stored by InfoHandler go with every launch, and
     * they are absent if the profile has not loaded yet.
     */
    Intent launchIntent = new Intent();

    private static int IMAGE_WIDTH = 480;
    private static int IMAGE_HEIGHT = 480;
    /**
     * Each request code routes its result in onActivityResult; the crop request has its own code
     * so that its result is read as the finished avatar and not cropped again.
     */
    private static final int REQUEST_PICK_IMAGE = 160;
    private static final int REQUEST_CAPTURE_IMAGE = 161;
    private static final int REQUEST_CROP_IMAGE = 162;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_user1_info);

        // Must exist before initViews runs, because initViews starts the first UserInfoTask with
        // this handler.
        handler = new InfoHandler(this);
        // Authorization and network replies land here: authListener and requestHelper are both
        // built on this handler.
        responseHandler = new InfoResponseHandler(MyInfo.this, MyInfo.this);
        authListener = new AuthListener(responseHandler, MyInfo.this);
        requestHelper = new NetRequester(responseHandler);

        // Needed by onClick for binding and by onActivityResult, which forwards every result to
        // it.
        shareApi = UMShareAPI.get(this);

        initViews();
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.btn_back);
        titleText = (TextView) findViewById(R.id.topbar_title);
        usernameText = (TextView) findViewById(R.id.info_username);
        genderText = (TextView) findViewById(R.id.tv_gender);
        emailText = (TextView) findViewById(R.id.tv_email);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        qqText = (TextView) findViewById(R.id.tv_qq);
        wechatText = (TextView) findViewById(R.id.tv_wechat);
        twitterText = (TextView) findViewById(R.id.tv_twitter);
        nameLayout = (RelativeLayout) findViewById(R.id.btn_user_info_nema);
        headPortraitLayout = (RelativeLayout) findViewById(R.id.btn_head_portrait);
        headImage = (RoundImageView) findViewById(R.id.btn_headImage);
        photoLayout = (LinearLayout) findViewById(R.id.main_user_info_photo);
        genderLayout = (RelativeLayout) findViewById(R.id.btn_user_info_gender);
        emailLayout = (RelativeLayout) findViewById(R.id.btn_user_info_email);
        phoneLayout = (RelativeLayout) findViewById(R.id.btn_phone_number);
        qqLayout = (RelativeLayout) findViewById(R.id.btn_user_info_QQ);
        weixinLayout = (RelativeLayout) findViewById(R.id.btn_user_info_weixin);
        weiboLayout = (RelativeLayout) findViewById(R.id.btn_user_info_weibo);

        // The binding rows stay disabled until the first profile reply has set the has* flags, so
        // a click cannot act on stale false values.
        phoneLayout.setEnabled(false);
        qqLayout.setEnabled(false);
        weixinLayout.setEnabled(false);
        weiboLayout.setEnabled(false);

        changePasswordLayout = (RelativeLayout)findViewById(R.id.btn_user_info_change_password);

        backButton.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        headPortraitLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
        headImage.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        changePasswordLayout.setOnClickListener(this);

        titleText.setText("个人信息");

        // Call for user info
        new UserInfoTask(handler).start();
    }

    //拉起头像照片选择框
    private void showPhotoPopup(View view) {
        //获取LayoutInflater实例
        View pView = LayoutInflater.from(this).inflate(R.layout.main_user_info_photo, null);

        // Both views are looked up in the inflated popup layout, not in the activity's own layout.
        graphButton = (TextView) pView.findViewById(R.id.btn_photo_graph);
        albumButton = (TextView) pView.findViewById(R.id.btn_photo_album);

        //设置popupwindow里每个item的点击事件
        graphButton.setOnClickListener(new TakePhotoClickListener(this));
        albumButton.setOnClickListener(new PickPhotoClickListener(this));

        //创建popupwindow对象
        photoPopup = new PopupWindow(pView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        //点击外面popupwindow会隐藏掉
        photoPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_alpha));

        //设置屏幕背景变暗
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Dims the whole activity window to half opacity behind the popup.
        wl.alpha = 0.5f;
        getWindow().setAttributes(wl);

        //设置popupWindow显示类型
        photoPopup.setTouchable(true);
        photoPopup.setOutsideTouchable(true);
        // Focusable popups receive key events, so Back closes the popup before it can close the
        // activity.
        photoPopup.setFocusable(true);
        //popupwindow在layout的位置
        photoPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        //添加pop窗口关闭事件
        photoPopup.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Binding rows act only when their has* flag is false; a click on a bound row falls through to
     * break and does nothing.
     */
    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_head_portrait:
                //改变头像
                showPhotoPopup(v);

                break;

            case R.id.btn_user_info_nema:

                launchIntent.setClass(this, MyModificationnName.class);
                startActivity(launchIntent);
                break;

            case R.id.btn_user_info_gender:
                // Change gender
                new GenderPicker(handler, this, v);

                break;

            case R.id.btn_user_info_email:

                launchIntent.setClass(this, MyEmail.class);
                startActivity(launchIntent);
                break;

            case R.id.btn_phone_number:

                // Only an unbound phone opens MyRegister; once a phone is bound, the row does
                // nothing.
                if (!hasPhone) {
                    Intent intent = new Intent(this, MyRegister.class);
                    intent.setFlags(3333);
                    startActivity(intent);
                }

                break;

            case R.id.btn_user_info_QQ:

                if (!hasQq) {
                    // The platform keys are registered with PlatformConfig right before
                    // authorization; the platform in sharePlatform is the one the result is
                    // attributed to.
                    PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
                    sharePlatform = SHARE_MEDIA.QQ;

                    // Authorization needs the installed client; otherwise only a toast is shown.
                    if (shareApi.isInstall(this, sharePlatform))
                        shareApi.doOauthVerify(this, sharePlatform, authListener);
                    else
                        Toast.makeText(getApplicationContext(), "您还没安装QQ客户端", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.btn_user_info_weixin:

                if (!hasWechat) {
                    PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                    sharePlatform = SHARE_MEDIA.WEIXIN;

                    if (shareApi.isInstall(this, sharePlatform))
                        shareApi.doOauthVerify(this, sharePlatform, authListener);
                    else
                        Toast.makeText(getApplicationContext(), "您还没安装微信客户端", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.btn_user_info_weibo:

                if (!hasWeibo) {
                    PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
                    sharePlatform = SHARE_MEDIA.SINA;
                    // Unlike the QQ and WeChat rows, this one authorizes without first checking
                    // for an installed client.
                    shareApi.doOauthVerify(this, sharePlatform, authListener);
                }

                break;

            case R.id.btn_user_info_change_password:
                launchIntent.setClass(this, MyModificationnPassWord.class);
                startActivity(launchIntent);
                break;

            default:
                break;
        }
    }

    /**
     * Receives profile, avatar and refresh messages and reads responseData from BaseHandler. The
     * codes are checked in separate if statements, so each message runs every branch whose code
     * matches.
     */
    public class InfoHandler extends BaseHandler {

        // Tags
        public static final int MSG_AVATAR_LOADED = 101;
        public static final int MSG_REFRESH = 1001;

        public InfoHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            if(msg.what == 200)
                Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT).show();

            if(msg.what == 222) {
                Toast.makeText(getApplicationContext(), responseData.get("tag").toString(), Toast.LENGTH_SHORT).show();
            }

            if(msg.what == 100) {
                // Got user info

                // Request avatar image
                new ImageLoader(handler, responseData.get("img_name").toString()).start();

                // Username
                usernameText.setText(responseData.get("username").toString());

                // Email
                emailText.setText(responseData.get("email").toString());
                // Saved on the shared launchIntent so the name and email screens open prefilled.
                launchIntent.putExtra("email", responseData.get("email").toString());
                launchIntent.putExtra("username", responseData.get("username").toString());

                // Gender
                if(responseData.get("gender").toString().equals("0"))
                    genderText.setText("男");
                else if(responseData.get("gender").toString().equals("1"))
                    genderText.setText("女");
                else{
                    genderText.setText("未填");
                }

                // Phone number
                String phone = "手机未绑定";
                // The password row is hidden by default and shown only after a phone number has
                // been read and masked.
                changePasswordLayout.setVisibility(View.GONE);

                try {
                    String rawPhone = responseData.get("phone").toString();

                    if(rawPhone != null) {
                        // Keeps the first three characters and everything from index 7 on; for
                        // example "13812345678" becomes "138" + "****" + "5678". If reading or
                        // slicing the value throws, the default text stays, hasPhone stays false
                        // and the row stays hidden.
                        phone = rawPhone.substring(0,3) + "****" + rawPhone.substring(7, rawPhone.length());
                        hasPhone = true;
                        changePasswordLayout.setVisibility(View.VISIBLE);
                    }
                }catch(Exception ex) {

                }

                phoneText.setText(phone);

                // QQ
                String isQq = responseData.get("qq").toString();

                // A flag of "0" means unbound; any other value counts as bound.
                if(isQq.equals("0"))
                    qqText.setText("未绑定");
                else {
                    qqText.setText("已绑定");
                    hasQq = true;
                }

                // Wechat
                String isWechat = responseData.get("wechat").toString();

                if(isWechat.equals("0"))
                    wechatText.setText("未绑定");
                else {
                    wechatText.setText("已绑定");
                    hasWechat = true;
                }

                // Twitter
                String isTwitter = responseData.get("twitter").toString();

                // The "twitter" field drives the Weibo row's flag.
                if(isTwitter.equals("0"))
                    twitterText.setText("未绑定");
                else {
                    twitterText.setText("已绑定");
                    hasWeibo = true;
                }

                // Enable buttons
                phoneLayout.setEnabled(true);
                qqLayout.setEnabled(true);
                weixinLayout.setEnabled(true);
                weiboLayout.setEnabled(true);
            }

            // Avatar image loaded
            if(msg.what == MSG_AVATAR_LOADED) {
                // Reads img_name again, so responseData must still hold the profile reply when
                // this message arrives.
                String imgName = responseData.get("img_name").toString();
                headImage.setImageBitmap(ImageCache.getBitmap(imgName));
            }

            if (msg.what == MSG_REFRESH) {
                // Refresh personal info
                new UserInfoTask(handler).start();
            }
        }
    }

    // 调用本地相册方法
    final void pickImage(){
        // GET_CONTENT with an image type lets the user choose from any image provider; the chosen
        // Uri comes back in data.getData().
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    // 调用照相机方法
    final void captureImage(){

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The camera is told to write to the file only when external storage is mounted;
        // onActivityResult rebuilds the same path, so the two file names must stay the same.
        if (isSdCardMounted()) {

            Uri photoUri = Uri.fromFile(
                    new File(Environment.getExternalStorageDirectory(),
                            "tst1.jpg"));

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }

        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding every result lets UMShareAPI finish an authorization started from onClick.
        shareApi.onActivityResult(requestCode, resultCode, data);

        // 0 is Activity.RESULT_CANCELED, so any cancelled result shows the toast and skips the
        // refresh below, including a cancelled authorization.
        if (resultCode == 0)
            Toast.makeText(getApplication(),"取消",Toast.LENGTH_LONG).show();

        else{
            switch (requestCode){
                case REQUEST_PICK_IMAGE:
                {
                    Uri photoUri = data.getData();

                    cropPhoto(photoUri);

                    break;
                }
                case REQUEST_CAPTURE_IMAGE:
                {
                    // Storage is checked again; if it is not mounted, the captured image is not
                    // used and only a toast is shown.
                    if(isSdCardMounted()){
                        Uri photoUri = Uri.fromFile(
                                new File(Environment.getExternalStorageDirectory(),
                                        "tst1.jpg"));
                        cropPhoto(photoUri);
                    }else{
                        Toast.makeText(getApplication(),"没有SDCard!",Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                case REQUEST_CROP_IMAGE:
                {
                    // The crop activity has written avatar_tmp.jpg through EXTRA_OUTPUT; the file
                    // is decoded and recompressed as JPEG at quality 70 into avatar.jpg, which
                    // AvatarUploadTask is then started to send.
                    if (data != null) {
                        try {

                            // 读取裁剪后的图片输入流
                            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(AppConfig.imagePath+"avatar_tmp.jpg"));
                            if (bitmap == null)
                                throw new IOException("avatar_tmp.jpg could not be decoded");

                            File file = new File(AppConfig.imagePath + "avatar.jpg");
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap.compress(Bitmap.CompressFormat.JPEG,70,bos);
                            bos.flush();
                            bos.close();

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        new AvatarUploadTask(handler).start();
                    }

                    break;
                }
            }
            // Runs for every result that was not cancelled, including the pick and capture steps
            // that only lead on to cropping.
            new UserInfoTask(handler).start();
        }
    }

    private void cropPhoto(Uri photoUri){

        // Asks for a 1:1 crop scaled to 300 by 300 pixels.
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(photoUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);

        // Drops the last character of imagePath, so a path such as "/sdcard/shop/" becomes
        // "/sdcard/shop". new File(str, "avatar_tmp.jpg") then names the same file that is read
        // back as imagePath + "avatar_tmp.jpg", which requires imagePath to end in a separator.
        String str = AppConfig.imagePath.substring(0,AppConfig.imagePath.length()-1);
        Log.e("a",str);
        Log.e("a",Environment.getExternalStorageDirectory()+"");

        File local_path = new File(AppConfig.imagePath);
        // mkdir creates only the last directory level, so the parent directories must already
        // exist.
        if (!local_path.exists()){
            local_path.mkdir();
        }

        photoUri = Uri.fromFile(
                new File(str, "avatar_tmp.jpg"));

        intent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri);
        // A PNG is requested even though the file name ends in .jpg; BitmapFactory decodes the
        // file by its content, not its name.
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", false);

        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    public static boolean isSdCardMounted() {

        // Only MEDIA_MOUNTED counts, so storage mounted read-only is treated as absent.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

    }

    @Override
    public void onResume() {
        // Refresh personal info
        super.onResume();

        new UserInfoTask(handler).start();
    }
}
