/*
 * Exposes the views of layout_effect_control as typed, final fields and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every inflate or
 * bind path ends in DataBindingUtil or ViewDataBinding.bind with R.layout.layout_effect_control,
 * which supplies the concrete subclass. That subclass's constructor fills every field before the
 * caller receives the binding. The fields are plain view references with no observable state, so
 * callers configure the views directly after inflation.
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.AhImageView;
import com.seldevo.android.view.widget.FilterLayout;
import com.seldevo.android.view.widget.ImageText;
import com.seldevo.android.view.widget.TestProgress;
import com.faceunity.beautycontrolview.BeautyBoxGroup;
import com.faceunity.beautycontrolview.CheckGroup;

/**
 * Effect control
 */
public abstract class EffectControlBinding extends ViewDataBinding {
    /**
     * Every view field below is final and marked non-null and is assigned once in the constructor,
     * so the constructor must receive a view for each of them.
     */
    @NonNull
    public final LinearLayout allLayout;
    @NonNull
    public final ImageText caton;
    @NonNull
    public final View cursor;
    @NonNull
    public final ImageText edge;
    @NonNull
    public final AhImageView effectBack;
    @NonNull
    public final BeautyBoxGroup effectBoxSkinGroup;
    @NonNull
    public final TextView effectCancel;
    @NonNull
    public final TextView effectConfirm;
    @NonNull
    public final TextView effectHint;
    @NonNull
    public final LinearLayout effectLayout;
    @NonNull
    public final ImageText effectOne;
    @NonNull
    public final AhImageView effectPlay;
    @NonNull
    public final CheckBox effectRadio;
    @NonNull
    public final CheckGroup effectRadioGroup;
    @NonNull
    public final HorizontalScrollView effectSelectHorizontal;
    @NonNull
    public final RelativeLayout effectTrimmerLayout;
    @NonNull
    public final ImageText fastFuzzy;
    @NonNull
    public final CheckBox filterRadio;
    @NonNull
    public final FilterLayout filterSelectEfLayout;
    @NonNull
    public final FrameLayout filterSelectFLayout;
    @NonNull
    public final ImageText mosaic;
    @NonNull
    public final ImageText oldMovie;
    @NonNull
    public final RelativeLayout parentView;
    @NonNull
    public final ImageText soul;
    @NonNull
    public final TestProgress testProgress;
    @NonNull
    public final RelativeLayout topDismiss;
    @NonNull
    public final LinearLayout videoFrameList;
    /**
     * The views arrive in alphabetical order of the field names, not in layout order, so a caller
     * that casts views out of a slot array must follow this parameter list exactly.
     * localFieldCount is passed through to ViewDataBinding, which uses it to size its table of
     * observed fields.
     */
    protected EffectControlBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   LinearLayout allLayout, ImageText caton, View cursor, ImageText edge, AhImageView effectBack,
                                   BeautyBoxGroup effectBoxSkinGroup, TextView effectCancel, TextView effectConfirm,
                                   TextView effectHint, LinearLayout effectLayout, ImageText effectOne, AhImageView effectPlay,
                                   CheckBox effectRadio, CheckGroup effectRadioGroup, HorizontalScrollView effectSelectHorizontal,
                                   RelativeLayout effectTrimmerLayout, ImageText fastFuzzy, CheckBox filterRadio,
                                   FilterLayout filterSelectEfLayout, FrameLayout filterSelectFLayout, ImageText mosaic,
                                   ImageText oldMovie, RelativeLayout parentView, ImageText soul, TestProgress testProgress,
                                   RelativeLayout topDismiss, LinearLayout videoFrameList) {
        // ViewDataBinding has to be constructed first; the assignments after it only store
        // references and change no view state.
        super(bindingComponent, root, localFieldCount);
        this.allLayout = allLayout;
        this.caton = caton;
        this.cursor = cursor;
        this.edge = edge;
        this.effectBack = effectBack;
        this.effectBoxSkinGroup = effectBoxSkinGroup;
        this.effectCancel = effectCancel;
        this.effectConfirm = effectConfirm;
        this.effectHint = effectHint;
        this.effectLayout = effectLayout;
        this.effectOne = effectOne;
        this.effectPlay = effectPlay;
        this.effectRadio = effectRadio;
        this.effectRadioGroup = effectRadioGroup;
        this.effectSelectHorizontal = effectSelectHorizontal;
        this.effectTrimmerLayout = effectTrimmerLayout;
        this.fastFuzzy = fastFuzzy;
        this.filterRadio = filterRadio;
        this.filterSelectEfLayout = filterSelectEfLayout;
        this.filterSelectFLayout = filterSelectFLayout;
        this.mosaic = mosaic;
        this.oldMovie = oldMovie;
        this.parentView = parentView;
        this.soul = soul;
        this.testProgress = testProgress;
        this.topDismiss = topDismiss;
        this.videoFrameList = videoFrameList;
    }

    /**
     * Uses the process-wide default DataBindingComponent. When root is non-null and attachToRoot
     * is false, LayoutInflater still uses root to build the inflated view's layout params but does
     * not add the view to it.
     */
    @NonNull
    public static EffectControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on DataBindingUtil returning the subclass that belongs to
     * R.layout.layout_effect_control; a null bindingComponent is permitted.
     */
    @NonNull
    public static EffectControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EffectControlBinding)DataBindingUtil.inflate(inflater, R.layout.layout_effect_control, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates a detached tree: the overload it calls passes a null parent and attachToRoot false,
     * so the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static EffectControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EffectControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (EffectControlBinding)DataBindingUtil.inflate(inflater, R.layout.layout_effect_control, null, false, bindingComponent);
    }

    /**
     * Attaches a binding to a view already inflated from layout_effect_control instead of
     * inflating a new tree.
     */
    public static EffectControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same lookup as the one-argument form, but with an explicit component that supplies any
     * binding adapters.
     */
    public static EffectControlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (EffectControlBinding)bind(bindingComponent, view, R.layout.layout_effect_control);
    }
}
