/*
 * Decides which popup dialogs the home flow shows and in what order: a server-chosen
 * advertisement, a reminder to turn on notifications, and a red-packet reminder that leads to
 * login. showAdvertising fetches the ad from a logged-in or guest endpoint, downloads the image on
 * an IO thread to learn whether it is a GIF, and then builds a GIF dialog or a full-screen bitmap
 * dialog on the main thread. Closing the ad, or any path that shows no ad, leads into
 * showNotificationReminderIfActive, so the notification reminder comes after the ad. Each dialog
 * is kept in a static field read by isDialogShowing, show and dismiss are announced as
 * DialogShowEvent on RxBus, and the two notification reminders share PrefsHelper keys.
 */
package com.seldevo.android.util;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.seldevo.android.R;
import com.seldevo.android.entity.AdvertisingEntity;
import com.seldevo.android.entity.DialogShowEvent;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.LoginEvent;
import com.seldevo.android.rx.observer.FailureListener;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.view.widget.OriginalScaleImg;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.config.PictureMimeType;
import com.quavifen.library.dialog.CustomDialog;
import com.quavifen.library.dialog.base.BindViewHolder;
import com.quavifen.library.dialog.base.DialogBuilder;
import com.quavifen.library.dialog.listener.OnBindViewListener;
import com.quavifen.library.dialog.listener.OnViewClickListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

/**
 * All members are static, so the four dialog fields are shared by every caller in the process, and
 * each newly built dialog replaces the previous reference of its kind.
 */
public class AdDialogManager {
    /**
     * Last bitmap ad dialog built by loadAdvertising; isDialogShowing reads it and showAdvertising
     * dismisses it before a new load. The annotation silences Android lint's warning about keeping
     * a UI object in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    private static CustomDialog advertisingDialog;
    /**
     * Last GIF ad dialog built by loadAdvertising. Each emitted download result builds either this
     * or advertisingDialog, chosen by the image's MIME type.
     */
    @SuppressLint("StaticFieldLeak")
    private static CustomDialog gifDialog;
    /**
     * Last notification reminder dialog. Both the weekly and the days-based reminder write here,
     * so only the most recent one is reachable.
     */
    @SuppressLint("StaticFieldLeak")
    private static CustomDialog messageHintsDialog;
    /**
     * Last red-packet reminder dialog; isDialogShowing reads it.
     */
    @SuppressLint("StaticFieldLeak")
    private static CustomDialog redPacketDialog;
    /**
     * Plain accessors over the static fields; they return null until the matching dialog has been
     * built once.
     */
    private static CustomDialog getAdvertisingDialog(){
        return advertisingDialog;
    }

    private static CustomDialog getGifDialog(){
        return gifDialog;
    }

    private static CustomDialog getMessageHintsDialog(){
        return messageHintsDialog;
    }

    private static CustomDialog getRedPacketDialog(){
        return redPacketDialog;
    }

    /**
     * Builds and shows the red-packet reminder at 70% of screen width and height. Tapping outside
     * does not close it, but the back key does. The show event at the end sits outside the
     * isFinishing check, so it is posted even when the activity is finishing and no dialog was
     * created.
     */
    private static void showRedPacketRemind(final NotificationManager manager, final FragmentActivity activity) {
        if (!activity.isFinishing()){
            redPacketDialog = new DialogBuilder(activity.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_redpacket_remind)
                    .setScreenWidthAspect(activity, 0.7f)
                    .setScreenHeightAspect(activity, 0.7f)
                    .setClickViewIds(new int[]{R.id.close_remind_iv, R.id.to_get_btn})
                    .setCancelableOutside(false)
                    .setCancelable(true)
                    .setDimAmount(0.4f)
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder holder, View view, CustomDialog dialog) {
                            // Both buttons dismiss first; the get button then opens LoginActivity
                            // with a red_packet_remind extra on the intent.
                            switch (view.getId()) {
                                case R.id.close_remind_iv:
                                    dialog.dismiss();
                                    break;
                                case R.id.to_get_btn:
                                    dialog.dismiss();
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    intent.putExtra("red_packet_remind", "red_packet_remind");
                                    activity.startActivity(intent);
                                    break;
                            }
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // Runs on any dismissal, by button or back key, and posts the dismiss
                            // event that pairs with the show event posted below.
                            RxBus.getInstance().post(new DialogShowEvent().dismiss());
                        }
                    })
                    .create()
                    .show();
        }
        // Posted right after show() returns, before the user acts, so RxBus listeners see show now
        // and dismiss later.
        RxBus.getInstance().post(new DialogShowEvent().show());
    }

    /**
     * Shows the full-screen notification reminder only when more than three whole days have passed
     * since the stored answer time, notifications are off for the app, and the weekly answered
     * flag is unset. The days window restarts each time a button in this dialog is pressed.
     */
    private static void showNotificationReminderAfterDays(final NotificationManager manager, final FragmentActivity activity) {
        // Clears the open flag and then recomputes it as the inverse of
        // extra_key_notification_open_time, so a reminder already answered in the weekly flow also
        // blocks this path.
        PrefsHelper.putBoolean("extra_key_notification_open", false);
        updateNotificationState();
        // Time this days-based reminder was last answered; either button of the dialog below
        // writes it.
        long save_time = PrefsHelper.getLong("extra_key_notification_open_system_time");
        Logger.logWarn("save_time", "" + save_time);
        long current_time = System.currentTimeMillis();//获取系统当前时间戳
        // Integer division by 86,400,000 ms drops partial days: a gap of 3 days 23 hours gives 3
        // and fails the > 3 test, while 4 days 1 hour gives 4 and passes. A stored time later than
        // now gives a negative count and also fails.
        long check_days = (current_time - save_time) / (24 * 60 * 60 * 1000);
        Logger.logWarn("current_time", "" + current_time);
        Logger.logWarn("check_days", "" + check_days);
        if (check_days > 3 && !NotificationUtils.areNotificationsEnabled(manager, activity) && PrefsHelper.getBoolean("extra_key_notification_open")) {
            if (!activity.isFinishing()) {
                // Covers the whole screen, unlike the 0.7 by 0.4 weekly variant. Tapping outside
                // or pressing back dismisses it without writing any preference, so the stored time
                // stays the same and the reminder can come back on the next check.
                messageHintsDialog = new DialogBuilder(activity.getSupportFragmentManager())
                        .setLayoutRes(R.layout.dialog_message_hints)
                        .setScreenWidthAspect(activity, 1.0f)
                        .setScreenHeightAspect(activity, 1.0f)
                        .setClickViewIds(new int[]{R.id.yes_btn, R.id.close_iv})
                        .setCancelableOutside(true)
                        .setCancelable(true)
                        .setDimAmount(0.4f)
                        .setOnBindViewListener(new OnBindViewListener() {
                            @Override
                            public void bindView(BindViewHolder holder) {

                            }
                        })
                        .setOnViewClickListener(new OnViewClickListener() {
                            @Override
                            @SuppressLint("ObsoleteSdkInt")
                            public void onViewClick(BindViewHolder holder, View view, CustomDialog dialog) {
                                // Both buttons restart the three-day window by storing the current
                                // time. The yes button leaves the dialog open and sends the user
                                // to this app's system details screen; only close_iv dismisses the
                                // dialog here.
                                switch (view.getId()) {
                                    case R.id.yes_btn:
                                        PrefsHelper.putBoolean("extra_key_notification_open", false);
                                        PrefsHelper.putLong("extra_key_notification_open_system_time", System.currentTimeMillis());
                                        Logger.logWarn("click_time", "" + System.currentTimeMillis());
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // API 9 and later use the application-details settings
                                        // action with a package: URI. The FROYO branch, API 8 and
                                        // below, names the settings app's InstalledAppDetails
                                        // component and passes the package as an extra. Between
                                        // them the two ranges cover every SDK level.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                            intent.setAction(Intent.ACTION_VIEW);
                                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
                                        }
                                        activity.startActivity(intent);
                                        break;
                                    case R.id.close_iv:
                                        PrefsHelper.putBoolean("extra_key_notification_open", false);
                                        PrefsHelper.putLong("extra_key_notification_open_system_time", System.currentTimeMillis());
                                        Logger.logWarn("click_time", "" + System.currentTimeMillis());
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        })
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // Pairs with the show event posted after the builder; runs for
                                // button, outside-tap and back dismissals alike.
                                RxBus.getInstance().post(new DialogShowEvent().dismiss());
                            }
                        })
                        .create()
                        .show();
            }
            // Outside the isFinishing check, so it is posted whenever the three conditions hold,
            // even if no dialog was built.
            RxBus.getInstance().post(new DialogShowEvent().show());
        }
    }

    // Returns the date (yyyyMMdd) of the Monday of the current week
    private static String getWeekStartDate() {
        // Uses the default locale, as does the formatter in showNotificationReminder, so the two
        // yyyyMMdd strings compare equal on the same day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);// 1 == Sunday, 7 == Saturday
        // Sunday is remapped to 8 so the shift below moves back 6 days to the Monday before it,
        // rather than forward 1 day to the next Monday.
        if (dayWeek == Calendar.SUNDAY) {
            dayWeek = 8;
        }
        // Shifting by 2 - dayWeek lands on Monday: Wednesday (4) moves back 2 days, Monday (2)
        // moves 0. Calendar.add rolls the month and year, so a Wednesday on the 2nd yields the
        // last day of the previous month.
        cal.add(Calendar.DATE, 2 - dayWeek);
        Date date = cal.getTime();
        return sdf.format(date);
    }

    /**
     * Leaves extra_key_notification_open equal to the negation of
     * extra_key_notification_open_time: true while the weekly reminder is unanswered, false once
     * it has been answered. Both reminder paths call this before they read the open flag.
     */
    private static void updateNotificationState() {
        PrefsHelper.putBoolean("extra_key_notification_open", true);
        if (PrefsHelper.getBoolean("extra_key_notification_open_time")) {
            PrefsHelper.putBoolean("extra_key_notification_open", false);
        }
    }


    /**
     * Weekly notification reminder. The answered flag extra_key_notification_open_time is cleared
     * only when this runs on the Monday of the current week, so a reminder answered on Tuesday
     * stays suppressed until a call happens on a later Monday; if no call lands on a Monday the
     * flag stays set. After that, the dialog shows when notifications are off and the flag is
     * clear.
     */
    public static void showNotificationReminder(final NotificationManager manager, final FragmentActivity activity) {
        // Reset first so no earlier true value carries over; updateNotificationState below writes
        // the value that is read.
        PrefsHelper.putBoolean("extra_key_notification_open", false);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String currentTime = sdf.format(new Date(System.currentTimeMillis()));
        // True only on the Monday of the week and only when the reminder was answered; both flags
        // are then cleared so the reminder can show again this week.
        if (currentTime.equals(getWeekStartDate()) && PrefsHelper.getBoolean("extra_key_notification_open_time")) {
            PrefsHelper.putBoolean("extra_key_notification_open_time", false);
            PrefsHelper.putBoolean("extra_key_notification_open", false);
        }
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // All seven DAY_OF_WEEK values share one branch, so updateNotificationState runs on every
        // day of the week.
        switch (day) {
            case Calendar.SUNDAY:
            case Calendar.MONDAY:
            case Calendar.TUESDAY:
            case Calendar.WEDNESDAY:
            case Calendar.THURSDAY:
            case Calendar.FRIDAY:
            case Calendar.SATURDAY:
                updateNotificationState();
                break;
            default:
                break;
        }
        // Shown when the system reports notifications off for the app and the weekly answered flag
        // was clear.
        if (!NotificationUtils.areNotificationsEnabled(manager, activity) && PrefsHelper.getBoolean("extra_key_notification_open")) {
            if (!activity.isFinishing()) {
                // Sized at 70% width and 40% height. Tapping outside or pressing back closes it
                // without setting the answered flag, so it can show again on the next call in the
                // same week.
                messageHintsDialog = new DialogBuilder(activity.getSupportFragmentManager())
                        .setLayoutRes(R.layout.dialog_message_hints)
                        .setScreenWidthAspect(activity, 0.7f)
                        .setScreenHeightAspect(activity, 0.4f)
                        .setClickViewIds(new int[]{R.id.yes_btn, R.id.close_iv})
                        .setCancelableOutside(true)
                        .setCancelable(true)
                        .setDimAmount(0.4f)
                        .setOnBindViewListener(new OnBindViewListener() {
                            @Override
                            public void bindView(BindViewHolder holder) {

                            }
                        })
                        .setOnViewClickListener(new OnViewClickListener() {
                            @Override
                            @SuppressLint("ObsoleteSdkInt")
                            public void onViewClick(BindViewHolder holder, View view, CustomDialog dialog) {
                                // Either button marks the reminder answered by setting
                                // extra_key_notification_open_time, which updateNotificationState
                                // turns into a false open flag until the Monday reset. yes_btn
                                // also opens the settings screen and leaves the dialog open.
                                switch (view.getId()) {
                                    case R.id.yes_btn:
                                        PrefsHelper.putBoolean("extra_key_notification_open", false);
                                        PrefsHelper.putBoolean("extra_key_notification_open_time", true);
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // Same version split as the days-based reminder: the
                                        // details-settings action for API 9 and later, the named
                                        // settings component for API 8 and below.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                            intent.setAction(Intent.ACTION_VIEW);
                                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
                                        }
                                        activity.startActivity(intent);
                                        break;
                                    case R.id.close_iv:
                                        PrefsHelper.putBoolean("extra_key_notification_open", false);
                                        PrefsHelper.putBoolean("extra_key_notification_open_time", true);
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        })
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                RxBus.getInstance().post(new DialogShowEvent().dismiss());
                            }
                        })
                        .create()
                        .show();
            }
            // As in the other reminder, posted whenever the conditions hold, whether or not the
            // activity was finishing.
            RxBus.getInstance().post(new DialogShowEvent().show());
        }
    }

    /**
     * Shows the red-packet reminder unless the stored today_logout_time string equals
     * DateUtils.getToday(). A missing value falls back to a fixed old date and is compared the
     * same way. The test is exact string equality, so the stored value must use the same format
     * that getToday returns.
     */
    public static void showRedPacketRemindDaily(final NotificationManager manager, final FragmentActivity activity) {

        String today_logout_date = PrefsHelper.getStringOrDefault("today_logout_time", "1979-01-01");
        String today = DateUtils.getToday();
        if (!today_logout_date.equals(today)) {
            showRedPacketRemind(manager, activity);
        }
    }

    /**
     * Handles a tap on a logged-in ad. If the user is no longer logged in at tap time, it opens
     * LoginActivity with a LoginEvent naming ConcertActivity and carrying the ad URL; otherwise it
     * hands a non-empty URL to openUrl, and an empty URL does nothing. resource.data is read
     * directly; the callers have already checked that it is non-null.
     */
    private static void openAdvertisingLink(Context context,Response<AdvertisingEntity> resource){
        if (!AppPrefs.isLogin(context)) {
            Intent intent=new Intent(context, LoginActivity.class);
            if (!TextUtils.isEmpty(ConcertActivity.class.getSimpleName())) {
                intent.putExtra("extra_key_class",new LoginEvent(ConcertActivity.class.getSimpleName(),resource.data.getUrl()));
                context.startActivity(intent);
            }
        }else {
            if (!TextUtils.isEmpty(resource.data.getUrl())) {
                openUrl(context, resource.data.getUrl());
            }
        }
    }

    /**
     * Opens ConcertActivity with the URL under extra_key_url only when AppUtils.isHttpUrl accepts
     * it; any other string is dropped without feedback.
     */
    private static void openUrl(Context context, String url) {
        if (AppUtils.isHttpUrl(url)) {
            Intent intent = new Intent(context, ConcertActivity.class);
            intent.putExtra("extra_key_url", url);
            context.startActivity(intent);
        }
    }


    /**
     * True when any of the four held dialogs exists and reports isVisible; a null field, for a
     * kind never built, is skipped. Only the latest dialog of each kind is checked, since each
     * field holds just the last one built.
     */
    public static boolean isDialogShowing(){
        if(redPacketDialog!=null&&redPacketDialog.isVisible()){
            return true;
        }
        if (advertisingDialog!=null&&advertisingDialog.isVisible()){
            return true;
        }
        if(messageHintsDialog!=null&&messageHintsDialog.isVisible()){
            return true;
        }
        if(gifDialog!=null&&gifDialog.isVisible()){
            return true;
        }
        return false;
    }



    /**
     * Fetches the ad for the current login state and decides what follows. A dialog is built only
     * when the response code is 0, data is present, the image string is non-empty and ad_id is not
     * -1; other responses and request failures call showNotificationReminderIfActive at once, so
     * the reminder chain still runs. A null context returns before any request. The two branches
     * differ only in endpoint, analytics labels and what an image tap does.
     */
    private static void loadAdvertising(CompositeDisposable disposable,Context context,FragmentActivity activity,NotificationManager manager){
        if (context==null){
            return;
        }
        // isLogin picks the endpoint: getLoginAdvertising here, getGuestAdvertising in the else
        // branch.
        if (AppPrefs.isLogin(context)){
            // Both the request subscription and the nested download subscription go into the
            // caller's CompositeDisposable, so disposing it disposes whichever of them has been
            // added.
            disposable.add(RxHelper.subscribe(ApiClient.getDeviceService().getLoginAdvertising(), new FailureListener<Response<AdvertisingEntity>>() {
                @Override
                public void onResult(final Response<AdvertisingEntity> response) {
                    if (response.code == 0 && response.data != null) {
                        // Expects getImage() to be non-null; an empty string or an ad_id of -1
                        // means there is no ad to show.
                        if (!response.data.getImage().equals("") && response.data.getAd_id()!=-1) {
                            if (response.data.getAd_id()!= -1) {
                                // Wraps the blocking Glide download in a Flowable so it runs on
                                // the IO scheduler and the result comes back on the main thread,
                                // where the dialogs are built.
                                disposable.add(Flowable.create(new FlowableOnSubscribe<Boolean>() {
                                    @Override
                                    public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                                        try {
                                            // downloadOnly with Integer.MIN_VALUE for both sides
                                            // asks Glide for the original size, since that is
                                            // Glide's SIZE_ORIGINAL value; get() blocks this IO
                                            // thread until the file is ready or the load fails.
                                            File file= Glide.with(context)
                                                    .load(response.data.getImage()).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                            if (file!=null){
                                                Logger.logWarn("file", file.getPath() + "");
                                                BitmapFactory.Options options = new BitmapFactory.Options();
                                                int width = options.outWidth;
                                                int height = options.outHeight;
                                                // decodeFile fills options.outMimeType from the
                                                // file; that MIME type alone decides between the GIF
                                                // dialog and the bitmap dialog.
                                                BitmapFactory.decodeFile(file.getPath(), options);
                                                options.inJustDecodeBounds = true;
                                                String mimeType = options.outMimeType;
                                                Logger.logWarn("mimeType", "图片类型：" + mimeType);
                                                // Emits a single Boolean: true selects the GIF
                                                // dialog, false the bitmap dialog.
                                                emitter.onNext(PictureMimeType.isGif(mimeType));
                                            }
                                        } catch (InterruptedException e) {
                                            Logger.logWarn("InterruptedException",e.toString()+"");
                                            e.printStackTrace();
                                        } catch (ExecutionException e) {
                                            Logger.logWarn("ExecutionException",e.toString()+"");
                                            e.printStackTrace();
                                        }

                                        // Completes after at most one value, so the subscriber's
                                        // accept runs at most once per load.
                                        emitter.onComplete();
                                    }
                                }, BackpressureStrategy.BUFFER)
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                onGifResult(aBoolean);
                                            }

                                            // Builds one ad dialog per emitted value, and none if
                                            // the activity is finishing by the time the download
                                            // ends.
                                            public void onGifResult(Boolean  aBoolean)throws Exception {
                                                if (aBoolean) {
                                                    Logger.logWarn("isGif", "true：" + aBoolean);
                                                    if (!activity.isFinishing()) {
                                                        // GIF ads use a 70% by 60% dialog; tapping outside
                                                        // does not close it, but back does.
                                                        gifDialog = new DialogBuilder(activity.getSupportFragmentManager())
                                                                .setLayoutRes(R.layout.dialog_advertising_gif)
                                                                .setScreenWidthAspect(activity, 0.7f)
                                                                .setScreenHeightAspect(activity, 0.6f)
                                                                .setClickViewIds(new int[]{R.id.gif_iv, R.id.close_gif_iv})
                                                                .setCancelableOutside(false)
                                                                .setCancelable(true)
                                                                .setDimAmount(0.4f)
                                                                .setOnBindViewListener(new OnBindViewListener() {
                                                                    @Override
                                                                    public void bindView(BindViewHolder holder) {
                                                                        Logger.logWarn("path", response.data.getImage());
                                                                        ImageView gif_iv = (ImageView) holder.getView(R.id.gif_iv);
                                                                        ImageView close_gif_iv = (ImageView) holder.getView(R.id.close_gif_iv);
                                                                        // The image is loaded again from the URL through
                                                                        // GlideHelper with radius 10, not from the file
                                                                        // downloaded above.
                                                                        GlideHelper.getInstance().loadRoundedById(10, gif_iv, response.data.getImage());
                                                                        close_gif_iv.setVisibility(View.VISIBLE);
                                                                    }
                                                                })
                                                                .setOnViewClickListener(new OnViewClickListener() {
                                                                    @Override
                                                                    public void onViewClick(BindViewHolder holder, View view, CustomDialog dialog) {
                                                                        switch (view.getId()) {
                                                                            case R.id.close_gif_iv:
                                                                                dialog.dismiss();
                                                                                break;
                                                                            case R.id.gif_iv:
                                                                                // Records a StatService event with the logged-in GIF
                                                                                // labels, then routes through openAdvertisingLink,
                                                                                // which checks the login state again at tap time.
                                                                                StatService.onEvent(context, "首页已登录gif广告", "首页广告弹窗");
                                                                                openAdvertisingLink(context, response);

                                                                                dialog.dismiss();
                                                                                break;
                                                                        }
                                                                    }
                                                                })
                                                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                                    @Override
                                                                    public void onDismiss(DialogInterface dialogInterface) {
                                                                        // Calls dismiss on the closing dialog, starts the
                                                                        // notification reminder check, and posts the dismiss
                                                                        // event, so the reminder follows every closing of
                                                                        // this ad, whether by button or back key.
                                                                        dialogInterface.dismiss();
                                                                        showNotificationReminderIfActive(activity, manager);
                                                                        RxBus.getInstance().post(new DialogShowEvent().dismiss());
                                                                    }
                                                                })
                                                                .create()
                                                                .show();
                                                    }
                                                } else {
                                                    Logger.logWarn("notGif", "false：" + aBoolean);
                                                    if (!activity.isFinishing()) {
                                                        // Bitmap ads use a full-screen dialog whose image
                                                        // view is an OriginalScaleImg that receives the
                                                        // loaded bitmap through setOriginalScale before it
                                                        // is displayed.
                                                        advertisingDialog = new DialogBuilder(activity.getSupportFragmentManager())
                                                                .setLayoutRes(R.layout.dialog_advertising)
                                                                .setScreenWidthAspect(activity, 1.0f)
                                                                .setScreenHeightAspect(activity, 1.0f)
                                                                .setClickViewIds(new int[]{R.id.advertising_iv, R.id.close_advertising_iv})
                                                                .setCancelableOutside(false)
                                                                .setCancelable(true)
                                                                .setDimAmount(0.4f)
                                                                .setOnBindViewListener(new OnBindViewListener() {
                                                                    @Override
                                                                    public void bindView(BindViewHolder holder) {
                                                                        Logger.logWarn("path", response.data.getImage());
                                                                        OriginalScaleImg advertising_iv = (OriginalScaleImg) holder.getView(R.id.advertising_iv);
                                                                        ImageView close_advertising_iv = (ImageView) holder.getView(R.id.close_advertising_iv);
                                                                        advertising_iv.setVisibility(View.VISIBLE);
                                                                        // Loads as a Bitmap with fitCenter and a
                                                                        // RoundCornersTransformation of 5 into a
                                                                        // SimpleTarget, so the view gets setOriginalScale
                                                                        // and setImageBitmap with the same bitmap. The close
                                                                        // button is made visible whether or not this load
                                                                        // succeeds.
                                                                        Glide.with(context)
                                                                                .asBitmap()
                                                                                .load(response.data.getImage())
                                                                                .apply(new RequestOptions()
                                                                                        .fitCenter()
                                                                                        .transform(new RoundCornersTransformation(advertising_iv.getContext(), 5)))
                                                                                .into(new SimpleTarget<Bitmap>() {
                                                                                    @Override
                                                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                                        advertising_iv.setOriginalScale(resource);
                                                                                        advertising_iv.setImageBitmap(resource);
                                                                                    }
                                                                                });
                                                                        close_advertising_iv.setVisibility(View.VISIBLE);
                                                                    }
                                                                })
                                                                .setOnViewClickListener(new OnViewClickListener() {
                                                                    @Override
                                                                    public void onViewClick(BindViewHolder holder, View view, CustomDialog dialog) {
                                                                        switch (view.getId()) {
                                                                            case R.id.close_advertising_iv:
                                                                                dialog.dismiss();
                                                                                break;
                                                                            case R.id.advertising_iv:
                                                                                // Records a StatService event with the logged-in
                                                                                // non-GIF labels, then routes through
                                                                                // openAdvertisingLink before dismissing.
                                                                                StatService.onEvent(context, "首页已登录非gif广告", "首页广告弹窗");
                                                                                openAdvertisingLink(context, response);
                                                                                dialog.dismiss();
                                                                                break;
                                                                        }
                                                                    }
                                                                })
                                                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                                    @Override
                                                                    public void onDismiss(DialogInterface dialogInterface) {
                                                                        // Same chain as the GIF dialog: dismiss, then the
                                                                        // notification reminder check, then the dismiss
                                                                        // event.
                                                                        dialogInterface.dismiss();
                                                                        showNotificationReminderIfActive(activity, manager);
                                                                        RxBus.getInstance().post(new DialogShowEvent().dismiss());
                                                                    }
                                                                })
                                                                .create()
                                                                .show();
                                                    }
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // Errors from the download Flowable are only logged;
                                                // no dialog is built and the reminder check is not
                                                // started from here.
                                                Logger.logWarn("onGifResult", throwable.toString() + "");
                                            }
                                        }));
                                // Posted as soon as the download is subscribed, before the image
                                // type is known and before any dialog exists; the matching dismiss
                                // event comes only from a dialog's dismiss listener.
                                RxBus.getInstance().post(new DialogShowEvent().show());
                            } else {
                                showNotificationReminderIfActive(activity, manager);
                            }
                        } else {
                            // No usable image or ad_id: go straight to the notification reminder
                            // check.
                            showNotificationReminderIfActive(activity, manager);
                        }

                    } else {
                        // Non-zero code or missing data: go straight to the notification reminder
                        // check.
                        showNotificationReminderIfActive(activity, manager);
                    }

                }

                @Override
                public void onFailure(Response response) {
                    // A failed request still leads to the reminder check, so notification
                    // reminders do not wait on the ad service.
                    showNotificationReminderIfActive(activity, manager);
                }
            }));
        }else {
            //调用未登录广告接口
            disposable.add(RxHelper.subscribe(ApiClient.getDeviceService().getGuestAdvertising(), new FailureListener<Response<AdvertisingEntity>>() {
                // Guest variant: same validation, download and dialog sizes as the logged-in
                // branch; only the analytics labels and the tap action differ.
                @Override
                public void onResult(final Response<AdvertisingEntity> response) {
                    if (response.code == 0 && response.data != null) {
                        if (!response.data.getImage().equals("") && response.data.getAd_id()!=-1) {
                            if (response.data.getAd_id()!= -1) {
                                disposable.add(Flowable.create(new FlowableOnSubscribe<Boolean>() {
                                    @Override
                                    public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                                        try {
                                            // Same original-size blocking download as the
                                            // logged-in branch, run on the IO scheduler set below.
                                            File file= Glide.with(context)
                                                    .load(response.data.getImage()).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                            if (file!=null){
                                                Logger.logWarn("file", file.getPath() + "");
                                                BitmapFactory.Options options = new BitmapFactory.Options();
                                                int width = options.outWidth;
                                                int height = options.outHeight;
                                                BitmapFactory.decodeFile(file.getPath(), options);
                                                options.inJustDecodeBounds = true;
                                                String mimeType = options.outMimeType;
                                                Logger.logWarn("mimeType", "图片类型：" + mimeType);
                                                // true picks the GIF dialog, false the full-screen
                                                // bitmap dialog.
                                                emitter.onNext(PictureMimeType.isGif(mimeType));
                                            }
                                        } catch (InterruptedException e) {
                                            Logger.logWarn("InterruptedException",e.toString()+"");
                                            e.printStackTrace();
                                        } catch (ExecutionException e) {
                                            Logger.logWarn("ExecutionException",e.toString()+"");
                                            e.printStackTrace();
                                        }

                                        emitter.onComplete();
                                    }
                                }, BackpressureStrategy.BUFFER)
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                onGifResult(aBoolean);
                                            }

                                            public void onGifResult(Boolean  aBoolean)throws Exception {
                                                if (aBoolean) {
                                                    Logger.logWarn("isGif", "true：" + aBoolean);
                                                    if (!activity.isFinishing()) {
                                                        // Same 70% by 60% GIF layout and click ids as the
                                                        // logged-in branch.
                                                        gifDialog = new DialogBuilder(activity.getSupportFragmentManager())
                                                                .setLayoutRes(R.layout.dialog_advertising_gif)
                                                                .setScreenWidthAspect(activity, 0.7f)
                                                                .setScreenHeightAspect(activity, 0.6f)
                                                                .setClickViewIds(new int[]{R.id.gif_iv, R.id.close_gif_iv})
                                                                .setCancelableOutside(false)
                                                                .setCancelable(true)
                                                                .setDimAmount(0.4f)
                                                                .setOnBindViewListener(new OnBindViewListener() {
                                                                    @Override
                                                                    public void bindView(BindViewHolder holder) {
                                                                        Logger.logWarn("path", response.data.getImage());
                                                                        ImageView gif_iv = (ImageView) holder.getView(R.id.gif_iv);
                                                                        ImageView close_gif_iv = (ImageView) holder.getView(R.id.close_gif_iv);
                                                                        GlideHelper.getInstance().loadRoundedById(10, gif_iv, response.data.getImage());
                                                                        close_gif_iv.setVisibility(View.VISIBLE);
                                                                    }
                                                                })
                                                                .setOnViewClickListener(new OnViewClickListener() {
                                                                    @Override
                                                                    public void onViewClick(BindViewHolder holder, View view, CustomDialog dialog) {
                                                                        switch (view.getId()) {
                                                                            case R.id.close_gif_iv:
                                                                                dialog.dismiss();
                                                                                break;
                                                                            case R.id.gif_iv:
                                                                                // A guest tap always opens LoginActivity with a
                                                                                // LoginEvent naming ConcertActivity and the ad URL,
                                                                                // without checking login state again, unlike
                                                                                // openAdvertisingLink.
                                                                                StatService.onEvent(context, "首页未登录gif广告", "首页广告弹窗");
                                                                                if (!TextUtils.isEmpty(ConcertActivity.class.getSimpleName())) {
                                                                                    Intent intent = new Intent(context, LoginActivity.class);
                                                                                    intent.putExtra("extra_key_class",new LoginEvent(ConcertActivity.class.getSimpleName(),response.data.getUrl()));
                                                                                    context.startActivity(intent);
                                                                                }
                                                                                dialog.dismiss();
                                                                                break;
                                                                        }
                                                                    }
                                                                })
                                                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                                    @Override
                                                                    public void onDismiss(DialogInterface dialogInterface) {
                                                                        // Dismiss, then the notification reminder check,
                                                                        // then the dismiss event, in the same order as the
                                                                        // logged-in dialogs.
                                                                        dialogInterface.dismiss();
                                                                        showNotificationReminderIfActive(activity, manager);
                                                                        RxBus.getInstance().post(new DialogShowEvent().dismiss());
                                                                    }
                                                                })
                                                                .create()
                                                                .show();
                                                    }
                                                } else {
                                                    Logger.logWarn("notGif", "false：" + aBoolean);
                                                    if (!activity.isFinishing()) {
                                                        // Full-screen bitmap dialog, built the same way as
                                                        // in the logged-in branch.
                                                        advertisingDialog = new DialogBuilder(activity.getSupportFragmentManager())
                                                                .setLayoutRes(R.layout.dialog_advertising)
                                                                .setScreenWidthAspect(activity, 1.0f)
                                                                .setScreenHeightAspect(activity, 1.0f)
                                                                .setClickViewIds(new int[]{R.id.advertising_iv, R.id.close_advertising_iv})
                                                                .setCancelableOutside(false)
                                                                .setCancelable(true)
                                                                .setDimAmount(0.4f)
                                                                .setOnBindViewListener(new OnBindViewListener() {
                                                                    @Override
                                                                    public void bindView(BindViewHolder holder) {
                                                                        Logger.logWarn("path", response.data.getImage());
                                                                        OriginalScaleImg advertising_iv = (OriginalScaleImg) holder.getView(R.id.advertising_iv);
                                                                        ImageView close_advertising_iv = (ImageView) holder.getView(R.id.close_advertising_iv);
                                                                        advertising_iv.setVisibility(View.VISIBLE);
                                                                        // fitCenter plus a RoundCornersTransformation of 5;
                                                                        // the same bitmap goes to setOriginalScale and
                                                                        // setImageBitmap.
                                                                        Glide.with(context)
                                                                                .asBitmap()
                                                                                .load(response.data.getImage())
                                                                                .apply(new RequestOptions()
                                                                                        .fitCenter()
                                                                                        .transform(new RoundCornersTransformation(advertising_iv.getContext(), 5)))
                                                                                .into(new SimpleTarget<Bitmap>() {
                                                                                    @Override
                                                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                                        advertising_iv.setOriginalScale(resource);
                                                                                        advertising_iv.setImageBitmap(resource);
                                                                                    }
                                                                                });
                                                                        close_advertising_iv.setVisibility(View.VISIBLE);
                                                                    }
                                                                })
                                                                .setOnViewClickListener(new OnViewClickListener() {
                                                                    @Override
                                                                    public void onViewClick(BindViewHolder holder, View view, CustomDialog dialog) {
                                                                        switch (view.getId()) {
                                                                            case R.id.close_advertising_iv:
                                                                                dialog.dismiss();
                                                                                break;
                                                                            case R.id.advertising_iv:
                                                                                // Records the guest non-GIF event and sends the user
                                                                                // to LoginActivity with the ad URL in a LoginEvent.
                                                                                StatService.onEvent(context, "首页未登录非gif广告", "首页广告弹窗");
                                                                                if (!TextUtils.isEmpty(ConcertActivity.class.getSimpleName())) {
                                                                                    Intent intent = new Intent(context, LoginActivity.class);
                                                                                    intent.putExtra("extra_key_class",new LoginEvent(ConcertActivity.class.getSimpleName(),response.data.getUrl()));
                                                                                    context.startActivity(intent);
                                                                                }
                                                                                dialog.dismiss();
                                                                                break;
                                                                        }
                                                                    }
                                                                })
                                                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                                    @Override
                                                                    public void onDismiss(DialogInterface dialogInterface) {
                                                                        // Same dismiss chain as the other ad dialogs.
                                                                        dialogInterface.dismiss();
                                                                        showNotificationReminderIfActive(activity, manager);
                                                                        RxBus.getInstance().post(new DialogShowEvent().dismiss());
                                                                    }
                                                                })
                                                                .create()
                                                                .show();
                                                    }
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // Only logged; no dialog and no reminder check
                                                // follow from an error here.
                                                Logger.logWarn("onGifResult", throwable.toString() + "");
                                            }
                                        }));
                                // Posted before the download result arrives, as in the logged-in
                                // branch.
                                RxBus.getInstance().post(new DialogShowEvent().show());
                            } else {
                                showNotificationReminderIfActive(activity, manager);
                            }
                        } else {
                            showNotificationReminderIfActive(activity, manager);
                        }

                    } else {
                        // Non-zero code or missing data for a guest: go straight to the
                        // notification reminder check.
                        showNotificationReminderIfActive(activity, manager);
                    }

                }

                @Override
                public void onFailure(Response response) {
                    // A failed guest request also falls through to the reminder check.
                    showNotificationReminderIfActive(activity,manager);
                }
            }));
        }
    }




    /**
     * Dismisses the previous ad's dialog, if one is attached, before loading a new one. When
     * advertisingDialog is set, an attached gifDialog is dismissed as well. Loading runs in every
     * branch.
     */
    public static void showAdvertising(Context context, FragmentActivity activity, NotificationManager manager,CompositeDisposable disposable){
        // The null getDialog() checks guard each dismiss call; every inner branch then calls
        // loadAdvertising with the same arguments.
        if (getAdvertisingDialog()!=null){
            if (getGifDialog()!=null&&getGifDialog().getDialog()!=null){
                getGifDialog().getDialog().dismiss();
            }
            if (getAdvertisingDialog().getDialog()!=null){
                getAdvertisingDialog().getDialog().dismiss();
                loadAdvertising(disposable,context,activity,manager);
            }else {
                loadAdvertising(disposable,context,activity,manager);
            }
        }else if (getGifDialog()!=null){
            if (getGifDialog().getDialog()!=null){
                getGifDialog().getDialog().dismiss();
                loadAdvertising(disposable,context,activity,manager);
            }else{
                loadAdvertising(disposable,context,activity,manager);
            }
        }else {
            loadAdvertising(disposable,context,activity,manager);
        }
    }

    /**
     * Does nothing while the activity is finishing. Otherwise it dismisses a reminder dialog still
     * attached from an earlier run, so two reminders do not stack, and then runs the three-day
     * check in showNotificationReminderAfterDays. loadAdvertising calls this after an ad dialog
     * closes and on every path that shows no ad.
     */
    private static void showNotificationReminderIfActive(FragmentActivity activity, NotificationManager manager) {
        if (!activity.isFinishing()){
            if (getMessageHintsDialog()!=null){
                if (getMessageHintsDialog().getDialog()!=null){
                    getMessageHintsDialog().getDialog().dismiss();
                    showNotificationReminderAfterDays(manager, activity);
                }else {
                    showNotificationReminderAfterDays(manager, activity);
                }
            }else {
                showNotificationReminderAfterDays(manager, activity);
            }
        }
    }
}
