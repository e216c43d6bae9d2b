/*
 * Wraps one user's profile detail together with a page of that user's videos and the id to
 * continue from. The getters never return null: detail is created empty, next_video_id becomes -1
 * and video_list becomes an empty ArrayList, each stored back on first read. The nested UserDetail
 * keeps coin, birthday and sex as Object, so values parsed as Integer, Double or another type all
 * fit. It converts them to an int or a String only when they are read.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserDetailInfo implements Serializable {

    private UserDetail detail;

    /**
     * Creates and keeps an empty UserDetail when none is set, so repeated calls return the same
     * instance and edits to it persist.
     */
    public UserDetail getDetail() {
        if (detail == null) {
            detail = new UserDetail();
        }
        return detail;
    }

    public void setDetail(UserDetail detail) {
        this.detail = detail;
    }

    private Integer next_video_id;
    private List<UserVideoEntity> video_list;

    /**
     * -1 marks a missing next video id.
     */
    public Integer getNext_video_id() {
        if (null == next_video_id) {
            next_video_id = -1;
        }
        return next_video_id;
    }

    public void setNext_video_id(Integer next_video_id) {
        this.next_video_id = next_video_id;
    }

    /**
     * The empty list is stored in the field, so items added to the returned list stay in this
     * object.
     */
    public List<UserVideoEntity> getVideo_list() {
        if (null == video_list) {
            video_list = new ArrayList<>();
        }
        return video_list;
    }

    public void setVideo_list(List<UserVideoEntity> video_list) {
        this.video_list = video_list;
    }


    /**
     * An inner class, not a static one: each instance holds a reference to its enclosing
     * UserDetailInfo, and creating one needs such an instance, as getDetail supplies.
     */
    public class UserDetail implements Serializable {
        private Integer user_id;
        private String user_name;
        private String nickname;
        private String head_img;
        private Integer fans_total;
        private Integer follow_total;
        private Integer is_competition_contestants;
        private Integer user_grade; // 1是游客，2会员
        private Integer is_follow;
        private Integer in_blacklist;
        /**
         * Typed Object so that a numeric value arriving as Integer or as Double fits alike;
         * getCoin reduces it to an int.
         */
        private Object coin;

        private Object birthday;
        private String   signature;
        private Object   sex;

        private String  constellation_name;
        private Integer city_id;
        private String  city;

        private Integer sign_in_status; // SignIn 0 ， unSign -1

        /**
         * Returns a stored Integer as is and truncates a Double, so 2.0 gives 2 and 1.9 gives 1;
         * null or any other type gives 0. Unlike the getters below, it does not write a default
         * back into the field.
         */
        public Integer getSex() {
            if (sex != null) {
                if (sex instanceof Integer) {
                    return (Integer) sex;
                } else if (sex instanceof Double) {
                    return ((Double) sex).intValue();
                }else return 0;
            } else
                return 0;
        }


        /**
         * Only a String passes through; a number, another type or null gives the empty string.
         */
        public String getBirthday() {
            if (birthday != null) {
                if (birthday instanceof String) {
                    return (String) birthday;
                } else
                    return "";
            } else {
                return "";
            }
        }

        /**
         * Same conversion as getSex: 15.0 becomes 15, and a String or null becomes 0.
         */
        public Integer getCoin() {
            if (coin != null) {
                if (coin instanceof Integer) {
                    return (Integer) coin;
                } else if (coin instanceof Double) {
                    return ((Double) coin).intValue();
                }else return 0;
            } else
                return 0;
        }


        public String getUser_name() {
            if (user_name == null) {
                user_name = "";
            }
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getNickname() {
            if (null == nickname) {
                nickname = "";
            }
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Integer getUser_id() {
            if (null == user_id) {
                user_id = -1;
            }
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public String getHead_img() {
            if (null == head_img) {
                head_img = "";
            }
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public Integer getFans_total() {
            if (null == fans_total) {
                fans_total = 0;
            }
            return fans_total;
        }

        public void setFans_total(Integer fans_total) {
            this.fans_total = fans_total;
        }

        public Integer getFollow_total() {
            if (null == follow_total) {
                follow_total = 0;
            }
            return follow_total;
        }

        public void setFollow_total(Integer follow_total) {
            this.follow_total = follow_total;
        }

        public Integer getIs_competition_contestants() {
            if (null == is_competition_contestants) {
                is_competition_contestants = 0;
            }
            return is_competition_contestants;
        }

        public void setIs_competition_contestants(Integer is_competition_contestants) {
            this.is_competition_contestants = is_competition_contestants;
        }

        public Integer getUser_grade() {
            if (null == user_grade) {
                user_grade = 1;
            }
            return user_grade;
        }

        public void setUser_grade(Integer user_grade) {
            this.user_grade = user_grade;
        }

        /**
         * Defaults to 0 here, whereas User.getIs_follow defaults to -1.
         */
        public Integer getIs_follow() {
            if (null == is_follow) {
                is_follow = 0;
            }
            return is_follow;
        }

        public void setIs_follow(Integer is_follow) {
            this.is_follow = is_follow;
        }

        public Integer getIn_blacklist() {
            if (null == in_blacklist) {
                in_blacklist = 0;
            }
            return in_blacklist;
        }

        public void setIn_blacklist(Integer in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        /**
         * A missing status reads as 0, the signed-in value by the field note, while
         * User.getSign_in_status returns -1 for the same case.
         */
        public Integer getSign_in_status() {
            if (null == sign_in_status) {
                sign_in_status = 0;
            }
            return sign_in_status;
        }

        public void setSign_in_status(Integer sign_in_status) {
            this.sign_in_status = sign_in_status;
        }

        public void setCoin(Object coin) {
            this.coin = coin;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public String getSignature() {
            if (signature == null){
                signature = "";
            }
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public String getConstellation_name() {
            if (null == constellation_name) {
                constellation_name = "";
            }
            return constellation_name;
        }

        public void setConstellation_name(String constellation_name) {
            this.constellation_name = constellation_name;
        }

        /**
         * A missing city id reads as -1.
         */
        public Integer getCity_id() {
            if (null == city_id) {
                city_id = -1;
            }
            return city_id;
        }

        public void setCity_id(Integer city_id) {
            this.city_id = city_id;
        }

        public String getCity() {
            if (null == city) {
                city = "";
            }
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * Maps its argument, not the sex field: 1 gives 男, 2 gives 女, and any other number gives
         * 保密. Passing getSex() labels this user, and a missing or non-numeric sex becomes 0 and so
         * 保密.
         */
        public String getStrSex(int sex) {
            if (sex == 1){
                return "男";
            }else if (sex ==2){
                return "女";
            }else{
                return "保密";
            }
       
        }


    }
}
