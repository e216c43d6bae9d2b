/*
 * Holds typed references to the cover views and builds them from layout_cover by inflating it or
 * by binding an existing view. There are three parts: selectCover, a horizontal LinearLayout with
 * horizontalImage, and a vertical LinearLayout with image, image2 and image3. Each overload
 * without a DataBindingComponent fetches DataBindingUtil's default and hands off to the one that
 * takes a component, which uses the layout id. The fields are final and are set only by the
 * constructor.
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
import android.widget.LinearLayout;

import com.seldevo.android.R;

/**
 * Binding for layout_cover: the cover placeholder, one horizontal cover or up to three vertical ones.
 */
public abstract class CoverBinding extends ViewDataBinding {
    @NonNull
    public final ImageView horizontalImage;
    @NonNull
    public final LinearLayout horizontalLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView selectCover;
    @NonNull
    public final LinearLayout verticalLayout;

    /**
     * A subclass must pass the seven views in this alphabetical parameter order; _localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected CoverBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView horizontalImage
        , LinearLayout horizontalLayout
        , ImageView image
        , ImageView image2
        , ImageView image3
        , ImageView selectCover
        , LinearLayout verticalLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalImage = horizontalImage;
        this.horizontalLayout = horizontalLayout;
        this.image = image;
        this.image2 = image2;
        this.image3 = image3;
        this.selectCover = selectCover;
        this.verticalLayout = verticalLayout;
    }

    @NonNull
    public static CoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null default component, returned when none was set, is passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, the cover takes root's layout params but is
        // not added. The cast throws ClassCastException if another binding type comes back for
        // this layout.
        return (CoverBinding)DataBindingUtil.inflate(inflater, R.layout.layout_cover, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so no parent layout params apply and the caller must attach the
        // returned root.
        return (CoverBinding)DataBindingUtil.inflate(inflater, R.layout.layout_cover, null, false, bindingComponent);
    }

    public static CoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CoverBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a view tree inflated from layout_cover.
        return (CoverBinding)bind(bindingComponent, view, R.layout.layout_cover);
    }
}
