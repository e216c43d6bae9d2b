package com.seldevo.android.view.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Percent progress dialog (0-100) with a message, shown while a video is being processed.
 */
public class ProgressDialog2 extends ProgressDialog {

    public ProgressDialog2(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
        setMax(100);
        setCanceledOnTouchOutside(false);
    }
}
