// Stand-in for PictureSelector: the media kinds the picker offers and the test for a GIF type.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** True for "image/gif" and the bare "gif" type, in any case. */
    public static boolean isGif(String mimeType) {
        return mimeType != null && (mimeType.equalsIgnoreCase("image/gif") || mimeType.equalsIgnoreCase("gif"));
    }
}
