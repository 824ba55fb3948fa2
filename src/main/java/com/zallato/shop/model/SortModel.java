/*
 * Pairs a city name with the initial letter used to sort and index it; callers set both fields
 * through the setters.
 */
package com.zallato.shop.model;

/**
 * 城市列表项：名称及其拼音首字母（"#" 表示非字母开头）
 */
public class SortModel {

    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
