/*
 * Exposes the five views of item_list_feedback, including a Fresco SimpleDraweeView for an image,
 * and builds instances by inflating that layout or by binding an already inflated view. Overloads
 * without a DataBindingComponent substitute DataBindingUtil.getDefaultComponent() and delegate, so
 * each path reaches one library call whose result is cast to this type. The fields are final and
 * set in the constructor, which a concrete subclass calls after locating the views.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemListFeedbackBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final TextView content;
    @android.support.annotation.NonNull
    public final TextView date;
    @android.support.annotation.NonNull
    public final SimpleDraweeView image;
    /**
     * line is a plain View, so only View methods apply to it.
     */
    @android.support.annotation.NonNull
    public final View line;
    @android.support.annotation.NonNull
    public final TextView name;
    /**
     * Parameters follow alphabetical field order; content, date and name are all TextView, so
     * swapping two of them compiles without complaint.
     */
    protected ItemListFeedbackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView content, TextView date, SimpleDraweeView image, View line, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.date = date;
        this.image = image;
        this.line = line;
        this.name = name;
    }
    @android.support.annotation.NonNull
    public static ItemListFeedbackBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemListFeedbackBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // attachToRoot false keeps the view out of root while still using root for layout
        // parameters.
        return (ItemListFeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.item_list_feedback, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemListFeedbackBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemListFeedbackBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Null parent and false: the root view is returned detached.
        return (ItemListFeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.item_list_feedback, null, false, bindingComponent);
    }
    public static ItemListFeedbackBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListFeedbackBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast expects a view inflated from item_list_feedback.
        return (ItemListFeedbackBinding)bind(bindingComponent, view, R.layout.item_list_feedback);
    }
}
