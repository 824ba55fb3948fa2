/*
 * Shows a bottom-sheet style list of Express delivery options and reports the one the user picks.
 * The constructor fills the list through LogistAdapter, whose row holders check-mark the row whose
 * logist code matches selectedExpress. Tapping a row stores that Express as the new selection,
 * refreshes the rows, dismisses the popup and calls the OnSelectListener. The back, cancel and
 * confirm buttons only dismiss, so the listener is called only on a row tap. setListener should be
 * called before the popup is shown, or row taps go unreported.
 */
package com.zallato.shop.controller.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zallato.shop.R;
import com.zallato.shop.controller.adapter.BaseListAdapter;
import com.zallato.shop.controller.adapter.ViewHolderBase;
import com.zallato.shop.model.Express;

import java.util.List;

/**
 * 配送方式选择
 */
public class ExpressPopUpWindow extends BasePopWin {
    @Bind(R.id.lv_logistic)
    ListView lv_logistic;
    @Bind(R.id.topbar_title)
    TextView topbar_title;

    private OnSelectListener listener;
    /**
     * Shared by the outer class and every row holder. It must be non-null whenever rows are bound,
     * because onBindItem reads its code.
     */
    private Express selectedExpress;

    public interface OnSelectListener {
        public void onSelect(Express express);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public ExpressPopUpWindow(Context context, List<Express> allExpress, Express selectedExpress) {
        super(context);
        this.selectedExpress = selectedExpress;
        topbar_title.setText("选择配送方式");//标题栏

        LogistAdapter logistAdapter = new LogistAdapter(context, allExpress);
        lv_logistic.setAdapter(logistAdapter);
        // Removes the dividers between rows, so spacing comes from the row layout alone.
        lv_logistic.setDividerHeight(0);

        setAnimationStyle(R.style.popwin_bottom_anim_style);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void showAtBottom(View view) {
        dimWindow();

        if (!(this instanceof PopupWindow)) {
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation(this, view, Gravity.BOTTOM, 0, 0);
        }
    }

    @OnClick({R.id.btn_back, R.id.deliverymethod_popwindow_cancel, R.id.deliverymethod_popwindow_confirm})
    void dismissClick() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.window_express_select;
    }


    class LogistAdapter extends BaseListAdapter<Express> {
        public LogistAdapter(Context mContext, List<Express> mData) {
            super(mContext, mData);
        }

        @Override
        protected ViewHolderBase<Express> createViewHolder(int position, View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        protected int getLayoutResId(int position) {
            return R.layout.item_express_way;
        }

        class ViewHolder extends ViewHolderBase<Express> {

            @Bind(R.id.txt_name)
            TextView txt_name;
            @Bind(R.id.img_pitch)
            ImageView img_pitch;

            public ViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            protected void onBindItem(Express data, int position) {
                // Compares logist codes rather than object identity, so an equal Express taken
                // from another list still shows as checked.
                if (data.getLogist_code().equals(selectedExpress.getLogist_code())) {
                    img_pitch.setVisibility(View.VISIBLE);
                } else {
                    img_pitch.setVisibility(View.GONE);
                }
                txt_name.setText(data.getLogist_name());
            }

            @OnClick(R.id.rlayout)
            void selectExpress() {
                // The outer field is updated before notifyDataSetChanged, so every visible row
                // rebinds and the check mark moves to this row.
                selectedExpress = getData();
                notifyDataSetChanged();

                dismiss();

                // The listener receives the row's Express after the popup has already been
                // dismissed.
                if (listener != null) listener.onSelect(getData());
            }
        }
    }
}
