/*
 * Callbacks around sharing through Umeng SHARE_MEDIA platforms: start, finish, cancel, and a login
 * result that carries the User.
 */
package com.seldevo.android.maininterface;

import com.seldevo.android.entity.User;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享和登录的接口
 */
public interface ShareView {
    void onShareStart(SHARE_MEDIA platform);

    void onShareFinish();

    void onShareCancel(SHARE_MEDIA platform);

    void onLoginShare(User user, SHARE_MEDIA platform);
}
