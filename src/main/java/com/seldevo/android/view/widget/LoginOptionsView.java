/*
 * Horizontally scrolling row of text options, one shown as selected. Callers add titles with
 * addItems and then call buildOptions. buildOptions reads the screen width once, fills an inner
 * horizontal LinearLayout with one OptionItemView per title, and marks the item at selectedIndex.
 * Tapping an item calls selectItem, which restyles every item and scrolls so the chosen one is
 * fully visible with about a third of a neighbour showing, then notifies the listener. Positions
 * are found by summing child widths, so they only hold after layout has measured the items.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.seldevo.android.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class LoginOptionsView extends HorizontalScrollView
{
    private final String logTag = "LoginOptions";

    private Context context;
    private LinearLayout optionContainer;
    /**
     * addItems appends rather than replaces, and buildOptions renders the whole list.
     */
    private List<String> items = new ArrayList<>();

    /**
     * Filled once by buildOptions from the default display and used by the right-edge checks as
     * the visible width.
     */
    private Integer screenWidth;
    private OnOptionsItemClickListener optionClickListener;
    /**
     * Only used by buildOptions to pick the first selected item; selectItem does not update it.
     */
    private int selectedIndex = 0;

    public LoginOptionsView(Context context)
    {
        this(context, null);
    }

    public LoginOptionsView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LoginOptionsView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 添加选项，并将选中位置重置为第一项
     */
    public void addItems(List<String> itemText)
    {
        this.selectedIndex = 0;
        if (itemText != null)
        {
            this.items.addAll(itemText);
        }
        else
        {
            Logger.logWarn(logTag, "函数addAllItem的参数不能为null");
        }
    }

    public void addItems(List<String> itemText, int selectedIndex)
    {
        if (itemText != null)
        {
            this.items.addAll(itemText);
            // Checked against the new list alone, not the combined one; e.g. 3 existing items plus
            // 2 new with index 1 keeps 1, while index 2 falls back to 0.
            if (selectedIndex < itemText.size())
                this.selectedIndex = selectedIndex;
            else
                this.selectedIndex = 0;
        }
        else
        {
            Logger.logWarn(logTag, "函数addAllItem的参数不能为null");
            this.selectedIndex = 0;
        }
    }

    public void buildOptions()
    {
        // 获取屏幕宽度
        if (screenWidth == null)
        {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            screenWidth = windowManager.getDefaultDisplay().getWidth();
        }
        // A zero width stops the build with a warning, since every overflow check depends on it.
        if (screenWidth == null || screenWidth == 0)
        {
            Logger.logWarn(logTag, "请设置本控件的width");
            return;
        }
        if (items == null || items.size() == 0)
        {
            Logger.logWarn(logTag, "请添加选项标题内容");
            return;
        }

        // 创建布局内容
        // 内层的水平线性排列Layout
        if (optionContainer == null)
        {
            // Created once and reused; later builds clear its children and rebuild from items.
            optionContainer = new LinearLayout(context);
            optionContainer.setLayoutParams(new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            optionContainer.setOrientation(LinearLayout.HORIZONTAL);
            addView(optionContainer);
        }
        else
        {
            optionContainer.removeAllViews();
        }

        for (int i = 0; i < items.size(); i++)
        {
            final OptionItemView item = new OptionItemView(context);
            item.setText(items.get(i));
            // The tag holds the index, which the click handler reads back to pass to selectItem.
            item.setTag(i);
            item.setLayoutParams(new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (i == selectedIndex)
                item.select();
            else
                item.deselect();
            item.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    int position = (int) item.getTag();
                    selectItem(position);
                }
            });

            optionContainer.addView(item);
        }
    }

    public void selectItem(int position)
    {
        Logger.logDebug(logTag, "getScrollX():"+getScrollX());

        // 更新每个选项的选中状态
        for (int i=0; i<optionContainer.getChildCount(); i++)
        {
            if (i == position)
            {
                ((OptionItemView)optionContainer.getChildAt(i)).select();
            }
            else
            {
                ((OptionItemView)optionContainer.getChildAt(i)).deselect();
            }
        }

        // 如果选中的item左侧超出屏幕左边
        if (isLeftOverflow(position))
        {
            // 如果选中项不是第一个，则再预留前一项宽度的1/3
            if (position > 0)
            {
                // Aligns the item's left edge with the view's left edge, then backs off a third of
                // the previous item; e.g. 200 px items at position 3 scroll to 600, then by -66 to
                // 534.
                scrollTo(getItemLeftEdge(position), 0);
                scrollBy(-((OptionItemView) optionContainer.getChildAt(position-1)).getWidth()/3, 0);
            }
            else
            {
                scrollTo(getItemLeftEdge(position), 0);
            }
            Logger.logDebug(logTag+"~", "1");
        }
        // 如果选中项的右边被切断
        else if (isItemCutOffRight(position))
        {
            // 如果选中项不是最后一个，则再预留后一项宽度的1/3
            if (position < items.size()-1)
            {
                // getRightOverflow is negative here, so negating it scrolls right just enough to
                // bring the right edge flush; e.g. scrollX 0, width 1080, right x 1200 scrolls by
                // 120, then a third of the next item.
                scrollBy(-getRightOverflow(position), 0);
                scrollBy(((OptionItemView) optionContainer.getChildAt(position+1)).getWidth()/3, 0);
            }
            else
            {
                scrollBy(-getRightOverflow(position), 0);
            }
            Logger.logDebug(logTag+"~", "2");
        }
        // 以上情况都没有,则尝试一下预留前后相邻item
        else
        {
            // 如果scrollX正好位于选中项的左边
            if (getScrollOffsetAt(position) == 0)
            {
                // 还不是第一项，就向前滚前一项宽度的1/3
                if (position > 0)
                {
                    // Reached only when the left edge is exactly flush; an item sitting fully
                    // inside the view without touching an edge causes no scroll.
                    scrollBy(-((OptionItemView) optionContainer.getChildAt(position-1)).getWidth()/3, 0);
                }
            }
            // 如果屏幕右边正好位于选中项的右边
            else if (getRightOverflow(position) == 0)
            {
                // 还不是最后一项，就向后滚后一项宽度的1/3
                if (position < items.size()-1)
                {
                    // Likewise only when the right edge is exactly flush with the view's right
                    // edge.
                    scrollBy(((OptionItemView) optionContainer.getChildAt(position+1)).getWidth()/3, 0);
                }
            }
        }

        // Called after scrolling, and also when the tapped item was already selected.
        if (optionClickListener != null)
        {
            optionClickListener.onOptionSelected(position);
        }
    }

    /** 获得scrollX在选中项内部的偏移值 */
    private int getScrollOffsetAt(int choosePosition)
    {
        // The sum of widths before the item is its left x in the row, so the result is how far
        // scrollX lies past that edge.
        int itemsWidthCount = 0;
        for (int i=0; i<choosePosition; i++)
            itemsWidthCount += ((OptionItemView)optionContainer.getChildAt(i)).getWidth();

        return getScrollX() - itemsWidthCount;
    }

    private boolean isLeftOverflow(int choosePosition)
    {
        // The left edge counts as hidden only when scrollX is strictly past it; equality means
        // flush and visible.
        int itemsWidthCount = 0;
        for (int i=0; i<choosePosition; i++)
            itemsWidthCount += ((OptionItemView)optionContainer.getChildAt(i)).getWidth();
        // 如果根本没有超出屏幕左边
        if (getScrollX() <= itemsWidthCount)
        {
            Logger.logDebug(logTag, "当前选中项的左边没有超出屏幕左边");
            return false;
        }
        Logger.logDebug(logTag, "当前选中项的左边超出了屏幕左边");
        // 意味着超出屏幕左边

        return true;
    }


    private int getItemLeftEdge(int choosePosition)
    {
        int itemsWidthCount = 0;
        for (int i=0; i<choosePosition; i++)
            itemsWidthCount += ((OptionItemView)optionContainer.getChildAt(i)).getWidth();
        Logger.logDebug(logTag, "超出屏幕左边的值:" + itemsWidthCount);

        return itemsWidthCount;
    }

    private boolean isItemCutOffRight(int choosePosition)
    {
        // 如果该item的宽度不到一个屏幕宽度，就有可能被右边切断
        if (((OptionItemView)optionContainer.getChildAt(choosePosition)).getWidth() < screenWidth)
        {
            // Reached only for items narrower than screenWidth; the sum through this item is its
            // right x, and the item is cut off when that exceeds scrollX + screenWidth.
            int itemsWidthCount = 0;
            for (int i=0; i<choosePosition+1; i++)
                itemsWidthCount += ((OptionItemView)optionContainer.getChildAt(i)).getWidth();

            // 如果选中项的右边超出了屏幕的右边，
            // 说明被右边切断，返回true
            return getScrollX() + screenWidth - itemsWidthCount < 0;
        }
        return false;
    }

    /**
     * 获得屏幕右边与选中项右边的差值<br/>
     * 如果选中项右边超出屏幕，返回值会小于0<br/>
     * (这个方法逻辑跟isItemCutOffRight有关联)<br/>
     */
    private int getRightOverflow(int choosePosition)
    {
        // Same sum as isItemCutOffRight; e.g. scrollX 120, width 1080, right x 1200 gives 0,
        // meaning flush.
        int itemsWidthCount = 0;
        for (int i=0; i<choosePosition+1; i++)
            itemsWidthCount += ((OptionItemView)optionContainer.getChildAt(i)).getWidth();
        Logger.logDebug(logTag, "超出屏幕左边的值:" + itemsWidthCount);

        return getScrollX() + screenWidth - itemsWidthCount;
    }


    public void setOnOptionsItemClickListener(OnOptionsItemClickListener listener)
    {
        this.optionClickListener = listener;
    }

    public interface OnOptionsItemClickListener
    {
        /**
         * 选中事件监听，可以将该时刻需要做的事情放到这里处理
         */
        void onOptionSelected(int position);
    }
}
