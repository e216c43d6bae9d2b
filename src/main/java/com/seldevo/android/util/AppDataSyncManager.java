/*
 * Keeps app-level server data in sync for whichever activity was last attached. Attaching fetches
 * the app init payload and the video categories and saves each to preferences; the init payload is
 * also posted on RxBus. A failed fetch retries at once while its static counter lasts. After that,
 * a failure posts a delayed Handler message that reruns the fetch after 300000 ms. The online
 * award is fetched only on demand. Every subscription goes into the attached activity's
 * disposables, so attach must run before the public load methods.
 */
package com.seldevo.android.util;

import android.os.Handler;
import android.os.Message;

import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.entity.AppInit;
import com.seldevo.android.entity.OnlineAward;
import com.seldevo.android.entity.VideoCategory;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.net.ResponseList;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.rx.observer.UnauthorizedListener;

public class AppDataSyncManager {
    private BaseActivity view;
    /**
     * Delay before a reload once retries are spent: 300000 ms is five minutes.
     */
    private static final long refreshDelayMillis = 300000L;

    /**
     * Shared by all calls and never refilled in this class, so a request gets its first try plus
     * three quick retries only until the budget is used up. After that, each failure goes straight
     * to the five-minute reload.
     */
    private static int initRetriesLeft = 3;
    private static int videoRetriesLeft = 3;

    private static AppDataSyncManager instance;

    /**
     * Creates the single instance on first call. Its Handler field is built then, on the Looper of
     * the calling thread.
     */
    public static AppDataSyncManager getInstance() {
        if (instance == null) {
            synchronized (AppDataSyncManager.class) {
                if (instance == null) {
                    instance = new AppDataSyncManager();
                }
            }
        }
        return instance;
    }


    private AppDataSyncManager() {

    }

    /**
     * Replaces any earlier activity, then starts both fetches together. Later reloads and
     * loadOnlineAward register with the newest activity.
     */
    public void attach(BaseActivity view) {
        this.view = view;

        loadAppInit();
        loadVideoCategories();
    }

    private void loadAppInit() {
        // With no activity there is nowhere to register the subscription, so the fetch is skipped.
        // This includes a delayed reload that fires before attach.
        if (view == null) return;
        view.disposables.add(
                RxHelper.subscribe(ApiClient.getTokenService().getAppInit(),
                        new FailureListener<Response<AppInit>>() {
                            @Override
                            public void onFailure(Response response) {
                                if (initRetriesLeft > 0) {
                                    initRetriesLeft--;
                                    loadAppInit();
                                } else {
                                    //恢复年贺卡时间
                                    PrefsHelper.putLong("extra_key_new_year_video_expiration_time",
                                            PrefsHelper.getLong("extra_key_new_year_video_expiration_time"));

                                    // Message 0 reruns this fetch in five minutes.
                                    handler.sendEmptyMessageDelayed(0, refreshDelayMillis);
                                }
                            }

                            @Override
                            public void onResult(Response<AppInit> response) {
                                //保存年贺卡时间
                                PrefsHelper.putLong(
                                        "extra_key_new_year_video_expiration_time",
                                        response.data.getActivities().getNew_year().getEnd_time());

                                // Only a flag of 1 sets both unread markers. Other values leave
                                // the stored markers as they are.
                                if (response.data.getExist_unread_message() == 1) {
                                    PrefsHelper.putBoolean("extra_key_unread_message", true);
                                    PrefsHelper.putBoolean("extra_key_unread_member", true);
                                }
                                GoldPushScheduler.scheduleInvitePush(response.data.getBind_invitation_code_time(), view);

                                // Posted after the preferences are written, so subscribers that
                                // read them see the new values.
                                RxBus.getInstance().post(response.data);
                            }
                        }));
    }

    public void loadVideoCategories() {
        view.disposables.add(
                RxHelper.subscribe(ApiClient.getDeviceService().getVideoCategories(),
                        new FailureListener<ResponseList<VideoCategory>>() {
                            @Override
                            public void onFailure(Response response) {
                                if (videoRetriesLeft > 0) {
                                    videoRetriesLeft--;
                                    loadVideoCategories();
                                } else {
                                    // Message 1 reruns the category fetch in five minutes.
                                    handler.sendEmptyMessageDelayed(1, refreshDelayMillis);
                                }
                            }

                            @Override
                            public void onResult(ResponseList<VideoCategory> response) {
                                PrefsHelper.saveVideoCategories(response.data);
                            }
                        }));
    }

    public void loadOnlineAward() {
        view.disposables.add(
                RxHelper.subscribe(ApiClient.getTokenService().getOnlineAward(AppUtils.generateAppSign()), new UnauthorizedListener() {
                    @Override
                    public void onResult(Object result) {
                        handleResult((Response) result);
                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        // Clears the stored award and posts a CodeEvent with the response for
                        // RxBus subscribers.
                        PrefsHelper.saveOnlineAward((OnlineAward) null);
                        RxBus.getInstance().post(new CodeEvent(response, false, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        // Any other failure also clears the stored award, but posts nothing.
                        PrefsHelper.saveOnlineAward((OnlineAward) null);
                    }

                    public void handleResult(Response<OnlineAward> response) {

                        // A response without data keeps the previously saved award and posts
                        // nothing.
                        if (response.data != null) {
                            PrefsHelper.saveOnlineAward(response.data);
                            RxBus.getInstance().post(response.data);
                        }

                    }
                }));

    }

    // what == 0 reloads app init, what == 1 reloads video categories
    private Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                loadAppInit();
            } else if (msg.what == 1) {
                loadVideoCategories();
            }
        }
    }
            ;
}
