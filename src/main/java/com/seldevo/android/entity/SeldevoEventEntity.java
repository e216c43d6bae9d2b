/*
 * Serializable summary of one event with public fields and no defaults, so any field may be null.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class SeldevoEventEntity implements Serializable {
    public Integer activity_id;
    public Integer activity_status;
    public String title;
    public String cover_image;
    public String h5_url;
    public String start_time;
    public String end_time;
}
