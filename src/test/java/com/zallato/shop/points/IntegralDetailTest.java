/*
 * Checks the coin and diamond detail screen against a stub server started fresh on port 8089, with
 * the seed user signed in. The main test first changes the server's order book, then opens the
 * details from the balance screen's buttons. Through filter it switches the top bar's popup
 * between all, gains and spending, waiting each time for the list's row count. Rows are read
 * through Points.rows, which builds each row with the adapter. A second test opens the screen as
 * another uid and expects the list hidden and an error toast.
 */
package com.zallato.shop.points;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.zallato.shop.points.Points.balanceScreen;
import static com.zallato.shop.points.Points.rows;
import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.closeAll;
import static com.zallato.shop.testing.Screens.latestPopup;
import static com.zallato.shop.testing.Screens.nextStarted;
import static com.zallato.shop.testing.Screens.open;
import static com.zallato.shop.testing.Screens.signIn;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** IntegralDetailActivity: the summary and the records of one coin, filtered by type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class IntegralDetailTest {

    /**
     * Replaced in each setUp, so the TRANS requests read below belong to this test.
     */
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

    private static ListView list(IntegralDetailActivity screen) {
        return screen.findViewById(R.id.listView);
    }

    /** Picks a filter in the top bar's popup and waits for the list to hold that many rows. */
    private void filter(IntegralDetailActivity screen, int button, String label, int rows) throws InterruptedException {
        // The top bar's right area opens the filter popup, and latestPopup returns the one just
        // shown.
        click(screen.findViewById(R.id.topbar_rightrlayout));
        PopupWindow popup = latestPopup();
        click(popup.getContentView().findViewById(button));
        // The label is checked before the wait because it changes on the click itself, before the
        // filtered page arrives.
        assertEquals(label, text(screen, R.id.topbar_rightTv));
        waitFor(() -> rows(list(screen)).size() == rows);
    }

    @Test
    public void recordsFilteredByType() throws Exception {
        // From 120 coins, a 20-coin transfer and a 30-coin gain leave 120 - 20 + 30 = 130
        // available and 20 used, as the summary checked below must show.
        OrderBook book = OrderBook.of(server.state());
        book.transfer(server.state(), "10001", 20);
        book.gainCoins(server.state(), "10001", 30, "Tea House");
        MyIntegralActivity balances = balanceScreen();
        click(balances.findViewById(R.id.btn_user_zallato_money));
        IntegralDetailActivity screen = open(IntegralDetailActivity.class, nextStarted());
        // Two records, the transfer and the gain, appear under the default 全部 filter.
        waitFor(() -> rows(list(screen)).size() == 2 && text(screen, R.id.txt_limitPoint).equals("130"));
        assertEquals("全部", text(screen, R.id.topbar_rightTv));
        assertEquals("20", text(screen, R.id.txt_usePoint));

        // Gains only: the one 30-coin gain, shown as +30 with its merchant name in item_number.
        filter(screen, R.id.btn_acquisition, "获得", 1);
        View row = rows(list(screen)).get(0);
        assertEquals("消费获取", text(row.findViewById(R.id.item_consume)));
        assertEquals("+30", text(row.findViewById(R.id.item_minute)));
        assertEquals("Tea House", text(row.findViewById(R.id.item_number)));

        // Spending only: the one 20-coin transfer.
        filter(screen, R.id.btn_expenditure, "支出", 1);
        assertEquals("转换积分", text(rows(list(screen)).get(0).findViewById(R.id.item_consume)));
        List<Request> pages = server.requests(PointsApi.TRANS);
        // The last TRANS request is the one the spending filter sent, with type 2 and price_type
        // 1.
        assertEquals("2", pages.get(pages.size() - 1).param("type"));
        assertEquals("1", pages.get(pages.size() - 1).param("price_type"));

        // the diamond details, as the balance screen opens them
        click(balances.findViewById(R.id.btn_user_diamond_money));
        // The 20-coin transfer bought 4 diamonds, so the diamond summary shows 4 and a single
        // transfer record; only the trailing 4 of its amount is checked, not its sign.
        IntegralDetailActivity diamonds = open(IntegralDetailActivity.class, nextStarted());
        waitFor(() -> text(diamonds, R.id.txt_limitPoint).equals("4") && rows(list(diamonds)).size() == 1);
        assertEquals("钻石币详情", text(diamonds, R.id.topbar_title));
        assertEquals("可用钻石币", text(diamonds, R.id.tv_currency));
        View transfer = rows(list(diamonds)).get(0);
        assertEquals("转换积分", text(transfer.findViewById(R.id.item_consume)));
        assertTrue(text(transfer.findViewById(R.id.item_minute)).endsWith("4"));
    }

    @Test
    public void failedPageHidesList() throws Exception {
        // Signs in as uid 99999 instead of the seed user; for that uid the page load fails.
        signIn("99999", null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralDetailActivity.class);
        // Opened directly with EXTRA_INTEGRALTYPE 1 rather than from the balance screen.
        intent.putExtra("EXTRA_INTEGRALTYPE", 1);
        IntegralDetailActivity screen = open(IntegralDetailActivity.class, intent);
        // A failed page sets the list to GONE and shows the 数据出错 toast.
        waitFor(() -> list(screen).getVisibility() == View.GONE);
        assertEquals("数据出错", ShadowToast.getTextOfLatestToast());
    }
}
