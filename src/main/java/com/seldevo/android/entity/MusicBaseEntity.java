/*
 * Wraps a response made of a status code, a message, a time string and a nested Data record that
 * describes a piece of work. Every getter, in the wrapper and in Data, replaces null with a
 * default and stores it back. Because of this, getData never returns null, and the first call
 * creates an empty Data that later calls reuse. Numeric ids default to -1, vote to 0 and identity
 * to 2.
 */
package com.seldevo.android.entity;

public class MusicBaseEntity {
    private Integer code;
    private String msg;
    private String time;
    private Data data;

    /**
     * Returns -1 when no code was set, so comparing against a specific code fails on a missing
     * code instead of throwing while unboxing null.
     */
    public Integer getCode() {
        if (code == null) {
            code = -1;
        }
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        if (msg == null) {
            msg = "";
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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
     * The fallback Data has every field null, so its own getters then supply their defaults, such
     * as an opus_id of -1.
     */
    public Data getData() {
        if (data == null) {
            data = new Data();
        }
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each Data is bound to an enclosing MusicBaseEntity; that
     * binding is what lets getData create one with a plain new Data().
     */
    public class Data {
        private String resume;
        private String school;
        private String department;
        private String zcode;
        private Integer vote;
        private Integer opus_id;
        private String opus_title;
        private String opus_author;
        private String opus_compose;
        private Integer match_id;
        private Integer identity;

        public String getResume() {
            if (resume == null) {
                resume = "";
            }
            return resume;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public String getSchool() {
            if (school == null) {
                school = "";
            }
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getDepartment() {
            if (department == null) {
                department = "";
            }
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getZcode() {
            if (zcode == null) {
                zcode = "";
            }
            return zcode;
        }

        public void setZcode(String zcode) {
            this.zcode = zcode;
        }

        public Integer getVote() {
            if (vote == null) {
                vote = 0;
            }
            return vote;
        }

        public void setVote(Integer vote) {
            this.vote = vote;
        }

        public Integer getOpus_id() {
            if (opus_id == null) {
                opus_id = -1;
            }
            return opus_id;
        }

        public void setOpus_id(Integer opus_id) {
            this.opus_id = opus_id;
        }

        /**
         * Unlike the other text fields, a missing title falls back to a fixed non-empty
         * placeholder instead of an empty string, so this getter never yields an empty title on
         * its own.
         */
        public String getOpus_title() {
            if(opus_title==null){
                opus_title = "我的每日一乐";
            }
            return opus_title;
        }

        public void setOpus_title(String opus_title) {
            this.opus_title = opus_title;
        }

        public String getOpus_author() {
            if(opus_author==null){
                opus_author = "";
            }
            return opus_author;
        }

        public void setOpus_author(String opus_author) {
            this.opus_author = opus_author;
        }

        public String getOpus_compose() {
            if(opus_compose==null){
                opus_compose = "";
            }
            return opus_compose;
        }

        public void setOpus_compose(String opus_compose) {
            this.opus_compose = opus_compose;
        }

        public Integer getMatch_id() {
            if(match_id==null){
                match_id = -1;
            }
            return match_id;
        }

        public void setMatch_id(Integer match_id) {
            this.match_id = match_id;
        }

        /**
         * A missing identity reads as 2, not 0 or -1, so any check on identity treats an unset
         * value exactly like a stored 2.
         */
        public Integer getIdentity() {
            if(identity==null){
                identity = 2;
            }
            return identity;
        }

        public void setIdentity(Integer identity) {
            this.identity = identity;
        }
    }
}
