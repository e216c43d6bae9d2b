/*
 * Arranges child views in wrapped rows, measuring them left to right and starting a new row when
 * the running width passes the content width, with every second row shifted right by half the
 * width of the first laid-out view. onMeasure rebuilds the list of FlowRow objects and the total
 * height; onLayout then asks each row, in order, to stretch its views so they share the row's free
 * width and to place them. Rows, counters and gap values are fields shared between the two passes,
 * so onLayout works on the rows built by the latest onMeasure. Clicks on children are reported
 * with the child's order of addition as its position.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {

    public static final boolean DEBUG = false;

    /**
     * 默认间距
     */
    public static final int DEFAULT_SPACING = 20;

    /**
     * Receives clicks from every child added to a row; it may stay null, in which case clicks are
     * ignored.
     */
    private OnItemClickListener itemClickListener;
    /**
     * 水平间距
     */
    private int horizontalSpacing;
    /**
     * 垂直间距
     */
    private int verticalSpacing;

    /**
     * When true, the last row reuses the gap taken from an earlier row of the same parity instead
     * of spreading its own free width, so a short final row keeps the spacing of the rows above
     * it.
     */
    private boolean orientationMade = false;

    /**
     * 当前行id
     */
    private int currentLine;
    /**
     * 奇数行间隙
     */
    private int oddLineGap;
    /**
     * 偶数行间隙
     */
    private int evenLineGap;
    /**
     * Starts true and is cleared by the first full pass of onLayout; while it is still true,
     * onLayout places views only on a call with changed set.
     */
    boolean needsLayout = true;
    /**
     * 当前行宽
     */
    private int lineWidth = 0;
    /**
     * 行集合
     */
    private final List<FlowRow> lines = new ArrayList<FlowRow>();
    /**
     * 当前行
     */
    private FlowRow currentRow = null;
    /**
     * 默认最大可输出行数
     */
    private int maxLines = Integer.MAX_VALUE;

    /**
     * Shared by both passes: while true, the next child measured on an even line adds its own
     * width plus horizontalSpacing once more, reserving the room that layoutViews takes from even
     * rows. startNewLine and layoutViews set it, onMeasure and the shifted even row clear it, and
     * reset leaves it untouched.
     */
    private boolean gapPending = true;
    /**
     * 布局行ID
     */
    private int layoutRowIndex = 0;
    /**
     * 第一个布局View的宽度
     */
    private int firstRowWidth = 0;
    /**
     * 子View点击序号
     */
    private int viewTagCounter = 0;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes by index: 1 and 2 are the horizontal and vertical spacing, read
     * as dimensions in pixels with 20 as the fallback, and 0 is orientationMade. The TypedArray is
     * recycled once read, as the platform requires.
     */
    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        //获取水平间距
        horizontalSpacing = (int) a.getDimension(1, DEFAULT_SPACING);
        //获取垂直间距
        verticalSpacing = (int) a.getDimension(2, DEFAULT_SPACING);
        orientationMade = a.getBoolean(0,false);
        a.recycle();
    }

    /**
     * Does not request a layout, so the change shows only at the next layout pass.
     */
    public void setOrientationMade(boolean orientang){
        this.orientationMade = orientang;
    }

    public boolean getOrientationMade(){
        return orientationMade;
    }


    /**
     * 设置水平间距
     *
     * @param horizontalSpacing
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        // Equal values are skipped so repeated calls cause no extra layout request; the other
        // setters follow the same rule.
        if (this.horizontalSpacing != horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            requestLayoutSafely();
        }
    }

    /**
     * 设置垂直间距
     *
     * @param verticalSpacing
     */
    public void setVerticalSpacing(int verticalSpacing) {
        if (this.verticalSpacing != verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            requestLayoutSafely();
        }
    }

    /**
     * 设置最大输出行数
     *
     * @param maxLines
     */
    public void setMaxLines(int maxLines) {
        // startNewLine compares this against the number of stored rows; a value of 1 stops
        // measuring as soon as the first row is full.
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            requestLayoutSafely();
        }
    }

    /**
     * 安全请求重绘
     */
    private void requestLayoutSafely() {
        // The layout request is handed to AppUtils.postToMain as a Runnable instead of being
        // issued inline by the setter.
        AppUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    /**
     * 测量动作
     *
     * @param widthMeasureSpec  测量目标大小
     * @param heightMeasureSpec 测量目标大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //最大行宽 = 最大宽度-内边距
        int targetWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int targetHeight = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // A parent EXACTLY size is passed to children as AT_MOST, so a child may be narrower than
        // the whole content width; other modes pass through unchanged.
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        // Clears the rows and counters from the previous measure so rows are rebuilt from scratch;
        // viewTagCounter restarts at 0 so click positions follow child order again.
        reset();
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            //不可见的不进行测量布局
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            //终极view尺寸
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(
                    targetWidth,
                    widthMode == View.MeasureSpec.EXACTLY ? View.MeasureSpec.AT_MOST : widthMode);
            int childHeightSpec = View.MeasureSpec.makeMeasureSpec(
                    targetHeight,
                    heightMode == View.MeasureSpec.EXACTLY ? View.MeasureSpec.AT_MOST : heightMode);
            //测量子view
            child.measure(childWidthSpec, childHeightSpec);
            int childWidth = child.getMeasuredWidth();
            lineWidth += childWidth;
            if (currentLine % 2 == 0) {
                if (gapPending) {
                    lineWidth += childWidth + horizontalSpacing;
                    gapPending = false;
                }
            }
            // Spacing is added only after a child fits, so the test counts the gaps before this
            // child but none after it.
            if (lineWidth <= targetWidth) {
                //如果还能添加view，就继续添加，并且添加水平间距
                currentRow.addView(child);
                lineWidth += horizontalSpacing;
                //行已满，换行
                if (lineWidth >= targetWidth) {
                    if (startNewLine() == false) {
                        break;
                    }
                }
            } else {//无法将当前view加入当前行，如果当前行没有元素，直接添加并且换行
                // A child wider than the whole row still gets a row of its own, so it is not
                // dropped for being too wide.
                if (currentRow.getViewCount() == 0) {
                    currentRow.addView(child);
                    if (startNewLine() == false) {
                        break;
                    }
                } else {
                    // The row is closed first and the child opens the next row; if maxLines stops
                    // that, this child is not added.
                    if (startNewLine() == false) {
                        break;
                    }
                    currentRow.addView(child);
                    lineWidth += childWidth + horizontalSpacing;
                }
            }
        }
        //确保最后一行添加
        if (currentRow != null && currentRow.getViewCount() > 0 && lines.contains(currentRow) == false) {
            lines.add(currentRow);
        }
        //设置测量尺寸
        int modeWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int lineSize = lines.size();
        int height = 0;
        for (int i = 0; i < lineSize; ++i) {
            height += lines.get(i).height;
        }
        //计算总高度
        height += verticalSpacing * (lineSize - 1);
        //添加padding
        height += getPaddingTop() + getPaddingBottom();

        int h = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(modeWidth, h);
    }

    /**
     * 对子view进行布局
     *
     * @param changed
     * @param l
     * @param t
     * @param r
     * @param b
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //计算需要重新布局
        if (!needsLayout || changed) {
            // Each pass restarts the row counter, both gaps and firstRowWidth, so parity and
            // indent come from this pass alone.
            layoutRowIndex = 0;
            oddLineGap = 0;
            evenLineGap = 0;
            firstRowWidth = 0;
            needsLayout = false;

            // Rows are stacked from the top padding, each starting verticalSpacing below the
            // tallest view of the row above.
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int lineSize = lines.size();
            //遍历所有行布局
            for (int i = 0; i < lineSize; ++i) {
                FlowRow row = lines.get(i);

                row.layoutViews(left, top);

                top += row.height + verticalSpacing;
            }
        }
    }

    /**
     * currentLine starts at 1, so the first line counts as odd and never gets the even-line
     * reservation.
     */
    private void reset() {
        lines.clear();
        currentRow = new FlowRow();
        lineWidth = 0;
        currentLine = 1;
        viewTagCounter = 0;
    }

    /**
     * Always stores the current row first; a new row is opened only while fewer than maxLines rows
     * are stored, otherwise the row just stored is the last.
     */
    private boolean startNewLine() {
        lines.add(currentRow);
        if (lines.size() < maxLines) {
            currentRow = new FlowRow();
            lineWidth = 0;
            currentLine++;
            gapPending = true;
            return true;
        }
        return false;
    }


    /**
     * class FlowRow
     *
     * 流式布局单行视图
     */
    class FlowRow {

        /**
         * Sum of the measured widths of the row's views, without spacing; height is the tallest
         * measured view.
         */
        int width = 0;

        int height = 0;
        /**
         * Never changed here, so the first view of every even row is shifted right by half of
         * firstRowWidth.
         */
        boolean centerFirst = true;

        List<View> views = new ArrayList<View>();

        /**
         * Tags the view with the running counter and replaces its click listener; the tag is read
         * back as the position passed to OnItemClickListener, so a later measure retags views by
         * their new order.
         */
        public void addView(View view) {
            views.add(view);
            view.setTag(viewTagCounter++);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, (int) view.getTag());
                    }
                }
            });
            width += view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            height = (height >= h ? height : h);
        }

        public int getViewCount() {
            return views.size();
        }

        /**
         * layoutRowIndex counts rows from 1 within this pass. freeWidth is what the content width
         * leaves after the views and the spacing between them; even rows lose the first view's
         * width again, the same amount onMeasure reserved.
         */
        public void layoutViews(int left, int top) {
            layoutRowIndex++;
            gapPending = true;
            int count = getViewCount();
            int freeWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - width - horizontalSpacing * (count - 1);

            /**
             * 偶数行减去锁定的第一个view的宽度
             */
            if (layoutRowIndex % 2 == 0) {
                freeWidth -= views.get(0).getMeasuredWidth();
            }

            if (freeWidth >= 0) {
                // Both quotients are integer divisions, so the gap is the floor of the share.
                // Example: content width 300 with two 100-wide views and spacing 20 leaves 80, a
                // gap of 40 each, so the views become 140 wide and cover 0-140 and 160-300. An
                // even row that is not last divides by count + 1, so its views grow less.
                int gap = (int) ((freeWidth / count) + 0.5);
                if (layoutRowIndex % 2 == 0 && layoutRowIndex != lines.size()) {
                    gap = (int) ((freeWidth / (count + 1)) + 0.5);
                }

                /**
                 * 根据单数行和双数行计算间隙
                 */
                if (oddLineGap == 0) {
                    oddLineGap = gap;
                }

                if (evenLineGap == 0 && layoutRowIndex % 2 == 0) {
                    evenLineGap = gap;
                }

                if (layoutRowIndex == lines.size() && orientationMade) {
                    if (layoutRowIndex % 2 == 0) {
                        gap = evenLineGap;
                    } else {
                        gap = oddLineGap;
                    }
                }


                for (int i = 0, ix = left; i < count; ++i) {
                    View v = views.get(i);
                    int childWidth = v.getMeasuredWidth();
                    int childHeight = v.getMeasuredHeight();

                    // Centres the view vertically, rounding half up: a 30-high view in a 45-high
                    // row gets an offset of 8, and negative offsets are clamped to 0.
                    int cy = (int) (((double) (height - childHeight) / (double) 2) + 0.5);
                    cy = cy >= 0 ? cy : 0;
                    /**
                     * 将间隙加到子View的宽度上
                     */
                    int changeWidth = childWidth + gap;
                    // The widened width is written into the view's layout params and, when the gap
                    // is positive, the view is remeasured to exactly that size so it draws at the
                    // stretched width.
                    v.getLayoutParams().width = changeWidth;
                    if (gap > 0) {
                        v.measure(View.MeasureSpec.makeMeasureSpec(changeWidth, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY));
                    }
                    // Set by the first view placed in the pass; it drives the indent of every even
                    // row.
                    if (firstRowWidth == 0) {
                        firstRowWidth = changeWidth;
                    }
                    // Example: with firstRowWidth 140 and left padding 0, an even row's first view
                    // starts at x = 70 and the rest follow it.
                    if (layoutRowIndex % 2 == 0 && i == 0) {
                        /**
                         * 偶数行锁定第一个view的布局
                         */
                        if (centerFirst) {
                            ix = left + firstRowWidth / 2;
                            gapPending = false;
                        }
                    }

                    int childTop = cy + top;
                    v.layout(ix, childTop, ix + changeWidth, childHeight + childTop);
                    ix += changeWidth + horizontalSpacing;
                }
            } else if (count == 1) {
                View v = views.get(0);
                v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
            }
        }
    }

    /**
     * Also applies to children already added, since their listeners read this field when clicked.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
