/*
 * Holds an online reward: a coin amount plus next, nextCoin and last values, with defaults filled
 * in on read for all but last.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class OnlineAward implements Serializable {

    private Integer coin;
    private Long next;
    private Long nextCoin;
    private Long last;

    /**
     * Clamps as well as defaults: a null or negative coin is stored back as 0, so -5 reads as 0
     * from then on.
     */
    public Integer getCoin() {
        if(coin==null||coin<0)
            coin=0;
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public Long getNext() {
        if(next==null)
            next=new Long(0);
        return next;
    }

    public void setNext(Long next) {
        this.next = next;
    }

    public Long getNextCoin() {
        if(nextCoin==null)
            nextCoin=new Long(0);
        return nextCoin;
    }

    public void setNextCoin(Long nextCoin) {
        this.nextCoin = nextCoin;
    }

    /**
     * Returns the raw field, which can be null, unlike next and nextCoin.
     */
    public Long getLast() {
        return last;
    }

    public void setLast(Long last) {
        this.last = last;
    }
}
