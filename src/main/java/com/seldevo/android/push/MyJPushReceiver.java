/*
 * Handles JPush broadcasts: it logs every delivery, shows a toast for custom messages and, when a
 * notification is tapped, routes the user to a screen. onReceive dispatches on the intent action,
 * and for tapped notifications it parses the EXTRA JSON into a PushEntity and switches on its
 * appAction. Each launched intent is tagged by putMtjExtras before it starts. When the app is not
 * in the foreground, launchBackStack opens the target with MainActivity beneath it. Otherwise the
 * target is started directly.
 */
package com.seldevo.android.push;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.seldevo.android.App;
import com.seldevo.android.entity.PushEntity;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.ToastUtils;
import com.seldevo.android.rx.RxBus;
import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyJPushReceiver";

    /**
     * The whole body sits inside one try, so any exception is logged by the catch at the bottom
     * and never leaves the receiver. That includes a null bundle, malformed JSON and a missing
     * param object.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // bundleToString runs before any branch. It iterates the bundle's keySet, so a null
            // bundle throws here and nothing further happens.
            Logger.logInfo(TAG, "[MyReceiver] onReceive - " + intent.getAction() +
                    ", extras: " + bundleToString(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.logInfo(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.logInfo(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.EXTRA"));
                // The "" prefix turns a missing message into the text "null" instead of passing
                // null to the toast.
                ToastUtils.getInstance().showToast(""+bundle.getString("cn.jpush.android.MESSAGE"));
                handlePushBundle(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.logInfo(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the key is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                String EXTRA_EXTRA = bundle.getString("cn.jpush.android.EXTRA");
                Logger.logInfo(TAG, "[MyReceiver] 接收到推送下来的通知的notifications_id: " + notifactionId);
                Logger.logInfo(TAG, "[MyReceiver] 自带参数通知: " + EXTRA_EXTRA);

                // Gson returns null for a null extra string, and it throws on malformed JSON,
                // which the outer catch absorbs.
                PushEntity pushEntity= new Gson().fromJson(EXTRA_EXTRA, PushEntity.class);
                if(pushEntity!=null){
                    if (pushEntity.getType()==1){
                        Logger.logWarn("getType",""+pushEntity.getType());
                    }
                    if (pushEntity.getType()==0){
                        Logger.logWarn("getType",""+pushEntity.getType());
                    }
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                String EXTRA_EXTRA = bundle.getString("cn.jpush.android.EXTRA");
                Logger.logInfo(TAG, "通知"+EXTRA_EXTRA);
                Logger.logInfo(TAG, "打开动作类型"+bundle.getString("cn.jpush.android.EXTRA"));
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                String msg_id = bundle.getString("cn.jpush.android.MSG_ID");
                bundle.getString("cn.jpush.android.EXTRA");
                Logger.logInfo(TAG, "打开动作类型notifications_id: " + notifactionId);
                Logger.logInfo(TAG, "打开动作类型msg_id: " + msg_id);

                // The null checks on the entity and on its appAction decide between the switch and
                // the plain home launch below. They also keep a null string out of the switch,
                // which would throw.
                PushEntity pushEntity= new Gson().fromJson(EXTRA_EXTRA, PushEntity.class);
                if(pushEntity!=null && pushEntity.getAppAction()!=null){
                    String appAction=pushEntity.getAppAction();
                    // An appAction that matches no case falls through the switch silently, so no
                    // activity is started.
                    switch (appAction){
                        case "openAppIndex"://打开首页
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.putExtras(bundle);
                            // NEW_TASK is needed because the context belongs to a receiver, not an
                            // activity. CLEAR_TOP reuses an existing MainActivity and removes the
                            // activities above it.
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            putMtjExtras(mainIntent,"MainActivity");
                            context.startActivity(mainIntent);
                            // The event is posted after the start request, so subscribers that are
                            // already running can react to the same action.
                            RxBus.getInstance().post("openAppIndex");
                            break;
                        case "openWeb":
                            // getAppActionParam() is dereferenced without a check. If the push
                            // carries no param object, this throws, the outer catch logs it, and
                            // nothing opens.
                            if (!TextUtils.isEmpty(pushEntity.getAppActionParam().getUrl())){
                                // Strips every backslash from escaped JSON slashes; for example
                                // "a\/b" becomes "a/b".
                                String url = pushEntity.getAppActionParam().getUrl().replace("\\","");
                                if(url!=null){
                                    // When the app is in the background, launchBackStack puts
                                    // MainActivity beneath the web screen, so Back returns into
                                    // the app rather than leaving it.
                                    if(!App.getInstance().isAppOnForeground()) {
                                        final Intent homeInt = new Intent(context, MainActivity.class);
                                        final Intent webInt = new Intent(context, ConcertActivity.class);
                                        webInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        webInt.putExtra("extra_key_url", url);
                                        putMtjExtras(webInt,"Web");
                                        // The request code 111 is fixed, so with
                                        // FLAG_UPDATE_CURRENT a later web push reuses the same
                                        // PendingIntent and replaces its extras.
                                        launchBackStack(context, homeInt, webInt, 111);
                                    }else{
                                        final Intent webInt = new Intent(context, ConcertActivity.class);
                                        webInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        webInt.putExtra("extra_key_url", url);
                                        putMtjExtras(webInt,"Web");
                                        context.startActivity(webInt);
                                    }
                                }
                            } else{
                                Intent homeInt = new Intent(context, MainActivity.class);
                                homeInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                putMtjExtras(homeInt,"MainActivity");
                                context.startActivity(homeInt);
                            }
                            break;
                        case "ResourceVideo.play":
                            // The id is passed through preferences, and the bus event carries only
                            // the preference key name.
                            Integer resId = pushEntity.getAppActionParam().getId();
                            if (resId != null) {
                                // The put happens before the post, so the stored id is already in
                                // place when the event is delivered.
                                PrefsHelper.putInt("push_resource_id",resId);
                                RxBus.getInstance().post("push_resource_id");
                            }
                            break;
                        case "playVideo":
                            // The video id serves both as the extra and as launchBackStack's
                            // request code. Pushes for video 5 and video 9 therefore get separate
                            // PendingIntents, while a repeat push for video 5 updates the existing
                            // one.
                            Integer id = pushEntity.getAppActionParam().getVideo_id();
                            if(id!= null){
                                if(!App.getInstance().isAppOnForeground()) {
                                    Logger.logWarn(TAG,"被杀死的情况下创建返回栈");
                                    final Intent homeInt = new Intent(context, MainActivity.class);
                                    final Intent videInt = new Intent(context, VideoDetailsActivity.class);
                                    videInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    videInt.putExtra("videoId", id);
                                    putMtjExtras(videInt,"VideoDetailsActivity");
                                    launchBackStack(context, homeInt, videInt, id);
                                }
                                else{
                                    Logger.logWarn(TAG,"已活跃的状态下直接跳转");
                                    Intent videInt = new Intent(context, VideoDetailsActivity.class);
                                    videInt.putExtra("videoId", id);
                                    videInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    putMtjExtras(videInt,"VideoDetailsActivity");
                                    context.startActivity(videInt);
                                }
                            }
                            break;
                        case "User.index": //用户中心
                            // Logged-in users reach MainActivity with a marker extra. Otherwise
                            // the login screen opens over MainActivity.
                            if(AppPrefs.isLogin(context)){
                                Intent userIndexIntent = new Intent(context, MainActivity.class);
                                userIndexIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // The extra acts as a marker whose value repeats its key.
                                userIndexIntent.putExtra("User.index", "User.index");
                                putMtjExtras(userIndexIntent,"MainActivity");
                                context.startActivity(userIndexIntent);
                            }else{
                                Intent homeInt = new Intent(context, MainActivity.class);
                                Intent loginInt = new Intent(context, LoginActivity.class);
                                loginInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                putMtjExtras(loginInt,"LoginActivity");
                                // Request code 333 is shared with the openCoinIndex login path, so
                                // either one overwrites the other's pending extras.
                                launchBackStack(context, homeInt, loginInt, 333);
                            }
                            break;
                        case "openCoinIndex": //打开钱包首页
                            if(AppPrefs.isLogin(context)){
                                Intent coinIndexIntent = new Intent(context, MainActivity.class);
                                coinIndexIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                coinIndexIntent.putExtra("openCoinIndex", "openCoinIndex");
                                putMtjExtras(coinIndexIntent,"MainActivity");
                                context.startActivity(coinIndexIntent);
                            }else{
                                Intent homeInt = new Intent(context, MainActivity.class);
                                Intent loginInt = new Intent(context, LoginActivity.class);
                                loginInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                putMtjExtras(loginInt,"LoginActivity");
                                launchBackStack(context, homeInt, loginInt, 333);
                            }
                            break;
                    }
                }else{
                    // Fallback when the extra has no usable action: MainActivity opens and
                    // receives the whole JPush bundle.
                    Intent homeInt = new Intent(context, MainActivity.class);
                    homeInt.putExtras(bundle);
                    homeInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(homeInt);
                }
            }else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.logInfo(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.logWarn(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.logInfo(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // The log is the only trace of a failure, and the broadcast is otherwise dropped.
            Logger.logWarn("推送通知异常或解析异常",""+e);
        }
    }

    /**
     * Builds a two-entry stack with home first and the target second, then fires it through a
     * PendingIntent. The id is the PendingIntent request code, so equal ids share one
     * PendingIntent and FLAG_UPDATE_CURRENT refreshes its extras.
     */
    private void launchBackStack(Context context,  Intent homeInt, Intent viewInt, int id) {
        // With a null context the method returns without launching anything.
        if (context != null) {
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            taskStackBuilder.addNextIntent(homeInt);
            taskStackBuilder.addNextIntent(viewInt);
            PendingIntent pendingIntent =taskStackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                // send() throws CanceledException if the PendingIntent was cancelled. The
                // exception is only printed and nothing opens.
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        // Builds one line per key. NOTIFICATION_ID and CONNECTION_CHANGE are read with typed
        // getters. EXTRA is expanded into one line per JSON key, and every other key goes through
        // bundle.get. For an extra of {"a":"1","b":"2"} it produces "key:cn.jpush.android.EXTRA,
        // value: [a - 1]" and then the same line for b.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent extra contributes no line at all; only a debug log is
                // written.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.logDebug(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // The order of keys follows the JSONObject iterator, which may differ from the
                    // order in the source text.
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // On invalid JSON the EXTRA key adds no lines, and the loop carries on with
                    // the remaining keys.
                    Logger.logWarn(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * 百度统计推送标记
     */
    private void putMtjExtras(Intent intent, String value){
        // A null intent is ignored. Otherwise two statistics extras are added: a boolean marking a
        // push launch and a string naming the target screen.
        if (intent != null) {
            intent.putExtra("Baidu_mtj_push_call", true);
            intent.putExtra("Baidu_mtj_push_msg", value);
        }
    }

    private void handlePushBundle(Context context, Bundle jpushbundle) {
    }
}
