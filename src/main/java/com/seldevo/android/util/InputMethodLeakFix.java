/*
 * Clears view references that InputMethodManager keeps in hidden fields when those views belong to
 * the given context, so the context's views are not held after it finishes. The fields are read
 * and nulled one by one through reflection, and the loop stops at the first field that holds a
 * view from another context.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodLeakFix {

    /**
     * 方法描述：清除InputMethodManager的缓存，系统的InputMethodManager持有View后没有及时释放,导致内存泄露
     */
    public static void clearInputMethodReferences(Context context) {
        if (context == null) return;
        // Order matters: checking stops at the first field whose view has a different context,
        // leaving the later fields untouched.
        final String[] viewArray = {"mCurRootView", "mServedView", "mNextServedView"};
        //获取InputMethodManager对象
        final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;
        for (String fieldName : viewArray) {
            try {
                //通过反射找到缓存的view
                Field field = inputMethodManager.getClass().getDeclaredField(fieldName);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object objGet = field.get(inputMethodManager);
                if (objGet != null && objGet instanceof View) {
                    // This is an identity comparison, so only views created with this exact
                    // context are cleared.
                    if (((View) objGet).getContext() == context) {
                        //置空该引用
                        field.set(inputMethodManager, null);
                    } else {
                        //找到的view非当前退出的Activity对应的View
                        return;
                    }
                }
            } catch (Throwable t) {
                // A field missing on some Android versions throws here; the error is printed and
                // the next field is tried.
                t.printStackTrace();
            }
        }
    }
}
