/*
 * Holds one subject's id, name, video count and cover image. Its getters write defaults into null
 * fields: -1 for the id, 0 for the count and "" for text.
 */
package com.seldevo.android.entity;

public class SubjectDetail {

    private Integer subject_id;
    private String subject_name;
    private Integer video_total;//主题贴的视频数量
    private String cover_img;//主题封面图片

    public Integer getVideo_total() {
        if (video_total ==null){
            video_total = 0;
        }
        return video_total;
    }

    public void setVideo_total(Integer video_total) {
        this.video_total = video_total;
    }

    public String getCover_img() {
        if (cover_img == null){
            cover_img = "";
        }
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    /**
     * A null id is read and stored as -1, so setSubject_id(null) followed by a read yields -1.
     */
    public Integer getSubject_id() {
        if (subject_id ==null){
            subject_id = -1;
        }
        return subject_id;
    }

    public void setSubject_id(Integer subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        if (subject_name ==null){
            subject_name = "";
        }
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }
}
