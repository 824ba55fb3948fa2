/*
 * Binds the word list view to WordListPopWin.lvWord and forwards the position of each tapped row
 * to selectKeyWord. unbind clears only the field, not the item listener.
 */
package com.zallato.shop.controller.popup;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class WordListPopWin$$ViewBinder<T extends WordListPopWin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvWord, "field 'lvWord' and method 'selectKeyWord'");
    target.lvWord = finder.castView(view, R.id.lvWord, "field 'lvWord'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.selectKeyWord(p2);
        }
      });
  }

  @Override public void unbind(T target) {
    target.lvWord = null;
  }
}
