/*
 * Binds the logged-in user's id to this device as its JPush alias, and removes the alias on
 * unregister. Both go through JPushOperationHandler's singleton, which handles the results and
 * retries.
 */
package com.seldevo.android.push;

import android.content.Context;

import com.seldevo.android.util.AppPrefs;

/**
 * @描述 推送注册: 登录用户的id作为jpush别名绑定到本设备, 服务端按用户推送
 */
public class PushManager {
    private static PushManager instance;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void register(Context context) {
        int userId = AppPrefs.getUserId(context);
        // A user id of 0 or below sends no alias request at all.
        if (userId > 0) {
            JPushOperationHandler.getInstance().setAlias(context, String.valueOf(userId));
        }
    }

    public void unregister(Context context) {
        JPushOperationHandler.getInstance().deleteAlias(context);
    }
}
