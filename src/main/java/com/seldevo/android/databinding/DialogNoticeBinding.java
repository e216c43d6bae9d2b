/*
 * Declares the typed view holder for the dialog_notice layout. It has four text views that are set
 * once and then fixed, three bindable values (title, content, presenter) with getters, and
 * abstract setters that the concrete subclass must supply. Callers get an instance from the static
 * inflate or bind factories, each of which ends in the data binding library with
 * R.layout.dialog_notice, and then call the setters. How those values reach the views is decided
 * entirely by the subclass.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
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
import com.seldevo.android.view.widget.NoticeDialog;

public abstract class DialogNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView secondButton;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mContent;
    @Bindable
    protected NoticeDialog mPresenter;

    /**
     * Subclasses pass in views they have already located, and the fields are final, so the view
     * set cannot change after construction. _localFieldCount tells the base class how many
     * observable slots to track.
     */
    protected DialogNoticeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  TextView firstButton, TextView contentText, TextView titleText, TextView secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.contentText = contentText;
        this.titleText = titleText;
        this.secondButton = secondButton;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getContent() {
        return mContent;
    }

    @Nullable
    public NoticeDialog getPresenter() {
        return mPresenter;
    }

    /**
     * These setters are abstract, so each one's effect on the views, such as marking dirty state
     * or scheduling a rebind, comes only from the concrete subclass.
     */
    public abstract void setPresenter(@Nullable NoticeDialog presenter);

    public abstract void setTitle(@Nullable String title);

    public abstract void setContent(@Nullable String content);

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; pass a component to the four-argument overload
        // instead to supply different adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the library maps R.layout.dialog_notice to this binding type.
        // With attachToRoot false and a non-null root, the root only supplies layout params and
        // the view is not added to it.
        return (DialogNoticeBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_notice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated root gets no layout params from a container and the
        // caller must attach it.
        return (DialogNoticeBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_notice, null, false, bindingComponent);
    }

    public static DialogNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from dialog_notice; the layout id lets the
        // library pick the matching implementation.
        return (DialogNoticeBinding)bind(bindingComponent, view, R.layout.dialog_notice);
    }
}
