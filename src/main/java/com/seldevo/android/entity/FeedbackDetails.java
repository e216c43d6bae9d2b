package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * 吐槽详情中的一条（用户或客服的回复）。Also posted on the bus after an image upload, with the
 * image url and the uploaded key as value.
 */
public class FeedbackDetails implements Serializable {

    private Integer feedback_id;
    private String name;//回复人
    private String content;
    private String image;//图片地址
    private String create_time;
    private String value;//上传图片的key，提交时使用

    public FeedbackDetails() {
    }

    /**
     * Domain "cdn" and key "a.jpg" give the image "cdn/a.jpg" and the value "a.jpg".
     */
    public FeedbackDetails(String domain, String key) {
        this.image = domain + "/" + key;
        this.value = key;
    }

    public Integer getFeedback_id() {
        return feedback_id;
    }

    public String getName() {
        return name;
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

    public String getValue() {
        return value;
    }
}
