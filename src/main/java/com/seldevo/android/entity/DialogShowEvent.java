/*
 * Carries a show-or-hide flag for a dialog; it starts hidden, and show and dismiss return the same
 * object, so creating and setting an event fit in one expression.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

public class DialogShowEvent implements Serializable {

    private boolean isShow = false;

    /**
     * 显示dialog
     *
     * @return DialogShowEvent
     */
    public DialogShowEvent show() {
        isShow = true;
        return this;
    }


    /**
     * 隐藏dialog
     *
     * @return DialogShowEvent
     */
    public DialogShowEvent dismiss() {
        isShow = false;
        return this;
    }

    /**
     * 是否要显示dialog
     *
     * @return boolean
     */
    public boolean isShow() {
        return isShow;
    }
}
