/*
 * Pair of indicator callbacks that DelayedSubscriber calls on start and on result or error.
 */
package com.seldevo.android.rx.observer;

public interface LoadingListener{
    void showLoading();
    void hideLoading();
}
