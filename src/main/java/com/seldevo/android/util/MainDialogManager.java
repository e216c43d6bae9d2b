/*
 * Picks and shows home-screen popups through one shared instance, in a fixed fallback chain.
 * showNewYearDialog tries a red-packet dialog and falls back to showAdvertising. showMainDialog
 * goes straight to showAdvertising, and an advert that fails, is rejected or is closed leads to
 * showReminder and then the notification reminder. Network results arrive through RxHelper
 * callbacks, and the advert image is downloaded and typed as GIF or static on an IO thread before
 * its dialog is built on the main thread. State is shared through the mainDialog and newYearDialog
 * fields, MainActivity.needsRefresh and PrefsHelper flags, and each dialog posts a DialogShowEvent
 * on RxBus when dismissed.
 */
package com.seldevo.android.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.seldevo.android.entity.AdvertisingEntity;
import com.seldevo.android.entity.AppInit;
import com.seldevo.android.entity.DialogShowEvent;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.LoginEvent;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.view.dialog.HomeAdDialog;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页弹窗管理类
 */
public class MainDialogManager {

    /**
     * Log tag used by the advert download and the notification reminder; other log calls pass the
     * class name or "isGif" directly.
     */
    private static final String TAG = "MainDialogManager";

    /**
     * Dialog kinds passed as the last HomeAdDialog constructor argument; this class passes 1 and 2
     * for adverts, 5 for the red packet, and 6, 7 and 8 for the three notification dialogs.
     */
    public static final int TYPE_AD_GIF = 1; //动态广告
    public static final int TYPE_SPARE_2 = 2; //静态广告
    public static final int TYPE_SPARE_3 = 3;
    public static final int TYPE_SPARE_4 = 4;
    public static final int TYPE_NEW_YEAR_PACKET = 5; // 新年红包
    public static final int TYPE_NOTIFICATION_DAILY = 6; // 推送提示
    public static final int TYPE_NOTIFICATION_LOGIN = 7; // 推送提示
    public static final int TYPE_NOTIFICATION_REMINDER = 8; // 推送提示

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built object.
     */
    private volatile static MainDialogManager instance = null;

    private MainDialogManager() {
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static MainDialogManager getInstance() {
        if (instance == null) {
            synchronized (MainDialogManager.class) {
                if (instance == null) {
                    instance = new MainDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * 展示弹窗
     */
    public void showMainDialog(final Context context, final android.support.v4.app.FragmentActivity activity, NotificationManager manager, CompositeDisposable disposables) {
        final WeakReference<Context> weakContext = new WeakReference<>(context);
        final WeakReference<android.support.v4.app.FragmentActivity> weakActivity = new WeakReference<>(activity);
        // 判断弹窗是显示中
        if (getMainDialog() != null) {
            // If a dialog is still on screen it is closed before a new advert is requested, so two
            // home dialogs never overlap; dismissing runs the listener that dialog was given,
            // which for an advert dialog also starts showReminder.
            if (getMainDialog().isShowing()) {
                getMainDialog().dismiss();
                showAdvertising(disposables, weakContext.get(), weakActivity.get(), manager);
                return;
            } else {
                showAdvertising(disposables, weakContext.get(), weakActivity.get(), manager);
                return;
            }
        }
        // Every branch of this method ends in the same showAdvertising call; the branches differ
        // only in whether an open dialog is closed first.
        showAdvertising(disposables, weakContext.get(), weakActivity.get(), manager);
    }

    /**
     * 显示新年红包
     */
    public void showNewYearDialog(final Context context, final android.support.v4.app.FragmentActivity activity, NotificationManager manager, CompositeDisposable disposables) {
        // Same shape as showMainDialog, but it checks the red-packet dialog slot and starts the
        // red-packet request instead of the advert.
        final WeakReference<Context> weakContext = new WeakReference<>(context);
        final WeakReference<android.support.v4.app.FragmentActivity> weakActivity = new WeakReference<>(activity);
        // 判断弹窗是显示中
        if (getNewYearDialog() != null) {
            // Closes a red-packet dialog that is still showing so a repeated call does not stack a
            // second one on top.
            if (getNewYearDialog().isShowing()) {
                getNewYearDialog().dismiss();
                showNewYearPacket(disposables, weakContext.get(), weakActivity.get(), manager);
                return;
            } else {
                showNewYearPacket(disposables, weakContext.get(), weakActivity.get(), manager);
                return;
            }
        }
        showNewYearPacket(disposables, weakContext.get(), weakActivity.get(), manager);

    }

    /**
     * Shared slot for whichever advert or notification dialog was built last; every builder below
     * overwrites it, and showMainDialog and showReminder read it to close an open dialog. Null
     * until the first such dialog is built.
     */
    private HomeAdDialog mainDialog; // 弹窗

    /**
     * Slot for the red-packet dialog, kept apart from mainDialog so showNewYearDialog can close
     * only its own dialog.
     */
    private HomeAdDialog newYearDialog; // 新年弹窗

    /**
     * 新年红包
     */
    private void showNewYearPacket(final CompositeDisposable disposables, final Context context, final android.support.v4.app.FragmentActivity activity, NotificationManager manager) {
        // Without a live context and an activity that is not finishing nothing happens at all, not
        // even the advert fallback.
        if (context != null && activity != null && !activity.isFinishing()) {
            // The red-packet data comes from a token-authenticated endpoint, so guests skip
            // straight to the advert.
            if (AppPrefs.isLogin(activity)) {
                // The subscription joins the caller's CompositeDisposable, so clearing it cancels
                // a pending request and none of the callbacks below run.
                disposables.add(
                        RxHelper.subscribe(ApiClient.getTokenService().getAppInit(),
                                new UnauthorizedListener<Response<AppInit>>() {
                                    @Override
                                    public void onUnauthorized(Response response) {
                                        // An expired or missing login is not an error for the user
                                        // here; the chain simply continues with the advert.
                                        showAdvertising(disposables, context, activity, manager);
                                    }

                                    @Override
                                    public void onFailure(Response response) {
                                        showAdvertising(disposables, context, activity, manager);
                                    }

                                    @Override
                                    public void onResult(Response<AppInit> response) {
                                        // The amount sits deep in the init payload at activities,
                                        // new_year, index_popup; an empty amount is read as no red
                                        // packet being offered.
                                        String money = response.data.getActivities().getNew_year().getIndex_popup().getMoney();
                                        if (!TextUtils.isEmpty(money)) {
                                            Logger.logWarn("MainDialogManager", "新年红包金额：" + money);
                                            // The response can arrive after the user left the
                                            // screen; a dialog cannot be shown on a finishing
                                            // activity.
                                            if (!activity.isFinishing()) {
                                                // No image is passed; the dialog gets the popup url
                                                // and a text built from the amount, for example
                                                // money "8.8" gives 您有8.8元的红包待领取.
                                                newYearDialog = new HomeAdDialog(activity, "", response.data.getActivities().getNew_year().getIndex_popup().getUrl(), "您有" + money + "元的红包待领取", TYPE_NEW_YEAR_PACKET);
                                                newYearDialog.onCreateView();
                                                newYearDialog.setUiBeforShow();
                                                newYearDialog.setCanceledOnTouchOutside(true);//触摸屏幕是否取消显示
                                                newYearDialog.setCancelable(true);//是否设置不能取消
                                                // Closing the red packet only reports the dismissal;
                                                // unlike the advert dialogs it does not continue to
                                                // the notification reminder.
                                                newYearDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                    @Override
                                                    public void onDismiss(DialogInterface dialog) {
                                                        // 记录dialog被关闭
                                                        RxBus.getInstance().post(new DialogShowEvent().dismiss());
                                                    }
                                                });
                                                newYearDialog.show();
                                            }
                                        } else {
                                            Logger.logWarn("MainDialogManager", "不存在新年红包金额");
                                            // A response without an amount falls through to the
                                            // advert, as a guest would.
                                            showAdvertising(disposables, context, activity, manager);
                                        }
                                    }
                                }));
            } else {
                // Guests never see the red packet and go directly to the advert.
                showAdvertising(disposables, context, activity, manager);
            }
        }
    }

    /**
     * 首页广告弹窗
     */
    private void showAdvertising(final CompositeDisposable disposables, final Context context, final android.support.v4.app.FragmentActivity activity, NotificationManager manager) {
        // Same liveness guard as the red-packet path; if it fails the reminder is skipped too.
        if (context != null && activity != null && !activity.isFinishing()) {
            // The advert only runs while MainActivity.needsRefresh is true; it is cleared below
            // once an image has been downloaded and typed, so later calls do nothing, not even the
            // reminder, until it is set true again.
            if (MainActivity.needsRefresh) {
                // Logged-in users and guests ask different endpoints for the advert; both branches
                // then handle the result the same way.
                if (AppPrefs.isLogin(activity)) {
                    disposables.add(
                            RxHelper.subscribe(ApiClient.getDeviceService().getLoginAdvertising(),
                                    new FailureListener<Response<AdvertisingEntity>>() {

                                        @Override
                                        public void onFailure(Response response) {
                                            // A failed advert request still gives the notification
                                            // reminder its turn.
                                            showReminder(activity, manager);
                                        }

                                        @Override
                                        public void onResult(Response<AdvertisingEntity> response) {
                                            // The advert is used only when the server reports code
                                            // 0, sends data, and the data has a non-empty image
                                            // and an ad id other than -1; every other outcome goes
                                            // to showReminder.
                                            if (response.code == 0 && response.data != null) {
                                                if (!response.data.getImage().equals("") && response.data.getAd_id() != -1) {
                                                    if (response.data.getAd_id() != -1) {
                                                        disposables.add(Observable.create(new ObservableOnSubscribe<Boolean>() {
                                                            @Override
                                                            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                                                                try {
                                                                    // Blocks this IO thread until Glide has the image in
                                                                    // its cache; Integer.MIN_VALUE for both sizes is the
                                                                    // value Glide uses to mean the original size, so the
                                                                    // file is not resized.
                                                                    File file = Glide.with(activity).load(response.data.getImage()).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                                                    // If the file is null, nothing is emitted and no
                                                                    // dialog or reminder appears. If the download
                                                                    // throws, the error leads to the reminder. In
                                                                    // both cases needsRefresh stays true.
                                                                    if (file != null) {
                                                                        Logger.logWarn(TAG, file.getPath() + "");
                                                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                                                        int back_w = options.outWidth;
                                                                        int back_h = options.outHeight;
                                                                        // Decoding the file fills options.outMimeType, which
                                                                        // is the value used to tell a GIF from a static
                                                                        // image.
                                                                        BitmapFactory.decodeFile(file.getPath(), options);
                                                                        options.inJustDecodeBounds = true;
                                                                        String back_type = options.outMimeType;
                                                                        Logger.logWarn(TAG, "图片类型：" + back_type);
                                                                        // Emits true for a GIF and false otherwise, so the
                                                                        // subscriber chooses between the animated and the
                                                                        // static layout.
                                                                        e.onNext(PictureMimeType.isGif(back_type)); // true gif 动态图
                                                                        // Cleared on the IO thread right after the type is
                                                                        // known, even if the activity is finishing by the
                                                                        // time the dialog would be built, so the advert is
                                                                        // not requested again.
                                                                        MainActivity.needsRefresh = false;
                                                                        e.onComplete();
                                                                    }
                                                                } catch (InterruptedException | ExecutionException mE) {
                                                                    Logger.logWarn(TAG, mE.toString());
                                                                    mE.printStackTrace();
                                                                    // Errors are only emitted while the subscriber is
                                                                    // attached; after disposal there is nobody to
                                                                    // receive them.
                                                                    if (!e.isDisposed()) e.onError(mE);
                                                                }
                                                            }
                                                        }).subscribeOn(Schedulers.io())//在IO线程进行网络请求
                                                                .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                                                                .subscribe(new Consumer<Boolean>() {

                                                                    @Override
                                                                    public void accept(Boolean aBoolean) {
                                                                        // A GIF advert gets TYPE_AD_GIF and a dialog sized
                                                                        // to three quarters of the window; a static image
                                                                        // gets TYPE_SPARE_2 with the dialog's default size.
                                                                        if (aBoolean) {
                                                                            Logger.logWarn("isGif", "true：" + aBoolean);
                                                                            // 界面关闭中不显示弹窗
                                                                            if (!activity.isFinishing()) {
                                                                                // The dialog takes the advert image and link and an
                                                                                // empty text, and replaces whatever mainDialog held
                                                                                // before.
                                                                                mainDialog = new HomeAdDialog(context, response.data.getImage(), response.data.getUrl(), "", TYPE_AD_GIF);
                                                                                mainDialog.onCreateView();
                                                                                mainDialog.setUiBeforShow();
                                                                                // Scales the GIF dialog to 0.75 of the window in
                                                                                // width and height; the static branch leaves these
                                                                                // at their defaults.
                                                                                mainDialog.widthScale(0.75f);
                                                                                mainDialog.heightScale(0.75f);
                                                                                mainDialog.setCanceledOnTouchOutside(true);//触摸屏幕是否取消显示
                                                                                mainDialog.setCancelable(true);//是否设置不能取消
                                                                                // Closing the advert reports the dismissal first and
                                                                                // then moves on to the notification reminder, which
                                                                                // keeps the chain going after the user's tap.
                                                                                mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                                                    @Override
                                                                                    public void onDismiss(DialogInterface dialog) {
                                                                                        // 记录dialog被关闭
                                                                                        RxBus.getInstance().post(new DialogShowEvent().dismiss());
                                                                                        // Runs after this dialog is already dismissed, so
                                                                                        // showReminder finds mainDialog not showing and goes
                                                                                        // straight to showNotificationReminder.
                                                                                        showReminder(activity, manager);
                                                                                    }
                                                                                });
                                                                                mainDialog.show();
                                                                            }
                                                                        } else {
                                                                            Logger.logWarn("MainDialogManager", "false：" + aBoolean);
                                                                            if (!activity.isFinishing()) {
                                                                                // Static images use the TYPE_SPARE_2 layout with the
                                                                                // same image, link and empty text as the GIF branch.
                                                                                mainDialog = new HomeAdDialog(context, response.data.getImage(), response.data.getUrl(), "", TYPE_SPARE_2);
                                                                                mainDialog.onCreateView();
                                                                                mainDialog.setUiBeforShow();
                                                                                mainDialog.setCanceledOnTouchOutside(true);//触摸屏幕是否取消显示
                                                                                mainDialog.setCancelable(true);//是否设置不能取消
                                                                                mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                                                    @Override
                                                                                    public void onDismiss(DialogInterface dialog) {
                                                                                        // 记录dialog被关闭
                                                                                        RxBus.getInstance().post(new DialogShowEvent().dismiss());
                                                                                        showReminder(activity, manager);
                                                                                    }
                                                                                });
                                                                                mainDialog.show();
                                                                            }
                                                                        }
                                                                    }
                                                                }, new Consumer<Throwable>() {
                                                                    @Override
                                                                    public void accept(Throwable throwable) {
                                                                        // A failed download or decode ends in the reminder
                                                                        // instead of an advert dialog.
                                                                        showReminder(activity, manager);
                                                                    }
                                                                }));
                                                    } else {
                                                        // Reached only when the ad id is -1, which the outer
                                                        // check already excludes, so this branch does not
                                                        // run.
                                                        showReminder(activity, manager);
                                                    }
                                                } else {
                                                    showReminder(activity, manager);
                                                }
                                            } else {
                                                // Covers a non-zero code or missing data in the
                                                // advert response.
                                                showReminder(activity, manager);
                                            }
                                        }
                                    }));
                } else {
                    // Guest branch: same flow as above, asking the guest advert endpoint with no
                    // login token.
                    disposables.add(
                            RxHelper.subscribe(ApiClient.getDeviceService().getGuestAdvertising(),
                                    new FailureListener<Response<AdvertisingEntity>>() {

                                        @Override
                                        public void onFailure(Response response) {
                                            showReminder(activity, manager);
                                        }

                                        @Override
                                        public void onResult(Response<AdvertisingEntity> response) {
                                            // Same acceptance rule as for logged-in users: code 0,
                                            // data present, non-empty image and ad id not -1.
                                            if (response.code == 0 && response.data != null) {
                                                if (!response.data.getImage().equals("") && response.data.getAd_id() != -1) {
                                                    if (response.data.getAd_id() != -1) {
                                                        // Same blocking download on the IO scheduler as in
                                                        // the logged-in branch. A failed download leads to
                                                        // the reminder.
                                                        disposables.add(Observable.create(new ObservableOnSubscribe<Boolean>() {
                                                            @Override
                                                            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                                                                try {
                                                                    // Same blocking original-size download through Glide
                                                                    // as the logged-in branch, run on the IO scheduler.
                                                                    File file = Glide.with(activity).load(response.data.getImage()).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                                                    if (file != null) {
                                                                        Logger.logWarn(TAG, file.getPath() + "");
                                                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                                                        int back_w = options.outWidth;
                                                                        int back_h = options.outHeight;
                                                                        BitmapFactory.decodeFile(file.getPath(), options);
                                                                        options.inJustDecodeBounds = true;
                                                                        String back_type = options.outMimeType;
                                                                        Logger.logWarn(TAG, "图片类型：" + back_type);
                                                                        // true for a GIF, false for any other or unknown
                                                                        // image type.
                                                                        e.onNext(PictureMimeType.isGif(back_type)); // true gif 动态图
                                                                        // Clears the gate so the guest advert is not
                                                                        // requested again while it stays false.
                                                                        MainActivity.needsRefresh = false;
                                                                        e.onComplete();
                                                                    }
                                                                } catch (InterruptedException | ExecutionException mE) {
                                                                    Logger.logWarn(TAG, mE.toString());
                                                                    mE.printStackTrace();
                                                                    if (!e.isDisposed()) e.onError(mE);
                                                                }
                                                            }
                                                        }).subscribeOn(Schedulers.io())//在IO线程进行网络请求
                                                                .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                                                                .subscribe(new Consumer<Boolean>() {

                                                                    @Override
                                                                    public void accept(Boolean aBoolean) {
                                                                        if (aBoolean) {
                                                                            Logger.logWarn("isGif", "true：" + aBoolean);
                                                                            // 界面关闭中不显示弹窗
                                                                            if (!activity.isFinishing()) {
                                                                                // GIF advert for guests, built and scaled exactly
                                                                                // like the logged-in GIF dialog.
                                                                                mainDialog = new HomeAdDialog(context, response.data.getImage(), response.data.getUrl(), "", TYPE_AD_GIF);
                                                                                mainDialog.onCreateView();
                                                                                mainDialog.setUiBeforShow();
                                                                                mainDialog.widthScale(0.75f);
                                                                                mainDialog.heightScale(0.75f);
                                                                                mainDialog.setCanceledOnTouchOutside(true);//触摸屏幕是否取消显示
                                                                                mainDialog.setCancelable(true);//是否设置不能取消
                                                                                mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                                                    @Override
                                                                                    public void onDismiss(DialogInterface dialog) {
                                                                                        // 记录dialog被关闭
                                                                                        RxBus.getInstance().post(new DialogShowEvent().dismiss());
                                                                                        showReminder(activity, manager);
                                                                                    }
                                                                                });
                                                                                mainDialog.show();
                                                                            }
                                                                        } else {
                                                                            Logger.logWarn("MainDialogManager", "false：" + aBoolean);
                                                                            if (!activity.isFinishing()) {
                                                                                // Static advert for guests, with the TYPE_SPARE_2
                                                                                // layout and default size.
                                                                                mainDialog = new HomeAdDialog(context, response.data.getImage(), response.data.getUrl(), "", TYPE_SPARE_2);
                                                                                mainDialog.onCreateView();
                                                                                mainDialog.setUiBeforShow();
                                                                                mainDialog.setCanceledOnTouchOutside(true);//触摸屏幕是否取消显示
                                                                                mainDialog.setCancelable(true);//是否设置不能取消
                                                                                mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                                                    @Override
                                                                                    public void onDismiss(DialogInterface dialog) {
                                                                                        // 记录dialog被关闭
                                                                                        RxBus.getInstance().post(new DialogShowEvent().dismiss());
                                                                                        showReminder(activity, manager);
                                                                                    }
                                                                                });
                                                                                mainDialog.show();
                                                                            }
                                                                        }
                                                                    }
                                                                }, new Consumer<Throwable>() {
                                                                    @Override
                                                                    public void accept(Throwable throwable) {
                                                                        // Download or decode failure for a guest advert also
                                                                        // falls through to the reminder.
                                                                        showReminder(activity, manager);
                                                                    }
                                                                }));
                                                    } else {
                                                        showReminder(activity, manager);
                                                    }
                                                } else {
                                                    showReminder(activity, manager);
                                                }
                                            } else {
                                                // Non-zero code or missing data for the guest advert
                                                // leads to the reminder.
                                                showReminder(activity, manager);
                                            }
                                        }
                                    }));
                }
            }
        }
    }

    /**
     * 展示推送提醒
     */
    private void showReminder(android.support.v4.app.FragmentActivity activity, NotificationManager manager) {
        // 界面关闭中不显示弹窗
        if (!activity.isFinishing()) {
            // 判断首页弹窗二次调用
            if (getMainDialog() != null) {
                // 判断弹窗是显示中
                if (getMainDialog().isShowing()) {
                    // Closes a dialog still on screen before the notification reminder may replace
                    // it in the shared mainDialog slot.
                    getMainDialog().dismiss();
                    showNotificationReminder(manager, activity);
                } else {
                    showNotificationReminder(manager, activity);
                }
            } else {
                showNotificationReminder(manager, activity);
            }
        }
    }

    /**
     * 获取首页弹窗
     */
    public HomeAdDialog getMainDialog() {
        // May be null before any advert or notification dialog was built; callers here always
        // check before use.
        return mainDialog;
    }

    /**
     * 获取新年弹窗
     */
    public HomeAdDialog getNewYearDialog() {
        // Null until a red packet has been shown once.
        return newYearDialog;
    }

    /**
     * Builds the TYPE_NOTIFICATION_LOGIN dialog with no image, link or text; it only reports its
     * dismissal and starts nothing else. The NotificationManager argument is not read.
     */
    private void showNotificationPrompt(NotificationManager manager, android.support.v4.app.FragmentActivity activity) {
        if (!activity.isFinishing()) {
            // Replaces whatever mainDialog held, so getMainDialog afterwards returns this prompt.
            mainDialog = new HomeAdDialog(activity, "", "", "", TYPE_NOTIFICATION_LOGIN);
            mainDialog.onCreateView();
            mainDialog.setUiBeforShow();
            mainDialog.setCanceledOnTouchOutside(true);
            mainDialog.setCancelable(true);
            mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // 记录dialog被关闭
                    RxBus.getInstance().post(new DialogShowEvent().dismiss());
                }
            });
            mainDialog.show();
        }
    }

    /**
     * Weekly notification prompt: resets the week flags on Monday, recomputes the show flag, and
     * shows the TYPE_NOTIFICATION_DAILY dialog only while notifications are off.
     */
    private void showNotificationOpenPrompt(NotificationManager manager, android.support.v4.app.FragmentActivity activity) {
        // 状态初始化
        PrefsHelper.putBoolean("extra_key_notification_open", false);
        // Today as yyyyMMdd, so it compares directly with getWeekStartDate, which uses the same
        // pattern.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        String week_sart_day = getWeekStartDate();
        // Only on the Monday that starts the week, and only if the time flag is set, are both
        // flags cleared, which lets markNotificationOpened set the show flag again this week.
        if (today.equals(week_sart_day) && PrefsHelper.getBoolean("extra_key_notification_open_time")) {
            PrefsHelper.putBoolean("extra_key_notification_open_time", false);
            PrefsHelper.putBoolean("extra_key_notification_open", false);
        }

        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK always returns one of the seven listed values, so markNotificationOpened
        // runs on every call.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
            case Calendar.TUESDAY:
            case Calendar.WEDNESDAY:
            case Calendar.THURSDAY:
            case Calendar.FRIDAY:
            case Calendar.SATURDAY:
            case Calendar.SUNDAY:
                // Leaves extra_key_notification_open as the opposite of
                // extra_key_notification_open_time.
                markNotificationOpened();
                break;
        }

        // 未开启通知
        if (!NotificationUtils.areNotificationsEnabled(manager, activity)) {
            // Both conditions must hold: notifications disabled for the app and the show flag set
            // by markNotificationOpened.
            if (PrefsHelper.getBoolean("extra_key_notification_open") && !activity.isFinishing()) {
                // No image, link or text; the dialog layout comes from the TYPE_NOTIFICATION_DAILY
                // kind alone.
                mainDialog = new HomeAdDialog(activity, "", "", "", TYPE_NOTIFICATION_DAILY);
                mainDialog.onCreateView();
                mainDialog.setUiBeforShow();
                mainDialog.setCanceledOnTouchOutside(true);
                mainDialog.setCancelable(true);
                mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // 记录dialog被关闭
                        RxBus.getInstance().post(new DialogShowEvent().dismiss());
                    }
                });
                mainDialog.show();
            }
        }
    }

    /**
     * Final step of the advert chain: shows the TYPE_NOTIFICATION_REMINDER dialog when more than
     * three whole days have passed since the stored time, notifications are off and the show flag
     * is set.
     */
    private void showNotificationReminder(NotificationManager manager, android.support.v4.app.FragmentActivity activity) {
        // 状态初始化
        PrefsHelper.putBoolean("extra_key_notification_open", false);

        // After this, extra_key_notification_open is true exactly when
        // extra_key_notification_open_time is not set.
        markNotificationOpened();
        // 获取数据
        long save_time = PrefsHelper.getLong("extra_key_notification_open_system_time");
        Logger.logWarn(TAG, "save_time" + save_time);
        // Elapsed milliseconds since the stored time, to be turned into whole days.
        long current_time = System.currentTimeMillis();
        // Integer division by the 86,400,000 ms of a day drops partial days; for example 3.9 days
        // gives 3 and 5 days (432,000,000 ms) gives 5.
        long check_days = (current_time - save_time) / (24 * 60 * 60 * 1000);
        Logger.logWarn(TAG, "current_time" + current_time);
        Logger.logWarn(TAG, "check_days" + check_days);
        // Strictly more than 3, so the reminder needs at least four whole days; with 3 days it is
        // skipped.
        if (check_days > 3) {
            // 未开启通知
            if (!NotificationUtils.areNotificationsEnabled(manager, activity)) {
                // Stays false when extra_key_notification_open_time is set, because
                // markNotificationOpened just cleared it.
                if (PrefsHelper.getBoolean("extra_key_notification_open")) {
                    if (!activity.isFinishing()) {
                        if (!activity.isFinishing()) {
                            // The dialog replaces mainDialog and only reports its dismissal, so
                            // the chain ends here.
                            mainDialog = new HomeAdDialog(activity, "", "", "", TYPE_NOTIFICATION_REMINDER);
                            mainDialog.onCreateView();
                            mainDialog.setUiBeforShow();
                            mainDialog.setCanceledOnTouchOutside(true);
                            mainDialog.setCancelable(true);
                            mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // 记录dialog被关闭
                                    RxBus.getInstance().post(new DialogShowEvent().dismiss());
                                }
                            });
                            mainDialog.show();
                        }
                    }
                }
            }
        }
    }

    /**
     * 今天没有退出登录记录时展示推送提示
     */
    private void showNotificationAfterLogout(NotificationManager manager, android.support.v4.app.FragmentActivity activity) {
        // A stored default that never equals the current date is used when no logout was recorded,
        // so the prompt shows in that case.
        String today_logout_time = PrefsHelper.getStringOrDefault("today_logout_time", "1979-01-01");
        String nowString = DateUtils.getCurrentDate();
        // Equality with DateUtils.getCurrentDate means a logout was recorded today and the prompt
        // is skipped; both strings must use the same format for the comparison to match.
        if (!today_logout_time.equals(nowString)) showNotificationPrompt(manager, activity);

    }

    /**
     * Routes an advert tap: guests are sent to login carrying the target, logged-in users go
     * straight to the advert page.
     */
    private void openAdvertisement(Context context, Response<AdvertisingEntity> response) {
        // ui界面跳转
        if (!AppPrefs.isLogin(context)) {
            // For a guest, the advert url and ConcertActivity's simple name travel in a LoginEvent
            // under extra_key_class.
            Intent intent = new Intent(context, LoginActivity.class);
            if (!TextUtils.isEmpty(ConcertActivity.class.getSimpleName())) {
                intent.putExtra("extra_key_class", new LoginEvent(ConcertActivity.class.getSimpleName(), response.data.getUrl()));
                context.startActivity(intent);
            }
        } else {
            // An empty advert url does nothing for a logged-in user.
            if (!TextUtils.isEmpty(response.data.getUrl())) {
                openWebPage(context, response.data.getUrl());
            }
        }
    }

    /**
     * Starts ConcertActivity with the url under extra_key_url, but only when AppUtils.isHttpUrl
     * accepts it; any other url is ignored.
     */
    private void openWebPage(Context context, String url) {
        if (AppUtils.isHttpUrl(url)) {
            Intent intent = new Intent(context, ConcertActivity.class);
            intent.putExtra("extra_key_url", url);
            context.startActivity(intent);
        }
    }

    /**
     * 获取这周的开始日期(周一)
     */
    private String getWeekStartDate() {
        // Uses the same yyyyMMdd pattern as the today string it is compared with.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        // Shifts DAY_OF_WEEK (Sunday 1 to Saturday 7) to Sunday 0 through Saturday 6, then Sunday
        // becomes 7 so weeks run Monday to Sunday.
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;// 0表示周日
        if (dayWeek == 0) {
            dayWeek = 7;
        }
        // Moves back dayWeek minus one days: Wednesday (4, then 3) goes back 2 days, Sunday (then
        // 7) goes back 6, and Monday (then 1) stays put.
        cal.add(Calendar.DATE, -dayWeek + 1);
        return simpleDateFormat.format(cal.getTime());
    }

    /*
     * 标记app_open open
     */
    private void markNotificationOpened() {
        // Sets the show flag first, then clears it again when extra_key_notification_open_time is
        // set, so it ends as the opposite of that flag.
        PrefsHelper.putBoolean("extra_key_notification_open", true);
        // With the time flag set, the show flag ends false; with it unset, the show flag stays
        // true.
        if (PrefsHelper.getBoolean("extra_key_notification_open_time"))
            PrefsHelper.putBoolean("extra_key_notification_open", false);
    }
}
