/*
 * Connects each view field of a MallHolder to the view with the matching id in the item layout,
 * and clears those fields again on unbind. bind looks up all twenty-one views, casts each to its
 * field type and wires clicks on the flParent container to the holder's itemClick. The item layout
 * must hold both the multi-column views and the single-column views, because every lookup is
 * required and none is skipped for the column mode in use.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallato.shop.R;

public class MallListAdapter$MallHolder$$ViewBinder<T extends MallListAdapter.MallHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per holder, in source order, with finder abstracting whether source is a view or an
   * activity; the description string names the field or method for the error raised when a
   * required view cannot be found or cast.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views of the multi-column variant, including the date label and the row of user header
    // images that only this variant fills.
    view = finder.findRequiredView(source, R.id.sdvBigImg, "field 'sdvBigImg'");
    target.sdvBigImg = finder.castView(view, R.id.sdvBigImg, "field 'sdvBigImg'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvCoin, "field 'tvCoin'");
    target.tvCoin = finder.castView(view, R.id.tvCoin, "field 'tvCoin'");
    view = finder.findRequiredView(source, R.id.ivLike, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.ivLike, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.tvLike, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tvLike, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.tvComments, "field 'tvComments'");
    target.tvComments = finder.castView(view, R.id.tvComments, "field 'tvComments'");
    view = finder.findRequiredView(source, R.id.tvShared, "field 'tvShared'");
    target.tvShared = finder.castView(view, R.id.tvShared, "field 'tvShared'");
    view = finder.findRequiredView(source, R.id.tvDescribe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tvDescribe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.llUserHeader, "field 'llUserHeader'");
    target.llUserHeader = finder.castView(view, R.id.llUserHeader, "field 'llUserHeader'");
    view = finder.findRequiredView(source, R.id.llMoreColumn, "field 'llMoreColumn'");
    target.llMoreColumn = finder.castView(view, R.id.llMoreColumn, "field 'llMoreColumn'");
    // Views of the single-column variant; each mirrors a multi-column view with the suffix Single,
    // so onBind can fill whichever group is visible.
    view = finder.findRequiredView(source, R.id.sdvBigImgSingle, "field 'sdvBigImgSingle'");
    target.sdvBigImgSingle = finder.castView(view, R.id.sdvBigImgSingle, "field 'sdvBigImgSingle'");
    view = finder.findRequiredView(source, R.id.tvNameSingle, "field 'tvNameSingle'");
    target.tvNameSingle = finder.castView(view, R.id.tvNameSingle, "field 'tvNameSingle'");
    view = finder.findRequiredView(source, R.id.tvCoinSingle, "field 'tvCoinSingle'");
    target.tvCoinSingle = finder.castView(view, R.id.tvCoinSingle, "field 'tvCoinSingle'");
    view = finder.findRequiredView(source, R.id.ivLikeSingle, "field 'ivLikeSingle'");
    target.ivLikeSingle = finder.castView(view, R.id.ivLikeSingle, "field 'ivLikeSingle'");
    view = finder.findRequiredView(source, R.id.tvLikeSingle, "field 'tvLikeSingle'");
    target.tvLikeSingle = finder.castView(view, R.id.tvLikeSingle, "field 'tvLikeSingle'");
    view = finder.findRequiredView(source, R.id.tvCommentsSingle, "field 'tvCommentsSingle'");
    target.tvCommentsSingle = finder.castView(view, R.id.tvCommentsSingle, "field 'tvCommentsSingle'");
    view = finder.findRequiredView(source, R.id.tvSharedSingle, "field 'tvSharedSingle'");
    target.tvSharedSingle = finder.castView(view, R.id.tvSharedSingle, "field 'tvSharedSingle'");
    view = finder.findRequiredView(source, R.id.tvDescribeSingle, "field 'tvDescribeSingle'");
    target.tvDescribeSingle = finder.castView(view, R.id.tvDescribeSingle, "field 'tvDescribeSingle'");
    view = finder.findRequiredView(source, R.id.llSingleColumn, "field 'llSingleColumn'");
    target.llSingleColumn = finder.castView(view, R.id.llSingleColumn, "field 'llSingleColumn'");
    // flParent is both a field and a click target, so its description names the method too, and
    // the same looked-up view gets the listener below.
    view = finder.findRequiredView(source, R.id.flParent, "field 'flParent' and method 'itemClick'");
    target.flParent = finder.castView(view, R.id.flParent, "field 'flParent'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on an
    // item calls itemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  /**
   * Nulls every field set in bind, all twenty-one, so the holder stops referencing views after
   * unbinding; the click listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.sdvBigImg = null;
    target.tvName = null;
    target.tvCoin = null;
    target.ivLike = null;
    target.tvLike = null;
    target.tvComments = null;
    target.tvShared = null;
    target.tvDescribe = null;
    target.tvDate = null;
    target.llUserHeader = null;
    target.llMoreColumn = null;
    target.sdvBigImgSingle = null;
    target.tvNameSingle = null;
    target.tvCoinSingle = null;
    target.ivLikeSingle = null;
    target.tvLikeSingle = null;
    target.tvCommentsSingle = null;
    target.tvSharedSingle = null;
    target.tvDescribeSingle = null;
    target.llSingleColumn = null;
    target.flParent = null;
  }
}
