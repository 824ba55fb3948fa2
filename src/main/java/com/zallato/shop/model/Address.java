package com.zallato.shop.model;

import java.io.Serializable;

/**
 * 收货地址
 * Passed between screens as a Serializable Intent extra, so every field must stay serializable.
 */
public class Address implements Serializable {

    /**
     * Compared with == between two addresses, so it is kept as an int.
     */
    private int id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    /**
     * Street part only; screens prefix it with province, city and area.
     */
    private String address;
    /**
     * Postal code; may be null.
     */
    private String code;
    /**
     * 1 marks the default address; any other value is a normal one.
     */
    private int isdefault;

    /**
     * Compare ids, not objects: a copy read back from an Intent is a new instance.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    /**
     * Test with == 1; every other value, not only 0, means a normal address.
     */
    public int getIsdefault() {
        return isdefault;
    }
}
