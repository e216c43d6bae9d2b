/*
 * One page of SeldevoEventEntity items with paging numbers; per_page is a String while the other
 * counters are Integer.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.List;

public class SeldevoEventList implements Serializable {

    public Integer total;
    public String per_page;
    public Integer current_page;
    public Integer last_page;
    public List<SeldevoEventEntity> data;

}
