package com.seldevo.android.maininterface;

/**
 * Single onResume callback for the implementer.
 */
public interface ResumeView {
    void onResume();
}
