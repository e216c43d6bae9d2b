/*
 * Delivers loaded long-video details or a music entity, a success message with an op code, or an
 * error with an operate code.
 */
package com.seldevo.android.callback2;

import com.seldevo.android.entity.LongVideoDetailsEntity;
import com.seldevo.android.entity.MusicBaseEntity;

public interface DetailCallback {
    void onLongVideoLoaded(LongVideoDetailsEntity data);

    void onMusicLoaded(MusicBaseEntity music);

    void onSuccess(String message, Integer op);

    void onError(int operate, String message);

}
