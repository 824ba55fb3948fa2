/*
 * Runs the checkout screen for one order. onCreate reads the order id, shipping name and price and
 * two counts from the intent, and chooses the layout: a shipping price that parses to 0 marks free
 * shipping, which shows the single pay button and hides the list of payment ways.
 * SelectPaywayHandler reacts to message codes by showing or dismissing the loading dialog, opening
 * the logistics dialog, sending a WeChat PayReq built from its responseData, starting PayTask, or
 * opening PaySuccess2 on success. onResume reads a pay result kept in preferences, acts on it and
 * resets it to "-10".
 */
package com.zallato.shop.main.payorder.selectpayway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.preference.PreferenceUtil;
import com.zallato.shop.MyApplication;
import com.zallato.shop.main.payorder.paysuccess.PaySuccess2;
import com.zallato.shop.main.payorder.task.PayTask;
import com.zallato.shop.main.payorder.selectpayway.dialog.LogisticsDialog;
import com.zallato.shop.main.payorder.selectpayway.task.AliPayTask;
import com.zallato.shop.main.payorder.selectpayway.task.LogisticsTask;
import com.zallato.shop.main.payorder.selectpayway.task.WxPayTask;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.util.NumberUtils;
import com.zallato.shop.util.LoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SelectPayway extends AppCompatActivity {
	RelativeLayout zallatoLayout;
	RelativeLayout diamondLayout;
	TextView zallatoText;
	TextView diamondText;
	TextView payButton;
	LinearLayout payWayLayout;
	LoadingDialog loadingDialog;
	TextView logistNameView;
	TextView logistPriceView;
	TextView yuanView;
	
	IWXAPI wxApi;
	
	/**订单编号*/
	String orderId = "";
	String logistName = "";
	String logistPrice = "";
	/**
	 * Set to "1" in onCreate when the shipping price parses to 0; it decides whether the direct
	 * pay button or the payment-way list is shown.
	 */
	String isFreeShipping = "0";
	
	/**
	 * Counts from the intent; a count of 0 hides its row in onCreate.
	 */
	int zallatoCount = 0;
	int diamondCount = 0;
	
	/**
	 * isAlive() is called on payTask and taskT before any real task runs, so each field starts
	 * with an instance made by the no-argument constructor and is replaced when a task is started.
	 */
	PayTask payTask = new PayTask();
	LogisticsTask taskR = new LogisticsTask();
	AliPayTask taskS = new AliPayTask();
	WxPayTask taskT = new WxPayTask();
	
	SelectPaywayHandler handler = new SelectPaywayHandler(this);
	public class SelectPaywayHandler extends BaseHandler{
		public static final int MSG_START_PAY_TASK = 1063;//开始付款任务
		public static final int MSG_RESERVED = 1064;

		public static final int MSG_SHOW_LOGISTICS = 1099;//物流

		public static final int MSG_WX_PAY = 1077;//微信支付
		public static final int MSG_PAY_SUCCESS = 1068;//支付成功
		
		public SelectPaywayHandler(Activity activity) {
			super(SelectPayway.this);
		}
		
		@Override
		public void handleMessage(Message msg) {
			//网络超时
			if (msg.what == 200) {
				// loadingDialog is created at the start of onCreate; the null check covers
				// messages handled before that.
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT)
						.show();
			}

			//服务器返回的提示信息
			if (msg.what == 222) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				Toast.makeText(getApplicationContext(),
						responseData.get("tag").toString(), Toast.LENGTH_SHORT).show();
			}
			
			//开始连接
			if(msg.what == 666){
				if (loadingDialog != null) {
					loadingDialog.show();
				}
			}
			
			//查看当前物流信息
			if(msg.what == SelectPaywayHandler.MSG_SHOW_LOGISTICS){
				// The dialog shows the order's shipping charge from logistPrice.
				new LogisticsDialog(SelectPayway.this, logistName, "快递费", logistPrice, handler);
			}

			//使用微信支付
			if(msg.what == SelectPaywayHandler.MSG_WX_PAY)
			{
				PayReq req = new PayReq();
				// The request fields are read from handler.responseData, which is this same
				// handler; each key must be present, as toString is called on every value.
				req.appId = handler.responseData.get("appid").toString();
				req.partnerId = handler.responseData.get("partnerid").toString();
				req.prepayId = handler.responseData.get("prepayid").toString();
				req.packageValue = handler.responseData.get("package").toString();
				req.nonceStr = handler.responseData.get("noncestr").toString();
				req.timeStamp = handler.responseData.get("timestamp").toString();
				req.sign = handler.responseData.get("sign").toString();
				req.extData = "app data";
				// wxApi is created in onCreate, so this message is only valid after onCreate has
				// run.
				wxApi.sendReq(req);
			}
			
			//直接付款
			if(msg.what == MSG_START_PAY_TASK)
			{
				// A new PayTask is created only when the previous one is no longer alive,
				// so repeated taps do not start a second payment while one is running.
				if(!payTask.isAlive())
				{
					if (loadingDialog != null) {
						loadingDialog.show();
					}
					// The new task replaces the previous instance and gets orderId; the loading
					// dialog shown above stays until a timeout, server message or success message
					// dismisses it.
					payTask = new PayTask(handler, orderId);
					payTask.start();
				}
				else
					Toast.makeText(getApplicationContext(), "连接中请稍候", Toast.LENGTH_SHORT).show();
			}
			
			//支付成功跳转
			if(msg.what == MSG_PAY_SUCCESS)
			{
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				
				Intent intent = new Intent();
				intent.putExtra("order_id", orderId);
				// one_points and order_status are passed on as extras; PaySuccess2 reads only
				// order_id.
				intent.putExtra("one_points", handler.responseData.get("one_points").toString());
				intent.putExtra("order_status", handler.responseData.get("order_status").toString());
				intent.setClass(SelectPayway.this, PaySuccess2.class);
				// NEW_TASK together with CLEAR_TASK removes this checkout screen from the back
				// stack, so back from the success page cannot return here.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = new LoadingDialog(this);
		
		/**获取intent中传入的订单参数*/
		try{
			// Every extra is optional: a missing one keeps the field's default, and any exception
			// here is swallowed, leaving the defaults in place.
			String temp = getIntent().getStringExtra("order_id");
			if(temp != null)
				orderId = temp;
			
			temp = getIntent().getStringExtra("LogistName");
			if(temp != null)
				logistName = temp;
			temp = getIntent().getStringExtra("LogistPrice");
			if(temp != null)
				logistPrice = temp;
			
			// For example LogistPrice "0" gives 0 and sets free shipping, while "12" keeps
			// isFreeShipping at "0".
			if(NumberUtils.parseIntSafe(logistPrice) == 0)
			{
				isFreeShipping = "1";
			}
			
			temp = getIntent().getStringExtra("count_zallato");
			if(temp != null)
				zallatoCount = NumberUtils.parseIntSafe(temp);
			
			temp = getIntent().getStringExtra("count_diamond");
			if(temp != null)
				diamondCount = NumberUtils.parseIntSafe(temp);
			
		}catch (Exception e) {
		}
		
		/**设置显示的XML页面*/
		setContentView(R.layout.main_payorder_selectpayway);
		
		ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
		TextView textView = (TextView) findViewById(R.id.topbar_title);
		textView.setText("收银台");
		
		zallatoLayout = (RelativeLayout)findViewById(R.id.r_zallato);
		diamondLayout = (RelativeLayout)findViewById(R.id.r_diamond);
		zallatoText = (TextView)findViewById(R.id.txt_zallato);	
		diamondText = (TextView)findViewById(R.id.txt_diamond);	
		
		// For example count_zallato "5" shows the row with text 5; a missing or zero count hides
		// it.
		if(zallatoCount != 0)
		{
			zallatoLayout.setVisibility(View.VISIBLE);
			zallatoText.setText(""+zallatoCount);
		}
		else
		{
			zallatoLayout.setVisibility(View.GONE);
		}
		
		if(diamondCount != 0)
		{
			diamondLayout.setVisibility(View.VISIBLE);
			diamondText.setText(""+diamondCount);
		}
		else
		{
			diamondLayout.setVisibility(View.GONE);
		}
		
		payButton = (TextView)findViewById(R.id.btn_payprice);
		payButton.setOnClickListener(new PayButtonClickListener(this));
		payButton.setOnTouchListener(new PayButtonTouchListener(this));
		
		payWayLayout = (LinearLayout) findViewById(R.id.l_payway);
		
		if(isFreeShipping.equals("1"))
		{
			payButton.setVisibility(View.VISIBLE);
			payWayLayout.setVisibility(View.GONE);
		}else {
			payButton.setVisibility(View.GONE);
			payWayLayout.setVisibility(View.VISIBLE);
		}
		logistNameView = (TextView) findViewById(R.id.logist_name);
		logistPriceView = (TextView) findViewById(R.id.logist_price);
		yuanView = (TextView) findViewById(R.id.tv_yuan);
		logistNameView.setText(logistName);
		// For example "12" shows "12.00", while "0" hides the yuan label and shows 包邮 in smaller
		// text.
		if(!logistPrice.equals("0"))
		{
			logistPriceView.setText(logistPrice+".00");
		}else {
			yuanView.setVisibility(View.GONE);
			logistPriceView.setText("包邮");
			logistPriceView.setTextSize(13);
		}
		
		RelativeLayout weixinLayout = (RelativeLayout)findViewById(R.id.selectpayway_weixin);
		RelativeLayout zhifubaoLayout = (RelativeLayout)findViewById(R.id.selectpayway_zhifubao);
		RelativeLayout bankcardLayout = (RelativeLayout)findViewById(R.id.selectpayway_bankcard);
		
		backButton.setOnClickListener(new BackClickListener(this));
		
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		
		weixinLayout.setOnClickListener(new WeixinClickListener(this));
		zhifubaoLayout.setOnClickListener(new AliPayClickListener(this));
		bankcardLayout.setOnClickListener(new BankCardClickListener(this));
	}
	
	/**返回键弹出是否离开当前页面的确认对话框*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	flag = false;
        	// The back key opens a leave-or-continue dialog; flag is false so super.onKeyDown is
        	// skipped and the page stays until the user picks a button.
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setMessage("是否离开当前页面？");
        	builder.setTitle("提示");
        	builder.setPositiveButton("确认离开", new LeaveDialogConfirmListener(this));
        	builder.setNegativeButton("继续支付", new ContinuePayListener(this));
        	builder.create().show();
        }
        return flag && super.onKeyDown(keyCode, event);
    }
	
	/**重写onResume*/
	@Override
	public void onResume() {
		super.onResume();
		
		// The stored result works as a one-shot flag: "-10" means nothing to report, "1" means
		// success and any other value is shown as a failure.
		String payResult = PreferenceUtil.getString("tmp_payinfo", "result");
		if(!payResult.equals("-10"))
		{
			if(payResult.equals("1"))
			{
				Toast.makeText(MyApplication.instance, "支付成功", Toast.LENGTH_SHORT).show();
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				// After a reported success, WxPayTask is started unless one is still alive, using
				// the same guard as the direct payment path.
				if(!taskT.isAlive())
				{
					if (loadingDialog != null) {
						loadingDialog.show();
					}
					
					// The new WxPayTask gets orderId and replaces the previous instance checked
					// above.
					taskT = new WxPayTask(handler, orderId);
					taskT.start();
				}
				else{
					Toast.makeText(getApplicationContext(), "连接中请稍候", Toast.LENGTH_SHORT).show();
				}
			}else {
				Toast.makeText(MyApplication.instance, "支付失败", Toast.LENGTH_SHORT).show();
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
			}
		}
		// Reset on every resume so a stored result is acted on only once.
		PreferenceUtil.putString("tmp_payinfo", "result", "-10");
	}
}
