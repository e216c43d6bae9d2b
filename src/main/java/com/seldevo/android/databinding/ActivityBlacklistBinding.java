/*
 * Declares typed view handles and a bindable title for the activity_blacklist layout, with static
 * factories that either inflate that layout or wrap a view that is already inflated. Both paths go
 * through DataBindingUtil or ViewDataBinding.bind and cast the binding they return to this type.
 * The subclass writes the title field in its setTitle, and getTitle reads it back unchanged. The
 * constructor links the included title binding to this one.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.seldevo.android.view.widget.XRefreshView;

public abstract class ActivityBlacklistBinding extends ViewDataBinding  {

    // variables
    @android.databinding.Bindable
    protected String title;

    /**
     * Stores the views the subclass has already resolved; localFieldCount is passed through to
     * size the observer slots. setContainedBinding receives the field rather than the parameter,
     * so it must run after includedTitle is assigned.
     */
    protected ActivityBlacklistBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout
        , RecyclerView recyclerView
        , XRefreshView refreshView
        , LinearLayout rootLayout
        , TitleLayoutBinding includedTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.rootLayout = rootLayout;
        this.includedTitle = includedTitle;
        setContainedBinding(this.includedTitle);
    }
    /**
     * Abstract so that the subclass can mark its dirty flag and schedule a rebind; the value
     * reaches the included title layout only on the next binding pass.
     */
    public abstract void setTitle(@android.support.annotation.Nullable String Title);
    @android.support.annotation.Nullable
    public String getTitle() {
        return title;
    }
    // views
    @android.support.annotation.NonNull
    public final FrameLayout frameLayout;
    @android.support.annotation.NonNull
    public final RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final XRefreshView refreshView;
    @android.support.annotation.NonNull
    public final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final TitleLayoutBinding includedTitle;
    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component; root may
     * be null, in which case there is no parent to attach to.
     */
    @android.support.annotation.NonNull
    public static ActivityBlacklistBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityBlacklistBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBlacklistBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.activity_blacklist, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityBlacklistBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a container.
     */
    @android.support.annotation.NonNull
    public static ActivityBlacklistBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBlacklistBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.activity_blacklist, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view instead of inflating a new one; the cast in the two-argument overload
     * assumes the view came from activity_blacklist.
     */
    public static ActivityBlacklistBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBlacklistBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBlacklistBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.activity_blacklist);
    }
}
