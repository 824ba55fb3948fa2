/*
 * Robolectric tests of the about screen, run against a stub shop server that each test starts and
 * stops. They cover the screen's title and download QR image, the share button, which fetches
 * share info and then starts a chooser, and the version button, whose answer depends on the
 * server's version record. The server starts before the screen is built, so requests sent during
 * setup reach it.
 */
package com.zallato.shop.settings;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.activity.ZallatoVersionsActivity;
import com.zallato.shop.controller.dialog.VersionUpdateDialog;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.SettingsApi;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.enableClicks;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ZallatoVersionsActivity (about), opened from the settings screen's version row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class VersionsTest {

    private ShopServer server;
    private ZallatoVersionsActivity screen;

    @Before
    public void setUp() throws Exception {
        // The debouncer flag may still be off from an earlier test whose looper ended before
        // re-enabling it, and then this test's first click would be dropped.
        enableClicks();
        server = ShopServer.start(8089);
        // setup() takes the activity through create, start and resume, so its views are bound when
        // the tests look them up.
        screen = Robolectric.buildActivity(ZallatoVersionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZallatoVersionsActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        // Frees the port so the next test's ShopServer.start can bind it again.
        server.stop();
    }

    @Test
    public void showsTheDownloadQrCodeAndSharesTheApp() throws Exception {
        assertEquals("关于松鼠说", ((TextView) screen.findViewById(R.id.topbar_title)).getText().toString());
        ImageView qr = (ImageView) screen.findViewById(R.id.img_ErWeiMa);
        // This only checks which resource the background was created from. The lines below check
        // the picture itself by reading the PNG from disk, with a path relative to the directory
        // the test runs in.
        assertEquals(R.mipmap.down_qr, shadowOf(qr.getBackground()).getCreatedFromResId());
        // the image scans as the download page
        BufferedImage image = ImageIO.read(new File("src/main/res/mipmap/down_qr.png"));
        // Packed ARGB ints, row by row; with scansize equal to the width the array holds width ×
        // height values.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        // decode throws if no QR code is found, which fails the test; otherwise its text must be
        // the download page URL.
        assertEquals(ApiUrls.DOWNLOAD_PAGE_URL, new QRCodeReader().decode(bitmap).getText());

        // The click is repeated on each polling step until some activity has been started. Peek
        // leaves that intent queued for getNextStartedActivity below. Repeated clicks can send
        // more than one share-info request, so only the first recorded one is checked.
        waitFor(() -> {
            click(screen.findViewById(R.id.btn_user_share));
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        assertEquals("WXFXYL", server.requests(SettingsApi.SHARE_INFO).get(0).param("param"));
        // The started intent is a chooser; the actual send intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Zallato shop", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://download.example/dl.html"));
    }

    @Test
    public void versionCheckAnswersLatestNewerOrTheServersMessage() throws Exception {
        // With the server's default version record, the check answers with the "already the latest
        // version" toast.
        click(screen.findViewById(R.id.btn_user_versions));
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Raising the record to version "2.0" and versionNo 2 makes the next check see a newer
        // version and open the update dialog.
        JsonObject newer = server.state().version();
        newer.addProperty("version", "2.0");
        newer.addProperty("versionNo", 2);
        server.state().setVersion(newer);
        click(screen.findViewById(R.id.btn_user_versions));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // Dismissed so that this dialog plays no part in the last check.
        update.dismiss();

        // With no version record, the app shows the server's message as a toast instead of either
        // earlier result.
        server.state().setVersion(null);
        click(screen.findViewById(R.id.btn_user_versions));
        waitFor(() -> "no version information".equals(ShadowToast.getTextOfLatestToast()));
    }
}
