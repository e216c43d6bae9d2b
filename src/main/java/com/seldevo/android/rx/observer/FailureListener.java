/*
 * Extends ResultListener with onFailure, which ApiSubscriber calls for non-zero codes other than
 * 401.
 */
package com.seldevo.android.rx.observer;

import com.seldevo.android.net.Response;

public interface FailureListener<T> extends ResultListener<T> {
    /**
     * 其他失败
     *
     */
    void onFailure(Response response);
}
