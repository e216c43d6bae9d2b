/*
 * An AppCompatImageView that can only be built from code, given just a context.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

public class CompatImageView extends AppCompatImageView {
    public CompatImageView(Context context) {
        super(context);
    }
}
