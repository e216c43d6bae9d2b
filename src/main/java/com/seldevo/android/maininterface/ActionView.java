/*
 * Declares a two-way callback, with one method for a positive choice and one for a negative
 * choice.
 */
package com.seldevo.android.maininterface;

public interface ActionView {
    void onPositive();

    void onNegative();
}
