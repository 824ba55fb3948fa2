/*
 * Supplies rows for the activity's scrolling list, one per string in the holder's items array.
 * Each row shows its string as centred, single-line, HTML-rendered text that is cut with an
 * ellipsis when too long.
 */
package com.zallato.shop.controller.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

class ProductDetailSpecAdapter extends BaseAdapter {
  final ProductDetailActivity.ScrollingList holder;

  ProductDetailSpecAdapter(ProductDetailActivity.ScrollingList holder) {
    this.holder = holder;
  }

  @Override
  public int getCount() {
    return this.holder.items.length;
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0L;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A new row is built on every call, and convertView is never reused. Gravity 17 is CENTER for
    // both the row and the text.
    LinearLayout row = new LinearLayout(this.holder.activity);
    row.setGravity(17);
    TextView textView = new TextView(this.holder.activity);
    textView.setGravity(17);
    textView.setSingleLine(true);
    textView.setEllipsize(TextUtils.TruncateAt.END);
    textView.setLines(1);
    // Html.fromHtml turns markup in the item into styled text. Any exception is swallowed and the
    // row is still returned, possibly without its text view.
    try {
      textView.setText(Html.fromHtml(this.holder.items[position]));
      row.addView(textView);
      ((LinearLayout.LayoutParams)textView.getLayoutParams()).height = 80;
      return row;
    } catch (Exception e) {
    }
    return row;
  }
}
