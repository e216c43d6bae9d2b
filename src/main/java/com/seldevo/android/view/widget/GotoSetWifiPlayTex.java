/*
 * A text view showing a fixed sentence whose trailing part is a tappable link. The constructor
 * finds the link text inside the sentence and attaches a ClickableSpan to that range. It also
 * enables LinkMovementMethod so taps reach the span. The span paints itself in linkColor without
 * an underline and forwards taps to an OnGotoSetWifiPlayClickListener. The highlight colour is
 * transparent so a tapped link shows no pressed background.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

public class GotoSetWifiPlayTex extends AppCompatTextView {

    private SpannableStringBuilder spannable;
    private String text = "不再显示该弹窗，去设置>";
    private int linkColor = Color.parseColor("#2983f2");
    private OnGotoSetWifiPlayClickListener listener;

    public void setOnGotoSetWifiPlayClickListener(OnGotoSetWifiPlayClickListener clickListener) {
        listener = clickListener;
    }

    public GotoSetWifiPlayTex(Context context) {
        this(context, null);
    }

    public GotoSetWifiPlayTex(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GotoSetWifiPlayTex(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without LinkMovementMethod, touches would not be routed to the ClickableSpan, and its
        // onClick would never run.
        setMovementMethod(LinkMovementMethod.getInstance());
        spannable = new SpannableStringBuilder(text);
        int[] range = findRange(text, "去设置>");
        spannable.setSpan(new SetWifiClickSpan(), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
        setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Returns the start and exclusive end of the first match. If either string is null or empty,
     * or there is no match, it returns {0, 0}. Here the link is the last 4 of 12 characters, which
     * gives {8, 12}.
     */
    private int[] findRange(String origin, String search) {
        int[] rangeArray = new int[2];
        if (search != null && !search.equals("")) {
            if (origin != null && !origin.equals("")) {
                if (origin.indexOf(search) != -1) {
                    rangeArray[0] = origin.indexOf(search);
                    rangeArray[1] = rangeArray[0] + search.length();
                }
            }
        }
        return rangeArray;
    }

    private class SetWifiClickSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // The listener is read at tap time, so it can be set after construction.
            if (listener != null) {
                listener.onGotoSetWifi();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link look with linkColor and no underline.
            ds.setColor(linkColor);
            ds.setUnderlineText(false);
        }
    }

    public interface OnGotoSetWifiPlayClickListener {
        void onGotoSetWifi();
    }

}
