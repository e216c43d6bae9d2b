/*
 * Builds and shows a home-screen popup ad whose layout and click handling both depend on the
 * integer adType given to the constructor. onCreateView() inflates one of five layouts and stores
 * the views it needs in fields. setUiBeforShow() then attaches listeners to those same fields, so
 * both methods must switch on the same adType. Clicks record a StatService event and then open the
 * concert page, the login screen or the app's system settings page, or simply dismiss. show() and
 * several click handlers announce the popup's appearance or dismissal on RxBus as DialogShowEvent
 * values.
 */
package com.seldevo.android.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.entity.DialogShowEvent;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.event.LoginEvent;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.RoundCornersTransformation;
import com.seldevo.android.view.widget.OriginalScaleImg;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import javax.annotation.Nullable;

/**
 * Home-screen popup whose layout and click behaviour both depend on adType (see the list above
 * onCreateView()). setUiBeforShow() uses the views that onCreateView() stored in fields, and each type's views are set only by that
 * type's branch in onCreateView().
 */
public class HomeAdDialog extends com.flyco.dialog.widget.base.BaseDialog {
    /**
     * Log tag used by show() and by the type 8 handlers.
     */
    private static final String TAG = "MainDialog";
    /**
     * Used to inflate layouts, load images and start activities; every intent in this class is
     * started from it.
     */
    private Context context;
    /**
     * Image and close icon from the gif layout; only types 1 and 3 set them, so they stay null for
     * every other type.
     */
    private ImageView gifView;
    private ImageView closeGifView;
    /**
     * Scaled image from the non-gif layout; only types 2 and 4 set it.
     */
    private OriginalScaleImg advertisingView;
    /**
     * Close icon shared by types 2, 4, 5, 6, 7 and 8; each type finds it under its own layout's
     * id.
     */
    private ImageView closeAdvertisingView;
    /**
     * Tappable red-packet area; only type 5 sets it.
     */
    private FrameLayout redPacketLayout;
    /**
     * imageUrl is loaded by types 1 to 4, targetUrl is the page opened by types 1 to 5, and
     * redCount is text shown only by type 5.
     */
    private String imageUrl, targetUrl, redCount;
    /**
     * Main action button for types 5 to 8.
     */
    private Button confirmButton;
    /**
     * Only the constructor assigns it, so onCreateView() and setUiBeforShow() see the same value.
     */
    private int adType;

    /**
     * Only stores its arguments; the views are built later in onCreateView(). For a given adType
     * some of the strings go unused; for example, redCount matters only when adType is 5.
     */
    public HomeAdDialog(Context context, String url, String targetUrl, String redCount, int adType) {
        super(context);
        this.context = context;
        this.imageUrl = url;
        this.redCount = redCount;
        this.targetUrl = targetUrl;
        this.adType = adType;
    }

    /**
     * type =
     * 1 首页已登录gif弹窗广告
     * 2 首页已登录非gif弹窗广告
     * 3 首页未登录gif弹窗尔广告
     * 4 首页未登录非gif尔弹窗广告
     * 5 首页活动红包弹窗广告
     * 6 首页 消息提示 打开通知 弹窗广告
     * 7 活动红包弹窗 未登录提示
     * 8 首页消息弹窗广告
     */
    @Override
    public View onCreateView() {
        View contentView = null;
        // Types 1 and 3 share the gif layout, and 2 and 4 share the image layout. Types 6 and 8
        // share the message layout. Each pair differs only in what setUiBeforShow() does on click. Any other
        // adType returns null.
        switch (adType) {
            case 1:
                contentView = createGifView();
                break;

            case 2:
                contentView = createAdvertisingView();
                break;

            case 3:
                contentView = createGifView();
                break;


            case 4:
                contentView = createAdvertisingView();
                break;

            case 5:
                // The red-packet layout is the only one that shows dynamic text, which is the
                // redCount string passed to the constructor.
                contentView = View.inflate(context, R.layout.dialog_new_year_redpacket, null);
                confirmButton = (Button) contentView.findViewById(R.id.to_get_btn);
                redPacketLayout = (FrameLayout) contentView.findViewById(R.id.red_layout);
                closeAdvertisingView = (ImageView) contentView.findViewById(R.id.close_remind_iv);
                TextView redCountTv = (TextView) contentView.findViewById(R.id.red_count_tv);
                redCountTv.setText(redCount);
                break;

            case 6:
                contentView = View.inflate(context, R.layout.dialog_message_hints, null);
                confirmButton = (Button) contentView.findViewById(R.id.yes_btn);
                closeAdvertisingView = (ImageView) contentView.findViewById(R.id.close_iv);
                break;

            case 7:
                contentView = View.inflate(context, R.layout.dialog_redpacket_remind, null);
                confirmButton = (Button) contentView.findViewById(R.id.to_get_btn);
                closeAdvertisingView = (ImageView) contentView.findViewById(R.id.close_remind_iv);
                break;

            case 8:
                // Same layout and view ids as type 6.
                contentView = View.inflate(context, R.layout.dialog_message_hints, null);
                confirmButton = (Button) contentView.findViewById(R.id.yes_btn);
                closeAdvertisingView = (ImageView) contentView.findViewById(R.id.close_iv);
                break;

            default:
                break;
        }
        return contentView;
    }

    /**
     * Inflates the gif layout and fills gifView and closeGifView, which setUiBeforShow() later
     * uses for types 1 and 3. It then loads imageUrl through GlideHelper's rounded loader with 10.
     * The close icon is made visible at once, before the image has loaded.
     */
    private View createGifView() {
        View view = View.inflate(context, R.layout.dialog_advertising_gif, null);
        gifView = (ImageView) view.findViewById(R.id.gif_iv);
        closeGifView = (ImageView) view.findViewById(R.id.close_gif_iv);
        GlideHelper.getInstance().loadRoundedById(10, gifView, imageUrl);
        closeGifView.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Inflates the non-gif layout for types 2 and 4. It loads imageUrl as a Bitmap with Glide,
     * fitted to the centre, with corners rounded by RoundCornersTransformation at 5.
     */
    private View createAdvertisingView() {
        View view = View.inflate(context, R.layout.dialog_advertising, null);
        advertisingView = (OriginalScaleImg) view.findViewById(R.id.advertising_iv);
        closeAdvertisingView = (ImageView) view.findViewById(R.id.close_advertising_iv);
        advertisingView.setVisibility(View.VISIBLE);
        Glide.with(context).asBitmap().load(imageUrl)
                .apply(new RequestOptions().fitCenter()
                        .transform(new RoundCornersTransformation(advertisingView.getContext(), 5)))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@android.support.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        advertisingView.setOriginalScale(resource);
                        advertisingView.setImageBitmap(resource);
                        // Unlike the gif layout, the close icon becomes visible only here, once
                        // the bitmap has arrived, so it appears together with the image.
                        closeAdvertisingView.setVisibility(View.VISIBLE);
                    }
                });

        return view;
    }

    // Binds the click handlers for the views created in onCreateView()
    @Override
    public void setUiBeforShow() {
        // Precondition: onCreateView() has already run with the same adType. Otherwise the fields used below
        // are still null and the first setOnClickListener throws a NullPointerException.
        switch (adType) {
            case 1:
                // Type 1: tapping the image logs the event and posts a dismiss DialogShowEvent on
                // RxBus instead of calling dismiss() directly. It then hands targetUrl to
                // openTarget(), which checks the login state before opening anything.
                gifView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StatService.onEvent(context, "首页已登录gif广告", "首页广告弹窗");
                        RxBus.getInstance().post(new DialogShowEvent().dismiss());
                        openTarget(context, targetUrl);

                    }
                });

                // The close icon dismisses the dialog directly, without posting a DialogShowEvent.
                closeGifView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                break;

            case 2:
                // Type 2 behaves like type 1 but uses the non-gif image view.
                advertisingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StatService.onEvent(context, "首页已登录非gif广告", "首页广告弹窗");
                        RxBus.getInstance().post(new DialogShowEvent().dismiss());
                        openTarget(context, targetUrl);
                    }
                });

                closeAdvertisingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                break;

            case 3:
                // Type 3 sends the user to login without checking login state, passing a
                // LoginEvent that names ConcertActivity and carries targetUrl. A named class's
                // simple name is never empty, so the isEmpty guard always passes and the login
                // screen always starts.
                gifView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StatService.onEvent(context, "首页未登录gif广告", "首页广告弹窗");
                        Intent intent = new Intent(context, LoginActivity.class);
                        if (!TextUtils.isEmpty(ConcertActivity.class.getSimpleName())) {
                            intent.putExtra("extra_key_class", new LoginEvent(ConcertActivity.class.getSimpleName(), targetUrl));
                            context.startActivity(intent);
                        }
                        // The dismiss event is posted after the activity has been started.
                        RxBus.getInstance().post(new DialogShowEvent().dismiss());
                    }
                });

                closeGifView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                break;

            case 4:
                // Type 4 repeats type 3's behaviour on the non-gif image view.
                advertisingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StatService.onEvent(context, "首页未登录非gif广告", "首页广告弹窗");
                        Intent intent = new Intent(context, LoginActivity.class);
                        if (!TextUtils.isEmpty(ConcertActivity.class.getSimpleName())) {
                            intent.putExtra("extra_key_class", new LoginEvent(ConcertActivity.class.getSimpleName(), targetUrl));
                            context.startActivity(intent);
                        }
                        RxBus.getInstance().post(new DialogShowEvent().dismiss());
                    }
                });

                closeAdvertisingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                break;

            case 5:
                // Type 5: the button and the red-packet area run the same code. Both open
                // ConcertActivity with targetUrl only when it is non-empty, and neither dismisses
                // the dialog or posts a DialogShowEvent, so only the close icon closes it. No
                // isHttpUrl check is made here, unlike in openConcert().
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StatService.onEvent(context, "首页新年红包弹窗", "首页广告弹窗");
                        if (!TextUtils.isEmpty(targetUrl)) {
                            Intent intent = new Intent(context, ConcertActivity.class);
                            intent.putExtra("extra_key_url", targetUrl);
                            context.startActivity(intent);
                        }
                    }
                });

                redPacketLayout.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ObsoleteSdkInt")
                    @Override
                    public void onClick(View view) {
                        StatService.onEvent(context, "首页新年红包弹窗", "首页广告弹窗");
                        if (!TextUtils.isEmpty(targetUrl)) {
                            Intent intent = new Intent(context, ConcertActivity.class);
                            intent.putExtra("extra_key_url", targetUrl);
                            context.startActivity(intent);
                        }
                    }
                });

                closeAdvertisingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                break;

            case 6:
                // Type 6: the button clears the notification-open flag and sets the boolean
                // open-time flag. It then opens this app's system settings page in a new task and
                // leaves the dialog open.
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ObsoleteSdkInt")
                    @Override
                    public void onClick(View view) {
                        PrefsHelper.putBoolean("extra_key_notification_open", false);
                        PrefsHelper.putBoolean("extra_key_notification_open_time", true);
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // On API level 9 (GINGERBREAD) and above, the standard application-details
                        // settings action is used with a package URI. On level 8 (FROYO) and
                        // below, the settings app's InstalledAppDetails activity is named
                        // directly, with the package as an extra. The two conditions cover every
                        // level, so an action is always set.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                            localIntent.setAction(Intent.ACTION_VIEW);
                            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
                        }
                        context.startActivity(localIntent);
                    }
                });

                // Closing writes the same two preference values as the button, so either choice is
                // recorded before the dialog goes away.
                closeAdvertisingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PrefsHelper.putBoolean("extra_key_notification_open", false);
                        PrefsHelper.putBoolean("extra_key_notification_open_time", true);
                        dismiss();
                    }
                });
                break;

            case 7:
                // Type 7 opens login with the red_packet_remind extra and then posts a dismiss
                // event; unlike types 3 and 4, it passes no LoginEvent or target URL.
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("red_packet_remind", "red_packet_remind");
                        context.startActivity(intent);
                        RxBus.getInstance().post(new DialogShowEvent().dismiss());
                    }
                });

                closeAdvertisingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                break;

            case 8:
                // Type 8 matches type 6, except that instead of a boolean it stores the click time
                // in milliseconds under its own key and logs it.
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ObsoleteSdkInt")
                    @Override
                    public void onClick(View view) {
                        PrefsHelper.putBoolean("extra_key_notification_open", false);
                        PrefsHelper.putLong("extra_key_notification_open_system_time", System.currentTimeMillis());
                        // currentTimeMillis() is called again for the log line, so the logged
                        // value can differ slightly from the stored one.
                        Logger.logWarn(TAG, "click_time" + System.currentTimeMillis());
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                            localIntent.setAction(Intent.ACTION_VIEW);
                            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
                        }
                        context.startActivity(localIntent);
                    }
                });

                // Closing records the same flag and timestamp as the button before dismissing.
                closeAdvertisingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PrefsHelper.putBoolean("extra_key_notification_open", false);
                        PrefsHelper.putLong("extra_key_notification_open_system_time", System.currentTimeMillis());
                        Logger.logWarn(TAG, "click_time" + System.currentTimeMillis());
                        dismiss();
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * Posts a show DialogShowEvent on RxBus before super.show(), so subscribers are told about the
     * popup before it appears.
     */
    @Override
    public void show() {
        Logger.logWarn(TAG, "弹窗显示");
        RxBus.getInstance().post(new DialogShowEvent().show());
        super.show();
    }

    /**
     * A logged-out user is sent to LoginActivity with a LoginEvent naming ConcertActivity and
     * carrying url. A logged-in user reaches openConcert() only when url is non-empty; an empty
     * url does nothing.
     */
    private void openTarget(Context context, String url) {
        if (!AppPrefs.isLogin(context)) {
            Intent intent = new Intent(context, LoginActivity.class);
            if (!TextUtils.isEmpty(ConcertActivity.class.getSimpleName())) {
                intent.putExtra("extra_key_class", new LoginEvent(ConcertActivity.class.getSimpleName(), url));
                context.startActivity(intent);
            }
        } else {
            if (!TextUtils.isEmpty(url)) {
                openConcert(context, url);
            }
        }
    }

    /**
     * Starts ConcertActivity with the url under extra_key_url only when AppUtils.isHttpUrl accepts
     * it; otherwise nothing is opened.
     */
    private void openConcert(Context context, String targetUrl) {
        if (AppUtils.isHttpUrl(targetUrl)) {
            Intent intent = new Intent(context, ConcertActivity.class);
            intent.putExtra("extra_key_url", targetUrl);
            context.startActivity(intent);
        }
    }
}
