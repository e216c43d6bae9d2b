/*
 * Gives typed access to the ImageView and WebView of the activity_seldevo_base_web layout. It also
 * offers static entry points that either inflate that layout or attach to a view already inflated
 * from it. Every factory goes through DataBindingUtil with R.layout.activity_seldevo_base_web and
 * casts the result to this type. Overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.seldevo.android.R;

/**
 * Base type for activity_seldevo_base_web holding an ImageView and a WebView. Both fields are
 * final and set once in the constructor.
 */
public abstract class BaseWebActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final WebView webView;

    /**
     * Receives views that a subclass has already located. localFieldCount is passed on to
     * ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected BaseWebActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.webView = webView;
    }

    @NonNull
    public static BaseWebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil.setDefaultComponent last installed, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise
     * root, if given, only supplies layout parameters.
     */
    @NonNull
    public static BaseWebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BaseWebActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_seldevo_base_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BaseWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseWebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (BaseWebActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_seldevo_base_web, null, false, bindingComponent);
    
    }

    public static BaseWebActivityBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating a new one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only the root of activity_seldevo_base_web fits the cast to this type.
     */
    public static BaseWebActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (BaseWebActivityBinding)bind(bindingComponent, view, R.layout.activity_seldevo_base_web);
    
    }

}
