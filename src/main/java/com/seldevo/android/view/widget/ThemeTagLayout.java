/*
 * Lays out theme tag views left to right, wrapping to a new row when the next tag would pass the
 * inner width, with an optional add button kept as the last child. onMeasure computes every
 * visible child's position and stores it as a TagBounds in that child's tag; onLayout only reads
 * those tags back, so measuring must run before layout. The add, insert and set methods build tag
 * views with this layout as their delete listener and skip tags whose name is already shown.
 * Deletes are passed on to the registered icon listener, and add-button clicks go to the
 * add-button listener.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.databinding.ThemeBinding;
import com.seldevo.android.entity.SubjectEntity;

import java.util.List;

/**
 * 主题列表
 */
public class ThemeTagLayout extends ViewGroup implements ThemeTagView.ThemeTagDeleteListener {

    /**
     * Absolute pixel rectangle of one child inside this layout, computed during measuring and
     * applied unchanged during layout.
     */
    public static class TagBounds {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public TagBounds(int l, int t, int r, int b) {
            left = l;
            top = t;
            right = r;
            bottom = b;
        }
    }

    private Context context;
    public int tagViewRes = R.layout.view_theme_tag;

    /**
     * Shared WRAP_CONTENT params given to every tag and to the add button, so all children start
     * with zero margins.
     */
    private MarginLayoutParams childLayoutParams;

    private ThemeTagView.ThemeTagDeleteListener iconListener;

    private int horizontalSpacing;
    private int verticalSpacing;

    /**
     * Once true, the last child is treated as the add button: appends go before it and getCount
     * leaves it out.
     */
    private boolean hasAddButton;

    public ThemeTagLayout(Context context) {
        this(context, null);
    }

    public ThemeTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        childLayoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Spacings default to 0 when the attributes are absent; each is added after every tag
        // horizontally and below every row vertically.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThemeTagLayout);
        if (a != null) {
            horizontalSpacing = a.getDimensionPixelOffset(R.styleable.ThemeTagLayout_tagHorizontalSpacing, 0);
            verticalSpacing = a.getDimensionPixelOffset(R.styleable.ThemeTagLayout_tagVerticalSpacing, 0);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        final int childCount = getChildCount();

        int paddingTop = getPaddingTop();

        int lineWidth = 0;
        int maxLineWidth = 0;
        int heightCount = 0;
        int heightLine = 0;

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            //计算children的参数值，如果需要的话
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            // Footprint of one tag including its margins and trailing spacing. For example, a
            // 100px wide tag with no margins and 20px spacing takes 120px of the row.
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + horizontalSpacing;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin+ verticalSpacing;

            int total = lineWidth + childWidth;
            // With a 320px width and 10px side padding, 300px is available: two 120px tags reach
            // 240 and stay in the row, while a third would reach 360 and wraps. A single tag wider
            // than the row also takes this branch, but heightCount grows by 0 then, so it stays on
            // the first row.
            if (total > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // start a new line with this child
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                // The finished row's height, which is the tallest child plus spacing, moves the
                // next row down.
                heightCount += heightLine;
                int tl = getPaddingLeft();
                int tt = paddingTop + heightCount;
                // The trailing spacing is removed so that the child's right edge ends at its own
                // content and margins.
                int tr = tl + childWidth - horizontalSpacing;
                int tb = paddingTop + heightCount + child.getMeasuredHeight();
                TagBounds tagBounds = new TagBounds(tl, tt, tr, tb);
                // Overwrites any tag the child already held; onLayout casts it back to TagBounds.
                child.setTag(tagBounds);
                heightLine = childHeight;
                lineWidth = childWidth;
            } else {// lay in the current line
                int tl = lineWidth + getPaddingLeft();
                int tt = paddingTop + heightCount;
                int tr = tl + childWidth - horizontalSpacing;
                int tb = paddingTop + heightCount + child.getMeasuredHeight();
                TagBounds tagBounds = new TagBounds(tl, tt, tr, tb);
                child.setTag(tagBounds);
                heightLine = Math.max(heightLine, childHeight);//计算行高
                lineWidth = total;
            }
        }

        // widest line plus horizontal padding
        maxLineWidth = Math.max(maxLineWidth, lineWidth) + getPaddingLeft() + getPaddingRight();

        // Only an exact width spec is taken as given; an at-most or unspecified width shrinks to
        // the widest row.
        int width = (modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : maxLineWidth;
        // When the height is not exact, it is the top padding plus all finished rows plus the
        // current row plus the bottom padding.
        int height = (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : (getPaddingTop() + heightCount + heightLine + getPaddingBottom());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Bounds come from the last onMeasure pass, and children are not measured again here.
            TagBounds tagBounds = (TagBounds) child.getTag();
            child.layout(tagBounds.left, tagBounds.top, tagBounds.right, tagBounds.bottom);
        }
    }

    /** Inflates the add button and appends it as the last child. */
    public void inflateAddButton() {
        ThemeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_theme, null, false);
        View addView = binding.getRoot();
        addAddButtonView(addView);
    }

    /**
     * The button joins the end of the child list and must stay last, because appendTagView,
     * setTags and getCount rely on that position.
     */
    public void addAddButtonView(View addTagView) {
        hasAddButton = true;
        addView(addTagView, childLayoutParams);
        addTagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addButtonListener != null) {
                    addButtonListener.onAddButtonClick();
                }
            }
        });
    }

    public void setTagViewRes(int tagViewRes) {
        this.tagViewRes = tagViewRes;
    }

    /**
     * Uses the given style id instead of tagViewRes in the tag view's constructor, and does not
     * apply the delete style that the other add methods apply.
     */
    public void addTagWithStyle(SubjectEntity tag, int styleId) {
        if (tag == null || containsTag(tag)) {
            return;
        }
        final ThemeTagView tagView = new ThemeTagView(context, null, styleId);
        tagView.setOnThemeTagViewDeleteListener(this);
        tagView.set(tag);
        appendTagView(tagView);
    }

    public void addTag(SubjectEntity tag) {
        if (tag == null || containsTag(tag)) {
            return;
        }
        final ThemeTagView tagView = new ThemeTagView(context, null, tagViewRes);
        tagView.setOnThemeTagViewDeleteListener(this);
        tagView.set(tag);
        if (tag.isNewYear())
            tagView.setDeleteStyle();
        appendTagView(tagView);
    }

    public void addTagAt(SubjectEntity tag, int index) {
        if (tag == null || containsTag(tag)) {
            return;
        }
        final ThemeTagView tagView = new ThemeTagView(context, null, tagViewRes);
        tagView.setOnThemeTagViewDeleteListener(this);
        tagView.set(tag);
        if (tag.isNewYear())
            tagView.setDeleteStyle();
        // The index counts every child, including the add button, and is passed to addView
        // unchanged.
        insertTagView(tagView, index);
    }

    public void setTags(List<SubjectEntity> tags) {
        // A null or empty list returns early and leaves the current tags in place instead of
        // clearing them.
        if (tags == null || tags.isEmpty()) {
            return;
        }
        // Removes only the first getCount children, so an add button in last position survives and
        // new tags are appended before it.
        if (getChildCount() > 0) {
            // The tags go; the add button, counted by getCount, stays last.
            removeViews(0, getCount());
        }

        for (SubjectEntity tag : tags) {
            if (tag != null) {
                final ThemeTagView tagView = new ThemeTagView(context, null, tagViewRes);
                tagView.setOnThemeTagViewDeleteListener(this);
                tagView.set(tag);
                if (tag.isNewYear())
                    tagView.setDeleteStyle();
                appendTagView(tagView);
            }
        }
    }

    private void appendTagView(ThemeTagView tagView) {
        if (tagView == null) {
            return;
        }
        if (hasAddButton) {
            // Inserting at childCount minus one places the tag just before the add button.
            addView(tagView, getChildCount() - 1, childLayoutParams);
        } else {
            addView(tagView, childLayoutParams);
        }
    }

    private void insertTagView(ThemeTagView tagView, int index) {
        if (tagView == null) {
            return;
        }
        addView(tagView, index, childLayoutParams);
    }

    /**
     * Matches by displayed theme name against the subject name, so two entities with the same name
     * count as duplicates. The tag must be non-null, which every add method checks before calling.
     */
    public boolean containsTag(SubjectEntity tag) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ThemeTagView
                && ((ThemeTagView) getChildAt(i)).getThemeName().equals(tag.getSubject_name())
                    ) {
                return true;
            }
        }
        return false;
    }

    public ThemeTagView findTagView(SubjectEntity tag) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ThemeTagView
                    && ((ThemeTagView) getChildAt(i)).getThemeName().equals(tag.getSubject_name())
                    ) {
                return (ThemeTagView) getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Joins the names of the first getCount children with commas and strips one leading hash from
     * each. For example, tags named #a and b give a,b, and an empty layout gives an empty string.
     */
    public String getThemeNames() {
        int count = getCount();
        if(count == 0) return "";
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < count; i++) {
            if (getChildAt(i) instanceof ThemeTagView) {
                String name = ((ThemeTagView) getChildAt(i)).getThemeName();
                if(name.startsWith("#")){//过滤掉名字前边的＃
                    name = name.substring(1,name.length());
                }
                buffer.append(name);
                if (i < count - 1) {
                    buffer.append(",");
                }
            }
        }
        return buffer.toString();
    }

    public int getThemeNum() {
        return getCount();
    }

    /**
     * Number of tag children, which is the child count minus one while an add button is present.
     */
    private int getCount(){
        return hasAddButton? (getChildCount()-1):getChildCount();
    }

    /**
     * Tag views report deletion here, and the request is forwarded without removing anything from
     * the layout itself.
     */
    @Override
    public void onDelete(ThemeTagView tagView) {
        if (iconListener != null) {
            iconListener.onDelete(tagView);
        }
    }

    public void setOnThemeTagViewIconListener(ThemeTagView.ThemeTagDeleteListener listener) {
        iconListener = listener;
    }

    private OnAddButtonListener addButtonListener;

    public void setOnAddButtonListener(OnAddButtonListener listener) {
        this.addButtonListener = listener;
    }

    public interface OnAddButtonListener {
        void onAddButtonClick();
    }

}
