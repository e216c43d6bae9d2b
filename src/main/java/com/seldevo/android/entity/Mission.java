/*
 * Describes one task or daily sign-in entry through public fields that callers read directly.
 * Status is an int compared with SIGN_IN and MISSION, and the tag is a string matched against the
 * MISSION_TAG_ constants. The string getters return an empty string for null but leave the field
 * unchanged, so a direct field read can still see null.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class Mission implements Serializable {
    public int mission_id;
    public String title;
    public String mission_explain;
    public String mission_tag;
    public int status;
    public String status_text;
    public int sign_in_day;
    public int coin;
    public int bonus_coin;
    public String new_mission_explain;

    /**
     * These are the only two status values checked; any other status, including the default 0,
     * makes both isSignIn and isCompleteMission false.
     */
    public static final int SIGN_IN = 1;
    public static final int MISSION = 2;
    //公开发布的视频上推荐页
    public static final String MISSION_TAG_PUBLIC_VIDEO_PASS = "public_video_pass";
    //公开发布的视频上热门
    public static final String MISSION_TAG_PUBLIC_VIDEO_HOT = "public_video_hot";
    //分享视频到会话
    public static final String MISSION_TAG_SHARE_VIDEO_TO_MESSAGE = "share_video_to_message";
    //分享视频给好友
    public static final String MISSION_TAG_SHARE_VIDEO_TO_FRIEND = "share_video_to_friend";
    //邀请注册
    public static final String MISSION_TAG_INVITE_REGISTER = "invite_register";
    //绑定邀请码
    public static final String MISSION_TAG_BIND_INVITATION_CODE = "bind_invitation_code";
    //修改昵称
    public static final String MISSION_TAG_CHANGE_NICKNAME = "change_nickname";
    //修改头像
    public static final String MISSION_TAG_CHANGE_AVATAR = "change_avatar";
    //绑定手机号
    public static final String MISSION_TAG_BIND_MOBILE = "bind_mobile";
    //每日签到
    public static final String MISSION_TAG_SIGN_IN = "sign_in";


    public boolean isSignIn() {
        return status == SIGN_IN;
    }

    public boolean isCompleteMission() {
        return status == MISSION;
    }

    /**
     * Appends a day suffix to the count, so a sign_in_day of 3 gives "3天", and an unset field
     * gives "0天".
     */
    public String getSignInDay() {
        return sign_in_day + "天";
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getMissionExplain() {
        return mission_explain == null ? "" : mission_explain;
    }

    public String getMissionTag() {
        return mission_tag == null ? "" : mission_tag;
    }

    public String getStatusText() {
        return status_text == null ? "" : status_text;
    }
}
