/*
 * Carries a user id with follow and black flags. bonus_coin has no constructor parameter, so it
 * stays null unless assigned directly, and the two-argument constructor also leaves isBlack null.
 */
package com.seldevo.android.rx.event;

import java.io.Serializable;

public class BlackEvent implements Serializable {

    public Integer user_id;
    public Integer isFollow;
    public Integer isBlack;
    public Integer bonus_coin;

    public BlackEvent(Integer user_id, Integer isFollow) {
        this.user_id = user_id;
        this.isFollow = isFollow;
    }

    public BlackEvent(Integer user_id, Integer isFollow, Integer isBlack) {
        this.user_id = user_id;
        this.isFollow = isFollow;
        this.isBlack = isBlack;
    }
}
