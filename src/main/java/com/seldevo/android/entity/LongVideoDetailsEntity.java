/*
 * Wraps a numeric code, a message, a time text, and a nested Data block with a work's playback
 * address, orientation, share address, cover and download arrays, and title and creator names.
 * Getters swap nulls for defaults and store them, except getData. getData returns a fresh empty
 * Data without keeping it. getMsg falls back on text from ResultMessages chosen by getCode, so the
 * message follows the code whenever none was set. The class does not implement Serializable.
 */
package com.seldevo.android.entity;

import com.seldevo.android.util.ResultMessages;

/**
 * 作品包装数据
 */

public class LongVideoDetailsEntity {
    private Integer code;
    private String msg;
    private String time;
    private LongVideoDetailsEntity.Data data;

    public String getTime() {
        if (time == null) {
            time = "";
        }
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * A null message is replaced by the text ResultMessages gives for the code, and that text is
     * stored. A non-null empty message
     * is replaced by the text ResultMessages gives for the code, and that text is stored. So the
     * first call on an object whose message was null already does that lookup.
     */
    public String getMsg() {
        if (msg == null) {
            // getCode stores -1 when code is null, so this lookup also fixes a missing code at -1.
            msg = ResultMessages.getMessage(getCode());
        } else if (msg.equals("")) {
            msg = ResultMessages.getMessage(getCode());
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getCode() {
        // -1 is the value passed to ResultMessages when no code was set.
        if (code == null) {
            code = -1;
        }
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public LongVideoDetailsEntity.Data getData() {
        if (data == null) {
            // The new Data is not stored, so each call on an entity without data gives a different
            // object. Values set on it are lost unless they are passed back through setData.
            return new Data();
        }
        return data;
    }

    public void setData(LongVideoDetailsEntity.Data data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each Data holds a reference to the entity that created
     * it. Code outside the class needs an outer instance to construct one. It uses String arrays
     * where LongVideoDetails uses lists.
     */
    public class Data {
        private Integer resource_id;
        private String play_url;
        private Integer direction;//0横屏，1竖屏
        private String nickname;//视频发起者昵称
        private Integer is_competition_production;//1比赛作品,0非比赛作品
        private String share_url;
        private String[] cover_img_list;
        private String[] private_video_down_url_list;
        private String production_title; //作品名称
        private String production_composer; //创作者（作曲）
        private String production_author; //创作者（作词）

        /**
         * A missing id reads as -1 and is stored.
         */
        public Integer getResource_id() {
            if (resource_id == null) {
                resource_id = -1;
            }
            return resource_id;
        }

        public void setResource_id(Integer resource_id) {
            this.resource_id = resource_id;
        }

        public String[] getCover_img_list() {
            if (cover_img_list == null) {
                // A zero-length array is stored, so later calls return that same empty array.
                cover_img_list = new String[0];
            }
            return cover_img_list;
        }

        public void setCover_img_list(String[] cover_img_list) {
            this.cover_img_list = cover_img_list;
        }

        public String[] getPrivate_video_down_url_list() {
            if (private_video_down_url_list == null) {
                // Same rule as getCover_img_list: an empty array replaces null and is kept.
                private_video_down_url_list = new String[0];
            }
            return private_video_down_url_list;
        }

        public void setPrivate_video_down_url_list(String[] private_video_down_url_list) {
            this.private_video_down_url_list = private_video_down_url_list;
        }

        /**
         * A missing orientation reads as 1, as in LongVideoDetails.
         */
        public Integer getDirection() {
            if (direction == null) {
                direction = 1;
            }
            return direction;
        }

        public void setDirection(Integer direction) {
            this.direction = direction;
        }

        public String getNickname() {
            if (nickname == null) {
                nickname = "";
            }
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Each of the three name getters stores empty text when its field is null, so a work with
         * no names shows blanks rather than null.
         */
        public String getProduction_title() {
            if(production_title == null){
                production_title = "";
            }
            return production_title;
        }

        public void setProduction_title(String production_title) {
            this.production_title = production_title;
        }

        public String getProduction_composer() {
            if(production_composer == null){
                production_composer = "";
            }
            return production_composer;
        }

        public void setProduction_composer(String production_composer) {
            this.production_composer = production_composer;
        }

        public String getProduction_author() {
            if(production_author == null){
                production_author = "";
            }
            return production_author;
        }

        public void setProduction_author(String production_author) {
            this.production_author = production_author;
        }

        public String getShare_url() {
            if (share_url == null) {
                share_url = "";
            }
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        /**
         * A missing competition flag reads as 0 and is stored.
         */
        public Integer getIs_competition_production() {
            if (is_competition_production == null) {
                is_competition_production = 0;
            }
            return is_competition_production;
        }

        public void setIs_competition_production(Integer is_competition_production) {
            this.is_competition_production = is_competition_production;
        }

        public String getPlay_url() {
            if (play_url == null) {
                play_url = "";
            }
            return play_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }
    }
}
