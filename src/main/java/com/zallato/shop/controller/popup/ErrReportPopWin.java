/*
 * Builds a popup that offers to mail a crash log. The constructor reads an error log file as UTF-8
 * into reportText, dims the host window and shows that text in the popup. The confirm button
 * appends a device-information template and passes the whole text to a mail app through an
 * ACTION_SENDTO intent. Both buttons dismiss the popup. The constructor needs the bound view
 * fields to be ready when super returns, and onClick relies on the reportText and activity values
 * set there.
 */
package com.zallato.shop.controller.popup;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallato.shop.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

public class ErrReportPopWin extends BasePopWin {
    @Bind(R.id.icon)
    ImageView icon;
    @Bind(R.id.exitpopwindow_txt)
    TextView exitpopwindowTxt;
    @Bind(R.id.util_exitdialog_cancel)
    ImageButton utilExitdialogCancel;
    @Bind(R.id.util_exitdialog_confirm)
    ImageButton utilExitdialogConfirm;

    Activity activity;
    /**
     * Starts as the log contents, or as empty text when the file can't be read. The confirm branch
     * appends to it, so each confirm press adds another copy of the template.
     */
    public String reportText;

    @OnClick({R.id.util_exitdialog_confirm, R.id.util_exitdialog_cancel})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.util_exitdialog_confirm:
                reportText += "\nSoorry,我们的程序不小心蹦掉了...请告诉我们为什么会这样好吗？——示例安卓开发部\n为方便我们找到问题，\n请告知我们您的名字：\r\n产生故障的操作描述：\n安卓版本号：" + Build.VERSION.SDK_INT + "\nModel:" + Build.MODEL;
                // ACTION_SENDTO with a mailto URI limits the choice to mail apps. If none is
                // installed, the exception is only logged and the popup still closes.
                Intent data = new Intent(Intent.ACTION_SENDTO);
                data.setData(Uri.parse("mailto:feedback@mail.example"));
                data.putExtra(Intent.EXTRA_SUBJECT, "bug report");
                data.putExtra(Intent.EXTRA_TEXT, reportText);
                try {
                    activity.startActivity(data);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
                dismiss();
                break;
            case R.id.util_exitdialog_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.util_popwindow;
    }

    public ErrReportPopWin(Activity activity) {
        super(activity);
        this.activity = activity;
        // Stays empty when the file is missing or unreadable, so the popup then shows no message
        // text.
        String res = "";
        // 文件流读出容器
        try {
            // 打开错误日志文件流
            FileInputStream stream = new FileInputStream("data/data/com.zallato.shop/errlog.txt");
            byte[] buffer = new byte[stream.available()];
            // 流读入缓存区
            stream.read(buffer);
            // 缓存区转换进容器
            res = EncodingUtils.getString(buffer, "UTF-8");
            // 文件流关闭
            stream.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            Toast toast = Toast.makeText(this.activity, "当前没有错误日志", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        reportText = res;

        // 设置背景透明度
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Sets the host activity's window to 60% opacity while the popup is shown.
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);

        // 设置窗口属性
        this.setTouchable(true);
        this.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_alpha));
        this.setOnDismissListener(new ErrReportDismissListener(this, activity));

        // 设置弹窗说明文字
        icon.setVisibility(View.GONE);
        // The log is rendered as HTML, so plain newlines in it collapse and any tag-like text is
        // interpreted as markup.
        exitpopwindowTxt.setText(Html.fromHtml(reportText));
        utilExitdialogCancel.setOnTouchListener(new ErrReportCancelTouchListener(this));
        utilExitdialogConfirm.setOnTouchListener(new ErrReportConfirmTouchListener(this));
    }
}
