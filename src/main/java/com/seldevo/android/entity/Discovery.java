/*
 * Plain serializable holder for a discovery entry's name and image list, filled by field access or
 * by the two-argument constructor.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 发现界面
 */
public class Discovery implements Serializable {

    public String name;
    public List<String> images;

    public Discovery() {
    }
    public Discovery(String name, List<String> images) {
        this.name = name;
        this.images = images;
    }
}
