/*
 * A DialogFragment configured entirely by the DialogBuilder passed to setBuilder. onCreateView
 * applies the cancel flags and inflates the builder's layout. onViewCreated wraps the view in a
 * BindViewHolder, lets the bind listener fill it and hooks each click view id to the shared click
 * listener. onStart then sizes, places and dims the window. The builder is read in each of these
 * steps and in show, so it must be set before show and stay set for the fragment's whole life.
 */
package com.quavifen.library.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quavifen.library.dialog.base.BindViewHolder;
import com.quavifen.library.dialog.base.DialogBuilder;

/**
 * A dialog fragment made from a layout by DialogBuilder: it binds the layout through the bind
 * listener, reports taps on the click views and sizes its window as the builder says.
 */
public class CustomDialog extends DialogFragment {
    private DialogBuilder builder;

    public void setBuilder(DialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system (a rotation or a recreated screen) the dialog has no builder, and
        // so no layout or listeners: it closes instead of showing.
        if (builder == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fragment's cancelable flag governs the back key, and the dialog's flag set next
        // governs taps outside the window.
        setCancelable(builder.cancelable);
        getDialog().setCanceledOnTouchOutside(builder.cancelableOutside);
        return inflater.inflate(builder.layoutRes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final BindViewHolder holder = new BindViewHolder(view);
        if (builder.bindViewListener != null) {
            builder.bindViewListener.bindView(holder);
        }
        if (builder.clickViewIds != null) {
            for (int id : builder.clickViewIds) {
                // The click listener is read from the builder at tap time, not when the click
                // handlers are set up.
                holder.getView(id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (builder.viewClickListener != null) {
                            builder.viewClickListener.onViewClick(holder, v, CustomDialog.this);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A size of zero or less means wrap content. For example, width 0 and height 600 give
            // a window as wide as its content and 600 pixels tall.
            params.width = builder.width > 0 ? builder.width : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = builder.height > 0 ? builder.height : WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = builder.gravity;
            params.dimAmount = builder.dimAmount;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the fragment's own dismiss handling in super.
        if (builder.dismissListener != null) {
            builder.dismissListener.onDismiss(dialog);
        }
    }

    public CustomDialog show() {
        // Every CustomDialog is added under this same tag. The method returns this so the call can
        // end a chain.
        show(builder.fragmentManager, "CustomDialog");
        return this;
    }
}
