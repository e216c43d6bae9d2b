/*
 * Shows a fixed agreement notice in which the two bracketed titles, 《用户协议》 and 《隐私政策》, become
 * clickable links. A tap on either one goes through dispatchClick to an optional listener. The
 * agreementShowConfirm attribute selects which of two button names the sentence refers to. The
 * link movement method lets the spans receive taps, and a transparent highlight colour keeps a
 * tapped link from being shaded.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.android.R;

public class RegisterAgreement extends AppCompatTextView {
    /**
     * This initial text is replaced in the constructor by one of two variants, so it is never
     * displayed.
     */
    private String agreementText = "点击“注册”即代表你已经阅读并同意每日一乐的\n《用户协议》及《隐私政策》";
    private int linkColor = Color.parseColor("#000000");
    private boolean showConfirm = false;
    private SpannableStringBuilder spannableText;
    private AgreementClickListener listener;

    public RegisterAgreement(Context context) {
        this(context, null);
    }

    public RegisterAgreement(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisterAgreement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RegisterAgreement);
        showConfirm = a.getBoolean(R.styleable.RegisterAgreement_agreementShowConfirm, showConfirm);
        a.recycle();
        if (showConfirm) {
            agreementText = "点击“确定”即代表你已经阅读并同意每日一乐的\n《用户协议》及《隐私政策》";
        } else {
            agreementText = "点击“注册”即代表你已经阅读并同意每日一乐的\n《用户协议》及《隐私政策》";
        }
        // Without a link movement method, a ClickableSpan never receives its onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
        spannableText = new SpannableStringBuilder(agreementText);
        // Each range is [start, end) of the first match; a title starting at index 10 with length
        // 6 gives {10, 16}.
        int[] userAgreementRange = findRange(agreementText, "《用户协议》");
        int[] privacyPolicyRange = findRange(agreementText, "《隐私政策》");
        // Both spans use the same colour and no underline. With SPAN_EXCLUSIVE_EXCLUSIVE, text
        // inserted at either edge is not added to the link.
        spannableText.setSpan(new AgreementSpan(AgreementType.UserAgreement, linkColor, false),
                userAgreementRange[0], userAgreementRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new AgreementSpan(AgreementType.PrivacyPolicy, linkColor, false),
                privacyPolicyRange[0], privacyPolicyRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.setText(spannableText);
        this.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    public void setOnAgreementClickListener(AgreementClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns {0, 0} for null, empty or unmatched input, which gives a span covering no
     * characters. Otherwise it returns the first match's start and its exclusive end.
     */
    private int[] findRange(String fullString, String subString) {
        int[] result = {0, 0};
        if (subString == null || subString.equals("")) {
            return result;
        }
        if (fullString == null || fullString.equals("")) {
            return result;
        }
        if (fullString.indexOf(subString) != -1) {
            result[0] = fullString.indexOf(subString);
            result[1] = result[0] + subString.length();
        }
        return result;
    }

    /**
     * Maps the span's type to the matching listener method; with no listener set, a tap does
     * nothing.
     */
    private void dispatchClick(AgreementType type) {
        switch (type) {
            case UserAgreement: {
                if (listener != null) {
                    listener.onUserAgreementClicked();
                }
                break;
            }
            case PrivacyPolicy: {
                if (listener != null) {
                    listener.onPrivacyPolicyClicked();
                }
                break;
            }
        }
    }

    /**
     * A non-static inner class so that onClick can reach this view's dispatchClick and listener.
     */
    private class AgreementSpan extends ClickableSpan {
        private AgreementType type;
        private int color;
        private boolean underline;

        public AgreementSpan(AgreementType type, int color, boolean underline) {
            this.type = type;
            this.color = color;
            this.underline = underline;
        }

        @Override
        public void onClick(View view) {
            dispatchClick(type);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(underline);
        }
    }

    private enum AgreementType {
        UserAgreement, PrivacyPolicy;
    }

    public interface AgreementClickListener {
        void onUserAgreementClicked();

        void onPrivacyPolicyClicked();
    }
}
