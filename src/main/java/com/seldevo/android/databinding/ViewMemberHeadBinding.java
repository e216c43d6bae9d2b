/*
 * Gives typed access to twenty views of the view_member_head layout. They include text views,
 * image views, nested containers, and the widget types UploadVideo, FocusOn and IconTextView. The
 * static inflate overloads create the layout through DataBindingUtil and cast the result to this
 * type, and the bind overloads wrap a view that is already inflated. Every overload without a
 * DataBindingComponent forwards DataBindingUtil.getDefaultComponent() to its fuller sibling. No
 * bindable variables are declared, so the class only carries view references set once in the
 * constructor.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.FocusOn;
import com.seldevo.android.view.widget.IconTextView;
import com.seldevo.android.view.widget.UploadVideo;

/**
 * Abstract: a subclass supplies the views through the constructor, and callers reach them through
 * the public final fields.
 */
public abstract class ViewMemberHeadBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView levelView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final UploadVideo uploadView;
    @NonNull
    public final TextView fansCountView;
    @NonNull
    public final LinearLayout fansContainer;
    @NonNull
    public final TextView followCountView;
    @NonNull
    public final LinearLayout followContainer;
    @NonNull
    public final FocusOn focusView;
    @NonNull
    public final ImageView badgeView;
    /**
     * The only FrameLayout among the fields.
     */
    @NonNull
    public final FrameLayout avatarFrame;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final ImageView verifiedIcon;
    @NonNull
    public final LinearLayout actionContainer;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final IconTextView iconText;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView hintView;

    /**
     * The twenty view parameters are assigned by position. Many neighbours share a type (TextView,
     * ImageView, LinearLayout), so a caller that swaps two of them still compiles but binds the
     * wrong view to a field.
     */
    protected ViewMemberHeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView nameView, TextView levelView, ImageView avatarView, UploadVideo uploadView, TextView fansCountView, LinearLayout fansContainer
        , TextView followCountView, LinearLayout followContainer, FocusOn focusView, ImageView badgeView, FrameLayout avatarFrame, LinearLayout infoContainer
        , ImageView verifiedIcon, LinearLayout actionContainer, LinearLayout buttonContainer, IconTextView iconText, ImageView genderIcon, LinearLayout tagContainer
        , TextView descView, TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.levelView = levelView;
        this.avatarView = avatarView;
        this.uploadView = uploadView;
        this.fansCountView = fansCountView;
        this.fansContainer = fansContainer;
        this.followCountView = followCountView;
        this.followContainer = followContainer;
        this.focusView = focusView;
        this.badgeView = badgeView;
        this.avatarFrame = avatarFrame;
        this.infoContainer = infoContainer;
        this.verifiedIcon = verifiedIcon;
        this.actionContainer = actionContainer;
        this.buttonContainer = buttonContainer;
        this.iconText = iconText;
        this.genderIcon = genderIcon;
        this.tagContainer = tagContainer;
        this.descView = descView;
        this.hintView = hintView;
    }

    @NonNull
    public static ViewMemberHeadBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // Shortcut that supplies the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMemberHeadBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the view is added to root; the cast holds
        // for R.layout.view_member_head.
        return (ViewMemberHeadBinding)DataBindingUtil.inflate(inflater, R.layout.view_member_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewMemberHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMemberHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment, so the caller must place the returned root view.
        return (ViewMemberHeadBinding)DataBindingUtil.inflate(inflater, R.layout.view_member_head
            , null, false, bindingComponent);
    }

    public static ViewMemberHeadBinding bind(@NonNull View view) {
        // Wraps an existing view using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewMemberHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view should be the root of view_member_head; the layout id selects the binding type.
        return (ViewMemberHeadBinding)bind(bindingComponent, view, R.layout.view_member_head);
    }
}
