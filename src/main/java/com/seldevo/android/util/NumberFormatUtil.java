package com.seldevo.android.util;

/**
 * Counts as the video cards show them.
 */
public class NumberFormatUtil {

    /**
     * Counts below 10000 as they are; larger ones in 万 with one decimal, cut down, without a
     * trailing ".0": 12345 gives "1.2万", 100000 gives "10万".
     */
    public static String formatCountShort(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        long tenths = count / 1000L;
        return AppTextUtils.trimTrailingZeros(tenths / 10 + "." + tenths % 10) + "万";
    }
}
