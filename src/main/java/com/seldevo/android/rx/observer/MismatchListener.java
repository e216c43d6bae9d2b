/*
 * Adds onMismatch, which ValidatingSubscriber calls for codes outside its handled ranges.
 */
package com.seldevo.android.rx.observer;

public interface MismatchListener<T> extends FailureListener<T> {
    /**
     * 数据不匹配
     *
     * @param t
     */
    void onMismatch(T t);
}
