/*
 * Turns incoming push-notification intents into navigation inside MainActivity or into launches of
 * the web and video screens. The two vendor handlers read a JSON payload, one from an extra and
 * one from the intent data, parse it into OPPOPushEntity, and branch on its action string.
 * dispatchPendingPushActions reads plain string extras and defers tab switches to callbacks
 * installed on the fragments, while opening a web URL at once. handleHuaweiVideoJump opens a video
 * by id when the manufacturer string is HUAWEI. All methods are static and keep no state between
 * calls.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.seldevo.android.callback2.StartCallback;
import com.seldevo.android.databinding.ActivityNewMainBinding;
import com.seldevo.android.entity.OPPOPushEntity;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.ui.coin.CoinFragment;
import com.seldevo.android.ui.me.MemberFragment;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.google.gson.Gson;

/**
 * 推送意图处理器
 */
public class PushIntentHandler {

    /**
     * OPPO推送处理
     */
    public static void handleOppoPush(Context context, Intent intent, MainActivity activity, String tag) {
        String url;
        String JMessageExtra = intent.getExtras().getString("JMessageExtra");
        // A missing or empty JMessageExtra skips all handling, so nothing is logged or opened.
        if (!TextUtils.isEmpty(JMessageExtra)) {
            Logger.logWarn(tag, "OPPO推送_JMessageExtra：" + JMessageExtra);
            Gson gson = new Gson();
            // Any parse failure or null nested object inside this block is caught and only logged,
            // so a malformed payload results in no navigation.
            try {
                OPPOPushEntity oppoPushEntity = gson.fromJson(JMessageExtra, OPPOPushEntity.class);
                if (oppoPushEntity != null) {
                    String action = oppoPushEntity.getN_extras().getAppAction();
                    Logger.logWarn(tag, "OPPO推送_action：" + action);
                    Logger.logWarn(tag, "OPPO推送_type：" + oppoPushEntity.getN_extras().getType());
                    // The video id is read before the switch for every action, so a payload
                    // without appActionParam throws here and is caught even for actions that never
                    // use the id.
                    Integer video_id = oppoPushEntity.getN_extras().getAppActionParam().getVideo_id();
                    Logger.logWarn(tag, "OPPO推送_video：" + video_id);
                    if (!TextUtils.isEmpty(action)) {
                        // openAppIndex shows home, openCoinIndex shows the user tab, openWeb and
                        // playVideo start screens, and User.index or any unrecognised action does
                        // nothing.
                        switch (action) {
                            case "openAppIndex":
                                activity.showHome();
                                break;

                            case "User.index":
                                break;

                            case "openCoinIndex":
                                activity.showUserTab();
                                break;

                            case "openWeb":
                                String url_coin = oppoPushEntity.getN_extras().getAppActionParam().getUrl();
                                Logger.logWarn(tag, "OPPO推送_push_url：" + url_coin);
                                if (!TextUtils.isEmpty(url_coin)) {
                                    // Backslashes are stripped so a JSON-escaped path such as a\/b
                                    // becomes a/b before it is passed under extra_key_url.
                                    url = url_coin.replace("\\", "");
                                    if (url != null) {
                                        Intent intent2 = new Intent(context, ConcertActivity.class);
                                        // NEW_TASK lets the launch work from a non-Activity
                                        // context, and CLEAR_TOP clears activities above an
                                        // existing ConcertActivity in the task.
                                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent2.putExtra("extra_key_url", url);
                                        context.startActivity(intent2);
                                    }
                                }
                                break;

                            case "playVideo":
                                // An id of -1 means no video; a null id throws when unboxed for
                                // this comparison and falls into the catch below.
                                if (video_id != -1) {
                                    Intent intent2 = new Intent(context, VideoDetailsActivity.class);
                                    intent2.putExtra("videoId", video_id);
                                    context.startActivity(intent2);
                                }
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                Logger.logWarn(tag, "OPPO推送服务端过来的消息有可能解析异常：" + e.toString());
            }
        }
    }

    /**
     * 华为推送处理
     */
    public static void handleHuaweiPush(Context context, Intent intent, MainActivity activity, String tag) {
        String url;
        Logger.logWarn(tag, "hua_wei_data:" + intent.getData());
        // String.valueOf on a null Uri gives the text null, which is not empty, and Gson parses
        // that text to a null entity, so the branch below is skipped.
        String hua_wei = String.valueOf(intent.getData());
        if (!TextUtils.isEmpty(hua_wei)) {
            Logger.logWarn(tag, "华为推送_hua_wei_data：" + hua_wei);
            Gson gson = new Gson();
            try {
                // The same OPPOPushEntity schema is used, so the data URI's string form must
                // itself be the JSON payload for any action to run.
                OPPOPushEntity oppoPushEntity = gson.fromJson(hua_wei, OPPOPushEntity.class);
                if (oppoPushEntity != null) {
                    String action = oppoPushEntity.getN_extras().getAppAction();
                    Logger.logWarn(tag, "华为推送_action：" + action);
                    Logger.logWarn(tag, "华为推送_type：" + oppoPushEntity.getN_extras().getType());
                    Integer video_id = oppoPushEntity.getN_extras().getAppActionParam().getVideo_id();
                    Logger.logWarn(tag, "华为推送_video：" + video_id);
                    if (!TextUtils.isEmpty(action)) {
                        // Same action mapping as the OPPO handler, with extra logging of the
                        // cleaned URL; the two switches need to be kept in step when actions
                        // change.
                        switch (action) {
                            case "openAppIndex":
                                activity.showHome();
                                break;

                            case "User.index":
                                break;

                            case "openCoinIndex":
                                activity.showUserTab();
                                break;

                            case "openWeb":
                                String url_coin = oppoPushEntity.getN_extras().getAppActionParam().getUrl();
                                Logger.logWarn(tag, "华为推送_push_url：" + url_coin);
                                if (!TextUtils.isEmpty(url_coin)) {
                                    url = url_coin.replace("\\", "");
                                    Logger.logWarn(tag, "华为推送_url：" + url);
                                    if (url != null) {
                                        Intent intent2 = new Intent(context, ConcertActivity.class);
                                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent2.putExtra("extra_key_url", url);
                                        context.startActivity(intent2);
                                    }
                                }
                                break;

                            case "playVideo":
                                // As in the OPPO branch, -1 suppresses the launch and a null id
                                // ends in the catch block.
                                if (video_id != -1) {
                                    Intent intent2 = new Intent(context, VideoDetailsActivity.class);
                                    intent2.putExtra("videoId", video_id);
                                    context.startActivity(intent2);
                                }
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                Logger.logWarn(tag, "华为推送服务端过来的消息有可能解析异常：" + e.toString());
            }
        }
    }

    /**
     * 分发待处理的推送动作
     */
    public static void dispatchPendingPushActions(
            Intent intent,
            MainActivity activity,
            ActivityNewMainBinding binding,
            CoinFragment coinFragment,
            MemberFragment memberFragment) {

        // Each of the three extras takes effect only when it is a non-empty string, and several
        // can apply on the same intent.
        String openCoinIndex = intent.getStringExtra("openCoinIndex");
        String userIndex = intent.getStringExtra("User.index");
        String url = intent.getStringExtra("push_message_web_url");

        if (!TextUtils.isEmpty(openCoinIndex)) {
            // The tab switch is not done now but deferred to this callback, which sets the
            // listener back to null after its first run so it fires once.
            coinFragment.setRefreshListener(new StartCallback() {
                @Override
                public void onStart() {
                    activity.showUserTab();
                    coinFragment.setRefreshListener(null);
                }
            });
        }
        if (!TextUtils.isEmpty(userIndex)) {
            // Unlike the coin listener, this callback stays installed after running, moving the
            // pager to page index 2 whenever it is invoked again.
            memberFragment.setRefreshCallback(new StartCallback() {
                @Override
                public void onStart() {
                    binding.viewPager.setCurrentItem(2);
                }
            });
        }
        if (!TextUtils.isEmpty(url)) {
            // A web URL is opened immediately, without waiting on any fragment callback.
            Intent intent2 = new Intent(activity, ConcertActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent2.putExtra("extra_key_url", url);
            activity.startActivity(intent2);
        }
    }

    /**
     * 处理华为视频跳转
     */
    public static void handleHuaweiVideoJump(Intent intent, MainActivity activity, ActivityNewMainBinding binding, CoinFragment coinFragment, MemberFragment memberFragment, String tag) {
        // The manufacturer is compared case-sensitively with HUAWEI, so other brands skip this
        // path even when the extra is present.
        String manufacturer = Build.MANUFACTURER;
        if (intent.getExtras() != null) {
            if (manufacturer.equals("HUAWEI")) {
                // Zero is the default for a missing extra and is treated as no video to open.
                int id = intent.getIntExtra("push_message_video_id", 0);
                if (id != 0) {
                    Logger.logWarn(tag, "跳转视频");
                    Intent intent1 = new Intent(activity, VideoDetailsActivity.class);
                    // NEW_TASK and CLEAR_TOP match the web launches, clearing activities above an
                    // existing VideoDetailsActivity in the task.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent1.putExtra("videoId", id);
                    activity.startActivity(intent1);
                }
            }
        }
    }
}
