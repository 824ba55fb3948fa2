/*
 * Collects the shop backend's endpoint addresses as static strings, all but DOWNLOAD_PAGE_URL
 * formed by appending a path to BASE_URL, and offers two helpers for GET-style URLs. buildUrl
 * hands a parameter map to NetClient.buildSign to derive a token, stores that token in the same
 * map under "token", and then lets toQueryString turn the map into the query part after a '?'.
 * Every string is built once during class initialization, so BASE_URL and everything derived from
 * it keep the value MyApplication.spaceAddress had at that moment.
 */
package com.zallato.shop.config;

import com.zallato.shop.MyApplication;
import com.zallato.shop.net2.NetClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ApiUrls {
	
	/**
	 * Read from MyApplication.spaceAddress when ApiUrls is first initialized; later changes to
	 * that field reach none of the constants below, since each was concatenated at that same time.
	 */
	public static final String BASE_URL = MyApplication.spaceAddress;
	/**
	 * The only entry that does not start with BASE_URL; like the other non-final fields in this
	 * group it can be reassigned at runtime, and every later reader then sees the new value.
	 */
	public static String DOWNLOAD_PAGE_URL = "http://download.example/dl.html";
	public static String PRODUCT_HEIGHT_URL =  BASE_URL + "product/getHight";
	/**
	 * Entries under h5/ point at .jsp pages, unlike the data endpoints around them.
	 */
	public static final String CLASSIFICATION_PAGE_URL =  BASE_URL + "h5/classification.jsp";
	public static String PRODUCT_FIRST_COMMENT_URL =  BASE_URL + "product/getFirstCommentandProductId";
	/**
	 * Ends in an open query parameter, so callers append the product id straight onto it;
	 * appending the id and then calling buildUrl would put a second '?' into the URL.
	 */
	public static String PRODUCT_COMMENT_TOTAL_URL =  BASE_URL + "product/getCommentTotalandProductId?product_id=";
	public static String SIGN_IN_USER_URL =  BASE_URL + "user/signIngetUserId";
	public static String SHARE_USER_URL =  BASE_URL + "user/sharegetUserId";
	public static String USE_SHARE_USER_URL =  BASE_URL + "user/useSharegetUserId";
	
	public static final String INDEX_BANNER_LIST_URL =  BASE_URL + "index/getIndexBannerList";
	/**
	 * 首页网页（fixed_hight、control_hight 参数，同 product/getHight 商品页）
	 */
	public static final String HOME_PAGE_URL =  BASE_URL + "index/getHight";
	/**
	 * 获取开屏广告
	 */
	public static final String SCREEN_ADV_URL =  BASE_URL + "index/getScreenAdv";
	
	public static final String SCREEN_ADV_SHOW_URL =  BASE_URL + "index/ScreenAdvShowAdd";
	
	public static final String SCREEN_ADV_CLICK_URL =  BASE_URL + "index/ScreenAdvClickAdd";
	
	public static final String GET_3_VERIFY_URL =  BASE_URL + "user/get3Verify";
	
	public static final String GET_2_VERIFY_URL =  BASE_URL + "user/get2Verify";
	
	public static final String VALIDATE_CODE_URL =  BASE_URL + "user/validateCode1";
	
	public static final String PREGISTER_URL =  BASE_URL + "user/pregister";
	
	public static final String UPDATE_EMAIL_URL =  BASE_URL + "user/updateEmail";
	
	public static final String BIND_PHONE_URL =  BASE_URL + "user/bindingPhone";
	
	public static final String BINDING_URL =  BASE_URL + "user/binding";
	
	public static final String MESSAGE_LIST_URL =  BASE_URL + "user/getMessageList";
	
	public static final String MESSAGE_STAT_URL =  BASE_URL + "user/getMessageStat";
	
	public static final String READ_MESSAGE_URL =  BASE_URL + "user/readMessage";
	
	public static final String UPDATE_GENDER_URL =  BASE_URL + "user/updateGender";
	
	public static final String UPDATE_NAME_URL =  BASE_URL + "user/updateName";
	
	public static final String UPDATE_PWD_URL =  BASE_URL + "user/updatePwd";
	
	public static final String GET_VERIFY_URL =  BASE_URL + "user/getVerify";
	
	/**
	 * Same address as MESSAGE_LIST_URL, so the two constants are interchangeable.
	 */
	public static final String MESSAGE_LIST_ALT_URL =  BASE_URL + "user/getMessageList";
	
	public static final String CENTER_URL =  BASE_URL + "user/getCenter";
	
	public static final String USER_INFO_URL =  BASE_URL + "user/getUserInfo";
	
	public static final String THIRD_LOGIN_GET_VERIFY_URL =  BASE_URL + "user/thirdLoginGetVerify";
	
	public static final String THIRD_LOGIN_BINDING_URL =  BASE_URL + "user/thirdLoginBinding";
	
	public static final String THIRD_LOGIN_MERGE_URL =  BASE_URL + "user/thirdLoginMerge";
	
	public static final String THIRD_LOGIN_UNBINDING_URL =  BASE_URL + "user/thirdLoginUnbinding";
	
	public static final String UPDATE_HEAD_IMAGE_URL =  BASE_URL + "user/updateHeadImage";
	
	
	public static final String FAVORITE_LIST_URL =  BASE_URL + "favorite/getFavoriteList";
	
	public static final String PLOGIN_URL =  BASE_URL + "user/plogin";
	
	
	
	public static final String DEL_FAVORITE_URL =  BASE_URL + "favorite/delFavorite";
	
	
	
	public static final String BROWSE_LIST_URL =  BASE_URL + "browse/getBrowseList";
	
	public static final String DEL_ALL_BROWSE_URL =  BASE_URL + "browse/delAllBrowse";
	
	
	public static final String POINTS_BY_CODE_URL =  BASE_URL + "seller/getPointsByCode";
	
	
	public static final String ADDRESS_LIST_URL =  BASE_URL + "address/getAddressList";
	
	public static final String DEL_ADDRESS_URL =  BASE_URL + "address/delAddress";
	
	public static final String UPDATE_DEFAULT_ADDRESS_URL =  BASE_URL + "address/updateDefaultAddress";
	
	
	public static final String UPDATE_ADDRESS_URL =  BASE_URL + "address/updateAddress";
	
	
	public static final String ORDER_URL =  BASE_URL + "order/getOrder";
	
	
	public static final String ORDER_BY_KEYWORD_URL =  BASE_URL + "order/getOrderByKeyword";
	
	
	public static final String DELETE_ORDER_URL =  BASE_URL + "order/deleteOrder";
	
	public static final String ORDER_PRODUCTS_URL =  BASE_URL + "order/getProducts";
	
	public static final String ADD_PRODUCT_NEWS_URL =  BASE_URL + "product/addProductNews";
	
	public static final String UPDATE_ORDER_STATUS_URL =  BASE_URL + "order/updateOrderStatus";
	
	
	public static final String USER_INTEGRAL_URL =  BASE_URL + "user/getUserIntegral";
	
	public static final String USER_TRANS_STAT_URL =  BASE_URL + "user/getUserTransStat";
	
	public static final String USER_TRANS_URL =  BASE_URL + "user/getUserTrans";
	
	public static final String CHANGE_POINTS_URL =  BASE_URL + "user/changePoints";
	
	public static final String LOGISTIC_LIST_URL =  BASE_URL + "order/getLogistList";
	
	public static final String SELECT_LOGISTIC_URL =  BASE_URL + "order/selectLogist";
	
	public static final String ADD_ORDER_URL =  BASE_URL + "order/addOrder";
	
	public static final String ORDER_DETAIL_URL =  BASE_URL + "order/getOrderDetail";
	
	public static final String RETURN_PRODUCTS_URL =  BASE_URL + "order/getReProducts";
	
	public static final String UPLOAD_RETURN_IMAGE_URL =  BASE_URL + "order/uploadReturnImage";
	
	
	
	
	public static final String ADD_SALES_RETURN_URL =  BASE_URL + "order/addSalesReturn";
	
	public static final String PRODUCT_KEYWORDS_URL =  BASE_URL + "product/getKeywords";
	
	public static final String STORE_KEYWORDS_URL =  BASE_URL + "store/getKeywords";
	
	public static final String HOT_WORDS_URL =  BASE_URL + "product/getHotWords";
	
	public static final String DELIVER_DETAIL_URL =  BASE_URL + "order/getDeliverDetail";
	
	/**
	 * Same address as ADDRESS_LIST_URL.
	 */
	public static final String ADDRESS_LIST_ALT_URL =  BASE_URL + "address/getAddressList";
	
	public static final String ADD_ADDRESS_URL =  BASE_URL + "address/addAddress";
	
	/**
	 * Union Pay and WeChat Pay each have a request endpoint followed by a separate query endpoint.
	 */
	public static final String UNION_PAY_URL =  BASE_URL + "pay/unionPay";
	
	public static final String UNION_PAY_QUERY_URL =  BASE_URL + "pay/unionPayQuery";
	
	public static final String ORDER_PAY_POINTS_URL =  BASE_URL + "order/payPoints";
	
	public static final String ALIPAY_URL =  BASE_URL + "pay/alipay";
	
	public static final String WX_PAY_URL =  BASE_URL + "pay/WXPay";
	
	public static final String WX_PAY_QUERY_URL =  BASE_URL + "pay/WXPayQuery";
	
	public static final String ONE_CATEGORY_URL =  BASE_URL + "cate/getOneCategory";
	
	public static final String CATE_PARAM_URL =  BASE_URL + "product/getCateParam";
	
	public static final String SHOP_BANNER_LIST_URL =  BASE_URL + "store/getShopBannerList";
	
	public static final String SHOP_TYPE_LIST_URL =  BASE_URL + "store/getShopTypeList";
	
	public static final String SHOP_LIST_URL =  BASE_URL + "store/getShopList";
	
	/**
	 * Store and product likes are added through the addUserLikeH5 paths but removed through
	 * deleteUserLike, so add and delete calls for one item go to differently named endpoints.
	 */
	public static final String ADD_USER_LIKE_STORE_URL =  BASE_URL + "store/addUserLikeH5";
		
	public static final String DELETE_USER_LIKE_STORE_URL =  BASE_URL + "store/deleteUserLike";
	
	public static final String SHOP_INFO_URL =  BASE_URL + "store/getShopInfo";
	
	public static final String SHOP_PRODUCTS_URL =  BASE_URL + "store/getShopProducts";
	
	/**
	 * Like PRODUCT_COMMENT_TOTAL_URL, this page address ends with an open bid parameter whose
	 * value the caller appends.
	 */
	public static final String BUSINESS_DETAILS_URL =  BASE_URL + "h5/businessDetails.jsp?bid=";
	
	public static final String ALL_OPEN_SHOP_URL =  BASE_URL + "h5/allOpenShop.jsp";
	
	public static final String BUSINESS_REGISTRATION_URL =  BASE_URL + "h5/businessRegistration.jsp";
	
	public static final String NEW_SHARE_URL =  BASE_URL + "h5/newShare.jsp";	
	
	public static final String PRODUCTS_URL =  BASE_URL + "product/getProducts";
	
	public static final String PRODUCT_DETAIL_URL =  BASE_URL + "product/getProductDetail";
	
	public static final String FAVORITE_STATUS_URL =  BASE_URL + "product/getFavoriteStatus";
	
	public static final String ADD_USER_LIKE_PRODUCT_URL =  BASE_URL + "product/addUserLikeH5";
	
	public static final String DELETE_USER_LIKE_PRODUCT_URL =  BASE_URL + "product/deleteUserLike";
	
	public static final String ADD_USER_SHARE_URL =  BASE_URL + "product/addUserShare";
	
	public static final String PRODUCT_SPEC_URL =  BASE_URL + "product/getProductSpec";
	
	public static final String PRODUCT_STORE_URL =  BASE_URL + "product/getProductStore";
	
	public static final String PRODUCT_NEWS_URL =  BASE_URL + "product/getProductNews";
	
	public static final String ADD_CART_URL =  BASE_URL + "cart/addCart";
	
	public static final String DELETE_CART_URL =  BASE_URL + "cart/deleteCart";
	
	public static final String GET_CART_URL =  BASE_URL + "cart/getCart";
	
	public static final String UPDATE_CART_URL =  BASE_URL + "cart/updateCart";	
	
	public static final String GET_SHARE_URL =  BASE_URL + "user/getShareUrl";
	
	public static final String VERSION_URL =  BASE_URL + "user/getVersion";
	
	public static final String EXIT_LOGIN_URL =  BASE_URL + "user/exitLogin";
	
	public static final String SAVE_CHANNEL_URL =  BASE_URL + "user/saveChannel";
	
	/**
	 * Returns url unchanged when paramMap is null. Otherwise it modifies the caller's map: the
	 * token is computed from the entries already present, then stored under "token" and serialized
	 * along with them. Example: a cart URL with {uid: 7} becomes that URL, a '?', then uid=7 and
	 * token=the sign joined by '&', in HashMap order.
	 */
	public static String buildUrl(String url, HashMap<String, String> paramMap) {
		if (paramMap != null) {
			// Called before the put below, so the map handed to buildSign does not yet hold a
			// token entry.
			String token = NetClient.buildSign(paramMap);
			paramMap.put("token", token);
			// Joined with '?', so url must not already carry a query string.
			url += "?" + toQueryString(paramMap);
		}
		return url;
	}
	
	/**
	 * Serializes every entry as key=value joined by '&'. Keys are written as given and values are
	 * form-encoded in UTF-8, so a space becomes '+': {q: "red shoe"} yields q=red+shoe. Entries
	 * follow HashMap iteration order, not insertion order.
	 */
	public static String toQueryString(HashMap<String, String> paramMap) {
		StringBuilder stringBuilder = new StringBuilder();
 		Iterator<Map.Entry<String, String>> it = paramMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = it.next();
			try {
				// A null value makes URLEncoder.encode throw NullPointerException, which escapes
				// the catch below.
				stringBuilder.append(entry.getKey())
				.append("=")
				.append(URLEncoder.encode(entry.getValue(), "UTF-8"))
				.append("&");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this branch is not
				// reached in practice.
				e.printStackTrace();
			}
		}
		// Drops the '&' left after the last entry; with an empty map the builder is empty and this
		// call throws StringIndexOutOfBoundsException. Through buildUrl the map always holds at
		// least the token entry.
		stringBuilder.deleteCharAt(stringBuilder.length() - 1);
		return stringBuilder.toString();
	}
}
