// Stand-in for Qiniu PLDroid ShortVideo: receives each preview frame of the recorder's camera.
package com.qiniu.pili.droid.shortvideo;

public interface PLCameraPreviewListener {
    boolean onPreviewFrame(byte[] data, int width, int height, int rotation, int fmt, long timestampNs);
}
