/*
 * Drives the home tab's city label and CityListActivity without a server: the located position
 * comes from the system property "amap.location", set before HomeActivity is built and cleared
 * after each test. A picked city is read back through PrefsUtil.getSelectCity, and the home tab
 * shows it after a pause and resume or a fresh start. Work the screens post to the main looper is
 * run with idle, which is why startCityList advances 200 ms and touchLetter idles after its touch.
 */
package com.zallato.shop.home;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.controller.activity.CityListActivity;
import com.zallato.shop.controller.activity.HomeActivity;
import com.zallato.shop.model.SortModel;
import com.zallato.shop.start.StartApplication;
import com.zallato.shop.util.PrefsUtil;
import com.zallato.shop.widget.MyLetterAlistView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zallato.shop.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city on the home tab: located, or picked in the city list (hot city, letter index, search). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CityListTest {

    /**
     * Runs after every test so a later test starts with no location set;
     * withoutLocationHomeAndCityListSaySo depends on the property being absent.
     */
    @After
    public void clearLocation() {
        System.clearProperty("amap.location");
    }

    @Test
    public void cityPickedByLetterOrSearchShowsOnHomeAfterReopening() {
        // Five comma-separated fields are given here; the home label shows the city without its
        // final character ("杭州") while the list keeps the full name ("杭州市").
        System.setProperty("amap.location", "30.2741,120.1551,浙江省,杭州市,西湖区");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Runs the tasks already queued on the main looper so the location result is applied
        // before the label is read.
        idle(Duration.ZERO);
        TextView homeCity = home.get().findViewById(R.id.txt_city);
        assertEquals("杭州", homeCity.getText().toString());

        tap(home.get().findViewById(R.id.home_topbar_btncity));
        // This intent is kept and reused below to start the city list a second time.
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(CityListActivity.class.getName(), open.getComponent().getClassName());
        CityListActivity list = startCityList(open);
        assertEquals("选择城市", ((TextView) list.findViewById(R.id.topbar_title)).getText().toString());
        assertEquals("杭州市", ((TextView) list.findViewById(R.id.tvCity)).getText().toString());

        // The letter index: touching "S" brings the S cities into view; tapping the first picks it.
        ListView cities = list.findViewById(R.id.country_lvcountry);
        // Touching "S" scrolls the city list to the S section; the visible range is checked
        // against the first S row found by firstRowOf.
        touchLetter(list.findViewById(R.id.cityLetterListView), "S");
        int first = cities.getFirstVisiblePosition();
        int sPosition = firstRowOf(cities, "S");
        assertTrue(first <= sPosition && sPosition <= cities.getLastVisiblePosition());
        // The click passes a null view and uses the position as the id; the first S city is
        // expected to be Shanghai, which is saved and closes the list.
        cities.performItemClick(null, sPosition, sPosition);
        assertEquals("上海市", PrefsUtil.getSelectCity());
        assertTrue(list.isFinishing());

        // Pausing and resuming the home tab makes it read the saved city again.
        home.pause().resume();
        assertEquals("上海市", homeCity.getText().toString());

        // The search: pinyin or characters narrow the list.
        list = startCityList(open);
        EditText search = list.findViewById(R.id.editText);
        // The pinyin "hang" leaves two rows: the header at position 0 and the one match, Hangzhou,
        // at position 1.
        search.setText("hang");
        cities = list.findViewById(R.id.country_lvcountry);
        assertEquals(2, cities.getCount());
        assertEquals("杭州市", ((SortModel) cities.getItemAtPosition(1)).getName());
        // Chinese characters filter the same way; position 1 is again the first match after the
        // header.
        search.setText("沈");
        assertEquals("沈阳市", ((SortModel) cities.getItemAtPosition(1)).getName());
        cities.performItemClick(null, 1, 1);
        assertTrue(list.isFinishing());
        // The first home tab is destroyed so the next one starts fresh.
        home.pause().stop().destroy();

        // The desktop starting the home tab again: the saved city, no locating.
        ActivityController<HomeActivity> reopened = Robolectric.buildActivity(HomeActivity.class).setup();
        idle(Duration.ZERO);
        assertEquals("沈阳市", ((TextView) reopened.get().findViewById(R.id.txt_city)).getText().toString());
        reopened.pause().stop().destroy();
    }

    @Test
    public void hotCityIsPickedAndHighlighted() {
        // A plain intent with no extras is enough to start the list.
        CityListActivity list = startCityList(new Intent());
        tap(list.findViewById(R.id.tvBeiJing));
        assertEquals("北京市", PrefsUtil.getSelectCity());
        assertTrue(list.isFinishing());

        list = startCityList(new Intent());
        assertEquals("北京市", ((TextView) list.findViewById(R.id.tvCity)).getText().toString());
        // The saved hot city is drawn white (0xffffffff) while the other hot cities stay grey
        // (0xff8d8d8d).
        assertEquals(0xffffffff, ((TextView) list.findViewById(R.id.tvBeiJing)).getCurrentTextColor());
        assertEquals(0xff8d8d8d, ((TextView) list.findViewById(R.id.tvShangHai)).getCurrentTextColor());
    }

    @Test
    public void withoutLocationHomeAndCityListSaySo() {
        // No location property is set here, so locating fails on the home tab.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle(Duration.ZERO);
        assertEquals("定位失败", ((TextView) home.get().findViewById(R.id.txt_city)).getText().toString());
        assertEquals("无法获取您的地理位置", ShadowToast.getTextOfLatestToast());
        home.pause().stop().destroy();

        // Clears the home tab's toast so the assertion below can only pass on the list's own
        // toast.
        ShadowToast.reset();
        CityListActivity list = startCityList(new Intent());
        assertEquals("定位中...", ((TextView) list.findViewById(R.id.tvCity)).getText().toString());
        assertEquals("无法获取您的地理位置", ShadowToast.getTextOfLatestToast());
        // The located-city row only closes the list; it picks nothing.
        tap(list.findViewById(R.id.llCity));
        assertTrue(list.isFinishing());
        // Tapping the located-city row saved no city.
        assertEquals("", PrefsUtil.getSelectCity());
    }

    private static CityListActivity startCityList(Intent intent) {
        CityListActivity list = Robolectric.buildActivity(CityListActivity.class, intent).setup().get();
        // The header and its listeners are set up 200 ms after onCreate.
        idle(Duration.ofMillis(200));
        return list;
    }

    private static void touchLetter(MyLetterAlistView index, String letter) {
        String letters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // The index is split into 27 equal bands, one per character in letters; y is the middle of
        // the letter's band, so for "S" (index 19) y = 19.5 × height / 27.
        float y = (letters.indexOf(letter) + 0.5f) * index.getHeight() / letters.length();
        long now = SystemClock.uptimeMillis();
        // A down and an up event at the same time and spot make one touch, 5 px from the index's
        // left edge.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        idle(Duration.ZERO);
    }

    /** The list position (after the header) of the first city under letter. */
    private static int firstRowOf(ListView cities, String letter) {
        // Starts at 1 because position 0 is the header, which is not a city.
        for (int i = 1; i < cities.getCount(); i++) {
            if (((SortModel) cities.getItemAtPosition(i)).getSortLetters().equals(letter)) {
                return i;
            }
        }
        // Fails the test when no city carries that letter.
        throw new AssertionError("no city under " + letter);
    }

    private static void idle(Duration duration) {
        // Runs the main looper's tasks that fall due within the given time, moving the looper's
        // clock forward by that much.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
