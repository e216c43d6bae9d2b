/*
 * A text view subclass, added to the transition maker as overlay text, that turns off focus,
 * touch-mode focus and clicking and clears its padding when constructed.
 */
package com.seldevo.android.transition;

import android.content.Context;
import android.util.AttributeSet;

import com.qiniu.pili.droid.shortvideo.PLTextView;

public class TransitionView extends PLTextView {
    public TransitionView(Context context) {
        this(context, null);
    }

    public TransitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFocusable(false);
        this.setFocusableInTouchMode(false);
        this.setClickable(false);
        this.setPadding(0, 0, 0, 0);
    }
}
