package com.seldevo.android.view.widget;

/**
 * Tells which adapter positions are header or footer rows and whether there are no data rows.
 */
public interface HeaderFooterChecker {
    boolean isHeader(int position);

    boolean isFooter(int position);

    boolean isEmpty();
}
