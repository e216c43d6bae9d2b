/*
 * Extends ApiSubscriber to show a loading indicator from onStart and to handle each item 500 ms
 * later, hiding the indicator just before. The loading listener is dereferenced in onStart,
 * onError and onNext, so it must not be null.
 */
package com.seldevo.android.rx.observer;

import android.os.Handler;

/**
 * 延后操作
 */
public class DelayedSubscriber<T> extends ApiSubscriber<T> {

    private int delayMillis = 500;
    private LoadingListener loading;

    public DelayedSubscriber(LoadingListener loading, ResultListener nextListener) {
        super(nextListener);
        this.loading = loading;
    }

    public DelayedSubscriber(LoadingListener loading, boolean showErrorMessage, ResultListener nextListener) {
        super(showErrorMessage,nextListener);
        this.loading = loading;
    }

    /**
     * The base class's request(1) call is kept and runs before the indicator is shown.
     */
    @Override
    public void onStart() {
        request(1);
        loading.showLoading();
    }


    @Override
    public void onError(Throwable e) {
        loading.hideLoading();
        super.onError(e);
    }

    @Override
    public void onNext(final T data) {
        // The no-argument Handler binds to the calling thread's Looper, so handleResult later runs
        // on that thread. A null result that handleResult routes to onError hides the indicator a
        // second time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.hideLoading();
                handleResult(data);
            }
        }, delayMillis);
    }
}
