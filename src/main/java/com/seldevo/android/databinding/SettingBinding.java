package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.SettingActivity;
import com.seldevo.android.view.widget.FontIconView;
import com.seldevo.android.view.widget.SwitchButton;

/**
 * Base for the activity_setting binding. It exposes the mapped views and the included title
 * binding; the subclass supplies the setters.
 */
public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView cacheSizeText;
    @NonNull
    public final View cashLineView;
    @NonNull
    public final FontIconView codeMoreIcon;
    @NonNull
    public final RelativeLayout cashLayout;
    @NonNull
    public final Button logoutButton;
    @NonNull
    public final SwitchButton nonWifiPlaySwitch;
    @NonNull
    public final SwitchButton notificationSwitch;
    @NonNull
    public final TextView openNotificationText;
    @NonNull
    public final com.seldevo.android.databinding.TitleLayoutBinding titleBinding;
    @NonNull
    public final TextView updateText;
    @NonNull
    public final FontIconView updateMoreIcon;
    /**
     * Bindable variables. The subclass setters store these and mark them dirty, and getters return
     * the last stored value, which may be null.
     */
    @Bindable
    protected String title;
    @Bindable
    protected SettingActivity activity;

    /**
     * localFieldCount is the number of observed fields that the subclass registers. The view
     * arguments must come in this exact order.
     */
    protected SettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView cacheSizeText, View cashLineView, FontIconView codeMoreIcon, RelativeLayout cashLayout, Button logoutButton, SwitchButton nonWifiPlaySwitch, SwitchButton notificationSwitch, TextView openNotificationText, TitleLayoutBinding titleBinding, TextView updateText, FontIconView updateMoreIcon) {
        super(bindingComponent, root, localFieldCount);
        this.cacheSizeText = cacheSizeText;
        this.cashLineView = cashLineView;
        this.codeMoreIcon = codeMoreIcon;
        this.cashLayout = cashLayout;
        this.logoutButton = logoutButton;
        this.nonWifiPlaySwitch = nonWifiPlaySwitch;
        this.notificationSwitch = notificationSwitch;
        this.openNotificationText = openNotificationText;
        this.titleBinding = titleBinding;
        // Links the included title binding to this one as its container.
        setContainedBinding(this.titleBinding);
        this.updateText = updateText;
        this.updateMoreIcon = updateMoreIcon;
    }
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setActivity(@Nullable SettingActivity activity);

    @Nullable
    public SettingActivity getActivity() {
        return activity;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only while R.layout.activity_setting produces this binding type.
        return (SettingBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching. The caller adds the root view itself.
        return (SettingBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }
    public static SettingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of activity_setting, or the cast to this type fails.
        return (SettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
    }
}
