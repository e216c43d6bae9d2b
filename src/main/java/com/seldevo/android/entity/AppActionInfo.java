/*
 * Holds the action that a tapped message triggers and its parameters, both read as received and
 * null when absent.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * 消息点击后的动作：appAction 为 openWeb / openAppIndex，参数在 appActionParam 中
 */
public class AppActionInfo implements Serializable {

    private String appAction;
    private AppActionParam appActionParam;

    public String getAppAction() {
        return appAction;
    }

    public AppActionParam getAppActionParam() {
        return appActionParam;
    }
}
