/*
 * Describes one points record: shop name, order id, an int point amount, task name, creation time
 * as text and an int type. Every field has a plain getter and setter. Nothing checks the type
 * value or the sign of point, and create_time is kept exactly as the string it was given.
 */
package com.zallato.shop.model;

public class IntegralDetail {

    private String shop_name;
    private String order_id;
    private int point;

    private String task_name;//	任务名称
    private String create_time;//	任务时间
    private int type;//类型

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }


    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getPoint() {
        return point;
    }
}
