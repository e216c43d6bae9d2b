/*
 * Reports a share request, given as a category and a URI string, or the dialog's dismissal.
 */
package com.seldevo.android.maininterface;

public interface ShareDialogView {

    void onShareRequest(String share_cat, String uriStr);

    void onDismiss();
}
