/*
 * Holds shared constants only: five int codes, 0 through 4, for message kinds, plus string names
 * for page or action targets and keys for parameters carried by pushed messages.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class MessageType implements Serializable {
    /**
     * Codes run from 0 to 4 in steps of one, so any new message kind needs a value not already
     * used here.
     */
    public static final int AT_ME = 0;
    public static final int LIKE = 1;
    public static final int SHARE = 2;
    public static final int COMMENT = 3;
    public static final int SYSTEM_MESSAGE = 4;

    public static final String USER_INDEX = "User.index";

    public static final String COIN_INDEX = "coin_index";//金币首页

    /**
     * These values name an action to take; the parameter each action needs travels under the
     * separate key constants below.
     */
    public static final String OPEN_APP_INDEX = "openAppIndex";//打开APP首页
    public static final String OPEN_COIN_INDEX = "openCoinIndex";//打开金币页面
    public static final String OPEN_WEB = "openWeb";//打开网页
    public static final String PLAY_VIDEO = "playVideo";//播放某个视频

    //资源视频详情
    public static final String RESOURCE_VIDEO_PLAY = "ResourceVideo.play";
    //资源视频播放ID
    public static final String PLAY_VIDE_ID = "play_video_id";


    //消息推送中视频跳转的参数ID
    public static final String PUSH_MESSAGE_VIDEO_ID = "push_message_video_id";
    //消息推送的网页跳转的参数URL
    public static final String PUSH_MESSAGE_WEB_URL = "push_message_web_url";
    public static final String PUSH_MESSAGE_COIN_INDEX = "push_message_coin_index";

    public static final String PUSH_RESOURCE_ID = "push_resource_id";//资源视频ID
}
