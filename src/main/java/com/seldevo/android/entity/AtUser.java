/*
 * Holds a list of user ids and a list of user names as public fields, filled by the constructor or
 * set directly.
 */
package com.seldevo.android.entity;

import java.util.List;

/**
 * @某人
 */
public class AtUser {
    public List<Integer> id;    //用户id
    public List<String> name;   //用户名

    public AtUser() {
    }

    public AtUser(List<Integer> id, List<String> name) {
        this.id = id;
        this.name = name;
    }
}
