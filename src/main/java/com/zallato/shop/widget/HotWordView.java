/*
 * Lays out a list of HotWord items as rows of rounded text chips that wrap to fit the view's
 * width. setData stores the list and builds the rows; onSizeChanged builds them again after each
 * width change, because the wrapping is computed from getWidth(). Each chip is measured at its
 * natural size and added to the current row while the measured widths still fit, otherwise the row
 * is closed and a new one is started. Clicking a chip passes its text to the registered
 * OnHotWordClickListener.
 */
package com.zallato.shop.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallato.shop.R;
import com.zallato.shop.model.HotWord;
import com.zallato.shop.util.DensityUtil;

import java.util.List;

public class HotWordView extends LinearLayout {

    public void setOnHotWordClickListener(OnHotWordClickListener onHotWordClickListener) {
        this.onHotWordClickListener = onHotWordClickListener;
    }

    public interface OnHotWordClickListener{
        public void onHotWordClick(String hotWord);
    }

    /**
     * The listener is read when a chip is clicked, not when it is built, so setting it after
     * setData still takes effect.
     */
    OnHotWordClickListener onHotWordClickListener;

    private List<HotWord> hotWords=null;

    public HotWordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HotWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotWordView(Context context) {
        super(context);
    }

    private void populateHotWords() {
        // A null list adds nothing. Existing rows are removed first, so each call replaces them.
        if (hotWords != null) {
            removeAllViews();
            this.setOrientation(VERTICAL);
            // This is 0 before the first layout; onSizeChanged lays the words out again once the
            // width is known.
            int parentWidth = getWidth();
            int cWidth = 0;
            LinearLayout lciLL = createRow();
            for (HotWord item : hotWords) {
                final TextView textView = new TextView(this.getContext());
                final LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.height=DensityUtil.dpToPx(30);
                layoutParams.setMargins(DensityUtil.dpToPx(6), DensityUtil.dpToPx(6), DensityUtil.dpToPx(6), DensityUtil.dpToPx(6));
                textView.setPadding(DensityUtil.dpToPx(14), DensityUtil.dpToPx(4), DensityUtil.dpToPx(14), DensityUtil.dpToPx(4));
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(1);
                textView.setLayoutParams(layoutParams);
                textView.setText(item.getName());
                // The item's color string goes through Color.parseColor, which throws
                // IllegalArgumentException if the string can't be parsed.
                textView.setTextColor(Color.parseColor(item.getColor()));
                textView.setBackgroundResource(R.drawable.bg_hot_word);
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onHotWordClickListener!=null){
                            // The reported word is the chip's displayed text, which is the item's
                            // name.
                            String word=((TextView)view).getText().toString();
                            onHotWordClickListener.onHotWordClick(word);
                        }
                    }
                });
                // UNSPECIFIED specs give the chip's natural width and height, including its
                // padding, before it is attached.
                textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int tvWidth = textView.getMeasuredWidth();
                int tvHeight = textView.getMeasuredHeight();
                int deleteWidth = 20;
                // The test counts the widths already in the row, a fixed 20 px, the new chip, and
                // 6dp margins on each side of the chips already in the row. With a width of 1000,
                // 6dp = 18 px and two chips totalling 400, a chip fits if it is narrower than 508.
                // When the width is 0, no chip fits, so the first row is added empty and each chip
                // gets its own row.
                if (cWidth + deleteWidth + tvWidth + 2 * lciLL.getChildCount() * DensityUtil.dpToPx(6) < parentWidth) {
                    lciLL.addView(textView);
                } else {
                    // Giving every chip in a full row a weight of 1 shares the row's spare width
                    // among them before the row is added.
                    for (int j = 0; j < lciLL.getChildCount(); j++) {
                        final View v = lciLL.getChildAt(j);
                        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                        params.weight = 1;
                        v.setLayoutParams(params);
                    }
                    this.addView(lciLL);
                    lciLL = createRow();
                    cWidth = 0;
                    lciLL.addView(textView);
                }
                cWidth += tvWidth;
            }
            // The last row is added without weights, so its chips keep their natural widths.
            this.addView(lciLL);
        }
    }

    private LinearLayout createRow() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout newLL = new LinearLayout(getContext());
        newLL.setLayoutParams(layoutParams);
        newLL.setOrientation(LinearLayout.HORIZONTAL);
        return newLL;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A change in height alone doesn't rebuild the rows.
        if (w != oldw && hotWords != null) {
            // Posted, so no rows are added while this view is being laid out.
            post(new Runnable() {
                @Override
                public void run() {
                    populateHotWords();
                }
            });
        }
    }

    /**
     * The list is kept by reference and read again on later width changes.
     */
    public void setData(List<HotWord> nodes) {
        this.hotWords=nodes;
        populateHotWords();
    }
}
