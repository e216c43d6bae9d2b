/*
 * Serializable holder pairing an op value with a user id; the no-argument constructor leaves both
 * null.
 */
package com.seldevo.android.rx.event;

import java.io.Serializable;

public class AttentionEvent implements Serializable {

    public Integer op;
    public Integer user_id;

    public AttentionEvent() {
    }

    public AttentionEvent(Integer op, Integer user_id) {
        this.op = op;
        this.user_id = user_id;
    }

}
