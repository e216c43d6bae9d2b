/*
 * Binds the activity_base_web_view layout to Java: it keeps final references to six of the
 * layout's views and two bindable values, url and loading, and leaves both setters to a subclass.
 * A caller gets an instance from inflate, which passes the layout id to DataBindingUtil.inflate,
 * or from bind, which hands an inflated view to ViewDataBinding.bind. The overloads without a
 * component forward to the forms that take one, filling in DataBindingUtil.getDefaultComponent().
 * The result is then cast to this type.
 */
package com.seldevo.android.databinding;

import android.view.View;

import com.seldevo.android.R;

public abstract class BaseWebViewBinding extends android.databinding.ViewDataBinding {

    /**
     * Returned unchanged by getUrl(). It stays null until something assigns it, for example a
     * subclass's setUrl implementation.
     */
    @android.databinding.Bindable
    protected String url;
    /**
     * A boxed Boolean, so getLoading() can return null as well as true or false. A caller that
     * unboxes it must handle the null case.
     */
    @android.databinding.Bindable
    protected Boolean loading;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout contentLayout;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout webViewContainer;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout bottomLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout errorLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView titleText;
    @android.support.annotation.NonNull
    public final com.seldevo.android.view.widget.FontIconView backIcon;

    /**
     * Only stores the views that a subclass has already located in the tree. The component, root
     * and local field count go straight to ViewDataBinding.
     */
    protected BaseWebViewBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout, android.widget.FrameLayout webViewContainer, android.widget.LinearLayout bottomLayout, android.widget.RelativeLayout errorLayout, android.widget.TextView titleText, com.seldevo.android.view.widget.FontIconView backIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.webViewContainer = webViewContainer;
        this.bottomLayout = bottomLayout;
        this.errorLayout = errorLayout;
        this.titleText = titleText;
        this.backIcon = backIcon;
    }

    /**
     * Abstract: each concrete subclass decides how a new url reaches the views. The getter below
     * only reads the field back.
     */
    public abstract void setUrl(@android.support.annotation.Nullable String url);
    @android.support.annotation.Nullable
    public String getUrl() {
        return this.url;
    }
    public abstract void setLoading(@android.support.annotation.Nullable Boolean loading);
    @android.support.annotation.Nullable
    public Boolean getLoading() {
        return this.loading;
    }

    /**
     * With attachToRoot true, the new tree is added to root. With false, root only supplies layout
     * params, and it may be null.
     */
    @android.support.annotation.NonNull
    public static BaseWebViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent() as the default.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate path that takes a parent ends here. The cast relies on activity_base_web_view
     * mapping to this binding type or one of its subclasses.
     */
    @android.support.annotation.NonNull
    public static BaseWebViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BaseWebViewBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.activity_base_web_view, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static BaseWebViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false. The returned root therefore gets no parent
     * layout params until the caller adds it to a container.
     */
    @android.support.annotation.NonNull
    public static BaseWebViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BaseWebViewBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.activity_base_web_view, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from activity_base_web_view; forwards with the default
     * component.
     */
    public static BaseWebViewBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * ViewDataBinding.bind returns the binding for the view and the layout id. The cast assumes
     * that the layout's binding is of this type.
     */
    public static BaseWebViewBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BaseWebViewBinding)bind(bindingComponent, view, R.layout.activity_base_web_view);
    }
}
