/*
 * Robolectric tests of the address screens against a stub server on port 8089, with clicks enabled
 * and the user signed in before each test. Most tests seed the server's address book directly
 * through stored(), drive the screens with performClick or synthesized touches, then check both
 * the visible rows and the JSON the server stored. Replies come back on network threads, so the
 * tests wait through waitFor, waitForRequests and settle before reading any view. rows() forces a
 * fixed layout so the ListView has child views to inspect.
 */
package com.zallato.shop.address;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.AddressActivity;
import com.zallato.shop.controller.activity.AddressAddActivity;
import com.zallato.shop.controller.activity.AddressEditActivity;
import com.zallato.shop.controller.activity.AddressManagerActivity;
import com.zallato.shop.controller.popup.AreaPickerPopWin;
import com.zallato.shop.model.Address;
import com.zallato.shop.model.AddressEventBus;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.AddressApi;
import com.zallato.shop.stubserver.AddressBook;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.util.wheelview.views.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static com.zallato.shop.testing.Screens.enableClicks;
import static com.zallato.shop.testing.Screens.settle;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Delivery addresses of a signed-in user (alice, uid 10001, who starts with none): the list from the
 * user tab, adding through the area wheel picker, editing, making one the default, deleting, and
 * choosing one for an order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class AddressTest {

    /**
     * The user id signIn uses and the key under which book() stores and reads this user's
     * addresses.
     */
    private static final String UID = "10001";

    private ShopServer server;
    /** address choosers opened by a test, destroyed after it so they leave EventBus */
    private final List<ActivityController<AddressManagerActivity>> choosers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        enableClicks();
        server = ShopServer.start(8089);
        signIn(UID, "13800000001", "alice");
    }

    @After
    public void tearDown() {
        // A chooser was only set up, so it is paused and stopped before destroy, in lifecycle
        // order.
        for (ActivityController<AddressManagerActivity> chooser : choosers) {
            chooser.pause().stop().destroy();
        }
        // failedListLoadOffersRetry replaces the server, so this stops whichever instance is
        // current.
        server.stop();
    }

    /** Adds two addresses from the list screen through the wheel picker; the list shows each. */
    @Test
    public void addTwoAddressesThroughThePicker() throws Exception {
        ActivityController<AddressActivity> list = openList();
        // The book is empty at first, so the list shows its no-result panel.
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.bg_noresult).getVisibility());

        // the picker opens on 广东省 广州市 荔湾区; the second address moves the city and district wheels
        addThroughScreen(list, "张三", "13900000001", "新港中路1号", 0, 0, "广东省广州市荔湾区");
        // Here the city wheel is dragged to item 1 and the district wheel to item 2; the last
        // argument is the area text the form must show once the picker is confirmed.
        addThroughScreen(list, "李四", "13900000002", "科技园2号", 1, 2, "广东省深圳市南山区");

        List<View> rows = rows(list.get());
        assertEquals(2, rows.size());
        assertEquals("收货人：张三", text(rows.get(0), R.id.tv_name));
        assertEquals("广东省广州市荔湾区新港中路1号", text(rows.get(0), R.id.tv_address));
        assertEquals("广东省深圳市南山区科技园2号", text(rows.get(1), R.id.tv_address));
        assertEquals(View.GONE, list.get().findViewById(R.id.bg_noresult).getVisibility());

        // Stored in the order they were added; only the first address added to the empty book has
        // isdefault 1.
        List<JsonObject> stored = book().list(UID);
        assertEquals("深圳市", stored.get(1).get("city").getAsString());
        assertEquals("南山区", stored.get(1).get("area").getAsString());
        assertEquals(1, stored.get(0).get("isdefault").getAsInt());
        assertEquals(0, stored.get(1).get("isdefault").getAsInt());
    }

    /** Edits an address from its row: the form and the picker start on it, the saved change is listed. */
    @Test
    public void editAddressFromItsRow() throws Exception {
        stored("张三", "13900000001", "广东省", "深圳市", "罗湖区", "东门1号");
        ActivityController<AddressActivity> list = openList();
        // Paused as it would be under the edit screen, so the later resume acts as the return to
        // it and triggers a reload.
        list.pause();
        rows(list.get()).get(0).findViewById(R.id.btn_user_compile).performClick();
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), intent.getComponent().getClassName());

        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, intent).setup().get();
        assertEquals("张三", text(edit, R.id.et_name));
        assertEquals("广东省深圳市罗湖区", text(edit, R.id.tv_selectAddress));

        edit.findViewById(R.id.btn_user_address).performClick();
        View picker = latestPopup().getContentView();
        // The picker opens on the stored address: city item 1 and district item 0.
        assertEquals(1, wheel(picker, R.id.wheelv_city).getCurrentItem());
        assertEquals(0, wheel(picker, R.id.wheelv_district).getCurrentItem());
        // From item 0 to item 3: three one-row drags.
        drag(wheel(picker, R.id.wheelv_district), 3);
        picker.findViewById(R.id.confirm).performClick();
        assertEquals("广东省深圳市宝安区", text(edit, R.id.tv_selectAddress));

        ((TextView) edit.findViewById(R.id.et_address)).setText("西乡2号");
        edit.findViewById(R.id.btn_save_address).performClick();
        // The screen finishes only after the server answers the save.
        waitFor(edit::isFinishing);
        assertEquals("地址保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = book().list(UID).get(0);
        assertEquals("宝安区", saved.get("area").getAsString());
        assertEquals("西乡2号", saved.get("address").getAsString());

        list.resume();
        // Two list requests: the first load plus the reload on resume.
        waitForRequests(AddressApi.ADDRESS_LIST, 2);
        assertEquals("广东省深圳市宝安区西乡2号", text(rows(list.get()).get(0), R.id.tv_address));
    }

    /** Makes the second address the default, then deletes the first after confirming; the list follows. */
    @Test
    public void setDefaultThenDelete() throws Exception {
        int first = stored("张三", "13900000001", "北京市", "北京市", "海淀区", "中关村1号");
        int second = stored("李四", "13900000002", "上海市", "上海市", "徐汇区", "漕溪路2号");
        ActivityController<AddressActivity> list = openList();
        // The default row's label is drawn in this color; the first stored address is the default
        // one.
        int orange = list.get().getResources().getColor(R.color.main2Orange);
        assertEquals(orange, ((TextView) rows(list.get()).get(0).findViewById(R.id.tv_isdefault)).getCurrentTextColor());

        // Making row 1 the default sends a request, and the list then reloads (its second list
        // request).
        rows(list.get()).get(1).findViewById(R.id.isdefault).performClick();
        waitForRequests(AddressApi.ADDRESS_LIST, 2);
        assertEquals(1, book().get(UID, second).get("isdefault").getAsInt());
        assertEquals(0, book().get(UID, first).get("isdefault").getAsInt());
        assertEquals(orange, ((TextView) rows(list.get()).get(1).findViewById(R.id.tv_isdefault)).getCurrentTextColor());
        // Only checked to be a different color, not any specific one.
        assertTrue(orange != ((TextView) rows(list.get()).get(0).findViewById(R.id.tv_isdefault)).getCurrentTextColor());

        rows(list.get()).get(0).findViewById(R.id.btn_user_delete).performClick();
        PopupWindow confirm = latestPopup();
        assertEquals("确认删除吗？", text(confirm.getContentView(), R.id.exitpopwindow_txt));
        confirm.getContentView().findViewById(R.id.util_exitdialog_confirm).performClick();
        // The third list request is the reload after the delete.
        waitForRequests(AddressApi.ADDRESS_LIST, 3);
        assertEquals(1, book().list(UID).size());
        assertEquals(second, book().list(UID).get(0).get("id").getAsInt());
        List<View> rows = rows(list.get());
        assertEquals(1, rows.size());
        assertEquals("收货人：李四", text(rows.get(0), R.id.tv_name));
    }

    /**
     * The order screen hands its list and current address; the current one is highlighted and a tap
     * sends the chosen address back over EventBus.
     */
    @Test
    public void chooseAddressForAnOrder() throws Exception {
        stored("张三", "13900000001", "北京市", "北京市", "海淀区", "中关村1号");
        stored("李四", "13900000002", "上海市", "上海市", "徐汇区", "漕溪路2号");
        ArrayList<Address> addresses = new ArrayList<>();
        // Gson builds each Address from the server's stored JSON, so the extras carry the same ids
        // and fields.
        for (JsonObject json : book().list(UID)) {
            addresses.add(new Gson().fromJson(json, Address.class));
        }
        Intent intent = new Intent(MyApplication.appContext, AddressManagerActivity.class);
        intent.putExtra("extra_address", addresses);
        // The first address is the current one, so row 0 must show the highlight and icon_default.
        intent.putExtra("extra_current_address", addresses.get(0));
        AddressManagerActivity manager = openChooser(intent);
        Received received = new Received();
        // Registered only for this test and unregistered in finally, so a failed assertion does
        // not leave it on the shared default bus.
        EventBus.getDefault().register(received);
        try {
            List<View> rows = rows(manager, R.id.lv_user_receiver);
            assertEquals(2, rows.size());
            assertEquals(0xFF5E6B85, ((ColorDrawable) rows.get(0).getBackground()).getColor());
            assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.icon_default).getVisibility());
            assertEquals("上海市上海市徐汇区漕溪路2号", text(rows.get(1), R.id.txt_address));

            // Checked without idling: when posting from the main thread, greenrobot EventBus calls
            // onEventMainThread directly.
            rows.get(1).performClick();
            assertEquals(1, received.events.size());
            assertEquals(1, received.events.get(0).getType());
            assertEquals("李四", received.events.get(0).getAddress().getName());
            assertTrue(manager.isFinishing());
        } finally {
            EventBus.getDefault().unregister(received);
        }
    }

    /** From the order's address chooser, "+" adds an address; the chooser then reloads its list. */
    @Test
    public void addFromTheChooserReloadsIt() throws Exception {
        // No extras, so the chooser starts with no addresses and shows its no-result panel.
        Intent intent = new Intent(MyApplication.appContext, AddressManagerActivity.class);
        AddressManagerActivity manager = openChooser(intent);
        assertEquals(View.VISIBLE, manager.findViewById(R.id.bg_noresult).getVisibility());
        manager.findViewById(R.id.topbar_rightbtn).performClick();
        Intent add = shadowOf(manager).getNextStartedActivity();
        AddressAddActivity screen = Robolectric.buildActivity(AddressAddActivity.class, add).setup().get();
        fillAndPick(screen, "王五", "13900000003", "天河路3号", 0, 3);
        screen.findViewById(R.id.btn_save_address).performClick();
        waitForRequests(AddressApi.ADDRESS_LIST, 1);
        // The row shows only after the reply has been applied to the list, which can come after
        // the request count is reached.
        waitFor(() -> rows(manager, R.id.lv_user_receiver).size() == 1);
        assertEquals("广东省广州市天河区天河路3号", text(rows(manager, R.id.lv_user_receiver).get(0), R.id.txt_address));
        assertEquals(View.GONE, manager.findViewById(R.id.bg_noresult).getVisibility());
    }

    /** The add and edit forms refuse a missing name, phone, mobile number, street or area, sending nothing. */
    @Test
    public void formsRefuseMissingFields() throws Exception {
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class,
                new Intent(MyApplication.appContext, AddressAddActivity.class)).setup().get();
        // Each call overwrites all three text fields; the last add case fills them validly but
        // picks no area, so only the area check refuses it.
        assertRefused(add, "", "13900000001", "路1号", "姓名不能为空！");
        assertRefused(add, "张三", "", "路1号", "电话不能为空！");
        // Not empty, but not a mobile number.
        assertRefused(add, "张三", "12345", "路1号", "请输入您的手机号码！");
        assertRefused(add, "张三", "13900000001", "", "详细地址不能为空！");
        assertRefused(add, "张三", "13900000001", "路1号", "请选择收货地址！");

        // The edit form starts with a stored address whose area is already chosen, so only name,
        // phone and street are checked.
        int id = stored("张三", "13900000001", "广东省", "广州市", "海珠区", "路1号");
        Intent intent = new Intent(MyApplication.appContext, AddressEditActivity.class);
        intent.putExtra(AddressEditActivity.RECEIVER_EXTRA, new Gson().fromJson(book().get(UID, id), Address.class));
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, intent).setup().get();
        assertRefused(edit, "", "13900000001", "路1号", "姓名不能为空！");
        assertRefused(edit, "张三", "", "路1号", "电话不能为空！");
        assertRefused(edit, "张三", "13900000001", "", "详细地址不能为空！");
        // Neither form sent an add or update request to the server.
        assertTrue(server.requests(AddressApi.ADD_ADDRESS).isEmpty());
        assertTrue(server.requests(AddressApi.UPDATE_ADDRESS).isEmpty());
    }

    /** An edit the server refuses shows its message and keeps the screen, which can save again. */
    @Test
    public void refusedEditStaysAndCanRetry() throws Exception {
        int id = stored("张三", "13900000001", "广东省", "广州市", "海珠区", "路1号");
        Intent intent = new Intent(MyApplication.appContext, AddressEditActivity.class);
        intent.putExtra(AddressEditActivity.RECEIVER_EXTRA, new Gson().fromJson(book().get(UID, id), Address.class));
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, intent).setup().get();
        // Deleted on the server after the edit screen has loaded it, so the save names an id the
        // server no longer has.
        book().delete(UID, id);

        edit.findViewById(R.id.btn_save_address).performClick();
        // Waits until the server's refusal is shown as a toast.
        waitFor(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!edit.isFinishing());
        edit.findViewById(R.id.btn_save_address).performClick();
        // A second update request shows that the save button still sends after a refusal.
        waitForRequests(AddressApi.UPDATE_ADDRESS, 2);
    }

    /** With the server down the list shows the timeout panel; its retry loads the list. */
    @Test
    public void failedListLoadOffersRetry() throws Exception {
        // Stopped before the list opens, so its first load fails.
        server.stop();
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class,
                new Intent(MyApplication.appContext, AddressActivity.class)).setup().get();
        waitFor(() -> list.findViewById(R.id.network_timeout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.lv_user_receiver).getVisibility());

        // Same port; the address is stored after the restart so it goes into the new server's
        // state, which book() reads.
        server = ShopServer.start(8089);
        stored("张三", "13900000001", "北京市", "北京市", "海淀区", "中关村1号");
        list.findViewById(R.id.btn_refresh).performClick();
        waitForRequests(AddressApi.ADDRESS_LIST, 1);
        waitFor(() -> rows(list).size() == 1);
        assertEquals(View.GONE, list.findViewById(R.id.network_timeout).getVisibility());
    }

    // ---- helpers ----

    private AddressManagerActivity openChooser(Intent intent) {
        // setup runs the activity through create, start and resume.
        ActivityController<AddressManagerActivity> chooser = Robolectric.buildActivity(AddressManagerActivity.class, intent).setup();
        choosers.add(chooser);
        return chooser.get();
    }

    /** Opens the list as the user tab does and waits for its first load. */
    private ActivityController<AddressActivity> openList() throws Exception {
        // Counts earlier list requests, so the wait below is for exactly this screen's first load.
        int before = server.requests(AddressApi.ADDRESS_LIST).size();
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class,
                new Intent(MyApplication.appContext, AddressActivity.class)).setup();
        waitForRequests(AddressApi.ADDRESS_LIST, before + 1);
        return list;
    }

    /** "+" on the list, the form filled through the picker, saved; back on the list it reloads. */
    private void addThroughScreen(ActivityController<AddressActivity> list, String name, String phone, String street,
                                  int city, int district, String area) throws Exception {
        list.get().findViewById(R.id.topbar_rightbtn).performClick();
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddressAddActivity.class.getName(), intent.getComponent().getClassName());
        // Paused as the add screen covers it; the resume at the end is the return that reloads it.
        list.pause();
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, intent).setup().get();
        fillAndPick(add, name, phone, street, city, district);
        assertEquals(area, text(add, R.id.tv_selectAddress));
        add.findViewById(R.id.btn_save_address).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        // Counted before the resume, so the wait is for the reload it triggers.
        int loads = server.requests(AddressApi.ADDRESS_LIST).size();
        list.resume();
        waitForRequests(AddressApi.ADDRESS_LIST, loads + 1);
    }

    private void fillAndPick(AddressAddActivity add, String name, String phone, String street, int city, int district) {
        ((TextView) add.findViewById(R.id.et_name)).setText(name);
        ((TextView) add.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) add.findViewById(R.id.et_address)).setText(street);
        add.findViewById(R.id.btn_user_address).performClick();
        // Lets the popup that the click posts actually show before it is looked up.
        ShadowLooper.idleMainLooper();
        View picker = latestPopup().getContentView();
        // The province wheel is never dragged; only city and district move from their first items.
        assertEquals("广东省", ((TextView) wheelItem(picker, R.id.wheelv_province)).getText().toString());
        drag(wheel(picker, R.id.wheelv_city), city);
        drag(wheel(picker, R.id.wheelv_district), district);
        picker.findViewById(R.id.confirm).performClick();
    }

    /** Drags the wheel up with the finger, one row at a time, from its current item to item target. */
    private static void drag(WheelView wheel, int target) {
        // Touch offsets are fractions of the height, so an unlaid wheel (height 0) could never
        // move.
        assertTrue("the picker is laid out", wheel.getHeight() > 0);
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // One row's height: for example, a 300 px wheel showing 5 items gives 60 px.
        float row = wheel.getHeight() / (float) AreaPickerPopWin.DEFAULT_VISIBLE_ITEMS;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Only drags upward, one row per pass, so target must be at or past the current item.
        while (wheel.getCurrentItem() < target) {
            int before = wheel.getCurrentItem();
            long down = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            // Ten moves of a tenth of a row, 30 ms apart: the finger travels exactly one row in
            // 300 ms.
            for (int step = 1; step <= 10; step++) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(30));
                wheel.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                        x, y - row * step / 10, 0));
            }
            // held still before lifting, so the wheel settles instead of flinging
            ShadowSystemClock.advanceBy(Duration.ofMillis(300));
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                    x, y - row, 0));
            // The wheel settles by re-posting itself at once until its Scroller's time is up; let
            // the clock move between those messages as it does on a device.
            for (int i = 0; i < 500 && !looper.isIdle(); i++) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(16));
                looper.runOneTask();
            }
            // Each drag must move the wheel exactly one item.
            assertEquals(before + 1, wheel.getCurrentItem());
        }
        assertEquals(target, wheel.getCurrentItem());
    }

    private void assertRefused(android.app.Activity screen, String name, String phone, String street, String message) {
        ((TextView) screen.findViewById(R.id.et_name)).setText(name);
        ((TextView) screen.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) screen.findViewById(R.id.et_address)).setText(street);
        screen.findViewById(R.id.btn_save_address).performClick();
        // Runs the click's posted work so the validation toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private AddressBook book() {
        // Reads the current server's state, so it follows a server restarted within a test.
        return AddressApi.book(server.state());
    }

    /** An address of the signed-in user stored on the server; returns its id. */
    private int stored(String name, String phone, String province, String city, String area, String street) {
        JsonObject fields = new JsonObject();
        fields.addProperty("name", name);
        fields.addProperty("phone", phone);
        fields.addProperty("province", province);
        fields.addProperty("city", city);
        fields.addProperty("area", area);
        fields.addProperty("address", street);
        // The book's add returns the stored record, including the id it assigned.
        return book().add(UID, fields).get("id").getAsInt();
    }

    private static PopupWindow latestPopup() {
        // Idles first so a popup shown by a posted task is already showing.
        ShadowLooper.idleMainLooper();
        // Only the app's most recent popup is returned; earlier ones are ignored.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup;
    }

    private static WheelView wheel(View picker, int id) {
        return (WheelView) picker.findViewById(id);
    }

    /** The item view the wheel shows as its current one. */
    private static View wheelItem(View picker, int id) {
        WheelView wheel = wheel(picker, id);
        // Asks the adapter for the item view at the current index, with no view to reuse and no
        // parent.
        return wheel.getViewAdapter().getItem(wheel.getCurrentItem(), null, null);
    }

    private static List<View> rows(android.app.Activity activity) {
        return rows(activity, R.id.lv_user_receiver);
    }

    /** The list's rows as laid out on screen. */
    private static List<View> rows(android.app.Activity activity, int listId) {
        // Runs pending main-thread work so the adapter reflects the last reply.
        ShadowLooper.idleMainLooper();
        ListView listView = (ListView) activity.findViewById(listId);
        // Forcing a 480 x 1600 px measure and layout makes the ListView create child views; only
        // rows that fit in 1600 px are returned.
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 1600);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            rows.add(listView.getChildAt(i));
        }
        return rows;
    }

    /**
     * count is cumulative over the whole test, so callers pass the total they expect, not an
     * increment.
     */
    private void waitForRequests(String path, int count) throws Exception {
        waitFor(() -> server.requests(path).size() >= count);
        // the answer comes back on an OkHttp thread and is posted to the main looper
        settle();
    }

    /** An EventBus subscriber, as OrderCommitActivity is. */
    public static class Received {
        /**
         * Events in the order they were delivered.
         */
        final List<AddressEventBus> events = new ArrayList<>();

        /**
         * Must be public and keep this name: greenrobot EventBus finds handlers by the onEvent
         * method name and delivers this one on the main thread.
         */
        public void onEventMainThread(AddressEventBus event) {
            events.add(event);
        }
    }
}
