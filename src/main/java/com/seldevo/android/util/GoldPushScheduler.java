/*
 * Schedules one-shot AlarmManager broadcasts to GoldCoinCollectionReceiver and
 * GoldCoinDeductionReceiver based on stored timestamps, day counts and the current time.
 * scheduleInvitePush and scheduleLoginReminder compare a start date with today through
 * DateUtils.daysBetween. When the day count (and, for invites, the time of day) matches, they fire
 * a broadcast five seconds later. scheduleLogoutDeduction sets two alarms at midnight of dates
 * offset from the logout time, and scheduleDailyCollection sets the next 20:00 alarm on the
 * since-boot clock. State lives in PrefsHelper keys, and each alarm kind has its own request code
 * with FLAG_UPDATE_CURRENT, so repeating a call replaces that alarm and its extras instead of
 * adding another.
 */
package com.seldevo.android.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.seldevo.android.push.GoldCoinCollectionReceiver;
import com.seldevo.android.push.GoldCoinDeductionReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * All methods are static and the class has no fields; persistent input comes only from PrefsHelper
 * and the arguments.
 */
public class GoldPushScheduler {

    // 预约时间制消息推送
    public static void scheduleInvitePush(Integer bind_time, Context context) {
        // The stored invite value is multiplied by 1000 below, so it is read as seconds. bind_time
        // further down is scaled the same way.
        long invite_date = PrefsHelper.getLong("extra_key_gold_push_invite");

        // A stored invite time takes priority over bind_time; bind_time is used only when the
        // stored value is 0, meaning none was stored. The stored value is a long read as seconds,
        // so invite_date * 1000 needs no widening.
        if (invite_date != 0){
            String this_date = CommonUtils.formatDate(invite_date * 1000);
            Date start_date = DateUtils.parseDate(this_date);
            Logger.logWarn("GoldPush", "绑定日期：" + start_date);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            Logger.logWarn("GoldPush", "系统日期：" + curDate);

            // Only a gap of 1 to 6 days counts; a same-day result (0), a negative result or 7 and
            // above only log.
            Integer total = DateUtils.daysBetween(start_date,curDate);

            if (total > 0 && total <= 6){
                Logger.logWarn("GoldPush", "间隔天数：" + total);

                Calendar calCurrent = Calendar.getInstance();
                // Minutes since midnight: 20:00 gives 20 * 60 + 0 = 1200 and 20:01 gives 1201, so
                // only those two minutes pass. A call at 20:02 (1202) logs and schedules nothing,
                // so the method has to be invoked inside that window.
                int currentTime = calCurrent.get(Calendar.HOUR_OF_DAY) * 60 + calCurrent.get(Calendar.MINUTE);
                if (currentTime >= 1200 && currentTime <= 1201){ // 20点
                    Logger.logWarn("GoldPush", "推送时间范围内");
                    // A null context skips scheduling without any log, even when the date and time
                    // match.
                    if (context != null){
                        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        Intent intent = new Intent(context, GoldCoinCollectionReceiver.class);
                        intent.putExtra("this_time", System.currentTimeMillis());
                        intent.putExtra("this_type", 111);
                        // Request code 1001 differs from the 1002 used in the bind_time branch, so
                        // the two branches hold separate PendingIntents. FLAG_UPDATE_CURRENT
                        // refreshes the this_time extra when the same branch runs again.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        Calendar calCollection = Calendar.getInstance();
                        // The alarm fires five seconds after now on the wall clock, and RTC_WAKEUP
                        // wakes the device if it is asleep.
                        calCollection.add(Calendar.SECOND, 5);
                        assert alarmMgr != null;
                        alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calCollection.getTimeInMillis(), pendingIntent);
                    }
                }else {
                    Logger.logWarn("GoldPush", "推送时间范围外");
                }
            }else {
                Logger.logWarn("GoldPush", "不在推送日期范围内");
            }

        }else {
            // bind_time is an Integer, so comparing it with 0 unboxes it and a null argument
            // throws NullPointerException. A value of 0 means there is no bind time, and nothing
            // happens.
            if (bind_time != 0){
                // The 1000L makes the multiplication long: a seconds value such as 1,600,000,000
                // times 1000 is 1.6e12, far past int range, and would wrap if multiplied as int.
                String this_date = CommonUtils.formatDate(bind_time * 1000L);
                Date start_date = DateUtils.parseDate(this_date);
                Logger.logWarn("GoldPush", "绑定日期：" + start_date);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                Logger.logWarn("GoldPush", "系统日期：" + curDate);

                Integer total = DateUtils.daysBetween(start_date,curDate);

                if (total > 0 && total <= 6){
                    Logger.logWarn("GoldPush", "间隔天数：" + total);

                    Calendar calCurrent = Calendar.getInstance();
                    int currentTime = calCurrent.get(Calendar.HOUR_OF_DAY) * 60 + calCurrent.get(Calendar.MINUTE);
                    if (currentTime >= 1200 && currentTime <= 1201){ // 20点
                        Logger.logWarn("GoldPush", "推送时间范围内");
                        if (context != null){
                            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                            Intent intent = new Intent(context, GoldCoinCollectionReceiver.class);
                            intent.putExtra("this_time", System.currentTimeMillis());
                            intent.putExtra("this_type", 111);
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1002, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            Calendar calCollection = Calendar.getInstance();
                            calCollection.add(Calendar.SECOND, 5);
                            assert alarmMgr != null;
                            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calCollection.getTimeInMillis(), pendingIntent);
                        }
                    }else {
                        Logger.logWarn("GoldPush", "推送时间范围外");
                    }
                }else {
                    Logger.logWarn("GoldPush", "不在推送日期范围内");
                }
            }
        }
    }

    // 多日未登录推送
    public static void scheduleLoginReminder(long last_login, Context context) {
        // last_login is used as milliseconds without scaling, unlike the seconds values in
        // scheduleInvitePush; 0 means unknown, and nothing is scheduled.
        if (last_login != 0){
            String this_date = CommonUtils.formatDate(last_login);
            Date start_date = DateUtils.parseDate(this_date);
            Logger.logWarn("GoldPush", "最后登录日期：" + start_date);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            Logger.logWarn("GoldPush", "系统日期：" + curDate);

            Integer total = DateUtils.daysBetween(start_date,curDate);

            // Only exactly 6 or exactly 14 days trigger a reminder, so this must run on those
            // days. Each case sends its own type extra (444 or 555) and text under its own request
            // code (1005 or 1006).
            if (total == 6){ // 金币减半提醒
                Logger.logWarn("GoldPush", "未登录第：" + total + "天");
                if (context != null){
                    AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    Intent intent = new Intent(context, GoldCoinDeductionReceiver.class);
                    intent.putExtra("this_time_7day", System.currentTimeMillis());
                    intent.putExtra("this_type_15day", 444);
                    intent.putExtra("notification_text", "你已多日没登录每日一乐APP，金币将减半，请尽快登录。");
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1005, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    Calendar calCollection = Calendar.getInstance();
                    calCollection.add(Calendar.SECOND, 5);
                    assert alarmMgr != null;

                    if (System.currentTimeMillis() < calCollection.getTimeInMillis()){
                        alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calCollection.getTimeInMillis(), pendingIntent);
                    }
                }
            }else if (total == 14){ // 金币清零提醒
                if (context != null){
                    AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    Intent intent = new Intent(context, GoldCoinDeductionReceiver.class);
                    intent.putExtra("this_time_7day", System.currentTimeMillis());
                    intent.putExtra("this_type_15day", 555);
                    intent.putExtra("notification_text", "你已多日没登录每日一乐APP，金币即将清零，请尽快登录。");
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1006, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    Calendar calCollection = Calendar.getInstance();
                    calCollection.add(Calendar.SECOND, 5);
                    assert alarmMgr != null;

                    if (System.currentTimeMillis() < calCollection.getTimeInMillis()){
                        alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calCollection.getTimeInMillis(), pendingIntent);
                    }
                }
            }else {
                Logger.logWarn("GoldPush", "不在推送天数内");
            }
        }
    }

    // 退出登录后的金币扣除提醒
    public static void scheduleLogoutDeduction(Context context) {
        // logout_time is a millisecond timestamp, since it is added to millisecond offsets below;
        // the two day settings default to 0, which means unset.
        long logout_time = PrefsHelper.getLong("extra_key_gold_push_logout");
        int set_day1 = PrefsHelper.getIntOrDefault("extra_key_gold_push_time_one", 0);
        int set_day2 = PrefsHelper.getIntOrDefault("extra_key_gold_push_time_two", 0);

        // Both calendars start at the current time, so a day that is left unset keeps today's
        // date.
        Calendar calendar_day1 = Calendar.getInstance();
        Calendar calendar_day2 = Calendar.getInstance();

        if (logout_time != 0 ){
            if (set_day1 != 0){
                // The alarm day is set_day1 - 1 days after logout: set_day1 = 7 with logout at T
                // gives T + 6 * 86,400,000 ms. The 24L keeps the product in long arithmetic.
                long long_day1 = (set_day1 - 1) * 24L * 60 * 60 * 1000 + logout_time;
                calendar_day1.setTimeInMillis(long_day1);
                Logger.logWarn("GoldPush", "缓存动态日期一set_day1：" + (set_day1 - 1));
            }

            if (set_day2 != 0){
                long long_day2 = logout_time + (set_day2 - 1) * 24L * 60 * 60 * 1000;
                calendar_day2.setTimeInMillis(long_day2);
                Logger.logWarn("GoldPush", "缓存动态日期二set_day2：" + (set_day2 - 1));
            }

            // Runs when at least one day is set, yet both alarms are attempted. An unset day's
            // calendar still holds today, whose midnight has already passed, so the future-time
            // checks below skip it.
            if (context != null && (set_day1 != 0 || set_day2 != 0)){
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

                // 获取推送日期
                Calendar result1 = Calendar.getInstance();
                // clear() before set() zeroes the hour, minute, second and millisecond, so the
                // alarm targets local midnight at the start of the computed date.
                result1.clear();
                result1.set(calendar_day1.get(Calendar.YEAR), calendar_day1.get(Calendar.MONTH), calendar_day1.get(Calendar.DAY_OF_MONTH));
                Logger.logWarn("GoldPush", "result 一：" + result1.getTimeInMillis());
                Logger.logWarn("GoldPush", "缓存当前时间一：" + formatter.format(result1.getTime()));

                AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(context, GoldCoinDeductionReceiver.class);
                intent.putExtra("this_time_7day", System.currentTimeMillis());
                intent.putExtra("this_type_15day", 444);
                intent.putExtra("notification_text", "你已多日没登录每日一乐APP，金币将减半，请尽快登录。");
                // Request codes 1007 and 1008 keep these two alarms apart from each other and from
                // the 1005 and 1006 login reminders, which use the same receiver and extras.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1007, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                assert alarmMgr != null;
                // Only a future midnight is scheduled; on success, today's date is saved under
                // extra_key_gold_logout_one to record when this alarm was set.
                if (System.currentTimeMillis() < result1.getTimeInMillis()){
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, result1.getTimeInMillis(), pendingIntent);
                    PrefsHelper.putString("extra_key_gold_logout_one", DateUtils.getCurrentDate());
                }

                // 获取推送日期
                Calendar result2 = Calendar.getInstance();
                result2.clear();
                result2.set(calendar_day2.get(Calendar.YEAR), calendar_day2.get(Calendar.MONTH), calendar_day2.get(Calendar.DAY_OF_MONTH));
                Logger.logWarn("GoldPush", "缓存当前时间二：" + formatter.format(result2.getTime()));

                AlarmManager alarmMgr2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intent2 = new Intent(context, GoldCoinDeductionReceiver.class);
                intent2.putExtra("this_time_7day", System.currentTimeMillis());
                intent2.putExtra("this_type_15day", 555);
                intent2.putExtra("notification_text", "你已多日没登录每日一乐APP，金币即将清零，请尽快登录。");
                PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 1008, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                assert alarmMgr2 != null;
                // The second date follows the same rule and is recorded under
                // extra_key_gold_logout_two.
                if (System.currentTimeMillis() < result2.getTimeInMillis()){
                    alarmMgr2.setExact(AlarmManager.RTC_WAKEUP, result2.getTimeInMillis(), pendingIntent2);
                    PrefsHelper.putString("extra_key_gold_logout_two", DateUtils.getCurrentDate());
                }
            }
        }
    }

    // 日常采集
    public static void scheduleDailyCollection(Context context) {
        // context must be non-null, as it is used here without a check.
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent mIntent = new Intent(context, GoldCoinCollectionReceiver.class);
        // Request code 100 with no extras means each call replaces the previously set daily alarm
        // rather than adding another.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, 100, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        long currentElapsedRealTime = SystemClock.elapsedRealtime();
        long currentTimeMillis = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The target is 20:00:00.000 on the calendar's date, and the calendar is switched to GMT+8
        // before those fields are set.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 20); // 20点
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long setTimeMillis = calendar.getTimeInMillis();

        // If 20:00 has already passed today, the target moves to tomorrow: a call at 21:30
        // schedules the next day's 20:00, while a call at exactly 20:00:00.000 keeps today.
        if (currentTimeMillis > setTimeMillis) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            setTimeMillis = calendar.getTimeInMillis();
        }

        // 以开机时长为基准的触发时间
        long fixTime = currentElapsedRealTime + (setTimeMillis - currentTimeMillis);

        // ELAPSED_REALTIME_WAKEUP expects a time on the since-boot clock, so the wall-clock gap is
        // added to elapsedRealtime. At 18:00 with a 20:00 target the gap is 7,200,000 ms, and an
        // elapsed time of 1,000,000 ms gives a trigger of 8,200,000. Later wall-clock changes
        // therefore do not shift this alarm.
        assert alarm != null;
        alarm.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, fixTime, mPendingIntent);
    }


    /**
     * Returns true unless the stored last push date equals today's date string; when nothing is
     * stored, the default "1979-01-01" makes it true. The comparison is on exact text, so the
     * stored value must use the same format as DateUtils.getCurrentDate.
     */
    public static boolean isLastPushBeforeToday() {
        String last_push_time = PrefsHelper.getStringOrDefault("extra_key_gold_push_time", "1979-01-01");
        Logger.logWarn("last_push_time", "" + last_push_time);
        return !last_push_time.equals(DateUtils.getCurrentDate());
    }

    // 获取 number 天前的日期
    public static String getDateBefore(int number) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar is lenient, so a day below 1 rolls back into the previous month: on 3 March
        // with number 5 the day becomes -2, which resolves to 26 February in a non-leap year. A
        // negative number moves the date forward instead.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - number);
        Date yesterday = null;
        try {
            // The result is the "yyyy-MM-dd" text of the target date, with no time of day.
            yesterday = simpleDateFormat.parse(simpleDateFormat.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return simpleDateFormat.format(yesterday);
    }
}
