/*
 * Shows the signed-in user's cart as a list, where rows can be selected, have their quantity
 * changed or be deleted, and the checked rows can go to checkout. Requests go through NetClient
 * with callback objects, and requestHandle holds the call in flight. loadCart, changeQuantity,
 * clearInvalid, deleteChecked and checkout all refuse to proceed while requestHandle is non-null;
 * loadPage does not check it. items is the shared row store: the adapter draws from it by
 * position, and updateSummary totals its checked rows per currency. A top-right toggle switches
 * the bottom bar between checkout and delete.
 */
package com.zallato.shop.controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.zallato.shop.MyApplication;
import com.zallato.shop.R;
import com.zallato.shop.config.ApiUrls;
import com.zallato.shop.model.Cart;
import com.zallato.shop.model.CartImage;
import com.zallato.shop.model.Integral;
import com.zallato.shop.model.PageModel;
import com.zallato.shop.net2.NetClient;
import com.zallato.shop.util.CartList;
import com.zallato.shop.util.ConfirmDialog;
import com.zallato.shop.util.DensityUtil;
import com.zallato.shop.util.LoadingDialog;
import com.zallato.shop.util.NumberUtils;

import java.util.HashMap;

import okhttp3.Call;

public class CartActivity extends BaseActivity {
    /**
     * Keys for optional intent extras. When an extra is absent, productId or spec keeps its
     * empty-string default.
     */
    public static final String EXTRA_PRODUCT_ID = "product_id";
    public static final String EXTRA_SPEC = "spec";

    PageModel<Cart> page;
    /**
     * Request map kept across calls and used only by loadPage. Each call overwrites the same three
     * keys instead of building a new map.
     */
    HashMap<String, String> params = new HashMap<>();
    String productId = "";
    String spec = "";
    /**
     * True while the bottom bar shows delete instead of checkout and totals. It changes only in
     * the top-right branch of onClick.
     */
    boolean editMode = false;
    CartList<Cart> items = new CartList<>();
    LoadingDialog loadingDialog;
    /**
     * Balances for the two currencies. isWithinBalance dereferences it, so it must be set before
     * checkout is tapped.
     */
    Integral integral;
    CartListAdapter adapter = null;
    /**
     * Non-null means a request is in flight. The guards test this field rather than the loading
     * dialog.
     */
    Call requestHandle;

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.topbar_title)
    TextView topbarTitle;
    @Bind(R.id.topbar_rightTv)
    TextView topbarRightTv;

    @Bind(R.id.cart_list)
    ListView cartList;
    @Bind(R.id.btn_refresh)
    TextView btnRefresh;
    @Bind(R.id.network_timeout)
    RelativeLayout networkTimeout;

    @Bind(R.id.chkbox)
    CheckBox chkbox;
    @Bind(R.id.txt_all)
    TextView tvAll;
    @Bind(R.id.edit_sumicount)
    TextView editSumicount;
    @Bind(R.id.txt_sum)
    TextView tvSum;
    @Bind(R.id.zallato)
    TextView tvZallato;
    @Bind(R.id.diamond)
    TextView tvDiamond;
    @Bind(R.id.cart_sumbar)
    LinearLayout cartSumbar;
    @Bind(R.id.tvCartCheckout)
    TextView tvCartCheckout;
    @Bind(R.id.cart_btn_checkout)
    LinearLayout cartBtnCheckout;
    @Bind(R.id.cart_btn_del)
    LinearLayout cartBtnDel;
    @Bind(R.id.cart_bottom_rlayout)
    RelativeLayout cartBottomRlayout;

    @Bind(R.id.btn_stroll)
    TextView btnStroll;
    @Bind(R.id.cart_null)
    RelativeLayout cartNull;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadingDialog = new LoadingDialog(this);
        setContentView(R.layout.main_cart);

        // Any exception while reading extras is swallowed, and the empty-string defaults stay.
        try {
            String pid = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
            if (null != pid) {
                this.productId = pid;
            }

            String spec = getIntent().getStringExtra(EXTRA_SPEC);
            if (null != spec) {
                this.spec = spec;
            }
        }
        catch (Exception e) {
        }

        // Select-all starts checked. The bottom bar and the edit text start hidden, and nothing in
        // onCreate shows them again.
        this.chkbox.setChecked(true);
        this.topbarRightTv.setText("编辑");
        this.topbarRightTv.setVisibility(View.GONE);
        this.topbarTitle.setText("购物车");
        this.adapter = new CartListAdapter();

        this.cartList.setDividerHeight(0);
        this.cartList.setAdapter(adapter);
        this.cartBottomRlayout.setVisibility(View.GONE);
        this.topbarRightTv.setVisibility(View.GONE);
        // loadCart starts the first request. updateSummary then runs on the still-empty list, so
        // the sum line shows the no-selection prompt with both currency labels hidden.
        this.loadCart();
        this.updateSummary();
    }

    /**
     * One handler for the seven ids that the binder wires. Early returns inside a case skip the
     * rest of that case.
     */
    @OnClick({R.id.btn_back, R.id.btn_refresh, R.id.btn_stroll, R.id.chkbox, R.id.cart_btn_checkout, R.id.cart_btn_del, R.id.topbar_rightTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_refresh:
                loadCart();
                break;
            case R.id.btn_stroll:
                //跳转到首页
                Intent intent = new Intent(this, DesktopActivity.class);
                intent.putExtra("jump", 1);
                // Clearing the task makes DesktopActivity the only activity left. finish then
                // closes this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.chkbox:
                // Select-all flips as a whole. With 5 rows and 3 checked, 3 != 5, so every row
                // becomes checked. With 5 of 5 checked, every row is cleared. An empty list gives
                // 0 == 0, so it clears.
                if (items.countChecked() == items.size()) {
                    items.selectAll(false);
                    chkbox.setChecked(false);
                    updateSummary();
                } else {
                    items.selectAll(true);
                    chkbox.setChecked(true);
                    updateSummary();
                }
                adapter.notifyDataSetChanged();
                break;


            case R.id.cart_btn_checkout:
                // Checkout guards run in order: something is checked, the checked totals fit the
                // balances, then no request is pending. Only when all three pass is a list built.
                if (!items.hasChecked()) {
                    Toast.makeText(CartActivity.this.getApplicationContext(), "还没选中商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isWithinBalance()) {
                    Toast.makeText(CartActivity.this.getApplicationContext(), "Sorry，您的余额不足以购买", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (this.requestHandle != null) {
                    Toast.makeText(this.getApplicationContext(), "连接中，请稍候...", Toast.LENGTH_SHORT).show();
                    return;
                }

                CartList<Cart> list = new CartList<>();

                // collect the checked items
                for (int i = 0; i < this.items.size(); i++) {
                    try {
                        if (this.items.get(i).getIsCheck())
                            list.add(this.items.get(i));
                    } catch (Exception e) {
                    }
                }

                // to the confirm page
                Intent i = new Intent();

                // The confirm screen receives only the checked subset under this key. No request
                // is made here, so requestHandle is left unchanged.
                i.putExtra("extra_cart_list", list);
                i.setClass(CartActivity.this, OrderCommitActivity.class);
                com.umeng.a.g.c(this, "cart2confirm");
                startActivity(i);
                break;

            case R.id.cart_btn_del:
                if (!items.hasChecked()) {
                    Toast.makeText(CartActivity.this.getApplicationContext(), "还没选中商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Deletion happens only through the confirm listener. Dismissing the dialog leaves
                // every row as it is.
                new ConfirmDialog(CartActivity.this).setMessage("是否确定删除商品")
                        .setOnConfirmListener(new DeleteConfirmListener(this)).show();
                break;

            case R.id.topbar_rightTv:
                // With no rows, both branches hide the bottom bar and the toggle and return
                // without changing editMode, so the mode stays as it was.
                if (editMode) {//如果为编辑模式
                    if (items.size() == 0) {
                        cartBottomRlayout.setVisibility(View.GONE);
                        topbarRightTv.setVisibility(View.GONE);
                        cartBtnCheckout.setEnabled(false);
                        chkbox.setChecked(false);
                        return;
                    }
                    // Leaving edit mode brings back totals and checkout and recomputes the
                    // summary, since the selection may have changed while deleting.
                    editMode = false;
                    cartBtnDel.setVisibility(View.GONE);
                    cartSumbar.setVisibility(View.VISIBLE);
                    cartBtnCheckout.setVisibility(View.VISIBLE);
                    topbarRightTv.setText("编辑");
                    updateSummary();
                    editSumicount.setVisibility(View.GONE);
                } else {
                    if (items.size() == 0) {
                        cartBottomRlayout.setVisibility(View.GONE);
                        topbarRightTv.setVisibility(View.GONE);
                        cartBtnDel.setBackgroundResource(R.color.cannot_btn);
                        cartBtnDel.setEnabled(false);
                        chkbox.setChecked(false);
                        return;
                    }
                    // Entering edit mode swaps in the delete button and hides the totals and
                    // checkout.
                    editMode = true;
                    cartBtnDel.setVisibility(View.VISIBLE);
                    cartSumbar.setVisibility(View.GONE);
                    cartBtnCheckout.setVisibility(View.GONE);
                    topbarRightTv.setText("完成");
                    tvAll.setTextColor(0xff323232);
                    editSumicount.setVisibility(View.VISIBLE);
                    // Re-setting the same adapter makes the list rebuild all of its rows.
                    cartList.setAdapter(adapter);
                }
                break;
        }
    }

    /**
     * Hides the list, the bottom bar and the toggle, and shows the timeout view. Its refresh
     * button calls loadCart again.
     */
    final void showNetworkError() {
        if (this.loadingDialog != null)
            this.loadingDialog.dismiss();
        this.networkTimeout.setVisibility(View.VISIBLE);
        this.cartBottomRlayout.setVisibility(View.GONE);
        this.topbarRightTv.setVisibility(View.GONE);
        this.cartList.setVisibility(View.GONE);
    }

    /**
     * Shows the empty-cart view only when items is empty. It never hides that view, so another
     * path must hide it when rows exist.
     */
    final void showEmptyView() {
        if (this.loadingDialog != null)
            this.loadingDialog.dismiss();
        if (this.items.size() == 0) {
            this.cartNull.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts by asking for the user's currency balances, not the cart page. The loading dialog is
     * shown here and left open for the callback to handle.
     */
    void loadCart() {
        if (this.requestHandle != null) {
            Toast.makeText(this.getApplicationContext(), "连接中，请稍候...", Toast.LENGTH_SHORT).show();
        } else {
            this.loadingDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());

            requestHandle = NetClient.postObject(ApiUrls.USER_INTEGRAL_URL, params, Integral.class, new IntegralCallback(CartActivity.this));
        }
    }


    /**
     * pageNumber 0 is sent as page 1, and every other value is sent as given. Page size is always
     * 50, so a cart with more than 50 rows needs more than one page.
     */
    final void loadPage(int pageNumber) {
        params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        if (pageNumber != 0) {
            params.put("pageSize", 50 + "");
            params.put("pageNumber", pageNumber + "");
        } else {
            params.put("pageSize", 50 + "");
            params.put("pageNumber", 1 + "");
        }

        requestHandle = NetClient.getPage(ApiUrls.GET_CART_URL, params, Cart.class, new CartPageCallback(CartActivity.this));
    }

    /**
     * Sends the new absolute quantity, not the delta. A row with quantity 2 and change -1 posts
     * "1". items is not touched here, and position and change are handed to the callback.
     */
    final void changeQuantity(final int change, final int position) {
        if (this.requestHandle != null) {
            Toast.makeText(CartActivity.this.getApplicationContext(), "连接中，请稍候...", Toast.LENGTH_SHORT).show();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("cart_id", this.items.get(position).getCart_id() + "");
        params.put("quantity", (this.items.get(position).getQuantity() + change) + "");


        requestHandle = NetClient.postResult(ApiUrls.UPDATE_CART_URL, params, new QuantityCallback(CartActivity.this, position, change));
    }

    /**
     * Deletes every row with status 1, the rows drawn greyed out with the invalid marker.
     */
    final void clearInvalid() {
        if (this.requestHandle != null) {
            Toast.makeText(CartActivity.this.getApplicationContext(), "连接中，请稍候...", Toast.LENGTH_SHORT).show();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        String ids = "";
        // Rows that throw while being read are skipped. For rows with cart ids 5 and 9 in status
        // 1, ids becomes "5,9,".
        for (int i = 0; i < this.items.size(); i++) {
            try {
                ids = (this.items.get(i).getStatus() == 1) ? ids + this.items.get(i).getCart_id() + "," : ids;
            } catch (Exception e) {
            }

        }
        // Drops the trailing comma, so "5,9," is sent as "5,9".
        params.put("cart_id", ids.substring(0, ids.length() - 1));
        this.loadingDialog.show();
        this.requestHandle = NetClient.postResult(ApiUrls.DELETE_CART_URL, params, new ClearInvalidCallback(CartActivity.this));
    }

    /**
     * Same id building as clearInvalid, but it picks checked rows instead of rows with status 1.
     */
    final void deleteChecked() {

        if (this.requestHandle != null) {
            Toast.makeText(CartActivity.this.getApplicationContext(), "连接中，请稍候...", Toast.LENGTH_SHORT).show();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", MyApplication.getInstance().getLoginUser().getUid());
        String ids = "";
        for (int i = 0; i < this.items.size(); i++) {
            try {
                ids = (this.items.get(i).getIsCheck()) ? ids + this.items.get(i).getCart_id() + "," : ids;
            } catch (Exception e) {
            }

        }
        params.put("cart_id", ids.substring(0, ids.length() - 1));
        this.loadingDialog.show();
        this.requestHandle = NetClient.postResult(ApiUrls.DELETE_CART_URL, params, new DeleteCallback(CartActivity.this));
    }

    /**
     * Called after the rows change. It redraws the list, recomputes the totals, then closes the
     * loading dialog if one exists.
     */
    final void refreshAfterChange() {
        adapter.notifyDataSetChanged();
        updateSummary();
        if (null != this.loadingDialog)
            this.loadingDialog.dismiss();
    }

    /**
     * Each currency is checked on its own. The checked total of each must not exceed the matching
     * balance. If a balance string fails to parse, NumberUtils.parseIntSafe decides the limit.
     */
    private boolean isWithinBalance() {
        // For example, checked totals of 120 and 0 against balances "100" and "50" fail the first
        // check, so the method returns false.
        boolean enoughZallato = items.sumType1Total() <= NumberUtils.parseIntSafe(integral.getOne_points());
        boolean enoughDiamond = items.sumType2Total() <= NumberUtils.parseIntSafe(integral.getTwo_points());
        if (!enoughZallato || !enoughDiamond)
            return false;
        else
            return true;
    }

    /**
     * With any row checked, it shows a label for each currency whose checked total is non-zero.
     * Otherwise it shows the prompt and hides both labels.
     */
    final void updateSummary() {
        if (this.items.hasChecked()) {
            tvSum.setText("合计：");

            int zallato = items.sumType1Total();
            int diamond = items.sumType2Total();

            // A zero total hides its label, so a selection priced in one currency shows a single
            // amount.
            if (zallato != 0) {
                tvZallato.setText(zallato + " 松鼠币");
                tvZallato.setVisibility(View.VISIBLE);
            } else {
                tvZallato.setVisibility(View.GONE);
            }

            if (diamond != 0) {
                tvDiamond.setText(diamond + " 钻石币");
                tvDiamond.setVisibility(View.VISIBLE);
            } else {
                tvDiamond.setVisibility(View.GONE);
            }
        } else {
            tvSum.setText("请选择商品");
            tvZallato.setVisibility(View.GONE);
            tvDiamond.setVisibility(View.GONE);
        }
    }

    /**
     * Draws rows straight from the activity's items by position. A row is an item, an
     * invalid-section header, or a clear-invalid footer.
     */
    public class CartListAdapter extends BaseAdapter {
        final CartActivity activity = CartActivity.this;
        /**
         * View-type codes returned by getItemViewType. They must stay in 0..getViewTypeCount()-1.
         */
        final int typeItem = 0;
        final int typeHeader = 1;
        final int typeFooter = 2;

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Returns nothing useful. Rows and listeners read items by position instead of going
         * through getItem.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public int getViewTypeCount() {
            // Three types let the ListView recycle each kind of row separately, so a recycled
            // convertView always has the layout of the requested type.
            return 3;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            ItemHolder holder = null;

            // Fresh item rows cache their child views in an ItemHolder tag. Header and footer rows
            // are built in code and carry no tag.
            if (convertView == null) {
                switch (type) {
                    case typeItem:
                        holder = new ItemHolder();
                        convertView = LayoutInflater.from(CartActivity.this).inflate(R.layout.main_cart_edititem, null);
                        holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_chkbox);
                        holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl);
                        holder.invalidImage = (ImageView) convertView.findViewById(R.id.imgInvalid);
                        holder.attr = (TextView) convertView.findViewById(R.id.item_attr);
                        holder.title = (TextView) convertView.findViewById(R.id.item_title);
                        holder.price = (TextView) convertView.findViewById(R.id.item_price);
                        holder.count = (TextView) convertView.findViewById(R.id.item_count);
                        holder.thumb = (ImageView) convertView.findViewById(R.id.item_thumb);
                        holder.addButton = (ImageButton) convertView.findViewById(R.id.item_btn_add);
                        holder.subButton = (ImageButton) convertView.findViewById(R.id.item_btn_sub);
                        convertView.setTag(holder);
                        break;
                    case typeHeader:
                        convertView = createInvalidHeader();
                        break;
                    case typeFooter:
                        convertView = createClearFooter();
                        break;
                }
            } else {
                // Only item rows need their holder back. A recycled header or footer is returned
                // as it is, since it holds no per-row data.
                switch (type) {
                    case typeItem:
                        holder = (ItemHolder) convertView.getTag();
                        break;
                }
            }

            // Only item rows are filled with data. For a header or footer, holder stays null and
            // is never used.
            switch (type) {
                case typeItem:

                    holder.title.setText(items.get(position).getName());

                    // price_type 2 is labelled with the second currency, and any other value with
                    // the first.
                    if (items.get(position).getPrice_type() == 2)
                        holder.price.setText(items.get(position).getPrice() + " 钻石币");
                    else
                        holder.price.setText(items.get(position).getPrice() + " 松鼠币");


                    holder.attr.setText(items.get(position).getSpec());

                    // Status 1 marks an invalid row: the checkbox is hidden, the invalid image is
                    // shown, the tips replace the spec, and the text turns grey. Both branches set
                    // every property, so a recycled row loses its previous look.
                    if (items.get(position).getStatus() == 1) {
                        holder.checkBox.setVisibility(View.GONE);
                        holder.invalidImage.setVisibility(View.VISIBLE);

                        holder.attr.setText(items.get(position).getTips());


                        holder.title.setTextColor(0xff8d8d8d);
                        holder.price.setTextColor(0xff8d8d8d);
                        holder.count.setTextColor(0xff8d8d8d);
                    } else {
                        holder.checkBox.setVisibility(View.VISIBLE);
                        holder.invalidImage.setVisibility(View.GONE);

                        holder.attr.setText(items.get(position).getSpec());

                        holder.title.setTextColor(MyApplication.appContext.getResources().getColor(R.color.main_text));
                        holder.price.setTextColor(MyApplication.appContext.getResources().getColor(R.color.main2Orange));
                        holder.count.setTextColor(MyApplication.appContext.getResources().getColor(R.color.main_text));
                    }


                    holder.count.setText(items.get(position).getQuantity() + "");
                    //是否默认选中
                    holder.checkBox.setChecked(true);
                    if (!items.get(position).getIsCheck()) {
                        holder.checkBox.setChecked(false);
                    }
                    // Listeners are rebuilt on each bind with the current position, so a recycled
                    // row never acts on the row it showed before.
                    holder.checkBox.setOnClickListener(new CartItemCheckListener(this, position));
                    // Only the first image path is loaded, and only when the image list is
                    // non-empty.
                    if (items.get(position).getImg_name() != null && items.get(position).getImg_name().size() >= 1) {
                        holder.thumb.setImageURI(Uri.parse(((CartImage) items.get(position).getImg_name().get(0)).getImage_path()));
                    }
                    holder.thumb.setOnClickListener(new CartItemDetailListener (this, position));

                    // The add and remove buttons follow the row's getIsCanAdd and getIsCanSub
                    // flags. Their listeners are attached in either case, but a disabled button
                    // does not receive clicks.
                    if (items.get(position).getIsCanAdd()) {
                        holder.addButton.setEnabled(true);
                    } else {
                        holder.addButton.setEnabled(false);
                    }

                    if (items.get(position).getIsCanSub()) {
                        holder.subButton.setEnabled(true);
                    } else {
                        holder.subButton.setEnabled(false);
                    }


                    holder.addButton.setOnClickListener(new CartIncreaseListener(this, position));
                    holder.subButton.setOnClickListener(new CartDecreaseListener(this, position));
                    break;
            }

            return convertView;
        }

        /**
         * Holds the child views of one item row, found once when the row is inflated and kept as
         * the row's tag.
         */
        public class ItemHolder {
            TextView title;
            TextView price;
            TextView attr;
            TextView count;
            ImageView thumb;
            ImageButton addButton;
            ImageButton subButton;
            CheckBox checkBox;
            RelativeLayout rootLayout;

            ImageView invalidImage;  //标识失效品
        }

        @Override
        public int getItemViewType(int position) {
            // Header and footer exist only when getPromoTotal() > 0. For example, with size 7,
            // getNormalTotal() 3 and getPromoTotal() 2, position 3 is the header, 6 the footer and
            // the rest are items. The header test runs first, so it wins if both positions
            // coincide.
            if (position == items.getNormalTotal() && items.getPromoTotal() > 0)
                return typeHeader;
            if (position == items.size() - 1 && items.getPromoTotal() > 0)
                return typeFooter;
            return typeItem;
        }

        /**
         * Built in code: a white, centred, grey 18sp label in a LinearLayout, 43dp tall with a
         * 10dp top margin.
         */
        private View createInvalidHeader() {
            LinearLayout layout = new LinearLayout(CartActivity.this);

            TextView textView = new TextView(CartActivity.this);
            textView.setBackgroundColor(0xffffffff);
            textView.setText("以下商品不可购买");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setTextColor(0xff8d8d8d);
            textView.setGravity(Gravity.CENTER);

            layout.addView(textView);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, DensityUtil.dpToPx(10), 0, 0);
            lp.height = DensityUtil.dpToPx(43);
            textView.setLayoutParams(lp);

            return layout;
        }

        /**
         * Built in code: a white row at least 45dp tall and as wide as the screen, holding a
         * right-aligned clear button and a 1px grey separator line.
         */
        private View createClearFooter() {
            RelativeLayout layout = new RelativeLayout(CartActivity.this);
            layout.setBackgroundColor(0xffffffff);
            layout.setGravity(Gravity.RIGHT);

            TextView button = new TextView(CartActivity.this);
            button.setBackgroundResource(R.drawable.util_my_order_btn_yellow);
            button.setText("清空失效商品");
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            button.setTextColor(Color.WHITE);
            button.setGravity(Gravity.CENTER);
            button.setPadding(DensityUtil.dpToPx(7), DensityUtil.dpToPx(5), DensityUtil.dpToPx(7), DensityUtil.dpToPx(5));
            // The button's click is handled by CartClearClickListener, created with this adapter.
            button.setOnClickListener(new CartClearClickListener(this));

            LinearLayout buttonLayout = new LinearLayout(CartActivity.this);
            buttonLayout.setMinimumHeight(DensityUtil.dpToPx(45));
            buttonLayout.setMinimumWidth(MyApplication.appContext.getResources().getDisplayMetrics().widthPixels);
            buttonLayout.setPadding(0, 0, DensityUtil.dpToPx(10), 0);
            buttonLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            buttonLayout.addView(button);

            layout.setMinimumHeight(DensityUtil.dpToPx(45));
            layout.setMinimumWidth(MyApplication.appContext.getResources().getDisplayMetrics().widthPixels);

            View separator = new View(CartActivity.this);

            separator.setBackgroundColor(0xffe5e5e5);
            separator.setMinimumHeight(1);
            separator.setMinimumWidth(MyApplication.appContext.getResources().getDisplayMetrics().widthPixels);

            layout.addView(buttonLayout);
            layout.addView(separator);

            return layout;
        }
    }
}
