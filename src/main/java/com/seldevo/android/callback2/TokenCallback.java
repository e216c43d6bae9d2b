/*
 * Signals a start, and delivers a private key string with a message, a list of Token entities, or
 * a coded error.
 */
package com.seldevo.android.callback2;

import com.seldevo.android.entity.Token;

import java.util.List;

public interface TokenCallback {
    void onStart();

    void onKeyLoaded(String mPrivateKey, String message);

    void onSuccess(List<Token> list);

    void onError(int operate, String message);
}
