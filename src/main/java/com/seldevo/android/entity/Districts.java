/*
 * Wraps the province list of the address library. The getter replaces null with an empty list and
 * keeps it, so callers can iterate without a check.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 地址库（省列表）
 */
public class Districts implements Serializable {

    private List<Address> districts;

    public List<Address> getDistricts() {
        if (districts == null) {
            districts = new ArrayList<>();
        }
        return districts;
    }
}
