/*
 * Connects a ShopAdapter.MyIViewHolder to one store row. bind finds twelve views by id, each
 * required, and casts each into the matching holder field. It attaches two click listeners,
 * ShopHolderClickListener on the image and ShopHolderLikeClickListener on the like button, each
 * built with this binder and the holder. unbind nulls all twelve fields. Because fields are
 * assigned in sequence, a missing id stops bind partway and leaves the later fields unset.
 */
package com.zallato.shop.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class ShopAdapter$MyIViewHolder$$ViewBinder<T extends ShopAdapter.MyIViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names onClick, the single holder method in ShopAdapter that handles both
    // clickable views.
    view = finder.findRequiredView(source, R.id.sdvImg, "field 'sdvImg' and method 'onClick'");
    target.sdvImg = finder.castView(view, R.id.sdvImg, "field 'sdvImg'");
    view.setOnClickListener(new ShopHolderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvPubTextg, "field 'tvPubTextg'");
    target.tvPubTextg = finder.castView(view, R.id.tvPubTextg, "field 'tvPubTextg'");
    view = finder.findRequiredView(source, R.id.llPubText, "field 'llPubText'");
    target.llPubText = finder.castView(view, R.id.llPubText, "field 'llPubText'");
    // view is reassigned before each listener, so the like listener lands on btnClickLike and not
    // on the image.
    view = finder.findRequiredView(source, R.id.btnClickLike, "field 'btnClickLike' and method 'onClick'");
    target.btnClickLike = finder.castView(view, R.id.btnClickLike, "field 'btnClickLike'");
    view.setOnClickListener(new ShopHolderLikeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.phlClickLike, "field 'phlClickLike'");
    target.phlClickLike = finder.castView(view, R.id.phlClickLike, "field 'phlClickLike'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tvDistance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.llDistance, "field 'llDistance'");
    target.llDistance = finder.castView(view, R.id.llDistance, "field 'llDistance'");
    view = finder.findRequiredView(source, R.id.llTag, "field 'llTag'");
    target.llTag = finder.castView(view, R.id.llTag, "field 'llTag'");
    view = finder.findRequiredView(source, R.id.llHeadImg, "field 'llHeadImg'");
    target.llHeadImg = finder.castView(view, R.id.llHeadImg, "field 'llHeadImg'");
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.llParent, "field 'llParent'");
    // rlParent is the container that onBindItem later hands to the heart layout.
    view = finder.findRequiredView(source, R.id.rlParent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rlParent, "field 'rlParent'");
  }

  @Override public void unbind(T target) {
    target.sdvImg = null;
    target.tvPubTextg = null;
    target.llPubText = null;
    target.btnClickLike = null;
    target.phlClickLike = null;
    target.tvName = null;
    target.tvDistance = null;
    target.llDistance = null;
    target.llTag = null;
    target.llHeadImg = null;
    target.llParent = null;
    target.rlParent = null;
  }
}
