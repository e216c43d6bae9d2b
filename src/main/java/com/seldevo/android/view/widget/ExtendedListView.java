/*
 * ListView subclass that only passes on the three standard view constructors and adds nothing of
 * its own.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ExtendedListView extends ListView {

    public ExtendedListView(Context c) {
        super(c);
    }
    public ExtendedListView(Context c, AttributeSet a) {
        super(c, a);
    }
    public ExtendedListView(Context c, AttributeSet a, int d) {
        super(c, a, d);
    }
}
