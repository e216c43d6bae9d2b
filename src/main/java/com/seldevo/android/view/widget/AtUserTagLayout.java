/*
 * Lays out user tag chips in wrapping rows, optionally followed by one add button kept as the last
 * child. onMeasure places each visible child left to right and starts a new row when the next one
 * would pass the content width. It stores each child's rectangle as a TagBounds in the view tag.
 * onLayout only reads those tags back, so it depends on measurement running first and on nothing
 * else replacing the tags. Tags are created by addUser or setUsers, removed through the
 * TagDeleteListener callback and read back as user ids.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.databinding.ThemeBinding;

import java.util.ArrayList;
import java.util.List;

public class AtUserTagLayout extends ViewGroup implements ThemeTagView2.TagDeleteListener {


    private Context context;
    private int itemSpacingH;//水平间距
    private int itemSpacingV;//垂直间距
    /**
     * A single params object shared by every child added here, so a change to it affects them all;
     * its margin type is what onMeasure's cast needs.
     */
    private MarginLayoutParams childParams;

    //是否有加号
    private boolean hasAddButton;
    /**
     * Set to true by addItemView and never cleared; getCount and setUsers rely on it to treat the
     * last child as the button.
     */
    private OnAddButtonListener addButtonListener;


    public AtUserTagLayout(Context context) {
        this(context, null);
    }


    public AtUserTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AtUserTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        childParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        TypedArray tagsArray = context.obtainStyledAttributes(attrs, R.styleable.ThemeTagLayout);
        if (tagsArray != null) {
            // Spacings default to 0 px when the attribute is absent; they are read from the
            // ThemeTagLayout styleable.
            itemSpacingH = tagsArray.getDimensionPixelOffset(R.styleable.ThemeTagLayout_tagHorizontalSpacing, 0);
            itemSpacingV = tagsArray.getDimensionPixelOffset(R.styleable.ThemeTagLayout_tagVerticalSpacing, 0);
            tagsArray.recycle();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);


        int childCount = getChildCount();
        int defaultHeight = 0, defaultWidth = 0; //预算整个ViewGroup高度 、宽度
        int paddingLeft = getPaddingLeft(), paddingTop = getPaddingTop();
        int currentLineHeight = 0, currentLineWidth = 0; //统计每一行累加的长度、高度
        for (int pos = 0; pos < childCount; pos++) {
            View childView = getChildAt(pos);
            if (childView.getVisibility() == GONE) {
                continue;
            }
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams mLayoutParams = (MarginLayoutParams) childView.getLayoutParams();
            // Each slot's width counts the margins plus the horizontal spacing. For example, with
            // 300 px of content width, 100 px chips, no margins and spacing 10, each slot is 110
            // wide: the first two fit (220) and the third (330) wraps.
            int childWidth = childView.getMeasuredWidth() + mLayoutParams.leftMargin + mLayoutParams.rightMargin + itemSpacingH;
            int childHeight = childView.getMeasuredHeight() + mLayoutParams.topMargin + mLayoutParams.bottomMargin + itemSpacingV;

            // A first child wider than the row also takes this branch, but because the line width
            // and height are still 0 it stays on the first row.
            if (currentLineWidth + childWidth > (selfWidth - getPaddingLeft() - getPaddingRight())) { //换行
                defaultWidth = Math.max(defaultWidth, currentLineWidth);//得到当前最大的宽
                defaultHeight += currentLineHeight; // 叠加行高

                //存储view位置
                childView.setTag(new TagBounds(paddingLeft, paddingTop + defaultHeight, paddingLeft + childWidth - itemSpacingH, paddingTop + defaultHeight + childView.getMeasuredHeight()));
                // The child that wrapped opens the new row, so its slot becomes the row's starting
                // width and height.
                currentLineHeight = childHeight; //从下一行累加
                currentLineWidth = childWidth;
            } else {
                //存储view位置
                childView.setTag(new TagBounds(paddingLeft + currentLineWidth, paddingTop + defaultHeight, paddingLeft + currentLineWidth + childWidth - itemSpacingH, paddingTop + defaultHeight + childView.getMeasuredHeight()));
                currentLineWidth += childWidth;
                currentLineHeight = Math.max(currentLineHeight, childHeight);
            }
        }

        // wrap_content
        defaultWidth = Math.max(defaultWidth, currentLineWidth) + getPaddingLeft() + getPaddingRight();
        defaultHeight += currentLineHeight + getPaddingTop() + getPaddingBottom();
        // Any mode other than EXACTLY, including AT_MOST, uses the computed content size.
        int width = selfWidthMode == MeasureSpec.EXACTLY ? selfWidth : defaultWidth;
        int height = selfHeightMode == MeasureSpec.EXACTLY ? selfHeight : defaultHeight;

        setMeasuredDimension(width, height);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == GONE) {
                continue;
            }
            // Relies on the TagBounds stored during onMeasure; a child whose tag was set to
            // something else would fail this cast.
            TagBounds childBounds = (TagBounds) childView.getTag();
            childView.layout(childBounds.left, childBounds.top, childBounds.right, childBounds.bottom);
        }
    }

    public void addUserButton() {
        // Inflates the default add-button layout and registers it through addItemView.
        ThemeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_theme, null, false);
        addItemView(binding.getRoot());
    }

    /**
     * Appends the view at the end and marks the layout as having an add button; taps on it go to
     * the OnAddButtonListener, if one is set.
     */
    public void addItemView(View it){
        hasAddButton = true;
        addView(it, childParams);
        it.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addButtonListener != null) {
                    addButtonListener.onAddClick();
                }
            }
        });
    }

    private void addTagView(ThemeTagView2 themeTagView2) {
        if(themeTagView2 != null){
            Log.e("TAG",getCount()+"");
            // The new tag goes after the existing tags, ahead of the add button if one is
            // present.
            int index = getChildCount();
            // Only the last child is checked, which matches the rule that the button stays at the
            // end.
            if (index > 0 && !(getChildAt(index - 1) instanceof ThemeTagView2)) {
                index--;
            }
            addView(themeTagView2, index, childParams);
        }
    }

    public void addUser(Integer id, String name){
        // A null id or name adds nothing.
        if(id == null || name == null) return;
        ThemeTagView2  themeTagView2 = new ThemeTagView2(context);
        themeTagView2.setOnAtUserTagViewDeleteListener(this);
        themeTagView2.setUserInfo(id, name);
        addTagView(themeTagView2);
    }

    public void setUsers(List<Integer> ids,  List<String> names){
        if(ids == null || names == null) return;
        // removeAllViews also drops the add button. It is rebuilt below from the default layout,
        // not from a view passed earlier to addItemView.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        ThemeTagView2  themeTagView2 = null;
        // ids and names are read in parallel by index, so names must have at least as many entries
        // as ids.
        for (int i = 0; i < ids.size(); i++) {
            themeTagView2 = new ThemeTagView2(context);
            themeTagView2.setOnAtUserTagViewDeleteListener(this);
            themeTagView2.setUserInfo(ids.get(i), names.get(i));
            addTagView(themeTagView2);
        }
        if(hasAddButton)
            addUserButton();
    }


    public String getAtUserList() {
        // Walks the first getCount children and joins the tag ids with commas; two tags with ids 3
        // and 7 give "3,7", and no tags give "".
        int count = getCount();
        if (count == 0) {
            return "";
        }
        StringBuffer buffer = new StringBuffer() ;
        for (int i = 0; i < count; i++) {
            if (getChildAt(i) instanceof ThemeTagView2) {
                buffer.append(((ThemeTagView2) getChildAt(i)).getUserId());
            }
            if (i < count - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }


    public ArrayList<Integer> getAtUserArrayList() {
        // Same walk as getAtUserList, but collects the ids into a new list, which is empty when
        // there are no tags.
        int count = getCount();
        if (count == 0) {
            return new ArrayList<>();
        }
        ArrayList<Integer> list = new ArrayList<Integer>() ;
        for (int i = 0; i < count; i++) {
            if (getChildAt(i) instanceof ThemeTagView2) {
                list.add(((ThemeTagView2) getChildAt(i)).getUserId());
            }
        }
        return list;
    }

    /**
     * 获取标签个数    减去添加按钮
     */
    private int getCount() {
        // Subtracting one assumes the button is the last child, which addItemView and setUsers
        // arrange.
        return hasAddButton?getChildCount() - 1:getChildCount();
    }


    /**
     * @param touchView 删除实现
     */
    @Override
    public void onTagDeleted(ThemeTagView2 touchView) {
        // The deleted tag leaves the layout, so later id queries no longer include it.
        removeView(touchView);
    }


    public void setOnAddButtonListener(OnAddButtonListener addButtonListener) {
        this.addButtonListener = addButtonListener;
    }

    /**
     * View的矩形存储
     */
    public class TagBounds {
        /**
         * Pixel rectangle in this layout's coordinates, in the form passed to View.layout.
         */
        public int left, top, right, bottom;

        public TagBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

        public interface OnAddButtonListener {
        void onAddClick();
    }
}
