package com.zallato.shop.model;

/**
 * 收货地址变更事件
 * Type 0: the address list changed and must be reloaded (address is null).
 * Type 1: the user picked address as the current one.
 */
public class AddressEventBus {

    private Address address;
    private int type;

    /**
     * For type 0 pass null as address; receivers reload the list instead of reading it.
     */
    public AddressEventBus(Address address, int type) {
        this.address = address;
        this.type = type;
    }

    public Address getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }
}
