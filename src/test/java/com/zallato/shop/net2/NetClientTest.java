/*
 * Checks NetClient over real HTTP against a ShopServer on a free port. It covers how buildSign
 * signs a parameter map, how error answers and connection failures reach the error callbacks, and
 * how paged answers are parsed into PageModel. Recorder implements both callback interfaces. Its
 * await loop sleeps and idles the main looper, which is where the callbacks run, until a page or
 * an error arrives. Each test therefore calls a NetClient method and then awaitError or awaitPage;
 * an unexpected success throws from onObject.
 */
package com.zallato.shop.net2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zallato.shop.R;
import com.zallato.shop.model.HotWord;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.model.VersionInfo;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.Answers;
import com.zallato.shop.stubserver.ShopApi;
import com.zallato.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * NetClient's request signing, and answers of the stub server (errors, pages) or of no server
 * reaching the caller's callbacks through the real HttpClient. The server runs on a free port:
 * NetClient takes whole URLs, so these tests need not share 8089.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class NetClientTest {

    private ShopServer server;

    @Before
    public void startServer() {
        // Port 0 lets the system choose a free port; baseUrl() then gives the matching address.
        server = ShopServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signSortsKeysSkipsEmptySignAndKeyAndDropsToken() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", "7");
        params.put("pageSize", "10");
        params.put("Name", "a b");
        params.put("empty", "");
        params.put("none", null);
        params.put("sign", "old");
        params.put("key", "k");
        params.put("token", "old-token");

        // buildSign both returns the signature and changes params in place, as the token check
        // below shows.
        String sign = NetClient.buildSign(params);

        // The expected input keeps only non-empty values and leaves out sign, key and token. Keys
        // are in plain string order, so "Name" sorts before "pageSize" because uppercase letters
        // sort first. The key suffix is appended at the end.
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest("Name=a b&pageSize=10&uid=7&key=SIGN_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
        // %032X gives 32 uppercase hex digits and keeps leading zeros, which BigInteger's own hex
        // output would drop.
        assertEquals(String.format("%032X", new BigInteger(1, digest)), sign);
        // The caller's map loses its token entry.
        assertFalse(params.containsKey("token"));
    }

    @Test
    public void errorAnswerAndUnreachableServerReachErrorCallback() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceType", "1");
        Recorder<VersionInfo> refused = new Recorder<>();
        // Without deviceId the stub server answers with a data error whose tag gives the reason.
        NetClient.postObject(server.baseUrl() + ShopApi.REPORT_DEVICE_INFO, params, VersionInfo.class, refused);
        ApiResponse answer = refused.awaitError();
        assertEquals(ApiResponse.CODE_DATA_ERROR, answer.getResult());
        assertEquals("deviceId is required", answer.getTag());
        // The token reaches the server although the caller never put one in params, so postObject
        // adds it itself.
        assertTrue(server.requests(ShopApi.REPORT_DEVICE_INFO).get(0).params().containsKey("token"));

        int freePort;
        // Binding to port 0 and closing the socket again yields a port with nothing listening, so
        // the request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        Recorder<VersionInfo> unreachable = new Recorder<>();
        // Null params are passed through without failing before the request is sent.
        NetClient.postObject("http://127.0.0.1:" + freePort + "/" + ShopApi.VERSION, null, VersionInfo.class, unreachable);
        ApiResponse failure = unreachable.awaitError();
        assertEquals(ApiResponse.CODE_NETWORK_ERROR, failure.getResult());
        // On a connection failure the tag is the app's net_error string, not a server message.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_error), failure.getTag());
    }

    @Test
    public void serverPageIsParsedIntoPageModel() throws Exception {
        List<JsonElement> rows = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            JsonObject word = new JsonObject();
            word.addProperty("name", "word" + i);
            word.addProperty("color", "#F08F1E");
            rows.add(word);
        }
        // okPage answers with the slice of rows that pageNumber and pageSize select, along with
        // page totals.
        server.router().on("test/hotWords", (params, state) -> Answers.okPage(rows, params, 10));

        HashMap<String, String> first = new HashMap<>();
        first.put("pageNumber", "1");
        first.put("pageSize", "2");
        Recorder<HotWord> firstPage = new Recorder<>();
        NetClient.postPage(server.baseUrl() + "test/hotWords", first, HotWord.class, firstPage);
        PageModel<HotWord> page = firstPage.awaitPage();
        assertEquals(2, page.getList().size());
        assertEquals("word2", page.getList().get(1).getName());
        // Five rows at two per page make three pages: 2 + 2 + 1.
        assertEquals(3, page.getTotalPage());
        assertEquals(5, page.getTotalRow());
        assertFalse(page.getLastPage());

        HashMap<String, String> last = new HashMap<>();
        last.put("pageNumber", "3");
        last.put("pageSize", "2");
        Recorder<HotWord> lastPage = new Recorder<>();
        // getPage parses a GET answer into the same PageModel that postPage gives for a POST.
        NetClient.getPage(server.baseUrl() + "test/hotWords", last, HotWord.class, lastPage);
        page = lastPage.awaitPage();
        // Page 3 holds only the fifth row and is marked as the last page.
        assertEquals(1, page.getList().size());
        assertEquals("word5", page.getList().get(0).getName());
        assertTrue(page.getLastPage());
    }

    /** Keeps what reached the callbacks on the main looper. */
    private static class Recorder<T> implements NetClient.ObjectCallback<T>, NetClient.PageCallback<T> {
        /**
         * The callbacks set these on the main looper; await() stops as soon as either one is
         * non-null.
         */
        PageModel<T> page;
        ApiResponse error;

        @Override
        public void onObject(T result, ApiResponse response) {
            // None of these tests expects a successful object answer, so receiving one fails the
            // test.
            throw new AssertionError("unexpected success: " + response);
        }

        @Override
        public void onObjectError(ApiResponse response) {
            error = response;
        }

        @Override
        public void onPage(PageModel<T> model, ApiResponse response) {
            page = model;
        }

        @Override
        public void onPageError(ApiResponse response) {
            error = response;
        }

        ApiResponse awaitError() throws InterruptedException {
            await();
            assertNotNull("no error callback", error);
            return error;
        }

        PageModel<T> awaitPage() throws InterruptedException {
            await();
            assertNotNull("no page callback, error: " + error, page);
            return page;
        }

        private void await() throws InterruptedException {
            // Up to 300 rounds of 50 ms, about 15 s. Each idle delivers callbacks posted from the
            // network thread; if nothing arrives in time, the asserting caller fails with its
            // message.
            for (int i = 0; i < 300 && page == null && error == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        }
    }
}
