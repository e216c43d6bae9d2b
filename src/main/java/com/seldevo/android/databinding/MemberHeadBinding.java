/*
 * Declares the binding for the include_layout_member_head layout. It holds thirteen view fields, a
 * bindable member variable of type MemberFragment, and static inflate and bind factories. The
 * inflate and bind overloads funnel into DataBindingUtil with R.layout.include_layout_member_head,
 * and the overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the views passed by a subclass, in the order of its parameters.
 * setMember is abstract, so a concrete subclass decides how setting member is recorded and rebinds
 * the layout. getMember simply reads the protected field.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.MemberHead;
import com.seldevo.android.view.widget.MessageRedPointView;

public abstract class MemberHeadBinding extends ViewDataBinding {
    @Bindable
    protected com.seldevo.android.ui.me.MemberFragment member;
    /**
     * Three of the views, memberRedPoint, vipRedPoint and badgeRedPoint, share the
     * MessageRedPointView type. Anything that fills them by position must keep the constructor's
     * order so they are not swapped.
     */
    @android.support.annotation.NonNull
    public final MessageRedPointView memberRedPoint;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout memberLayout;
    @android.support.annotation.NonNull
    public final MessageRedPointView vipRedPoint;
    /**
     * Declared with the fully qualified ImageView name; it is the same type as the imported
     * ImageView in the constructor.
     */
    @android.support.annotation.NonNull
    public final android.widget.ImageView crownIcon;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout headLayout;
    @android.support.annotation.NonNull
    public final TextView nameText;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout infoLayout;
    /**
     * Typed as the project's MemberHead widget, so the view the subclass passes must be that class
     * or a subclass, or the cast that supplies it fails.
     */
    @android.support.annotation.NonNull
    public final MemberHead memberHead;
    @android.support.annotation.NonNull
    public final MessageRedPointView badgeRedPoint;
    @android.support.annotation.NonNull
    public final TextView levelText;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout actionLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout buttonLayout;
    @android.support.annotation.NonNull
    public final TextView countText;

    /**
     * Takes thirteen views after localFieldCount, in the same order as the field declarations.
     * Several parameters share a type, so the compiler cannot catch arguments passed in the wrong
     * position.
     */
    protected MemberHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , MessageRedPointView memberRedPoint, LinearLayout memberLayout, MessageRedPointView vipRedPoint
        , ImageView crownIcon, RelativeLayout headLayout, TextView nameText, LinearLayout infoLayout
        , MemberHead memberHead, MessageRedPointView badgeRedPoint, TextView levelText
        , LinearLayout actionLayout, LinearLayout buttonLayout, TextView countText) {
        // The base class must be initialised before the final view fields are assigned, as Java
        // requires super to run first.
        super(bindingComponent, root, localFieldCount);
        this.memberRedPoint = memberRedPoint;
        this.memberLayout = memberLayout;
        this.vipRedPoint = vipRedPoint;
        this.crownIcon = crownIcon;
        this.headLayout = headLayout;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.memberHead = memberHead;
        this.badgeRedPoint = badgeRedPoint;
        this.levelText = levelText;
        this.actionLayout = actionLayout;
        this.buttonLayout = buttonLayout;
        this.countText = countText;
    }
    /**
     * Abstract, so each concrete binding defines how setting member is recorded and triggers a
     * rebind. Null is allowed.
     */
    public abstract void setMember(@android.support.annotation.Nullable com.seldevo.android.ui.me.MemberFragment member);

    /**
     * Returns whatever member currently holds, which is null before any assignment.
     */
    @android.support.annotation.Nullable
    public com.seldevo.android.ui.me.MemberFragment getMember() {
        return member;
    }

    /**
     * A null root with attachToRoot false gives a detached view; a root with true adds the
     * inflated layout to that root.
     */
    @android.support.annotation.NonNull
    public static MemberHeadBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast depends on DataBindingUtil producing a MemberHeadBinding for this layout id,
     * otherwise ClassCastException is thrown.
     */
    @android.support.annotation.NonNull
    public static MemberHeadBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MemberHeadBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_layout_member_head, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MemberHeadBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and false, so the root's XML layout parameters are not resolved
     * against a parent.
     */
    @android.support.annotation.NonNull
    public static MemberHeadBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MemberHeadBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.include_layout_member_head, null, false, bindingComponent);
    }
    public static MemberHeadBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from include_layout_member_head instead of inflating it again.
     */
    public static MemberHeadBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MemberHeadBinding)bind(bindingComponent, view, R.layout.include_layout_member_head);
    }
}
