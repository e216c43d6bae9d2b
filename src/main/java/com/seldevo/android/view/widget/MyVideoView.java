/*
 * A VideoView that remembers the last path passed to setVideoPath, so callers can read it back
 * with getVideoPath.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {
    private String videoPath;
    public MyVideoView(Context context) {
        this(context, null);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Puts the video surface above its window, so the video is drawn over the other views in
        // that window.
        setZOrderOnTop(true);
    }

    @Override
    public void setVideoPath(String path) {
        videoPath = path;
        super.setVideoPath(path);
    }

    public String getVideoPath(){
        return videoPath;
    }
}
