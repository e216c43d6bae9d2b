/*
 * Wraps a list of ThemeEntity; the getter swaps a null list for an empty mutable ArrayList and
 * stores it, so callers can iterate or add without null checks.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主题 集合Entity
 */
public class ThemeList implements Serializable {

    private List<ThemeEntity> subject_list;

    public List<ThemeEntity> getSubject_list() {
        if (subject_list == null) {
            subject_list = new ArrayList<>();
        }
        return subject_list;
    }

    public void setSubject_list(List<ThemeEntity> subject_list) {
        this.subject_list = subject_list;
    }
}
