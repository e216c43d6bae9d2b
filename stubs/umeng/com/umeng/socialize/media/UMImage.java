// Stand-in for Umeng share: an image to share, from a URL, a bitmap or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    final String url;
    final Bitmap bitmap;
    final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.bitmap = null;
        this.resId = 0;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.url = null;
        this.bitmap = bitmap;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.bitmap = null;
        this.resId = resId;
    }

    /** Whether there is an image to send: a URL, a bitmap or a resource. */
    public boolean isEmpty() {
        return (url == null || url.isEmpty()) && bitmap == null && resId == 0;
    }
}
