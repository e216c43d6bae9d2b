/*
 * Declares the binding for the dialog_forwarding layout: final references to twelve of its views
 * and one bindable ShareDialog view model that supplies the click handlers. getViewModel returns
 * the protected field as it is, while setViewModel is left abstract. DialogForwardingBindingImpl
 * implements setViewModel by storing the model and requesting a rebind so the listeners are
 * rewired. The static inflate and bind overloads mirror each other: each one without an explicit
 * component forwards DataBindingUtil's default, and all of them target R.layout.dialog_forwarding.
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

import com.seldevo.android.R;
import com.seldevo.android.view.widget.ShareDialog;

public abstract class DialogForwardingBinding extends ViewDataBinding {

    @Bindable
    protected ShareDialog viewModel;

    @NonNull
    public final android.widget.TextView cancel;

    @NonNull
    public final android.widget.LinearLayout copyLayout;

    @NonNull
    public final android.widget.LinearLayout datLayout;

    @NonNull
    public final android.widget.ImageView download_icon;

    @NonNull
    public final android.widget.TextView download_text;

    @NonNull
    public final android.widget.LinearLayout four_layout;

    @NonNull
    public final android.widget.ImageView qqFriend;

    @NonNull
    public final android.widget.ImageView qqZone;

    @NonNull
    public final android.widget.LinearLayout saveLayout;

    @NonNull
    public final android.widget.LinearLayout shareLayout;

    @NonNull
    public final android.widget.LinearLayout twoLayout;

    @NonNull
    public final android.widget.LinearLayout wechatLayout;

    /**
     * The twelve view parameters come in alphabetical order, while the subclass's binding slots
     * follow a different order. A view added to the layout must therefore be added here, to the
     * field list and to the subclass's casts together.
     */
    protected DialogForwardingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
                             , android.widget.TextView cancel
                             , android.widget.LinearLayout copyLayout
                             , android.widget.LinearLayout datLayout
                             , android.widget.ImageView download_icon
                             , android.widget.TextView download_text
                             , android.widget.LinearLayout four_layout
                             , android.widget.ImageView qqFriend
                             , android.widget.ImageView qqZone
                             , android.widget.LinearLayout saveLayout
                             , android.widget.LinearLayout shareLayout
                             , android.widget.LinearLayout twoLayout
                             , android.widget.LinearLayout wechatLayout
                             ) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.copyLayout = copyLayout;
        this.datLayout = datLayout;
        this.download_icon = download_icon;
        this.download_text = download_text;
        this.four_layout = four_layout;
        this.qqFriend = qqFriend;
        this.qqZone = qqZone;
        this.saveLayout = saveLayout;
        this.shareLayout = shareLayout;
        this.twoLayout = twoLayout;
        this.wechatLayout = wechatLayout;
    }

    /**
     * Returns null until a model is set, and again after setViewModel(null).
     */
    @Nullable
    public ShareDialog getViewModel() {
        return viewModel;
    }

    /**
     * In DialogForwardingBindingImpl, a null model removes every click listener on the next
     * rebind.
     */
    public abstract void setViewModel(@Nullable ShareDialog viewModel);

    @NonNull
    public static DialogForwardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogForwardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the library creates this layout's binding as a subtype of this
        // class.
        return (DialogForwardingBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_forwarding, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogForwardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogForwardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the tree detached, so the caller adds the returned root to a container.
        return (DialogForwardingBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_forwarding, null, false, bindingComponent);
    }
    public static DialogForwardingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogForwardingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a dialog_forwarding tree that has already been inflated.
        return (DialogForwardingBinding)bind(bindingComponent, view, R.layout.dialog_forwarding);
    }
}
