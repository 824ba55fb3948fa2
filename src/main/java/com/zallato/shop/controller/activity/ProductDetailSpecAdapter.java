package com.zallato.shop.controller.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds one centred, single-line row per buy-info string; items and ids are not used.
 */
class ProductDetailSpecAdapter extends BaseAdapter {
  final ProductDetailActivity.ScrollingList holder;

  ProductDetailSpecAdapter(ProductDetailActivity.ScrollingList paramScrollingList) {
    this.holder = paramScrollingList;
  }

  @Override
  public int getCount() {
    return this.holder.items.length;
  }

  @Override
  public Object getItem(int paramInt) {
    return null;
  }

  @Override
  public long getItemId(int paramInt) {
    return 0L;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    LinearLayout localLinearLayout = new LinearLayout(this.holder.activity);
    localLinearLayout.setGravity(17);
    TextView localTextView = new TextView(this.holder.activity);
    localTextView.setGravity(17);
    localTextView.setSingleLine(true);
    localTextView.setEllipsize(TextUtils.TruncateAt.END);
    localTextView.setLines(1);
    try {
      // The items are parsed as HTML, so tags in the buy info text are rendered as formatting.
      localTextView.setText(Html.fromHtml(this.holder.items[paramInt]));
      localLinearLayout.addView(localTextView);
      ((LinearLayout.LayoutParams)localTextView.getLayoutParams()).height = 80;
      return localLinearLayout;
    } catch (Exception localException) {
    }
    return localLinearLayout;
  }
}
