/*
 * Declares the binding type for the activity_image_viewpager layout, with fixed references to
 * three TextViews, an ImageView and a ViewPager, and one bindable string, title. The abstract
 * setter leaves change tracking to a subclass, while getTitle returns the stored value. Static
 * inflate and bind overloads build the binding from the layout, using DataBindingUtil's default
 * component when none is passed.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class ImageViewpagerActivityBinding extends ViewDataBinding {

    /**
     * The subclass shows this value in tipText when bindings execute.
     */
    @android.databinding.Bindable
    protected String title;

    @android.support.annotation.NonNull
    public final TextView titleText;
    @android.support.annotation.NonNull
    public final TextView subtitleText;
    @android.support.annotation.NonNull
    public final TextView tipText;
    @android.support.annotation.NonNull
    public final ImageView backImage;
    @android.support.annotation.NonNull
    public final ViewPager viewPager;
    /**
     * The layout holds no included binding, so no child is registered, and the five view
     * references are assigned once.
     */
    protected ImageViewpagerActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView titleText, TextView subtitleText, TextView tipText, ImageView backImage, ViewPager viewPager
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tipText = tipText;
        this.backImage = backImage;
        this.viewPager = viewPager;
    }
    /**
     * The subclass stores the value, sets its dirty bit and requests a rebind.
     */
    public abstract void setTitle(@android.support.annotation.Nullable String Title);
    @android.support.annotation.Nullable
    public String getTitle() {
        return title;
    }

    @android.support.annotation.NonNull
    public static ImageViewpagerActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inflated layout is added to root only when root is non-null and attachToRoot is true.
     */
    @android.support.annotation.NonNull
    public static ImageViewpagerActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ImageViewpagerActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_image_viewpager, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ImageViewpagerActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment; the caller must add getRoot() to the hierarchy.
     */
    @android.support.annotation.NonNull
    public static ImageViewpagerActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ImageViewpagerActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_image_viewpager, null, false, bindingComponent);
    }
    public static ImageViewpagerActivityBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view inflated from activity_image_viewpager instead of creating a new one.
     */
    public static ImageViewpagerActivityBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ImageViewpagerActivityBinding)bind(bindingComponent, view, R.layout.activity_image_viewpager);
    }
}
