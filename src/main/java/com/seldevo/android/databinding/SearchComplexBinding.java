/*
 * Typed view holder for layout_search_complex, exposing a TabLayout and a HackyViewPager fixed at
 * construction, plus static factories. Each overload without a component delegates to the one with
 * it, passing DataBindingUtil's default component. Every inflate or bind call casts the result for
 * this layout resource to this type.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.HackyViewPager;

public abstract class SearchComplexBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final HackyViewPager viewPager;
    /**
     * Subclasses supply the tab layout and the pager found in the layout. localFieldCount is the
     * number of observed fields they watch.
     */
    protected SearchComplexBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TabLayout tabLayout, HackyViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    // class binder
    @NonNull
    public static SearchComplexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchComplexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding. attachToParent decides
        // whether the root is added to parent.
        ViewDataBinding inflate =  android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_search_complex, parent, attachToParent, bindingComponent);
        return (SearchComplexBinding) inflate;
    }

    @NonNull
    public static SearchComplexBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchComplexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so the caller must add the returned root
        // to a view tree itself.
        return (SearchComplexBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_search_complex, null, false, bindingComponent);
    }

    public static SearchComplexBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SearchComplexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (SearchComplexBinding)bind(bindingComponent, view, R.layout.layout_search_complex);
    }
}
