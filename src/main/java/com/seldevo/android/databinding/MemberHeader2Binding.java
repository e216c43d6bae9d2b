/*
 * Exposes three views of layout_member_header2 as final fields: a LinearLayout, a MemberHead view
 * and a name TextView. Static inflate and bind factories obtain the concrete binding from
 * DataBindingUtil. The constructor stores all three views before a factory can hand the binding
 * out, so callers read them directly once they have it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.MemberHead;

public abstract class MemberHeader2Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MemberHead memberHead;
    @NonNull
    public final TextView nameText;
    /**
     * Takes the three views in field declaration order; localFieldCount is passed to
     * ViewDataBinding.
     */
    protected MemberHeader2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   LinearLayout rootLayout, MemberHead memberHead, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.memberHead = memberHead;
        this.nameText = nameText;
    }

    @NonNull
    public static MemberHeader2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on DataBindingUtil mapping R.layout.layout_member_header2 to a subclass of
     * this type.
     */
    @NonNull
    public static MemberHeader2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MemberHeader2Binding)DataBindingUtil.inflate(inflater, R.layout.layout_member_header2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MemberHeader2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned tree is not part of any
     * hierarchy.
     */
    @NonNull
    public static MemberHeader2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (MemberHeader2Binding)DataBindingUtil.inflate(inflater, R.layout.layout_member_header2, null, false, bindingComponent);
    }

    public static MemberHeader2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses a view already inflated from this layout, with the given component, instead of
     * inflating a new one.
     */
    public static MemberHeader2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MemberHeader2Binding)bind(bindingComponent, view, R.layout.layout_member_header2);
    }
}
