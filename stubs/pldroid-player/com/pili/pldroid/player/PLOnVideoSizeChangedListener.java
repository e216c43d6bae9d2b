// Stand-in for Qiniu PLDroid Player: listener of the size of the video.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
