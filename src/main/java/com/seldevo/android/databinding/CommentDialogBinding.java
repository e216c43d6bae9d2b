/*
 * Holds typed final references to the views of the dialog_comment layout, including three
 * GiveALikeForComment tabs, an XListView and custom comment widgets. There are no bindable
 * variables, so callers work with these fields directly. The static inflate and bind overloads
 * call DataBindingUtil with that layout and cast the result, so the layout must be built by a
 * subclass such as CommentDialogBindingImpl. Overloads without a component use the process-wide
 * default.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.CommentTextView;
import com.seldevo.android.view.widget.GiveALikeForComment;
import com.seldevo.android.view.widget.PublishedComment;
import com.seldevo.android.view.widget.XListView;

public abstract class CommentDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final CommentTextView commentEdit;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final XListView listView;
    @NonNull
    public final PublishedComment publishedComment;
    @NonNull
    public final GiveALikeForComment commentTab;
    @NonNull
    public final GiveALikeForComment giveALikeTab;
    @NonNull
    public final GiveALikeForComment shareTab;
    @NonNull
    public final TextView titleView;

    /**
     * The argument order is fixed by CommentDialogBindingImpl, which reads the views from
     * mapBindings slots. The three tab parameters are not in slot order, so reordering them here
     * would swap the tabs.
     */
    protected CommentDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView closeButton, CommentTextView commentEdit, LinearLayout commentLayout, TextView hintView, XListView listView, PublishedComment publishedComment, GiveALikeForComment commentTab, GiveALikeForComment giveALikeTab, GiveALikeForComment shareTab, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.commentEdit = commentEdit;
        this.commentLayout = commentLayout;
        this.hintView = hintView;
        this.listView = listView;
        this.publishedComment = publishedComment;
        this.commentTab = commentTab;
        this.giveALikeTab = giveALikeTab;
        this.shareTab = shareTab;
        this.titleView = titleView;
    }

    @NonNull
    public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommentDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach; the caller adds the returned root view.
        return (CommentDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_comment, null, false, bindingComponent);
    }

    public static CommentDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the library's binding for view, which should be the root of a dialog_comment layout.
     */
    public static CommentDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CommentDialogBinding) bind(bindingComponent, view, R.layout.dialog_comment);
    }
}
