/*
 * Builds a horizontal strip of filter items, one per entry in three parallel arrays, each showing
 * a round asset thumbnail, a Chinese title and a selection mark. populateItems creates a single
 * LinearLayout child once, then refills it, gives each item a minimum width that is a fraction of
 * the screen width, and selects the first. A tap calls selectItem, which moves the mark and
 * scrolls so the chosen item is fully visible with a third of a neighbour showing. It then reports
 * the item's title, key and thumbnail path to the listener. The scroll helpers all find item edges
 * by summing the laid-out widths of the children.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.util.CircleTransform;
import com.seldevo.android.util.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 滤镜HorizontalScrollView
 */
public class FilterHorizontalScrollView2 extends HorizontalScrollView {

    private final String TAG = "FilterHorizontalScrollView";
    private Context context;
    /**
     * Default display width in pixels, filled on the first populateItems; every overflow test uses
     * it as the visible width.
     */
    private Integer width;
    private LinearLayout container;

    /**
     * titles, names and thumbPaths are read with the same index i, so they must keep the same
     * length and order; titles.length drives the loop.
     */
    private String[] titles = new String[]{"原色", "薄荷", "初雪", "过往", "黑白", "花蕊",
            "华尔兹", "怀旧", "旧时光", "阑珊", "涟漪", "流萤", "迷离", "明媚", "葡萄", "青柠",
            "青涩", "清纯", "清新", "森系", "韶华", "少女", "糖果", "恬静", "甜美", "温润", "文艺",
            "夕颜", "想念", "心念", "阴郁", "樱花", "油画", "自然", "淡雅", "粉嫩", "红润"};
    private String[] names = new String[]{"normal", "bohe", "chuxue", "guowang", "heibai", "huarui",
            "huaerzi", "huaijiu", "jiushiguang", "lanshan", "lianyi", "liuying", "mili", "mingmei",
            "putao", "qingning", "qingse", "qingchun", "qingxin", "senxi", "shaohua", "shaonv",
            "tangguo", "tianjing", "tianmei", "wenrun", "wenyi", "xiyan", "xiangnian", "xinnian",
            "yinyu", "yinghua", "youhua", "ziran", "danya", "fennen", "hongrun"};
    private String[] thumbPaths = new String[]{"normal/thumb.png", "bohe/thumb.png", "chuxue/thumb.png", "guowang/thumb.png",
            "heibai/thumb.png", "huarui/thumb.png", "huaerzi/thumb.png", "huaijiu/thumb.png",
            "jiushiguang/thumb.png", "lanshan/thumb.png", "lianyi/thumb.png", "liuying/thumb.png", "mili/thumb.png",
            "mingmei/thumb.png", "putao/thumb.png", "qingning/thumb.png", "qingse/thumb.png", "qingchun/thumb.png",
            "qingxin/thumb.png", "senxi/thumb.png", "shaohua/thumb.png", "shaonv/thumb.png", "tangguo/thumb.png",
            "tianjing/thumb.png", "tianmei/thumb.png", "wenrun/thumb.png", "wenyi/thumb.png", "xiyan/thumb.png",
            "xiangnian/thumb.png", "xinnian/thumb.png", "yinyu/thumb.png", "yinghua/thumb.png", "youhua/thumb.png",
            "ziran/thumb.png", "danya/thumb.png", "fennen/thumb.png", "hongrun/thumb.png"};
    /**
     * Read from the filterItemsPerScreen attribute; each item's minimum width is width /
     * itemsPerScreen, e.g. 1080 / 5 = 216 px, so it must not be zero.
     */
    private int itemsPerScreen = 5;//一屏显示多少个项

    private OnFilterItemClickListener onItemClickListener;

    public FilterHorizontalScrollView2(Context context) {
        this(context, null);
    }

    public FilterHorizontalScrollView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterHorizontalScrollView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterHorizontalScrollView);
        itemsPerScreen = typedArray.getInteger(R.styleable.FilterHorizontalScrollView_filterItemsPerScreen, itemsPerScreen);
        typedArray.recycle();
        populateItems();
    }

    /**
     * Can be called again: the container is created once and cleared before refilling, and the
     * rebuilt list always starts with item 0 selected.
     */
    public void populateItems() {
        if (null == width) {
            width = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        }
        // Returns without building any items if no width could be found.
        if (width == null || width == 0) {
            Logger.logWarn(TAG, "请设置本控件的width");
            return;
        }

        if (null == titles || titles.length == 0) {
            Logger.logWarn(TAG, "请添加选项标题内容");
            return;
        }

        if (null == container) {
            container = new LinearLayout(context);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            container.setLayoutParams(params1);
            container.setOrientation(LinearLayout.HORIZONTAL);
            addView(container);
        }
        container.removeAllViews();

        FilterItemView filterItemView;
        for (int i = 0; i < titles.length; ++i) {
            // item is final so the click listener can capture it; the tag stores the index that
            // selectItem receives.
            final FilterItemView item = filterItemView = new FilterItemView(context);
            item.setData(thumbPaths[i], titles[i], names[i]);
            item.setMinimumWidth(width / itemsPerScreen);
            item.setTag(i);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            item.setLayoutParams(params);
            if (0 == i) {
                item.setItemSelected(true);
            } else {
                item.setItemSelected(false);
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem((int) item.getTag());
                }
            });
            container.addView(filterItemView);
        }
    }

    /**
     * Returns the title of the first selected child, or an empty string when nothing is built or
     * nothing is selected.
     */
    public String getSelectedName() {
        if (container == null) {
            return "";
        }
        int count = container.getChildCount();
        if (count == 0) {
            return "";
        }
        for (int i = 0; i < count; ++i) {
            if (((FilterItemView) container.getChildAt(i)).isItemSelected()) {
                return ((FilterItemView) container.getChildAt(i)).getChineseName();
            }
        }
        return "";
    }

    /**
     * One filter cell: an inflated item_filter layout whose selectIcon is shown only while the
     * cell is selected.
     */
    public class FilterItemView extends LinearLayout {
        private View itemView;
        private ImageView image;
        private ImageView selectIcon;
        private TextView titleView;
        private String chineseName;
        private String key;
        private String fileName;
        private Context context;
        private boolean selected = false;
        private final int placeholderRes = R.drawable.ic_default;
        private final int errorRes = R.drawable.ic_default;

        public FilterItemView(Context context) {
            this(context, null);
        }

        public FilterItemView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public FilterItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.context = context;
            setOrientation(LinearLayout.VERTICAL);
            initView();
        }

        private void initView() {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_filter, null);
            image = (ImageView) itemView.findViewById(R.id.image);
            selectIcon = (ImageView) itemView.findViewById(R.id.selectIcon);
            titleView = (TextView) itemView.findViewById(R.id.title);
            // selected is still false here, so every new cell starts with its icon hidden until
            // setItemSelected(true) is called.
            if (selected) {
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                selectIcon.setVisibility(View.GONE);
            }
            addView(itemView);
        }

        public boolean isItemSelected() {
            return selected;
        }

        public String getChineseName() {
            return null == chineseName ? "" : chineseName;
        }

        public void setItemSelected(boolean selected) {
            // Skips updates that change nothing, so selecting the same cell again does no view
            // work.
            if (this.selected == selected) {
                return;
            }
            this.selected = selected;
            if (this.selected) {
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                selectIcon.setVisibility(View.GONE);
            }
        }

        public void setData(String thumbPath, String chineseName, String key) {
            // Thumbnails load from the app's assets/filters folder, center-cropped and made round,
            // with a tenth-size thumbnail request first and ic_default as placeholder and error
            // image.
            Glide.with(context).load("file:///android_asset/filters/" + thumbPath).apply(
                    new RequestOptions().centerCrop().dontAnimate().placeholder(R.drawable.ic_default).transform(new CircleTransform(context)).error(R.drawable.ic_default)).thumbnail(0.1f).into(image);
            this.chineseName = chineseName;
            this.key = key;
            this.fileName = thumbPath;
            titleView.setText(chineseName);
        }
    }

    /**
     * index must be a valid child index and the items must already be laid out, because every edge
     * is summed from getWidth().
     */
    public void selectItem(int index) {
        Logger.logDebug(TAG, "getScrollX():" + getScrollX());
        int count = container.getChildCount();
        for (int i = 0; i < count; ++i) {
            if (i == index) {
                ((FilterItemView) container.getChildAt(i)).setItemSelected(true);
            } else {
                ((FilterItemView) container.getChildAt(i)).setItemSelected(false);
            }
        }
        // Left edge hidden: scroll so the item starts at the view's left, then back by a third of
        // the previous item so that item shows. E.g. widths of 216, index 3, scrollX 700:
        // scrollTo(648), then scrollBy(-72) gives 576.
        if (isLeftOverflow(index)) {
            if (index > 0) {
                scrollTo(getLeftEdgeOffset(index), 0);
                int offset = ((FilterItemView) container.getChildAt(index - 1)).getWidth() / 3;
                scrollBy(-offset, 0);
            } else {
                scrollTo(getLeftEdgeOffset(index), 0);
            }
            Logger.logDebug(TAG + "~", "1");
        } else if (isRightOverflow(index)) {
            if (index < titles.length - 1) {
                int overflow = getRightOverflowAmount(index);
                scrollBy(-overflow, 0);
                int offset = ((FilterItemView) container.getChildAt(index + 1)).getWidth() / 3;
                scrollBy(offset, 0);
            } else {
                int overflow = getRightOverflowAmount(index);
                scrollBy(-overflow, 0);
            }
            Logger.logDebug(TAG + "~", "2");
        } else {
            // Fully visible: scroll only when the item sits exactly on the left edge (distance 0)
            // or the right edge (overflow 0), so that a third of the neighbour shows on that side.
            if (getScrollDistanceTo(index) == 0) {
                if (index > 0) {
                    int offset = ((FilterItemView) container.getChildAt(index - 1)).getWidth() / 3;
                    scrollBy(-offset, 0);
                }
            } else {
                if (getRightOverflowAmount(index) == 0) {
                    if (index < titles.length - 1) {
                        int offset = ((FilterItemView) container.getChildAt(index + 1)).getWidth() / 3;
                        scrollBy(offset, 0);
                    }
                }
            }
        }
        // Called even when the same item is tapped again; fileName here is the thumbnail path.
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(((FilterItemView) container.getChildAt(index)).chineseName, ((FilterItemView) container.getChildAt(index)).key, ((FilterItemView) container.getChildAt(index)).fileName);
        }
    }

    /**
     * Returns scrollX minus the item's left edge, which is the sum of the widths before it; 0
     * means the item starts exactly at the view's left.
     */
    private int getScrollDistanceTo(int index) {
        int scrollHeight = 0;
        for (int i = 0; i < index; ++i) {
            scrollHeight += ((FilterItemView) container.getChildAt(i)).getWidth();
        }
        return getScrollX() - scrollHeight;
    }

    /**
     * True when scrollX is past the item's left edge, so part of the item is scrolled off to the
     * left.
     */
    private boolean isLeftOverflow(int index) {
        int scrollHeight = 0;
        for (int i = 0; i < index; ++i) {
            scrollHeight += ((FilterItemView) container.getChildAt(i)).getWidth();
        }
        if (getScrollX() > scrollHeight) {
            Logger.logDebug(TAG, "当前选中项的左边超出了屏幕左边");
            return true;
        }
        Logger.logDebug(TAG, "当前选中项的左边没有超出屏幕左边");
        return false;
    }

    /**
     * Item's left edge in content coordinates: with widths of 216, index 3 gives 648.
     */
    private int getLeftEdgeOffset(int index) {
        int scrollHeight = 0;
        for (int i = 0; i < index; ++i) {
            scrollHeight += ((FilterItemView) container.getChildAt(i)).getWidth();
        }
        Logger.logDebug(TAG, "超出屏幕左边的值:" + scrollHeight);
        return scrollHeight;
    }

    /**
     * An item at least as wide as the view never counts as overflowing on the right; otherwise it
     * overflows when its right edge (widths summed through index) lies beyond scrollX + width.
     */
    private boolean isRightOverflow(int index) {
        if (((FilterItemView) container.getChildAt(index)).getWidth() >= width) {
            return false;
        }
        int scrollHeight = 0;
        for (int i = 0; i < index + 1; ++i) {
            scrollHeight += ((FilterItemView) container.getChildAt(i)).getWidth();
        }
        return !((getScrollX() + width - scrollHeight) >= 0);
    }

    /**
     * Space between the item's right edge and the view's right edge: positive when there is room,
     * zero when they line up, negative by the hidden amount.
     */
    private int getRightOverflowAmount(int index) {
        int scrollHeight = 0;
        for (int i = 0; i < index + 1; ++i) {
            scrollHeight += ((FilterItemView) container.getChildAt(i)).getWidth();
        }
        Logger.logDebug(TAG, "超出屏幕左边的值:" + scrollHeight);
        return getScrollX() + width - scrollHeight;
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Receives the tapped item's title, key and thumbnail path after the scroll adjustment.
     */
    public interface OnFilterItemClickListener {
        void onItemClick(String chineseName, String key, String fileName);
    }
}
