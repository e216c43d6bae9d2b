/*
 * Holds typed references to the seven text views of the award count-down layout, and builds them
 * either by inflating that layout or by binding a view already inflated from it. Each overload
 * without a DataBindingComponent fetches DataBindingUtil's default component and hands off to the
 * overload that takes one. So the layout id is used only by the four-argument inflate, the
 * two-argument inflate and the two-argument bind. The view fields are final and are set once, in
 * the constructor that a subclass calls with the views it found.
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
import android.widget.TextView;

import com.seldevo.android.R;

/**
 * Binding for layout_award_count_down: the hour, minute and second digits of the award count-down.
 */
public abstract class AwardCountDownBinding extends ViewDataBinding {
    @NonNull
    public final TextView colon0Text;
    @NonNull
    public final TextView hour0Text;
    @NonNull
    public final TextView hour1Text;
    @NonNull
    public final TextView minute0Text;
    @NonNull
    public final TextView minute1Text;
    @NonNull
    public final TextView second0Text;
    @NonNull
    public final TextView second1Text;

    /**
     * Only subclasses can call this. They must pass the views in this parameter order, which is
     * alphabetical by field name and not the order of the views in the layout. _localFieldCount is
     * the number of observable fields the subclass tracks, handed unchanged to ViewDataBinding.
     */
    protected AwardCountDownBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView colon0Text
        , TextView hour0Text
        , TextView hour1Text
        , TextView minute0Text
        , TextView minute1Text
        , TextView second0Text
        , TextView second1Text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colon0Text = colon0Text;
        this.hour0Text = hour0Text;
        this.hour1Text = hour1Text;
        this.minute0Text = minute0Text;
        this.minute1Text = minute1Text;
        this.second0Text = second0Text;
        this.second1Text = second1Text;
    }

    @NonNull
    public static AwardCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever was last set with
        // DataBindingUtil.setDefaultComponent, or null if nothing was set; either value is passed
        // on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AwardCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, the inflated view takes its layout params
        // from root but is not added to it. The cast throws ClassCastException if the binding
        // returned for this layout is of another type.
        return (AwardCountDownBinding)DataBindingUtil.inflate(inflater, R.layout.layout_award_count_down, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AwardCountDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AwardCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent and false flag leave the root unattached, with no parent layout params
        // applied, so the caller must place the view itself.
        return (AwardCountDownBinding)DataBindingUtil.inflate(inflater, R.layout.layout_award_count_down, null, false, bindingComponent);
    }

    public static AwardCountDownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AwardCountDownBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a view tree inflated from layout_award_count_down. The work
        // is done by ViewDataBinding's protected static bind, which is reached here through
        // inheritance.
        return (AwardCountDownBinding)bind(bindingComponent, view, R.layout.layout_award_count_down);
    }
}
