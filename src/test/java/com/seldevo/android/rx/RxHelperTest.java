/*
 * Exercises RxHelper's entry points subscribe, request, execute and observe with a Recorder that
 * implements both listener interfaces, checking which callback each response reaches and on which
 * thread. Responses come either from JSON bodies parsed by Gson or from Retrofit HttpExceptions
 * that wrap an error body. The await helper combines real sleeps with looper time, because
 * delivery needs both. The last test feeds ObservableFields through fromField and toObservable
 * into combineLatest to follow how a form's submit state changes.
 */
package com.seldevo.android.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.ObservableField;
import android.os.Looper;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.observer.LoadingListener;
import com.seldevo.android.rx.observer.UnauthorizedListener;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.net.UnknownHostException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A request's outcome reaches the callback the screen passed, on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class RxHelperTest {

    /** Records which callback got which response, and on which thread. */
    static class Recorder implements UnauthorizedListener<Response<String>>, LoadingListener {
        /**
         * Callback names in call order, for example [show, hide, failure], so tests compare the
         * list's toString() with one expected string.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Last response passed to onResult, onFailure or onUnauthorized; showLoading and
         * hideLoading leave it unchanged.
         */
        Response<?> response;
        /**
         * Thread of the last response callback, compared with the main looper's thread.
         */
        Thread thread;

        @Override
        public void onResult(Response<String> result) {
            record("result", result);
        }

        @Override
        public void onFailure(Response response) {
            record("failure", response);
        }

        @Override
        public void onUnauthorized(Response response) {
            record("unauthorized", response);
        }

        @Override
        public void showLoading() {
            calls.add("show");
        }

        @Override
        public void hideLoading() {
            calls.add("hide");
        }

        /**
         * Shared by the three response callbacks, so each one appends its name and overwrites both
         * response and thread.
         */
        private void record(String call, Response<?> response) {
            calls.add(call);
            this.response = response;
            thread = Thread.currentThread();
        }
    }

    /**
     * Uses an anonymous TypeToken subclass so Gson keeps the generic type and parses data as a
     * String rather than a raw object.
     */
    private static Response<String> body(String json) {
        return new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<Response<String>>() {
        }.getType());
    }

    /**
     * Builds a Flowable that fails with a Retrofit HttpException carrying the given HTTP status
     * and a JSON-typed body, even when the body text is not JSON.
     */
    private static Flowable<Response<String>> httpError(int status, String json) {
        return Flowable.error(new HttpException(retrofit2.Response.error(status,
                ResponseBody.create(MediaType.parse("application/json"), json))));
    }

    /** Lets the io thread finish and the main looper deliver, up to two seconds. */
    private static void await(Recorder recorder, int calls) throws InterruptedException {
        // Stops as soon as the expected number of calls is recorded, or after 200 rounds of 10 ms
        // sleep plus 10 ms of looper time; if the callbacks never come, the test fails at its
        // asserts, not here.
        for (int i = 0; i < 200 && recorder.calls.size() < calls; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void codeZeroGoesToOnResultOnTheMainThread() throws Exception {
        Recorder recorder = new Recorder();
        // A body with code 0 is expected to reach onResult with its data field v intact.
        RxHelper.subscribe(Flowable.just(body("{\"code\":0,\"msg\":\"ok\",\"data\":\"v\"}")), recorder);
        await(recorder, 1);
        assertEquals("[result]", recorder.calls.toString());
        assertEquals("v", recorder.response.data);
        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
    }

    @Test
    public void serverErrorsReachTheFailureCallbackAndA401TheUnauthorizedOne() throws Exception {
        Recorder failed = new Recorder();
        // The 500 error carries a JSON body, and the failure response is expected to take its code
        // and msg from that body.
        RxHelper.request(httpError(500, "{\"code\":500,\"msg\":\"系统异常\",\"data\":null}"), failed);
        await(failed, 1);
        assertEquals("[failure]", failed.calls.toString());
        assertEquals(Integer.valueOf(500), failed.response.code);
        assertEquals("系统异常", failed.response.getMsg());

        Recorder refused = new Recorder();
        // Here the stream succeeds, but the body's code is 401, and execute is expected to route
        // it to onUnauthorized instead of onFailure.
        RxHelper.execute(Flowable.just(body("{\"code\":401,\"msg\":\"登录过期\"}")), refused);
        await(refused, 1);
        assertEquals("[unauthorized]", refused.calls.toString());

        Recorder notJson = new Recorder();
        // An HTML error body: the recorded failure code is expected to be 404 rather than the HTTP
        // status 502.
        RxHelper.observe(httpError(502, "<html>Bad gateway</html>"), notJson);
        await(notJson, 1);
        assertEquals("[failure]", notJson.calls.toString());
        assertEquals(Integer.valueOf(404), notJson.response.code);
    }

    @Test
    public void aLoadingHostSeesTheIndicatorAroundTheNetworkError() throws Exception {
        Recorder recorder = new Recorder();
        // The recorder is passed twice, first as the LoadingListener; show and hide are expected
        // before failure, so the indicator is gone by the time the error callback runs.
        RxHelper.subscribe(recorder, Flowable.<Response<String>>error(new UnknownHostException("api.backend.example")), recorder);
        await(recorder, 3);
        assertEquals("[show, hide, failure]", recorder.calls.toString());
        // An UnknownHostException is expected to become a response with code 10001, msg 网络异常 and
        // null data.
        assertEquals(Integer.valueOf(10001), recorder.response.code);
        assertEquals("网络异常", recorder.response.getMsg());
        assertNull(recorder.response.data);
    }

    @Test
    public void formFieldsEnableSubmitOnlyOnceAllAreFilled() {
        // ModifyPasswordActivity.PasswordViewModel: submit follows three fields.
        ObservableField<String> code = new ObservableField<>();
        ObservableField<String> password = new ObservableField<>("secret");
        ObservableField<String> confirm = new ObservableField<>();
        final List<Boolean> enabled = new ArrayList<>();
        // The test expects each source to emit a field's current non-null value on subscribe and
        // each later value set on it, while a field still null emits nothing. combineLatest
        // therefore stays silent until code and confirm have values.
        Disposable subscription = Observable.combineLatest(RxHelper.fromField(code), RxHelper.fromField(password),
                RxHelper.toObservable(confirm), new Function3<String, String, String, Boolean>() {
                    @Override
                    public Boolean apply(String code, String password, String confirm) {
                        return !code.isEmpty() && !password.isEmpty() && !confirm.isEmpty();
                    }
                }).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean value) {
                        enabled.add(value);
                    }
                });
        code.set("1234");
        assertEquals("[]", enabled.toString());
        // confirm.set gives true for (1234, secret, secret); password.set("") then gives false,
        // because one field is now empty.
        confirm.set("secret");
        password.set("");
        assertEquals("[true, false]", enabled.toString());

        // After dispose, later sets must not reach the list, so its size stays 2.
        subscription.dispose();
        password.set("again");
        assertEquals(2, enabled.size());
    }
}
