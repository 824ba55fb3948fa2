/*
 * Looks up each of the ten views of one comment row inside the given row view and stores them in
 * the matching MyIViewHolder fields; unbind sets all ten back to null. findRequiredView throws for
 * any id missing from the row layout, so the row layout and these fields must be kept in step. The
 * quoted field descriptions only appear in the error message when a lookup or cast fails.
 */
package com.zallato.shop.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class ProductCommentActivity$CommentAdapterr$MyIViewHolder$$ViewBinder<T extends ProductCommentActivity.CommentAdapterr.MyIViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    // castView casts to the field's declared type, so a widget of a different class under this id
    // fails here rather than on first use.
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.comment_text, "field 'commentText'");
    target.commentText = finder.castView(view, R.id.comment_text, "field 'commentText'");
    view = finder.findRequiredView(source, R.id.comment_username, "field 'commentUsername'");
    target.commentUsername = finder.castView(view, R.id.comment_username, "field 'commentUsername'");
    view = finder.findRequiredView(source, R.id.user_grade, "field 'userGrade'");
    target.userGrade = finder.castView(view, R.id.user_grade, "field 'userGrade'");
    view = finder.findRequiredView(source, R.id.comment_datetime, "field 'commentDatetime'");
    target.commentDatetime = finder.castView(view, R.id.comment_datetime, "field 'commentDatetime'");
    view = finder.findRequiredView(source, R.id.item_rating, "field 'itemRating'");
    target.itemRating = finder.castView(view, R.id.item_rating, "field 'itemRating'");
    view = finder.findRequiredView(source, R.id.comment_btn_expandtext, "field 'commentBtnExpandtext'");
    target.commentBtnExpandtext = finder.castView(view, R.id.comment_btn_expandtext, "field 'commentBtnExpandtext'");
    // This id must name a LinearLayout container in the row layout, not an image, because the
    // holder field has that type.
    view = finder.findRequiredView(source, R.id.comment_moduleimg, "field 'commentModuleimg'");
    target.commentModuleimg = finder.castView(view, R.id.comment_moduleimg, "field 'commentModuleimg'");
    view = finder.findRequiredView(source, R.id.comment_likes, "field 'commentLikes'");
    target.commentLikes = finder.castView(view, R.id.comment_likes, "field 'commentLikes'");
    view = finder.findRequiredView(source, R.id.comment_btn_report, "field 'commentBtnReport'");
    target.commentBtnReport = finder.castView(view, R.id.comment_btn_report, "field 'commentBtnReport'");
  }

  /**
   * Clears every bound view so the holder no longer references the row it was bound to; the list
   * must match the fields set in bind.
   */
  @Override public void unbind(T target) {
    target.headImg = null;
    target.commentText = null;
    target.commentUsername = null;
    target.userGrade = null;
    target.commentDatetime = null;
    target.itemRating = null;
    target.commentBtnExpandtext = null;
    target.commentModuleimg = null;
    target.commentLikes = null;
    target.commentBtnReport = null;
  }
}
