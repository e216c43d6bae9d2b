/*
 * One cell of the editing timeline: the video it belongs to, its thumbnail path, its kind, its
 * display size and the time span it covers. All fields are plain get and set pairs with no checks.
 * Keeping beginMs no later than endMs and using a valid frameType is left to the code that sets
 * them.
 */
package com.seldevo.android.entity;

/**
 * 剪辑时间轴上的一格：所属视频、时间段、显示大小与缩略图
 */
public class VideoFrame {

    private String videoPath;//所属视频
    private String framePath;//缩略图路径，"" 表示还没有
    /**
     * Padding cells (0 and 2) stand for blank space before or after the frames, not for video
     * content.
     */
    private int frameType;//0 头部留白，1 视频帧，2 尾部留白，3 第二段视频的帧
    private int width;
    private int height;
    /**
     * Times are in milliseconds; a cell covers the span from beginMs to endMs.
     */
    private long beginMs;
    private long endMs;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getFramePath() {
        return framePath;
    }

    public void setFramePath(String framePath) {
        this.framePath = framePath;
    }

    public int getFrameType() {
        return frameType;
    }

    public void setFrameType(int frameType) {
        this.frameType = frameType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getBeginMs() {
        return beginMs;
    }

    public void setBeginMs(long beginMs) {
        this.beginMs = beginMs;
    }

    public long getEndMs() {
        return endMs;
    }

    public void setEndMs(long endMs) {
        this.endMs = endMs;
    }
}
