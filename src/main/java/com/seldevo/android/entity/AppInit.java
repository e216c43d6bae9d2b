/*
 * Holds start-up settings for the app as one object: an update flag, an unread-message flag,
 * several image and address strings, an invitation-code flag, a login value, and a chain of
 * activity data that ends in a popup's money and url text. Most getters turn a null field into a
 * default (0, an empty string or a new nested object) and store it. A read can therefore write the
 * field, and later reads see that same value. Each nested type is an inner class. Its enclosing
 * object's getter creates it when it is absent. The whole chain implements Serializable, so it
 * serializes together.
 */
package com.seldevo.android.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class AppInit implements Serializable {
    /**
     * app_status : 1 存在新版本
     */

    private Integer app_status;//1,是否存在新版本 0 没有更新 1有更新
    private Integer exist_unread_message;//是否存在未读消息 0 暂无新消息 1有新消息

    private String music_match_entry;//入口图片地址
    private String music_match_ico;//评分图标
    private String music_match_api_domain;//接口地址
    private String music_match_h5_domain;

    private String app_start_page_image;
    private String app_start_page_url;
    private Activities activities;
    private Integer bind_invitation_code_time;//是否显示绑定邀请码
    private Integer last_login;

    /**
     * Returns a primitive int, so the Integer is unboxed after a null has become 0, and callers
     * never get null from this getter. The field comment gives 1 as "a new version exists" and 0
     * as "no update".
     */
    public int getApp_status() {
        if (app_status == null) {
            app_status = 0;
        }
        return app_status;
    }

    public void setApp_status(Integer app_status) {
        this.app_status = app_status;
    }

    /**
     * A missing flag reads as 0, which the field comment gives as no new messages. The 0 is kept
     * in the field.
     */
    public Integer getExist_unread_message() {
        if (exist_unread_message == null) {
            exist_unread_message = 0;
        }
        return exist_unread_message;
    }

    public void setExist_unread_message(Integer exist_unread_message) {
        this.exist_unread_message = exist_unread_message;
    }

    public String getMusic_match_entry() {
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

    public String getMusic_match_h5_domain() {
        if (music_match_h5_domain == null) {
            music_match_h5_domain = "";
        }
        return music_match_h5_domain;
    }

    public void setMusic_match_h5_domain(String music_match_h5_domain) {
        this.music_match_h5_domain = music_match_h5_domain;
    }

    public String getApp_start_page_image() {
        if (app_start_page_image == null) {
            app_start_page_image = "";
        }
        return app_start_page_image;
    }

    public void setApp_start_page_image(String app_start_page_image) {
        this.app_start_page_image = app_start_page_image;
    }

    /**
     * Unlike the other string getters, this one returns the field as it is, so a value that was
     * never set comes back as null.
     */
    public String getApp_start_page_url() {
        return app_start_page_url;
    }

    public void setApp_start_page_url(String app_start_page_url) {
        this.app_start_page_url = app_start_page_url;
    }

    /**
     * A missing value reads as 0 and is stored, so later reads skip the check.
     */
    public Integer getBind_invitation_code_time() {
        if (bind_invitation_code_time == null) {
            bind_invitation_code_time = 0;
        }
        return bind_invitation_code_time;
    }

    public void setBind_invitation_code_time(Integer bind_invitation_code_time) {
        this.bind_invitation_code_time = bind_invitation_code_time;
    }

    public Integer getLast_login() {
        if (last_login == null) {
            last_login = 0;
        }
        return last_login;
    }

    public void setLast_login(Integer last_login) {
        this.last_login = last_login;
    }

    /**
     * When no Activities was set, creates one bound to this AppInit and stores it. A chain such as
     * getActivities().getNew_year().getIndex_popup().getUrl() then ends in an empty string, not a
     * NullPointerException.
     */
    public Activities getActivities() {
        if (activities == null) {
            activities = new Activities();
        }
        return activities;
    }

    public void setActivities(Activities activities) {
        this.activities = activities;
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to its enclosing
     * AppInit and can only be built from one, as getActivities does. Serializing it also writes
     * that AppInit.
     */
    public class Activities implements Serializable {

        private NewYear new_year;

        public NewYear getNew_year() {
            if (new_year == null) {
                new_year = new NewYear();
            }
            return new_year;
        }

        public void setNew_year(NewYear new_year) {
            this.new_year = new_year;
        }

        public class NewYear implements Serializable {
            private String end_time;
            private IndexPopup index_popup;

            /**
             * Parses the stored text as a long. Null or empty text gives 0. Text that
             * Long.parseLong rejects, such as "12a", is caught and also gives 0, while "123" gives
             * 123. The result is not stored, so each call parses again.
             */
            public Long getEnd_time() {
                if (TextUtils.isEmpty(end_time)) {
                    return 0L;
                }
                try {
                    return Long.parseLong(end_time);
                } catch (Exception e) {
                    return 0L;
                }
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public IndexPopup getIndex_popup() {
                if (index_popup == null) {
                    index_popup = new IndexPopup();
                }
                return index_popup;
            }

            public void setIndex_popup(IndexPopup index_popup) {
                this.index_popup = index_popup;
            }

            /**
             * Both fields read as empty strings when absent, and the empty string is stored.
             */
            public class IndexPopup implements Serializable {

                private String money;
                private String url;

                public String getMoney() {
                    if (money == null) {
                        money = "";
                    }
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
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
            }
        }
    }
}
