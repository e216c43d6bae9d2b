package com.seldevo.android.maininterface;

import com.seldevo.android.entity.Token;

import java.util.List;

/**
 * onTokenReady passes a url with its token; showTokens passes Token items.
 */
public interface TokenView {
    void showLoading();

    void showTokens(List<Token> items);

    void showError(int errorCode, String message);

    void onTokenReady(String url, String token);
}
