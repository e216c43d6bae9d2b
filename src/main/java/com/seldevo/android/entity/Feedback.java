package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * 我的吐槽（意见反馈）。Also posted on the bus after an image upload, with the image url and the
 * uploaded key as value.
 */
public class Feedback implements Serializable {

    private Integer feedback_id;
    private String content;
    private String image;//图片地址
    private String create_time;
    private Integer reply_status;//1 有新回复
    private String value;//上传图片的key，提交时使用

    public Feedback() {
    }

    /**
     * Domain "cdn" and key "a.jpg" give the image "cdn/a.jpg" and the value "a.jpg".
     */
    public Feedback(String domain, String key) {
        this.image = domain + "/" + key;
        this.value = key;
    }

    public Integer getFeedback_id() {
        return feedback_id;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getCreate_time() {
        return create_time;
    }

    public Integer getReply_status() {
        if (reply_status == null) {
            reply_status = 0;
        }
        return reply_status;
    }

    public void setReply_status(Integer reply_status) {
        this.reply_status = reply_status;
    }

    public String getValue() {
        return value;
    }
}
