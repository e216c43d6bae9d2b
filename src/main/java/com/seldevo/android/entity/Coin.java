/*
 * Holds the coin-page data as public fields and lazily derives the sign-in and invitation-code
 * missions by pulling them out of the mission list. The list getters replace a null field with an
 * empty list and keep it, so callers never see null. Calling getSignIn or getBindInvitationCode
 * changes the mission list, so the list excludes those two missions only after both getters have
 * run.
 */
package com.seldevo.android.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Coin implements Serializable {

    public int coin;//总仙豆
    public int today_coin;//今日已获得仙豆
    public String today_top;//战胜%
    public String coin_to_price;//仙豆折合的金额
    public int sign_in_count;//签到可以领多少仙豆
    public Mission signIn;//签到任务
    public Mission bindInvitationCode;//绑定邀请码任务
    public List<Mission> mission_list;//任务集合(不包括签到和绑定邀请码)
    public List<Mission> sign_in_list;//签到列表

    public List<String> invitation_article;//我的邀请码  第一个为标题  第二个为内容

    /**
     * 从任务集合中取出并移除指定标签的任务
     */
    private Mission decomposeData(String missionTag) {
        if (!getMissionList().isEmpty()) {
            for (Mission mission : getMissionList()) {
                if (mission.mission_tag.equals(missionTag)) {
                    // Returning right after the removal ends the for-each loop before its iterator
                    // moves on over the changed list; only the first mission with a matching tag
                    // is taken, so a duplicate tag stays in the list.
                    getMissionList().remove(mission);
                    return mission;
                }
            }
        }
        return null;
    }

    /**
     * 签到
     */
    public Mission getSignIn() {
        if (signIn == null) {
            signIn = decomposeData("sign_in");
            // When no tagged mission exists an empty Mission is cached, so later calls do not
            // search again even if the list changes.
            if (signIn == null) {
                signIn = new Mission();
            }
        }
        return signIn;
    }

    /**
     * 绑定邀请码
     */
    public Mission getBindInvitationCode() {
        if (bindInvitationCode == null) {
            bindInvitationCode = decomposeData("bind_invitation_code");
            if (bindInvitationCode == null) {
                bindInvitationCode = new Mission();
                bindInvitationCode.status = 2;
            }
        }
        return bindInvitationCode;
    }

    public List<Mission> getMissionList() {
        if (mission_list == null) {
            mission_list = new ArrayList<>();
        }
        return mission_list;
    }

    public List<Mission> getSignInList() {
        if (sign_in_list == null) {
            sign_in_list = new ArrayList<>();
        }
        return sign_in_list;
    }

    public List<String> getInvitationArticle() {
        if (invitation_article == null) {
            invitation_article = new ArrayList<>();
        }
        return invitation_article;
    }
    public String getInvitationTitle() {
        if (getInvitationArticle().size() > 0) {
            return invitation_article.get(0);
        }
        return "";
    }
    public String getInvitationContent() {
        if (getInvitationArticle().size() > 1) {
            return invitation_article.get(1);
        }
        return "";
    }
}
