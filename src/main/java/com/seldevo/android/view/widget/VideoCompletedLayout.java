/*
 * A panel shown when a video ends, offering share targets and a close action. It inflates one of
 * two data-bound layouts, chosen by the showDefaultLayout attribute, and hands itself to that
 * binding so the layout can reach onShareClick and onCloseClick. Those handlers pass the position
 * and entity stored by setVideoInfo to the VideoShareView listener, and do nothing while no
 * listener is set.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.FocusVideoCompletedBinding;
import com.seldevo.android.databinding.VideoCompletedBinding;
import com.seldevo.android.entity.SeldevoVideoEntity;
import com.seldevo.android.maininterface.VideoShareView;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 视频播放完毕视图
 */

public class VideoCompletedLayout extends LinearLayout {

    private VideoCompletedBinding defaultBinding;
    private FocusVideoCompletedBinding focusBinding;
    private int position;
    private SeldevoVideoEntity videoEntity;
    private VideoShareView listener;
    private boolean showDefaultLayout;

    public VideoCompletedLayout(Context context) {
        this(context, null);
    }

    public VideoCompletedLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCompletedLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VideoCompletedLayout, defStyleAttr, 0);
        // The attribute defaults to true when it is absent; the TypedArray is recycled once it has
        // been read.
        showDefaultLayout = array.getBoolean(R.styleable.VideoCompletedLayout_showDefaultLayout,true);
        array.recycle();
        if(showDefaultLayout){
            // Only one of defaultBinding and focusBinding is ever non-null, decided once here.
            defaultBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.layout_video_completed,null,false);
            defaultBinding.setVideoCompletedLayout(this);
            addView(defaultBinding.getRoot());
        }else{
            focusBinding=DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.layout_focus_video_completed,null,false);
            focusBinding.setVideoCompletedLayout(this);
            addView(focusBinding.getRoot());
        }
    }
    public void onShareClick(View v){
        if(listener!=null){
            // A click from any view other than the three share ids leaves media null, and null is
            // still passed to onVideoShare.
            SHARE_MEDIA media = null;
            switch (v.getId()){
                case R.id.share_qq:
                    media=SHARE_MEDIA.QQ;
                    break;
                case R.id.share_weixin:
                    media=SHARE_MEDIA.WEIXIN;
                    break;
                case R.id.share_weibo:
                    media=SHARE_MEDIA.SINA;
                    break;
            }
            listener.onVideoShare(videoEntity,media);
        }
    }
    public void onCloseClick(View v){
        // Passes the stored position, which is 0 if setVideoInfo was never called.
        if(listener!=null) listener.onShareProgress(position);
    }

    public void setVideoCompletedListener(VideoShareView listener){
        this.listener=listener;
    }

    /**
     * Only stores the values that the click callbacks report; nothing is redrawn.
     */
    public void setVideoInfo(int position, SeldevoVideoEntity videoEntity){
        this.position=position;
        this.videoEntity=videoEntity;
    }

}
