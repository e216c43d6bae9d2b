/*
 * Carries a user id, a follow flag and an optional bonus coin count. Each getter swaps a null
 * field for a default (-1 for the id, 0 for the others) and keeps it in the field, so callers
 * never receive null from a getter, even after a setter stores null.
 */
package com.seldevo.android.rx.event;

import java.io.Serializable;

public class FocusEvent implements Serializable {

    private Integer user_id;
    private Integer isFollow;
    private Integer bonus_coin;

    /**
     * Leaves bonus_coin null, which getBonus_coin later reports as 0.
     */
    public FocusEvent(Integer user_id, Integer isFollow) {
        this.user_id = user_id;
        this.isFollow = isFollow;
    }

    public FocusEvent(Integer user_id, Integer isFollow, Integer bonus_coin) {
        this.user_id = user_id;
        this.isFollow = isFollow;
        this.bonus_coin = bonus_coin;
    }

    public Integer getUser_id() {
        if (user_id == null) {
            user_id = -1;
        }
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Integer getIsFollow() {
        if (isFollow == null) {
            isFollow = 0;
        }
        return isFollow;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }

    public Integer getBonus_coin() {
        if (bonus_coin == null) {
            bonus_coin = 0;
        }
        return bonus_coin;
    }

    public void setBonus_coin(Integer bonus_coin) {
        this.bonus_coin = bonus_coin;
    }
}
