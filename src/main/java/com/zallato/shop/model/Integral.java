/*
 * Holds two point totals as strings, not numbers, so any arithmetic needs parsing first, and null
 * stands for an unset value.
 */
package com.zallato.shop.model;

public class Integral {

    private String two_points;//	二级积分
    private String one_points;//	一级积分

    public void setTwo_points(String two_points) {
        this.two_points = two_points;
    }

    public String getTwo_points() {
        return two_points;
    }

    public void setOne_points(String one_points) {
        this.one_points = one_points;
    }

    public String getOne_points() {
        return one_points;
    }
}
