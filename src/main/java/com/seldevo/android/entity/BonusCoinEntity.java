/*
 * Records a coin bonus and why it was given: the amount, a type number whose values are listed on
 * the field, a source text, and a flag for showing the invitation-code entry. The amount is stored
 * as an Object and turned into an int only when it is read.
 */
package com.seldevo.android.entity;

import com.seldevo.android.util.AppUtils;

import java.io.Serializable;

/**
 * 奖励过多少积分
 */

public class BonusCoinEntity implements Serializable {

    /**
     * Kept as an Object so it can hold an Integer or a Double. getBonus_coin converts it.
     */
    private Object bonus_coin;
    private Integer type = 1; //1：邀请好友 2：分享短视频 3：老用户登录 4：每日观看视频，5：点赞 6:喊你看视频
    private String bonus_source;
    //  "bind_invitation_code_time": 1 (1显示，0不显示)
    private Integer bind_invitation_code_time;

    public BonusCoinEntity() {
    }

    /**
     * Stores the amount as given, so a null amount later reads as 0.
     */
    public BonusCoinEntity(Integer bonus_coin, Integer type) {
        this.bonus_coin = bonus_coin;
        this.type = type;
    }

    public BonusCoinEntity(Integer bonus_coin, Integer type, String bonus_source) {
        // Unlike the two-argument constructor, this one passes the amount through
        // AppUtils.toIntOrZero before storing it.
        this.bonus_coin = AppUtils.toIntOrZero(bonus_coin);
        this.type = type;
        this.bonus_source = bonus_source;
    }

    /**
     * Converts on every read. Null gives 0, an Integer is returned unchanged, and a Double is cut
     * toward zero, so 12.9 gives 12. Any other type, such as the String "5", gives 0.
     */
    public Integer getBonus_coin() {
        if (bonus_coin == null) {
            return 0;
        } else {
            if (bonus_coin instanceof Integer) {
                return (Integer) bonus_coin;
            } else if (bonus_coin instanceof Double) {
                return ((Double) bonus_coin).intValue();
            }
            return 0;
        }
    }

    public void setBonus_coin(Object bonus_coin) {
        this.bonus_coin = bonus_coin;
    }

    /**
     * A missing type reads as 1, the same value the field starts with.
     */
    public Integer getType() {
        if (type == null) {
            type = 1;
        }
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getBonus_source() {
        if (bonus_source == null) {
            bonus_source = "";
        }
        return bonus_source;
    }

    public void setBonus_source(String bonus_source) {
        this.bonus_source = bonus_source;
    }

    public Integer getBind_invitation_code_time() {
        if (bind_invitation_code_time == null) {
            bind_invitation_code_time = 0;
        }
        return bind_invitation_code_time;
    }

    public void setBind_invitation_code_time(Integer bind_invitation_code_time) {
        this.bind_invitation_code_time = bind_invitation_code_time;
    }
}
