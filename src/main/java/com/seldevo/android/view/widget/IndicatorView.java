/*
 * Draws a row of page dots, with one dot shown using the selected bitmap. setCount requests a new
 * layout, while setSelected and setBitmaps request a redraw. onMeasure sizes the view from the
 * bitmaps, count and spacing, and onDraw centres the row within the measured width.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.android.R;

/**
 * 指示器控件view实现
 */

public class IndicatorView extends View {

    private int count; //一共几个点
    private int selectedIndex; //选中的点
    /**
     * Pixels between neighbouring dots.
     */
    private int spacing = 10; // 点与点的间距

    private Bitmap normalBitmap; //正常状态bmp
    private Bitmap selectedBitmap; //选中状态bmp

    //在java代码中创建时使用
    public IndicatorView(Context context) {
        super(context);
        loadBitmaps();
    }

    //在xml文件中使用时
    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBitmaps();
    }

    /**
     * 初始化加载两种状态的bmp
     */
    private void loadBitmaps() {
        this.normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_point_normal);
        this.selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_point_select);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no dots or no bitmaps, the default measurement applies.
        if (this.count <= 0 || normalBitmap == null || selectedBitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            //宽度
            int w = normalBitmap.getWidth() * count + spacing * (count - 1) + selectedBitmap.getWidth();
            //高度
            int h = selectedBitmap.getHeight() > normalBitmap.getHeight() ? selectedBitmap.getHeight() : normalBitmap.getHeight();
            setMeasuredDimension(w, h);
        }
    }

    /**
     * 设置两种状态下bmp
     *
     * @param normal   正常状态bmp
     * @param selected 选种状态bmp
     */
    public void setBitmaps(int normal, int selected) {
        // The casts need both resources to be bitmap drawables. invalidate redraws but requests no
        // new layout, so a size change waits for the next layout pass.
        this.normalBitmap = ((BitmapDrawable) getResources().getDrawable(normal)).getBitmap();
        this.selectedBitmap = ((BitmapDrawable) getResources().getDrawable(selected)).getBitmap();
        invalidate();
    }

    /**
     * 设置点与点的间距
     */
    public void setSpace(int space) {
        // No redraw or relayout is requested; the new spacing shows on the next measure or draw.
        this.spacing = space;
    }

    /**
     * 获取点的数量
     */
    public int getCount() {
        return count;
    }

    /**
     * 设置数量
     */
    public void setCount(int count) {
        this.count = count;
        //重新计算控件长宽
        requestLayout();
    }

    /**
     * 设置选中的position
     */
    public void setSelected(int index) {
        // An index outside 0..count-1 draws every dot as normal.
        this.selectedIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //只有一页幻灯片导航，不做提示
        if (count <= 1) return;

        if (normalBitmap == null || selectedBitmap == null) return;

        //起始点
        int x = (getMeasuredWidth() - (normalBitmap.getWidth() * count + spacing * (count - 1))) / 2;
        //处理每一个子点
        for (int i = 0; i < count; i++) {
            if (selectedIndex == i) {
                canvas.drawBitmap(selectedBitmap, x, 0, null); //选种状态
                x += selectedBitmap.getWidth() + spacing;
            } else {
                canvas.drawBitmap(normalBitmap, x, 0, null); //未选种状态
                x += normalBitmap.getWidth() + spacing;
            }
        }
    }

    /**
     * 释放bmp引用
     */
    public void recycleBitmaps() {
        // Only the references are cleared. Afterwards onMeasure falls back to the default and
        // onDraw draws nothing until setBitmaps is called.
        if (normalBitmap != null) {
            normalBitmap = null;
        }

        if (selectedBitmap != null) {
            selectedBitmap = null;
        }
    }
}
