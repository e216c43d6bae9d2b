/*
 * Carries one gender or avatar value, chosen by key.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class UserBaseData implements Serializable {

    public static String AVATAR = "avatar";
    public static String GENDER = "gender";


    /**
     * Compares the key by equals, so a null key throws NullPointerException; any other key leaves
     * both fields null.
     */
    public UserBaseData(String key, String value) {

        if (key.equals(UserBaseData.GENDER)) {
            this.gender = value;
        }

        if (key.equals(UserBaseData.AVATAR)) {
            this.avatar = value;
        }
    }

    public String gender;
    public String avatar;

}
