/*
 * Notified with the VideoDetailsItem that has been selected.
 */
package com.seldevo.android.callback2;

import com.seldevo.android.view.widget.VideoDetailsItem;

public interface ViewSelectCallback {
    void onSelected(VideoDetailsItem item);
}
