/*
 * Shows one store's product list from fixed local data. onCreate looks up the header and the five
 * sort buttons, gives all sort buttons one shared listener, and sets a fixed title and share icon.
 * It then fills the ListView through ProductAdapter with the entries built by loadProducts. The
 * list content comes from string literals and drawable resources rather than from a request.
 */
package com.zallato.shop.main.discovery.Product;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zallato.shop.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function: 发现列表页
 */
public class Product extends Activity{

    /** 头部 **/
    private ImageButton backButton;
    private ImageButton shareButton;
    private TextView titleView;
    /** 右侧按钮 **/
    ImageButton salesButton; // 销量
    ImageButton discountButton; // 折扣
    ImageButton integralButton; // 返积分
    ImageButton newestButton; // 新品
    ImageButton favorableButton; // 优惠

    /** 数据 **/
    ProductAdapter adapter = null;
    ListView productList = null;

    /** 事件监听器 **/
    View.OnClickListener sortClickListener = new SortClickListener(this); // 商品排序点击事件监听器

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_merchant_product);
        backButton = (ImageButton) findViewById(R.id.btn_back);
        salesButton = (ImageButton)findViewById(R.id.btn_sales_volume);
        discountButton = (ImageButton)findViewById(R.id.btn_discount);
        integralButton = (ImageButton)findViewById(R.id.btn_integral);
        newestButton = (ImageButton)findViewById(R.id.btn_newest);
        favorableButton = (ImageButton)findViewById(R.id.btn_favorable);
        shareButton = (ImageButton) findViewById(R.id.topbar_rightbtn);
        titleView = (TextView) findViewById(R.id.topbar_title);

        // One listener instance, created in the field initializer with this activity before
        // onCreate runs, serves all five sort buttons. Whatever it does per button therefore
        // depends on the clicked view it receives.
        salesButton.setOnClickListener(sortClickListener);
        discountButton.setOnClickListener(sortClickListener);
        integralButton.setOnClickListener(sortClickListener);
        newestButton.setOnClickListener(sortClickListener);
        favorableButton.setOnClickListener(sortClickListener);

        titleView.setText("星巴克咖啡");
        shareButton.setImageResource(R.mipmap.util_icon_share);

        productList = (ListView) findViewById(R.id.discovery_product_list);
        // loadProducts runs once here, and the adapter receives the resulting list of maps
        // directly.
        adapter = new ProductAdapter(this, loadProducts());
        productList.setAdapter(adapter);
        backButton.setOnClickListener(new ProductBackClickListener(this));
        shareButton.setOnClickListener(new ProductShareClickListener(this));
    }

    /**
     * Every entry uses the same five keys: title, price text, intro, purchase count and a drawable
     * resource id under item_thumb. Values are typed Object because the thumbnail is an int
     * resource id while the rest are strings, and whatever reads these maps must use the same key
     * names.
     */
    private List<Map<String, Object>> loadProducts(){
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        Map<String, Object> item = new HashMap<String, Object>();
        item.put("item_title", "浓缩咖啡(热/冷)");
        item.put("item_attr", "\u00a532.00");
        item.put("item_intro", "这是咖啡的精粹，以浓缩的方式显现。星巴克浓缩...");
        item.put("item_minute", "126人购买");
        item.put("item_thumb", R.mipmap.found_store_product_image1);
        items.add(item);
        // The variable is pointed at a fresh map for each product. Reusing the old map would make
        // every list entry refer to one object holding only the last product's values.
        item = new HashMap<String, Object>();
        item.put("item_title", "美式咖啡（热/冷）");
        item.put("item_attr", "\u00a516.00");
        item.put("item_intro", "尽管名为美式咖啡，但此款饮料却是一种地道的...");
        item.put("item_minute", "126人购买");
        item.put("item_thumb", R.mipmap.found_store_product_image2);
        items.add(item);
        item = new HashMap<String, Object>();
        item.put("item_title", "卡布奇诺（热/冷）");
        item.put("item_attr", "\u00a523.00");
        item.put("item_intro", "星级咖啡师手工调制，三分之一浓缩咖啡，三分...");
        item.put("item_minute", "126人购买");
        item.put("item_thumb", R.mipmap.found_store_product_image3);
        items.add(item);

        item = new HashMap<String, Object>();
        item.put("item_title", "法式可颂");
        item.put("item_attr", "\u00a53.00");
        item.put("item_intro", "采用法国进口高品质黄油制作");
        item.put("item_minute", "200人购买");
        item.put("item_thumb", R.mipmap.found_store_product_image4);
        items.add(item);

        item = new HashMap<String, Object>();
        item.put("item_title", "蓝莓芝士蛋糕+卡布奇诺");
        item.put("item_attr", "\u00a546.00");
        item.put("item_intro", "采用进口高品质奶油芝士制作，配上卡布奇诺的...");
        item.put("item_minute", "126人购买");
        item.put("item_thumb", R.mipmap.util_found_store_product_image5);
        items.add(item);

        // Returns five entries in display order.
        return items;
    }
}
