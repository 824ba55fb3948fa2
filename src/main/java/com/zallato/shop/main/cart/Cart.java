/*
 * Shows the shopping cart and lets the user select, edit, delete and check out items paid in two
 * point balances. onCreate reads optional intent extras, binds the views and builds CartAdapter
 * over the shared cartItems list. It then starts BalanceTask and posts 666 to show the loading
 * dialog. Every later step runs through CartHandler: the balance message stores both balances and
 * only then starts CartLoader, and the load result (100) refreshes the list, totals and checkout
 * button. Because the cart loads after the balances, the checkout check always compares against
 * loaded balances or the 0 defaults.
 */
package com.zallato.shop.main.cart;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.main.cart.data.CartApi;
import com.zallato.shop.main.cart.data.CartLoader;
import com.zallato.shop.main.user.Integral.BalanceTask;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.net.PicCenter.ImageLoader;
import com.zallato.shop.util.NumberUtils;
import com.zallato.shop.util.LoadingDialog;

import java.util.HashMap;

public class Cart extends android.support.v7.app.AppCompatActivity {
	/**
	 * Paging values passed to CartLoader; one page of up to 50 items is requested.
	 */
	int pageIndex = 1;
	int pageSize = 50;
	/**
	 * Both balances start at 0 and change only when MSG_POINTS_LOADED parses a valid number, so
	 * checkout stays blocked for any positive total until then.
	 */
	int onePoints = 0;//松鼠币的总额
	int twoPoints =0; //钻石币总额
	/**
	 * Intent extras default to empty strings, so they are never null when logged or passed to
	 * CartLoader.
	 */
	String productId="";
	String spec="";
	String productNum="";
	boolean editing = false;// 编辑状态
	
	ListView cartListView = null;
	/**
	 * The same list instance is given to CartAdapter and CartLoader, so the adapter shows whatever
	 * the loader leaves in it once notifyDataSetChanged is called.
	 */
	CartItemList<HashMap<String, Object>> cartItems = new CartItemList<HashMap<String, Object>>();
	CartAdapter cartAdapter = null;
	CartApi cartApi = new CartApi();
	CartLoader cartLoader;
	LoadingDialog loadingDialog;
	/**
	 * This instance is replaced in onCreate by one built with the handler, which is the one
	 * started.
	 */
	BalanceTask pointsTask = new BalanceTask();//余额加载线程
	CartHandler handler = new CartHandler(this);
	Button checkoutButton;//结算按钮
	Button deleteButton; //删除按钮
	LinearLayout sumBar; //合计
	RelativeLayout timeoutLayout; //网络连接超时
	RelativeLayout emptyCartLayout; //购物车为空
	RelativeLayout bottomLayout; //购物车底部
	TextView selectAllText; //全选
	TextView diamondText; //钻石币
	TextView zallatoCoinText; //松鼠币
	TextView countText; //选中的商品件数
	TextView sumText; //合计
	CheckBox selectAllCheckBox;
	TextView refreshButton; //刷新
	TextView strollButton; //去逛逛
	TextView titleText; // 标题
	TextView rightTopText; 
	TextView unusedText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = new LoadingDialog(this);
		setContentView(R.layout.main_cart);
		// Any exception while reading extras is swallowed and leaves the empty-string defaults.
		try{
			//得到附加数据
			 String p_id = getIntent().getStringExtra("product_id");
			 if (p_id !=null) {
				 productId = p_id;
			 }
			 String p_spec = getIntent().getStringExtra("spec");
			 if (p_spec !=null) {
				 spec = p_spec;
			 }
			 String get_productNum = getIntent().getStringExtra("productNum");
			 if (get_productNum != null) {
				 productNum = get_productNum;
			 }
			}catch(Exception e){}
		
			// 顶部区域
			Log.e("get_productNum", productNum);
			ImageButton backButton = (ImageButton) findViewById(R.id.btn_back); //返回按钮
			titleText = (TextView) findViewById(R.id.topbar_title); //标题栏文字
			rightTopText = (TextView) findViewById(R.id.topbar_rightTv); //编辑
			strollButton = (TextView) findViewById(R.id.btn_stroll); //去逛逛
			refreshButton = (TextView) findViewById(R.id.btn_refresh); //刷新
			
			rightTopText.setText("编辑");
			// The edit action stays hidden until a non-empty cart result (100) shows it.
			rightTopText.setVisibility(View.GONE);
			titleText.setText("购物车");
			
			// 查找所有控件
			checkoutButton = (Button) findViewById(R.id.cart_btn_checkout); // 结算
			deleteButton = (Button) findViewById(R.id.cart_btn_del); //删除按钮
			selectAllText = (TextView) findViewById(R.id.txt_all); //全选文字
			sumBar = (LinearLayout) findViewById(R.id.cart_sumbar); //合计
			cartListView = (ListView) findViewById(R.id.cart_list); // 列表
			bottomLayout = (RelativeLayout) findViewById(R.id.cart_bottom_rlayout); //底部选项
			selectAllCheckBox = (CheckBox) findViewById(R.id.chkbox); //全选复选框
			// Starts checked, then is reset after loading to match whether every item is selected.
			selectAllCheckBox.setChecked(true);
			sumText = (TextView) findViewById(R.id.txt_sum); // 合计
			zallatoCoinText = (TextView) findViewById(R.id.zallato); //松鼠币
			diamondText = (TextView) findViewById(R.id.diamond); // 钻石币
			countText = (TextView) findViewById(R.id.edit_sumicount); //选中的商品数
			emptyCartLayout = (RelativeLayout) findViewById(R.id.cart_null); //购物车为空
			timeoutLayout = (RelativeLayout) findViewById(R.id.network_timeout); //超时
			
			// 加载所有东西
			cartAdapter = new CartAdapter(this, handler, cartItems, selectAllCheckBox, sumText, zallatoCoinText, diamondText);
			cartListView.setDividerHeight(0);
			
		
			cartListView.setAdapter(cartAdapter);
			// Runs before any data arrives so the total bar starts in a defined state.
			updateTotalText();
			
			// The balance result arrives as MSG_POINTS_LOADED, which is what triggers the cart
			// load.
			pointsTask = new BalanceTask(handler);
			pointsTask.start();
		
			// 显示加载对话框
			handler.sendEmptyMessage(666);
		
			// 返回按钮
			backButton.setOnClickListener(new BackClickListener(this));
			strollButton.setOnClickListener(new StrollClickListener(this));
			refreshButton.setOnClickListener(new RefreshClickListener(this));
			
			
			// 编辑按钮
			rightTopText.setOnClickListener(new EditClickListener(this));
				
			// 结算按钮
			checkoutButton.setOnClickListener(new CheckoutClickListener(this));
		
			// 全选复选框
			selectAllCheckBox.setOnClickListener(new SelectAllListener(this));
		
			// 删除按钮
			deleteButton.setOnClickListener(new DeleteClickListener(this));
	}

	// 更新结算按钮显示状态
	public void updateCheckoutButton(CartItemList<HashMap<String, Object>> cartItems, int zallato, int diamond) {
		// Checkout is enabled only if both totals fit their balances; equal amounts pass. Example:
		// 120 squirrel coins selected against a balance of 100 gives false and shows "余额不足".
		boolean b = (cartItems.getZallatoTotal(cartItems) <= zallato);
	
		// Non-short-circuit & evaluates both totals; the result is the same as with &&.
		b = (b & cartItems.getDiamondTotal(cartItems) <= diamond);
	  
		if (!b) {
			checkoutButton.setBackgroundResource(R.color.cannot_btn);
			checkoutButton.setEnabled(false);
			checkoutButton.setText("余额不足");
			
			
		} else {
			checkoutButton.setEnabled(true);
			checkoutButton.setBackgroundColor(0xFFFE6703);
			checkoutButton.setText("结算");
		}
	}

	// 根据cartItems更新购物车合计
	public void updateTotalText() {
		// A currency line is hidden when its total is 0; for 0 squirrel coins and 30 diamonds only
		// "30 钻石币" is shown.
		if (cartItems.hasSelected(cartItems)) {
			sumText.setText("合计：");
			int zallato = cartItems.getZallatoTotal(cartItems);
			int diamond = cartItems.getDiamondTotal(cartItems);
	
			if (zallato != 0) {
				zallatoCoinText.setText(new Integer(zallato).toString() + " 松鼠币");
				zallatoCoinText.setVisibility(View.VISIBLE);
			} else {
				zallatoCoinText.setVisibility(View.GONE);
			}
	
			if (diamond != 0) {
				diamondText.setText(new Integer(diamond).toString() + " 钻石币");
				diamondText.setVisibility(View.VISIBLE);
			} else {
				diamondText.setVisibility(View.GONE);
			}
		} else {
			sumText.setText("没有选择商品");
			zallatoCoinText.setVisibility(View.GONE);
			diamondText.setVisibility(View.GONE);
		}
	}

	// 消息处理
	public class CartHandler extends BaseHandler {
		// 自用常量
		public static final int MSG_POINTS_LOADED = 1055;
		public static final int MSG_ADAPTER_REFRESH = 101;
		public static final int MSG_ITEMS_CHANGED = 1100;
		public static final int MSG_ITEMS_DELETED = 1200;

		public CartHandler(Activity act) {
			super(act);
		}

		@Override
		public void handleMessage(Message msg) {
			
			
			// Shows the loading dialog; posted from onCreate.
			if (msg.what == 666) {
				if (loadingDialog != null) {
					loadingDialog.show();
				}
			}
			
			// Network timeout: hides the cart controls and shows the timeout layout with its
			// refresh button.
			if (msg.what == 200) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				
				Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT).show();
				timeoutLayout.setVisibility(View.VISIBLE);
				bottomLayout.setVisibility(View.GONE);
				rightTopText.setVisibility(View.GONE);
			}
			
			// Server-reported failure: shows the text under "tag" in resultMap, the same map read
			// below as handler.resultMap.
			if (msg.what == 222) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				
				Toast.makeText(getApplicationContext(), resultMap.get("tag").toString(), Toast.LENGTH_SHORT).show();

				// The empty-cart layout appears only if nothing is in the list.
				if (cartItems.size() == 0){
					emptyCartLayout.setVisibility(View.VISIBLE);
				}
			}
			
			if (msg.what == MSG_POINTS_LOADED) {
				// NumberUtils.parseIntSafe returns -1 on failure, which keeps the previous balance in place. Both
				// keys must be present in resultMap.
				int spoints = NumberUtils.parseIntSafe(handler.resultMap.get("one_points").toString());
				if (spoints != -1) {
					onePoints = spoints;
				}
				
				int dpoints = NumberUtils.parseIntSafe(handler.resultMap.get("two_points").toString());
				if (dpoints != -1) {
					twoPoints = dpoints;
				}

			
				// Starts the cart load with the product and spec taken from the intent.
				cartLoader = new CartLoader(handler, pageIndex, pageSize, cartItems, productId, spec);
				cartLoader.start();
			}
			
			// 处理网络请求结果
			if (msg.what == 100) {
				bottomLayout.setVisibility(View.VISIBLE);
				rightTopText.setVisibility(View.VISIBLE);
				
				for (int i = 0; i < cartItems.size(); i++) {

					HashMap<String, Object> imageMap = cartItems.get(i);
					
					String[] imageNames = (String[]) (imageMap.get("img_name"));
					ImageLoader imageLoader = new ImageLoader(handler, imageNames[0]);
					imageLoader.start();
				}
				
				// Refreshes rows before the empty or non-empty handling below.
				cartAdapter.notifyDataSetChanged();
				
				if (cartItems.size() == 0) {
					Toast.makeText(Cart.this, "您的购物车没有商品！", Toast.LENGTH_SHORT).show();
					emptyCartLayout.setVisibility(View.VISIBLE);
					bottomLayout.setVisibility(View.GONE);
					rightTopText.setVisibility(View.GONE);

					checkoutButton.setBackgroundResource(R.color.cannot_btn);
					checkoutButton.setEnabled(false);
					selectAllCheckBox.setChecked(false);
				} else {
					// Select-all is checked only when every item is selected; with 3 of 4 selected
					// it is cleared.
					if (cartItems.getSelectedCount(cartItems) == cartItems .size()) { // 全部选中
						selectAllCheckBox.setChecked(true);
					} else {
						selectAllCheckBox.setChecked(false);
					}
					
					updateTotalText();
				}
				
				// 检查积分够不够，够的话就打开
				updateCheckoutButton(cartItems, onePoints, twoPoints);
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
			}
			
			// 级联刷新数据
			if (msg.what == MSG_ADAPTER_REFRESH) {
				cartAdapter.notifyDataSetChanged();
			}
			
			// 更新购物车
			if (msg.what == MSG_ITEMS_CHANGED) {
				
				cartAdapter.notifyDataSetChanged();
				updateTotalText();
				
				updateCheckoutButton(cartItems, onePoints, twoPoints);
			
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
			}
			
			// 删除后更新购物车
			if (msg.what == MSG_ITEMS_DELETED) {
				
				cartAdapter.notifyDataSetChanged();
				
				if (cartItems.size() == 0) {
					bottomLayout.setVisibility(View.GONE);
					rightTopText.setVisibility(View.GONE);
					
					Toast.makeText(Cart.this, "您的购物车没有商品！", Toast.LENGTH_SHORT).show();
					emptyCartLayout.setVisibility(View.VISIBLE);
					
					deleteButton.setBackgroundResource(R.color.cannot_btn);
					deleteButton.setEnabled(false);
				}
				
				selectAllCheckBox.setChecked(false);
				updateTotalText();
				
				// 检查积分够不够，够的话就打开
				updateCheckoutButton(cartItems, onePoints, twoPoints);
				
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
			}

		}

	}

}
