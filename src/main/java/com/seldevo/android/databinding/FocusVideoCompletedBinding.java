/*
 * Exposes the four views of layout_focus_video_completed and one bindable property, a
 * VideoCompletedLayout. The concrete subclass implements the property's setter to wire up click
 * handlers. Callers inflate or bind the layout through the static factories and then call
 * setVideoCompletedLayout. The getter only returns the stored reference and triggers no rebind.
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

public abstract class FocusVideoCompletedBinding extends ViewDataBinding {
    @Bindable
    protected VideoCompletedLayout videoCompletedLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    protected FocusVideoCompletedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         LinearLayout rootLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }
    @Nullable
    public VideoCompletedLayout getVideoCompletedLayout() {
        return videoCompletedLayout;
    }
    /**
     * The implementation stores the value and schedules a rebind; after a null value is bound, the
     * views have no click listeners.
     */
    public abstract void setVideoCompletedLayout(@Nullable VideoCompletedLayout videoCompletedLayout);

    @NonNull
    public static FocusVideoCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil picks the concrete class for R.layout.layout_focus_video_completed, and the
     * cast depends on that mapping.
     */
    @NonNull
    public static FocusVideoCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FocusVideoCompletedBinding)DataBindingUtil.inflate(inflater, R.layout.layout_focus_video_completed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FocusVideoCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root is unattached and has no parent layout params.
     */
    @NonNull
    public static FocusVideoCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FocusVideoCompletedBinding)DataBindingUtil.inflate(inflater, R.layout.layout_focus_video_completed, null, false, bindingComponent);
    }

    public static FocusVideoCompletedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view tree from this layout, using the given component for any binding
     * adapters.
     */
    public static FocusVideoCompletedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FocusVideoCompletedBinding)bind(bindingComponent, view, R.layout.layout_focus_video_completed);
    }
}
