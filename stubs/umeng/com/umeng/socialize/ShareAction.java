// Stand-in for Umeng share: shares a web page or an image to a platform through its app; the listener hears onStart, then onResult, or onError when the app or the media is missing.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (platform == null) {
            throw new IllegalStateException("no platform");
        }
        final UMShareListener l = listener;
        if (l != null) l.onStart(platform);
        final boolean installed = UMShareAPI.get(activity).isInstall(activity, platform);
        final boolean hasMedia = (web != null && web.toUrl() != null && !web.toUrl().isEmpty()) || (image != null && !image.isEmpty());
        // Nothing is sent: the result comes only from the app-installed check and the media check,
        // whereas Umeng's share opens the platform's app and reports the outcome after the user
        // returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l == null) return;
                if (!installed) {
                    l.onError(platform, new IllegalStateException(platform + " app is not installed"));
                } else if (!hasMedia) {
                    l.onError(platform, new IllegalArgumentException("nothing to share"));
                } else {
                    l.onResult(platform);
                }
            }
        });
    }
}
