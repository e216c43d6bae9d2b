/*
 * Shows a fixed consent sentence in which the user-agreement and privacy-policy titles are
 * tappable links. The constructor wraps the text in a spannable, finds each title with findRange
 * and marks it with a TypeClickableSpan. A tap on a span calls dispatchClick with that span's
 * TYPE, which forwards it to the registered listener or does nothing if no listener is set.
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

public class Agreement extends AppCompatTextView {

    private String text = "点击“确定”即代表你已经阅读并同意每日一乐的《用户协议》、《隐私政策》";
    private int linkColor = Color.parseColor("#ffffff");

    private SpannableStringBuilder spannable;


    public Agreement(Context context) {
        this(context, null);
    }

    public Agreement(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Agreement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //设置LinkMovementMethod实例
        setMovementMethod(LinkMovementMethod.getInstance());
        spannable = new SpannableStringBuilder(text);
        //找到标签文字
        int[] userAgreementRange = findRange(text, "《用户协议》");
        int[] privacyRange = findRange(text, "《隐私政策》");
        //设置文字点击超链接
        spannable.setSpan(new TypeClickableSpan(TYPE.UserAgreement, linkColor, false), userAgreementRange[0], userAgreementRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TypeClickableSpan(TYPE.PrivacyPolicy, linkColor, false), privacyRange[0], privacyRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(spannable);
        //设置高亮背景
        setHighlightColor(this.getResources().getColor(android.R.color.transparent));
    }

    private enum TYPE {
        UserAgreement, PrivacyPolicy
    }

    /**
     * Returns {start, end} with end exclusive, as SPAN_EXCLUSIVE_EXCLUSIVE expects; a
     * six-character title found at index 20 gives {20, 26}. A null or empty title also returns {0,
     * 0}.
     */
    private int[] findRange(String parent, String son) {
        int[] textRange = new int[2];
        if (son == null || son.equals("")) {
            return textRange;
        }
        // 如果总文本中没有找到要找的字符串，则返回[0,0]
        if (parent == null || parent.equals("") || parent.indexOf(son) == -1) {
            return textRange;
        }
        textRange[0] = parent.indexOf(son);
        textRange[1] = textRange[0] + son.length();
        return textRange;
    }

    /**
     * Remembers which link it belongs to. updateDrawState sets the paint directly without calling
     * the base class, so the link shows only the given color and underline setting.
     */
    private class TypeClickableSpan extends ClickableSpan {

        private TYPE type;
        private int color;
        private boolean underline;

        public TypeClickableSpan(TYPE type, int color, boolean underline) {
            super();
            this.type = type;
            this.color = color;
            this.underline = underline;
        }

        @Override
        public void onClick(View widget) {
            dispatchClick(type);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(underline);
        }

    }

    /**
     * 事件分发
     */
    private void dispatchClick(TYPE type) {
        // The listener is checked on each click, so taps made before setOnAgreementClickListener
        // are dropped.
        switch (type) {
            case UserAgreement:
                if (listener != null) {
                    listener.onUserAgreementClick();
                }
                break;
            case PrivacyPolicy:
                if (listener != null) {
                    listener.onPrivacyPolicyClick();
                }
                break;
            default:
                break;
        }
    }

    public interface OnAgreementClickListener {
        void onUserAgreementClick();

        void onPrivacyPolicyClick();


    }

    private OnAgreementClickListener listener;

    /**
     * May be called at any time; passing null stops click delivery.
     */
    public void setOnAgreementClickListener(OnAgreementClickListener listener) {
        this.listener = listener;
    }

}
