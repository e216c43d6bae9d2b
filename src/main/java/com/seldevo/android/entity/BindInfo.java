/*
 * Holds the list of third-party accounts bound to the user. Each entry has a type number, the
 * type's name and the nickname used on that account.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BindInfo implements Serializable {
    private List<BindInfoBean> bind_info;

    /**
     * Stores the new empty list, so entries added to the returned list stay in this object.
     */
    public List<BindInfoBean> getBind_info() {
        if (bind_info == null) {
            bind_info = new ArrayList<>();
        }
        return bind_info;
    }

    public void setBind_info(List<BindInfoBean> bind_info) {
        this.bind_info = bind_info;
    }

    /**
     * This is an inner class, so each entry is tied to an enclosing BindInfo. A missing type reads
     * as -1, which is none of the listed types 1 to 3.
     */
    public class BindInfoBean implements Serializable{
        //绑定的类型 1微信 2QQ 3微博
        private Integer type;
        //绑定类型的名称
        private String name;
        //绑定的昵称
        private String third_nickname;

        public String getThird_nickname() {
            if (third_nickname == null) {
                third_nickname = "";
            }
            return third_nickname;
        }

        public void setThird_nickname(String third_nickname) {
            this.third_nickname = third_nickname;
        }

        public Integer getType() {
            if (type == null) {
                type = -1;
            }
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getName() {
            if (name == null) {
                name = "";
            }
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
