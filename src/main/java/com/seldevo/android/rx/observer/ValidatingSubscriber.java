/*
 * Pulls one item and classifies it by its ApiResponse code using HTTP-style ranges, unlike
 * ApiSubscriber, where only 0 succeeds. Codes 200 to 299 reach onResult and every other code shows
 * a toast, with a MismatchListener also told about codes outside the 4xx, 500 and 2xx bands.
 */
package com.seldevo.android.rx.observer;

import com.seldevo.android.net.ApiResponse;
import com.seldevo.android.util.ToastUtils;

import io.reactivex.subscribers.ResourceSubscriber;

public class ValidatingSubscriber<T>
        extends ResourceSubscriber<T> {

    protected ResultListener listener;

    public ValidatingSubscriber(ResultListener nextlistener) {
        this.listener = nextlistener;
    }


    @Override
    protected void onStart() {
        request(1);
    }


    /**
     * Errors are shown as a toast; a null listener or null data produces no callback.
     */
    @Override
    public void onError(Throwable e) {
        // Falls back to toString when the message is null, so an exception without a message still
        // shows its class name.
        ToastUtils.getInstance().showToast(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onNext(T data) {
        handleResult(data);
    }

    protected void handleResult(T data) {
        if (listener == null) {
            onError(new Exception("调用的 nextListenter 为 null"));
            return;
        }

        ApiResponse apiResponse = (ApiResponse) data;
        if (apiResponse == null) {
            onError(new Exception("网络返回的数据 为 null"));
            return;
        }


        // Worked ranges: 404 toasts the server message, 500 toasts fixed text plus the code, and
        // 201 succeeds, while 0, 302 or 503 all count as a mismatch.
        if (apiResponse.code() >= 400 && apiResponse.code() < 500) {
            ToastUtils.getInstance().showToast(apiResponse.getMsg());
        } else if (apiResponse.code() == 500) {
            ToastUtils.getInstance().showToast("系统异常" + apiResponse.code());
        } else if (apiResponse.code() >= 200 && apiResponse.code() < 300) {
            this.listener.onResult(data);
        } else {
            ToastUtils.getInstance().showToast("数据不匹配");
            // The mismatch callback receives the cast ApiResponse, which is the same object as
            // data.
            if (listener != null && listener instanceof MismatchListener) {
                ((MismatchListener) listener).onMismatch(apiResponse);
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
