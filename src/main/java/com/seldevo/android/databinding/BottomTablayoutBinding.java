/*
 * Holds typed references to the views of the bottom tab bar and builds them by inflating
 * layout_bottom_tablayout or by binding a view already inflated from it. The tab views come in
 * pairs for indices 0 and 2: a LinearLayout, an AhImageView, a TextView and a red-point ImageView.
 * Index 1 has only image1, with no layout, text or red point. Each overload without a
 * DataBindingComponent fetches DataBindingUtil's default and hands off to the one that takes a
 * component.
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
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.AhImageView;

/**
 * Binding for layout_bottom_tablayout: two tabs with image, text and red point, and the middle image.
 */
public abstract class BottomTablayoutBinding extends ViewDataBinding {
    @NonNull
    public final AhImageView image0;
    @NonNull
    public final AhImageView image1;
    @NonNull
    public final AhImageView image2;
    @NonNull
    public final ImageView redPoint0;
    @NonNull
    public final ImageView redPoint2;
    @NonNull
    public final LinearLayout tabLayout0;
    @NonNull
    public final LinearLayout tabLayout2;
    @NonNull
    public final TextView text0;
    @NonNull
    public final TextView text2;

    /**
     * Subclasses must pass the views in this alphabetical parameter order; _localFieldCount is
     * handed unchanged to ViewDataBinding.
     */
    protected BottomTablayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AhImageView image0
        , AhImageView image1
        , AhImageView image2
        , ImageView redPoint0
        , ImageView redPoint2
        , LinearLayout tabLayout0
        , LinearLayout tabLayout2
        , TextView text0
        , TextView text2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image0 = image0;
        this.image1 = image1;
        this.image2 = image2;
        this.redPoint0 = redPoint0;
        this.redPoint2 = redPoint2;
        this.tabLayout0 = tabLayout0;
        this.tabLayout2 = tabLayout2;
        this.text0 = text0;
        this.text2 = text2;
    }

    @NonNull
    public static BottomTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent may return null when no default was set; null is passed on
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false gives the inflated bar its layout params from
        // root without adding it. A binding of another type for this layout makes the cast throw
        // ClassCastException.
        return (BottomTablayoutBinding)DataBindingUtil.inflate(inflater, R.layout.layout_bottom_tablayout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BottomTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params and the caller must
        // attach it.
        return (BottomTablayoutBinding)DataBindingUtil.inflate(inflater, R.layout.layout_bottom_tablayout, null, false, bindingComponent);
    }

    public static BottomTablayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BottomTablayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a view tree inflated from layout_bottom_tablayout. Any
        // other view gives no binding of this type.
        return (BottomTablayoutBinding)bind(bindingComponent, view, R.layout.layout_bottom_tablayout);
    }
}
