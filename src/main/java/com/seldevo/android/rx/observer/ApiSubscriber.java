/*
 * Receives API results and routes each outcome to a ResultListener according to the sub-interface
 * it implements: code 0 goes to onResult, 401 to onUnauthorized and other codes to onFailure.
 * Thrown errors are turned into canned JSON bodies and parsed into Response objects, so network,
 * parse and timeout failures arrive in the same shape as server errors.
 */
package com.seldevo.android.rx.observer;

import com.seldevo.android.net.ApiResponse;
import com.seldevo.android.net.Response;
import com.seldevo.android.util.AppTextUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.apache.http.conn.ConnectTimeoutException;

public class ApiSubscriber<T>
        extends ResourceSubscriber<T> {
    protected boolean showErrorMessage = true;
    /**
     * Callbacks other than onResult fire only if this listener also implements the matching
     * sub-interface; otherwise those outcomes are dropped.
     */
    protected ResultListener listener;

    public ApiSubscriber(ResultListener nextlistener) {
        this.listener = nextlistener;
    }

    public ApiSubscriber(boolean showErrorMessage, ResultListener nextlistener) {
        this.showErrorMessage = showErrorMessage;
        this.listener = nextlistener;
    }

    public final static int CODE_UNAUTHORIZED = 401;


    /**
     * Each payload is Response-shaped JSON with a code, a message, time -1 and null data. Code 404
     * is the fallback both for unreadable error bodies and for unrecognized exceptions.
     */
    public final static String ERROR_REQUEST_FAILED = "{\"code\":404,\"msg\":\"请求失败\",\"time\":\"-1\",\"data\":null}";
    public final static String ERROR_NETWORK = "{\"code\":10001,\"msg\":\"网络异常\",\"time\":\"-1\",\"data\":null}";
    public final static String ERROR_PARSE = "{\"code\":10002,\"msg\":\"解析错误\",\"time\":\"-1\",\"data\":null}";
    public static final String ERROR_CONNECT_TIMEOUT = "{\"code\":10003,\"msg\":\"连接超时\",\"time\":\"-1\",\"data\":null}";
    public static final String ERROR_READ_TIMEOUT = "{\"code\":10004,\"msg\":\"请求超时\",\"time\":\"-1\",\"data\":null}";

    @Override
    protected void onStart() {
        // Replaces ResourceSubscriber's default unbounded request with a single item, so a
        // Flowable source emits at most one onNext here.
        request(1);
    }


    @Override
    public void onError(Throwable e) {
        // For HTTP errors, the server's JSON body, if present, supplies the code that picks the
        // callback, not the HTTP status.
        if (e instanceof HttpException) {
            ResponseBody body = ((HttpException) e).response().errorBody();
            try {
                String error = body.string();
                // A body that is not JSON, or that Gson parses to null, falls through to the
                // generic 404 payload. An IOException while reading the body produces no callback.
                if (AppTextUtils.isJson(error)) {
                    Gson gson = new Gson();
                    Response response = gson.fromJson(error, Response.class);
                    if (response != null) {
                        int code = response.code();
                        if (code == CODE_UNAUTHORIZED) {
                            if (listener != null && listener instanceof UnauthorizedListener) {
                                ((UnauthorizedListener) listener).onUnauthorized(response);
                            }
                        } else {
                            if (listener != null && listener instanceof FailureListener) {
                                ((FailureListener) listener).onFailure(response);
                            }
                        }
                        // Returning here keeps a parsed server response from also triggering the
                        // generic failure below.
                        return;
                    }
                }
                deliverErrorJson(ERROR_REQUEST_FAILED);
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            deliverErrorJson(ERROR_NETWORK);

        } else if (e instanceof JsonSyntaxException) {
            deliverErrorJson(ERROR_PARSE);
        } else if (e instanceof ConnectTimeoutException) {
            deliverErrorJson(ERROR_CONNECT_TIMEOUT);
        } else if (e instanceof SocketTimeoutException) {
            deliverErrorJson(ERROR_READ_TIMEOUT);
        } else {
            // Plain Exceptions raised by handleResult land here and become the 404 payload.
            deliverErrorJson(ERROR_REQUEST_FAILED);
        }

    }

    /**
     * 回调错误的 json
     *
     * @param error
     */
    private void deliverErrorJson(String error) {
        // Because UnauthorizedListener extends FailureListener, a listener of either kind receives
        // the payload, while a plain ResultListener receives nothing.
        Gson gson = new Gson();
        Response response = gson.fromJson(error, Response.class);
        if (listener != null && listener instanceof FailureListener) {
            ((FailureListener) listener).onFailure(response);
        }
    }

    @Override
    public void onNext(T data) {
        handleResult(data);
    }

    /**
     * T must be an ApiResponse, and for non-zero codes also a Response, or the casts throw
     * ClassCastException. On success, the original data, not the cast, is passed to onResult.
     */
    protected void handleResult(T data) {
        if (listener == null) {
            onError(new Exception("调用的 nextListener 为 null"));
            return;
        }

        ApiResponse apiResponse = (ApiResponse) data;
        if (apiResponse == null) {
            onError(new Exception("网络返回的数据 为 null"));
            return;
        }

        // Example: code 401 goes to onUnauthorized, codes such as 5 or -1 go to onFailure, and
        // only exactly 0 reaches onResult.
        if (apiResponse.code() == CODE_UNAUTHORIZED) {
            if (listener != null && listener instanceof UnauthorizedListener) {
                ((UnauthorizedListener) listener).onUnauthorized((Response) apiResponse);
            }
        } else if (apiResponse.code() != 0) {
            if (listener != null && listener instanceof FailureListener) {
                ((FailureListener) listener).onFailure((Response) apiResponse);
            }
        } else {
            this.listener.onResult(data);
        }
    }

    @Override
    public void onComplete() {

    }

}
