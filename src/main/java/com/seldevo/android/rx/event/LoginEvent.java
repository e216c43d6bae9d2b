/*
 * Extends BaseEvent with a target name and an optional data string; the constants are target names
 * that callers can pass in.
 */
package com.seldevo.android.rx.event;

import android.text.TextUtils;

public class LoginEvent extends BaseEvent {
    public String targetClass;
    public String data;
    public static final String SHOOTING_ACTIVITY = "ShootingActivity";
    public static final String CONCERT_ACTIVITY = "ConcertActivity";
    public static final String MAIN_ACTIVITY = "MainActivity";
    public static final String LOGIN_ACTIVITY = "LoginActivity";
    public static final String COIN_FRAGMENT = "CoinFragment";

    public LoginEvent() {

    }

    public LoginEvent(String targetClass) {
        this.targetClass = targetClass;
    }

    public LoginEvent(String targetClass, String data) {
        this.targetClass = targetClass;
        this.data = data;
    }

    public String getTargetClass() {
        // TextUtils.isEmpty is true for both null and an empty string, so a null target is
        // normalized to an empty string and written back.
        if (TextUtils.isEmpty(targetClass)) {
            targetClass = "";
        }
        return targetClass;
    }
}
