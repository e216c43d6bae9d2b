/*
 * Exposes the views of include_award_loading_layout as public final fields and offers static
 * factories that either inflate that layout or bind to a view already inflated from it. Every
 * factory ends in DataBindingUtil.inflate or ViewDataBinding.bind with that layout id and casts
 * the result to this abstract type, so a concrete subclass decides how the fields get filled.
 * Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent().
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.AwardCountDown;

public abstract class AwardLoadingBinding extends ViewDataBinding {

    @NonNull
    public final AwardCountDown AwardCountDown;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final LinearLayout countingLayout;

    @NonNull
    public final TextView message;

    @NonNull
    public final ImageView redImage;

    @NonNull
    public final TextView title;

    /**
     * Takes views already located in the inflated tree and fixes them in final fields;
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected AwardLoadingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AwardCountDown AwardCountDown, Button btnSubmit, LinearLayout countingLayout
            , TextView message, ImageView redImage, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AwardCountDown = AwardCountDown;
        this.btnSubmit = btnSubmit;
        this.countingLayout = countingLayout;
        this.message = message;
        this.redImage = redImage;
        this.title = title;
    }

    @NonNull
    public static AwardLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is given but attachToRoot is false, the inflater still uses root to build the new
     * view's layout params without adding the view to root.
     */
    @NonNull
    public static AwardLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AwardLoadingBinding) DataBindingUtil.inflate(inflater, R.layout.include_award_loading_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AwardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AwardLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root view is detached and gets no layout params
        // from a container.
        return (AwardLoadingBinding) DataBindingUtil.inflate(inflater, R.layout.include_award_loading_layout, null, false, bindingComponent);
    }

    public static AwardLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from include_award_loading_layout, because the library builds the binding
     * for that layout id and this method casts the result.
     */
    public static AwardLoadingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AwardLoadingBinding) bind(bindingComponent, view, R.layout.include_award_loading_layout);
    }
}
