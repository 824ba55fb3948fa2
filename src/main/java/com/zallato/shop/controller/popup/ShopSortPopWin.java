/*
 * Drop-down menu of shop sort orders that hides the currently selected one. The constructor finds
 * the map key whose value equals the selected value, keeps the other labels in order, and shows
 * the first three in three rows. A tap on a row passes that row's label to the listener and then
 * closes the menu.
 */
package com.zallato.shop.controller.popup;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ShopSortPopWin extends BasePopWin{

    @Bind(R.id.tvShopSort1)
    TextView tvShopSort1;

    @Bind(R.id.tvShopSort2)
    TextView tvShopSort2;

    @Bind(R.id.tvShopSort3)
    TextView tvShopSort3;

    HashMap<String, String> sortValues;
    ArrayList<String> remainingOptions = new ArrayList<>(); // 排除选中的项之外的选项

    /**
     * Row labels, which are also the keys looked for in sortValues; a match removes that label
     * from the menu.
     */
    String[] sortOptions = new String[]{"智能排序", "离我最近", "人气最旺", "优惠最多"};

    public ShopSortPopWin(Context context, HashMap<String, String> sortValues, String selectedValue) {
        super(context);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.sortValues = sortValues;

        // 得到选中的项
        String selectedKey = "";
        Iterator it = sortValues.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
            // There is no break, so with duplicate values the last matching entry in the map's
            // iteration order wins; with no match selectedKey stays empty.
            selectedKey = selectedValue.equals(entry.getValue()) ? entry.getKey() : selectedKey;
        }
        // 得到选中项之外的排序选项，用于显示
        for (int i = 0; i < sortOptions.length; i++) {
            if (!selectedKey.equals(sortOptions[i])) {
                remainingOptions.add(sortOptions[i]);
            }
        }
        // With a match three labels remain; without one all four remain and only the first three
        // get a row.
        tvShopSort1.setText(remainingOptions.get(0));
        tvShopSort2.setText(remainingOptions.get(1));
        tvShopSort3.setText(remainingOptions.get(2));
    }

    private OnSortSelectedListener listener = null;

    public void setListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_sort_pop;
    }

    @OnClick({R.id.llSort1, R.id.llSort2, R.id.llSort3})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.llSort1:
                // The row's label is passed, not the sortValues value it maps to.
                if (listener != null) listener.onSortSelected(remainingOptions.get(0));
                break;
            case R.id.llSort2:
                if (listener != null) listener.onSortSelected(remainingOptions.get(1));
                break;
            case R.id.llSort3:
                if (listener != null) listener.onSortSelected(remainingOptions.get(2));
                break;
        }
        dismiss();
    }

    public interface OnSortSelectedListener {
        void onSortSelected(String key);
    }
}
