package com.zallato.shop.order;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.controller.activity.OrderCommitActivity;
import com.zallato.shop.controller.activity.PayActivity;
import com.zallato.shop.model.Address;
import com.zallato.shop.model.AddressEventBus;
import com.zallato.shop.model.Cart;
import com.zallato.shop.model.User;
import com.zallato.shop.util.CartList;
import com.zallato.shop.util.GsonUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in, entering the order screens as the app does, waiting and acting on views, for the order tests. */
final class Checkout {

    /** Two specs of one product: two cart lines of a product that ships free. */
    static final String SPEC_A = "250g";
    static final String SPEC_B = "500g";

    private Checkout() {
    }

    /** Signs alice (uid 10001) in, as the app does after login. */
    static void signInAlice() {
        User alice = new User();
        alice.setUid("10001");
        alice.setPhone("13800000001");
        MyApplication.getInstance().setLoginUser(alice);
    }

    static Cart line(String productId, String name, int price, int quantity, String spec) {
        return GsonUtils.getGson().fromJson("{\"product_id\":\"" + productId + "\",\"name\":\"" + name
                + "\",\"price\":" + price + ",\"quantity\":" + quantity + ",\"spec\":\"" + spec
                + "\",\"store_id\":1,\"cart_id\":1,\"isCheck\":true}", Cart.class);
    }

    static Address address(int id) {
        return GsonUtils.getGson().fromJson("{\"id\":" + id + ",\"name\":\"Alice\",\"phone\":\"13800000001\","
                + "\"province\":\"Zhejiang\",\"city\":\"Hangzhou\",\"area\":\"Xihu\",\"address\":\"1 Test Road\","
                + "\"isdefault\":1}", Address.class);
    }

    /** Opens the confirm screen with the checked cart lines, as CartActivity does. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Destroys the screens the test opened, so that they leave EventBus (a later test's posts
     * reach only its own screens).
     */
    static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
    }

    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    static OrderCommitActivity confirmScreen(Cart... lines) {
        CartList<Cart> list = new CartList<>();
        for (Cart line : lines) {
            list.add(line);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCommitActivity.class);
        intent.putExtra("extra_cart_list", list);
        return open(OrderCommitActivity.class, intent);
    }

    /** Picks the address in AddressManagerActivity's way: it posts the address (type 1) and closes. */
    static void pickAddress(Address address) {
        EventBus.getDefault().post(new AddressEventBus(address, 1));
        ShadowLooper.idleMainLooper();
    }

    /** Opens the delivery popup and taps the row with that name. */
    static void pickDelivery(OrderCommitActivity screen, String name) {
        click(screen.findViewById(R.id.rlDeliveryMethod));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        ListView rows = (ListView) content.findViewById(R.id.lv_logistic);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.txt_name)).getText().toString())) {
                click(row.findViewById(R.id.rlayout));
                return;
            }
        }
        throw new AssertionError("no delivery row " + name);
    }

    /** Submits the order on the confirm screen and returns the PayActivity intent it starts. */
    static Intent submit(OrderCommitActivity screen) throws InterruptedException {
        click(screen.findViewById(R.id.btnApplyOrder));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertTrue(started[0].getComponent().getClassName().equals(PayActivity.class.getName()));
        return started[0];
    }

    /** Runs the whole checkout (address, first delivery method) and opens the pay screen it leads to. */
    static PayActivity checkoutToPay(Cart... lines) throws InterruptedException {
        OrderCommitActivity screen = confirmScreen(lines);
        pickAddress(address(1));
        waitFor(() -> text(screen, R.id.txt_freight).length() > 0);
        Intent intent = submit(screen);
        return open(PayActivity.class, intent);
    }

    /** The next activity the app started (from any of its screens), or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 300 && !reached; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached in 15 s; latest toast: " + ShadowToast.getTextOfLatestToast(), reached);
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
