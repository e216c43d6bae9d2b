/*
 * Lays out tag views left to right and wraps to a new line when the next one would overflow the
 * width inside the padding. onMeasure works out each visible child's box and stores it in that
 * child's view tag as a ChildRect. onLayout only reads those boxes, so measuring must come before
 * layout and child tags must not be used for anything else. Tags added through setTags, addTag or
 * addThemeTag get the styled background and text colour, plus a click handler that passes the
 * TagView to the OnTagClickListener.
 */
package com.seldevo.android.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;

import java.util.List;

/**
 * <pre>
 *     desc   : 标签对象流式布局
 * </pre>
 */
public class TagFlowLayout extends ViewGroup {
    /**
     * One shared WRAP_CONTENT params object with zero margins, passed to every addView call.
     */
    private MarginLayoutParams childParams;
    private Context context;

    /**
     * Added after every child, including the last one on a line, so it also pads the measured
     * content width.
     */
    private int horizontalSpacing;
    private int verticalSpacing;
    private OnTagClickListener onTagClickListener;

    /**
     * TagView 的背景
     */
    @android.support.annotation.DrawableRes
    private int itemBackgroundRes = -1;

    /**
     * TagView 的字体颜色
     */
    @android.support.annotation.DrawableRes
    private int itemTextColor = -1;

    @SuppressLint("ResourceType")
    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.childParams = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);

        // -1 means unset for both values.
        // As a color, -1 is opaque white (0xFFFFFFFF), so that color is also treated as unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThemeTagLayout);
        if (ta != null) {
            // Both spacings default to 0 when the attribute is absent.
            this.horizontalSpacing = ta.getDimensionPixelOffset(R.styleable.ThemeTagLayout_tagHorizontalSpacing, 0);
            this.verticalSpacing = ta.getDimensionPixelOffset(R.styleable.ThemeTagLayout_tagVerticalSpacing, 0);
            this.itemBackgroundRes = ta.getResourceId(R.styleable.ThemeTagLayout_tagItemBackground, -1);
            // Holds a resolved colour value rather than a resource id, and setItemViewTextColor
            // passes it straight to setTextColor.
            this.itemTextColor = ta.getColor(R.styleable.ThemeTagLayout_tagItemTextColor, -1);
            ta.recycle();
        }
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets a first size that setMeasuredDimension at the end overrides.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int count = getChildCount();
        int paddingLeftTemp = getPaddingLeft();
        int paddingTopTemp = getPaddingTop();

        int height = 0;
        int lineHeight = 0;
        int width = 0;
        int lineWidth = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // measureChild takes off this layout's padding but ignores the child's margins.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The spacing is folded into each child's footprint so lineWidth builds up the gaps;
            // it is taken off again for the right edge of the box.
            childWidth += horizontalSpacing;
            childHeight += verticalSpacing;

            // Example: with 300 px free, lineWidth 250 and a 60 px child, 310 > 300 wraps. A first
            // child wider than the space adds 0 to height, so it stays on the top line rather than
            // leaving an empty line above it.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // 换行
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight;
                lineHeight = childHeight;

                // The child opens the new line at the left padding; with the zero margins of
                // childParams, right minus left equals its measured width.
                child.setTag(new ChildRect(paddingLeftTemp,
                        paddingTopTemp + height,
                        paddingLeftTemp + childWidth - horizontalSpacing,
                        paddingTopTemp + child.getMeasuredHeight() + height));
            } else {
                // Same line: the box starts where the previous child's footprint ended.
                child.setTag(new ChildRect(paddingLeftTemp + lineWidth,
                        paddingTopTemp + height,
                        paddingLeftTemp + lineWidth + childWidth - horizontalSpacing,
                        paddingTopTemp + child.getMeasuredHeight() + height));

                // A line's height is its tallest child plus verticalSpacing.
                lineHeight = Math.max(lineHeight, childHeight);
                lineWidth += childWidth;
            }
        }

        // The wrap-content height is the sum of line heights, each including verticalSpacing, plus
        // the top and bottom padding.
        int targetWidth = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        // With EXACTLY the given height wins; otherwise the content height is used, without
        // capping it to an AT_MOST limit.
        int targetHeight = sizeHeight;
        // height holds every finished line, and lineHeight adds the last, still open line.
        int realHeight = height + lineHeight + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(
                (modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : targetWidth,
                (modeHeight == MeasureSpec.EXACTLY) ? targetHeight : realHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Each non-GONE child must already carry a ChildRect from onMeasure; the coordinates
            // are relative to this layout.
            ChildRect rect = (ChildRect) child.getTag();
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    /**
     * Box of one child in this layout's own coordinates, kept from measuring until layout.
     */
    public class ChildRect {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public ChildRect(int left, int top, int right, int bottom) {
            super();
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * 设置点击事件
     */
    public void setOnTagClickListener(OnTagClickListener li) {
        // The click handlers read this field when a click happens, so the new listener also
        // applies to tags added earlier.
        this.onTagClickListener = li;
    }

    /**
     * 批量添加 TagView
     */
    public void setTags(List<Integer> tagTheme, List<String> data) {
        // Either list being null keeps the current tags.
        if (tagTheme == null || data == null) {
            return;
        }
        // Any existing children, not only tags, are removed before the new tags are added.
        if (getChildCount() > 0) {
            removeAllViews();
        }

        // The loop runs to tagTheme's size and reads text from data by the same index, so data
        // needs at least as many entries; any extra ones are ignored.
        for (int index = 0; index < tagTheme.size(); index++) {
            TagView tagView = new TagView(context);
            tagView.set(data.get(index));
            // -1 is the unset marker from the constructor.
            if (itemBackgroundRes != -1) {
                tagView.setItemViewBackground(itemBackgroundRes);
            }
            if (itemTextColor != -1) {
                tagView.setItemViewTextColor(itemTextColor);
            }
            addTagView(tagView);
        }
    }

    /**
     * 添加 TagView
     */
    public void addTag(String tag) {
        // Null or empty names add nothing.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        TagView tagView = new TagView(context);
        tagView.set(tag);
        // 背景
        if (itemBackgroundRes != -1) {
            tagView.setItemViewBackground(itemBackgroundRes);
        }
        // 字体颜色
        if (itemTextColor != -1) {
            tagView.setItemViewTextColor(itemTextColor);
        }
        addTagView(tagView);
    }

    /**
     * 添加带编码的Tag
     */
    public void addThemeTag(String tagName, int tagCode) {
        if (TextUtils.isEmpty(tagName)) {
            return;
        }
        TagView tagView = new TagView(context);
        // The code is kept on the view and can be read back with getThemeId.
        tagView.setTagWithTheme(tagName, tagCode);
        // 背景
        if (itemBackgroundRes != -1) {
            tagView.setItemViewBackground(itemBackgroundRes);
        }
        // 字体颜色
        if (itemTextColor != -1) {
            tagView.setItemViewTextColor(itemTextColor);
        }
        addTagView(tagView);
    }

    private void addTagView(final TagView tagView) {
        if (tagView != null) {
            // Every tag gets the same childParams object.
            addView(tagView, childParams);
            tagView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener is read at click time, and the handler passes the TagView
                    // itself, not the clicked view v.
                    if (TagFlowLayout.this.onTagClickListener != null) {
                        TagFlowLayout.this.onTagClickListener.onTagClick(tagView);
                    }
                }
            });
        }
    }

    public interface OnTagClickListener {
        /**
         * 点击标签时的回调
         *
         * @param tagView 被点击的标签
         */
        void onTagClick(TagView tagView);
    }
}
