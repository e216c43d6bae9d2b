// Stand-in for Umeng common SDK: its debug log, written to android.util.Log.
package com.umeng.commonsdk.statistics.common;

import android.util.Log;

public class MLog {
    public static void d(String tag, Object... msg) {
        StringBuilder b = new StringBuilder();
        for (Object m : msg) {
            b.append(m);
        }
        Log.d(tag, b.toString());
    }
}
