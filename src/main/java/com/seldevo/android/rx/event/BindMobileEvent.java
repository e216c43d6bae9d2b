/*
 * Wraps a single VoteEvent reference given at construction, without checks.
 */
package com.seldevo.android.rx.event;

import java.io.Serializable;

public class BindMobileEvent implements Serializable {

    public VoteEvent voteEvent;

    public BindMobileEvent(VoteEvent voteEvent) {
        this.voteEvent = voteEvent;
    }

}
