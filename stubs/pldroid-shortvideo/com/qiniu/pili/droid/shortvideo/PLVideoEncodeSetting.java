// Stand-in for Qiniu PLDroid ShortVideo: video encoding settings (size, bitrate, fps) of the recorder, composer and transition maker.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

/**
 * Defaults to 544 by 960 at 30 fps with bitrate 1024000; an fps of zero or less is ignored.
 */
public class PLVideoEncodeSetting {
    public enum BitrateMode {
        QUALITY_PRIORITY
    }

    int width = 544;
    int height = 960;
    int bitrate = 1000 * 1024;
    int fps = 30;
    BitrateMode bitrateMode = BitrateMode.QUALITY_PRIORITY;
    boolean hwCodec = true;

    public PLVideoEncodeSetting(Context context) {
    }

    public PLVideoEncodeSetting setPreferredEncodingSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public PLVideoEncodeSetting setEncodingBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public PLVideoEncodeSetting setEncodingBitrateMode(BitrateMode mode) {
        bitrateMode = mode;
        return this;
    }

    public PLVideoEncodeSetting setEncodingFps(int fps) {
        if (fps > 0) this.fps = fps;
        return this;
    }

    public PLVideoEncodeSetting setHWCodecEnabled(boolean enabled) {
        hwCodec = enabled;
        return this;
    }
}
