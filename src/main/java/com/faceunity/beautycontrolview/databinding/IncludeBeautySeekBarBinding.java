/*
 * Abstract binding for the seek-bar layout. It holds one public DiscreteSeekBar, which a concrete
 * subclass supplies through the protected constructor. Its static inflate and bind overloads all
 * resolve to R.layout.include_beauty_seek_bar. The short overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the full ones. Those call
 * DataBindingUtil.inflate or ViewDataBinding.bind and cast the generated binding to this type.
 */
package com.faceunity.beautycontrolview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.faceunity.beautycontrolview.R;
import com.faceunity.beautycontrolview.seekbar.DiscreteSeekBar;

public abstract class IncludeBeautySeekBarBinding extends ViewDataBinding {

    protected IncludeBeautySeekBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, DiscreteSeekBar seekBar) {
        // The base class is set up first. localFieldCount is the number of observable fields a
        // subclass may watch.
        super(bindingComponent, root, localFieldCount);
        this.seekBar = seekBar;
    }

    /**
     * Set once in the constructor and never reassigned.
     */
    @NonNull
    public final DiscreteSeekBar seekBar;

    @NonNull
    public static IncludeBeautySeekBarBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeBeautySeekBarBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the view is added to root. Otherwise root, which may be null,
        // only lends layout parameters.
        return (IncludeBeautySeekBarBinding) DataBindingUtil.inflate(inflater, R.layout.include_beauty_seek_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeBeautySeekBarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeBeautySeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false leaves the new view detached, with no parent layout parameters.
        return (IncludeBeautySeekBarBinding) DataBindingUtil.inflate(inflater, R.layout.include_beauty_seek_bar, null, false, bindingComponent);
    }

    public static IncludeBeautySeekBarBinding bind(@NonNull View view) {
        // Uses the default component for a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeBeautySeekBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the generated binding for the view, and the cast expects it to be
        // this type.
        return (IncludeBeautySeekBarBinding) bind(bindingComponent, view, R.layout.include_beauty_seek_bar);
    }

}
