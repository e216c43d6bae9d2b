/*
 * Declares the binding type for the activity_gold layout. It holds fixed references to a
 * FrameLayout, an ImageView, a RecyclerView with its SwipeRefreshLayout and an included title
 * binding, plus two bindable strings, title and message. The setters are abstract, so a subclass
 * decides how a change is recorded and shown; the getters return the last stored value. Static
 * inflate and bind overloads create or attach the binding, using DataBindingUtil's default
 * component when none is given.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.seldevo.android.R;

public abstract class GoldActivityBinding extends ViewDataBinding {

    /**
     * Passed to the included title binding's setTitle when bindings execute.
     */
    @android.databinding.Bindable
    protected String title;
    /**
     * Passed to the included title binding's setSubtitle when bindings execute.
     */
    @android.databinding.Bindable
    protected String message;

    @android.support.annotation.NonNull
    public final FrameLayout container;
    @android.support.annotation.NonNull
    public final ImageView imageView;
    @android.support.annotation.NonNull
    public final RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final SwipeRefreshLayout refreshView;
    @android.support.annotation.NonNull
    public final TitleLayoutBinding titleInclude;
    /**
     * The subclass resolves the views before this runs. Each reference is final and stays fixed
     * for the life of the binding.
     */
    protected GoldActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , FrameLayout container, ImageView imageView, RecyclerView recyclerView, SwipeRefreshLayout refreshView, TitleLayoutBinding titleInclude
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.titleInclude = titleInclude;
        // Registers the include as a child binding of this one.
        setContainedBinding(this.titleInclude);

    }
    /**
     * The subclass stores the value, sets its dirty bit and requests a rebind.
     */
    public abstract void setTitle(@android.support.annotation.Nullable String Title);
    @android.support.annotation.Nullable
    public String getTitle() {
        return title;
    }
    public abstract void setMessage(@android.support.annotation.Nullable String Message);
    @android.support.annotation.Nullable
    public String getMessage() {
        return message;
    }

    @android.support.annotation.NonNull
    public static GoldActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inflated layout is added to root only when root is non-null and attachToRoot is true.
     * The cast relies on DataBindingUtil returning the activity_gold binding.
     */
    @android.support.annotation.NonNull
    public static GoldActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (GoldActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gold, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static GoldActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached with a null parent; the caller must attach getRoot() to a hierarchy
     * itself.
     */
    @android.support.annotation.NonNull
    public static GoldActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (GoldActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gold, null, false, bindingComponent);
    }
    public static GoldActivityBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from activity_gold instead of inflating it again.
     */
    public static GoldActivityBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (GoldActivityBinding)bind(bindingComponent, view, R.layout.activity_gold);
    }
}
