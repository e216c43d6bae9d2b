/*
 * Shows text that can be toggled between a collapsed single line and a multi-line view. The
 * constructor reads colors, text sizes, a line limit and icon glyph strings from the MoreTextView
 * attributes, falling back to the field defaults, and then inflates the child layout. setText
 * places the text and, before the next draw, compares its one-line width with the space it has. If
 * it fits, the switch row is hidden; if not, it collapses to one line and shows the switch row.
 * Clicking that row then flips between the two states.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;

/**
 * 点击展开、收起的TextView
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener{

    private TextView contentText;
    private TextView switchText;
    private FontIconView switchIcon;
    private LinearLayout switchLayout;
    /**
     * Text sizes in pixels
     */
    private int switchTextSize = 12;
    /**
     * These defaults are used as raw pixel values because initView sets the sizes with
     * COMPLEX_UNIT_PX.
     */
    private int contentTextSize = 14;
    private int contentColor = Color.parseColor("#222222");
    private int switchColor = Color.parseColor("#999999");
    private int maxLines = 3;
    private CharSequence labels[] = {"详情", "收起"};

    private String expandIcon = "&#xe65c;";
    private String collapseIcon = "&#xe61e;";
    private String defaultExpandIcon = "&#xe65c;";
    private String defaultCollapseIcon = "&#xe61e;";

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.MoreTextView,
                defStyleAttr, 0);

        switchColor = typedArray.getColor(R.styleable.MoreTextView_switch_text_color, switchColor);
        contentColor = typedArray.getColor(R.styleable.MoreTextView_content_text_color, contentColor);
        maxLines = typedArray.getInt(R.styleable.MoreTextView_content_max_lines, maxLines);
        contentTextSize = typedArray.getDimensionPixelSize(R.styleable.MoreTextView_content_text_size, contentTextSize);
        switchTextSize = typedArray.getDimensionPixelSize(R.styleable.MoreTextView_switch_text_size, switchTextSize);

        // getString gives null when the attribute is absent, and TextUtils.isEmpty treats both
        // null and "" as missing, so the default glyph is used.
        expandIcon = typedArray.getString(R.styleable.MoreTextView_expand_icon);
        collapseIcon = typedArray.getString(R.styleable.MoreTextView_collapse_icon);
        expandIcon = TextUtils.isEmpty(expandIcon) ? defaultExpandIcon : expandIcon;
        collapseIcon = TextUtils.isEmpty(collapseIcon) ? defaultCollapseIcon : collapseIcon;

        typedArray.recycle();

        initView();
    }

    public void initView() {

        setOrientation(VERTICAL);

        // The layout is attached to this view, and it must hold the four ids looked up below with
        // matching types, or the casts and later calls fail.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_more_textview, this, true);

        contentText = (TextView) findViewById(R.id.text);
        switchText = (TextView) findViewById(R.id.switch_text);
        switchIcon = (FontIconView) findViewById(R.id.switch_icon);
        switchLayout = (LinearLayout) findViewById(R.id.switch_layout);

        contentText.setMaxLines(maxLines);
        contentText.setTextColor(contentColor);
        switchText.setTextColor(switchColor);

        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        switchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, switchTextSize);

    }

    /**
     * Toggles between expanded and collapsed text
     */
    @Override
    public void onClick(View v) {
        // The current switch label sets the direction: showing labels[0] means the text is
        // collapsed, so a click expands it, and anything else collapses it.
        if (switchText.getText().equals(labels[0])) {
            contentText.setSingleLine(false);
            switchText.setText(labels[1]);
            switchIcon.setText(Html.fromHtml(collapseIcon));
        } else {
            contentText.setSingleLine(true);
            switchText.setText(labels[0]);
            switchIcon.setText(Html.fromHtml(expandIcon));
        }
    }

    /**
     * set text
     * @param text
     */
    public void setText(final String text) {

        contentText.setText(text);
        switchLayout.setOnClickListener(this);

        // The width is only known after layout, so the measurement waits for the pre-draw pass.
        // Each call to setText adds a new listener.
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {

                // Removing the listener first makes it run once for this setText call instead of
                // on every frame.
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);

                // Compares the whole text laid out on one line with the width inside the padding.
                // For example, 500px of text in a 320px view with 10px padding on each side
                // exceeds 300, so it collapses and shows the switch.
                if (contentText.getPaint().measureText(text) > (contentText.getWidth() - contentText.getPaddingLeft() - contentText.getPaddingRight())) {
                    contentText.setSingleLine(true);
                    switchText.setText(labels[0]);
                    switchIcon.setText(Html.fromHtml(expandIcon));
                    switchLayout.setVisibility(VISIBLE);
                } else {
                    contentText.setSingleLine(false);
                    switchText.setText(labels[1]);
                    switchIcon.setText(Html.fromHtml(collapseIcon));
                    switchLayout.setVisibility(GONE);
                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });

    }

}
