/*
 * Drives the after-sales return flow against a stub shop server: the list of returnable order
 * items, then the apply screen that the row's return button starts. Each test starts the server,
 * signs in and creates a received order in setUp, and closes every screen before the server stops
 * in tearDown. The helpers form a chain: returnList waits for the single row, applyScreen taps it
 * and opens the started intent, and addPhoto answers the popup, gallery and crop steps in turn.
 * The assertions compare what the screens show with the requests and stored state the server
 * records.
 */
package com.zallato.shop.aftersales;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.zallato.shop.R;
import com.zallato.shop.config.StoragePaths;
import com.zallato.shop.controller.activity.ReturnProductActivity;
import com.zallato.shop.controller.activity.ReturnProductListActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.AfterSalesApi;
import com.zallato.shop.stubserver.AfterSalesBook;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import static com.zallato.shop.aftersales.AfterSales.receivedOrder;
import static com.zallato.shop.testing.Screens.row;
import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.closeAll;
import static com.zallato.shop.testing.Screens.enableClicks;
import static com.zallato.shop.testing.Screens.open;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The returnable order items (ReturnProductListActivity) and applying for a return (ReturnProductActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ReturnTest {

    /**
     * Reassigned when a test restarts the server, so that tearDown stops the instance that is
     * actually running.
     */
    private ShopServer server;
    /**
     * Key of the application in the server's after-sales book: the received order's id plus "-1".
     * For example, an order id of 1001 gives the item "1001-1".
     */
    private String item;

    /**
     * The server must be started before receivedOrder, because that call is given the running
     * server to create the order on.
     */
    @Before
    public void setUp() throws Exception {
        enableClicks();
        // The timeout test restarts the server on this same port 8089, so the app reaches the new
        // instance without any change.
        server = ShopServer.start(8089);
        AfterSales.signInAlice();
        item = receivedOrder(server) + "-1";
    }

    @After
    public void tearDown() {
        // Screens are closed while the server is still up, and only then is the server stopped.
        closeAll();
        server.stop();
    }

    /** Opens the list as UserActivity's after-sales entry does (no order id). */
    private ReturnProductListActivity returnList() throws InterruptedException {
        // The intent carries no extras, and the method returns only once the adapter holds exactly
        // one row.
        ReturnProductListActivity list = open(ReturnProductListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReturnProductListActivity.class));
        waitFor(() -> list.adapter.getCount() == 1);
        return list;
    }

    private static View returnButton(ReturnProductListActivity list) {
        // Looked up fresh on each call: after a reload the list's rows are rebuilt, so a view held
        // from earlier could be stale.
        return row((ListView) list.findViewById(R.id.lv_returnlist), 0).findViewById(R.id.btn_return);
    }

    /** Taps the row's return button and opens the apply screen it starts. */
    private ReturnProductActivity applyScreen(ReturnProductListActivity list) {
        // The tap only records the start. The recorded intent is then opened with its own extras,
        // so the apply screen gets the same data the list put in. Calling this twice on one list
        // gives two independent apply screens for the same row.
        click(returnButton(list));
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ReturnProductActivity.class.getName(), started.getComponent().getClassName());
        return open(ReturnProductActivity.class, started);
    }

    /**
     * Encodes an 8×8 ARGB bitmap as PNG at quality 100. The same bytes serve as both the album
     * image and the cropped output.
     */
    private static byte[] png() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    /** Picks a photo from the album for the given slot, as the popup, gallery and crop screens do. */
    private void addPhoto(ReturnProductActivity screen, int slot) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // External storage is reported as mounted, and the storage directory is created, so the
        // crop file can be written into it below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(StoragePaths.ZALLATO_ABS_DIR).mkdirs();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // An input stream is consumed once, so each call registers a fresh stream for the picked
        // content Uri.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));

        // Tapping the slot opens the photo popup. Choosing the album button must close that popup
        // before the gallery request appears.
        click(((ViewGroup) screen.findViewById(R.id.addimg_llayout)).getChildAt(slot));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.btn_photo_album));
        assertFalse(popup.isShowing());

        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The gallery request is answered with the picked Uri. The screen then starts the crop
        // step, which is read next.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));

        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // avatar_tmp.jpg is written before the crop result is delivered. The crop answer carries
        // an empty intent, so the image must already be in place when RESULT_OK arrives.
        try (FileOutputStream out = new FileOutputStream(StoragePaths.ZALLATO_ABS_DIR + "avatar_tmp.jpg")) {
            out.write(png());
        }
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void theFourthPhotoOpensTheFifthSlot() throws Exception {
        ReturnProductActivity screen = applyScreen(returnList());
        ViewGroup slots = (ViewGroup) screen.findViewById(R.id.addimg_llayout);
        for (int slot = 0; slot < 4; slot++) {
            addPhoto(screen, slot);
            View next = slots.getChildAt(slot + 1);
            waitFor(() -> next.getVisibility() == View.VISIBLE && next.isEnabled());
        }
        // Each added photo is uploaded once, so four photos give four upload requests.
        assertEquals(4, server.requests(AfterSalesApi.UPLOAD_FILE).size());
    }

    @Test
    public void applyForAnExchangeWithAPhoto() throws Exception {
        ReturnProductListActivity list = returnList();
        // The list title, the row's product name and the button's initial label are checked before
        // anything is tapped.
        assertEquals("商品退换", text(list, R.id.topbar_title));
        assertEquals("Green tea 250g", text(row((ListView) list.findViewById(R.id.lv_returnlist), 0), R.id.item_title));
        assertEquals("退换", ((android.widget.TextView) returnButton(list)).getText().toString());

        ReturnProductActivity screen = applyScreen(list);
        assertEquals("Green tea 250g", text(screen, R.id.tv_user_title));
        // The apply screen shows the product name and a limit text ending in 2, which is the
        // largest count accepted later.
        assertEquals("最多可提交数量2", text(screen, R.id.item_attr1));

        addPhoto(screen, 0);
        ViewGroup slots = (ViewGroup) screen.findViewById(R.id.addimg_llayout);
        waitFor(() -> slots.getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals(1, server.requests(AfterSalesApi.UPLOAD_FILE).size());
        // The uploaded photo's stored path is captured here, so the submitted application's image
        // can be compared with it.
        String photo = AfterSalesBook.of(server.state()).photos().get(0);

        // The exchange option is chosen, then two taps on add bring the count to 2, the same value
        // as the limit shown.
        click(screen.findViewById(R.id.returnde_change));
        click(screen.findViewById(R.id.item_btn_add1));
        click(screen.findViewById(R.id.item_btn_add1));
        assertEquals("2", text(screen, R.id.item_count1));
        ((EditText) screen.findViewById(R.id.return_et_content)).setText("The lid leaks");
        click(screen.findViewById(R.id.btn_apply_return));
        // Submission answers asynchronously, so the test waits until the screen finishes before
        // checking the success toast.
        waitFor(screen::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());

        JsonObject application = AfterSalesBook.of(server.state()).application(item);
        // Every field the server stored is checked: status, service and info types of 2 and 3, the
        // count of 2, the typed reason, and the uploaded image path as the first entry of images.
        assertEquals(AfterSalesBook.RETURN_APPLIED, application.get("re_status").getAsInt());
        assertEquals(2, application.get("service_type").getAsInt());
        assertEquals(3, application.get("info_type").getAsInt());
        assertEquals(2, application.get("count").getAsInt());
        assertEquals("The lid leaks", application.get("content").getAsString());
        assertEquals(photo, application.getAsJsonArray("images").get(0).getAsJsonObject().get("image_path").getAsString());

        // the list reloads (the screen posted the product) and shows the item under review
        waitFor(() -> "退换审核中".equals(((android.widget.TextView) returnButton(list)).getText().toString()));
        // Under review, the row's button shows the new label and is disabled.
        assertFalse(returnButton(list).isEnabled());
    }

    @Test
    public void noReasonIsRefusedAndASecondApplicationTooByTheServer() throws Exception {
        ReturnProductListActivity list = returnList();
        ReturnProductActivity first = applyScreen(list);
        ReturnProductActivity second = applyScreen(list);

        click(first.findViewById(R.id.btn_apply_return));
        // With no reason typed, the screen refuses locally: a toast appears, no APPLY_RETURN
        // request is sent and nothing is stored.
        assertEquals("请输入有效描述！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(AfterSalesApi.APPLY_RETURN).isEmpty());
        assertNull(AfterSalesBook.of(server.state()).application(item));

        ((EditText) first.findViewById(R.id.return_et_content)).setText("Wrong size");
        click(first.findViewById(R.id.btn_apply_return));
        waitFor(first::isFinishing);
        // The count was never changed, so the stored application holds a count of 1.
        assertEquals(1, AfterSalesBook.of(server.state()).application(item).get("count").getAsInt());

        // the same item from a screen opened before: the server has its application already
        ((EditText) second.findViewById(R.id.return_et_content)).setText("Wrong size again");
        click(second.findViewById(R.id.btn_apply_return));
        // The refusal comes back from the server asynchronously, so the test waits for the toast
        // text to change from the earlier one.
        waitFor(() -> "该商品已申请退换".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        // After the refusal the screen stays open with its button enabled again, and the stored
        // reason is still the first screen's.
        assertTrue(second.findViewById(R.id.btn_apply_return).isEnabled());
        assertEquals("Wrong size", AfterSalesBook.of(server.state()).application(item).get("content").getAsString());
    }

    @Test
    public void unreachableServerShowsTheTimeoutViewAndRefreshLoads() throws Exception {
        server.stop();
        ReturnProductListActivity list = open(ReturnProductListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReturnProductListActivity.class));
        waitFor(() -> list.findViewById(R.id.network_timeout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.lv_returnlist).getVisibility());

        // The server restarts on the same port with the previous state, so the order and its item
        // are still there when refresh reloads the list.
        server = ShopServer.start(8089, server.state());
        click(list.findViewById(R.id.btn_refresh));
        waitFor(() -> list.adapter.getCount() == 1);
        assertEquals(View.VISIBLE, list.findViewById(R.id.lv_returnlist).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.network_timeout).getVisibility());
    }
}
