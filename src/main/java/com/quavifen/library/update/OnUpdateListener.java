package com.quavifen.library.update;

/**
 * Told around the update dialog: asked before it shows, then when it shows and when it closes.
 */
public interface OnUpdateListener {
    boolean isDialogAllowed();

    void onDialogShow();

    void onDialogDismiss();
}
