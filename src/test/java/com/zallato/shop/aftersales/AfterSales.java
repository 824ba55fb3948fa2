package com.zallato.shop.aftersales;

import com.google.gson.JsonObject;
import com.zallato.shop.stubserver.AfterSalesBook;
import com.zallato.shop.stubserver.OrderBook;
import com.zallato.shop.stubserver.ShopServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static com.zallato.shop.testing.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Signing alice in, a received order on the server, opening screens and rows, for the after-sales tests. */
final class AfterSales {

    private AfterSales() {
    }

    /** Signs alice (uid 10001) in, as the app does after login. */
    static void signInAlice() {
        signIn("10001", "13800000001", "alice");
    }

    /**
     * Alice orders 2 x product 5001 through the server's order endpoint, and the shop delivers it
     * (status 3, received): the order's id.
     */
    static String receivedOrder(ShopServer server) throws Exception {
        // The productList value is JSON. It is URL-encoded because its braces, quotes and commas
        // would otherwise break the form.
        String form = "user_id=10001&address_id=1&logist_code=SF&points=78&money=0&user_remark=&productList="
                + URLEncoder.encode("[{\"pid\":\"5001\",\"count\":2,\"psku\":\"250g\",\"store_id\":\"50011\"}]", "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "order/addOrder").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a failed order stops here before the status
        // assertion.
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(200, connection.getResponseCode());
        List<JsonObject> orders = OrderBook.of(server.state()).orders("10001");
        assertTrue(answer, !orders.isEmpty());
        // The last of alice's orders is taken as the one just placed.
        String orderId = orders.get(orders.size() - 1).get("order_id").getAsString();
        // Set straight in the server's state, skipping payment and delivery.
        OrderBook.of(server.state()).setStatus(orderId, AfterSalesBook.RECEIVED);
        return orderId;
    }
}
