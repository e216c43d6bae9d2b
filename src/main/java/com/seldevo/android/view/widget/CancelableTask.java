/*
 * Abstract Runnable carrying a public cancelled flag that starts false.
 */
package com.seldevo.android.view.widget;

public abstract class CancelableTask implements Runnable{
    public boolean cancelled = false;
}
