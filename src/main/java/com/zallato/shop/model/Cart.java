/*
 * Carries one cart line as plain fields: store, product, name, quantity, price, spec, tips,
 * images, shipping and status values, plus three Boolean flags named for checking, adding and
 * subtracting. Getters and setters copy values straight in and out with no checks. The class is
 * Serializable, so every field it holds must be serializable for a Cart to be written out.
 */
package com.zallato.shop.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Cart implements Serializable {

    private int store_id;
    private int quantity;
    private int is_free_shipment;
    private String spec;
    private String tips;
    private int cart_id;
    private int price;
    private String product_id;
    private String name;
    private int price_type;
    private int status;

    /**
     * Kept as an ArrayList, so the setter demands one while the getter hands it back as a List.
     * The getter returns the stored list itself, so changes made through it change the Cart.
     */
    private ArrayList<CartImage> img_name;
    /**
     * Boxed Booleans: a new Cart starts unchecked with both other flags true. The setters accept
     * null, and unboxing a null from a getter, as in if (cart.getIsCheck()), throws
     * NullPointerException.
     */
    private Boolean isCheck = false;
    private Boolean isCanAdd = true;
    private Boolean isCanSub = true;

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getStore_id() {
        return store_id;
    }

    /**
     * No bound is enforced, so a quantity of 0 or below is stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setIs_free_shipment(int is_free_shipment) {
        this.is_free_shipment = is_free_shipment;
    }

    public int getIs_free_shipment() {
        return is_free_shipment;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpec() {
        return spec;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setImg_name(ArrayList<CartImage> img_name) {
        this.img_name = img_name;
    }

    public List<CartImage> getImg_name() {
        return img_name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public Boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(Boolean check) {
        isCheck = check;
    }

    public Boolean getIsCanAdd() {
        return isCanAdd;
    }

    public void setIsCanAdd(Boolean canAdd) {
        isCanAdd = canAdd;
    }

    public Boolean getIsCanSub() {
        return isCanSub;
    }

    public void setIsCanSub(Boolean canSub) {
        isCanSub = canSub;
    }

    /**
     * Includes every field; img_name prints through the list's own toString, and a null list
     * prints as null.
     */
    @Override
    public String toString() {
        return "Cart{" +
                "store_id=" + store_id +
                ", quantity=" + quantity +
                ", is_free_shipment=" + is_free_shipment +
                ", spec='" + spec + '\'' +
                ", tips='" + tips + '\'' +
                ", cart_id=" + cart_id +
                ", img_name=" + img_name +
                ", price=" + price +
                ", product_id='" + product_id + '\'' +
                ", name='" + name + '\'' +
                ", price_type=" + price_type +
                ", status=" + status +
                ", isCheck=" + isCheck +
                ", isCanAdd=" + isCanAdd +
                ", isCanSub=" + isCanSub +
                '}';
    }
}
