/*
 * Read-only view of a server reply: message, code, time, payload and API versions.
 */
package com.seldevo.android.net;

public interface ApiResponse {

    String getMsg();

    Integer code();

    String time();

    Object data();

    Object api_version();

    Object latest_api_version();
}
