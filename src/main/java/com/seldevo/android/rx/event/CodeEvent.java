/*
 * Wraps a network Response together with two display flags that default to false. clsName has no
 * constructor parameter and stays null unless assigned directly.
 */
package com.seldevo.android.rx.event;

import com.seldevo.android.net.Response;

import java.io.Serializable;

public class CodeEvent implements Serializable {

    public Response response;
    public String clsName;
    public Boolean showUnLoginStatue = false;
    public Boolean showDownLine = false;

    public CodeEvent(Response response) {
        this.response = response;
    }

    public CodeEvent(Response response, Boolean showUnLoginStatue, Boolean showDownLine) {
        this.response = response;
        this.showUnLoginStatue = showUnLoginStatue;
        this.showDownLine = showDownLine;
    }
}
