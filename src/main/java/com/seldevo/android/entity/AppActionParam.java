/*
 * Parameters of a push or message action: a url, a video id and an id, each null when the data
 * leaves it out.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * 推送或消息动作的参数
 */
public class AppActionParam implements Serializable {

    private String url;
    private Integer video_id;
    private Integer id;

    public String getUrl() {
        return url;
    }

    public Integer getVideo_id() {
        return video_id;
    }

    public Integer getId() {
        return id;
    }
}
