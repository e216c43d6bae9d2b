/*
 * Exposes layout_seldevo_event's cover image, item container, status image and title as final
 * fields. Static factories inflate or bind that layout. Overloads without a DataBindingComponent
 * use DataBindingUtil.getDefaultComponent() and call their fuller sibling, so only two inflate
 * forms and one bind form reach the library. SeldevoEventBindingImpl passes in the mapped views
 * through the protected constructor, in the order its parameters are declared.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;

/**
 * Binding for layout_seldevo_event: an event with its cover, title and status.
 */
public abstract class SeldevoEventBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters run cover, item layout, status, title. coverImage and statusImage are both
     * ImageViews, so swapping those two arguments compiles and binds the wrong widget.
     */
    protected SeldevoEventBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView coverImage
        , RelativeLayout itemLayout
        , ImageView statusImage
        , TextView titleText
    ) {
        // The base class gets the observed-field count; the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.itemLayout = itemLayout;
        this.statusImage = statusImage;
        this.titleText = titleText;
    }

    @NonNull
    public static SeldevoEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SeldevoEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A null root is allowed. With attachToRoot true the view is added to root; with false
        // root only lends layout params.
        return (SeldevoEventBinding)DataBindingUtil.inflate(inflater, R.layout.layout_seldevo_event, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SeldevoEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SeldevoEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, so no container's layout params apply to the root.
        return (SeldevoEventBinding)DataBindingUtil.inflate(inflater, R.layout.layout_seldevo_event, null, false, bindingComponent);
    }

    public static SeldevoEventBinding bind(@NonNull View view) {
        // Passes the default component on.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SeldevoEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view is the root of a layout_seldevo_event tree.
        return (SeldevoEventBinding)bind(bindingComponent, view, R.layout.layout_seldevo_event);
    }
}
