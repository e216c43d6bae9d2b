/*
 * Holds the fixed addresses the app uses: an API base, a second base host whose hash-route pages
 * are built by appending a fragment path to it, and two policy page addresses on the API host.
 */
package com.seldevo.android.util;

public class ApiUrls {

    public static final String API_BASE_URL = "https://api.app.example/v1";

    public static final String COIN_BASE_URL = "https://coin.app.example";

    /**
     * Each page address is COIN_BASE_URL joined with a fragment route, so they resolve to
     * compile-time string constants.
     */
    public static final String STOCK_GOLD_SHARE_URL = COIN_BASE_URL + "/#/stock-gold/stock-gold-share";
    public static final String STOCK_EXCHANGE_URL = COIN_BASE_URL + "/#/stock-exchange";
    public static final String STOCK_WITHDRAW_URL = COIN_BASE_URL + "/#/stock-withdraw";
    public static final String STOCK_INVITE_URL = COIN_BASE_URL + "/#/stock-invite";
    public static final String STOCK_INCOME_URL = COIN_BASE_URL + "/#/stock-income";
    public static final String STOCK_WITHDRAW_RECORD_URL = COIN_BASE_URL + "#/stock-withdraw-record";

    public static final String SERVICE_POLICY_URL = "https://api.app.example/index/util/servicePolicy";
    public static final String PRIVACY_POLICY_URL = "https://api.app.example/index/util/privacyPolicy";
}
