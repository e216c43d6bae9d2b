/*
 * Carries one profile field to change. The constructor's type number picks which of six fields
 * gets the value, and the others stay null. The getters turn nulls into defaults and store them,
 * so reading a field that was not chosen gives an empty string, the fixed sex text, or -1 for the
 * city id.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class BaseDataBody implements Serializable{

    private String nickname;
    private String head_img;
    private String sex;
    private String signature;
    private String birthday;
    private Integer city_id;

    /**
     * Type mapping: 1 nickname, 2 head_img, 3 sex, 4 signature, 5 birthday, 6 city_id. Any other
     * type sets nothing. For type 6 the value is parsed, so "12" stores 12, while null or
     * non-numeric text makes the constructor throw NumberFormatException.
     */
    public BaseDataBody(int type, String value) {
        switch (type) {
            case 1:
                nickname = value;
                break;
            case 2:
                head_img = value;
                break;
            case 3:
                sex = value;
                break;
            case 4:
                signature = value;
                break;
            case 5:
                birthday = value;
                break;
            case 6:
                city_id = Integer.parseInt(value);
                break;
        }
    }

    public String getNickname() {
        if (nickname == null) {
            nickname = "";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        if (head_img == null) {
            head_img = "";
        }
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    /**
     * A missing sex reads as the text "保密" instead of an empty string.
     */
    public String getSex() {
        if (sex == null) {
            sex = "保密";
        }
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        if (signature == null) {
            signature = "";
        }
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBirthday() {
        if (birthday == null) {
            birthday = "";
        }
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * A missing city id reads as -1 and is stored.
     */
    public Integer getCity_id() {
        if (city_id == null) {
            city_id = -1;
        }
        return city_id;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

}
