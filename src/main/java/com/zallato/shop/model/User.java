/*
 * Represents a user record that extends DBFlow's BaseModel, so it can be saved, updated and loaded
 * through the library's model machinery. It holds identity and contact strings, a set of integer
 * counters for orders, points and counts, and a currLoginUser flag. All of these are exposed
 * through plain accessors that store values without checks.
 */
package com.zallato.shop.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 用户实体类
 */
public class User extends BaseModel {

    /**
     * Fields are package-private, so a DBFlow adapter generated in this package can read and write
     * them directly without the accessors.
     */
    String uid;
    String address;
    String img_name;
    /**
     * The int counters start at 0, and the setters accept any value, including negatives.
     */
    int twoOrder;
    int mcount;
    int thrOrder;
    int twoPoints;
    int fcount;
    int onePoints;
    int fourOrder;
    String username;
    int bcount;
    int oneOrder;
    String phone;
    /**
     * False by default; the class itself does nothing to keep only one user marked as logged in.
     */
    boolean currLoginUser;
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isCurrLoginUser() {
        return currLoginUser;
    }

    public void setCurrLoginUser(boolean currLoginUser) {
        this.currLoginUser = currLoginUser;
    }


    public void setImg_name(String img_name) {
        this.img_name = img_name;
    }

    public String getImg_name() {
        return img_name;
    }

    public void setTwoOrder(int twoOrder) {
        this.twoOrder = twoOrder;
    }

    public int getTwoOrder() {
        return twoOrder;
    }

    public void setMcount(int mcount) {
        this.mcount = mcount;
    }

    public int getMcount() {
        return mcount;
    }

    public void setThrOrder(int thrOrder) {
        this.thrOrder = thrOrder;
    }

    public int getThrOrder() {
        return thrOrder;
    }

    public void setTwoPoints(int twoPoints) {
        this.twoPoints = twoPoints;
    }

    public int getTwoPoints() {
        return twoPoints;
    }

    public void setFcount(int fcount) {
        this.fcount = fcount;
    }

    public int getFcount() {
        return fcount;
    }

    public void setOnePoints(int onePoints) {
        this.onePoints = onePoints;
    }

    public int getOnePoints() {
        return onePoints;
    }

    public void setFourOrder(int fourOrder) {
        this.fourOrder = fourOrder;
    }

    public int getFourOrder() {
        return fourOrder;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setBcount(int bcount) {
        this.bcount = bcount;
    }

    public int getBcount() {
        return bcount;
    }

    public void setOneOrder(int oneOrder) {
        this.oneOrder = oneOrder;
    }

    public int getOneOrder() {
        return oneOrder;
    }

    @Override
    public String toString() {
        return "User{" +
                "uid='" + uid + '\'' +
                ", address='" + address + '\'' +
                ", img_name='" + img_name + '\'' +
                ", twoOrder=" + twoOrder +
                ", mcount=" + mcount +
                ", thrOrder=" + thrOrder +
                ", twoPoints=" + twoPoints +
                ", fcount=" + fcount +
                ", onePoints=" + onePoints +
                ", fourOrder=" + fourOrder +
                ", username='" + username + '\'' +
                ", bcount=" + bcount +
                ", oneOrder=" + oneOrder +
                ", currLoginUser=" + currLoginUser +
                '}';
    }
}
