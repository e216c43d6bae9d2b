/*
 * A FrameLayout that clears its children when created and can paint a filled indicator band from
 * indicatorTop down to its bottom edge, across its full width. resetTabs clears its own children,
 * the tab container's children and the tab list, and turns the band off. A click listener for tab
 * items is stored through a generic callback interface.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class GeneralTabLayout<T extends View> extends FrameLayout {
    private Context context;
    private Paint paint;

    private int     minTabWidth   = 50;
    private int     selectedIndex = 0;
    /**
     * Pixel offset from the top where the indicator band starts. The band is drawn only while this
     * is strictly between 0 and the view height.
     */
    private int     indicatorTop    = 10;
    private boolean showIndicator   = false;
    private int     indicatorColor  = Color.parseColor("#000000");

    private LinearLayout tabContainer;
    private List<TextIconView> tabItems;

    private OnGeneralTabItemClickListener itemClickListener;

    public GeneralTabLayout(Context context) {
        this(context,null);
    }

    public GeneralTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public GeneralTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        clearViews();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        if(showIndicator) {
            // Example: with height 60 and indicatorTop 10, the rectangle spans y 10 to 60 across
            // the whole width. An indicatorTop of 0 or 60 draws nothing.
            if(indicatorTop>0&&indicatorTop<getHeight()){
                // The paint is built once, on the first qualifying draw. Its colour comes from
                // indicatorColor at that moment, so later changes to the field would not reach it.
                if(paint==null){
                    paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    paint.setColor(indicatorColor);
                    paint.setStyle(Paint.Style.FILL);
                }
                canvas.drawRect(0,indicatorTop,getWidth(),getHeight(),paint);
            }
        }

        // The band is painted before super.onDraw, so whatever that draws lands on top of it.
        super.onDraw(canvas);
    }

    private void clearViews(){
        if(getChildCount()>0)removeAllViews();
    }

    public void resetTabs(List<Integer> normalIconRes, List<Integer> selectedIconRes, List<String> normalTexts, List<String> selectedTexts){

        if(getChildCount()>0)removeAllViews();
        // After a reset the band stays hidden, because onDraw checks this flag first.
        showIndicator = false;

        if(tabContainer!=null&&tabContainer.getChildCount()>0)tabContainer.removeAllViews();
        if(tabItems!=null)tabItems.clear();
        // If any of the four lists is null, the loop is skipped. The loop count comes from
        // normalIconRes alone.
        if(normalIconRes!=null&&selectedIconRes!=null&&normalTexts!=null&&selectedTexts!=null){
            for(int index=0;index<normalIconRes.size();index++){
                new TextIconView(context);
            }
        }
    }

    private void createTabs(){
        new GeneralTabLayout<>(context);
        new ArrayList<>();
    }

    public void setOnGeneralTabItemClickListener(OnGeneralTabItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public void setRootItem(T rootItem){

    }

    /**
     * Generic over the clicked item's type. The stored field uses the raw type.
     */
    public interface OnGeneralTabItemClickListener<T>{
        void onItemClick(T tabItem);
    }
}
