/*
 * Gives typed access to the four views of the layout_video_completed layout, plus one bindable
 * VideoCompletedLayout. The views are a LinearLayout container and three ImageView buttons. The
 * inflate overloads create the layout through DataBindingUtil, and the bind overloads wrap an
 * existing view, passing the default DataBindingComponent when none is given. The subclass
 * implements setVideoCompletedLayout, and the click handlers for the four views are derived from
 * the bound object.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.VideoCompletedLayout;

public abstract class VideoCompletedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageView replayButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView downloadButton;
    /**
     * Holds the object whose click methods the views call; while it is null the rebind sets no
     * click handlers.
     */
    @Bindable
    protected VideoCompletedLayout videoCompletedLayout;

    /**
     * Parameters are positional: the subclass passes slot 4 as the container and slots 1, 3 and 2
     * as the replay, share and download buttons.
     */
    protected VideoCompletedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout, ImageView replayButton, ImageView shareButton, ImageView downloadButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.replayButton = replayButton;
        this.shareButton = shareButton;
        this.downloadButton = downloadButton;
    }

    /**
     * In VideoCompletedBindingImpl, setting this schedules a rebind that replaces the click
     * listeners of all four views.
     */
    public abstract void setVideoCompletedLayout(@Nullable VideoCompletedLayout videoCompletedLayout);

    @Nullable
    public VideoCompletedLayout getVideoCompletedLayout() {
        return videoCompletedLayout;
    }

    @NonNull
    public static VideoCompletedBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoCompletedBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds for R.layout.layout_video_completed; with attachToRoot true and a
        // non-null root, the view is added to root.
        return (VideoCompletedBinding)DataBindingUtil.inflate(inflater, R.layout.layout_video_completed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VideoCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (VideoCompletedBinding)DataBindingUtil.inflate(inflater, R.layout.layout_video_completed
            , null, false, bindingComponent);
    }

    public static VideoCompletedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VideoCompletedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view should be the root of layout_video_completed.
        return (VideoCompletedBinding)bind(bindingComponent, view, R.layout.layout_video_completed);
    }
}
