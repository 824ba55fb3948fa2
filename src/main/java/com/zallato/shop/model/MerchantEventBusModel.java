package com.zallato.shop.model;

/**
 * Merchant 中对数据的操作
 */

public class MerchantEventBusModel {

}
