/*
 * Connects the product attribute popup to its layout. bind finds each required view by id in the
 * source, casts it into the matching field on the target, and attaches listener objects that
 * forward clicks to the target's handler methods. unbind sets the same ten fields back to null.
 * Both the add-to-cart view and the buy-now view route to onClickCartBuy with the clicked view, so
 * the target tells them apart by id. bind must run before the target reads any of these fields.
 */
package com.zallato.shop.controller.popup;

import android.view.View;

import butterknife.ButterKnife;

import com.zallato.shop.R;

public class ProductAttrPopWin$$ViewBinder<T extends ProductAttrPopWin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field, and the method where there is one, in the error
    // raised when the id is not found in the source.
    view = finder.findRequiredView(source, R.id.iteminfo_attr_thumb, "field 'iteminfoAttrThumb'");
    target.iteminfoAttrThumb = finder.castView(view, R.id.iteminfo_attr_thumb, "field 'iteminfoAttrThumb'");
    view = finder.findRequiredView(source, R.id.attr_chosed_back, "field 'attrChosedBack' and method 'onClickBack'");
    target.attrChosedBack = finder.castView(view, R.id.attr_chosed_back, "field 'attrChosedBack'");
    // The back button forwards to onClickBack, which dismisses the popup.
    view.setOnClickListener(
      new ProductAttrBackClickListener(target));
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iteminfo_attr_price, "field 'iteminfoAttrPrice'");
    target.iteminfoAttrPrice = finder.castView(view, R.id.iteminfo_attr_price, "field 'iteminfoAttrPrice'");
    view = finder.findRequiredView(source, R.id.attr_list, "field 'lvAttr'");
    target.lvAttr = finder.castView(view, R.id.attr_list, "field 'lvAttr'");
    // The minus and plus buttons get separate listeners, each forwarding to its own quantity
    // handler.
    view = finder.findRequiredView(source, R.id.item_btn_sub, "field 'itemBtnSub' and method 'onClickSub'");
    target.itemBtnSub = finder.castView(view, R.id.item_btn_sub, "field 'itemBtnSub'");
    view.setOnClickListener(
      new ProductAttrSubClickListener(target));
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.item_btn_add, "field 'itemBtnAdd' and method 'onClickAdd'");
    target.itemBtnAdd = finder.castView(view, R.id.item_btn_add, "field 'itemBtnAdd'");
    view.setOnClickListener(
      new ProductAttrAddClickListener(target));
    // The add-to-cart listener passes the clicked view so onClickCartBuy can switch on its id.
    view = finder.findRequiredView(source, R.id.iteminfo_btn_addcart, "field 'iteminfoBtnAddcart' and method 'onClickCartBuy'");
    target.iteminfoBtnAddcart = finder.castView(view, R.id.iteminfo_btn_addcart, "field 'iteminfoBtnAddcart'");
    view.setOnClickListener(
      new ProductAttrCartBuyClickListener(target));
    // Buy-now uses a separate listener class but calls the same target method as add-to-cart, so
    // only the view id separates the two actions.
    view = finder.findRequiredView(source, R.id.iteminfo_btn_buynow, "field 'iteminfoBtnBuynow' and method 'onClickCartBuy'");
    target.iteminfoBtnBuynow = finder.castView(view, R.id.iteminfo_btn_buynow, "field 'iteminfoBtnBuynow'");
    view.setOnClickListener(
      new ProductAttrBuyClickListener(target));
  }

  /**
   * Clears every bound view field so the target no longer holds the views. Listeners already
   * attached to those views still reference the target.
   */
  @Override public void unbind(T target) {
    target.iteminfoAttrThumb = null;
    target.attrChosedBack = null;
    target.title = null;
    target.iteminfoAttrPrice = null;
    target.lvAttr = null;
    target.itemBtnSub = null;
    target.tvCount = null;
    target.itemBtnAdd = null;
    target.iteminfoBtnAddcart = null;
    target.iteminfoBtnBuynow = null;
  }

  /**
   * Each listener class stores the target given at bind time and calls one handler on it when
   * clicked.
   */
  public class ProductAttrBackClickListener implements View.OnClickListener {
    private T target;

    public ProductAttrBackClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View view) {
      target.onClickBack();
    }
  }

  public class ProductAttrSubClickListener implements View.OnClickListener {
    private T target;

    public ProductAttrSubClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View view) {
      target.onClickSub();
    }
  }

  public class ProductAttrAddClickListener implements View.OnClickListener {
    private T target;

    public ProductAttrAddClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View view) {
      target.onClickAdd();
    }
  }

  /**
   * Passes the clicked view through unchanged, which lets the handler read its id.
   */
  public class ProductAttrCartBuyClickListener implements View.OnClickListener {
    private T target;

    public ProductAttrCartBuyClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View view) {
      target.onClickCartBuy(view);
    }
  }

  public class ProductAttrBuyClickListener implements View.OnClickListener {
    private T target;

    public ProductAttrBuyClickListener(T target) {
      this.target = target;
    }

    @Override public void onClick(View view) {
      target.onClickCartBuy(view);
    }
  }
}
