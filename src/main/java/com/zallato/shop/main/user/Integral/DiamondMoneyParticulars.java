/*
 * Shows the diamond-coin detail screen: a header with two totals, a paged list of records, and a
 * popup that offers all, income and expenditure filters. onCreate inflates the particulars layout
 * and wires the list, back button, title-bar filter area and scroll listener. It then starts one
 * stats request and one list request, both reporting to the single MessageHandler. Code 100 fills
 * the header from responseData, MSG_LOAD_MORE refreshes the list and updates the loading and
 * lastPage flags, and codes 200 and 222 show a toast.
 */
package com.zallato.shop.main.user.Integral;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城-用户界面-我的余额-钻石币详情
 *
 */
public class DiamondMoneyParticulars extends Activity {

    // title bar text view
    TextView topbarRightText;

    // 控件文本
    TextView limitPointText, usePointText, availableText, usedText;

    // 加载数据
    IntegralListTask dataLoader;
    // 返回按钮
    private ImageButton backButton;
    // 下拉筛选
    private Spinner filterSpinner;
    private ArrayAdapter<String> spinnerAdapter;
    private List<String> filterItems = new ArrayList<String>();
    private String selectedFilter;
    // integral list view listView
    private ListView listView;
    PopupWindow filterPopup;// 弹出框
    DiamondIntegralAdapter listAdapter;//全部收支
    /**
     * Row maps for the list. The adapter and the IntegralListTask are given this same list object,
     * so notifyDataSetChanged in the handler redraws from whatever it holds.
     */
    ArrayList<HashMap<String, Object>> dataList = new ArrayList<HashMap<String, Object>>();

    // 加载时所用变量
    String typeCode = "2";//钻石币
    /**
     * Paging arguments passed to IntegralListTask: the first request uses offset 0, page 1 and 7
     * rows per page.
     */
    int offset = 0;
    int page = 1;
    int pageSize = 7;
    /**
     * Set true in onCreate as soon as the first list request starts, and set back to false in the
     * MSG_LOAD_MORE branch.
     */
    Boolean loading = false; // 是否正在加载
    /**
     * Set to true when a MSG_LOAD_MORE response carries lastPage whose string form is "true". A
     * value of "false" leaves it unchanged.
     */
    Boolean lastPage = false; // 是否最后一页

    /**
     * Created during field initialisation, so it already exists when onCreate passes it to both
     * tasks.
     */
    MessageHandler handler = new MessageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_integral_particular);

        initViews();

        // Found before the stats task is started below, because the code-100 branch writes into
        // these two views.
        limitPointText = (TextView) findViewById(R.id.txt_limitPoint);
        usePointText = (TextView) findViewById(R.id.txt_usePoint);
        availableText = (TextView) findViewById(R.id.tv_currency);
        usedText = (TextView) findViewById(R.id.tv_currency2);
        // ZallatoMoneyParticulars inflates the same layout without touching these captions; only
        // this screen rewrites them with diamond-coin wording.
        availableText.setText("可用钻石币");
        usedText.setText("已用钻石币");

        // 加载头部
        (new IntegralStatsTask(handler, typeCode)).start();

        // 加载列表
        dataLoader = new IntegralListTask(handler, offset, typeCode, page, pageSize, dataList);
        dataLoader.start();
        loading = true;
    }

    /**
     * 初始化控件事件
     */
    private void initViews() {
        //积分列表
        listView = (ListView) findViewById(R.id.integral_lv);
        listView.setDividerHeight(0);
        // Bound inside initViews, which runs before either task starts, so listAdapter is set by
        // the time a MSG_LOAD_MORE message is handled.
        listAdapter = new DiamondIntegralAdapter(DiamondMoneyParticulars.this, dataList);
        listView.setAdapter(listAdapter);

        TextView topbarTitle = (TextView) findViewById(R.id.topbar_title);
        topbarTitle.setText("钻石币详情");
        //返回按钮
        backButton = (ImageButton) findViewById(R.id.btn_back);
        //全部
        topbarRightText = (TextView) findViewById(R.id.topbar_rightTv);
        //返回按钮
        backButton.setOnClickListener(new DiamondBackListener(this));
        // 筛选popWindow
        ((RelativeLayout) findViewById(R.id.topbar_rightrlayout)).setOnClickListener(new DiamondTopbarRightListener(this));
        // 添加滚动监听
        listView.setOnScrollListener(new DiamondScrollListener(this));
    }

    /**
     * 显示下拉筛选
     *
     * @param anchor 弹出框的锚点视图
     */
    final void showFilterPopup(final View anchor) {
        View view = LayoutInflater.from(DiamondMoneyParticulars.this).inflate(R.layout.user_integral_popwindow, null);
        RelativeLayout btnAll = (RelativeLayout) view.findViewById(R.id.btn_all);
        RelativeLayout btnAcquisition = (RelativeLayout) view.findViewById(R.id.btn_acquisition);
        RelativeLayout btnExpenditure = (RelativeLayout) view.findViewById(R.id.btn_expenditure);

        // 全部
        btnAll.setOnClickListener(new DiamondFilterAllListener(this));
        // 收入
        btnAcquisition.setOnClickListener(new DiamondFilterAcquisitionListener(this));
        // 支出
        btnExpenditure.setOnClickListener(new DiamondFilterExpenditureListener(this));

        // The final true makes the popup focusable, so it takes key and touch focus from the
        // activity while shown.
        filterPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 空背景
        filterPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));

        @SuppressWarnings("deprecation")
        Display display = ((WindowManager) this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        @SuppressWarnings("deprecation")
        int screenWidth = display.getWidth();
        // PopupWindow.getWidth returns the MATCH_PARENT value -1 passed above, and -1 / 2 is 0 in
        // integer division. On a 1080-pixel display this gives 540 - 0 = 540.
        int popupWidth = screenWidth / 2 - filterPopup.getWidth() / 2;
        filterPopup.showAsDropDown(anchor, popupWidth, -31);
        // Dims the whole activity window to half opacity while the popup is open.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        filterPopup.setTouchable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        filterPopup.showAsDropDown(anchor);

        filterPopup.setOnDismissListener(new DiamondPopupDismissListener(this));
    }

    /**
     * 收到返回信息的处理
     */
    public class MessageHandler extends BaseHandler {
        public static final int MSG_LOAD_MORE = 1000;//加载更多的handler
        public MessageHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // These are independent ifs, but a message has one what value, so at most one branch
            // runs.
            if (msg.what == 200) {
                Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT).show();
            }

            if (msg.what == 222) {
                Toast.makeText(getApplicationContext(), responseData.get("tag").toString(), Toast.LENGTH_SHORT).show();
            }

            if (msg.what == 100) {
                limitPointText.setText(handler.responseData.get("limitPoint").toString());
                usePointText.setText(handler.responseData.get("usePoint").toString());
            }

            // Marks the outstanding page request finished and redraws the list from dataList.
            if (msg.what == MSG_LOAD_MORE) {
                loading = false;
                listAdapter.notifyDataSetChanged();
                if (handler.responseData.get("lastPage").toString().equals("true")) {
                    lastPage = true;
                }
            }
        }
    }
}
