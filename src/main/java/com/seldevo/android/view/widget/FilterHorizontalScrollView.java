/*
 * Builds a horizontal strip of filter thumbnails, one FilterItemView per effect that EffectEnum
 * returns for the type passed in the constructor, and keeps one item highlighted. refreshItems
 * creates the items inside a single LinearLayout, highlights the first, and routes each tap to
 * selectItem through the index stored in the item's tag. selectItem and selectEffect update the
 * highlight and then scroll so the chosen item is in view with about a third of a neighbour
 * showing; only selectItem reports the choice to the registered OnFilterItemClickListener. The
 * scroll helpers all measure by summing child widths and treat the screen width as the width of
 * the visible area.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.ItemFilterBinding;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.Logger;
import com.faceunity.beautycontrolview.EffectEnum;
import com.faceunity.beautycontrolview.entity.Effect;

import java.util.List;

public class FilterHorizontalScrollView extends HorizontalScrollView
{
    private final String TAG = "FilterHorizontalScrollView";
    private Context context;
    /**
     * Filled once in the constructor; its indices match the child order in itemContainer, which
     * the selection and scroll code rely on.
     */
    private List<Effect> effects;
    /**
     * Sole child of the scroll view; created on the first refresh, then reused and emptied before
     * each rebuild.
     */
    private LinearLayout itemContainer;
    /**
     * Looked up once from the default display and then cached; the overflow checks use it as the
     * visible width.
     */
    private Integer screenWidth;


    public interface OnFilterItemClickListener {
        void onFilterItemClick(Effect effect);
    }

    private OnFilterItemClickListener itemClickListener;


    public FilterHorizontalScrollView(Context context) {
        this(context, null);
    }

    public FilterHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FilterHorizontalScrollView);

        effects = EffectEnum.getEffectsByEffectType(12);

        a.recycle();
        // Items are built here, before the view has been laid out, so their widths read 0 until
        // the first layout pass.
        refreshItems();
    }


    /**
     * 刷新选项内容；
     *
     */
    public void refreshItems() {
        // 判断是设置了屏幕的宽度 & 标题内容数据list非空
        if (screenWidth == null) {
            // Only the first call queries the display; later refreshes reuse the cached width.
            screenWidth = ((WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        }
        // Both checks guard the build: with a zero width or an empty list nothing is added and
        // only a warning is logged.
        if (screenWidth != null && screenWidth != 0) {
            if (effects != null && effects.size() != 0) {

                // 滚动条控件的子项
                if (itemContainer == null) {
                    itemContainer = new LinearLayout(context);
                    itemContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                    itemContainer.setOrientation(LinearLayout.HORIZONTAL);
                    addView(itemContainer);
                }
                // Rebuilding from scratch keeps child indices aligned with the effects list on
                // repeated calls.
                itemContainer.removeAllViews();

                for (int i = 0; i < effects.size(); i++) {
                    final FilterItemView item = new FilterItemView(context);
                    item.set(effects.get(i));
                    // The index tag is how the click handler below finds which item was tapped.
                    item.setTag(i);
                    item.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                    // The first item starts highlighted on every rebuild, whatever was selected
                    // before.
                    if (i == 0) {
                        item.setItemSelected(true);
                    } else {
                        item.setItemSelected(false);
                    }
                    item.setOnClickListener(
                            new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    selectItem((Integer) item.getTag());
                                }
                            }
                    );
                    itemContainer.addView(item);
                }
            } else {
                Logger.logWarn(TAG, "请添加选项标题内容");
            }
        } else {
            Logger.logWarn(TAG, "请设置本控件的width");
        }
    }


    /**
     * Returns the description of the first highlighted item, or an empty string when there are no
     * items or none is highlighted.
     */
    public String getSelectedName() {
        if (itemContainer == null) return "";
        int childCount = itemContainer.getChildCount();
        if (childCount == 0) return "";
        for (int i = 0; i < childCount; i++)
            if (((FilterItemView) itemContainer.getChildAt(i)).getSelected()) {
                return ((FilterItemView) itemContainer.getChildAt(i)).getDescription();
            }
        return "";
    }


    /**
     * 选择特效
     *
     * @param index 列表索引
     */
    public void selectItem(int index) {
        //选择指定项控件被选中，同时设置已选中项，并且设置项目可见：
        Logger.logDebug(TAG, "getScrollX():" + getScrollX());
        // Highlights only the child at index and clears every other one.
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            if (i == index) {//选中项
                ((FilterItemView) itemContainer.getChildAt(i)).setItemSelected(true);
            } else {
                ((FilterItemView) itemContainer.getChildAt(i)).setItemSelected(false);
            }
        }

        //确认选中项是否已经在左边超出屏幕
        if (isOverflowLeft(index)) {
            // Left overflow, e.g. items 200 px wide, scrollX 500 and index 2: the left edge is
            // 400, so the view scrolls to 400 and then back by 200 / 3 = 66 px to 334, leaving a
            // third of item 1 visible; index 0 has no neighbour and just aligns to 0.
            if (index > 0) {
                scrollTo(getLeftEdgeOf(index), 0);
                scrollBy(-((FilterItemView) itemContainer.getChildAt(index - 1)).getWidth() / 3, 0);
            } else {
                scrollTo(getLeftEdgeOf(index), 0);
            }
            Logger.logDebug(TAG + "~", "1");

            //确定选中项是否已经在右边超出屏幕
        } else if (isOverflowRight(index)) {
            // Right overflow, e.g. screen width 1080, scrollX 0 and index 6 of 200 px items: the
            // right edge is 1400, getRightOverflow gives 1080 - 1400 = -320, scrolling by 320
            // brings the item flush with the right side, and another 66 px reveals a third of item
            // 7; the last item gets no extra shift.
            if (index < effects.size() - 1) {
                scrollBy(-getRightOverflow(index), 0);
                scrollBy(((FilterItemView) itemContainer.getChildAt(index + 1)).getWidth() / 3, 0);
            } else {
                scrollBy(-getRightOverflow(index), 0);
            }
            Logger.logDebug(TAG + "~", "2");
        } else {

            //没有超出工具条左边
            if (getScrollOffsetOf(index) == 0) {
                // Item already fully visible: if its left edge sits exactly at the scroll
                // position, shift left by a third of the previous item's width.
                if (index > 0) {
                    scrollBy(-((FilterItemView) itemContainer.getChildAt(index - 1)).getWidth() / 3, 0);
                }

                //没有超出工具条右边
            } else if (getRightOverflow(index) == 0) {
                // If its right edge sits exactly at the screen edge, shift right by a third of the
                // next item's width; items lying strictly inside the view are not scrolled.
                if (index < effects.size() - 1) {
                    scrollBy(((FilterItemView) itemContainer.getChildAt(index + 1)).getWidth() / 3, 0);
                }
            }
        }

        //调用监听
        if(itemClickListener != null) itemClickListener.onFilterItemClick(((FilterItemView) itemContainer.getChildAt(index)).effect);
    }

    /**
     * 同步滤镜
     *
     * @param selectedEffect
     */
    public void selectEffect(Effect selectedEffect) {
        // Repeats selectItem's highlight and scrolling for the effect with the matching bundle
        // name but never calls the click listener, so outside state can be synced without being
        // echoed back; an effect with no match changes nothing.
        if (selectedEffect != null) {
            //选择指定项控件被选中，同时设置已选中项，并且设置项目可见：
            for (int i = 0; i < effects.size(); i++) {
                // Matching is by bundle name, not by object identity.
                if (selectedEffect.bundleName().equals(effects.get(i).bundleName())) {
                    for (int j = 0; j < itemContainer.getChildCount(); j++) {
                        if (j == i) {//选中项
                            ((FilterItemView) itemContainer.getChildAt(j)).setItemSelected(true);
                        } else {
                            ((FilterItemView) itemContainer.getChildAt(j)).setItemSelected(false);
                        }
                    }

                    //确认选中项是否已经在左边超出屏幕
                    if (isOverflowLeft(i)) {
                        if (i > 0) {
                            scrollTo(getLeftEdgeOf(i), 0);
                            scrollBy(-((FilterItemView) itemContainer.getChildAt(i - 1)).getWidth() / 3, 0);
                        } else {
                            scrollTo(getLeftEdgeOf(i), 0);
                        }
                        Logger.logDebug(TAG + "~", "1");

                        //确定选中项是否已经在右边超出屏幕
                    } else if (isOverflowRight(i)) {
                        if (i < effects.size() - 1) {
                            scrollBy(-getRightOverflow(i), 0);
                            scrollBy(((FilterItemView) itemContainer.getChildAt(i + 1)).getWidth() / 3, 0);
                        } else {
                            scrollBy(-getRightOverflow(i), 0);
                        }
                        Logger.logDebug(TAG + "~", "2");
                    } else {

                        //没有超出工具条左边
                        if (getScrollOffsetOf(i) == 0) {
                            if (i > 0) {
                                scrollBy(-((FilterItemView) itemContainer.getChildAt(i - 1)).getWidth() / 3, 0);
                            }

                            //没有超出工具条右边
                        } else if (getRightOverflow(i) == 0) {
                            if (i < effects.size() - 1) {
                                scrollBy(((FilterItemView) itemContainer.getChildAt(i + 1)).getWidth() / 3, 0);
                            }
                        }
                    }
                }
            }
        } else {//none
            // A null effect highlights the first item without scrolling.
            for (int i = 0; i < itemContainer.getChildCount(); i++) {
                if (i == 0) {//选中项
                    ((FilterItemView) itemContainer.getChildAt(i)).setItemSelected(true);
                } else {
                    ((FilterItemView) itemContainer.getChildAt(i)).setItemSelected(false);
                }
            }
        }
    }


    /**
     * 当前水平滚动距离，减去选中项之前所有子项的宽度
     *
     * @param index
     * @return
     */
    private int getScrollOffsetOf(int index) {
        // Example: items 200 px wide, index 2 and scrollX 400 give 400 - 400 = 0, so the item's
        // left edge is exactly at the view's left; a positive result means part of it is hidden on
        // the left.
        int padding = 0;
        for (int i = 0; i < index; i++) {
            padding += ((FilterItemView) itemContainer.getChildAt(i)).getWidth();
        }
        padding = getScrollX() - padding;//当前水平滚动距离，减去子项尺寸
        return padding;
    }

    /**
     * 选中项是否已经在左边超出Scroll
     *
     * @param index
     * @return
     */
    private boolean isOverflowLeft(int index) {
        //获取到选中项之前的水平滚动距离
        int padding = 0;
        // Strictly greater: an item whose left edge equals scrollX counts as visible, and the
        // exact-zero case in selectItem handles it instead.
        for (int i = 0; i < index; i++) {
            padding += ((FilterItemView) itemContainer.getChildAt(i)).getWidth();
        }
        if (getScrollX() > padding) {//当前水平滚动距离大于选中项之前的水平滚动距离时；说明选中项已经在左边滚动条之外
            Logger.logDebug(TAG, "当前选中项的左边超出了屏幕左边");
            return true;
        } else {
            Logger.logDebug(TAG, "当前选中项的左边没有超出屏幕左边");
            return false;
        }
    }

    /**
     * 选中项之前所有子项的宽度之和
     *
     * @param index
     * @return
     */
    private int getLeftEdgeOf(int index) {
        // The same sum is the scroll position that puts the item's left edge at the view's left
        // edge.
        int padding = 0;
        for (int i = 0; i < index; i++) {
            padding += ((FilterItemView) itemContainer.getChildAt(i)).getWidth();
        }

        Logger.logDebug(TAG, "超出屏幕左边的值:" + padding);
        return padding;
    }

    /**
     * 确定选中项是否已经在右边超出Scroll
     *
     * @param index
     * @return
     */
    private boolean isOverflowRight(int index) {
        //选中项在列表里宽度小于屏幕宽度
        if (((FilterItemView) itemContainer.getChildAt(index)).getWidth() < screenWidth) {
            //水平滚动距离 + scroll的宽度，减去（选中项前面项所有宽度 + 选中项宽度，）<0,说明超出屏幕右边去了。
            int padding = 0;
            // Sums widths up to and including index, giving the item's right edge in content
            // coordinates; this is only reached when the item is narrower than the screen, so a
            // wider item never counts as overflowing right.
            for (int i = 0; i < index + 1; i++) {
                padding += ((FilterItemView) itemContainer.getChildAt(i)).getWidth();
            }

            // Negative means the right edge lies past the visible area, e.g. 0 + 1080 - 1400 =
            // -320.
            if (getScrollX() + screenWidth - padding < 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取已经超出右边多少值
     *
     * @param index
     * @return
     */
    private int getRightOverflow(int index) {
        // Returns the visible right edge minus the item's right edge: negative when the item is
        // cut off on the right, zero when flush, positive when there is room; callers scroll by
        // its negation.
        int padding = 0;
        for (int i = 0; i < index + 1; i++) {
            padding += ((FilterItemView) itemContainer.getChildAt(i)).getWidth();
        }

        Logger.logDebug(TAG, "超出屏幕左边的值:" + padding);
        return getScrollX() + screenWidth - padding;
    }


    public void setOnFilterItemClickListener(OnFilterItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * 根据bundle选择当前滤镜
     * @param bundle
     */
    public void setSelectedFilter(String bundle) {
        // An unknown bundle maps to index 0, so it selects the first item and still reports it to
        // the listener.
        selectItem(indexOfBundle(bundle));
    }

    /**
     * Returns 0 rather than -1 when nothing matches, so callers cannot tell a miss from the first
     * item.
     */
    public int indexOfBundle(String bundle) {
        for (int i = 0; i < effects.size(); i++) {
            if (effects.get(i).bundleName().equals(bundle)) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Inner, non-static class, so each item holds a reference to the enclosing scroll view;
     * selectItem reads its effect field directly.
     */
    public class FilterItemView extends LinearLayout {
        private Context context;
        private ItemFilterBinding binding;
        private Effect effect;
        private boolean selected = false;

        public FilterItemView(Context context) {
            this(context, null);
        }

        public FilterItemView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public FilterItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.context = context;
            setOrientation(LinearLayout.VERTICAL);//设置方向——竖向
            initView();
        }

        private void initView() {
            // Inflated without a parent and added below; selected is still false at this point, so
            // the check icon always starts hidden.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_filter, null, false);
            if (selected) {
                binding.selectIcon.setVisibility(VISIBLE);
            } else {
                binding.selectIcon.setVisibility(GONE);
            }
            addView(binding.getRoot());
        }

        public boolean getSelected() {
            return selected;
        }

        public String getDescription() {
            if (effect.description() == null) return "";
            return effect.description();
        }

        /**
         * The icon is touched only when the state actually changes.
         */
        public void setItemSelected(boolean selected) {
            if(this.selected != selected){
                this.selected = selected;
                if (this.selected) {
                    binding.selectIcon.setVisibility(VISIBLE);
                } else {
                    binding.selectIcon.setVisibility(GONE);
                }
            }
        }

        /**
         * Needs to be called before getDescription or a click reads the effect, since the effect
         * is null until then; refreshItems calls it for every item.
         */
        public void set(final Effect effect) {

            this.effect = effect;
            // The thumbnail is loaded from the effect's resource id through the app's Glide
            // helper.
            GlideHelper.getInstance().loadUserImage(binding.image, effect.resId());
            binding.title.setText(effect.description());
        }
    }
}
