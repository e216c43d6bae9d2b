/*
 * Gives typed access to the three views of the fragment_complex layout: a FrameLayout, a
 * RecyclerView and a SwipeRefreshLayout. It also offers static factories that either inflate that
 * layout or bind a view that is already inflated. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.fragment_complex. Overloads that take no
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(). A concrete subclass finds the
 * views and hands them to the protected constructor. The fields are final, so the references never
 * change for the life of the binding.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldevo.android.R;

public abstract class FragmentComplexBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observed local fields the
     * subclass tracks. The three view arguments are stored exactly as given.
     */
    protected FragmentComplexBinding(DataBindingComponent bindingComponent,
            View root, int localFieldCount, FrameLayout contentView, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentComplexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentComplexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result of DataBindingUtil.inflate is cast to this type, so the layout id passed here
        // decides which concrete binding comes back.
        return (FragmentComplexBinding)DataBindingUtil
                .inflate(inflater, R.layout.fragment_complex, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentComplexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentComplexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller has to add the returned
        // root view to a hierarchy itself.
        return (FragmentComplexBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_complex, null, false, bindingComponent);
    }

    public static FragmentComplexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentComplexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's static bind with the fragment_complex layout id to build a
        // binding for a view that is already inflated, then casts the result to this type.
        return (FragmentComplexBinding)bind(bindingComponent, view, R.layout.fragment_complex);
    }
}
