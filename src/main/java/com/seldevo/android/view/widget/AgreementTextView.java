/*
 * Shows a fixed two-line consent sentence in which the bracketed agreement title is a clickable,
 * underline-free span in a highlight color. The constructor builds the spannable text once,
 * installs LinkMovementMethod so the span receives taps, and makes the press highlight
 * transparent. On a tap, the span reads the listener field at that moment, so a listener set after
 * construction still works, and a tap with no listener does nothing.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.android.R;

/**
 * 适用于“用户协议”标记的TextView
 */

public class AgreementTextView extends AppCompatTextView {
    /**
     * The fixed span indices in the constructor depend on this exact string, so changing the
     * wording means recomputing them.
     */
    private String agreementText = "点击“确定”即代表你已经阅读并同意示例应用的\n" +
            "《用户协议及隐私政策》";
    private SpannableStringBuilder spannableText;
    private int highlightColor = Color.parseColor("#fd5f5f");
    private AgreementClickListener listener;

    public AgreementTextView(Context context) {
        this(context, null);
    }

    public AgreementTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreementTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Without a link movement method, a ClickableSpan never receives clicks.
        setMovementMethod(LinkMovementMethod.getInstance());
        spannableText = new SpannableStringBuilder(agreementText);
        // Covers characters 23 up to, but not including, 34 of agreementText. The newline counts
        // as one character.
        spannableText.setSpan(new AgreementSpan(), 23, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableText);
        // A transparent highlight hides the background flash that would otherwise cover the span
        // while it is pressed.
        setHighlightColor(getResources().getColor(R.color.transparent));
    }

    private class AgreementSpan extends ClickableSpan {

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onAgreementClick();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides ClickableSpan's default link color and underline, so the title shows only
            // in highlightColor.
            ds.setColor(highlightColor);
            ds.setUnderlineText(false);
        }
    }

    public void setOnAgreementClickListener(AgreementClickListener listener) {
        this.listener = listener;
    }

    public interface AgreementClickListener {
        void onAgreementClick();
    }
}
