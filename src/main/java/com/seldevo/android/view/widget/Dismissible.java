/*
 * Lets a component say whether it may be dismissed right now.
 */
package com.seldevo.android.view.widget;

public interface Dismissible {

    boolean canDismiss();

}
