/*
 * Shows the logged-in user's profile and lets the user edit name, gender, email, password and
 * avatar, and bind or unbind phone, QQ, WeChat and Weibo accounts. onResume disables the account
 * rows and requests the profile from the server by uid; the result comes back through
 * UserInfoLoadCallback. Clicks arrive at onClick, which opens another screen, shows a popup or
 * confirm dialog, or starts a third-party authorization. That result comes back through
 * authListener and the shared handler, or as a WXEvent for WeChat. A picked or photographed image
 * goes through onActivityResult, where it is cropped to 300x300, re-encoded and uploaded as the
 * avatar. A UserInfoUpdateEvent triggers a reload.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.config.StoragePaths;
import com.zallato.shop.controller.popup.UserAvatarPopUpWin;
import com.zallato.shop.controller.popup.UserGenderPopupWin;
import com.zallato.shop.model.UserEvent;
import com.zallato.shop.model.UserInfo;
import com.zallato.shop.model.UserInfoUpdateEvent;
import com.zallato.shop.model.WXEvent;
import com.zallato.shop.net.ToastHandler;
import com.zallato.shop.net.auth.LoginAuthListener;
import com.zallato.shop.net.auth.UserInfoAuthListener;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.ConfirmDialog;
import com.zallato.shop.util.FileUtils;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.LogUtil;
import com.zallato.shop.util.ToastUtil2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.UUID;

/**
 * 用户信息
 */
public class UserInfoActivty extends EventBusActivity {

    /**
     * Request code for the system crop activity; onActivityResult matches it to read the cropped
     * avatar from StoragePaths.ZALLATO_ABS_DIR.
     */
    private static final int REQUEST_CODE_CROP = 0xa2; // 裁剪

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;

    @Bind(R.id.btn_headImage)
    SimpleDraweeView btnHeadImage; // 头像
    @Bind(R.id.info_username)
    TextView infoUsername; // 用户名称
    @Bind(R.id.tv_gender)
    TextView tvGender; // 性别
    @Bind(R.id.tv_email)
    TextView tvEmail; // 邮箱地址
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.btn_phone_number)
    RelativeLayout btnPhoneNumber; // 手机号码
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.btn_user_info_QQ)
    RelativeLayout btnUserInfoQQ; // QQ登陆
    @Bind(R.id.tv_wechat)
    TextView tvWechat;
    @Bind(R.id.btn_user_info_weixin)
    RelativeLayout btnUserInfoWeixin; // 微信登陆
    @Bind(R.id.imgV_weibo)
    ImageView imgVWeibo;
    @Bind(R.id.tv_twitter)
    TextView tvTwitter;
    @Bind(R.id.btn_user_info_weibo)
    RelativeLayout btnUserInfoWeibo; // 微博登陆
    @Bind(R.id.btn_user_info_change_password)
    RelativeLayout btnUserInfoChangePassword; // 修改密码

    /**
     * Profile data for the name and email actions. While it is null, checkUserInfoMissing stops
     * those actions with a toast instead of opening the edit screens.
     */
    UserInfo userInfo;
    /**
     * Set to the platform being authorized just before an OAuth request starts.
     */
    SHARE_MEDIA shareMedia;
    UMShareAPI shareApi;
    LoadingDialog loadingDialog ; // 加载窗口

    /**
     * Shared by both auth listeners and by the WeChat event handler. Field initializers run top to
     * bottom, so handler must stay declared above authListener and dataListener, which receive it
     * at construction; declared below, it would reach them as null.
     */
    ToastHandler handler=new UserInfoHandler(this,this);
    private LoginAuthListener authListener=new LoginAuthListener(handler,this);
    UserInfoAuthListener dataListener =new UserInfoAuthListener(handler,this);
    /**
     * These four flags choose, per row, between a confirm-to-unbind dialog and a new bind attempt.
     * All start false, so each click tries to bind until something sets them.
     */
    Boolean phoneBound = false;
    Boolean qqBound = false;
    Boolean weixinBound = false;
    Boolean weiboBound = false;
    /**
     * One Intent reused for the name, email and password screens; setClass retargets it each time.
     */
    Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user1_info);
        // UMShareAPI instance used for install checks, for QQ and Weibo OAuth, and for forwarding
        // activity results.
        shareApi=UMShareAPI.get(this);
        loadingDialog = new LoadingDialog(this);
        // 默认第三方不可用
        btnPhoneNumber.setEnabled(false);
        btnUserInfoQQ.setEnabled(false);
        btnUserInfoWeixin.setEnabled(false);
        btnUserInfoWeibo.setEnabled(false);
        topbarTitle.setText("个人信息");
    }

    /**
     * ************************************ UI事件************************************
     */
    @OnClick({R.id.btn_back, R.id.btn_head_portrait, R.id.btn_user_info_nema, R.id.btn_user_info_gender, R.id.btn_user_info_email,
            R.id.btn_phone_number, R.id.btn_user_info_QQ, R.id.btn_user_info_weixin, R.id.btn_user_info_weibo, R.id.btn_user_info_change_password})
    public void onClick(View view) {
        // Each case matches one id from the @OnClick list; ids not listed never reach here, and
        // the switch has no default.
        switch (view.getId()) {
            case R.id.btn_back: // 返回
                finish();
                break;
            case R.id.btn_head_portrait: // 头像区域
                UserAvatarPopUpWin popUpWin=new UserAvatarPopUpWin(this);
                popUpWin.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_user_info_nema: // 用户名
                // Name and email edits need loaded profile data, so they break out when
                // checkUserInfoMissing reports it absent. Otherwise the current value goes along
                // as an extra.
                if(checkUserInfoMissing()){
                    break;
                }
                intent.setClass(this, UserUpdateNameActivity.class);
                intent.putExtra("username",userInfo.getUsername());
                startActivity(intent);
                break;
            case R.id.btn_user_info_gender: // 性别
                UserGenderPopupWin gdpw=new UserGenderPopupWin(this);
                gdpw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_user_info_email: // 邮箱
                if(checkUserInfoMissing()){
                    break;
                }
                intent.setClass(this, UpdateEmailActivity.class);
                intent.putExtra("email",userInfo.getEmail());
                startActivity(intent);
                break;

            case R.id.btn_phone_number:
                if (!phoneBound) {
                    // A fresh local Intent shadows the shared field here. Registration is only
                    // offered while no phone is bound; with a bound phone the click does nothing.
                    Intent intent = new Intent(this, UserRegisterActivity.class);
                    intent.setFlags(3333);
                    startActivity(intent);
                }
                break;
            case R.id.btn_user_info_QQ:// QQ
                if (qqBound) {
                    new ConfirmDialog(this).setMessage("是否解除绑定？").setConfirmText("是").setCancelText("否")
                            .setOnConfirmListener(new QqBindClickListener(this)).show();
                } else {
                    // Registers the QQ keys with the share SDK right before use. Authorization
                    // proceeds only if the QQ client is installed, and its result goes to
                    // authListener, which was built around handler.
                    PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
                    shareMedia=SHARE_MEDIA.QQ;
                    if (shareApi.isInstall(this,shareMedia))
                    {
                        shareApi.doOauthVerify(this, shareMedia, authListener);
                    } else
                    {
                        Toast.makeText(getApplicationContext(), "您还没安装QQ客户端", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.btn_user_info_weixin:// 微信
                if (weixinBound) {
                    new ConfirmDialog(this).setMessage("是否解除绑定？").setConfirmText("是").setCancelText("否")
                            .setOnConfirmListener(new WeixinBindClickListener(this)).show();
                } else {
                    // WeChat does not use UMShareAPI OAuth. A SendAuth request with scope
                    // snsapi_userinfo goes out through the application's wxApi, and the loading
                    // dialog shown here is closed by the WXEvent handler or the next onResume.
                    PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
                    shareMedia= SHARE_MEDIA.WEIXIN;
                    if (shareApi.isInstall(this,shareMedia))
                    {
                        // send oauth request
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        MyApplication.getInstance().wxApi.sendReq(req);
                        loadingDialog.show();
                    }else
                    {
                        Toast.makeText(getApplicationContext(), "您还没安装微信客户端", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.btn_user_info_weibo:// 微博
                if (weiboBound) {
                    new ConfirmDialog(this).setMessage("是否解除绑定？").setConfirmText("是").setCancelText("否")
                            .setOnConfirmListener(new WeiboBindClickListener(this)).show();
                } else {
                    // Unlike the QQ and WeChat branches, no installed-client check is made here
                    // before OAuth starts.
                    PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
                    shareMedia=SHARE_MEDIA.SINA;
                    shareApi.doOauthVerify(this, shareMedia, authListener);
                }
                break;
            case R.id.btn_user_info_change_password:// 修改密码
                // Opens the password screen with no profile check, since nothing from userInfo is
                // passed along.
                intent.setClass(this, UserChangePassWordActivty.class);
                startActivity(intent);
                break;

        }

    }

    /**
     * 检查用户About信息是否有问题
     */
    private boolean checkUserInfoMissing() {
        // Returns true and shows the account-error toast when no profile has been loaded, so
        // callers can leave their case with a single check.
        boolean missing = false;
        if (userInfo == null) {
            missing = true;
            ToastUtil2.show((Context) this, (CharSequence) "用户账号异常");
        }
        return missing;
    }

    // 数据加载
    final void loadUserInfo() {
        // Sends the login user's uid as the only request parameter, and the parsed UserInfo is
        // delivered to UserInfoLoadCallback, which holds this activity. Runs on every resume and
        // on each UserInfoUpdateEvent.
        HashMap<String, String> params = new HashMap<>();
        // getLoginUser() is assumed non-null here, so the screen must only be opened by a logged-in
        // user.
        params.put("uid", MyApplication.getInstance().getLoginUser().getUid( ));
        NetClient.getObject(ApiUrls.USER_INFO_URL, params, UserInfo.class, new UserInfoLoadCallback(this));
    }

    /**
     * ************************************ 界面逻辑***********************************
     */

    /**
     * 第三方回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // shareApi gets every result first, whatever the request code, so QQ and Weibo OAuth
        // returns reach the SDK before the avatar cases below.
        super.onActivityResult(requestCode, resultCode, data);
        shareApi.onActivityResult(requestCode,resultCode,data);

        // A cancel from any request, including the crop or an OAuth screen, only shows the toast
        // and skips the switch.
        if (resultCode == RESULT_CANCELED) {// 用户点取消
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
        } else {
            InputStream inputStream = null;
            switch (requestCode) {
                // Per its comment, request code 160 carries a picked image as a content Uri. The
                // image is copied in 1024-byte chunks into a new randomly named .jpg under
                // FileUtils.getExternalStoragePath(), and that file's Uri is handed to the crop
                // screen. Any exception is printed and the crop is skipped.
                case 160: // 选取的图片，复制后裁剪
                    try {
                        inputStream = getContentResolver().openInputStream(data.getData());
                        File file = new File(FileUtils.getExternalStoragePath(),
                                UUID.randomUUID().toString() + ".jpg");
                        file.createNewFile();
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        byte[] buf = new byte[1024];
                        int read;
                        while ((read = inputStream.read(buf)) != -1) {
                            fileOutputStream.write(buf, 0, read);
                        }
                        fileOutputStream.close();

                        inputStream.close();
                        cropImage(Uri.fromFile(file)); // 裁剪图片
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case REQUEST_CODE_CROP:
                    // The crop screen wrote its result to avatar_tmp.jpg through the output extra
                    // set in cropImage. With the directory "/sdcard/app/avatar/", both new
                    // File(path, name) there and the string concatenation here give
                    // "/sdcard/app/avatar/avatar_tmp.jpg".
                    if (data != null) {
                        try {
                            new File(StoragePaths.ZALLATO_ABS_DIR).mkdirs();
                            // A null bitmap means the file could not be decoded, so it becomes an
                            // IOException and the upload is skipped.
                            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(StoragePaths.ZALLATO_ABS_DIR+"avatar_tmp.jpg"));
                            if (bitmap == null)
                                throw new IOException("avatar_tmp.jpg could not be decoded");
                            File file = new File(StoragePaths.ZALLATO_ABS_DIR+"avatar.jpg");
                            BufferedOutputStream fos = new BufferedOutputStream(
                                    new FileOutputStream(file));
                            // Re-encodes the cropped image as JPEG at quality 70 into avatar.jpg,
                            // the file uploaded below.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                            fos.flush();
                            fos.close();

                            // Uploads avatar.jpg as the upFile part together with the user's uid.
                            // The loading dialog is shown first and the result goes to
                            // AvatarUploadCallback. A FileNotFoundException or IOException is
                            // printed and nothing is uploaded.
                            HashMap<String, String> params = new HashMap<>();
                            params.put("uid", MyApplication.getInstance().getLoginUser().getUid());
                            HashMap<String, File> files = new HashMap<>();
                            files.put("upFile", file);
                            loadingDialog.show();
                            NetClient.postFile(ApiUrls.UPDATE_HEAD_IMAGE_URL, params, files, new AvatarUploadCallback(this));

                        } catch (FileNotFoundException e1) {
                            e1.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Per its comment, request code 161 is the camera case. The photo is read from
                // tst1.jpg at the external storage root, and cropping only starts if storage is
                // mounted.
                case 161: // 拍照图片
                    if (FileUtils.isExternalStorageMounted()) {
                        cropImage(Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                "tst1.jpg")));
                    } else {
                        Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    }

    // 裁剪图片
    private void cropImage(Uri uri) {
        // Asks the system crop activity for a 1:1 selection at 300x300 output, written to
        // avatar_tmp.jpg in the avatar directory. Its result comes back to onActivityResult under
        // REQUEST_CODE_CROP.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true); // 去黑边
        intent.putExtra("return-data", true);
        // This drops the last character of ZALLATO_ABS_DIR, so it must end with a separator.
        // For example, "/sdcard/app/avatar/" becomes "/sdcard/app/avatar".
        String path = StoragePaths.ZALLATO_ABS_DIR.substring(0,StoragePaths.ZALLATO_ABS_DIR.length()-1);
        // Logs the stripped directory and the external storage root at error level.
        LogUtil.error("a",path);
        LogUtil.error("a",Environment.getExternalStorageDirectory()+"");
        // Creates the avatar directory, one level via mkdir, if it is missing, before the crop
        // screen writes into it.
        File file = new File(StoragePaths.ZALLATO_ABS_DIR);
        if (!file.exists()) {
            file.mkdir();
        }
        intent.putExtra("output", Uri.fromFile(new File(path, "avatar_tmp.jpg")));

        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", false);
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    // 接收UserInfo更新通知
    public void onEventMainThread(final UserInfoUpdateEvent event) {
        // Reloads the profile from the server, then posts UserEvent(1) so other subscribers
        // refresh their user data too.
        loadUserInfo();
        EventBus.getDefault().post(new UserEvent(1)); // 直接通知更新用户数据
    }

    /**
     * 微信授权
     */
    public void onEventMainThread(WXEvent event) {
        // The dialog shown when the WeChat request was sent is closed whatever the outcome.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        if (event.isSucceed()) {
            // The third-party info is stored in handler.params under EXTRA_THIRDINFO before the
            // message is sent, so it is already in place when the handler processes message 0x1F4.
            handler.params.put("EXTRA_THIRDINFO", event.getThirdUserInfo());
            handler.sendEmptyMessage(0x1F4);
        } else {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }
    }

    // 生命周期管理
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The rows are disabled again on every resume, not only in onCreate, and then the profile
        // is reloaded. The dismiss closes a loading dialog left open by a WeChat request or an
        // avatar upload when the user returns to this screen.
        super.onResume();
        // 默认第三方不可用
        btnPhoneNumber.setEnabled(false);
        btnUserInfoQQ.setEnabled(false);
        btnUserInfoWeixin.setEnabled(false);
        btnUserInfoWeibo.setEnabled(false);
        loadUserInfo(); // 加载用户信息
        loadingDialog.dismiss();

    }


}
