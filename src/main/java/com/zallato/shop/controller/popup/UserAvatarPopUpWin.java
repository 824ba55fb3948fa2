/*
 * Popup offering two sources for an avatar image. A tap starts either the camera or a content
 * picker for images, each with its own request code so the host activity's result handler can tell
 * them apart, and then closes the popup.
 */
package com.zallato.shop.controller.popup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.R;
import com.zallato.shop.util.FileUtils;

import java.io.File;

public class UserAvatarPopUpWin extends BasePopWin {

    Activity activity;
    final static public int REQUEST_PICK_IMAGE = 160;
    final static public int REQUEST_CAPTURE_IMAGE = 161;

    public UserAvatarPopUpWin(Activity activity) {
        super(activity);
        this.activity = activity;
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        // Always dims; BasePopWin.dismiss restores the alpha when the popup closes.
        dimWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.window_select_photo;
    }

    @OnClick({R.id.btn_photo_graph, R.id.btn_photo_album})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_photo_graph: // 拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 下面这句指定调用相机拍照后的照片存储的路径
                if (FileUtils.isExternalStorageMounted()) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tst1.jpg")));
                }
                activity.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
                break;
            case R.id.btn_photo_album: // 打开相册
                Intent intent2 = new Intent();
                // 开启Pictures画面Type设定为image
                intent2.setType("image/*");
                // 使用Intent.ACTION_GET_CONTENT这个Action
                intent2.setAction(Intent.ACTION_GET_CONTENT);
                // 取得相片后返回本画面
                activity.startActivityForResult(intent2, REQUEST_PICK_IMAGE);
                break;
        }
        // Runs after either branch, so the popup closes as soon as the other activity is launched.
        dismiss();
    }
}
