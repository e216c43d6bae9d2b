package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区地址，下一级放在 districts 中
 */
public class Address implements Serializable {

    private Integer address_id;
    private String name;
    private List<Address> districts;//下一级地址，最后一级为空

    public Integer getAddress_id() {
        return address_id;
    }

    public String getName() {
        return name;
    }

    /**
     * May return null on the last level; callers check for null and empty.
     */
    public List<Address> getDistricts() {
        return districts;
    }

    /**
     * The name, which the city picker's wheels show for each address.
     */
    @Override
    public String toString() {
        return name;
    }
}
