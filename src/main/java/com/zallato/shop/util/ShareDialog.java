package com.zallato.shop.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares a title, text and link through the system share sheet. The callback hears onSuccess once
 * the sheet has opened and onFailure when no app can take the share; the platform argument is
 * always null, since the sheet does not say which app was picked.
 */
public class ShareDialog {

    private final Activity activity;
    private String title;
    private String text;
    private String imageUrl;
    private String targetUrl;
    private ShareCallback callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public ShareDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareDialog setText(String text) {
        this.text = text;
        return this;
    }

    public ShareDialog setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareDialog setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareDialog setCallback(ShareCallback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        // Text, link and image link go into the message, one per line, skipping empty parts.
        StringBuilder content = new StringBuilder();
        // The order is text, link, then image link. Example: text "Sale", no link and image
        // "a.png" give "Sale" and "a.png" on two lines.
        for (String part : new String[]{text, targetUrl, imageUrl}) {
            if (!TextUtils.isEmpty(part)) {
                if (content.length() > 0) {
                    content.append('\n');
                }
                content.append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject is added only when there is a title.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        // EXTRA_TEXT is always set, and is empty when every part is empty.
        intent.putExtra(Intent.EXTRA_TEXT, content.toString());
        try {
            // The title doubles as the chooser heading, with a fixed fallback when it is empty.
            activity.startActivity(Intent.createChooser(intent, TextUtils.isEmpty(title) ? "分享" : title));
            // Success is reported as soon as the chooser starts, whether or not the user then
            // shares anything.
            if (callback != null) {
                callback.onSuccess(null);
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onFailure(null, e);
            }
        }
    }

    public interface ShareCallback {
        void onSuccess(com.umeng.socialize.b.c_2 platform);

        void onFailure(com.umeng.socialize.b.c_2 platform, Throwable throwable);

        void onCancel2(com.umeng.socialize.b.c_2 platform);
    }
}
