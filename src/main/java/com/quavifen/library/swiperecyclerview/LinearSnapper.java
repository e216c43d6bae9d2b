package com.quavifen.library.swiperecyclerview;

import android.support.v7.widget.LinearSnapHelper;

/**
 * Snaps a horizontal list so that the item nearest the centre settles in the centre.
 */
public class LinearSnapper extends LinearSnapHelper {
}
