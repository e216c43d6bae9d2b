/*
 * Holds sign-in result text and a bonus coin amount whose stored type can vary.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class SignIn implements Serializable {

    private Object bonus_coin;

    private String new_mission_explain;

    public String getNew_mission_explain() {
        if (new_mission_explain == null) {
            new_mission_explain = "";
        }
        return new_mission_explain;
    }

    /**
     * An Integer passes through and a Double is truncated toward zero, so 12.9 gives 12. Null or
     * any other type gives 0.
     */
    public Integer getBonus_coin() {
        if (bonus_coin != null){
            if (bonus_coin instanceof Integer){
                return (Integer) bonus_coin;
            }else if (bonus_coin instanceof Double){
                return ((Double) bonus_coin).intValue();
            }else {
                return 0;
            }
        }else {
            return 0;
        }
    }

}
