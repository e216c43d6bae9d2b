/*
 * Keeps a refresh container's enabled state in step with an AppBarLayout's offset and a
 * RecyclerView's scroll position. At construction it registers itself on the app bar and the list,
 * but only when all three views are non-null. Offset callbacks cache two flags from AppBarUtils,
 * atTop and collapsed. Scroll callbacks carry no offset, so they reuse the last cached flags. Both
 * paths end in updateRefreshEnabled, which also asks whether the list can still scroll up or down.
 */
package com.seldevo.android.callback2;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldevo.android.util.AppBarUtils;

public class AppBarRecyclerLinker extends RecyclerView.OnScrollListener implements AppBarLayout.OnOffsetChangedListener {
    private AppBarLayout appBarLayout;
    private ViewGroup refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Starts true, so scroll events that arrive before any offset callback treat the app bar as at
     * its top.
     */
    private boolean atTop = true;
    private boolean collapsed;

    public AppBarRecyclerLinker(AppBarLayout appBarLayout, ViewGroup refreshLayout, RecyclerView recyclerView) {
        this.appBarLayout = appBarLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        attachListeners();
    }

    private void attachListeners() {
        if (appBarLayout != null && recyclerView != null && refreshLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
            recyclerView.addOnScrollListener(this);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Recomputed on every scroll because the list's ability to scroll up or down changes as it
        // moves, even when the app bar offset stays the same.
        updateRefreshEnabled();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The flags are stored rather than passed along because onScrolled needs the latest values
        // and has no offset of its own.
        atTop = AppBarUtils.isAtTop(verticalOffset);
        collapsed = AppBarUtils.isCollapsed(appBarLayout, verticalOffset);
        updateRefreshEnabled();
    }

    // Enables the refresh layout depending on whether the list can scroll and where the app bar stands.
    private void updateRefreshEnabled() {
        if (recyclerView != null && appBarLayout != null && refreshLayout != null) {
            // If neither ViewCompat.b check holds, control falls through, and refresh is enabled exactly
            // when atTop.
            if (ViewCompat.canScrollVertically(recyclerView, -1) || ViewCompat.canScrollVertically(recyclerView, 1)) {
                if (atTop || collapsed) {
                    // Enabled when ViewCompat.canScrollVertically(recyclerView, -1) is false and atTop; otherwise enabled
                    // only when collapsed and ViewCompat.canScrollVertically(recyclerView, 1) is false.
                    if (!ViewCompat.canScrollVertically(recyclerView, -1) && atTop) {
                        refreshLayout.setEnabled(true);
                        return;
                    }
                    // Example: mid-list with the app bar expanded (atTop true, collapsed false).
                    // The list can scroll up, so the check above fails, and control reaches this
                    // line and disables refresh.
                    if (!collapsed || ViewCompat.canScrollVertically(recyclerView, 1)) {
                        refreshLayout.setEnabled(false);
                        return;
                    } else {
                        refreshLayout.setEnabled(true);
                        return;
                    }
                } else {
                    refreshLayout.setEnabled(false);
                    return;
                }
            }

            // Reached only when the list cannot scroll either way. For example, a short list with
            // the app bar moved off its top disables refresh.
            refreshLayout.setEnabled(atTop);
        }
    }
}
