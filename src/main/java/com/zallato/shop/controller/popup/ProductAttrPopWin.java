/*
 * Shows a bottom popup for picking one value in each spec group and a quantity, then posts that
 * choice to the cart endpoint. The constructor dims the host window, fills in the thumbnail, price
 * and name, and builds a SpecAdapter that renders one row of selectable chips per spec group.
 * selectedSpecs is shared mutable state: chip clicks write into it, and the add, subtract and cart
 * handlers read it. After every chip click a new SpecAdapter replaces the old one and recomputes
 * the price text and the greyed-out chips. Stock limits come from SpecUtil.getStoreForSpec and SKU
 * matching from SpecUtil.collectSpecValues.
 */
package com.zallato.shop.controller.popup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.controller.activity.LoginActivity;
import com.zallato.shop.model.ProductDetail;
import com.zallato.shop.net2.ApiResponse;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.DensityUtil;
import com.zallato.shop.util.FlowLayout;
import com.zallato.shop.util.ListViewNoScroll;
import com.zallato.shop.util.NumberUtils;
import com.zallato.shop.util.SpecUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

//商品规格选择弹窗
public class ProductAttrPopWin extends BasePopWin {


    @Bind(R.id.iteminfo_attr_thumb)
    SimpleDraweeView iteminfoAttrThumb;
    @Bind(R.id.attr_chosed_back)
    ImageButton attrChosedBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.iteminfo_attr_price)
    TextView iteminfoAttrPrice;
    @Bind(R.id.attr_list)
    ListViewNoScroll lvAttr;
    @Bind(R.id.item_btn_sub)
    ImageButton itemBtnSub;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.item_btn_add)
    ImageButton itemBtnAdd;
    @Bind(R.id.iteminfo_btn_addcart)
    LinearLayout iteminfoBtnAddcart;
    @Bind(R.id.iteminfo_btn_buynow)
    LinearLayout iteminfoBtnBuynow;

    /**
     * Holds the last cart request. While it is set and already executed, a cart tap only shows a
     * wait message.
     */
    Call httpCall;

    /**
     * Read once from the host activity's cart badge text when the popup is built.
     */
    int cartCount = 0;
    /**
     * Overwritten with the matched SKU's price just before each cart request.
     */
    int price = 0;

    Activity activity;

    ProductDetail productDetail;//商品详情实例对象

    TextView cartCountView;

    ArrayList<HashMap<String, Object>> specGroups;//所有规格组
    /**
     * Passed with the current selection to SpecUtil to find matching SKUs and their stock.
     */
    ArrayList<HashMap<String, Object>> skuList;
    /**
     * Each entry is keyed by position like specGroups and holds "specName", "specCode" and
     * "specValue". An empty specValue means that group has not been chosen yet.
     */
    ArrayList<HashMap<String, Object>> selectedSpecs;//选中规格

    /**
     * The host window's alpha is set to 0.6 while the popup is shown, and the dismiss listener
     * sets it back to 1.
     */
    public ProductAttrPopWin(Activity activity, ArrayList<HashMap<String, Object>> specGroups,
                             ArrayList<HashMap<String, Object>> skuList, ArrayList<HashMap<String, Object>> selectedSpecs,
                             ProductDetail productDetail) {
        super(activity);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_alpha));
        setAnimationStyle(R.style.popwin_bottom_anim_style);
        setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Clicking the back button calls onClickBack, which calls dismiss. The alpha reset
                // below then runs.
                attrChosedBack.performClick();
                WindowManager.LayoutParams lp = activity.getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
        this.activity = activity;
        this.productDetail = productDetail;
        //获取购物车数量
        cartCountView = (TextView) this.activity.findViewById(R.id.tvCartCount);
        cartCount = NumberUtils.parseIntSafe(cartCountView.getText().toString());

        this.specGroups = specGroups;
        this.skuList = skuList;
        this.selectedSpecs = selectedSpecs;

        //商品主图显示
        String mainPath = productDetail.getImg_name().size() == 0 ? null : productDetail.getImg_name().get(0).getImage_path();
        // With no images mainPath is null and no image is set.
        if (mainPath != null) {
            iteminfoAttrThumb.setImageURI(Uri.parse(mainPath));
        }
        //商品价格设置
        iteminfoAttrPrice.setText(productDetail.getPrice() + " 松鼠币");
        //规格列表创建
        new SpecAdapter();
        //商品名称设置
        title.setText(productDetail.getName());
        //购买数量设置
        itemBtnSub.setEnabled(false);
        //最大购买数量 与库存相关
        int max_buy = SpecUtil.getStoreForSpec(specGroups.size(), skuList, selectedSpecs);
        // Stock must exceed 1 before plus is enabled. For example, max_buy 1 disables plus and
        // max_buy 5 enables it. The chip-click path uses the same rule after it resets the count
        // to 1.
        if (1 < max_buy) {
            itemBtnAdd.setEnabled(true);
        } else {
            itemBtnAdd.setEnabled(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_iteminfo_attr_chosed;
    }

    @OnClick(R.id.attr_chosed_back)
    public void onClickBack() {
        dismiss();
    }

    @OnClick(R.id.item_btn_sub)
    public void onClickSub() {
        // Never lowers the count below 1. For example, count 2 with max_buy 5 becomes 1; plus is
        // re-enabled because 1 < 5, and minus is disabled because 1 < 2.
        int count = NumberUtils.parseIntSafe(tvCount.getText().toString());
        if (count > 1) {
            count--;
            tvCount.setText("" + count);
            int max_buy = SpecUtil.getStoreForSpec(specGroups.size(), skuList, selectedSpecs);
            if (count < max_buy) {
                itemBtnAdd.setEnabled(true);
            }
            if (count < 2) {
                itemBtnSub.setEnabled(false);
            }
        }
    }

    @OnClick(R.id.item_btn_add)
    public void onClickAdd() {
        // The count is read back from the displayed text, so tvCount is the only place the
        // quantity is stored.
        int count = NumberUtils.parseIntSafe(tvCount.getText().toString());


        ArrayList<HashMap<String, Object>> skuItem = new ArrayList<>();
        // If no SKU matches the selection, canChoose is false and the tap changes nothing after
        // the selection check.
        boolean canChoose = SpecUtil.collectSpecValues(specGroups.size(), selectedSpecs, skuList, skuItem);
        // Every spec group must have a value. Any empty one shows a toast and leaves the count
        // unchanged.
        for (int j = 0; j < selectedSpecs.size(); j++) {
            if (!selectedSpecs.get(j).get("specValue").equals("")) {
                continue;
            } else {
                Toast.makeText(MyApplication.appContext, "请选择相关属性", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (canChoose) {
            //最大购买数量 与库存相关
            int max_buy = SpecUtil.getStoreForSpec(specGroups.size(), skuList, selectedSpecs);
            // At or above stock, the count is set to the stock value. For example, count 3 with
            // max_buy 3 shows the toast and keeps "3". Count 2 with max_buy 3 becomes 3, which
            // disables plus and enables minus.
            if (count >= max_buy) {
                Toast.makeText(MyApplication.appContext, "已超出库存数量", Toast.LENGTH_SHORT).show();
                tvCount.setText("" + max_buy);
            } else {
                count++;
                tvCount.setText("" + count);
                if (count == max_buy) {
                    itemBtnAdd.setEnabled(false);
                }
                itemBtnSub.setEnabled(true);
            }
        }
    }


    /**
     * Shared by add-to-cart and buy-now; both post the same request to ApiUrls.ADD_CART_URL and differ
     * only in the callback.
     */
    @OnClick({R.id.iteminfo_btn_addcart, R.id.iteminfo_btn_buynow})
    public void onClickCartBuy(View v) {
        // Users who are not logged in are sent to LoginActivity, and no request is built.
        if (!MyApplication.getInstance().isLogin()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            if (httpCall != null && httpCall.isExecuted()) {
                Toast.makeText(activity, "请稍等...", Toast.LENGTH_SHORT).show();
            } else {
                // The request is refused until every spec group has a value.
                for (int j = 0; j < selectedSpecs.size(); j++) {
                    if (!selectedSpecs.get(j).get("specValue").equals("")) {
                        continue;
                    } else {
                        Toast.makeText(MyApplication.appContext, "请选择相关属性", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                ArrayList<HashMap<String, Object>> skuItem = new ArrayList<>();
                // skuItem is filled by collectSpecValues. When no SKU matches the full selection,
                // the user is told the item is out of stock.
                boolean canChoose = SpecUtil.collectSpecValues(specGroups.size(), selectedSpecs, skuList, skuItem);
                if (!canChoose) {
                    Toast.makeText(activity, "该选择商品没货！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Price and store_id come from the first matched SKU entry, and price is reparsed
                // as an int.
                price = NumberUtils.parseIntSafe(skuItem.get(0).get("price").toString());
                String store_id = skuItem.get(0).get("store_id").toString();

                int count = NumberUtils.parseIntSafe(tvCount.getText().toString());
                HashMap<String, String> params = new HashMap<>();
                params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
                params.put("product_id", productDetail.getProduct_id());
                params.put("price", price + "");
                params.put("quantity", count + "");
                params.put("store_id", store_id);
                // Builds "name：value;" pairs and then drops the final ";". For example, Color/Red
                // and Size/L give "Color：Red;Size：L".
                String spec_name_value = "";
                for (int i = 0; i < selectedSpecs.size(); i++) {
                    spec_name_value += selectedSpecs.get(i).get("specName").toString() + "：";
                    spec_name_value += selectedSpecs.get(i).get("specValue").toString() + ";";
                }
                if (spec_name_value.length() > 0) {
                    spec_name_value = spec_name_value.substring(0, spec_name_value.length() - 1);
                }
                // The spec parameter is left out entirely when there are no spec groups.
                if (!TextUtils.isEmpty(spec_name_value)) {
                    params.put("spec", spec_name_value);
                }
                // Assigning httpCall here is what lets the guard above see the pending request on
                // the next tap.
                switch (v.getId()) {
                    case R.id.iteminfo_btn_addcart:
                        httpCall = NetClient.postResult(ApiUrls.ADD_CART_URL, params, new AddToCartCallback(this));
                        break;
                    case R.id.iteminfo_btn_buynow:
                        httpCall = NetClient.postResult(ApiUrls.ADD_CART_URL, params, new BuyNowCallback(this));
                        break;
                }
            }
        }

    }

    /**
     * Maps result codes to toasts. Code 0 shows the tag text when there is one, 3 reports the
     * network as unavailable, 2 reports a data error, and any other code shows nothing.
     */
    void showResult(ApiResponse result) {
        if (result.getResult() == 0) {
            if (result.getTag() != null) {
                Toast.makeText(MyApplication.appContext, result.getTag(), Toast.LENGTH_SHORT).show();
            }
        }
        if (result.getResult() == 3) {
            Toast.makeText(MyApplication.appContext, "当前网络不可用，请检查网络环境", Toast.LENGTH_SHORT).show();
        }
        if (result.getResult() == 2) {
            Toast.makeText(MyApplication.appContext, "数据出错", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Each construction recomputes the price label from the current selection and installs itself
     * on lvAttr, replacing the previous adapter.
     */
    public class SpecAdapter extends BaseAdapter {
        final ProductAttrPopWin popWin = ProductAttrPopWin.this;

        /**
         * A loop counter shared across getView calls. Click handlers therefore capture the copy m
         * instead of reading it.
         */
        int i;
        FlowLayout[] flowLayouts;

        public SpecAdapter() {
            //判断当前是否有货 根据已选属性与库存对比
            ArrayList<HashMap<String, Object>> skuItem = new ArrayList<>();
            String selected = "";
            boolean canChoose = SpecUtil.collectSpecValues(specGroups.size(), selectedSpecs, skuList, skuItem);
            for (int j = 0; j < selectedSpecs.size(); j++) {
                // Collects the chosen values, each quoted and followed by a space, into a "已选："
                // summary string.
                if (!selectedSpecs.get(j).get("specValue").toString().equals("")) {
                    selected += "\"" + selectedSpecs.get(j).get("specValue").toString() + "\" ";
                }

            }
            if (!selected.equals("")) {
                selected = "已选：" + selected;
            }

            // Price type 2 selects the second currency label; every other type uses the default
            // label.
            if (canChoose) {
                if (productDetail.getPrice_type() == 2) {
                    iteminfoAttrPrice.setText(skuItem.get(0).get("price").toString() + " 钻石币");
                } else {
                    iteminfoAttrPrice.setText(skuItem.get(0).get("price").toString() + " 松鼠币");
                }
            } else {
                // The out-of-stock text replaces the price only when every group has a value. With
                // any group still empty, the price text is left as it was.
                Boolean isNothingSelected = false;
                for (int i = 0; i < selectedSpecs.size(); i++) {
                    if (selectedSpecs.get(i).get("specValue").equals("")) {
                        isNothingSelected = true;
                        break;
                    }
                }
                if (!isNothingSelected) {
                    iteminfoAttrPrice.setText("该商品没货");
                }
            }
            flowLayouts = new FlowLayout[specGroups.size()];
            lvAttr.setAdapter(this);
            lvAttr.setDividerHeight(0);
        }

        @Override
        public int getCount() {
            // One row per spec group.
            return specGroups.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a fresh row on every call instead of reusing convertView, so the chips always
         * reflect the current selectedSpecs.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View specView = LayoutInflater.from(activity).inflate(
                    R.layout.main_iteminfo_attr_chosed_item, null);
            TextView spec_name = (TextView) specView
                    .findViewById(R.id.specName);
            spec_name.setText(specGroups.get(position).get("specName").toString() + "：");
            FlowLayout flowLayout = (FlowLayout) specView
                    .findViewById(R.id.flowlayout);
            // The group's option values are stored as a String[] under "specValue".
            String[] string_list = (String[]) specGroups.get(position).get("specValue");
            final TextView[] tv = new TextView[string_list.length];
            for (i = 0; i < string_list.length; i++) {
                tv[i] = new TextView(activity);
                tv[i].setText(string_list[i]);
                tv[i].setGravity(Gravity.CENTER);
                tv[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv[i].setTextColor(0xFF939393);
                tv[i].setBackgroundResource(R.drawable.attr_radios_normal);
                // Padding is in raw pixels, while the height below is 30dp converted to pixels.
                tv[i].setPadding(30, 0, 30, 0);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 25, 25);
                lp.height = DensityUtil.dpToPx(30);
                tv[i].setLayoutParams(lp);

                // m fixes this chip's index for the click handler and the checks below, because
                // the field i keeps advancing.
                final int m = i;
                //判断这个属性在所有的商品里是否都没货 且判断已选属性中的所有属性之间互斥？
                //如果都没货 把该属性值置灰
                ArrayList<HashMap<String, Object>> selectedSpecsTemp = new ArrayList<>();
                // Copies the selection so that the shared selectedSpecs is not touched while
                // testing this chip.
                for (int j = 0; j < selectedSpecs.size(); j++) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    String specCode = selectedSpecs.get(j).get("specCode").toString();
                    String specValue = selectedSpecs.get(j).get("specValue").toString();
                    hashMap.put("specCode", specCode);
                    hashMap.put("specValue", specValue);
                    selectedSpecsTemp.add(hashMap);
                }
                // Substitutes this chip's value into its own row of the copy. For example, with
                // Color=Red chosen, the "XL" chip in the Size row is tested as Red/XL.
                HashMap<String, Object> mapTemp = selectedSpecsTemp.get(position);
                mapTemp.put("specValue", string_list[m]);
                selectedSpecsTemp.set(position, mapTemp);
                ArrayList<HashMap<String, Object>> skuItemTemp = new ArrayList<>();
                boolean canChooseTemp = SpecUtil.collectSpecValues(specGroups.size(), selectedSpecsTemp, skuList, skuItemTemp);

                if (!canChooseTemp) {
                    Boolean isNothingSelected = false;
                    //已选属性中是否有未选属性
                    for (int j = 0; j < selectedSpecsTemp.size(); j++) {
                        if (selectedSpecsTemp.get(j).get("specValue").equals("")) {
                            isNothingSelected = true;
                            break;
                        }
                    }
                    // A chip is greyed and disabled only when the test selection has no empty
                    // group. While another group is still unchosen, every chip stays clickable.
                    if (!isNothingSelected) {
                        tv[m].setBackgroundResource(R.drawable.attr_radios_gray);
                        tv[m].setEnabled(false);
                    }
                }

                tv[m].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Resets every chip in the row before highlighting the chosen one, so each
                        // row shows at most one choice.
                        for (int j = 0; j < tv.length; j++) {
                            tv[j].setBackgroundResource(R.drawable.attr_radios_normal);
                            tv[j].setTextColor(0xFF939393);
                        }
                        tv[m].setBackgroundResource(R.drawable.attr_radios_choose);
                        tv[m].setTextColor(0xffffffff);
                        // Writes the choice into the shared selection map in place, so the add,
                        // subtract and cart handlers see it immediately.
                        HashMap<String, Object> map = selectedSpecs.get(position);
                        String choosedValue = tv[m].getText().toString();
                        map.put("specValue", choosedValue);
                        selectedSpecs.set(position, map);

                        // Changing a spec resets the quantity to 1. Plus is then enabled only when
                        // stock exceeds 1, and minus is disabled.
                        tvCount.setText("1");
                        int max_buy = SpecUtil.getStoreForSpec(specGroups.size(), skuList, selectedSpecs);
                        itemBtnAdd.setEnabled(1 < max_buy);
                        itemBtnSub.setEnabled(false);
                        // Rebuilding the adapter recomputes the price and the greyed chips against
                        // the new selection.
                        new SpecAdapter();
                    }
                });
                // i still equals m here, so this adds the chip that was just configured.
                flowLayout.addView(tv[i]);
            }

            // Highlights the chip that matches the stored value, so a rebuilt row keeps showing
            // the current choice.
            for (int j = 0; j < tv.length; j++) {
                String selectedValue = selectedSpecs.get(position).get("specValue").toString();
                if (tv[j].getText().toString().equals(selectedValue)) {
                    tv[j].setBackgroundResource(R.drawable.attr_radios_choose);
                    tv[j].setTextColor(0xffffffff);
                    break;
                }
            }

            View specLine = specView.findViewById(R.id.spec_line);
            // The divider line is hidden on the first row only.
            if (position == 0) {
                specLine.setVisibility(View.GONE);
            }
            return specView;
        }
    }


}
