package com.quavifen.library.dialog.listener;

import android.view.View;

import com.quavifen.library.dialog.CustomDialog;
import com.quavifen.library.dialog.base.BindViewHolder;

/**
 * Told when one of the dialog's click views (DialogBuilder.setClickViewIds) is tapped.
 */
public interface OnViewClickListener {
    void onViewClick(BindViewHolder holder, View view, CustomDialog dialog);
}
