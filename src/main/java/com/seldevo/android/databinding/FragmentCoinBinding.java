/*
 * Gives typed handles to the fragment_coin layout's FrameLayout, its ImageView named mask, its
 * RecyclerView and its SwipeRefreshLayout. A subclass finds the views and passes them positionally
 * to the constructor, which keeps them in final fields. Static inflate and bind overloads build or
 * attach the binding through DataBindingUtil with R.layout.fragment_coin. They use the default
 * DataBindingComponent unless one is passed.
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
import android.widget.ImageView;

import com.seldevo.android.R;

public abstract class FragmentCoinBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final ImageView mask;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshView;

    /**
     * Arguments are positional, in the order the fields are declared, so a subclass must pass each
     * view in its matching position.
     */
    protected FragmentCoinBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout contentView
        , ImageView mask
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshView
    ) {
        // localFieldCount tells ViewDataBinding how many observed fields to track.
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.mask = mask;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
    }

    @NonNull
    public static FragmentCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot true receives the inflated view. Otherwise root, if
        // given, only supplies layout parameters.
        return (FragmentCoinBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_coin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root view is unattached and its XML layout
        // parameters are not resolved against a container.
        return (FragmentCoinBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_coin, null, false, bindingComponent);
    
    }

    public static FragmentCoinBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_coin, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCoinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCoinBinding)bind(bindingComponent, view, R.layout.fragment_coin);
    
    }

}
