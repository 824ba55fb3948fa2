/*
 * Shows the products passed in by the launching intent as a list, with the top bar stating the
 * total item count. onCreate reads the serialized product list, sums its counts for the right-hand
 * text, and hands the same list to ProductListAdapter for the ListView. The back button finishes
 * the activity.
 */
package com.zallato.shop.controller.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.R;
import com.zallato.shop.controller.adapter.ProductListAdapter;
import com.zallato.shop.model.OrderProduct;

import java.util.ArrayList;

/**
 * 商品列表展示
 */
public class ProductListActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.topbar_rightbtn)
    ImageButton topbarRightbtn;
    @Bind(R.id.topbar_rightTv)
    TextView topbarRightTv;
    @Bind(R.id.payorder_confirmorder_goodslist)
    ListView payorderConfirmorderGoodslist;
    ProductListAdapter adapter;
    /**
     * Set once in onCreate, before getTotalCount and the adapter read it.
     */
    private ArrayList<OrderProduct> products;
    public static final String EXTRA_PRODUCT = "extra_product";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_payorder_confirmorder_goodlist);
        // The launcher must put an ArrayList of OrderProduct under EXTRA_PRODUCT; the cast is
        // unchecked, and the list is iterated right after.
        products = (ArrayList<OrderProduct>) getIntent().getSerializableExtra(EXTRA_PRODUCT);
        topbarTitle.setText("商品列表");
        topbarRightTv.setText("共" + getTotalCount() + "件");
        adapter = new ProductListAdapter(this, products);
        payorderConfirmorderGoodslist.setAdapter(adapter);
    }

    /**
     * Parses each product's count as a decimal string and adds it up: counts "2" and "3" give 5,
     * shown as 共5件. An empty list gives 0, and a non-numeric count throws NumberFormatException.
     */
    private int getTotalCount() {
        int totalCount = 0;
        for (OrderProduct product : products) {
            totalCount += Integer.parseInt(product.getCount());
        }
        return totalCount;
    }


    /**
     * Bound to btn_back; ends this screen.
     */
    @OnClick(R.id.btn_back)
    void close() {
        finish();
    }


}
