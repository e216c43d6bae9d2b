/*
 * Gives typed access to the views of the layout_tab layout, plus one bindable Integer index. The
 * layout has five tab slots, and each slot has a container, an AhImageView, a TextView and a badge
 * ImageView. The static inflate overloads create the layout through DataBindingUtil and cast the
 * result to this type. The bind overloads wrap a view that is already inflated. Every overload
 * without a DataBindingComponent forwards DataBindingUtil.getDefaultComponent() to its fuller
 * sibling, and a subclass supplies the views and implements setIndex.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;

/**
 * Abstract so that the view wiring and the index setter live in a subclass; callers only see the
 * final fields and the static factories.
 */
public abstract class LayoutTabBinding extends ViewDataBinding {
    @NonNull
    public final com.seldevo.android.view.widget.AhImageView tabImage0;
    @NonNull
    public final com.seldevo.android.view.widget.AhImageView tabImage1;
    @NonNull
    public final com.seldevo.android.view.widget.AhImageView tabImage2;
    @NonNull
    public final com.seldevo.android.view.widget.AhImageView tabImage3;
    @NonNull
    public final com.seldevo.android.view.widget.AhImageView tabImage4;
    @NonNull
    public final ImageView tabRedPoint0;
    @NonNull
    public final ImageView tabRedPoint1;
    @NonNull
    public final ImageView tabRedPoint2;
    @NonNull
    public final ImageView tabRedPoint3;
    @NonNull
    public final ImageView tabRedPoint4;
    @NonNull
    public final LinearLayout tabLayout0;
    @NonNull
    public final LinearLayout tabLayout1;
    @NonNull
    public final LinearLayout tabLayout2;
    @NonNull
    public final LinearLayout tabLayout3;
    /**
     * Unlike the other four tab containers this one is a RelativeLayout, so code that handles all
     * five containers alike has to use a common type such as ViewGroup.
     */
    @NonNull
    public final RelativeLayout tabLayout4;
    @NonNull
    public final TextView tabText0;
    @NonNull
    public final TextView tabText1;
    @NonNull
    public final TextView tabText2;
    @NonNull
    public final TextView tabText3;
    @NonNull
    public final TextView tabText4;
    /**
     * Read by getIndex and written only through setIndex, which in LayoutTabBindingImpl stores the
     * value without marking anything dirty.
     */
    @Bindable
    protected Integer index;

    /**
     * The subclass fills these parameters by position from its bindings array. Many neighbours
     * share a type, so swapping two of them still compiles but wires the wrong view to a field.
     */
    protected LayoutTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.seldevo.android.view.widget.AhImageView tabImage0, com.seldevo.android.view.widget.AhImageView tabImage1, com.seldevo.android.view.widget.AhImageView tabImage2, com.seldevo.android.view.widget.AhImageView tabImage3, com.seldevo.android.view.widget.AhImageView tabImage4, ImageView tabRedPoint0, ImageView tabRedPoint1, ImageView tabRedPoint2, ImageView tabRedPoint3, ImageView tabRedPoint4, LinearLayout tabLayout0
        , LinearLayout tabLayout1, LinearLayout tabLayout2, LinearLayout tabLayout3, RelativeLayout tabLayout4, TextView tabText0, TextView tabText1, TextView tabText2, TextView tabText3, TextView tabText4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabImage0 = tabImage0;
        this.tabImage1 = tabImage1;
        this.tabImage2 = tabImage2;
        this.tabImage3 = tabImage3;
        this.tabImage4 = tabImage4;
        this.tabRedPoint0 = tabRedPoint0;
        this.tabRedPoint1 = tabRedPoint1;
        this.tabRedPoint2 = tabRedPoint2;
        this.tabRedPoint3 = tabRedPoint3;
        this.tabRedPoint4 = tabRedPoint4;
        this.tabLayout0 = tabLayout0;
        this.tabLayout1 = tabLayout1;
        this.tabLayout2 = tabLayout2;
        this.tabLayout3 = tabLayout3;
        this.tabLayout4 = tabLayout4;
        this.tabText0 = tabText0;
        this.tabText1 = tabText1;
        this.tabText2 = tabText2;
        this.tabText3 = tabText3;
        this.tabText4 = tabText4;
    }

    /**
     * LayoutTabBindingImpl implements this and routes variable id 13 to it from setVariable.
     */
    public abstract void setIndex(@Nullable Integer index);

    @Nullable
    public Integer getIndex() {
        return index;
    }

    @NonNull
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root;
        // the cast holds because DataBindingUtil returns the binding type for R.layout.layout_tab.
        return (LayoutTabBinding)DataBindingUtil.inflate(inflater, R.layout.layout_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view.
        return (LayoutTabBinding)DataBindingUtil.inflate(inflater, R.layout.layout_tab
            , null, false, bindingComponent);
    }

    public static LayoutTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view should be the root of a layout_tab layout; the layout id selects the matching
        // binding type.
        return (LayoutTabBinding)bind(bindingComponent, view, R.layout.layout_tab);
    }
}
