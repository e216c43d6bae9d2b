package com.seldevo.android.rx;

import android.databinding.ObservableField;

import com.seldevo.android.rx.observer.ApiSubscriber;
import com.seldevo.android.rx.observer.DelayedSubscriber;
import com.seldevo.android.rx.observer.LoadingListener;
import com.seldevo.android.rx.observer.ResultListener;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs an API request on the io scheduler and hands its result to the listener on the main
 * thread through ApiSubscriber: code 0 to onResult, 401 to onUnauthorized, any other code or a
 * transport error to onFailure. With a LoadingListener the loading indicator is shown while the
 * request runs (DelayedSubscriber). The returned Disposable cancels the request.
 */
public class RxHelper {

    public static <T> Disposable subscribe(Flowable<T> request, ResultListener listener) {
        return run(request, new ApiSubscriber<T>(listener));
    }

    public static <T> Disposable subscribe(LoadingListener loading, Flowable<T> request, ResultListener listener) {
        return run(request, new DelayedSubscriber<T>(loading, listener));
    }

    public static <T> Disposable request(Flowable<T> request, ResultListener listener) {
        return subscribe(request, listener);
    }

    public static <T> Disposable request(LoadingListener loading, Flowable<T> request, ResultListener listener) {
        return subscribe(loading, request, listener);
    }

    public static <T> Disposable execute(Flowable<T> request, ResultListener listener) {
        return subscribe(request, listener);
    }

    public static <T> Disposable execute(LoadingListener loading, Flowable<T> request, ResultListener listener) {
        return subscribe(loading, request, listener);
    }

    public static <T> Disposable observe(Flowable<T> request, ResultListener listener) {
        return subscribe(request, listener);
    }

    public static <T> Disposable subscribeWithContext(LoadingListener loading, Flowable<T> request, ResultListener listener) {
        return subscribe(loading, request, listener);
    }

    public static <T> Disposable subscribeWithHost(LoadingListener loading, Flowable<T> request, ResultListener listener) {
        return subscribe(loading, request, listener);
    }

    private static <T, S extends ApiSubscriber<T>> S run(Flowable<T> request, S subscriber) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }

    /**
     * Emits the field's value now and on each change; null values are skipped, so a combination
     * of fields emits once every field has been set.
     */
    public static <T> Observable<T> fromField(final ObservableField<T> field) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) {
                final android.databinding.Observable.OnPropertyChangedCallback callback = new android.databinding.Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                        T value = field.get();
                        if (value != null) {
                            emitter.onNext(value);
                        }
                    }
                };
                field.addOnPropertyChangedCallback(callback);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        field.removeOnPropertyChangedCallback(callback);
                    }
                });
                callback.onPropertyChanged(field, 0);
            }
        });
    }

    public static <T> Observable<T> toObservable(ObservableField<T> field) {
        return fromField(field);
    }
}
