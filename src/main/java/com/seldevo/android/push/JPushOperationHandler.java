/*
 * Tracks JPush alias set and delete requests by sequence number and reacts to their results. Each
 * request stores its alias under a new sequence before it calls JPush. When a result comes back
 * with that sequence, the entry is removed: success and hard failures are logged, while a timeout
 * or rate-limit code reposts the same request a minute later on the main thread. Results for
 * unknown sequences are dropped, and tag and mobile-number results are only logged.
 */
package com.seldevo.android.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.seldevo.android.util.Logger;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * @描述 发起jpush别名操作并处理MyJPushMessageReceiver交回的结果；超时(6002)或操作频繁(6014)时一分钟后重试
 */
public class JPushOperationHandler {
    private static final String TAG = "JPushOperationHandler";
    private static final long RETRY_DELAY = 60 * 1000L;
    private static JPushOperationHandler instance;

    /** 未完成的操作: sequence -> 别名, 删除别名时为null */
    private final SparseArray<String> pending = new SparseArray<>();
    /**
     * Grows by one for each request, so each pending entry gets its own key and a result can be
     * matched to its request.
     */
    private int sequence = 0;

    public static synchronized JPushOperationHandler getInstance() {
        if (instance == null) {
            instance = new JPushOperationHandler();
        }
        return instance;
    }

    public void setAlias(Context context, String alias) {
        // The entry is stored before the JPush call, so a result that arrives quickly still finds
        // its alias.
        pending.put(++sequence, alias);
        JPushInterface.setAlias(context.getApplicationContext(), sequence, alias);
    }

    public void deleteAlias(Context context) {
        // A null value marks a delete, and the retry path uses it to choose deleteAlias over
        // setAlias.
        pending.put(++sequence, null);
        JPushInterface.deleteAlias(context.getApplicationContext(), sequence);
    }

    public void handleAliasOperatorResult(final Context context, JPushMessage jPushMessage) {
        int index = pending.indexOfKey(jPushMessage.getSequence());
        // A sequence that is not in pending, unknown or already handled, is ignored.
        if (index < 0) {
            return;
        }
        final String alias = pending.valueAt(index);
        pending.removeAt(index);
        int code = jPushMessage.getErrorCode();
        if (code == 0) {
            Logger.logInfo(TAG, "别名操作成功: " + alias);
        } else if (code == 6002 || code == 6014) {
            Logger.logWarn(TAG, "别名操作超时或频繁, 稍后重试: " + code);
            // The retry calls setAlias or deleteAlias again, so it gets a new sequence and a new
            // pending entry. Each further 6002 or 6014 schedules another retry a minute later.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (alias != null) {
                        setAlias(context, alias);
                    } else {
                        deleteAlias(context);
                    }
                }
            }, RETRY_DELAY);
        } else {
            Logger.logWarn(TAG, "别名操作失败: " + code);
        }
    }

    public void handleTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.logInfo(TAG, "标签操作结果: " + jPushMessage.getSequence() + " code=" + jPushMessage.getErrorCode());
    }

    public void handleCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.logInfo(TAG, "标签查询结果: " + jPushMessage.getSequence() + " code=" + jPushMessage.getErrorCode());
    }

    public void handleMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.logInfo(TAG, "手机号操作结果: " + jPushMessage.getSequence() + " code=" + jPushMessage.getErrorCode());
    }
}
