package com.zallato.shop.order;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.OrderCommitActivity;
import com.zallato.shop.controller.activity.PayActivity;
import com.zallato.shop.model.Address;
import com.zallato.shop.model.AddressEventBus;
import com.zallato.shop.model.Cart;
import com.zallato.shop.util.CartList;
import com.zallato.shop.util.GsonUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import de.greenrobot.event.EventBus;

import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.nextStarted;
import static com.zallato.shop.testing.Screens.open;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in and entering the order screens as the app does, for the order tests. */
final class Checkout {

    /** Two specs of one product: two cart lines of a product that ships free. */
    static final String SPEC_A = "250g";
    static final String SPEC_B = "500g";

    /**
     * Static helpers only; no instances.
     */
    private Checkout() {
    }

    /** Signs alice (uid 10001) in, as the app does after login. */
    static void signInAlice() {
        signIn("10001", "13800000001", null);
    }

    /**
     * Builds the line through Gson from JSON, so its fields are filled the way server data fills
     * them. Values go into the JSON unescaped, so a name or spec holding a quote or backslash
     * breaks the parse. Every line is checked and has store_id 1 and cart_id 1.
     */
    static Cart line(String productId, String name, int price, int quantity, String spec) {
        return GsonUtils.getGson().fromJson("{\"product_id\":\"" + productId + "\",\"name\":\"" + name
                + "\",\"price\":" + price + ",\"quantity\":" + quantity + ",\"spec\":\"" + spec
                + "\",\"store_id\":1,\"cart_id\":1,\"isCheck\":true}", Cart.class);
    }

    /**
     * Only the id varies; the receiver and place are fixed, which the confirm screen tests compare
     * against. Id 0 is the one the stub server refuses.
     */
    static Address address(int id) {
        return GsonUtils.getGson().fromJson("{\"id\":" + id + ",\"name\":\"Alice\",\"phone\":\"13800000001\","
                + "\"province\":\"Zhejiang\",\"city\":\"Hangzhou\",\"area\":\"Xihu\",\"address\":\"1 Test Road\","
                + "\"isdefault\":1}", Address.class);
    }

    /** Opens the confirm screen with the checked cart lines, as CartActivity does. */
    static OrderCommitActivity confirmScreen(Cart... lines) {
        CartList<Cart> list = new CartList<>();
        for (Cart line : lines) {
            list.add(line);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCommitActivity.class);
        // The extra key must match the one OrderCommitActivity reads, or the screen opens with no
        // goods.
        intent.putExtra("extra_cart_list", list);
        return open(OrderCommitActivity.class, intent);
    }

    /** Picks the address in AddressManagerActivity's way: it posts the address (type 1) and closes. */
    static void pickAddress(Address address) {
        EventBus.getDefault().post(new AddressEventBus(address, 1));
        // Runs the main-thread work the post queued, so the screen shows the address before this
        // returns.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the delivery popup and taps the row with that name. */
    static void pickDelivery(OrderCommitActivity screen, String name) {
        click(screen.findViewById(R.id.rlDeliveryMethod));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // The popup's content is not laid out on its own here, and a ListView creates no row views
        // until it is laid out; the fixed 720x1280 size gives it room for its rows.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        ListView rows = (ListView) content.findViewById(R.id.lv_logistic);
        // Only rows that fit in that height exist as children; a row further down is not found and
        // ends in the error below.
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
        // A one-slot array, because the lambda can only capture effectively final locals.
        Intent[] started = new Intent[1];
        // Submitting is asynchronous, so this polls until the next started screen appears.
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertTrue(started[0].getComponent().getClassName().equals(PayActivity.class.getName()));
        return started[0];
    }

    /** Runs the whole checkout (address, first delivery method) and opens the pay screen it leads to. */
    static PayActivity checkoutToPay(Cart... lines) throws InterruptedException {
        OrderCommitActivity screen = confirmScreen(lines);
        pickAddress(address(1));
        // A non-empty freight text means the freight answer for the address has arrived;
        // submitting earlier would send no freight.
        waitFor(() -> text(screen, R.id.txt_freight).length() > 0);
        Intent intent = submit(screen);
        return open(PayActivity.class, intent);
    }
}
