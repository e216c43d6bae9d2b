/*
 * Declares the typed view holder for the activity_message_type layout: a frame layout, a
 * swipe-refresh container with its RecyclerView, the binding of an included title layout, and a
 * bindable title string. The static factories pass the layout id to DataBindingUtil or
 * ViewDataBinding.bind and cast the result. The constructor stores the views once and registers
 * the title binding as a child of this binding. setTitle is abstract and left to a subclass.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldevo.android.R;

public abstract class ActivityMessageTypeBinding extends ViewDataBinding {

    @android.support.annotation.NonNull
    public final FrameLayout frameLayout;

    /**
     * Binding of the included title layout, registered as a child in the constructor.
     */
    @android.support.annotation.NonNull
    public final TitleLayoutBinding headBinding;

    @android.support.annotation.NonNull
    public final RecyclerView recyclerView;

    @android.support.annotation.NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Bindable title; null until something assigns it.
     */
    @android.databinding.Bindable
    protected String title;

    /**
     * Views arrive in parameter order; headBinding is the second argument, matching its field
     * position.
     */
    protected ActivityMessageTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , FrameLayout frameLayout
        , TitleLayoutBinding headBinding
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.frameLayout = frameLayout;
        this.headBinding = headBinding;
        // Marks headBinding as contained in this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.headBinding);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setTitle(@android.support.annotation.Nullable String title);

    /**
     * Returns the current value of the bindable title field, which may be null.
     */
    @android.support.annotation.Nullable
    public String getTitle() {
        return title;
    }

    @android.support.annotation.NonNull
    public static ActivityMessageTypeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters and, when attachToRoot is true, becomes the parent; the cast
     * relies on activity_message_type being bound to this class.
     */
    @android.support.annotation.NonNull
    public static ActivityMessageTypeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMessageTypeBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.activity_message_type, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMessageTypeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false; the caller must attach the returned root
     * view.
     */
    @android.support.annotation.NonNull
    public static ActivityMessageTypeBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMessageTypeBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.activity_message_type, null, false, bindingComponent);
    }
    public static ActivityMessageTypeBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a hierarchy already inflated from activity_message_type, using the given component.
     */
    public static ActivityMessageTypeBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMessageTypeBinding)bind(bindingComponent, view, R.layout.activity_message_type);
    }
}
