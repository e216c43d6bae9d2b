/*
 * A selectable row built in code, with a single-line grey title on the left and a check icon
 * pinned to the right edge inside a RelativeLayout. Each constructor funnels into initViews, which
 * creates both children and shows the icon for the current state. updateSelected and toggle change
 * the state and swap the icon. They share lazily decoded bitmaps, so each icon resource is decoded
 * at most once per item. setContent fills the title.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;

public class ReportItem extends RelativeLayout {
    private OnSelectedListener listener;
    private boolean selected = false;
    /**
     * Drawable resources for the selected and unselected icon; once a bitmap has been decoded it
     * is cached and reused, so changing these afterwards has no effect on that state.
     */
    private int selectedResId = R.drawable.ic_select_yellow, unselectedResId = R.drawable.unchecked_report;
    private ImageView icon;
    private TextView titleView;
    private Context context;
    private Bitmap selectedBitmap, unselectedBitmap;

    public void setOnReportItemSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public ReportItem(Context context) {
        this(context, null);
    }

    public ReportItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        icon = new ImageView(context);
        icon.setId(R.id.report_icon);
        // The icon is a square of x_58 pixels, and its y_42 margins above and below set the row's
        // height around it.
        LayoutParams iconParams = new LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.x_58),
                context.getResources().getDimensionPixelOffset(R.dimen.x_58));
        iconParams.addRule(CENTER_VERTICAL);
        iconParams.addRule(ALIGN_PARENT_RIGHT);
        iconParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.y_42);
        iconParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.y_42);
        icon.setLayoutParams(iconParams);
        titleView = new TextView(context);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_VERTICAL);
        // The title fills the space left of the icon; the icon's id must be set before this rule,
        // because LEFT_OF refers to it by id.
        titleParams.addRule(LEFT_OF, icon.getId());
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // The right padding equals the text size (x_46), which keeps a gap between the ellipsized
        // text and the icon.
        titleView.setPadding(0,
                context.getResources().getDimensionPixelOffset(R.dimen.y_50),
                context.getResources().getDimensionPixelOffset(R.dimen.x_46),
                context.getResources().getDimensionPixelOffset(R.dimen.y_50));
        // The size is given in raw pixels, so the dimension resource is used as is, without being
        // scaled by density a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.x_46));
        titleView.setTextColor(Color.parseColor("#666666"));
        titleView.setLayoutParams(titleParams);
        addView(icon);
        addView(titleView);
        // selected is still false during construction, so this branch shows the unselected icon
        // here.
        if (selected) {
            if (selectedBitmap == null)
                selectedBitmap = BitmapFactory.decodeResource(getResources(), selectedResId);
            icon.setImageBitmap(selectedBitmap);
        } else {
            if (unselectedBitmap == null)
                unselectedBitmap = BitmapFactory.decodeResource(getResources(), unselectedResId);
            icon.setImageBitmap(unselectedBitmap);
        }
    }

    public void updateSelected(boolean selected) {
        // Does nothing when the state is unchanged, so repeated calls with the same value trigger
        // no decode and no image update.
        if (this.selected != selected) {
            this.selected = selected;
            if (this.selected) {
                if (selectedBitmap == null)
                    selectedBitmap = BitmapFactory.decodeResource(getResources(), selectedResId);
                icon.setImageBitmap(selectedBitmap);
            } else {
                if (unselectedBitmap == null)
                    unselectedBitmap = BitmapFactory.decodeResource(getResources(), unselectedResId);
                icon.setImageBitmap(unselectedBitmap);
            }
        }
    }

    /**
     * Flips the state unconditionally and shows the matching icon; unlike updateSelected, it
     * always sets the image.
     */
    public void toggle() {
        selected = !selected;
        if (selected) {
            if (selectedBitmap == null)
                selectedBitmap = BitmapFactory.decodeResource(getResources(), selectedResId);
            icon.setImageBitmap(selectedBitmap);
        } else {
            if (unselectedBitmap == null)
                unselectedBitmap = BitmapFactory.decodeResource(getResources(), unselectedResId);
            icon.setImageBitmap(unselectedBitmap);
        }
    }

    /**
     * A null content is ignored and leaves the previous title in place.
     */
    public void setContent(String content) {
        if (content != null)
            titleView.setText(content);
    }

    public boolean getSelected() {
        return selected;
    }

    public interface OnSelectedListener {
        void onSelected();
    }
}
