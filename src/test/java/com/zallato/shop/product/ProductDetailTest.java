/*
 * Robolectric tests that drive the product page against a ShopServer started on port 8089 before
 * each test and stopped after it. Tests that need a user sign in as 10001. They then open a
 * product through open(), which waits for the stock request and then idles the looper, and act on
 * the page or on its spec popup, reached through openPopup, specRow and chip. Assertions read both
 * the screen and the server. Cart rows come through cartRow, likes, history and shares through
 * shelf(), and the requests the server logged through requests() for each API.
 */
package com.zallato.shop.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.CartActivity;
import com.zallato.shop.controller.activity.PhotoViewActivity;
import com.zallato.shop.controller.activity.ProductCommentActivity;
import com.zallato.shop.controller.activity.ProductDetailActivity;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.stubserver.ProductApi;
import com.zallato.shop.stubserver.CartApi;
import com.zallato.shop.stubserver.CartBook;
import com.zallato.shop.stubserver.ProductShelf;
import com.zallato.shop.stubserver.ShopServer;
import com.zallato.shop.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import com.google.gson.JsonObject;

import static com.zallato.shop.testing.Screens.click;
import static com.zallato.shop.testing.Screens.idle;
import static com.zallato.shop.testing.Screens.text;
import static com.zallato.shop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product page as a list opens it: the product, its specs, like, add to cart, buy now, the
 * comments and the photos, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ProductDetailTest {

    /**
     * Set in startServer and stopped in stopServer. Its state() and requests() back every
     * server-side assertion in this class.
     */
    private ShopServer server;

    @Before
    public void startServer() {
        // The app reaches the server on port 8089, the address DevelopModeTest shows as the one in
        // use.
        server = ShopServer.start(8089);
    }

    @After
    public void stopServer() {
        // JUnit runs @After even when the test fails, so the port is freed for the next test's
        // start.
        server.stop();
    }

    @Test
    public void openShowsProductAndSpecChoicesAndRecordsTheVisit() throws Exception {
        signIn();
        // open() returns only after the stock request was logged, so the spec popup below has its
        // data.
        ProductDetailActivity detail = open("5001").get();

        assertEquals("Green tea 250g", text(detail, R.id.detailName));
        // The price text is the number followed by the currency label the page appends.
        assertEquals("39 松鼠币", text(detail, R.id.detailPrice));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llContain).getVisibility());
        // Index 0 is the first stock request logged in this test, the one open() waited for.
        assertEquals("5001", server.requests(ProductApi.PRODUCT_STORE).get(0).param("product_id"));
        // Opening while signed in records product 5001 in user 10001's browse history on the
        // server.
        assertEquals(List.of("5001"), shelf().history("10001"));

        // The spec choices show only in the popup; for product 5001, group 0 holds the values 250g
        // and 500g in that order.
        PopupWindow popup = openPopup(detail, R.id.btn_iteminfo_addcart);
        View row = specRow(popup, 0);
        assertEquals("规格：", ((TextView) row.findViewById(R.id.specName)).getText().toString());
        ViewGroup chips = (ViewGroup) row.findViewById(R.id.flowlayout);
        assertEquals("250g", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals("500g", ((TextView) chips.getChildAt(1)).getText().toString());
    }

    @Test
    public void likeIsShownAfterReopening() throws Exception {
        signIn();
        ActivityController<ProductDetailActivity> first = open("5001");
        ProductDetailActivity detail = first.get();
        assertEquals("3个赞", text(detail, R.id.tvDetailLoveCount));

        click(detail.findViewById(R.id.btnDetailLove));
        // The count changes only after the server answers the like, so the test polls instead of
        // reading it right away.
        waitFor(() -> "4个赞".equals(text(detail, R.id.tvDetailLoveCount)));
        assertTrue(shelf().likes("10001", "5001"));
        // The first page is destroyed, so the second open starts from nothing and must take the
        // like state from the server.
        first.pause().stop().destroy();

        ProductDetailActivity again = open("5001").get();
        assertEquals("4个赞", text(again, R.id.tvDetailLoveCount));
        // A product the user already likes has its like button disabled.
        assertFalse(again.findViewById(R.id.btnDetailLove).isEnabled());
        // Only the single click reached ADD_LIKE; reopening the page sent no second like.
        assertEquals(1, server.requests(ProductApi.ADD_LIKE).size());
    }

    @Test
    public void pickedSpecAndQuantityGoIntoTheCart() throws Exception {
        signIn();
        ProductDetailActivity detail = open("5001").get();
        PopupWindow popup = openPopup(detail, R.id.btn_iteminfo_addcart);
        // Chip (0, 0) is 250g; the two plus clicks that follow take the count from 1 to 3.
        click(chip(popup, 0, 0));
        click(popup.getContentView().findViewById(R.id.item_btn_add));
        click(popup.getContentView().findViewById(R.id.item_btn_add));
        assertEquals("3", ((TextView) popup.getContentView().findViewById(R.id.tvCount)).getText().toString());

        click(popup.getContentView().findViewById(R.id.iteminfo_btn_addcart));
        waitFor(() -> "商品已经加入购物车".equals(ShadowToast.getTextOfLatestToast()));

        // 50011 is the SKU id for 5001 with 250g. The row is matched on both product and SKU, so
        // it is null if the spec was not stored.
        JsonObject row = cartRow("10001", "5001", "50011");
        assertEquals(3, row.get("quantity").getAsInt());
        assertEquals("规格：250g", row.get("spec").getAsString());
        // The page's cart badge shows the count CartBook holds for the user after the add.
        assertEquals(String.valueOf(CartBook.of(server.state()).count("10001")), text(detail, R.id.tvCartCount));
        // A successful add closes the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void buyNowPutsTheSpecInTheCartAndOpensIt() throws Exception {
        signIn();
        ProductDetailActivity detail = open("5001").get();
        PopupWindow popup = openPopup(detail, R.id.btn_iteminfo_buynow);
        // Chip (0, 1) is 500g, and picking it switches the popup price to that SKU's 72.
        click(chip(popup, 0, 1));
        assertEquals("72 松鼠币", text(popup.getContentView().findViewById(R.id.iteminfo_attr_price)));
        click(popup.getContentView().findViewById(R.id.iteminfo_btn_buynow));

        // Buy now first adds to the cart and only then starts CartActivity, so the start is polled
        // for.
        Intent cart = waitForStarted(detail);
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("规格：500g", cart.getStringExtra("spec"));
        assertEquals("5001", cart.getStringExtra("product_id"));
        // Buy now adds a single piece of SKU 50012, the 500g one.
        assertEquals(1, cartRow("10001", "5001", "50012").get("quantity").getAsInt());
    }

    @Test
    public void missingSpecAndQuantityAboveStockAreRefused() throws Exception {
        signIn();
        // Product 5002 has two spec groups, and both must be chosen before quantity or cart accept
        // anything.
        ProductDetailActivity detail = open("5002").get();
        PopupWindow popup = openPopup(detail, R.id.btn_iteminfo_addcart);
        View add = popup.getContentView().findViewById(R.id.item_btn_add);
        TextView count = (TextView) popup.getContentView().findViewById(R.id.tvCount);

        // one of the two groups chosen: neither the quantity nor the cart takes it
        click(chip(popup, 0, 0));
        // With only group 0 chosen, the plus button is refused with a toast. Add to cart is
        // refused with the same toast.
        click(add);
        assertEquals("请选择相关属性", ShadowToast.getTextOfLatestToast());
        click(popup.getContentView().findViewById(R.id.iteminfo_btn_addcart));
        assertEquals("请选择相关属性", ShadowToast.getTextOfLatestToast());

        // Silver 2L has one piece: the quantity stays at 1
        click(chip(popup, 1, 1));
        // The refusal happens on the device: the count stays at 1 and no request is sent, as the
        // final count of two ADD_CART requests shows.
        click(add);
        assertEquals("已超出库存数量", ShadowToast.getTextOfLatestToast());
        assertEquals("1", count.getText().toString());

        // the server refuses a second piece of it
        click(popup.getContentView().findViewById(R.id.iteminfo_btn_addcart));
        // The first add, of one piece, creates the row for SKU 50022.
        waitFor(() -> cartRow("10001", "5002", "50022") != null);
        // Idles the main looper so the first add's answer is fully handled before the popup is
        // opened again.
        ShadowLooper.idleMainLooper();
        PopupWindow again = openPopup(detail, R.id.btn_iteminfo_addcart);
        click(again.getContentView().findViewById(R.id.iteminfo_btn_addcart));
        // The second add asks for one more piece than the stock holds. The server answers with a
        // refusal toast.
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused add left the row at quantity 1.
        assertEquals(1, cartRow("10001", "5002", "50022").get("quantity").getAsInt());
        // Two ADD_CART requests: the accepted first add and the refused second one.
        assertEquals(2, server.requests(CartApi.ADD_CART).size());
    }

    @Test
    public void shareSendsTheProductLinkAndCountsTheShare() throws Exception {
        // Sharing needs no sign-in.
        ProductDetailActivity detail = open("5001").get();
        click(detail.findViewById(R.id.topbar_rightbtn));

        // The share button starts a chooser whose EXTRA_INTENT holds the actual send intent.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Green tea 250g", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared link is built from the server base URL, the share page path and the product
        // id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(server.baseUrl() + "h5/productShare.jsp?product_id=5001"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The toast shows at once, but the share count reaches the server asynchronously, so it is
        // polled.
        waitFor(() -> shelf().shares("5001") == 1);
    }

    @Test
    public void unknownProductShowsTheServerMessageAndBlocksTheButtons() throws Exception {
        signIn();
        // Built without open(), which would wait for a stock request. The test waits for the
        // server's error toast instead.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                        .putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, "9999")).setup().get();
        waitFor(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        // The content container is hidden when the product fails to load.
        assertEquals(View.GONE, detail.findViewById(R.id.llContain).getVisibility());

        // Resetting before each click proves the message comes from the click itself and was not
        // left over from the load.
        ShadowToast.reset();
        click(detail.findViewById(R.id.btn_iteminfo_addcart));
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(detail.findViewById(R.id.topbar_rightbtn));
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
        // Neither a share chooser nor a spec popup was opened.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void commentsArePagedFromTheWebDetailLink() throws Exception {
        ProductDetailActivity detail = open("5001").get();
        // Product 5001 has 8 comments.
        assertEquals("8评论", text(detail, R.id.tvDetailCommentCount));
        android.webkit.WebView web = (android.webkit.WebView) detail.findViewById(R.id.webview);
        // Calls the page's WebViewClient with the comments link URL that the web detail loads.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mh:jump=productCommentInfo?pId =5001");
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductCommentActivity.class.getName(), intent.getComponent().getClassName());

        ProductCommentActivity comments = Robolectric.buildActivity(ProductCommentActivity.class, intent).setup().get();
        AbsListView list = (AbsListView) comments.findViewById(R.id.comment_list);
        // The first page holds 6 of the 8 comments, newest first, so item 0 is comment 8.
        waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("comment 8", ((com.zallato.shop.model.ProductComment) list.getAdapter().getItem(0)).getContent());

        // Selecting item 5 and laying the list out puts its end on screen. The idle scroll state
        // that follows then loads the next page.
        list.setSelection(5);
        list.layout(0, 0, 480, 800);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Page 2 adds the remaining 2 comments, so the last item, at index 7, is comment 1.
        waitFor(() -> list.getAdapter().getCount() == 8);
        assertEquals("comment 1", ((com.zallato.shop.model.ProductComment) list.getAdapter().getItem(7)).getContent());
        // The second PRODUCT_NEWS request asked for page 2.
        assertEquals("2", server.requests(ProductApi.PRODUCT_NEWS).get(1).param("pageNumber"));
    }

    @Test
    public void bannerImageOpensThePhotos() throws Exception {
        ProductDetailActivity detail = open("5001").get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) detail.findViewById(R.id.pagerProductDetail);
        // Product 5001 has two banner images.
        assertEquals(2, pager.getAdapter().getCount());
        click(pager.getChildAt(0));

        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), intent.getComponent().getClassName());
        // Image paths are passed as full URLs on the server base.
        assertEquals(server.baseUrl() + "upload/product/5001.png", intent.getStringArrayListExtra("paths").get(0));

        Activity photos = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        android.support.v4.view.ViewPager photoPager = (android.support.v4.view.ViewPager) photos.findViewById(R.id.mViewPager);
        // The photo screen shows both images and starts at index 0, the one clicked.
        assertEquals(2, photoPager.getAdapter().getCount());
        assertEquals(0, photoPager.getCurrentItem());
    }

    @Test
    public void previewFlingShowsTheNextAndPreviousPicture() throws Exception {
        // Two pictures served by the stub server; the preview screen fetches the first as soon as
        // it starts.
        java.util.ArrayList<String> paths = new java.util.ArrayList<>(List.of(
                server.baseUrl() + "upload/product/5001.png", server.baseUrl() + "upload/cate/food.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.zallato.shop.controller.activity.PicturePreviewActivity.class)
                .putStringArrayListExtra("paths", paths);
        Activity preview = Robolectric.buildActivity(com.zallato.shop.controller.activity.PicturePreviewActivity.class, intent).setup().get();
        waitFor(() -> server.requests("upload/product/5001.png").size() == 1);

        // A right-to-left fling, with x going from 400 to 100, moves to the next picture, which is
        // then fetched.
        fling(preview, 400, 100);
        waitFor(() -> server.requests("upload/cate/food.png").size() == 1);
        // A left-to-right fling goes back to the first picture, which is fetched a second time.
        fling(preview, 100, 400);
        waitFor(() -> server.requests("upload/product/5001.png").size() == 2);
        // Flinging back again from the first picture goes nowhere. After 300 ms the first
        // picture's request count is still 2.
        fling(preview, 100, 400);
        Thread.sleep(300);
        assertEquals(2, server.requests("upload/product/5001.png").size());
    }

    /**
     * Feeds the activity a down, a move and an up event along y = 300, from fromX through the
     * midpoint to toX, within 20 ms. For a 300 px move that is 15 px per ms.
     */
    private static void fling(Activity activity, float fromX, float toX) {
        long now = android.os.SystemClock.uptimeMillis();
        activity.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.onTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        activity.onTouchEvent(android.view.MotionEvent.obtain(now, now + 20, android.view.MotionEvent.ACTION_UP, toX, 300, 0));
    }

    // ---- helpers ----

    /** The user's cart row of the product page's SKU, or null. */
    private JsonObject cartRow(String uid, String productId, String storeId) {
        // Walks the user's rows in order and returns the first match. A row without store_id never
        // matches.
        for (JsonObject row : CartBook.of(server.state()).items(uid)) {
            if (row.get("product_id").getAsString().equals(productId) && row.has("store_id")
                    && row.get("store_id").getAsString().equals(storeId)) {
                return row;
            }
        }
        return null;
    }

    private ProductShelf shelf() {
        // Reads the ProductShelf part of the server state, passing ProductShelf::new to build it.
        return server.state().part(ProductShelf.class, ProductShelf::new);
    }

    private static void signIn() {
        // Signs in as user 10001 with a phone and no name. The cart, like and history checks all
        // look up this id.
        Screens.signIn("10001", "13800000001", null);
    }

    /** Opens the product page as the lists do, and waits until its specs and stock are loaded. */
    private ActivityController<ProductDetailActivity> open(String productId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, productId);
        // The request count taken before opening makes the wait below react only to this open's
        // stock request. This matters when a page was already opened earlier in the same test.
        int before = server.requests(ProductApi.PRODUCT_STORE).size();
        ActivityController<ProductDetailActivity> controller = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
        waitFor(() -> server.requests(ProductApi.PRODUCT_STORE).size() > before);
        // the stock answer is handled after its request is recorded
        idle(1000);
        return controller;
    }

    private static PopupWindow openPopup(ProductDetailActivity detail, int button) {
        click(detail.findViewById(button));
        // Runs the work the click posted, so the popup is showing before it is fetched.
        ShadowLooper.idleMainLooper();
        // Robolectric keeps the last popup shown in the application. The assertion fails the test
        // if that popup is not showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static View specRow(PopupWindow popup, int group) {
        AbsListView list = (AbsListView) popup.getContentView().findViewById(R.id.attr_list);
        ListAdapter adapter = list.getAdapter();
        // Builds the row anew from the adapter with no view to reuse, so it reflects the adapter's
        // current choices.
        return adapter.getView(group, null, list);
    }

    /** The value chip of a spec group, as the popup's row shows it now. */
    private static View chip(PopupWindow popup, int group, int value) {
        // The children of the row's flow layout are the group's values, in order.
        return ((ViewGroup) specRow(popup, group).findViewById(R.id.flowlayout)).getChildAt(value);
    }

    private static Intent waitForStarted(Activity activity) throws Exception {
        // The one-element array lets the lambda keep the intent. The non-null check stops it from
        // calling getNextStartedActivity again, which removes each intent it returns.
        Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null || (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
