/*
 * Handles a broadcast that carries a time and a type, and posts at most one notification for each
 * pair that is recorded. Pairs are kept in a GoldCoinEntity stored as JSON in preferences under
 * extra_key_gold_entity. If isHasTime reports the pair as already held, the handler returns
 * silently. Otherwise the pair is added, the entity is saved back, and a fixed notification is
 * posted that opens MainActivity on top of its parent stack. When nothing is stored yet, a fresh
 * entity is created and the notification is always posted.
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

public class GoldCoinCollectionReceiver extends BroadcastReceiver {
    /**
     * Same channel id as GoldCoinDeductionReceiver, so both receivers post into one channel.
     */
    private static final String CHANNEL_ID = "gold_receiver_channel_id";

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Missing extras default to 0, so a broadcast without them is recorded and checked as type
        // 0, time 0.
        long this_time = intent.getLongExtra("this_time", 0);
        int this_type = intent.getIntExtra("this_type", 0);
        Logger.logWarn("this_time", "" + this_time);
        Logger.logWarn("this_type", this_type + "");

        GoldCoinEntity goldCoinEntity;
        // An empty or missing string selects the first-run branch below.
        String string = PrefsHelper.getString("extra_key_gold_entity");
        if (!TextUtils.isEmpty(string)) {
            goldCoinEntity = new Gson().fromJson(string, GoldCoinEntity.class);
            // If the entity already holds this type and time, the handler returns before anything
            // is saved or shown.
            boolean hasTime = goldCoinEntity.isHasTime(this_type, this_time);
            if (hasTime) {
                return;
            }
            goldCoinEntity.addGoldInfo(this_type, this_time);
            String goldInfo = new Gson().toJson(goldCoinEntity);
            // Saved before the notification is built, so the pair counts as handled even if
            // posting fails later.
            PrefsHelper.putString("extra_key_gold_entity", goldInfo);
            //发送通知
            Intent notifyIntent = new Intent(context, MainActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(
                    context);
            stackBuilder.addParentStack(MainActivity.class);
            stackBuilder.addNextIntent(notifyIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every post,
            // replacing its extras with those of the new intent.
            PendingIntent intentOpen = stackBuilder.getPendingIntent(
                    0, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder builder = new Notification.Builder(context);

            // Channel ids exist only from API 26; older versions have no channels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(CHANNEL_ID);
            }

            Notification notification = builder.setContentTitle("每日一乐")
                    .setContentText("您的好友在看视频还赚钱，赶紧一起来瓜分3亿现金！")
                    .setTicker("")
                    .setSmallIcon(R.drawable.ic_app_logo)
                    .setContentIntent(intentOpen)
                    .build();

            // The notification is removed when the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            NotificationManager manager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists changes only its name, so repeating this
                // call on each broadcast keeps a single channel; on API 26 and later it must come
                // before notify.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "GoldReceiver",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }

            // Fixed id 0 replaces any earlier notification from this app with id 0, including the
            // one from the deduction receiver.
            manager.notify(0, notification);

            // The entity was already saved above, so this second add changes only the in-memory
            // copy.
            goldCoinEntity.addGoldInfo(this_type, this_time);
        } else {
            // First run: there is no stored entity to check against, so the notification is always
            // posted.
            goldCoinEntity = new GoldCoinEntity();
            goldCoinEntity.addGoldInfo(this_type, this_time);
            String goldInfo = new Gson().toJson(goldCoinEntity);
            PrefsHelper.putString("extra_key_gold_entity", goldInfo);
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
                    .setContentText("您的好友在看视频还赚钱，赶紧一起来瓜分3亿现金！")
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

            goldCoinEntity.addGoldInfo(this_type, this_time);
        }
    }
}
