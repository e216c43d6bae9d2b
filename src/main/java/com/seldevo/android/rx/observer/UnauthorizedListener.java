/*
 * Adds onUnauthorized, which ApiSubscriber calls when a response carries code 401.
 */
package com.seldevo.android.rx.observer;

import com.seldevo.android.net.Response;

public interface UnauthorizedListener<T> extends FailureListener<T> {
    /**
     * 没有权限访问 401
     */
    void onUnauthorized(Response response);
}
