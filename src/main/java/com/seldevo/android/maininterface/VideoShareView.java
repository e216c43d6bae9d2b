/*
 * Requests sharing a SeldevoVideoEntity to a Umeng SHARE_MEDIA platform, and reports share
 * progress as an int position.
 */
package com.seldevo.android.maininterface;

import com.seldevo.android.entity.SeldevoVideoEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;

public interface VideoShareView {

    void onVideoShare(SeldevoVideoEntity videoEntity, SHARE_MEDIA platform);

    void onShareProgress(int position);
}
