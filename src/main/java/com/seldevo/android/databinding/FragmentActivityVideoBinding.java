/*
 * Gives typed handles to five views of the fragment_activity_video layout: a FrameLayout, a
 * LoadWidget, a PtrClassicFrameLayout, a RecyclerView and a plain View. A subclass locates the
 * views and passes them to the constructor, which stores each one in a final field. The static
 * inflate and bind overloads create or attach the binding through DataBindingUtil with
 * R.layout.fragment_activity_video. They substitute the default DataBindingComponent when the
 * caller gives none.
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

public abstract class FragmentActivityVideoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final LoadWidget loadWidget;
    @NonNull
    public final PtrClassicFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View topView;

    /**
     * Arguments are positional, so a subclass must pass the views in exactly this order. topView
     * accepts any View, so the type check would not catch a misplaced argument in that slot.
     */
    protected FragmentActivityVideoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout contentView
        , LoadWidget loadWidget
        , PtrClassicFrameLayout ptrFrameLayout
        , RecyclerView recyclerView
        , View topView
    ) {
        // localFieldCount sizes ViewDataBinding's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.loadWidget = loadWidget;
        this.ptrFrameLayout = ptrFrameLayout;
        this.recyclerView = recyclerView;
        this.topView = topView;
    }

    @NonNull
    public static FragmentActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot true adds the inflated view to root. With attachToRoot
        // false, root only supplies layout parameters.
        return (FragmentActivityVideoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_activity_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root must still be added to a container.
        return (FragmentActivityVideoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_activity_video, null, false, bindingComponent);
    
    }

    public static FragmentActivityVideoBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_activity_video, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentActivityVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentActivityVideoBinding)bind(bindingComponent, view, R.layout.fragment_activity_video);
    
    }

}
