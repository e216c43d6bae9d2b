/*
 * Gives typed access to the concert layout's loading image and web view, with no bound variables.
 * Inflate overloads without a component fall back to DataBindingUtil's default one, and bind wraps
 * a view already inflated from that layout instead of making a new one.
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

public abstract class ActivityConcertBinding extends ViewDataBinding {

    @NonNull
    public final ImageView loadAnimation;
    @NonNull
    public final WebView webView;

    /**
     * Views come from the concrete subclass, which finds them in the inflated layout.
     */
    protected ActivityConcertBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView loadAnimation, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadAnimation = loadAnimation;
        this.webView = webView;
    }

    @NonNull
    public static ActivityConcertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
         return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
    @NonNull
    public static ActivityConcertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while activity_concert resolves to this binding type.
        return (ActivityConcertBinding)DataBindingUtil.inflate(inflater, R.layout.activity_concert, root, attachToRoot, bindingComponent);
  }
    @NonNull
    public static ActivityConcertBinding inflate(@NonNull LayoutInflater inflater) {
         return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
    /**
     * Builds a detached root: no parent, and attachToRoot is false.
     */
    @NonNull
    public static ActivityConcertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConcertBinding)DataBindingUtil.inflate(inflater, R.layout.activity_concert, null, false, bindingComponent);
  }
    public static ActivityConcertBinding bind(@NonNull View view) {
         return bind(view, DataBindingUtil.getDefaultComponent());
  }
    /**
     * Looks up the binding for an existing view, using the given component.
     */
    public static ActivityConcertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConcertBinding)bind(bindingComponent, view, R.layout.activity_concert);
  }
}
