/*
 * Gives typed access to four views of the fragment_discovery layout: a FrameLayout, a
 * RecyclerView, a LinearLayout search area and a SwipeRefreshLayout. It also provides static
 * factories that inflate the layout or bind an existing view. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.fragment_discovery. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies the views through the protected constructor, and the final fields keep those references
 * for the life of the binding.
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
import android.widget.LinearLayout;

import com.seldevo.android.R;

public abstract class FragmentDiscoveryBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged. Each view argument is stored in the
     * field of the same name, with no checks.
     */
    protected FragmentDiscoveryBinding(DataBindingComponent bindingComponent,
            View root, int localFieldCount, FrameLayout contentView, RecyclerView recyclerView,
            LinearLayout searchLayout, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing a non-null root with attachToRoot false lets the inflater use the parent's
        // layout parameters without adding the view to it.
        return (FragmentDiscoveryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_discovery, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller must place
        // the root view in a hierarchy.
        return (FragmentDiscoveryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_discovery, null, false, bindingComponent);
    }

    public static FragmentDiscoveryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDiscoveryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding for an already inflated view by handing ViewDataBinding's static bind
        // the fragment_discovery layout id, then casts the result.
        return (FragmentDiscoveryBinding)bind(bindingComponent, view, R.layout.fragment_discovery);
    }
}
