/*
 * Provides an InputFilter that keeps the text within maxLength weighted units by trimming or
 * rejecting each insertion.
 */
package com.seldevo.android.util;

import android.text.InputFilter;
import android.text.Spanned;

public class ByteLengthFilter
{
    private ByteLengthFilter()
    {

    }

    /**
     * Stays 0 when the private constructor is used, and with 0 every insertion is rejected.
     */
    int maxLength = 0;
    public ByteLengthFilter(int len)
    {
        maxLength = len;
    }
    public InputFilter getFilter()
    {
        return lengthFilter;
    }
    // Counts ASCII characters as 1 and all others as 2 towards maxLength
    public InputFilter lengthFilter = new InputFilter()
    {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend)
        {
            int srcLength = 0;
            int i = 0;
            // Counts the current text, leaving out any selection the input will replace.
            while (srcLength <= maxLength && i < dest.length()) {
                char c = dest.charAt(i++);
                if (i > dstart && i <= dend)
                    continue;
                if (c < 128)
                    srcLength++;
                else
                    srcLength = srcLength + 2;
            }
            // Text already over the limit takes no input at all, because returning "" blocks the
            // insertion.
            if (srcLength > maxLength) {
                return "";
            } else {
                i = 0;
                // Adds the new text until it overflows. With maxLength 5, 3 units kept and source
                // "é1", é reaches 5 and '1' makes 6, so i is 2 and only "é" is kept.
                while (srcLength <= maxLength && i < source.length()) {
                    char c = source.charAt(i++);
                    if (c < 128)
                        srcLength++;
                    else
                        srcLength = srcLength + 2;
                }
                if (srcLength > maxLength) {
                    return source.subSequence(0, i - 1);
                } else {
                    return source.subSequence(0, i);
                }
            }
        }
    };
}
