/*
 * Carries a mobile number and password exactly as given, with no checks or defaults.
 */
package com.seldevo.android.rx.event;

import java.io.Serializable;

public class RegisterEvent implements Serializable {

    public String mobile;
    public String password;

    public RegisterEvent(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
