/*
 * Exposes the title bar views of include_my_code_title, namely three icon views, the title
 * container and the title text, as non-null fields. It also provides the static factories that
 * create the binding. The inflate overloads fall back to DataBindingUtil's default component and,
 * when no parent is given, inflate detached. bind wraps an existing view, and the concrete
 * subclass assigns the fields through the protected constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.FontIconView;

public abstract class MyCodeTitleBinding extends ViewDataBinding {

    @NonNull
    public final FontIconView backIcon;
    @NonNull
    public final FontIconView moreIcon;
    @NonNull
    public final FontIconView scanIcon;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Three parameters share the FontIconView type, so passing backIcon, moreIcon and scanIcon out
     * of order compiles and runs but binds each field to the wrong icon.
     */
    protected MyCodeTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FontIconView backIcon
            , FontIconView moreIcon
            , FontIconView scanIcon
            , RelativeLayout titleLayout
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.moreIcon = moreIcon;
        this.scanIcon = scanIcon;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }


    @NonNull
    public static MyCodeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyCodeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds because the data binding mapper returns the generated subclass for
        // this layout id.
        return (MyCodeTitleBinding) DataBindingUtil.inflate(inflater, R.layout.include_my_code_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyCodeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyCodeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false; the caller must attach the returned root
        // view.
        return (MyCodeTitleBinding) DataBindingUtil.inflate(inflater, R.layout.include_my_code_title, null, false, bindingComponent);
    }

    public static MyCodeTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyCodeTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's bind helper for a view that was already inflated from
        // include_my_code_title.
        return (MyCodeTitleBinding) bind(bindingComponent, view, R.layout.include_my_code_title);
    }
}
