/*
 * Posts a login-reminder notification for a broadcast identified by a long and an int extra, at
 * most once for each recorded pair. Pairs are kept in a GoldCoinEntity stored as JSON under
 * extra_key_gold_entity_7_and_15_days, apart from the collection receiver's record, so the two
 * receivers track their pairs independently. The text comes from the notification_text extra, with
 * a fixed fallback. A pair already held ends the handler with no output. The notification opens
 * MainActivity and shares its channel and notification id with GoldCoinCollectionReceiver.
 */
package com.seldevo.android.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.seldevo.android.R;
import com.seldevo.android.entity.GoldCoinEntity;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.PrefsHelper;
import com.google.gson.Gson;

public class GoldCoinDeductionReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "gold_receiver_channel_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both extras default to 0 when absent.
        long this_time_7day = intent.getLongExtra("this_time_7day", 0);
        // Read as an int from the key this_type_15day; it is passed as the type argument to
        // isHasTime and addGoldInfo, and the long is passed as the time.
        int this_time_15day = intent.getIntExtra("this_type_15day", 0);
        String notification_text = intent.getStringExtra("notification_text");
        // Null or empty text falls back to a fixed message, so setContentText always gets a
        // non-empty string.
        if (TextUtils.isEmpty(notification_text)) {
            notification_text = "你已多日没登录每日一乐APP，金币即将清零，请尽快登录。";
        }
        Logger.logWarn("this_time_7day", "" + this_time_7day);
        Logger.logWarn("this_type_15day", this_time_15day + "");
        Logger.logWarn("notification_text", notification_text);
        String string = PrefsHelper.getString("extra_key_gold_entity_7_and_15_days");

        GoldCoinEntity goldCoinEntity;
        if (!TextUtils.isEmpty(string)) {
            goldCoinEntity = new Gson().fromJson(string, GoldCoinEntity.class);
            // If the stored entity already holds this type and time, the handler returns before
            // saving or posting anything.
            boolean hasTime = goldCoinEntity.isHasTime(this_time_15day, this_time_7day);
            if (hasTime) {
                return;
            }
            goldCoinEntity.addGoldInfo(this_time_15day, this_time_7day);
            String goldInfo = new Gson().toJson(goldCoinEntity);
            // Saved before posting; unlike the collection receiver, no second add follows.
            PrefsHelper.putString("extra_key_gold_entity_7_and_15_days", goldInfo);
            //发送通知
            Intent notifyIntent = new Intent(context, MainActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(
                    context);
            stackBuilder.addParentStack(MainActivity.class);
            stackBuilder.addNextIntent(notifyIntent);
            // Uses request code 0 and the same target activity as the collection receiver, so both
            // share one PendingIntent that is updated in place.
            PendingIntent intentOpen = stackBuilder.getPendingIntent(
                    0, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder builder = new Notification.Builder(context);

            // Channel ids apply only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(CHANNEL_ID);
            }

            Notification notification = builder.setContentTitle("每日一乐")
                    .setContentText(notification_text)
                    .setTicker("")
                    .setSmallIcon(R.drawable.ic_app_logo)
                    .setContentIntent(intentOpen)
                    .build();

            // The notification is dismissed when tapped.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            NotificationManager manager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Repeating the creation of an existing channel keeps one channel; on API 26 and
                // later it has to happen before notify.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "GoldReceiver",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }

            // Id 0 means this replaces any earlier notification from either gold receiver.
            manager.notify(0, notification);
        } else {
            // First run: nothing is stored to check against, so the pair is saved and the
            // notification is always posted.
            goldCoinEntity = new GoldCoinEntity();
            goldCoinEntity.addGoldInfo(this_time_15day, this_time_7day);
            String goldInfo = new Gson().toJson(goldCoinEntity);
            PrefsHelper.putString("extra_key_gold_entity_7_and_15_days", goldInfo);
            //发送通知
            Intent notifyIntent = new Intent(context, MainActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(
                    context);
            stackBuilder.addParentStack(MainActivity.class);
            stackBuilder.addNextIntent(notifyIntent);
            PendingIntent intentOpen = stackBuilder.getPendingIntent(
                    0, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder builder = new Notification.Builder(context);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(CHANNEL_ID);
            }

            Notification notification = builder.setContentTitle("每日一乐")
                    .setContentText(notification_text)
                    .setTicker("")
                    .setSmallIcon(R.drawable.ic_app_logo)
                    .setContentIntent(intentOpen)
                    .build();

            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            NotificationManager manager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "GoldReceiver",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }

            manager.notify(0, notification);
        }
    }
}
