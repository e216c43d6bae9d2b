/*
 * Notified with the TestVideoDetailsItem that has been selected.
 */
package com.seldevo.android.callback2;

import com.seldevo.android.view.widget.TestVideoDetailsItem;

public interface ItemSelectCallback {
    void onItemSelected(TestVideoDetailsItem item);
}
