/*
 * Carries a zcode string and a match id; note that the constructor takes zcode first.
 */
package com.seldevo.android.rx.event;

import java.io.Serializable;

public class VoteEvent implements Serializable {
    public Integer match_id;
    public String zcode;

    public VoteEvent(String zcode, Integer match_id) {
        this.zcode = zcode;
        this.match_id = match_id;
    }
}
