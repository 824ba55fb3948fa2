/*
 * Shows the user's two coin balances, with entry points to each detail screen, a conversion button
 * and a scan button. onCreate starts a BalanceTask and shows a LoadingDialog before it binds views
 * and click listeners; the conversion button starts disabled. MessageHandler dismisses the dialog
 * on codes 200, 222 and MSG_INFO_LOADED. On MSG_INFO_LOADED it writes one_points and two_points
 * into the text views and their integer copies and enables the button. MSG_REFRESH repeats the
 * balance request.
 */
package com.zallato.shop.main.user.Integral;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.shop.R;
import com.zallato.shop.net.BaseHandler;
import com.zallato.shop.util.NumberUtils;
import com.zallato.shop.util.LoadingDialog;

/**
 * 商城-用户界面-我的余额
 *
 */
public class MyIntegralActivity extends android.support.v7.app.AppCompatActivity {

    // 控件
    LinearLayout zallatoMoneyLayout, diamondMoneyLayout;
    TextView zallatoMoneyText, diamondMoneyText;
    Button updateToDiamondButton;

    // 加载控件
    LoadingDialog loadingDialog;

    /**
     * Built at field initialisation, so it exists before onCreate hands it to BalanceTask.
     */
    MessageHandler handler = new MessageHandler(this);
    // handler
    public class MessageHandler extends BaseHandler {
        public static final int MSG_INFO_LOADED = 1055;
        public static final int MSG_REFRESH = 1501;
        public MessageHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 200) {
                // Null-checked so that a reply handled while no dialog has been assigned does not
                // throw.
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                Toast.makeText(getApplicationContext(), "网络超时", Toast.LENGTH_SHORT).show();
            }

            if (msg.what == 222) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                Toast.makeText(getApplicationContext(), responseData.get("tag").toString(), Toast.LENGTH_SHORT).show();
            }

            if (msg.what == MSG_INFO_LOADED) {
                updateToDiamondButton.setEnabled(true);
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                zallatoMoneyText.setText(handler.responseData.get("one_points").toString());
                diamondMoneyText.setText(handler.responseData.get("two_points").toString());
                // Each key is read twice: once as display text above, and once here parsed into
                // the int fields.
                zallatoPoints = NumberUtils.parseIntSafe(handler.responseData.get("one_points").toString());
                diamondPoints = NumberUtils.parseIntSafe(handler.responseData.get("two_points").toString());
            }

            // Repeats the onCreate load: a new BalanceTask on this same handler, with the loading
            // dialog shown again.
            if (msg.what == MSG_REFRESH) {
                (new BalanceTask(handler)).start();
                loadingDialog.show();
            }
        }
    }

    /**
     * Integer forms of one_points and two_points. They stay 0, Java's field default, until the
     * first MSG_INFO_LOADED message.
     */
    int zallatoPoints, diamondPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_user_myintegral);

        // 加载控件
        loadingDialog = new LoadingDialog(this);

        // 加载数据
        (new BalanceTask(handler)).start();
        loadingDialog.show();

        TextView topbarTitle = (TextView) findViewById(R.id.topbar_title);
        topbarTitle.setText("货币余额");
        ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
        //返回按钮
        backButton.setOnClickListener(new MyIntegralBackListener(this));
        //松鼠币
        zallatoMoneyLayout = (LinearLayout) findViewById(R.id.btn_user_zallato_money);
        zallatoMoneyText = (TextView) findViewById(R.id.tv_user_zallato_money);

        //钻石币
        diamondMoneyLayout = (LinearLayout) findViewById(R.id.btn_user_diamond_money);
        diamondMoneyText = (TextView) findViewById(R.id.tv_user_diamond_money);

        //松鼠币扫描
        Button zallatoScanBtn = (Button) findViewById(R.id.btn_zallato_scan);
        //松鼠币转钻石币
        updateToDiamondButton = (Button) findViewById(R.id.btn_update2diamond);

        zallatoMoneyLayout.setOnClickListener(new ZallatoMoneyClickListener(this));
        diamondMoneyLayout.setOnClickListener(new DiamondMoneyClickListener(this));
        // Disabled here and enabled only in the MSG_INFO_LOADED branch, so it cannot be pressed
        // before both balances have been received.
        updateToDiamondButton.setEnabled(false);
        updateToDiamondButton.setOnClickListener(new UpdateToDiamondClickListener(this));
        zallatoScanBtn.setOnClickListener(new ScanClickListener(this));
    }
}
