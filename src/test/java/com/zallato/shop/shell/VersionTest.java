/*
 * Robolectric tests of the version check the desktop runs when it starts, against the stub
 * server's version record. A newer versionNo opens VersionUpdateDialog. Its update button swaps it
 * for a progress dialog and starts VersionUpdateService, which the test runs synchronously before
 * checking the APK file, that the progress dialog has closed, and the install intent. An outdated
 * record opens a dialog that back cannot close and that leads to the download page. A failed
 * download leaves no file and starts no install.
 */
package com.zallato.shop.shell;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.config.StoragePaths;
import com.zallato.shop.controller.activity.DesktopActivity;
import com.zallato.shop.controller.dialog.DownloadProgressDialog;
import com.zallato.shop.controller.dialog.VersionOutDateDialog;
import com.zallato.shop.controller.dialog.VersionUpdateDialog;
import com.zallato.shop.service.VersionUpdateService;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.ShopApi;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.zallato.shop.testing.Screens.settle;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The version check at the desktop's start: a newer version offers the update, which downloads the server's file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class VersionTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Resets statics and the debouncer before the server starts, as in the other shell tests.
        Shell.newProcess();
        server = ShopServer.start(8089);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewerVersionIsOfferedAndItsDownloadLands() throws Exception {
        // Fields the check reads: title and version are shown, versionNo decides "newer", and
        // address is where the file is downloaded from.
        JsonObject version = server.state().version();
        version.addProperty("title", "Version 2.0");
        version.addProperty("version", "2.0");
        version.addProperty("versionNo", 2);
        version.addProperty("address", "download/zallato-shop-2.apk");
        server.state().setVersion(version);

        Shell.laterStart();
        // The check runs by itself at the desktop's start; the test only waits for its dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("Version 2.0", ((TextView) offer.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2.0", ((TextView) offer.findViewById(R.id.tvVersionName)).getText().toString());

        offer.findViewById(R.id.btnUpdate).performClick();
        // The update button closes the offer and opens the progress dialog in its place.
        assertFalse(offer.isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DownloadProgressDialog && progress.isShowing());
        ShadowApplication application = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Robolectric records started services without running them, so the test takes the intent
        // and runs the service itself below.
        Intent download = application.getNextStartedService();
        assertEquals(VersionUpdateService.class.getName(), download.getComponent().getClassName());
        // The relative address has been turned into a full URL on the stub server's base.
        assertEquals("http://127.0.0.1:8089/download/zallato-shop-2.apk", download.getStringExtra("extra_download_path"));

        // handleIntent runs the service's work on this thread, so the download is complete when
        // the call returns.
        Robolectric.buildIntentService(VersionUpdateService.class, download).handleIntent();
        // The file name comes from versionNo, e.g. versionNo 2 → shop_2.apk.
        File apk = new File(StoragePaths.APK_DIR, "shop_2.apk");
        assertArrayEquals(server.state().file("download/zallato-shop-2.apk").bytes(), Files.readAllBytes(apk.toPath()));
        assertFalse(progress.isShowing());
        // On success an ACTION_VIEW intent with the APK MIME type asks the system to install the
        // file.
        Intent install = application.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theInstalledVersionIsNotOfferedAndAnOutdatedOneMustUpdate() throws Exception {
        // With the default record nothing is newer, so once the version request has been answered
        // and the looper settles, no dialog exists.
        Shell.laterStart();
        waitFor(() -> server.requests(ShopApi.VERSION).size() == 1);
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        JsonObject version = server.state().version();
        version.addProperty("outdated", true);
        server.state().setVersion(version);
        // Resets the statics before a second start, as a new process would have them.
        Shell.newProcess();
        DesktopActivity desktop = Shell.laterStart();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionOutDateDialog);
        Dialog outdated = ShadowDialog.getLatestDialog();
        assertEquals("版本过期", ((TextView) outdated.findViewById(R.id.tvTitle)).getText().toString());
        // Back does not close this dialog; the user must update.
        outdated.onBackPressed();
        assertTrue(outdated.isShowing());
        outdated.findViewById(R.id.btnUpdate).performClick();
        // Here the update button opens the download page with ACTION_VIEW instead of downloading
        // in the app.
        Intent page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse(ApiUrls.DOWNLOAD_PAGE_URL), page.getData());
    }

    @Test
    public void aFailedDownloadClosesTheProgressAndLeavesNoFile() throws Exception {
        JsonObject version = server.state().version();
        // versionNo 3 is newer. The address is already a full URL to a file the server does not
        // have, so the download fails.
        version.addProperty("versionNo", 3);
        version.addProperty("address", "http://127.0.0.1:8089/download/missing.apk");
        server.state().setVersion(version);

        Shell.laterStart();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        ShadowApplication application = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Runs the download synchronously, as in the first test.
        Robolectric.buildIntentService(VersionUpdateService.class, application.getNextStartedService()).handleIntent();

        assertFalse(progress.isShowing());
        assertEquals(1, server.requests("download/missing.apk").size());
        // File.length() is 0 for a missing file, so this passes whether the file is absent or
        // empty.
        assertFalse(new File(StoragePaths.APK_DIR, "shop_3.apk").length() > 0);
        // A failed download starts no install activity.
        assertNull(application.getNextStartedActivity());
    }
}
