/*
 * Reshapes the tabs of a design-library TabLayout so each tab is exactly as wide as its text, or
 * its custom view, with equal side margins. Both methods defer the work with post so it runs after
 * the TabLayout has laid out its children, then take the tab strip at child 0 and read each tab's
 * private textView, and in one case customView, by reflection. The margin variant then posts a
 * TabLayoutEvent on RxBus once all widths are set. The singleton from getInstance has no fields;
 * both working methods are static.
 */
package com.seldevo.android.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.event.TabLayoutEvent;

import java.lang.reflect.Field;

public class TabLayoutUtils {

    private static TabLayoutUtils instance;

    /**
     * Lazily creates the instance with a second check inside the lock; since it has no fields, it
     * carries nothing the static methods use.
     */
    public static TabLayoutUtils getInstance() {

        if (instance == null) {
            synchronized (AppConstants.class) {
                if (instance == null) {
                    instance = new TabLayoutUtils();
                }
            }
        }
        return instance;
    }

    public static void fitTabWidths(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Child 0 is expected to be a LinearLayout strip holding one view per tab; a
                    // different structure throws ClassCastException, which the catches below do
                    // not cover.
                    LinearLayout slidingTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // A fixed 10 dp is converted to pixels through CommonUtils.dp2px and used as
                    // the margin on each side of every tab.
                    int dp1 = CommonUtils.dp2px(tabLayout.getContext(), 10.0F);
                    for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
                        View tabView = slidingTabStrip.getChildAt(i);
                        // The private field must exist on the tab view's class; if it does not,
                        // NoSuchFieldException ends the loop at that tab and the remaining tabs
                        // keep their previous layout.
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is cleared so the tab's width becomes exactly the width assigned
                        // below.
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        // Width is 0 before the text view has been laid out; measuring with
                        // UNSPECIFIED specs gives the text's natural width, not limited by the
                        // tab.
                        if (width == 0) {
                            mTextView.measure(View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // For example, text 120 px wide with a 30 px margin (10 dp at 3x density)
                        // gives a 120 px tab taking 180 px of the strip.
                        params.width = width;
                        params.leftMargin = dp1;
                        params.rightMargin = dp1;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void fitTabWidthsWithMargin(final TabLayout tabLayout, final int dp) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout slidingTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // The margin comes from the caller in dp, converted to pixels the same way.
                    int dpMargin = CommonUtils.dp2px(tabLayout.getContext(), (float) dp);
                    for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
                        View tabView = slidingTabStrip.getChildAt(i);

                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        // Both fields must exist; when the tab has a custom view, its width is
                        // used instead of the text's, with the same zero-width fallback.
                        Field mCustomViewField = tabView.getClass().getDeclaredField("customView");
                        mTextViewField.setAccessible(true);
                        mCustomViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);

                        int width;
                        View customView = (View) mCustomViewField.get(tabView);
                        if (customView != null) {
                            width = customView.getWidth();
                            if (width == 0) {
                                customView.measure(View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED),
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                width = customView.getMeasuredWidth();
                            }
                        } else {
                            width = mTextView.getWidth();
                            if (width == 0) {
                                mTextView.measure(View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED),
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                width = mTextView.getMeasuredWidth();
                            }
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dpMargin;
                        params.rightMargin = dpMargin;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }
                    // Posted once, after every tab has been resized, and only if no reflection
                    // error occurred.
                    RxBus.getInstance().post(new TabLayoutEvent());

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
