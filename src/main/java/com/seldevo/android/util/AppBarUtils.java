package com.seldevo.android.util;

import android.support.design.widget.AppBarLayout;

/**
 * Where an AppBarLayout stands, from the offset its OnOffsetChangedListener gets.
 */
public class AppBarUtils {

    public static boolean isAtTop(int verticalOffset) {
        return verticalOffset == 0;
    }

    public static boolean isCollapsed(AppBarLayout appBarLayout, int verticalOffset) {
        return Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
    }
}
