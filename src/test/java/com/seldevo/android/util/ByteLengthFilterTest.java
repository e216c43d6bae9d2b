/*
 * Puts ByteLengthFilter's InputFilter with a limit of 4 on an EditText and checks how an append
 * and a replacement are cut to fit.
 */
package com.seldevo.android.util;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The nickname box caps its input by bytes: ASCII counts one, other characters two. */
@RunWith(RobolectricTestRunner.class)
public class ByteLengthFilterTest {

    @Test
    public void typedTextStopsAtTheByteLimit() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{new ByteLengthFilter(4).getFilter()});
        edit.setText("ab");
        // ab takes 2 bytes and each of 中 and 文 takes 2, so only 中 fits: 2 + 2 = 4, and 文 is
        // dropped.
        edit.append("中文");
        assertEquals("ab中", edit.getText().toString());
    }

    @Test
    public void typingOverASelectionAtTheLimitReplacesIt() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{new ByteLengthFilter(4).getFilter()});
        edit.setText("abcd");
        // Replacing d with e keeps the total at 4 bytes, so the filter is expected to let the
        // replacement through even though the text is already at the limit.
        edit.getText().replace(3, 4, "e");
        assertEquals("abce", edit.getText().toString());
    }
}
