/*
 * Single callback reporting which option position was selected, as a boxed Integer.
 */
package com.seldevo.android.maininterface;

public interface OptionView {
    void onOptionSelected(Integer position);
}
