package com.seldevo.android.view.widget;

import android.support.v7.widget.RecyclerView;

/**
 * Helpers for RecyclerView contents.
 */
public class RecyclerUtils {

    /**
     * True when the items fill the list, so that it can scroll in either direction.
     */
    public static boolean isFullScreen(RecyclerView recyclerView) {
        return recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1);
    }
}
