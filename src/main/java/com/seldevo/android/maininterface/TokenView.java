package com.seldevo.android.maininterface;

import com.seldevo.android.entity.TokenAndKey;

import java.util.List;

/**
 * onTokenReady passes a url with its token; showTokens passes TokenAndKey items.
 */
public interface TokenView {
    void showLoading();

    void showTokens(List<TokenAndKey> items);

    void showError(int errorCode, String message);

    void onTokenReady(String url, String token);
}
