/*
 * Reports add and remove outcomes, each with an operate code, an api string and a message.
 */
package com.seldevo.android.callback2;

public interface ItemActionCallback {
    void onAdd(int operate, String api, String message);

    void onRemove(int operate, String api, String message);
}
