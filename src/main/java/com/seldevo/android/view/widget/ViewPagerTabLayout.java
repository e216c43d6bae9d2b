/*
 * A horizontal strip of three fixed text tabs tagged 0, 1 and 2, with the middle tab selected at
 * the start. Tapping a tab selects it and jumps an attached ViewPager to the page with the same
 * index. setViewPager installs a page listener that selects the tab for the pager's current item
 * once a drag is released and the pager starts settling. Each TabItemView shows its selected state
 * through text size, bold type and a centred underline.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;

public class ViewPagerTabLayout extends LinearLayout {
    private Context context;

    public ViewPagerTabLayout(Context context) {
        this(context, null);
    }

    public ViewPagerTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(HORIZONTAL);
        // Runs once, from the constructor. Children are added in the order of their tags, and
        // selectTab relies on that.
        initTabs();
    }


    /**
     * Each tab's tag equals its child index, because selectTab matches positions by child index.
     */
    private TabItemView homeTab, hotTab, newestTab;

    private void initTabs() {
        if (homeTab == null) {
            homeTab = new TabItemView(context);

            homeTab.setTag(0);
            homeTab.setText("关注");

            homeTab.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectTab((Integer) homeTab.getTag());
                    if (viewPager != null) {
                        // The false means no smooth scroll. The click selects the tab itself
                        // rather than waiting on the pager listener.
                        viewPager.setCurrentItem((Integer) homeTab.getTag(), false);
                    }

                }
            });

        }

        if (hotTab == null) {
            hotTab = new TabItemView(context);

            hotTab.setTag(1);
            hotTab.setText("热门");
            // Only this tab starts selected, so the strip begins on index 1.
            hotTab.select();
            hotTab.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    selectTab((Integer) hotTab.getTag());
                    if (viewPager != null) {
                        viewPager.setCurrentItem((Integer) hotTab.getTag(), false);
                    }
                }
            });

        }

        if (newestTab == null) {
            newestTab = new TabItemView(context);

            newestTab.setTag(2);
            newestTab.setText("最新");
            newestTab.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    selectTab((Integer) newestTab.getTag());
                    if (viewPager != null) {
                        viewPager.setCurrentItem((Integer) newestTab.getTag(), false);
                    }
                }
            });
        }

        addView(homeTab);
        addView(hotTab);
        addView(newestTab);
    }

    private ViewPager viewPager;

    public void setViewPager(ViewPager viewPager) {
        // A null pager is ignored, and any previously set pager is kept.
        if (viewPager == null) return;
        this.viewPager = viewPager;

        // setOnPageChangeListener holds one listener, so this replaces any listener set the same
        // way before.
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
                //切换的时候去处理逻辑
                switch (arg0) {
                    case ViewPager.SCROLL_STATE_IDLE: //完成滑动

                        break;
                    case ViewPager.SCROLL_STATE_SETTLING: //松手后自动滑向目标页

                        // Runs when the pager begins settling after a release. The tab follows the
                        // pager's current item at that moment.
                        selectTab(viewPager.getCurrentItem());

                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING: //正在拖动
                        break;
                }
            }

            @Override
            public void onPageScrolled(
                    int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {

            }
        });

    }


    /**
     * Casts every child to TabItemView, so any other kind of child would throw here. Out-of-range
     * positions deselect every tab.
     */
    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            if (i == position) {
                ((TabItemView) getChildAt(i)).select();
            } else {
                ((TabItemView) getChildAt(i)).deselect();
            }
        }
    }

    /**
     * An inner class, so it can only be created through an outer instance. Its sizes are in raw
     * pixels taken from dimension resources.
     */
    public class TabItemView extends AppCompatTextView {

        private Context context;
        private Paint indicatorPaint;

        private int selectedColor = Color.parseColor("#ffdb4f");
        /**
         * Both colours are the same value, so selection shows through size, weight and the
         * underline, not colour.
         */
        private int normalColor = Color.parseColor("#ffdb4f");

        private int indicatorOffset;
        private int indicatorStroke;

        /**
         * These defaults are overwritten in initIndicator with pixel sizes from resources before
         * they are used.
         */
        private int selectedTextSize = 18;
        private int normalTextSize = 15;
        private boolean selected = false;

        public TabItemView(Context context) {
            this(context, null);
        }

        public TabItemView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.context = context;

            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textViewParams.gravity = Gravity.CENTER_VERTICAL;
            setLayoutParams(textViewParams);
            setPadding(this.context.getResources().getDimensionPixelOffset(R.dimen.x_33), this.context.getResources().getDimensionPixelOffset(R.dimen.y_40)
                    , this.context.getResources().getDimensionPixelOffset(R.dimen.x_33), this.context.getResources().getDimensionPixelOffset(R.dimen.y_40));


            initIndicator();
        }


        public void select() {
            // A no-op when the state is already selected. deselect guards the same way, so
            // repeated calls don't reapply the styling.
            if (selected) return;
            selected = true;
            if (selected) {
                setTextColor(selectedColor);

                setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                getPaint();
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                setTextColor(normalColor);

                setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                getPaint();
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }
        }

        public void deselect() {
            if (!selected) return;
            selected = false;
            if (selected) {
                setTextColor(selectedColor);

                setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                getPaint();
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                setTextColor(normalColor);

                setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                getPaint();
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }
        }

        public boolean getIsSelected() {
            return selected;
        }


        private void initIndicator() {
            indicatorStroke = this.context.getResources().getDimensionPixelOffset(R.dimen.y_8);
            // The offset is the gap between the text line's bottom and the underline. The stroke
            // is the underline's thickness.
            indicatorOffset = this.context.getResources().getDimensionPixelOffset(R.dimen.y_12);
            // 初始化画笔
            indicatorPaint = new Paint();
            indicatorPaint.setColor(selectedColor);
            // 设置抗锯齿
            indicatorPaint.setAntiAlias(true);
            // 设置防抖动
            indicatorPaint.setDither(true);
            // 设置实心填充
            indicatorPaint.setStyle(Paint.Style.FILL);
            // 设置画笔的线条粗细
            indicatorPaint.setStrokeWidth(indicatorStroke);


            selectedTextSize = this.context.getResources().getDimensionPixelOffset(R.dimen.x_60);
            normalTextSize = this.context.getResources().getDimensionPixelOffset(R.dimen.x_50);

            // The style is applied here, in construction, because selected starts false. Later
            // changes go through select and deselect.
            if (selected) {
                setTextColor(selectedColor);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                getPaint();
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                setTextColor(normalColor);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                getPaint();
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }
        }

        @Override
        protected void onDraw(Canvas canvas) {

            if (getIsSelected()) {
                // Trace: height 100, line height 40, offset 12 gives 30 + 40 + 12 = 82. The stroke
                // is centred on that y.
                int linePoint = ((getHeight() - getLineHeight()) / 2) + getLineHeight() + indicatorOffset;
                float textWidht = getPaint().measureText(getText().toString());
                // Centres the underline on the measured text. Example: width 200 and text 80 gives
                // 60 to 140.
                float sx = (getWidth() - textWidht) / 2;
                float ex = (getWidth() + textWidht) / 2;

                canvas.drawLine(sx, linePoint, ex, linePoint, indicatorPaint);
            }

            // The underline is drawn first, so the text paints over it where the two meet.
            super.onDraw(canvas);
        }

    }


}
