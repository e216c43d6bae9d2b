/*
 * Gives typed access to the fragment_focus_on layout's FrameLayout content area, LoadWidget,
 * PtrClassicFrameLayout and RecyclerView. It also offers static factories that inflate the layout
 * or bind an existing view. All inflate overloads reach DataBindingUtil.inflate with
 * R.layout.fragment_focus_on. Overloads missing a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass resolves the four views and passes
 * them to the protected constructor, where they are stored in final fields for the binding's
 * lifetime.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.LoadWidget;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public abstract class FragmentFocusOnBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final LoadWidget loadWidget;

    @NonNull
    public final PtrClassicFrameLayout ptrFrameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount is forwarded to ViewDataBinding. The four views are stored as received, and
     * the parameter order here is what the subclass's casts must follow.
     */
    protected FragmentFocusOnBinding(DataBindingComponent bindingComponent,
            View root, int localFieldCount, FrameLayout contentView, LoadWidget loadWidget,
            PtrClassicFrameLayout ptrFrameLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.loadWidget = loadWidget;
        this.ptrFrameLayout = ptrFrameLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentFocusOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFocusOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_focus_on under the given parent and casts the returned binding to this
        // type.
        return (FragmentFocusOnBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_focus_on, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFocusOnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFocusOnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached anywhere yet.
        return (FragmentFocusOnBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_focus_on, null, false, bindingComponent);
    }

    public static FragmentFocusOnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFocusOnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps ViewDataBinding's static bind with the fragment_focus_on layout id and casts the
        // result, for a view already inflated elsewhere.
        return (FragmentFocusOnBinding)bind(bindingComponent, view, R.layout.fragment_focus_on);
    }
}
