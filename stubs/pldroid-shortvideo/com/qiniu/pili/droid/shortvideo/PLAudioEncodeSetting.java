// Stand-in for Qiniu PLDroid ShortVideo: audio encoding settings of the recorder.
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
    boolean hwCodec = true;

    public PLAudioEncodeSetting setHWCodecEnabled(boolean enabled) {
        hwCodec = enabled;
        return this;
    }
}
