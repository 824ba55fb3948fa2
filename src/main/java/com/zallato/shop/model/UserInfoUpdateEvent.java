/*
 * Holds no fields or logic; only its type conveys anything.
 */
package com.zallato.shop.model;

/**
 * 用户信息变更事件
 */

public class UserInfoUpdateEvent {

    public UserInfoUpdateEvent(){
    }
}
