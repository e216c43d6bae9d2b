package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * 校验token的结果
 */
public class CheckToken implements Serializable {

    private Integer status;//1 token有效，其他 已失效

    public Integer getStatus() {
        // A missing status reads as 0, so it counts as invalid.
        if (status == null) {
            status = 0;
        }
        return status;
    }
}
