/*
 * Carries one reply-level comment with its ids, author nickname and avatar, text, creation time
 * and an author flag. Each getter writes a default into its null field before returning, so the
 * first read changes the object's state and every later read sees the stored default.
 */
package com.seldevo.android.entity;

public class SecondaryComment {
    /**
     * Unset ids read as -1 and strings as "", so no getter in this class returns null.
     */
    private Integer comment_id;
    private Integer user_id;
    private String nickname;
    private String head_img;
    private String video_comment;
    private String create_time;
    private Integer is_author;

    public Integer getComment_id() {
        if (comment_id ==null){
            comment_id = -1;
        }
        return comment_id;
    }

    public void setComment_id(Integer comment_id) {
        this.comment_id = comment_id;
    }

    public Integer getUser_id() {
        if (user_id ==null){
            user_id = -1;
        }
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        if (nickname ==null){
            nickname = "";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public String getHead_img() {
        if (head_img ==null){
            head_img = "";
        }
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getVideo_comment() {
        if (video_comment ==null){
            video_comment = "";
        }
        return video_comment;
    }

    public void setVideo_comment(String video_comment) {
        this.video_comment = video_comment;
    }

    public String getCreate_time() {
        if (create_time ==null){
            create_time = "";
        }
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * The author flag defaults to 0 rather than the -1 used for ids.
     */
    public Integer getIs_author() {
        if (is_author ==null){
            is_author = 0;
        }
        return is_author;
    }

    public void setIs_author(Integer is_author) {
        this.is_author = is_author;
    }
}
