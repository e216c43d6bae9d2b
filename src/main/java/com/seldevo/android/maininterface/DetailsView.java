/*
 * Receives a long-video details entity, a music entity, a creation time with a category id, or an
 * error code and message.
 */
package com.seldevo.android.maininterface;

import com.seldevo.android.entity.LongVideoDetailsEntity;
import com.seldevo.android.entity.MusicBaseEntity;

public interface DetailsView {
    void showLongVideo(LongVideoDetailsEntity details);

    void showError(int errorCode, String message);

    void showMusic(MusicBaseEntity music);

    void showCategory(String createTime, Integer categoryId);
}
