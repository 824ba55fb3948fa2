/*
 * Shows the details of one order, picked by the "order_id" intent extra, and offers actions that
 * depend on the order's status. onCreate binds the views, starts a detail loader with the order id
 * and the shared OrderHandler, then queues code 666 to show the loading dialog. OrderHandler
 * reacts to numeric message codes. The detail code 100 fills prices, status, logistics, buyer and
 * time fields, adds a row of action buttons for the status, and starts one image loader per
 * product. The goods code 101 rebuilds the goods area from cached bitmaps. The handler's resultMap
 * is the state shared between those messages, and the view fields must be bound before either
 * runs.
 */
package com.zallato.shop.main.user.Order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.util.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyOrderParticulars extends Activity
{
    /**
     * Keeps "" when the extra is absent or reading it throws, and is handed to the detail loader
     * either way.
     */
    String orderId = "";
    TextView orderIdText;
    TextView createTimeText;
    TextView payTimeText;
    TextView deliverTimeText;
    TextView statusText;
    TextView buyerText;
    TextView phoneText;
    TextView addressText;
    ImageView statusImage;
    /**
     * Reassigned by every status case while the detail message is handled, so they point at the
     * buttons of the last row built.
     */
    TextView firstButton;
    TextView secondButton;
    TextView setAddressText;
    TextView logistContentText;
    TextView logistTimeText;
    RelativeLayout goodsLayout;
    LinearLayout logisticsLayout;
    RelativeLayout zallatoLayout;
    RelativeLayout diamondLayout;
    RelativeLayout moneyLayout;
    TextView zallatoText;
    TextView diamondText;
    TextView moneyText;
    LinearLayout bottomButtonLayout;
    /**
     * Shown by code 666 and dismissed by codes 200, 222, 1066 and 100; it is created in onCreate
     * before 666 is queued.
     */
    com.zallato.shop.util.LoadingDialog loadingDialog;
    /**
     * Parsed from resultMap's "order_status" when the detail message arrives, then copied into a
     * local to pick the status case.
     */
    int orderStatus;

    /**
     * One listener instance is shared by every button made in createButton.
     */
    View.OnTouchListener touchListener = new ButtonTouchListener(this);
    com.zallato.shop.main.user.Order.helper.CommentHelper commentHelper = new com.zallato.shop.main.user.Order.helper.CommentHelper();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_order_particulars);
        // Created before the loader starts and before 666 is queued, so the dialog exists when the
        // handler first touches it.
        loadingDialog = new com.zallato.shop.util.LoadingDialog(this);
        try
        {
            // Any exception here is swallowed, which leaves orderId at its default.
            String oid = this.getIntent().getStringExtra("order_id");
            if(oid != null)
            {
                orderId = oid;
            }
        }
        catch (Exception e)
        {
        }
        // The loader gets this activity's handler, whose handleMessage below reacts to the result
        // codes.
        com.zallato.shop.main.user.Order.helper.OrderDetailLoader loader = new com.zallato.shop.main.user.Order.helper.OrderDetailLoader(this.handler, this.orderId);
        loader.start();
        // Goes through the handler's queue like the loader's results, so the loading dialog is
        // shown by handleMessage rather than directly here.
        this.handler.sendEmptyMessage(666);
        ImageButton backBtn = (ImageButton) findViewById(R.id.btn_back);
        TextView titleTxt = (TextView) findViewById(R.id.topbar_title);
        titleTxt.setText("订单详情");
        ImageView arrow = (ImageView) findViewById(R.id.arrow);
        arrow.setVisibility(View.GONE);
        // region 控件初始化
        this.zallatoLayout = (RelativeLayout)this.findViewById(R.id.rsongshu);
        this.diamondLayout = (RelativeLayout)this.findViewById(R.id.rdiamond);
        this.moneyLayout = (RelativeLayout)this.findViewById(R.id.rmoney);
        this.zallatoText = (TextView)this.findViewById(R.id.txt_zallato);
        this.diamondText = (TextView)this.findViewById(R.id.txt_diamond);
        this.moneyText = (TextView)this.findViewById(R.id.txt_money);
        this.statusImage = (ImageView)this.findViewById(R.id.img_status);
        this.logistContentText = (TextView)this.findViewById(R.id.txt_logist_content);
        this.logistTimeText = (TextView)this.findViewById(R.id.txt_logist_time);
        this.statusImage = (ImageView)this.findViewById(R.id.img_status);
        this.statusText = (TextView)this.findViewById(R.id.txt_status);
        this.buyerText = (TextView)this.findViewById(R.id.buyer);
        this.phoneText = (TextView)this.findViewById(R.id.phone);
        this.addressText = (TextView)this.findViewById(R.id.txt_address);
        this.orderIdText = (TextView)this.findViewById(R.id.txt_orderid);
        // Reads the extra again instead of the orderId field; the copy dialog later copies
        // whatever text this view holds.
        this.orderIdText.setText(this.getIntent().getStringExtra("order_id"));
        this.createTimeText = (TextView)this.findViewById(R.id.txt_create_time);
        this.payTimeText = (TextView)this.findViewById(R.id.txt_pay_time);
        this.deliverTimeText = (TextView)this.findViewById(R.id.txt_deliver_time);
        this.setAddressText = (TextView)this.findViewById(R.id.tv_setaddress);
        this.logisticsLayout = (LinearLayout)this.findViewById(R.id.logistics_layout);
        this.goodsLayout = (RelativeLayout)this.findViewById(R.id.r_layout_goods);
        this.bottomButtonLayout = (LinearLayout) this.findViewById(R.id.bottombtn_layout);
        //endregion
        ImageButton copyButton = (ImageButton) findViewById(R.id.btn_copy);
        copyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showCopyDialog();
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }
    /**
     * Builds one bottom-bar action button with a fixed look and the shared touch listener. The
     * caller adds it to bottomButtonLayout and sets its click listener.
     */
    public TextView createButton(String val)
    {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Margins are raw pixels: 20 above and below and 40 to the right, so consecutive buttons
        // are spaced by the right margin.
        layoutParams.setMargins(0, 20, 40, 20);
        // Width takes element 0 of the scaled 80 and height takes element 1 of the scaled 30,
        // which replaces the WRAP_CONTENT values set above.
        layoutParams.width=com.zallato.shop.util.DensityUtil.scaleToScreen(this, 80)[0];
        layoutParams.height=com.zallato.shop.util.DensityUtil.scaleToScreen(this, 30)[1];
        TextView button = new TextView(this);
        button.setText(val);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(0xff323232);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        button.setBackgroundResource(R.mipmap.util_my_order_btn_stroke);
        button.setOnTouchListener(touchListener);
        button.setLayoutParams(layoutParams);
        return button;
    }
    /**
     * Shows a one-item list dialog and returns it already showing, so a caller can dismiss it
     * later.
     */
    public Dialog showCopyDialog()
    {
        final Dialog dialog =
                new AlertDialog.Builder(MyOrderParticulars.this).setItems(new String[]{"复制"}, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, final int i)
                    {
                        // Only index 0 exists, so any tap on the single item copies the order id
                        // shown in orderIdText and confirms with a toast.
                        switch(i)
                        {
                            case 0:
                                com.zallato.shop.main.user.Order.MyOrderParticulars.copyToClipboard(orderIdText.getText().toString(), MyOrderParticulars.this);
                                Toast.makeText(MyOrderParticulars.this, "复制成功", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                }).create();
        dialog.show();
        return dialog;
    }
    /**
     * 复制到剪切板
     *
     * @param text
     * @param context
     */
    public static void copyToClipboard(String text, Context context)
    {
        // The system clipboard service is looked up on each call, so any Context can be passed.
        android.content.ClipboardManager c = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text must not be null, since trim is called on it; leading and trailing whitespace
        // is removed before copying.
        c.setText(text.trim());
    }
    /**
     * Sums item_price times item_count over the products whose price_type string is exactly "1".
     * For example, products (type "1", price "30", count "2") and (type "2", price "5", count "1")
     * give 60. An empty list returns 0.
     */
    public int sumZallatoPrice(ArrayList<java.util.HashMap<String, Object>> productList)
    {
        String priceType = "";
        String price = "";
        String countType = "";
        int sumZallatoPrice = 0;
        for(int i=0 ; i < productList.size(); i++)
        {
            priceType = productList.get(i).get("price_type").toString();
            // The comparison is on the string form, so a stored value such as " 1" or "01" is not
            // counted.
            if(priceType.equals("1"))
            {
                price = productList.get(i).get("item_price").toString();
                countType = productList.get(i).get("item_count").toString();
                sumZallatoPrice += (com.zallato.shop.util.NumberUtils.parseIntSafe(price) * com.zallato.shop.util.NumberUtils.parseIntSafe(countType));
            }
        }
        return sumZallatoPrice;
    }
    /**
     * Same as sumZallatoPrice but for price_type "2". An empty list returns 0.
     */
    public int sumDiamondPrice(ArrayList<java.util.HashMap<String, Object>> productList)
    {
        String priceType = "";
        String price = "";
        String countType = "";
        int sumDiamondPrice = 0;
        for(int i=0 ; i < productList.size(); i++)
        {
            priceType = productList.get(i).get("price_type").toString();
            if(priceType.equals("2"))
            {
                price = productList.get(i).get("item_price").toString();
                countType = productList.get(i).get("item_count").toString();
                sumDiamondPrice += (com.zallato.shop.util.NumberUtils.parseIntSafe(price) * com.zallato.shop.util.NumberUtils.parseIntSafe(countType));
            }
        }
        return sumDiamondPrice;
    }

    public OrderHandler handler = new OrderHandler(this);
    /**
     * Dispatches by msg.what and reads its data from resultMap, which it inherits from
     * BaseHandler. The detail and goods codes assume resultMap already holds the keys they read.
     */
    public class OrderHandler extends com.zallato.shop.net.BaseHandler
    {
        /**
         * These constants are the values checked below for goods view, return to list and delete
         * result; codes 100, 200 and 666 are written as literals.
         */
        public static final int MSG_GOODS_VIEW = 101;
        public static final int ENTRY_ORDER_LIST = 12;
        public static final int MSG_RETURN_TO_LIST = 1066;
        public static final int MSG_DELETE_RESULT = 222;
        public OrderHandler(Activity context)
        {
            super(context);
        }
        /**
         * Each code test is a separate if, so the blocks are checked in order for every message,
         * and one code can trigger more than one block.
         */
        public void handleMessage(Message msg)
        {
            // Code 200 closes the loading dialog and reports a network timeout, leaving the views
            // unfilled.
            if(msg.what == 200)
            {
                if(loadingDialog != null)
                {
                    loadingDialog.dismiss();
                }
                Toast.makeText(MyOrderParticulars.this.getApplicationContext(),"网络超时",Toast.LENGTH_SHORT).show();
            }
            // Shows the text stored under resultMap's "tag" key; the later MSG_DELETE_RESULT block
            // also runs for the same message.
            if(msg.what == MSG_DELETE_RESULT)
            {
                if(loadingDialog != null)
                {
                    loadingDialog.dismiss();
                }
                Toast.makeText(MyOrderParticulars.this.getApplicationContext(),resultMap.get("tag").toString(),Toast.LENGTH_SHORT).show();
            }
            // Code 666 only shows the loading dialog; it is queued from onCreate.
            if(msg.what == 666)
            {
                if(loadingDialog != null)
                {
                    loadingDialog.show();
                }
            }
            // Closes this screen and shows a second toast after the "tag" toast above.
            if(msg.what == MSG_DELETE_RESULT)
            {
                //删除订单成功后退出
                if(loadingDialog != null)
                {
                    loadingDialog.dismiss();
                }
                finish();
                Toast.makeText(MyOrderParticulars.this.getApplicationContext(),"删除订单成功",Toast.LENGTH_SHORT).show();
            }
            // Starts the order list with Entry "12" in a cleared new task, so the list replaces
            // the existing back stack; this screen is not finished explicitly here.
            if(msg.what == MSG_RETURN_TO_LIST)
            {
                if(loadingDialog != null)
                {
                    loadingDialog.dismiss();
                }
                Intent intent = new Intent(MyOrderParticulars.this, MyOrder.class);
                intent.putExtra("Entry", "12");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MyOrderParticulars.this.startActivity(intent);
            }
            // Code 100 carries the loaded order; every value is read with toString, so each key
            // used here must be present and non-null in resultMap.
            if(msg.what == 100)
            {
                //隐藏对话框
                if(loadingDialog != null)
                {
                    loadingDialog.dismiss();
                }
                // region 显示参数
                String sumZallatoPoints = handler.resultMap.get("sumZallatoPoints").toString();
                String sumDiamondPoints = handler.resultMap.get("sumDiamondPoints").toString();
                // A total of exactly "0" keeps that row in whatever visibility the layout gives
                // it; any other string shows the row with that text.
                if(!sumZallatoPoints.equals("0"))
                {
                    zallatoLayout.setVisibility(View.VISIBLE);
                    zallatoText.setText(sumZallatoPoints);
                }
                if(!sumDiamondPoints.equals("0"))
                {
                    diamondLayout.setVisibility(View.VISIBLE);
                    diamondText.setText(sumDiamondPoints);
                }
                // The money row is always shown. For example, "15" becomes "15.00元", while "0" is
                // replaced by "包邮".
                moneyLayout.setVisibility(View.VISIBLE);
                moneyText.setText(handler.resultMap.get("money").toString() + ".00元");
                if (handler.resultMap.get("money").toString().equals("0")) {
                    moneyText.setText("包邮");
                }

                orderStatus = NumberUtils.parseIntSafe(handler.resultMap.get("order_status").toString());
                ArrayList<HashMap<String,Object>>productList = (ArrayList<java.util.HashMap<String, Object>>)handler.resultMap.get("productList");
                String logistContent = handler.resultMap.get("logist_content").toString();
                int status = MyOrderParticulars.this.orderStatus;
                // Statuses 0 to 4 each add their own buttons; any other value adds no buttons and
                // leaves the status text and icon unchanged.
                switch(status)
                {
                    //待付款
                    case 0:
                        statusText.setText("等待买家付款");
                        // Content shorter than 3 characters counts as none. For example, "ok"
                        // shows the placeholder plus logist_time, while longer content replaces
                        // the placeholder and leaves the time text untouched.
                        if(logistContent.equals("") || logistContent.length() < 3)
                        {
                            logistContentText.setText("暂无物流信息");
                            logistTimeText.setText(handler.resultMap.get("logist_time").toString());
                        }
                        else
                        {
                            logistContentText.setText(handler.resultMap.get("logist_content").toString());
                        }
                        statusImage.setBackgroundResource(R.mipmap.my_order_icon_payment);
                        firstButton = createButton("取消订单");
                        secondButton = createButton("去支付");
                        // Here "this" is the OrderHandler, not the activity, so every listener is
                        // built around the handler; the pay and logistics listeners also get
                        // productList.
                        firstButton.setOnClickListener(new CancelOrderListener(this));
                        secondButton.setOnClickListener(new PayOrderListener(this, productList));
                        bottomButtonLayout.addView(firstButton);
                        bottomButtonLayout.addView(secondButton);
                        break;
                    case 1:
                        //待发货
                        statusText.setText("等待发货中...");
                        if(logistContent.equals("") || logistContent.length() < 3)
                        {
                            logistContentText.setText("暂无物流信息");
                            logistTimeText.setText(handler.resultMap.get("logist_time").toString());
                        }
                        else
                        {
                            logistContentText.setText(handler.resultMap.get("logist_content").toString());
                        }
                        statusImage.setBackgroundResource(R.mipmap.my_order_icon_logistics);
                        firstButton = createButton("查看物流");
                        secondButton = createButton("确认收货");
                        firstButton.setOnClickListener(new AwaitShipmentLogisticsListener(this, productList));
                        secondButton.setOnClickListener(new AwaitShipmentReceiptListener(this));

                        bottomButtonLayout.addView(firstButton);
                        bottomButtonLayout.addView(secondButton);
                        break;
                    case 2:
                        //待收货
                        statusText.setText("正在派送...");
                        if(logistContent.equals("") || logistContent.length() < 3)
                        {
                            logistContentText.setText("暂无物流信息");
                            logistTimeText.setText(handler.resultMap.get("logist_time").toString());
                        }
                        else
                        {
                            logistContentText.setText(handler.resultMap.get("logist_content").toString());
                        }
                        statusImage.setBackgroundResource(R.mipmap.my_order_icon_logistics);
                        // A local button is used for logistics here, so firstButton ends up as the
                        // receipt button and secondButton keeps whatever it held before.
                        TextView viewLogisticsBtn2 = createButton("查看物流");
                        viewLogisticsBtn2.setOnClickListener(new DeliveringLogisticsListener(this, productList));
                        firstButton = MyOrderParticulars.this.createButton("确认收货");
                        firstButton.setOnClickListener(new DeliveringReceiptListener(this));
                        bottomButtonLayout.addView(viewLogisticsBtn2);
                        bottomButtonLayout.addView(firstButton);
                        break;
                    case 3:
                        //待评价
                        statusText.setText("交易完成");
                        if(logistContent.equals("") || logistContent.length() < 3)
                        {
                            logistContentText.setText("暂无物流信息");
                            logistTimeText.setText(handler.resultMap.get("logist_time").toString());
                        }
                        else
                        {
                            logistContentText.setText(handler.resultMap.get("logist_content").toString());
                        }
                        statusImage.setBackgroundResource(R.mipmap.my_order_icon_complete);
                        firstButton = createButton("退换");
                        secondButton = createButton("评价");
                        firstButton.setOnClickListener(new CompletedReturnListener(this));
                        secondButton.setOnClickListener(new CompletedCommentListener(this));

                        // Three buttons are added in the order return, logistics, comment, which
                        // differs from the order they were created in.
                        TextView viewLogisticsBtn3 = createButton("查看物流");
                        viewLogisticsBtn3.setOnClickListener(new CompletedLogisticsListener(this, productList));
                        bottomButtonLayout.addView(firstButton);
                        bottomButtonLayout.addView(viewLogisticsBtn3);
                        bottomButtonLayout.addView(secondButton);
                        break;
                    case 4:
                        //待删除
                        if(logistContent.equals("") || logistContent.length() < 3)
                        {
                            logistContentText.setText("暂无物流信息");
                            logistTimeText.setText(handler.resultMap.get("logist_time").toString());
                        }
                        else
                        {
                            logistContentText.setText(handler.resultMap.get("logist_content").toString());
                        }
                        // Buttons are added as return, logistics, delete; the status text and icon
                        // are set after the row, unlike the other cases.
                        TextView viewLogisticsBtn4 = createButton("查看物流");
                        viewLogisticsBtn4.setOnClickListener(new DeletableLogisticsListener(this, productList));
                        firstButton = createButton("删除订单");
                        firstButton.setOnClickListener(new DeleteOrderListener(this));
                        secondButton = createButton("退换");
                        secondButton.setOnClickListener(new DeletableReturnListener(this));
                        bottomButtonLayout.addView(secondButton);
                        bottomButtonLayout.addView(viewLogisticsBtn4);
                        bottomButtonLayout.addView(firstButton);
                        statusText.setText("交易完成");
                        statusImage.setBackgroundResource(R.mipmap.my_order_icon_complete);
                        break;
                }
                //endregion
                buyerText.setText("收货人：" +  handler.resultMap.get("user_name").toString());
                buyerText.setVisibility(View.VISIBLE);
                phoneText.setText(handler.resultMap.get("phone").toString());
                phoneText.setVisibility(View.VISIBLE);
                addressText.setText("收货地址：" + handler.resultMap.get("address").toString());
                addressText.setVisibility(View.VISIBLE);
                createTimeText.setText("购买时间：" + handler.resultMap.get("create_time").toString());
                // The literal text "null" is treated as not yet paid; any other value, even an
                // empty string, is shown as the pay time.
                if(!handler.resultMap.get("pay_time").toString().equals("null"))
                    payTimeText.setText("支付时间：" + handler.resultMap.get("pay_time").toString());
                else
                    payTimeText.setText("支付时间：" + "未付款");
                if(!handler.resultMap.get("deliver_time").toString().equals("null"))
                    deliverTimeText.setText("发货时间：" + handler.resultMap.get("deliver_time").toString());
                else
                    deliverTimeText.setText("发货时间：" + "未发货");

                // The set-address prompt is hidden once any detail has loaded.
                setAddressText.setVisibility(View.GONE);
                String[] productNames = new String[productList.size()];
                // Each product's "img_name1" is passed to its own loader together with this
                // handler, so the loaders report back through this same handleMessage.
                for(int i=0  ; i < productList.size() ; i++)
                {
                    productNames[i] = productList.get(i).get("img_name1").toString();
                    com.zallato.shop.net.PicCenter.ImageLoader imageLoader =
                            new com.zallato.shop.net.PicCenter.ImageLoader(handler, productNames[i]);
                    imageLoader.start();
                }
            }
            // Code 101 rebuilds the goods area from productList and the image cache; it can run
            // more than once and each run reflects the bitmaps cached so far.
            if(msg.what == MSG_GOODS_VIEW)
            {
                // Clearing first keeps a single goods view in the layout however many times this
                // message arrives.
                goodsLayout.removeAllViews();
                ArrayList<java.util.HashMap<String, Object>> productList = (ArrayList<java.util.HashMap<String, Object>>) handler.resultMap.get("productList");
                String[] productNames = new String[productList.size()];
                for (int i = 0; i < productList.size(); i++) {
                    productNames[i] = productList.get(i).get("img_name1").toString();
                }
                View view = null;
                // With two or more products only the first two get a picture and count, and the
                // total counts every product.
                if (productList.size() > 1) {
                    view = LayoutInflater.from(MyOrderParticulars.this).inflate(R.layout.main_order_goodsmodel_multi, null);
                    TextView txt_sumsount = (TextView) view.findViewById(R.id.txt_sumsount);
                    ImageView goodsmodel_mulit_img1 = (ImageView) view.findViewById(R.id.goodsmodel_mulit_img1);
                    ImageView goodsmodel_mulit_img2 = (ImageView) view.findViewById(R.id.goodsmodel_mulit_img2);
                    // A bitmap not yet in the cache leaves that ImageView as inflated, so a later
                    // goods message can fill it.
                    Bitmap bm1 = com.zallato.shop.net.PicCenter.ImageCache.getBitmap(productNames[0]);
                    if (bm1 != null) {
                        goodsmodel_mulit_img1.setImageBitmap(bm1);
                    }
                    Bitmap bm2 = com.zallato.shop.net.PicCenter.ImageCache.getBitmap(productNames[1]);
                    if (bm2 != null) {
                        goodsmodel_mulit_img2.setImageBitmap(bm2);
                    }
                    TextView goodsmodel_mulit_count1 = (TextView) view.findViewById(R.id.goodsmodel_mulit_count1);
                    TextView goodsmodel_mulit_count2 = (TextView) view.findViewById(R.id.goodsmodel_mulit_count2);
                    goodsmodel_mulit_count1.setText("x" + productList.get(0).get("item_count").toString());
                    goodsmodel_mulit_count2.setText("x" + productList.get(1).get("item_count").toString());
                    // The total adds the parsed counts of every product. For example, counts "2",
                    // "1" and "3" show 共6件 with the number in red.
                    int sum = 0;
                    for (int i = 0; i < productList.size(); i++) {
                        sum += NumberUtils.parseIntSafe(productList.get(i).get("item_count").toString());
                    }
                    txt_sumsount.setText(Html.fromHtml("共<font color='#f34f4f'>" + sum + "</font>件"));
                } else {
                    // The single layout is used whenever the list has at most one entry.
                    view = LayoutInflater.from(
                            MyOrderParticulars.this).inflate(
                            R.layout.main_order_goodsmodel_single, null);
                    TextView item_title = (TextView) view.findViewById(R.id.item_title);
                    TextView item_attr = (TextView) view.findViewById(R.id.item_attr);
                    TextView item_price = (TextView) view.findViewById(R.id.item_price);
                    TextView txt_sumsount = (TextView) view.findViewById(R.id.txt_sumsount);
                    // The loop rewrites the same four views on each pass, so with one product they
                    // show that product's name, spec, price and count.
                    for (int i = 0; i < productList.size(); i++) {
                        item_title.setText(productList.get(i).get("name").toString());
                        item_attr.setText(productList.get(i).get("spec").toString());
                        // price_type 2 is labelled 钻石币 and any other value 松鼠币. This matches the
                        // "2" and "1" split in sumDiamondPrice and sumZallatoPrice.
                        if(NumberUtils.parseIntSafe(productList.get(i).get("price_type").toString()) == 2)
                        {
                            item_price.setText(productList.get(i).get("item_price").toString()+" 钻石币");
                        }
                        else
                        {
                            item_price.setText(productList.get(i).get("item_price").toString()+" 松鼠币");
                        }
                        // Html.fromHtml lets the font tag colour the count inside the sentence.
                        txt_sumsount.setText(Html.fromHtml("共<font color='#f34f4f'>" + productList.get(i).get("item_count").toString() + "</font>件"));
                    }
                    ImageView item_thumb = (ImageView) view.findViewById(R.id.item_thumb);
                    // The thumbnail uses the first product's image name, looked up in the cache
                    // like the multi layout.
                    Bitmap bm = com.zallato.shop.net.PicCenter.ImageCache.getBitmap(productNames[0]);
                    if (bm != null) {
                        item_thumb.setImageBitmap(bm);
                    }
                }
                goodsLayout.addView(view);
            }
        }
    }

    //返回退出,返回到我的订单
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key opens the order list with Entry "13" and finishes this screen; other keys
        // fall through to the default handling.
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent intent = new Intent(MyOrderParticulars.this, MyOrder.class);
            intent.putExtra("Entry", "13");
            MyOrderParticulars.this.startActivity(intent);
            MyOrderParticulars.this.finish();
            flag = false;
        }
        // For the back key flag is false, so the && skips super.onKeyDown and the default back
        // behaviour does not run twice.
        return flag && super.onKeyDown(keyCode, event);
    }

}
