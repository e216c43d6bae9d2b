/*
 * Horizontal strip of up to five thumbnail items, labelled 1 to 5, where one item at a time shows
 * a selection box. addItem sizes each item from the screen width, tags it with its index and
 * attaches a click handler. A click selects the tapped item, deselects the others and reports that
 * item's bitmap and index to the listener. The first item added starts selected, and
 * getSelectedPosition scans the items to report the current one.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldevo.android.R;
import com.seldevo.android.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChooseDirectionFoot extends LinearLayout {

    private final String tag = "ChooseDirectionFoot";
    private Context context;
    private int itemMargin;
    private int itemSide;

    private List<FootItemView> items;
    /**
     * Cap on the strip; addItem ignores calls once this many items exist, which also keeps the
     * index inside labels.
     */
    private final int itemCount = 5;

    private OnItemClickListener itemClickListener;

    public void setOnChooseDirectionFootItemClickListener(OnItemClickListener l) {
        this.itemClickListener = l;
    }

    public ChooseDirectionFoot(Context context) {
        this(context, null);
    }

    public ChooseDirectionFoot(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseDirectionFoot(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(HORIZONTAL);

        items = new ArrayList<>();
    }

    /**
     * Returns the index of the first selected item, or 0 when none is selected, so an empty strip
     * also reports 0.
     */
    public Integer getSelectedPosition() {

        if (items == null) {
            return 0;
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getIsSelected()) {
                return i;
            }
        }

        return 0;
    }

    public void addItem(Bitmap bitmap, boolean hasSeparator) {
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Recomputed on every call from the screen width, not from this view's width, which may
        // still be 0 before layout.
        itemMargin = context.getResources().getDimensionPixelOffset(R.dimen.x_10);
        // This leaves room for six margins: with a 1080-pixel screen and a 10-pixel margin, (1080
        // − 60) / 5 = 204, and five items of 204 plus six margins fill 1080 exactly.
        itemSide = (dm.widthPixels - itemMargin * 6) / 5;


        Logger.logWarn(tag, "getWidth():" + getWidth() + ",frameItemSide:" + itemSide);

        if (items.size() < itemCount) {
            FootItemView item = new FootItemView(context);
            // The tag holds the item's index, which the click handler compares and passes to the
            // listener as the position.
            item.setTag(items.size());

            LayoutParams lp = new LayoutParams(itemSide, itemSide);
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.leftMargin = itemMargin;
            // Every item gets a left margin, and only items added with hasSeparator get a right
            // one; the six margins counted above are five left margins plus one such right margin.
            if (hasSeparator) {
                lp.rightMargin = itemMargin;
            }

            item.setLayoutParams(lp);
            // Only the item added first is bound as selected.
            item.bind(bitmap, labels[items.size()], items.size() == 0);

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i=0; i<items.size(); i++) {
                        // Matching by tag selects the tapped item and deselects all others; the
                        // listener is called once, right after the tapped item's box is shown.
                        if (i == (int) item.getTag()) {
                            items.get(i).select();
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(items.get(i).getBitmap(), (int) items.get(i).getTag());
                            }
                        } else {
                            items.get(i).deselect();
                        }
                    }
                }
            });

            items.add(item);

            addView(item);
        }
    }

    /**
     * Field initialisers run before any constructor body, so labels is ready before addItem can
     * index it; its length matches itemCount.
     */
    private final String[] labels = new String[] { "1", "2", "3", "4", "5" };

    public class FootItemView extends RelativeLayout {

        private RoundImageView image;
        private SelectBox selectBox;
        private CircleTextView label;


        /**
         * The image field and the view hierarchy also hold this image, so get() returns it while
         * the item exists.
         */
        private WeakReference<ImageView> imageRef;

        private boolean selected = false;

        private Context context;
        private Bitmap bitmap;

        public FootItemView(Context context) {
            this(context, null);
        }

        public FootItemView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public FootItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.context = context;
            initViews();
        }

        private void initViews() {
            image = new RoundImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            selectBox = new SelectBox(context);
            selectBox.setVisibility(GONE);

            // One params object is shared by the image and the select box, and both fill the item.
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            image.setLayoutParams(params);
            selectBox.setLayoutParams(params);

            label = new CircleTextView(context);
            label.setTextColor(Color.parseColor("#222222"));
            label.setCircleColor(Color.parseColor("#FFEC78"));
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.x_33));
            label.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.x_6),
                    context.getResources().getDimensionPixelOffset(R.dimen.x_6),
                    context.getResources().getDimensionPixelOffset(R.dimen.x_6),
                    context.getResources().getDimensionPixelOffset(R.dimen.x_6));
            label.setGravity(Gravity.CENTER);
            LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.addRule(ALIGN_PARENT_BOTTOM);
            textParams.addRule(ALIGN_PARENT_LEFT);
            textParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.x_16);
            textParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.y_12);
            label.setLayoutParams(textParams);

            addView(image);
            addView(label);
            // Added last so that it is drawn over the image and the label.
            addView(selectBox);

            imageRef = new WeakReference<ImageView>(image);
        }

        public void bind(Bitmap bitmap, String label, boolean selected) {
            this.bitmap = bitmap;
            this.selected = selected;

            // A null bitmap sets a placeholder background instead of an image bitmap.
            if (bitmap != null) {
                imageRef.get().setImageBitmap(bitmap);
            } else {
                imageRef.get().setBackgroundResource(R.drawable.ic_home_horizontal);
            }
            this.label.setText(label);
            if (this.selected) {
                selectBox.setVisibility(VISIBLE);
            } else {
                selectBox.setVisibility(GONE);
            }
        }

        public void select() {
            selected = true;
            // isShown also checks ancestors, so while the strip is hidden this still sets VISIBLE,
            // and the box appears once the strip is shown.
            if (!selectBox.isShown()) {
                selectBox.setVisibility(VISIBLE);
            }
        }

        public void deselect() {
            selected = false;
            if (selectBox.isShown()) {
                selectBox.setVisibility(GONE);
            }
        }

        public boolean getIsSelected() {
            return selected;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(Bitmap bitmap, int position);
    }
}
