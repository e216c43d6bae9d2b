/*
 * Single callback that asks the implementer to refresh.
 */
package com.seldevo.android.maininterface;

public interface RefreshView {
    void onRefresh();
}
