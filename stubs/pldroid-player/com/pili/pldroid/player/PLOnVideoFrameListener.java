// Stand-in for Qiniu PLDroid Player: listener of decoded frames, when the "video-data-callback" option is 1.
package com.pili.pldroid.player;

public interface PLOnVideoFrameListener {
    void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts);
}
