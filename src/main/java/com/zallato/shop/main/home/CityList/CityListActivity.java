/*
 * Shows a searchable city picker. Names from the province array become City rows, each with the
 * uppercase first letter of its pinyin or "#". The rows are sorted with CityComparator and handed
 * to CityAdapter in a ListView that has a current-location header. Touching the A–Z index jumps
 * the list to that letter and shows the letter in a floating TextView. That TextView lives in the
 * WindowManager rather than the layout, so it is created in onCreate and removed in onDestroy. The
 * current city comes from the live location, then the saved preference, then a fixed default.
 */
package com.zallato.shop.main.home.CityList;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.MyApplication;
import com.zallato.shop.common.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityListActivity extends Activity {
    /**
     * Posts the delayed hide of the letter overlay; one Handler is kept so a pending hide can be
     * cancelled later.
     */
    private Handler handler;
    /**
     * A single instance so that the same Runnable can be removed and posted again on every index
     * touch.
     */
    private HideOverlayTask hideOverlayTask;
    private PinyinHelper pinyinHelper;
    CityAdapter adapter;
    private CityComparator pinyinComparator;
    /**
     * Attached to the window manager rather than the layout, so it floats above the list and has
     * to be removed explicitly.
     */
    private TextView overlayText;

    /** 城市数据 */
    private List<City> cities;
    /** 有搜索框 */
    private EditText searchEdit;
    /** 城市列表框 */
    private ListView cityList;
    /** 右方索引A-Z控件 */
    private MyLetterAlistView letterIndex;
    /** 当前定位的城市 */
    private TextView currentCityText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_home_citylist);
        this.initViews();
    }

    @Override
    protected void onDestroy() {
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The overlay was added straight to the window manager, so it must be taken off before the
        // activity goes away. Otherwise it stays attached after the activity's window is gone.
        windowManager.removeViewImmediate(overlayText);
        super.onDestroy();
    }


    /**
     * 初始化视图
     */
    private void initViews() {
        this.handler = new Handler();
        this.hideOverlayTask = new HideOverlayTask();
        this.pinyinHelper = PinyinHelper.getInstance();
        this.pinyinComparator = new CityComparator();

        this.searchEdit = (EditText) findViewById(R.id.editText);
        this.cityList = (ListView) findViewById(R.id.country_lvcountry);
        this.letterIndex = (MyLetterAlistView) findViewById(R.id.cityLetterListView);
        final ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
        final TextView title = (TextView) this.findViewById(R.id.topbar_title);
        title.setText("城市列表选择");

        // 返回按钮
        backButton.setOnClickListener(new CityListBackClickListener(this));

        // 设置城市数据
        this.cities = buildCityList(getResources().getStringArray(R.array.province));
        // Sorting before the adapter is built keeps rows that share a first letter together for
        // the letter index.
        Collections.sort(cities, pinyinComparator);
        this.adapter = new CityAdapter(this, cities);
        cityList.setAdapter(adapter);

        // Created here, before the letter listener is set, because that listener writes to the
        // overlay.
        this.createOverlay();

        // 当前位置
        View headView = LayoutInflater.from(this).inflate(R.layout.location_list_head_layout, null);
        cityList.addHeaderView(headView);
        // 设置当前城市
        this.currentCityText = (TextView) findViewById(R.id.tvCity);
        // Prefers the live location. If there is none, it uses the saved city, with "0" treated as
        // no saved value. Failing both, it uses the fixed default.
        if (MyApplication.getLocation() != null) {
            currentCityText.setText(MyApplication.getLocation().getCity());
        } else if (!PreferenceUtil.getValue("location", "city").equals("0")) {
            currentCityText.setText(PreferenceUtil.getValue("location", "city"));
        } else {
            currentCityText.setText("广州市");
        }

        // 设置右方侧城市索引
        this.letterIndex.setOnTouchingLetterChangedListener(new LetterChangedListener());

        // 点击事件
        cityList.setOnItemClickListener(new CityItemClickListener(this));
        // 搜索过滤
        this.searchEdit.addTextChangedListener(new CitySearchWatcher(this));

    }

    /**
     * 中间显示的文本
     */
    private void createOverlay() {
        // Inflated without a parent because it is attached to the window manager below, not to
        // this layout. It starts invisible until a letter is touched.
        this.overlayText = (TextView) LayoutInflater.from(this).inflate(R.layout.main_home_citylist_overlay, null);
        this.overlayText.setVisibility(View.INVISIBLE);
        // WRAP_CONTENT sizing with the not-touchable and not-focusable flags lets touches and key
        // input reach the list underneath. TRANSLUCENT allows a see-through background.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE|
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayText, lp);
    }

    /**
     * 将字符串数组转换为城市列表，并且生成拼音索引
     *
     * @param cities 字符串数组
     *
     * @return 城市列表
     */
    private List<City> buildCityList(String[] cities) {
        // Each input name yields exactly one City, in the same order. An empty pinyin string would
        // make substring(0, 1) throw.
        List<City> cityList = new ArrayList<City>();

        for (int i = 0; i < cities.length; i++) {
            City city = new City();

            city.setName(cities[i]);

            String pinyin = pinyinHelper.toPinyin(cities[i]);
            // The first pinyin character, uppercased. If it is not a letter from A to Z, for
            // example a digit, the row goes under "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 英文
            if (sortString.matches("[A-Z]")) {
                city.setLetter(sortString.toUpperCase());
            } else {
                city.setLetter("#");
            }

            cityList.add(city);
        }

        return cityList;
    }

    /**
     * 根据搜索框中的值过滤列表
     *
     * @param filterString 要搜索的值
     */
    private void filterCities(String filterString) {
        List<City> filteredCities = new ArrayList<City>();

        // Empty or null text restores the full list. This is the same list object, which is then
        // sorted again in place.
        if (TextUtils.isEmpty(filterString)) {
            filteredCities = cities;
        } else {
            filteredCities.clear();
            for (City city : cities) {
                String name = city.getName();

                // The Chinese name matches the text anywhere inside it, while the pinyin must
                // start with it. So "州" matches any name containing that character.
                if (name.indexOf(filterString.toString()) != -1 ||
                        pinyinHelper.toPinyin(name).startsWith(filterString.toString())) {
                    filteredCities.add(city);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filteredCities, pinyinComparator);
        // Only the adapter gets the filtered list; the cities field is left whole so that clearing
        // the search can bring every row back.
        adapter.setCities(filteredCities);
    }

    /**
     * 隐藏Overlay展示的任务对象
     */
    private class HideOverlayTask implements Runnable {

        @Override
        public void run() {
            // Keeps the overlay out of sight until the next letter touch sets it back to VISIBLE.
            overlayText.setVisibility(View.GONE);
        }
    }

    /**
     * 字母索引触摸变化事件
     */
    private class LetterChangedListener implements MyLetterAlistView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            // The adapter turns the letter's char into a row position. A result of -1 means no row
            // was found, and the touch is then ignored.
            int position = adapter.getPositionForSection(s.charAt(0));

            if (position != -1) {
                cityList.setSelection(position);

                overlayText.setText(cities.get(position).getLetter());
                overlayText.setVisibility(View.VISIBLE);
                // Cancelling the pending hide before posting again keeps the overlay up for a full
                // 1500 ms after the latest touch. Sliding across letters therefore does not make
                // it vanish early.
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 1500);
            }
        }
    }
}
