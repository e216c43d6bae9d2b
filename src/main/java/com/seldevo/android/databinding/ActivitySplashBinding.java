/*
 * Holds typed references to the three id-bearing views of the activity_splash layout and supplies
 * static factories that inflate the layout or bind an existing view. It declares no bindable
 * variables, so the binding serves only as a view holder. The overloads without a
 * DataBindingComponent pass DataBindingUtil's default one to their counterparts.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView countDownText;
    @NonNull
    public final ImageView itemSplashImage;

    /**
     * Receives the views the subclass has already located; the fields are final and are set only
     * here.
     */
    protected ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage, TextView countDownText, ImageView itemSplashImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.countDownText = countDownText;
        this.itemSplashImage = itemSplashImage;
    }

    /**
     * With a null root the hierarchy is not attached, whatever attachToRoot says.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout by its resource id and returns the binding the library creates for it.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivitySplashBinding) DataBindingUtil
            .<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller has to place the returned root
     * view.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent component) {
        return (ActivitySplashBinding) DataBindingUtil
            .<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, null, false, component);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from activity_splash instead of creating a new hierarchy.
     */
    public static ActivitySplashBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent component) {
        return (ActivitySplashBinding) bind(component, view, R.layout.activity_splash);
    }
}
