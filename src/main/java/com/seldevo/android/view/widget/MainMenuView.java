/*
 * Builds a horizontally scrolling row of titled tabs from a list of strings, highlights one, and
 * scrolls so the chosen tab is fully in view with a third of its neighbour peeking. Callers set
 * the listener and leftWidth, add titles with addAllItems, then call refreshItems. That method
 * creates the container on first use, sizes each tab from the cached visibleWidth and
 * visibleCount, and wires clicks to selectItem. selectItem updates highlights, works out scroll
 * moves from the children's laid-out widths, and reports the index through onItemClick.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.ItemOptionBinding;
import com.seldevo.android.util.CallerLogger;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面的滑动效果
 */
public class MainMenuView extends HorizontalScrollView {

    private final String TAG = "MainMenu";

    /**
     * Width in pixels available to tabs, computed on the first refreshItems and then reused, so
     * later changes to leftWidth are not picked up.
     */
    private Integer visibleWidth;
    /**
     * Tab titles in display order; addAllItems appends, so calling it twice repeats titles.
     */
    private List<String> items = new ArrayList<>();
    private Context context;
    private LinearLayout itemContainer;
    //屏幕一共显示的书目
    private int visibleCount = 0;
    private Integer leftWidth=0;
    //call的回调
    private OnMainOptionsItemClickListener optionClickListener;

    public MainMenuView(Context context) {
        this(context, null);
    }

    public MainMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainMenuView(Context context, AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainMenu);
        // Read from the mainMenuVisibleCount attribute; with 0, tabs get no minimum width.
        visibleCount = typedArray.getInteger(R.styleable.MainMenu_mainMenuVisibleCount, visibleCount);
        typedArray.recycle();
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void setOnMainOptionsItemClickListener(OnMainOptionsItemClickListener listener) {
        optionClickListener = listener;
    }

    /**
     * Appends to the existing titles; a null list only logs a warning. Nothing is drawn until
     * refreshItems runs.
     */
    public void addAllItems(List<String> items) {
        if (items != null)
            this.items.addAll(items);
        else {
            Logger.logWarn(TAG, "函数addAllItem的参数不能为null");
        }
    }

    /**
     * 刷新子项
     */

    public void refreshItems() {
        // Display width minus leftWidth, e.g. 1080 − 180 = 900.
        if (visibleWidth == null) {
            //屏幕宽度减去左侧宽度
            visibleWidth = ((WindowManager) (getContext().getSystemService(Context.WINDOW_SERVICE)))
                    .getDefaultDisplay().getWidth();
            CallerLogger.logLong("leftWidth--->"+leftWidth);
            visibleWidth=visibleWidth-leftWidth;

        }
        if (visibleWidth == null || visibleWidth == 0) {
            Logger.logWarn(TAG, "请设置本控件的width");
            return;
        }

        if (items == null || items.size() == 0) {
            Logger.logWarn(TAG, "请添加选项标题内容");
            return;
        }

        // The container is created and attached once; later refreshes clear it and rebuild every
        // tab from the whole title list.
        if (itemContainer == null) {
            itemContainer = new LinearLayout(context);
            itemContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            itemContainer.setOrientation(LinearLayout.HORIZONTAL);
            addView(itemContainer);
        }
        itemContainer.removeAllViews();
        //加载数据
        for (int i = 0; i < items.size(); i++) {

            final OptionsItem item = new OptionsItem(context);

            // Integer division: 900 / 5 gives a 180 px minimum per tab, so five tabs fill the
            // visible width; long titles can still widen a tab.
            if (visibleCount > 0) {
                //每个选项均匀分布
                item.setMinimumWidth(visibleWidth / visibleCount);
            }
            item.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            item.setTitle(items.get(i));
            if (i == 0) {
                //默认第一个选中
                item.select();
            } else {
                item.deselect();
            }
            // Stored on the title view and read back by getTag, which the click handler below
            // relies on.
            item.setIndex(i);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the first tab while its selected field is true reports
                    // onItemClick(0) without scrolling; select() does not set that field, so
                    // otherwise every tap goes through selectItem.
                    if (item.getTag() == 0 && item.selected) {
                        if (optionClickListener != null) {
                            optionClickListener.onItemClick(0);
                        }
                    } else {

                        selectItem(item.getTag());
                    }
                }
            });
            itemContainer.addView(item);

        }
    }

    /**
     * 选中指定index的子项
     */
    public void selectItem(int index) {
        Logger.logDebug(TAG, "getScrollX():" + getScrollX());

        // itemContainer exists only after refreshItems, so selectItem must not be called before
        // it.
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            if (i == index) {
                ((OptionsItem) itemContainer.getChildAt(i)).select();
            } else {
                ((OptionsItem) itemContainer.getChildAt(i)).deselect();

            }
        }
        // Three cases: the tab's left edge is scrolled off the left, its right edge is past the
        // visible right edge, or it is fully visible. getWidth() is 0 until tabs are laid out,
        // which skews these sums.
        if (isLeftHidden(index)) {
            if (index > 0) {
                // Aligns the tab's left edge with the view, then backs off a third of the previous
                // tab: tabs 200 px, index 3, scrollX 700 gives scrollTo(600), then 534.
                scrollTo(getItemStart(index), 0);
                scrollBy(-((OptionsItem) itemContainer.getChildAt(index - 1)).getWidth() / 3, 0);

            } else {
                scrollTo(getItemStart(index), 0);
            }

            Logger.logDebug("MainMenu~", "1");
        } else if (isItemRightHidden(index)) {
            if (index < items.size() - 1) {
                // The distance is negative here, so negating it scrolls right by exactly the
                // overflow: visibleWidth 900, tabs 200 px, scrollX 0, index 4 gives −100, scroll
                // to 100, then 166 after the neighbour third.
                scrollBy(-getRightHiddenDistance(index), 0);
                scrollBy(((OptionsItem) itemContainer.getChildAt(index + 1)).getWidth() / 3, 0);

            } else {
                scrollBy(-getRightHiddenDistance(index), 0);

            }

            Logger.logDebug("MainMenu~", "2");
        } else {
            // Fully visible but flush with an edge: nudge a third of the neighbour into view; the
            // first and last tabs stay put.
            if (getScrollOffset(index) == 0) {
                if (index > 0) {
                    scrollBy(-((OptionsItem) itemContainer.getChildAt(index - 1)).getWidth() / 3, 0);
                }
            } else if (getRightHiddenDistance(index) == 0) {
                if (index < items.size() - 1) {
                    scrollBy(((OptionsItem) itemContainer.getChildAt(index + 1)).getWidth() / 3, 0);
                }
            }
        }
        // Reported in every case, after highlight and scroll changes.
        if (optionClickListener != null) {
            optionClickListener.onItemClick(index);
        }
    }

    /**
     * 获取子项相对于最左端子项滑出去的距离
     */
    private int getScrollOffset(int index) {
        int distance = 0;
        for (int i = 0; i < index; i++) {
            distance += ((OptionsItem) itemContainer.getChildAt(i)).getWidth();
        }
        // How far the tab's left edge lies left of the view's left edge: positive when hidden, 0
        // when flush.
        return getScrollX() - distance;
    }

    //判断指定项的左边是否超出屏幕左边
    private boolean isLeftHidden(int posision) {
        int leftLeftHiddenDistance = 0;
        for (int i = 0; i < posision; i++) {
            leftLeftHiddenDistance = leftLeftHiddenDistance + ((OptionsItem) itemContainer.getChildAt(i)).getWidth();
        }

        // Strictly greater, so a tab flush with the left edge counts as visible.
        if (getScrollX() > leftLeftHiddenDistance) {
            Logger.logDebug(TAG, "当前选中项的左边超出了屏幕左边");
            return true;
        } else {
            Logger.logDebug(TAG, "当前选中项的左边没有超出屏幕左边");
            return false;
        }
    }

    //指定item的左边的总长度
    private int getItemStart(int posision) {
        int itemStart = 0;
        for (int i = 0; i < posision; i++) {
            itemStart = itemStart + ((OptionsItem) itemContainer.getChildAt(i)).getWidth();
        }
        Logger.logDebug(TAG, "超出屏幕左边的值:" + itemStart);
        return itemStart;
    }


    /**
     * 判断指定（子）项是否超出右边
     */
    private boolean isItemRightHidden(int position) {
        // A tab at least as wide as the visible area can never fit, so it is never treated as
        // right-hidden.
        if (((OptionsItem) itemContainer.getChildAt(position)).getWidth() >= visibleWidth) {
            return false;
        }

        int rightHiddenDistance = 0;
        for (int i = 0; i < position + 1; i++) {
            rightHiddenDistance += ((OptionsItem) itemContainer.getChildAt(i)).getWidth();
        }

        // The sum through the tab is its right edge; a negative gap to scrollX + visibleWidth
        // means it extends past the visible right edge.
        return getScrollX() + visibleWidth - rightHiddenDistance < 0;
    }

    /**
     * 统计指定（子）项的滑出右边距离
     */
    private int getRightHiddenDistance(int position) {
        int rightHiddenDistance = 0;
        for (int i = 0; i < position + 1; i++) {
            rightHiddenDistance = rightHiddenDistance + ((OptionsItem) itemContainer.getChildAt(i)).getWidth();
        }
        Logger.logDebug(TAG, "超出屏幕左边的值:" + rightHiddenDistance);
        // Negative by the overflow when hidden, 0 when flush, positive when space remains.
        return getScrollX() + visibleWidth - rightHiddenDistance;
    }

    /**
     * Non-static inner class, so each tab belongs to a MainMenuView instance; it inflates
     * item_option through data binding and offers chainable setters.
     */
    public class OptionsItem extends RelativeLayout {
        /**
         * Read by the click handler; only showIcon sets it.
         */
        public boolean selected = false;
        private OptionTextView titleView;
        private ImageView badgeView, selectedIcon;
        private Context context;

        private ItemOptionBinding binding;
        public OptionsItem(Context context) {
            this(context, null);
        }

        public OptionsItem(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public OptionsItem(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.context = context;
            initView();
        }

        public void initView() {

            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_option, null, false);
            binding.optionName.setVisibility(View.VISIBLE);
            binding.iconLayout.setVisibility(View.GONE);
            binding.redOption.setVisibility(View.GONE);
            addView(binding.getRoot());
            setGravity(Gravity.CENTER);
        }

        //纯文字的标题栏
        public OptionsItem setTitle(String name) {
            binding.optionName.setText(name);
            binding.iconLayout.setVisibility(View.GONE);
            // The dot appears only for the title "活动" while the activity_red_point_visiable
            // preference is true; select() clears the preference, so it stays hidden afterwards.
            if (PrefsHelper.getBoolean("activity_red_point_visiable")&&name.equals("活动")){
                int paddingRight=binding.optionName.getPaddingRight();
                int paddingTop=binding.optionName.getPaddingTop();
                int redWidth=binding.redOption.getWidth();
                // Before layout the width is 0, so the dot is measured unconstrained to get its
                // natural size.
                if (redWidth==0){
                    binding.redOption.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    redWidth=binding.redOption.getMeasuredWidth();
                }
                RelativeLayout.LayoutParams layoutParams= (LayoutParams) binding.redOption.getLayoutParams();
                layoutParams.addRule(ALIGN_PARENT_RIGHT, 1);
                layoutParams.topMargin=paddingTop;
                // A margin of right padding minus dot width puts the dot's left edge one padding
                // in from the parent's right edge; padding 30 and a 12 px dot give 18.
                layoutParams.rightMargin=paddingRight-redWidth;
                binding.redOption.setLayoutParams(layoutParams);
                binding.redOption.setVisibility(View.VISIBLE);
            }else{
                binding.redOption.setVisibility(View.GONE);
            }
            return this;
        }

        public OptionsItem showIcon() {
            binding.optionName.setVisibility(View.GONE);
            binding.iconLayout.setVisibility(View.VISIBLE);
            selected = true;
            return this;
        }

        public OptionsItem setIndex(int index) {
            binding.optionName.setTag(index);
            return this;
        }

        /**
         * Narrows View.getTag to Integer, returning the index setIndex stored; null until setIndex
         * runs.
         */
        @Override
        public Integer getTag() {
            return (Integer) binding.optionName.getTag();
        }

        public OptionsItem select() {
            binding.optionName.select();
            binding.iconLayout.setVisibility(View.GONE);
            if (binding.optionName.getText().toString().equals("活动")){
                PrefsHelper.putBoolean("activity_red_point_visiable",false);
                binding.redOption.setVisibility(View.GONE);
            }
            return this;
        }

        public OptionsItem deselect() {
            binding.optionName.deselect();
            // Repeats setTitle's dot placement so a deselected "活动" tab keeps its dot while the
            // preference is true.
            if (PrefsHelper.getBoolean("activity_red_point_visiable")&&binding.optionName.getText().toString().equals("活动")){
                int paddingRight=binding.optionName.getPaddingRight();
                int paddingTop=binding.optionName.getPaddingTop();
                int redWidth=binding.redOption.getWidth();
                if (redWidth==0){
                    binding.redOption.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    redWidth=binding.redOption.getMeasuredWidth();
                }
                RelativeLayout.LayoutParams layoutParams= (LayoutParams) binding.redOption.getLayoutParams();
                layoutParams.addRule(ALIGN_PARENT_RIGHT, 1);
                layoutParams.topMargin=paddingTop;
                layoutParams.rightMargin=paddingRight-redWidth;
                binding.redOption.setLayoutParams(layoutParams);
                binding.redOption.setVisibility(View.VISIBLE);
            }else{
                binding.redOption.setVisibility(View.GONE);
            }

            return this;
        }

    }

    /**
     * Of these callbacks, this view calls only onItemClick.
     */
    public interface OnMainOptionsItemClickListener {
        void onItemClick(int position);

        void onTitleClick(String title, int position);

        void onItemDoubleClick(int position);

        void onItemChanged(Integer index, String title, int viewType);
    }

    /**
     * Takes effect only before the first refreshItems, since visibleWidth is computed once from
     * it.
     */
    public void setLeftWidth(Integer leftWidth) {
        this.leftWidth = leftWidth;
    }
}
