/*
 * Shows a searchable list of the names in R.array.province, sorted by first pinyin letter, with a
 * hot-city header and a letter index bar. initViews builds one SortModel per name, sorts the list
 * with PinyinComparator, hands it to SortedCityAdapter, adds a floating letter overlay to the
 * window, and wires up the header and the search box. Typing re-filters the list through
 * filterData. Touching the index bar scrolls the list and briefly shows the letter, via
 * LetterTouchListener and OverlayHideTask.
 */
package com.zallato.shop.controller.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.R;
import com.zallato.shop.controller.adapter.SortedCityAdapter;
import com.zallato.shop.model.SortModel;
import com.zallato.shop.util.CharacterParser;
import com.zallato.shop.util.PrefsUtil;
import com.zallato.shop.widget.MyLetterAlistView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 城市列表
 */
public class CityListActivity extends BaseActivity {
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.country_lvcountry)
    ListView sortListView;
    @Bind(R.id.cityLetterListView)
    MyLetterAlistView letterListView;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;

    /**
     * 城市名字列表
     */
    private List<SortModel> sourceDateList;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    /**
     * Turns names into pinyin strings; it is used both for sort letters and for search matching.
     */
    private CharacterParser characterParser;

    SortedCityAdapter adapter;
    /**
     * A floating letter indicator, attached directly to the window rather than to the layout.
     */
    private TextView overlayText;
    /**
     * A single shared instance, so removeCallbacks can cancel a pending hide before a new one is
     * posted.
     */
    private OverlayHideTask overlayHideTask;
    private Handler handler;

    /**
     * 热点城市
     */
    private TextView hotCityGuangzhou;
    private TextView hotCityShenzhen;
    private TextView hotCityBeijing;
    private TextView hotCityShanghai;

    TextView currentCityText;


    /**
     * One listener is shared by the four hot-city views and the current-city row.
     */
    View.OnClickListener hotCityClickListener = new CityListCityClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_home_citylist);

        initViews();
    }

    @Override
    protected void onDestroy() {
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The overlay was added to the WindowManager in initOverlay, not to the activity's layout,
        // so it must be removed here or the window leaks.
        windowManager.removeViewImmediate(overlayText);
        super.onDestroy();
    }

    @OnClick(R.id.btn_back)
    void close() {
        finish();
    }

    @SuppressWarnings("unchecked")
    private void initViews() {
        handler = new Handler();
        overlayHideTask = new OverlayHideTask();

        // The parser must exist before buildSortModels runs below, because that method calls it
        // for every name.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        topbarTitle.setText("选择城市");

        sourceDateList = buildSortModels(getResources().getStringArray(R.array.province));

        Collections.sort(sourceDateList, pinyinComparator);
        adapter = new SortedCityAdapter(this, sourceDateList);
        sortListView.setAdapter(adapter);

        this.initOverlay();

        // 热点城市
        View header = LayoutInflater.from(this).inflate(R.layout.location_list_head_layout, null);
        hotCityGuangzhou = (TextView) header.findViewById(R.id.tvGouangZhou);
        hotCityShenzhen = (TextView) header.findViewById(R.id.tvShengZhen);
        hotCityBeijing = (TextView) header.findViewById(R.id.tvBeiJing);
        hotCityShanghai = (TextView) header.findViewById(R.id.tvShangHai);
        currentCityText = (TextView) header.findViewById(R.id.tvCity);
        hotCityGuangzhou.setOnClickListener(hotCityClickListener);
        hotCityShenzhen.setOnClickListener(hotCityClickListener);
        hotCityBeijing.setOnClickListener(hotCityClickListener);
        hotCityShanghai.setOnClickListener(hotCityClickListener);
        header.findViewById(R.id.llCity).setOnClickListener(hotCityClickListener);

        editText.addTextChangedListener(new CityListSearchWatcher(this));

        // The header is inflated without a parent and handed to CityListInitTask. That task runs
        // 200 ms later on a new Handler created on this thread.
        new Handler().postDelayed(new CityListInitTask(this, header), 200);
    }

    private void initOverlay() {
        LayoutInflater inflater = LayoutInflater.from(this);
        overlayText = (TextView) inflater.inflate(R.layout.main_home_citylist_overlay, null);
        overlayText.setVisibility(View.INVISIBLE);
        // A wrap-content application window that is neither focusable nor touchable, so keys and
        // touches go to the activity underneath. It starts invisible.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayText, lp);
    }

    /**
     * Each name's sort letter is the uppercased first character of its toPinyin result, or "#"
     * when that character is not A-Z. A result starting with "g" yields "G"; one starting with a
     * digit yields "#". toPinyin must return at least one character, since substring(0, 1) throws
     * on an empty string.
     */
    private List<SortModel> buildSortModels(String[] names) {
        List<SortModel> list = new ArrayList<>();

        for (int i = 0; i < names.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(names[i]);
            // 汉字转换成拼音
            String pinyin = characterParser.toPinyin(names[i]).substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (pinyin.matches("[A-Z]")) {
                sortModel.setSortLetters(pinyin.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            list.add(sortModel);
        }

        return list;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    void filterData(String filterStr) {
        // An empty or null filter makes filterDateList the master list itself. The sort below
        // therefore reorders sourceDateList in place, and the adapter receives that same list.
        List<SortModel> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : sourceDateList) {
                String name = sortModel.getName();
                // Keeps a name that contains the typed text anywhere, or whose pinyin starts with
                // it. Both tests are case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1
                        || characterParser.toPinyin(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateList(filterDateList);
    }

    private class OverlayHideTask implements Runnable {
        @Override
        public void run() {
            overlayText.setVisibility(View.GONE);
        }
    }

    class LetterTouchListener implements MyLetterAlistView.OnLetterChangedListener {

        /**
         * 当触摸字母表时。列表滚动
         */
        @Override
        public void onLetterChanged(String letter) {
            // getPositionForSection returns -1 when no entry has this letter; in that case nothing
            // scrolls or shows.
            int position = adapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                sortListView.setSelection(position);
                overlayText.setText(sourceDateList.get(position).getSortLetters());
                overlayText.setVisibility(View.VISIBLE);
                // Cancelling the pending hide first restarts the timer. Touches at 0 s and 1 s
                // hide the overlay at 2.5 s, not at 1.5 s.
                handler.removeCallbacks(overlayHideTask);
                //延迟1.5秒后执行，让overlay为不可见
                handler.postDelayed(overlayHideTask, 1500);
            }
        }

    }

    /**
     * 根据拼音的顺序对List进行排序
     */
    public class PinyinComparator implements Comparator {

        public int compare(Object o, Object o1) {
            return compareSortModels((SortModel) o, (SortModel) o1);
        }

        /**
         * "@" sorts before everything and "#" after everything; other letters compare as strings.
         * For "#" against "A", o1 is "#" and o2 is not "#", so the result is 1 and "#" goes last.
         * For "A" against "#", the first test returns -1.
         */
        public int compareSortModels(SortModel o1, SortModel o2) {
            // 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
            if (o1.getSortLetters().equals("@")
                    || o2.getSortLetters().equals("#")) {
                return -1;
            } else if (o1.getSortLetters().equals("#")
                    || o2.getSortLetters().equals("@")) {
                return 1;
            } else {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        }
    }

    /**
     * Resets all four hot cities to gray text on the gray background and shows the saved city in
     * the header. It then highlights the hot city whose name equals that city with white text and
     * bg_hot_city; at most one can match. getSelectCity must not return null, since equals is
     * called on its result.
     */
    void updateHotCityStyle() {
        hotCityGuangzhou.setTextColor(0xff8d8d8d);
        hotCityShenzhen.setTextColor(0xff8d8d8d);
        hotCityBeijing.setTextColor(0xff8d8d8d);
        hotCityShanghai.setTextColor(0xff8d8d8d);

        hotCityGuangzhou.setBackgroundResource(R.drawable.bg_gray_hot_city);
        hotCityShenzhen.setBackgroundResource(R.drawable.bg_gray_hot_city);
        hotCityBeijing.setBackgroundResource(R.drawable.bg_gray_hot_city);
        hotCityShanghai.setBackgroundResource(R.drawable.bg_gray_hot_city);

        String city = PrefsUtil.getSelectCity();
        currentCityText.setText(city);

        if(city.equals("广州市")){
            hotCityGuangzhou.setTextColor(0xffffffff);
            hotCityGuangzhou.setBackgroundResource(R.drawable.bg_hot_city);
        }

        if(city.equals("深圳市")){
            hotCityShenzhen.setTextColor(0xffffffff);
            hotCityShenzhen.setBackgroundResource(R.drawable.bg_hot_city);
        }

        if(city.equals("北京市")){
            hotCityBeijing.setTextColor(0xffffffff);
            hotCityBeijing.setBackgroundResource(R.drawable.bg_hot_city);
        }

        if(city.equals("上海市")){
            hotCityShanghai.setTextColor(0xffffffff);
            hotCityShanghai.setBackgroundResource(R.drawable.bg_hot_city);
        }
    }
}
