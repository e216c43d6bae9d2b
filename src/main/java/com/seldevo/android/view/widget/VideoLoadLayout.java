/*
 * Wraps a data-bound loading layout whose two arc views animate only while this view is set
 * VISIBLE; any other visibility stops both. The constructor does not call start, so the arcs begin
 * only after an explicit setVisibility(VISIBLE).
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.VideoLoadBinding;

/**
 * 视频加载布局
 */
public class VideoLoadLayout extends FrameLayout {

    private VideoLoadBinding binding;

    public VideoLoadLayout(@NonNull Context context) {
        this(context, null);
    }

    public VideoLoadLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoadLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.video_load_layout, null, false);
        addView(binding.getRoot());
    }

    @Override
    public void setVisibility(int visibility) {
        // The arcs follow only direct visibility calls on this view; hiding a parent does not stop
        // them.
        super.setVisibility(visibility);
        // 显示时启动动画，否则停止动画
        if (visibility == View.VISIBLE) {
            binding.outerArc.start();
            binding.innerArc.start();
        } else {
            binding.outerArc.stop();
            binding.innerArc.stop();
        }
    }
}
