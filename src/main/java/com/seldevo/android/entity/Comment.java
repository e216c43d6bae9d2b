/*
 * Models one comment with its nested author and parent-comment data, through getters that never
 * return null. Each getter fills a missing field with a default and stores it; the user id,
 * nickname, avatar, grade and like value fall back first to the nested User object and only then
 * to a fixed default. The parent detail holds ancestor ids plus a list of ParentComment entries,
 * each of which can format itself as JSON-style text.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 评论
 */
public class Comment implements Serializable {
    private Integer comment_id;
    private String nickname;
    private Integer user_id;
    private String comment;
    private String create_time;
    private Integer like_total;
    private String head_img;
    private Integer user_comment_like;
    private Integer user_grade;
    private Integer is_author;
    /**
     * Nested author object; the flat fields above take precedence, and it is read only when a flat
     * field is null.
     */
    private User user;
    private FullParentIdDetail full_parent_id_detail;//父评论详情
    private Boolean is_best_comment;

    public Integer getComment_id() {
        if (comment_id == null) {
            comment_id = -1;
        }
        return comment_id;
    }

    public void setComment_id(Integer comment_id) {
        this.comment_id = comment_id;
    }

    public Integer getUser_id() {
        if (user_id == null) {
            // Reads the field, not getUser(), so no User is created here; if getUser() already
            // created an empty one, its default of -1 matches the value used below, so both paths
            // give the same result.
            if (user != null) {
                // The copied value is stored, so a User set later with setUser does not change
                // what this getter returns.
                user_id = user.getUser_id();
            } else {
                user_id = -1;
            }
        }
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        if (nickname == null) {
            if (user != null) {
                // Same order as the user id: the flat nickname, then the nested user's nickname,
                // then an empty string.
                nickname = user.getNickname();
            } else {
                nickname = "";
            }
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        if (head_img == null) {
            if (user != null) {
                head_img = user.getHead_img();
            } else {
                head_img = "";
            }
        }
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }


    public String getComment() {
        if (comment == null) {
            comment = "";
        }
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreate_time() {
        if (create_time == null) {
            create_time = "";
        }
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Integer getLike_total() {
        if (like_total == null) {
            like_total = 0;
        }
        return like_total;
    }

    public void setLike_total(Integer like_total) {
        this.like_total = like_total;
    }

    public Integer getUser_grade() {
        if (user_grade == null) {
            if (user != null) {
                user_grade = user.getUser_grade();
            } else {
                // Grade defaults to 1 here and in User.getUser_grade, unlike the other numeric
                // fields, which default to 0 or -1.
                user_grade = 1;
            }
        }
        return user_grade;
    }

    public void setUser_grade(Integer user_grade) {
        this.user_grade = user_grade;
    }

    public Integer getIs_author() {
        if (is_author == null) {
            // A missing author flag reads as 0, the same default ParentComment uses.
            is_author = 0;
        }
        return is_author;
    }

    public void setIs_author(Integer is_author) {
        this.is_author = is_author;
    }


    /**
     * The Boolean field starts null; the setter takes a primitive boolean, so once set or read it
     * can no longer return to null.
     */
    public boolean isIs_best_comment() {
        if (is_best_comment == null) {
            is_best_comment = false;
        }
        return is_best_comment;
    }

    public void setIs_best_comment(boolean is_best_comment) {
        this.is_best_comment = is_best_comment;
    }

    /**
     * Per-user like value for this comment, read with the same fallback to the nested User as the
     * author fields and defaulting to 0.
     */
    public Integer getUser_comment_like() {
        if (user_comment_like == null) {
            if (user != null) {
                user_comment_like = user.getUser_comment_like();
            } else {
                user_comment_like = 0;
            }
        }
        return user_comment_like;
    }

    public void setUser_comment_like(Integer user_comment_like) {
        this.user_comment_like = user_comment_like;
    }

    public FullParentIdDetail getFull_parent_id_detail() {
        // A missing parent detail is replaced by an empty one whose id array and list are
        // themselves empty, so callers can walk the parent chain without null checks.
        if (full_parent_id_detail == null) {
            full_parent_id_detail = new FullParentIdDetail();
        }
        return full_parent_id_detail;
    }

    public void setFull_parent_id_detail(FullParentIdDetail full_parent_id_detail) {
        this.full_parent_id_detail = full_parent_id_detail;
    }

    public User getUser() {
        if (user == null) {
            user = new User();
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * A non-static inner class: each instance holds a reference to the enclosing Comment, and Java
     * serialization writes that Comment along with it.
     */
    public class FullParentIdDetail implements Serializable {
        private String[] full_parent_ids;//父评论的id
        private List<ParentComment> parent_comment_list;//数据集合
        private Integer row_num;

        public Integer getRow_num() {
            if (row_num == null) {
                row_num = 0;
            }
            return row_num;
        }

        public void setRow_num(Integer row_num) {
            this.row_num = row_num;
        }

        public String[] getFull_parent_ids() {
            if (full_parent_ids == null) {
                // A zero-length array rather than null, so a loop over the ids simply does nothing
                // when there are no parents.
                full_parent_ids = new String[0];
            }
            return full_parent_ids;
        }

        public void setFull_parent_ids(String[] full_parent_ids) {
            this.full_parent_ids = full_parent_ids;
        }

        public List<ParentComment> getParent_comment_list() {
            // The empty list is stored, so entries added to the returned list stay with this
            // detail.
            if (parent_comment_list == null) {
                parent_comment_list = new ArrayList<>();
            }
            return parent_comment_list;
        }

        public void setParent_comment_list(List<ParentComment> parent_comment_list) {
            this.parent_comment_list = parent_comment_list;
        }

        /**
         * Parent entries keep their own flat user fields and have no nested User fallback, so a
         * missing nickname is simply empty.
         */
        public class ParentComment implements Serializable {
            private Integer comment_id;
            private Integer user_id;//用户id
            private String nickname;//用户名
            private String head_img;//头像
            private String comment;//评论内容
            private String create_time;//评论时间
            private Integer is_author;//是否作者

            public Integer getComment_id() {
                if (comment_id == null) {
                    comment_id = -1;
                }
                return comment_id;
            }

            public void setComment_id(Integer comment_id) {
                this.comment_id = comment_id;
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

            public String getHead_img() {
                if (head_img == null) {
                    head_img = "";
                }
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getComment() {
                if (comment == null) {
                    comment = "";
                }
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getCreate_time() {
                if (create_time == null) {
                    create_time = "";
                }
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public Integer getIs_author() {
                if (is_author == null) {
                    is_author = 0;
                }
                return is_author;
            }

            public void setIs_author(Integer is_author) {
                this.is_author = is_author;
            }

            @Override
            public String toString() {
                // Reads the fields directly rather than through the getters, so an unset
                // comment_id or user_id prints as null instead of -1, and a null string prints as
                // null inside its quotes.
                return "{" +
                        "\"comment_id\":" + comment_id +
                        ",\"user_id\":" + user_id +
                        ",\"nickname\":\"" + nickname + '\"' +
                        ",\"head_img\":\"" + head_img + '\"' +
                        ",\"comment\":\"" + comment + '\"' +
                        ",\"create_time\":\"" + create_time + '\"' +
                        '}';
            }
        }
    }

    /**
     * Author data nested in a comment; its getters supply the same defaults the Comment getters
     * use when it is absent: -1 id, empty strings, grade 1 and like value 0.
     */
    public class User implements Serializable {
        private Integer user_id;
        private String nickname;
        private String head_img;
        private Integer user_grade;
        private Integer user_comment_like;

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

        public Integer getUser_grade() {
            if (user_grade == null) {
                user_grade = 1;
            }
            return user_grade;
        }

        public void setUser_grade(Integer user_grade) {
            this.user_grade = user_grade;
        }

        public String getHead_img() {
            if (head_img == null) {
                head_img = "";
            }
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public Integer getUser_comment_like() {
            if (user_comment_like == null) {
                user_comment_like = 0;
            }
            return user_comment_like;
        }

        public void setUser_comment_like(Integer user_comment_like) {
            this.user_comment_like = user_comment_like;
        }
    }
}
