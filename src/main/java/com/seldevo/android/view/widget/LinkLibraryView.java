/*
 * Builds a fixed row entirely in code: a white label on the left and a square arrow icon pinned to
 * the right edge, both vertically centred. Every constructor ends in the three-argument one, which
 * stores the context and calls initView once, so the children exist as soon as the view is
 * constructed. Sizes, margins, padding and text size all come from dimension resources, so the row
 * scales with whatever those resources define.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;

/**
 * 链接库模板
 */
public class LinkLibraryView extends RelativeLayout {

    private Context context;

    private ImageView libraryIcon;  //链接库图标

    private TextView labelText;    //标签文字

    public LinkLibraryView(Context context) {
        this(context, null);
    }

    public LinkLibraryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkLibraryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    //初始化视图
    private void initView() {
        libraryIcon = new ImageView(context);
        // The icon needs a resource id because the label's LEFT_OF rule below refers to it by id.
        // Without one the label would not be placed beside the icon.
        libraryIcon.setId(R.id.video_library_icon);
        libraryIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        libraryIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.white_right_icon));
        LayoutParams layoutParams = new LayoutParams(
                context.getResources().getDimensionPixelOffset(R.dimen.x_50),
                context.getResources().getDimensionPixelOffset(R.dimen.x_50));
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        layoutParams.addRule(CENTER_VERTICAL);
        // These margins set the gap between the icon and the right edge. They also set the minimum
        // space the icon reserves above and below itself.
        layoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.x_34);
        layoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.y_20);
        layoutParams.bottomMargin = this.context.getResources().getDimensionPixelOffset(R.dimen.y_20);
        libraryIcon.setLayoutParams(layoutParams);

        labelText = new TextView(context);
        labelText.setText("链接库");
        labelText.setTextColor(Color.parseColor("#ffffff"));
        // The dimension is already converted to pixels, so the unit is PX. This keeps the system
        // from scaling the size a second time.
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.x_47));
        labelText.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.x_34),
                context.getResources().getDimensionPixelOffset(R.dimen.y_40),
                context.getResources().getDimensionPixelOffset(R.dimen.x_34),
                context.getResources().getDimensionPixelOffset(R.dimen.y_40));
        labelText.setGravity(Gravity.LEFT | Gravity.CENTER);
        // A MATCH_PARENT width combined with LEFT_OF gives the label all the width left after the
        // icon and its right margin are placed.
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.LEFT_OF, libraryIcon.getId());
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        labelText.setLayoutParams(layoutParams1);

        addView(libraryIcon);
        addView(labelText);
    }
}
