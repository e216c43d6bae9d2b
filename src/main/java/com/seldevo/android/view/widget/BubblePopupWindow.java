/*
 * Shows a view inside a BubbleRelativeLayout as a popup placed beside an anchor view, with the
 * bubble's leg pointing back at the anchor. setContent must run before any show call, because it
 * creates bubbleLayout and the content view that showWithGravity and the size helpers read.
 * showAbove and the two-argument showWithGravity only compute a default leg offset and hand off to
 * the three-argument form, which picks the leg side, measures the content and places the window.
 * Calling a show method while the popup is already showing dismisses it instead.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.seldevo.android.view.widget.BubbleRelativeLayout.BubbleLegOrientation;

public class BubblePopupWindow extends PopupWindow {

    private Context context;
    private BubbleRelativeLayout bubbleLayout;

    /**
     * Sizes default to wrap content, clipping is off so the bubble may extend past the screen
     * edges, and the zero ColorDrawable gives the window a transparent background behind the
     * bubble.
     */
    public BubblePopupWindow(Context context) {
        super();
        this.context = context;
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setClippingEnabled(false);
        this.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Each call builds a fresh bubble wrapper and adds the view to it, so the view must not
     * already have a parent.
     */
    public void setContent(View view) {

        bubbleLayout = new BubbleRelativeLayout(context);
        bubbleLayout.setBackgroundColor(0);
        bubbleLayout.addView(view);
        this.setContentView(bubbleLayout);
    }

    public void setSize(int width, int height) {
        this.setWidth(width);
        this.setHeight(height);
    }

    public void showAbove(View anchor) {
        showWithGravity(anchor, Gravity.TOP, getContentWidth() / 2);
    }

    /**
     * The default offset centres the leg: half the content height for LEFT or RIGHT, half the
     * content width otherwise, e.g. content 300 px wide shown with TOP gives an offset of 150.
     */
    public void showWithGravity(View anchor, int gravity) {
        showWithGravity(anchor, gravity, (gravity == Gravity.LEFT || gravity == Gravity.RIGHT
                ? getContentHeight() : getContentWidth()) / 2);
    }

    public void showWithGravity(View anchor, int gravity, float legOffset) {
        // The leg faces away from the gravity, so a bubble placed LEFT of the anchor gets its leg
        // on the RIGHT. Any other gravity keeps LEFT and matches no placement case below, so
        // nothing is shown.
        BubbleLegOrientation orientation = BubbleLegOrientation.LEFT;
        if (!isShowing()) {
            switch (gravity) {
                case Gravity.LEFT:
                    orientation = BubbleLegOrientation.RIGHT;
                    break;
                case Gravity.RIGHT:
                    orientation = BubbleLegOrientation.LEFT;
                    break;
                case Gravity.TOP:
                    orientation = BubbleLegOrientation.BOTTOM;
                    break;
                case Gravity.BOTTOM:
                    orientation = BubbleLegOrientation.TOP;
                    break;
            }
            bubbleLayout.setLegOrientation(orientation, legOffset);
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Gravity 0 makes x and y the screen position of the popup's top-left corner. For LEFT
            // with the anchor at (500, 800) and 100 px tall, and content 300 px wide, the popup
            // goes to (200, 750).
            switch (gravity) {
                case Gravity.LEFT:
                    showAtLocation(anchor, 0, location[0] - getContentWidth(), location[1] - anchor.getHeight() / 2);
                    break;
                case Gravity.RIGHT:
                    showAtLocation(anchor, 0, location[0] + anchor.getWidth(), location[1] - anchor.getHeight() / 2);
                    break;
                case Gravity.TOP:
                    showAtLocation(anchor, 0, location[0], location[1] - getContentHeight());
                    break;
                case Gravity.BOTTOM:
                    showAsDropDown(anchor);
                    break;
            }
        } else {
            dismiss();
        }
    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec of size 0, so the result is the content's natural
     * size; each call measures again.
     */
    public int getContentHeight() {
        getContentView().measure(0, 0);
        return getContentView().getMeasuredHeight();
    }

    public int getContentWidth() {
        getContentView().measure(0, 0);
        return getContentView().getMeasuredWidth();
    }

}
