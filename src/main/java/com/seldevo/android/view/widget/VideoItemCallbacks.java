package com.seldevo.android.view.widget;

/**
 * Callbacks of the video detail pages.
 */
public interface VideoItemCallbacks {

    /**
     * Asked to load the page's video again after a failure.
     */
    interface ReloadListener {
        void onReload();
    }
}
