package com.seldevo.android.maininterface;

/**
 * Single onReportSuccess callback for the implementer.
 */
public interface ResumeView {
    void onReportSuccess();
}
