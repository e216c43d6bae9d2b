/*
 * Has no fields, so one instance is as good as another and only its type carries meaning.
 */
package com.seldevo.android.entity;

import java.io.Serializable;

/**
 * 当前页面不可见时 视频页停止播放
 */
public class PauseVideoEvent implements Serializable {
    public PauseVideoEvent(){}
}
