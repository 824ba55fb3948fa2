/*
 * Checks the balance screen and the popup that turns coins into diamonds, against a stub server
 * started fresh on port 8089. The seed user starts with 120 coins and 0 diamonds. transferPopup
 * opens the popup and types a diamond count; the tests then press apply and compare the screens,
 * the CHANGE_POINTS requests and the server's order book. One transfer of 4 diamonds is followed
 * through the balances and the coin records. Zero, and an amount above the balance, must both be
 * refused with nothing sent.
 */
package com.zallato.shop.points;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.IntegralDetailActivity;
import com.zallato.shop.controller.activity.MyIntegralActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.OrderBook;
import com.zallato.shop.stubserver.PointsApi;
import com.zallato.shop.stubserver.Request;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.zallato.shop.points.Points.balanceScreen;
import static com.zallato.shop.points.Points.rows;
import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.closeAll;
import static com.zallato.shop.testing.Screens.latestPopup;
import static com.zallato.shop.testing.Screens.nextStarted;
import static com.zallato.shop.testing.Screens.open;
import static com.zallato.shop.testing.Screens.settle;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** MyIntegralActivity: both balances, and turning coins into diamonds with TransIntegralPopWin. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MyIntegralTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start(8089);
        Points.signInAlice();
    }

    @After
    public void tearDown() {
        closeAll();
        server.stop();
    }

    /**
     * Looked up from the server's state on each call, so each check reads the balances as they are
     * at that moment.
     */
    private OrderBook book() {
        return OrderBook.of(server.state());
    }

    /** Opens the transfer popup from the balance screen and types the diamonds to get. */
    private static View transferPopup(MyIntegralActivity screen, String diamonds) {
        // The transfer button opens the popup, and latestPopup returns the one it showed.
        click(screen.findViewById(R.id.btn_update2diamond));
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.et_diamond_money)).setText(diamonds);
        return content;
    }

    @Test
    public void transferShowsInBalancesAndRecords() throws Exception {
        // balanceScreen returns only once the transfer button is enabled, so the balances below
        // are already loaded.
        MyIntegralActivity screen = balanceScreen();
        assertEquals("货币余额", text(screen, R.id.topbar_title));
        assertEquals("120", text(screen, R.id.tv_user_zallato_money));
        assertEquals("0", text(screen, R.id.tv_user_diamond_money));

        // With 120 coins at 5 coins a diamond (4 diamonds cost 20 below), the most is 120 / 5 =
        // 24, the bar's end; typing 4 moves the bar to 4.
        View popup = transferPopup(screen, "4");
        assertEquals("120", text(popup.findViewById(R.id.tv_user_zallato_money)));
        assertEquals("24", text(popup.findViewById(R.id.seek_max_num)));
        assertEquals(4, ((SeekBar) popup.findViewById(R.id.seekBar)).getProgress());
        click(popup.findViewById(R.id.btn_apply));
        waitFor(() -> !latestPopup().isShowing());
        Request request = server.requests(PointsApi.CHANGE_POINTS).get(0);
        assertEquals("10001", request.param("uid"));
        // The request carries coins, not diamonds: 4 × 5 = 20.
        assertEquals("20", request.param("points"));
        // 120 - 20 = 100 coins remain, and 4 diamonds are now held.
        assertEquals(100, book().coins(server.state(), "10001"));
        assertEquals(4, book().diamonds(server.state(), "10001"));

        // A newly opened balance screen must show the server's new balances.
        MyIntegralActivity again = balanceScreen();
        assertEquals("100", text(again, R.id.tv_user_zallato_money));
        assertEquals("4", text(again, R.id.tv_user_diamond_money));

        click(again.findViewById(R.id.btn_user_zallato_money));
        Intent details = nextStarted();
        assertEquals(IntegralDetailActivity.class.getName(), details.getComponent().getClassName());
        IntegralDetailActivity coins = open(IntegralDetailActivity.class, details);
        // Waits for both the used total and the one record, since they may arrive separately.
        waitFor(() -> text(coins, R.id.txt_usePoint).equals("20") && rows(coins.findViewById(R.id.listView)).size() == 1);
        assertEquals("松鼠币详情", text(coins, R.id.topbar_title));
        assertEquals("100", text(coins, R.id.txt_limitPoint));
        View row = rows(coins.findViewById(R.id.listView)).get(0);
        assertEquals("转换积分", text(row.findViewById(R.id.item_consume)));
        // The transfer is the only coin record: a 20-coin debit.
        assertEquals("-20", text(row.findViewById(R.id.item_minute)));
        assertEquals("钻石币转换扣除", text(row.findViewById(R.id.item_serial)));
    }

    @Test
    public void zeroOrAboveBalanceIsRefused() throws Exception {
        MyIntegralActivity screen = balanceScreen();
        // Zero diamonds is refused with a toast; settle lets any pending work run before checking
        // that nothing was sent.
        View popup = transferPopup(screen, "0");
        click(popup.findViewById(R.id.btn_apply));
        assertEquals("请输入有效数字", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(server.requests(PointsApi.CHANGE_POINTS).isEmpty());

        // typing 3 then 0 at the cursor reads 30 (150 coins, above alice's 120); the bar stops at its end (24)
        EditText amount = (EditText) popup.findViewById(R.id.et_diamond_money);
        // Cleared first, so the two inserts build the number from an empty field.
        amount.setText("");
        // Inserting at the cursor types one digit at a time, as a keyboard would, leaving the
        // cursor after each digit.
        amount.getText().insert(amount.getSelectionStart(), "3");
        amount.getText().insert(amount.getSelectionStart(), "0");
        // The bar clamps at 24 while the field keeps 30.
        assertEquals(24, ((SeekBar) popup.findViewById(R.id.seekBar)).getProgress());
        assertEquals("30", amount.getText().toString());
        // Reset so the toast read below is the one this click shows, not the earlier one with the
        // same text.
        ShadowToast.reset();
        click(popup.findViewById(R.id.btn_apply));
        assertEquals("请输入有效数字", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(server.requests(PointsApi.CHANGE_POINTS).isEmpty());
        // The refused popup stays open, and both balances are untouched.
        assertTrue(latestPopup().isShowing());
        assertEquals(120, book().coins(server.state(), "10001"));
        assertEquals(0, book().diamonds(server.state(), "10001"));
    }
}
