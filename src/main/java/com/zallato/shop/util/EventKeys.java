/*
 * String constants naming checkout-flow steps and product fields, shared so every caller uses
 * identical key text.
 */
package com.zallato.shop.util;

public class EventKeys {

	public static final String HOME_TO_PRODUCT = "home2product";

	public static final String PRODUCT_TO_CART = "product2cart";

	public static final String PRODUCT_DETAIL = "product_detail";

	public static final String NAME = "name";
	
	public static final String PRODUCT_ID = "product_id";

	public static final String CART_TO_CONFIRM = "cart2confirm";

	public static final String CONFIRM_TO_PAY = "comfirm2Pay";

	public static final String PAY_SUCCESS = "PaySuccess";

}
