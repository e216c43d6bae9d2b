/*
 * Video texture view that also stores a numeric id and the last path given to setVideoPath, so
 * callers can tell which video it holds.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public class IdentifiedVideoView extends PLVideoTextureView {

    private Integer videoId;
    private String videoPath;

    public IdentifiedVideoView(Context context) {
        this(context, null);
    }

    public IdentifiedVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdentifiedVideoView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    public void setVideoId(Integer id) {
        videoId = id;
    }

    public Integer getVideoId() {
        // A null id is returned as -1.
        return videoId == null ? -1 : videoId;
    }

    @Override
    public void setVideoPath(String s) {
        videoPath = s;
        super.setVideoPath(s);
    }

}
