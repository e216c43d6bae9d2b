package com.seldevo.android.rx.observer;

/**
 * Receives data only when the response code counts as success: 0 in ApiSubscriber, 200 to 299 in
 * ValidatingSubscriber.
 */
public interface ResultListener<T> {
    /**
     * 拿到数据
     *
     * @param t
     */
    void onResult(T t);
}
