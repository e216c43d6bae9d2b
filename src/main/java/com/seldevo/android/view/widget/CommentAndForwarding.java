/*
 * Compound icon-and-label view. The constructor reads the default icon, the orientation flag and
 * the initial text from XML attributes. It then inflates a child layout holding an image, a
 * ShadowTextView and a LinearLayout, and lays the icon and label out in a row or a column. After
 * that, callers only swap the label through setText or setTextForShare and the image through
 * setIcon.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.util.NumberFormatUtil;

public class CommentAndForwarding extends FrameLayout {
    private View rootView;

    private ImageView iconView;
    private ShadowTextView textView;
    private LinearLayout contentLayout;

    private Context context;

    private int defaultIcon = R.drawable.ic_launcher;

    private String text = "";
    private boolean horizontal = false;

    public CommentAndForwarding(Context context) {
        this(context, null);
    }

    public CommentAndForwarding(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentAndForwarding(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The attributes are read before initViews because initViews uses defaultIcon and text; a
        // missing text attribute comes back null and is turned into an empty string.
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.CommentAndForwarding);
        defaultIcon = typedArray.getResourceId(R.styleable.CommentAndForwarding_forwardingDefaultIcon, defaultIcon);
        horizontal = typedArray.getBoolean(R.styleable.CommentAndForwarding_forwardingHorizontal, horizontal);
        text = typedArray.getString(R.styleable.CommentAndForwarding_forwardingText);
        if (text == null) text = "";
        typedArray.recycle();

        initViews();

        // Both branches give the icon the same square x_92 size and let the label wrap its
        // content; only the orientation and the cross-axis gravity differ, centering the pair
        // vertically in a row or horizontally in a column.
        if (horizontal) {
            contentLayout.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(this.context.getResources().getDimensionPixelOffset(R.dimen.x_92), this.context.getResources().getDimensionPixelOffset(R.dimen.x_92));
            iconParams.gravity = Gravity.CENTER_VERTICAL;
            iconView.setLayoutParams(iconParams);

            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(textViewParams);
        } else {
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(this.context.getResources().getDimensionPixelOffset(R.dimen.x_92), this.context.getResources().getDimensionPixelOffset(R.dimen.x_92));
            iconParams.gravity = Gravity.CENTER_HORIZONTAL;
            iconView.setLayoutParams(iconParams);

            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewParams.gravity = Gravity.CENTER_HORIZONTAL;
            textView.setLayoutParams(textViewParams);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initViews() {
        // Inflated with no parent, so the root's own layout_ attributes from the XML are not
        // applied; addView then gives it this frame's default parameters.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_comment_and_forwarding, null);
        iconView = rootView.findViewById(R.id.icon);
        textView = rootView.findViewById(R.id.textView);
        contentLayout = rootView.findViewById(R.id.layout);
        addView(rootView);

        iconView.setImageDrawable(getResources().getDrawable(defaultIcon));
        textView.setText(text);
    }

    /**
     * A zero count shows a fixed text label instead of a number; any other count, negative
     * included, goes through NumberFormatUtil.formatCountShort.
     */
    public void setText(int count) {
        if (count == 0) textView.setText("评论");
        else textView.setText(NumberFormatUtil.formatCountShort(count));
    }

    /**
     * Unlike setText, zero is formatted like any other count rather than replaced by a label.
     */
    public void setTextForShare(int count){
        textView.setText(NumberFormatUtil.formatCountShort(count));
    }

    /**
     * Passing null restores the default icon taken from the XML attribute, or ic_launcher when
     * none was given.
     */
    public void setIcon(Integer iconId) {
        if (iconId == null) iconView.setImageDrawable(getResources().getDrawable(defaultIcon));
        else iconView.setImageDrawable(getResources().getDrawable(iconId));
    }
}
