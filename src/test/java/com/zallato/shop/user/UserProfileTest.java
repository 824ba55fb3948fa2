/*
 * Tests the profile screen that the user tab's avatar opens, driving it and the screens it starts
 * against a stub shop server on port 8089. openProfile opens a new user tab, clicks its avatar,
 * builds the profile from the queued intent and waits for its info to load; follow does the same
 * for an entry of a screen and checks the started class. Each controller is kept in a list and
 * destroyed in tearDown, along with the share SDK state and the server. Outcomes are checked on
 * screen, in toasts and popups, in the server's request log and in the stored account read through
 * Accounts, so a change counts only once the server holds it. Album, camera and crop results are
 * fed back with ShadowActivity.receiveResult, and binding uses accounts and install flags set on
 * UMShareAPI.
 */
package com.zallato.shop.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zallato.shop.R;
import com.zallato.shop.config.StoragePaths;
import com.zallato.shop.controller.activity.UpdateEmailActivity;
import com.zallato.shop.controller.activity.UserActivity;
import com.zallato.shop.controller.activity.UserChangePassWordActivty;
import com.zallato.shop.controller.activity.UserInfoActivty;
import com.zallato.shop.controller.activity.UserUpdateNameActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.Accounts;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.stubserver.UserApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.latestPopup;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static com.zallato.shop.testing.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * UserInfoActivty, the profile opened from the user tab's avatar: nickname (UserUpdateNameActivity),
 * gender (UserGenderPopupWin), e-mail (UpdateEmailActivity), avatar (UserAvatarPopUpWin, then the
 * crop tool and the upload) and the bound QQ/WeChat/Weibo accounts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class UserProfileTest {

    /**
     * Recreated in setUp; the e-mail test stops it and starts a new one so tearDown still has a
     * server to stop.
     */
    private ShopServer server;
    /**
     * Holds every controller a test opens, including each reopened tab and profile, so all of them
     * are destroyed and none outlives the server.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /** the user tab the profile was last opened from */
    private UserActivity tab;

    @Before
    public void setUp() {
        server = ShopServer.start(8089);
    }

    @After
    public void tearDown() {
        // Destroyed in the order opened; each controller goes through pause, stop and destroy.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Clears the signed-in users and install flags that tests set on UMShareAPI, so a binding
        // set up in one test does not carry into the next.
        UMShareAPI.reset();
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() creates, starts and resumes the activity before the controller is recorded for
        // cleanup.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The profile as the user tab opens it (its avatar), once its info has loaded. */
    private UserInfoActivty openProfile() throws Exception {
        // Each call replaces tab with a new tab, so after a reopen, checks on tab read the newest
        // one.
        tab = open(UserActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserActivity.class));
        click(tab.findViewById(R.id.user_info_head));
        // Built from the intent the tab's click queued, so the profile gets exactly the extras the
        // tab passes.
        UserInfoActivty profile = open(UserInfoActivty.class, shadowOf(tab).getNextStartedActivity());
        // The QQ button being enabled is the sign that the profile has finished loading the
        // account.
        waitFor(() -> profile.findViewById(R.id.btn_user_info_QQ).isEnabled());
        return profile;
    }

    /** The screen a profile entry starts. */
    private <T extends Activity> T follow(Activity from, int entry, Class<T> type) {
        // Checks that the click queued an intent for the expected class, then builds that screen
        // from the same intent.
        click(from.findViewById(entry));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /**
     * Reads the account as the server stores it, not as the app shows it.
     */
    private JsonObject account(String uid) {
        return Accounts.of(server.state()).byUid(uid);
    }

    @Test
    public void profileShowsAccountAndNicknameChangeShowsOnReopen() throws Exception {
        signIn("10002", "13800000002", "bob");
        UserInfoActivty profile = openProfile();
        assertEquals("bob", text(profile, R.id.info_username));
        assertEquals("未填", text(profile, R.id.tv_gender));
        assertEquals("未绑定", text(profile, R.id.tv_email));
        // The phone number shows only its first three and last four digits, with four asterisks
        // between them.
        assertEquals("138****0002", text(profile, R.id.tv_phone));
        assertEquals("已绑定", text(profile, R.id.tv_qq));
        assertEquals("未绑定", text(profile, R.id.tv_wechat));
        assertEquals("未绑定", text(profile, R.id.tv_twitter));
        // a bound phone offers the change-password screen
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_user_info_change_password).getVisibility());
        click(profile.findViewById(R.id.btn_user_info_change_password));
        assertEquals(UserChangePassWordActivty.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        UserUpdateNameActivity name = follow(profile, R.id.btn_user_info_nema, UserUpdateNameActivity.class);
        EditText field = (EditText) name.findViewById(R.id.user_name);
        assertEquals("bob", field.getText().toString());
        field.setText("Bobby 2026");
        click(name.findViewById(R.id.btn_save));
        // Saving finishes the screen only after the request succeeds, so waiting for isFinishing
        // means the server has the new name.
        waitFor(name::isFinishing);

        assertEquals("Bobby 2026", account("10002").get("username").getAsString());
        // the profile reloads and tells the user tab, which shows the new name too
        waitFor(() -> "Bobby 2026".equals(text(tab, R.id.username)));
        // The name comes from a newly opened profile, which reloads it from the server.
        assertEquals("Bobby 2026", text(openProfile(), R.id.info_username));
    }

    @Test
    public void nicknameMustHaveFourToSixteenCharacters() throws Exception {
        signIn("10001", "13800000001", "alice");
        UserUpdateNameActivity name = follow(openProfile(), R.id.btn_user_info_nema, UserUpdateNameActivity.class);
        EditText field = (EditText) name.findViewById(R.id.user_name);
        // The delete button empties the field, so the first save tests an empty nickname.
        click(name.findViewById(R.id.ben_name_delete));
        assertEquals("", field.getText().toString());
        click(name.findViewById(R.id.btn_save));
        assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());
        // Three characters is one below the minimum of four.
        field.setText("abc");
        click(name.findViewById(R.id.btn_save));
        assertEquals("必须输入4-16个字符", ShadowToast.getTextOfLatestToast());
        // Seventeen characters, "a" through "q", is one above the maximum of sixteen.
        field.setText("abcdefghijklmnopq");
        click(name.findViewById(R.id.btn_save));
        assertEquals("必须输入4-16个字符", ShadowToast.getTextOfLatestToast());

        // All three rejected values keep the screen open, send no update request and leave the
        // stored name unchanged.
        assertFalse(name.isFinishing());
        assertTrue(server.requests(UserApi.UPDATE_NAME).isEmpty());
        assertEquals("alice", account("10001").get("username").getAsString());
    }

    @Test
    public void genderChosenInPopupShowsAtOnceAndOnReopen() throws Exception {
        signIn("10001", "13800000001", "alice");
        UserInfoActivty profile = openProfile();
        click(profile.findViewById(R.id.btn_user_info_gender));
        // Cancel closes the popup; the next click on the gender entry opens a new one, fetched
        // again with latestPopup.
        click(latestPopup().getContentView().findViewById(R.id.btn_cancel));
        assertFalse(latestPopup().isShowing());
        click(profile.findViewById(R.id.btn_user_info_gender));
        PopupWindow gender = latestPopup();
        assertTrue(gender.isShowing());
        click(gender.getContentView().findViewById(R.id.btn_woman));
        // Choosing a gender closes the popup before the request finishes.
        assertFalse(gender.isShowing());

        waitFor(() -> "女".equals(text(profile, R.id.tv_gender)));
        assertEquals(1, server.requests(UserApi.UPDATE_GENDER).size());
        // The woman choice is stored on the account as "1".
        assertEquals("1", account("10001").get("gender").getAsString());
        assertEquals("女", text(openProfile(), R.id.tv_gender));
    }

    @Test
    public void emailIsBoundAndShownOnReopen() throws Exception {
        signIn("10001", "13800000001", "alice");
        UpdateEmailActivity email = follow(openProfile(), R.id.btn_user_info_email, UpdateEmailActivity.class);
        EditText field = (EditText) email.findViewById(R.id.user_email);
        assertEquals("绑定邮箱", text(email, R.id.topbar_title));
        assertEquals("", field.getText().toString()); // "未绑定" is not put in the field
        field.setText("alice@example.com");
        click(email.findViewById(R.id.btn_login));
        waitFor(email::isFinishing);

        assertEquals("alice@example.com", account("10001").get("email").getAsString());
        UserInfoActivty profile = openProfile();
        assertEquals("alice@example.com", text(profile, R.id.tv_email));
        click(profile.findViewById(R.id.btn_user_info_email));
        // Once bound, the address is passed to the e-mail screen in the "email" extra.
        assertEquals("alice@example.com", shadowOf(profile).getNextStartedActivity().getStringExtra("email"));
    }

    @Test
    public void emptyMalformedOrUnsentEmailIsNotBound() throws Exception {
        signIn("10001", "13800000001", "alice");
        UpdateEmailActivity email = follow(openProfile(), R.id.btn_user_info_email, UpdateEmailActivity.class);
        EditText field = (EditText) email.findViewById(R.id.user_email);
        // The field is still empty here, so the check stops the request before anything is sent.
        click(email.findViewById(R.id.btn_login));
        assertEquals("邮箱不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(UserApi.UPDATE_EMAIL).isEmpty());

        // This address has no dot after its domain, so it is refused and never stored.
        field.setText("alice@example");
        click(email.findViewById(R.id.btn_login));
        waitForToast("邮箱格式不正确");
        assertFalse(email.isFinishing());
        // The account has no email key at all, not an empty one.
        assertFalse(account("10001").has("email"));

        // a request that fails keeps the screen open
        server.stop();
        field.setText("alice@example.com");
        click(email.findViewById(R.id.btn_login));
        waitForToast("当前网络不可用，请检查网络环境");
        assertFalse(email.isFinishing());
        server = ShopServer.start(8089); // for tearDown
    }

    @Test
    public void avatarFromAlbumIsCroppedUploadedAndShown() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(StoragePaths.ZALLATO_ABS_DIR).mkdirs();
        signIn("10001", "13800000001", "alice");
        UserInfoActivty profile = openProfile();
        ShadowActivity shadow = shadowOf(profile);

        // The head portrait opens a chooser popup; its album button starts the picker for a
        // result.
        click(profile.findViewById(R.id.btn_head_portrait));
        click(latestPopup().getContentView().findViewById(R.id.btn_photo_album));
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The album is asked with request code 160, and the camera test uses 161; results are
        // matched to these codes.
        assertEquals(160, pick.requestCode);

        // the album answers a picture; the profile copies it and hands it to the crop tool
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content resolver is told to return the PNG bytes for this picked URI, so the profile
        // can copy the picture.
        shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop tool gets a file URI, so the profile hands over its own copy rather than the
        // content URI.
        assertEquals("file", crop.intent.getData().getScheme());

        // the crop tool writes its output file; the profile uploads it
        try (FileOutputStream out = new FileOutputStream(StoragePaths.ZALLATO_ABS_DIR + "avatar_tmp.jpg")) {
            out.write(png());
        }
        // An OK result with an empty intent tells the profile to read the output file and upload
        // it.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitForToast("图片上传完成");

        // The server stores the upload under a name starting with "uploads/" and records it on the
        // account.
        String avatar = account("10001").get("img_name").getAsString();
        assertTrue(avatar, avatar.startsWith("uploads/"));
        byte[] uploaded = server.state().file(avatar).bytes();
        // The first two bytes are 0xFF and 0xD8, so (0xFF << 8) | 0xD8 = 0xFFD8, the JPEG start
        // marker, although a PNG was written.
        assertEquals(0xFFD8, ((uploaded[0] & 0xFF) << 8) | (uploaded[1] & 0xFF)); // re-encoded as JPEG
        // the user tab shows the uploaded avatar
        waitFor(() -> server.requests(avatar).size() > 0);
    }

    @Test
    public void cameraPictureGoesToCropAndCancelUploadsNothing() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        signIn("10001", "13800000001", "alice");
        UserInfoActivty profile = openProfile();
        ShadowActivity shadow = shadowOf(profile);

        click(profile.findViewById(R.id.btn_head_portrait));
        click(latestPopup().getContentView().findViewById(R.id.btn_photo_graph));
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(161, camera.requestCode);
        // The camera is told to write to EXTRA_OUTPUT, a file named tst1.jpg.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("tst1.jpg", output.getLastPathSegment());

        // The result carries no data, since the camera writes its picture to the output file.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop tool gets the same URI the camera wrote to.
        assertEquals(output, crop.intent.getData());

        // A cancelled crop shows a toast and sends no upload request.
        shadow.receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(UserApi.UPDATE_HEAD_IMAGE).isEmpty());
    }

    @Test
    public void weiboIsBoundAndQqUnbound() throws Exception {
        Map<String, String> weibo = new HashMap<>();
        weibo.put("uid", "weibo-bob");
        weibo.put("screen_name", "Bob on Weibo");
        // The Weibo avatar URL points at the stub server on the same port.
        weibo.put("profile_image_url", "http://127.0.0.1:8089/upload/avatar/10002.png");
        weibo.put("gender", "1");
        // Set before signIn and openProfile so the Weibo login succeeds when the profile asks for
        // it.
        UMShareAPI.setSignedInUser(SHARE_MEDIA.SINA, weibo);
        signIn("10002", "13800000002", "bob");
        UserInfoActivty profile = openProfile();

        click(profile.findViewById(R.id.btn_user_info_weibo));
        waitFor(() -> "已绑定".equals(text(profile, R.id.tv_twitter)));
        // The binding is looked up under type code 3 with the Weibo uid, and it belongs to the
        // signed-in uid.
        assertEquals("10002", Accounts.of(server.state()).byThird("3", "weibo-bob").get("uid").getAsString());

        click(profile.findViewById(R.id.btn_user_info_QQ));
        // Unbinding is confirmed in a dialog popup before the request is sent.
        click(latestPopup().getContentView().findViewById(R.id.util_exitdialog_confirm));
        waitFor(() -> "未绑定".equals(text(profile, R.id.tv_qq)));
        // The QQ binding under type code 1 no longer exists after the unbind.
        assertNull(Accounts.of(server.state()).byThird("1", "qq-bob"));
        // Unbinding QQ leaves the Weibo binding in place.
        assertEquals("已绑定", text(profile, R.id.tv_twitter));
    }

    @Test
    public void bindingIsRefusedWithoutClientOrForAnotherUsersAccount() throws Exception {
        signIn("10001", "13800000001", "alice");
        UserInfoActivty profile = openProfile();
        // No QQ client is marked as installed yet, so the click stops with a toast before any
        // login.
        click(profile.findViewById(R.id.btn_user_info_QQ));
        assertEquals("您还没安装QQ客户端", ShadowToast.getTextOfLatestToast());

        Map<String, String> qq = new HashMap<>();
        qq.put("openid", "qq-bob");
        qq.put("screen_name", "Bob on QQ");
        qq.put("profile_image_url", "");
        qq.put("gender", "男");
        UMShareAPI.setSignedInUser(SHARE_MEDIA.QQ, qq);
        // With the client installed, the QQ login returns an account already bound to uid 10002.
        UMShareAPI.setInstalled(SHARE_MEDIA.QQ, true);
        click(profile.findViewById(R.id.btn_user_info_QQ));
        waitForToast("该账号已绑定其他用户");
        // The refused binding leaves this user unbound and keeps the other user's binding.
        assertEquals("未绑定", text(profile, R.id.tv_qq));
        assertEquals("10002", Accounts.of(server.state()).byThird("1", "qq-bob").get("uid").getAsString());
    }

    private static byte[] png() {
        // Builds a 64 by 64 image in one opaque colour; PNG is lossless, so the quality value of
        // 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
