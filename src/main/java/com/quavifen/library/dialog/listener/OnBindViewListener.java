package com.quavifen.library.dialog.listener;

import com.quavifen.library.dialog.base.BindViewHolder;

/**
 * Fills the dialog's views once its layout is inflated.
 */
public interface OnBindViewListener {
    void bindView(BindViewHolder holder);
}
