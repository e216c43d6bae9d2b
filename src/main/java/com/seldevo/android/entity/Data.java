/*
 * Carries the data section of a response as one flat set of optional fields shared by many
 * screens, from video and comment lists to upload tokens and app settings. Every list getter and
 * most scalar getters turn a null field into an empty list, empty string, new object or fixed
 * number and store it, so a response that omits a field still yields usable values. Only
 * getNext_order_sort and getBest_comments can return null. The inner Follow and Fans classes
 * describe rows of the follow and fan lists with the same null-to-default getters.
 */
package com.seldevo.android.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: Data
 */
public class Data {


    private Integer status;
    private String access_token;//刷新后返回新的access_token
    private List<SingleVideo> video_list;//通用视频集合
    private User user;//通用用户信息
    private VideoDetails video_detail;//作品详情
    private String token;//七牛token
    private String key;//七牛对应存储文件名
    private String head_img_domain;//七牛空间域名
    private SubjectDetail subject_detail;//内容--视频的话对 content_type
    private List<SubjectDetail> subject_list;//内容集合
    private List<Comment> hot_comment_list;//热门评论list
    private List<Comment> comment_list;//普通评论list
    private Comment best_comments;//最用户自己上传的评论 只需要一条就行
    private Integer comment_total;//该视频总评论数
    private List<User> at_user_list;//艾特我的人的集合
    private List<Follow> follow_list;//我的关注集合
    private List<Fans> fans_list;//我的粉丝集合
    private Integer next_video_id;//顺序视频播放时候使用 更多推荐视频需要用到  next_video_id==-1，则表示后台没有更多视频了
    private List<Token> token_list;//token与key的集合（多张图片上传使用）
    private User detail;//用户个人信息--我的界面信息
    private Integer id;
    private String image;//图片地址
    private String url;//图片跳转的地址
    private String title;//标题
    private Integer mobile_register_status;//密码登录1 验证码登录 -1
    private Integer next_order_sort;//empty-最新的一条数据
    private List<SingleMessage> message_list;//消息列表
    private Integer app_status;//应用状态
    private String music_match_entry;
    private String music_match_ico;
    private String music_match_api_domain;
    private Integer is_competition_contestants;//是否是参赛选手
    private Integer bonus_coin;//新用户绑定邀请码后得到的仙币

    public Integer getStatus() {
        // A missing status reads as 0, so an omitted status cannot be told apart from a real 0.
        if (status == null)
            status = 0;
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getComment_total() {
        // Falls back to 0 when the total is missing, even if comment_list holds entries.
        if (comment_total == null)
            comment_total = 0;
        return comment_total;
    }

    public void setComment_total(Integer comment_total) {
        this.comment_total = comment_total;
    }

    public Integer getNext_order_sort() {
        // Returned as is, so a null field reaches the caller; callers must check for null before
        // unboxing.
        return next_order_sort;
    }

    public void setNext_order_sort(Integer next_order_sort) {
        this.next_order_sort = next_order_sort;
    }

    public List<SingleVideo> getVideo_list() {
        // The empty list is stored, so the same list instance is returned on every later call
        // until a setter replaces it.
        if (video_list == null) {
            video_list = new ArrayList<>();
        }
        return video_list;
    }

    public void setVideo_list(List<SingleVideo> video_list) {
        this.video_list = video_list;
    }

    public User getUser() {
        if (user == null) {
            // An empty User is created and kept when the field is missing, so a chained call such
            // as getUser() followed by a field read does not fail on null.
            user = new User();
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getAccess_token() {
        if (access_token == null) {
            // Empty string when no new token came back, so callers can test isEmpty instead of
            // null.
            access_token = "";
        }
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public VideoDetails getVideo_detail() {
        // A missing detail becomes an empty VideoDetails that is stored and reused.
        if (video_detail == null) {
            video_detail = new VideoDetails();
        }
        return video_detail;
    }

    public void setVideo_detail(VideoDetails video_detail) {
        this.video_detail = video_detail;
    }

    public String getToken() {
        // The upload token and key both default to empty strings, so an absent pair is seen as
        // empty rather than null.
        if (token == null) {
            token = "";
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKey() {
        if (key == null) {
            key = "";
        }
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHead_img_domain() {
        if (head_img_domain == null) {
            head_img_domain = "";
        }
        return head_img_domain;
    }

    public void setHead_img_domain(String head_img_domain) {
        this.head_img_domain = head_img_domain;
    }

    public SubjectDetail getSubject_detail() {
        // A missing subject detail becomes an empty SubjectDetail, kept for later reads.
        if (subject_detail == null) {
            subject_detail = new SubjectDetail();
        }
        return subject_detail;
    }

    public void setSubject_detail(SubjectDetail subject_detail) {
        this.subject_detail = subject_detail;
    }

    public List<SubjectDetail> getSubject_list() {
        if (subject_list == null) {
            subject_list = new ArrayList<>();
        }
        return subject_list;
    }

    public void setSubject_list(List<SubjectDetail> subject_list) {
        this.subject_list = subject_list;
    }

    public List<Comment> getComment_list() {
        if (comment_list == null) {
            comment_list = new ArrayList<>();
        }
        return comment_list;
    }

    public void setComment_list(List<Comment> comment_list) {
        this.comment_list = comment_list;
    }

    public List<Comment> getHot_comment_list() {
        // Hot and normal comments are kept in separate lists; each is created empty on demand.
        if (hot_comment_list == null) {
            hot_comment_list = new ArrayList<>();
        }
        return hot_comment_list;
    }

    public void setHot_comment_list(List<Comment> hot_comment_list) {
        this.hot_comment_list = hot_comment_list;
    }

    public Comment getBest_comments() {
        // Unlike the other object getters this returns null when no best comment was sent, so
        // callers must check before use.
        return best_comments;
    }

    public void setBest_comments(Comment best_comments) {
        this.best_comments = best_comments;
    }

    public List<User> getAt_user_list() {
        if (at_user_list == null) {
            at_user_list = new ArrayList<>();
        }
        return at_user_list;
    }

    public void setAt_user_list(List<User> at_user_list) {
        this.at_user_list = at_user_list;
    }

    public List<Follow> getFollow_list() {
        // Like every list getter here, this stores the new empty list, so items added by a caller
        // persist in this object.
        if (follow_list == null) {
            follow_list = new ArrayList<>();
        }
        return follow_list;
    }

    public void setFollow_list(List<Follow> follow_list) {
        this.follow_list = follow_list;
    }

    public List<Fans> getFans_list() {
        if (fans_list == null) {
            fans_list = new ArrayList<>();
        }
        return fans_list;
    }

    public void setFans_list(List<Fans> fans_list) {
        this.fans_list = fans_list;
    }

    public Integer getNext_video_id() {
        if (next_video_id == null) {
            // -1 doubles as the default, so an omitted next id is read the same as the end-of-list
            // marker described on the field.
            next_video_id = -1;
        }
        return next_video_id;
    }

    public void setNext_video_id(Integer next_video_id) {
        this.next_video_id = next_video_id;
    }

    public List<Token> getToken_list() {
        if (token_list == null) {
            token_list = new ArrayList<>();
        }
        return token_list;
    }

    public void setToken_list(List<Token> token_list) {
        this.token_list = token_list;
    }

    public User getDetail() {
        // Same fallback as getUser: a fresh empty User is stored when the field is missing.
        if (detail == null) {
            detail = new User();
        }
        return detail;
    }

    public void setDetail(User detail) {
        this.detail = detail;
    }

    public Integer getId() {
        if (id == null) {
            // Missing ids read as -1, the same default Follow and Fans use for their ids.
            id = -1;
        }
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImage() {
        // Image, url and title default to empty strings, so a display can use them without null
        // checks.
        if (image == null) {
            image = "";
        }
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        if (url == null) {
            url = "";
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getMobile_register_status() {
        if (mobile_register_status == null) {
            // A missing value reads as -1, which per the field's note is the verification-code
            // login case, so a response without it is handled as code login.
            mobile_register_status = -1;
        }
        return mobile_register_status;
    }

    public void setMobile_register_status(Integer mobile_register_status) {
        this.mobile_register_status = mobile_register_status;
    }

    public List<SingleMessage> getMessage_list() {
        // Empty list both when there are no messages and when the field is omitted; the two cases
        // look the same to callers.
        if (message_list == null) {
            message_list = new ArrayList<>();
        }
        return message_list;
    }

    public void setMessage_list(List<SingleMessage> message_list) {
        this.message_list = message_list;
    }

    public Integer getApp_status() {
        if (app_status == null) {
            app_status = 0;
        }
        return app_status;
    }

    public void setApp_status(Integer app_status) {
        this.app_status = app_status;
    }

    public String getMusic_match_entry() {
        // The three music match values default to empty strings, so an empty entry or domain means
        // the response did not carry them.
        if (music_match_entry == null) {
            music_match_entry = "";
        }
        return music_match_entry;
    }

    public void setMusic_match_entry(String music_match_entry) {
        this.music_match_entry = music_match_entry;
    }

    public String getMusic_match_ico() {
        if (music_match_ico == null) {
            music_match_ico = "";
        }
        return music_match_ico;
    }

    public void setMusic_match_ico(String music_match_ico) {
        this.music_match_ico = music_match_ico;
    }

    public String getMusic_match_api_domain() {
        if (music_match_api_domain == null) {
            music_match_api_domain = "";
        }
        return music_match_api_domain;
    }

    public void setMusic_match_api_domain(String music_match_api_domain) {
        this.music_match_api_domain = music_match_api_domain;
    }

    public Integer getIs_competition_contestants() {
        if (is_competition_contestants == null) {
            // Defaults to -1 rather than the 0 used by getStatus and getApp_status.
            is_competition_contestants = -1;
        }
        return is_competition_contestants;
    }

    public void setIs_competition_contestants(Integer is_competition_contestants) {
        this.is_competition_contestants = is_competition_contestants;
    }

    public void setBonus_coin(Integer bonus_coin) {
        this.bonus_coin = bonus_coin;
    }

    public Integer getBonus_coin() {
        // A missing bonus reads as 0 coins.
        if (bonus_coin == null) {
            bonus_coin = 0;
        }
        return bonus_coin;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing Data; ids default to -1 and
     * strings to empty.
     */
    public class Follow {
        private Integer follow_id;
        private Integer user_id;//登录用户关注的用戶(关注谁的)
        private String nickname;//用户昵称
        private String head_img_url;

        public Integer getFollow_id() {
            if (follow_id == null) {
                follow_id = -1;
            }
            return follow_id;
        }

        public void setFollow_id(Integer follow_id) {
            this.follow_id = follow_id;
        }

        public Integer getUser_id() {
            if (user_id == null) {
                user_id = -1;
            }
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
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

        public String getHead_img_url() {
            if (head_img_url == null) {
                head_img_url = "";
            }
            return head_img_url;
        }

        public void setHead_img_url(String head_img_url) {
            this.head_img_url = head_img_url;
        }
    }

    /**
     * Row of the fan list; same defaults as Follow plus is_follow, which reads 0 when missing.
     */
    public class Fans {
        //(粉丝)
        private Integer follow_id;
        private Integer user_id;//粉丝用户id
        private String nickname;//粉丝昵称
        private String head_img_url;//粉丝头像
        private Integer is_follow;//是否已关注

        public Integer getFollow_id() {
            // Uses -1 for a missing follow id, as getId and getUser_id do.
            if (follow_id == null) {
                follow_id = -1;
            }
            return follow_id;
        }

        public void setFollow_id(Integer follow_id) {
            this.follow_id = follow_id;
        }

        public Integer getUser_id() {
            if (user_id == null) {
                user_id = -1;
            }
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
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

        public String getHead_img_url() {
            // Avatar defaults to an empty string, as in Follow.
            if (head_img_url == null) {
                head_img_url = "";
            }
            return head_img_url;
        }

        public void setHead_img_url(String head_img_url) {
            this.head_img_url = head_img_url;
        }

        public Integer getIs_follow() {
            if (is_follow == null) {
                is_follow = 0;
            }
            return is_follow;
        }

        public void setIs_follow(Integer is_follow) {
            this.is_follow = is_follow;
        }
    }
}
