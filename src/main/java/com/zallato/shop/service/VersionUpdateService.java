/*
 * Downloads an installer package from the address in the start intent into StoragePaths.APK_DIR,
 * then hands the file to the system package installer. onHandleIntent runs on the IntentService
 * worker thread, so the blocking network and file work stays off the main thread. download streams
 * the response to the file and posts DownLoadProgress events on the default EventBus as the
 * percentage changes. It returns false on any non-200 reply or IOException, and then the file is
 * not installed and the failure event is posted instead.
 */
package com.zallato.shop.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.zallato.shop.config.StoragePaths;
import com.zallato.shop.model.DownLoadProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import de.greenrobot.event.EventBus;
import io.bugtags.agent.instrumentation.HttpInstrumentation;

/**
 * 下载新版本安装包，下载完成后打开安装界面。
 * Started by VersionUpdateDialog with the apk address (extra_download_path) and the new version
 * code (extra_version_code). The progress goes out as DownLoadProgress events, which
 * DesktopActivity shows in its download dialog; a failed download posts DownLoadProgress(0, 0),
 * which closes that dialog.
 */
public class VersionUpdateService extends IntentService {

    public static final String EXTRA_DOWNLOAD_PATH = "extra_download_path";
    public static final String EXTRA_VERSION_CODE = "extra_version_code";

    /**
     * The name given to super names the worker thread that runs onHandleIntent.
     */
    public VersionUpdateService() {
        super("VersionUpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String downloadPath = intent.getStringExtra(EXTRA_DOWNLOAD_PATH);
        // A missing version code falls back to 0, so the file is then named "shop_0.apk".
        int versionCode = intent.getIntExtra(EXTRA_VERSION_CODE, 0);
        File dir = new File(StoragePaths.APK_DIR);
        // The result of mkdirs is not checked; if the directory cannot be made, opening the
        // FileOutputStream inside download throws an IOException and the download reports failure.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // For version code 25 the file is "shop_25.apk"; an older file with that name is truncated
        // and overwritten by FileOutputStream.
        File apkFile = new File(dir, "shop_" + versionCode + ".apk");
        if (download(downloadPath, apkFile)) {
            install(apkFile);
        } else {
            EventBus.getDefault().post(new DownLoadProgress(0, 0));
        }
    }

    /**
     * Writes the file at url to apkFile, posting the progress at most once per percent.
     */
    private boolean download(String url, File apkFile) {
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // The URLConnection is passed through HttpInstrumentation.openConnection, and the
            // returned object is the one used from here on.
            conn = (HttpURLConnection) HttpInstrumentation.openConnection(new URL(url).openConnection());
            // Any status other than 200 counts as failure; the finally block still disconnects,
            // and both streams are still null at this point.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // getContentLength gives -1 when the length is unknown; max is then not positive,
            // percent stays 0, and progress is posted only once, for the first chunk.
            long max = conn.getContentLength();
            in = conn.getInputStream();
            out = new FileOutputStream(apkFile);
            byte[] buffer = new byte[8192];
            long current = 0;
            int lastPercent = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                // The long multiplication keeps current * 100 from overflowing on large files;
                // e.g. max 2,000,000 and current 8192 give 819,200 / 2,000,000 = 0 percent.
                int percent = max > 0 ? (int) (current * 100 / max) : 0;
                // Posting only when the whole percent changes caps the events at about 101 per
                // download instead of one per 8 KB read.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    EventBus.getDefault().post(new DownLoadProgress(current, max));
                }
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The streams are closed on every exit path; a failing close is only printed and does
            // not change the returned result.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void install(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // NEW_TASK is required because startActivity is called from a Service context, not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
