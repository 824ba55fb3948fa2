/*
 * Checks the scan for coins end to end. holdUp draws a QR code into a PNG in a temporary folder
 * and names the file in CameraManager.PROPERTY. scan presses the balance screen's scan button,
 * opens the capture activity and then the result screen it starts. The first scan of a code
 * redeems it and the second is refused. With no image, or an image holding no code, the capture
 * activity just finishes. tearDown clears the property so no image reaches the next test.
 */
package com.zallato.shop.points;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.MyIntegralActivity;
import com.zallato.shop.controller.activity.QRScanResultActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.OrderBook;
import com.zallato.shop.stubserver.PointCodes;
import com.zallato.shop.stubserver.PointsApi;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.zxing.MipcaActivityCapture;
import com.zallato.shop.zxing.camera.CameraManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static com.zallato.shop.points.Points.balanceScreen;
import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.closeAll;
import static com.zallato.shop.testing.Screens.nextStarted;
import static com.zallato.shop.testing.Screens.open;
import static com.zallato.shop.testing.Screens.settle;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan for coins: MipcaActivityCapture decodes the camera's image and redeems the code once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ScanTest {

    /**
     * Holds the PNG files each test writes and deletes them afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start(8089);
        Points.signInAlice();
    }

    @After
    public void tearDown() {
        // Cleared so an image named in one test is not scanned in a later one.
        System.clearProperty(CameraManager.PROPERTY);
        closeAll();
        server.stop();
    }

    /** Puts a printed QR code of text in front of the camera. */
    private void holdUp(String text) throws Exception {
        // Encodes the text as a 200 × 200 QR matrix; each set module becomes a black pixel and
        // every other pixel white, on an image of the same size.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        // The file's path is handed to the scanner's camera through this system property.
        System.setProperty(CameraManager.PROPERTY, file.getPath());
    }

    /** Taps scan on the balance screen, scans, and answers the result screen opened. */
    private QRScanResultActivity scan(MyIntegralActivity balances) throws InterruptedException {
        click(balances.findViewById(R.id.btn_zallato_scan));
        Intent scanner = nextStarted();
        assertEquals(MipcaActivityCapture.class.getName(), scanner.getComponent().getClassName());
        open(MipcaActivityCapture.class, scanner);
        // A one-element array lets the lambda keep the intent it took; each nextStarted call moves
        // on to a later intent, so calling it again after waitFor would miss this one.
        Intent[] result = new Intent[1];
        waitFor(() -> (result[0] = nextStarted()) != null);
        assertEquals(QRScanResultActivity.class.getName(), result[0].getComponent().getClassName());
        return open(QRScanResultActivity.class, result[0]);
    }

    @Test
    public void codeAddsItsPointsOnce() throws Exception {
        // The code is worth 30 coins: 120 + 30 = 150, and the server records 10001 as its user.
        holdUp("ZLTPOINTS-0001");
        MyIntegralActivity balances = balanceScreen();
        QRScanResultActivity result = scan(balances);
        assertEquals("扫描成功!", text(result, R.id.txt_result));
        assertEquals("获得30 松鼠币", text(result, R.id.txt_value));
        assertEquals("ZLTPOINTS-0001", server.requests(PointsApi.POINTS_BY_CODE).get(0).param("code"));
        assertEquals(150, OrderBook.of(server.state()).coins(server.state(), "10001"));
        assertEquals("10001", PointCodes.of(server.state()).usedBy("ZLTPOINTS-0001"));

        // The same image again: the result screen reports failure, the toast says the code is
        // already used, and the balance stays 150.
        QRScanResultActivity again = scan(balances);
        assertEquals("扫描失败!", text(again, R.id.txt_result));
        assertEquals("该二维码已使用", ShadowToast.getTextOfLatestToast());
        assertEquals(150, OrderBook.of(server.state()).coins(server.state(), "10001"));
    }

    @Test
    public void nothingReadableCancels() throws Exception {
        // no image, then an image without a code: the scanner closes, nothing is asked or shown
        MipcaActivityCapture empty = open(MipcaActivityCapture.class, new Intent());
        // With no image property set, the scanner finishes at once and reports RESULT_CANCELED.
        assertTrue(empty.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(empty).getResultCode());

        File blank = folder.newFile();
        // A new TYPE_INT_RGB image is all zero, that is all black, so it holds no code.
        ImageIO.write(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), "png", blank);
        System.setProperty(CameraManager.PROPERTY, blank.getPath());
        assertTrue(open(MipcaActivityCapture.class, new Intent()).isFinishing());
        // settle runs pending work, so any request or started screen would show up before the
        // checks below.
        settle();
        assertTrue(server.requests(PointsApi.POINTS_BY_CODE).isEmpty());
        // No result screen was started.
        assertNull(nextStarted());
    }
}
