/*
 * Wraps one app-wide SharedPreferences file with typed getters and setters, and builds small
 * stores on top of it: a comma-separated list with the newest entry first, a Gson JSON list of
 * video categories, a per-day list of watched-video records, and a set of online-award counters.
 * The preferences object is opened lazily on first use and cached in a static field, so every
 * method reads and writes the same file. Each write uses its own editor and commit, so it is
 * written to disk before the method returns. The watch-record helpers share one key:
 * addVideoRecord rewrites it and canAddWatchRecord reads it to apply a daily limit.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.seldevo.android.App;
import com.seldevo.android.entity.OnlineAward;
import com.seldevo.android.entity.VideoCategory;
import com.seldevo.android.entity.VideoRecord;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrefsHelper {

    /**
     * Keys under which the composite stores below are saved; renaming any of these strings leaves
     * data already written under the old name unreachable.
     */
    private static final String EXTRA_KEY_VIDEO_RECORD = "extra_key_video_record";
    private static final String EXTRA_KEY_ONLINE_AWARD_START = "extra_key_online_award_start";
    private static final String EXTRA_KEY_ONLINE_TIME = "extra_key_online_time";
    private static final String EXTRA_KEY_CURRENT_PERIOD_TIME = "extra_key_current_period_time";
    private static final String EXTRA_KEY_LAST_TIME = "extra_key_last_time";
    private static final String EXTRA_KEY_CURRENT_PERIOD_AWARD_COIN = "extra_key_current_period_award_coin";
    private static final String EXTRA_KEY_VIDEO_LABELS = "video_lables";
    /**
     * Null until getPreferences first runs, then reused by every call.
     */
    private static SharedPreferences preferences;

    /**
     * Opens the private preferences file named after the app's package through the App singleton,
     * so callers need no Context, but App.getInstance() must already return a live instance.
     */
    private static SharedPreferences getPreferences() {
        if (preferences == null)
            preferences = App.getInstance().getSharedPreferences(App.getInstance().getPackageName(), Context.MODE_PRIVATE);
        return preferences;
    }

    public static void remove(String key) {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.remove(key);
        // commit writes to disk synchronously on the calling thread, and its boolean result is not
        // checked; the other put methods follow the same pattern.
        edit.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static String getString(String key) {
        // A missing key gives null here, and the CSV and JSON helpers below use that as their
        // empty case.
        return getPreferences().getString(key, null);
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putLong(key, value);
        edit.commit();
    }

    /**
     * A missing key gives -1 here. getLong and getFloat give 0, and getBoolean gives false.
     */
    public static int getInt(String key) {
        return getPreferences().getInt(key, -1);
    }

    public static int getIntOrDefault(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static long getLong(String key) {
        // A missing key gives 0, so getOnlineAwardStart reads 0 both before any award is saved and
        // after saveOnlineAward(null).
        return getPreferences().getLong(key, 0L);
    }

    public static void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putFloat(key, value);
        edit.commit();
    }

    /**
     * The primitive read is boxed into a Float, so the result is never null.
     */
    public static Float getFloat(String key) {
        return getPreferences().getFloat(key, 0f);
    }

    //最新添加的放在最前面，
    public static void addToCsvList(String key, String value) {
        // Worked example: stored "b,a,c" with value "a" gives "a,b,c"; the new value goes first
        // and its earlier copy is dropped.
        String old = PrefsHelper.getString(key);
        // With an empty value, or no stored list, the key is simply overwritten, so an empty value
        // wipes the whole list.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(old)) {
            PrefsHelper.putString(key, value);
        } else {
            String[] prevArray = old.split(",");
            StringBuilder result = new StringBuilder();
            result.append(value);
            // The map serves only as a seen-set, so it also drops duplicates already in the stored
            // list and keeps their first occurrence.
            Map<String, String> map = new HashMap<>();
            map.put(value, value);
            for (int i = 0; i < prevArray.length; i++) {
                if (!map.containsKey(prevArray[i])) {
                    map.put(prevArray[i], prevArray[i]);
                    result.append(",").append(prevArray[i]);
                }
            }
            PrefsHelper.putString(key, result.toString());
        }
    }

    public static boolean containsInCsvList(String key, String value) {
        // Matches each comma-separated entry exactly and case-sensitively; a null or empty value
        // never matches, and empty entries such as those from ",," are skipped.
        String old = PrefsHelper.getString(key);
        if (!TextUtils.isEmpty(old)) {
            String[] prevArray = old.split(",");
            for (int i = 0; i < prevArray.length; i++) {
                if (!TextUtils.isEmpty(prevArray[i])) {
                    if (!TextUtils.isEmpty(value) && prevArray[i].equals(value)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     *  Saves the video labels; a null or empty list clears them.
     */
    public static void saveVideoCategories(List<VideoCategory> list) {
        if (list != null && list.size() > 0) {
            PrefsHelper.putString(EXTRA_KEY_VIDEO_LABELS,
                    new Gson().toJson(list));
        } else {
            // The cleared state is an empty string, not a removed key; getVideoCategories returns
            // null for both.
            PrefsHelper.putString(EXTRA_KEY_VIDEO_LABELS, "");
        }
    }

    public static List<VideoCategory> getVideoCategories() {
        List<VideoCategory> list = new ArrayList<VideoCategory>();
        String str = PrefsHelper.getString(EXTRA_KEY_VIDEO_LABELS);
        // Returns null, never an empty list, when nothing is stored, when AppTextUtils.isJson
        // rejects the text, or when the array is empty, so callers must null-check.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (AppTextUtils.isJson(str)) {
            CallerLogger.logLong("getVideoCategoryList--->" + str);
            // Gson reads back the JSON array that saveVideoCategories wrote; the raw text is
            // logged first.
            VideoCategory[] categorys = new Gson().fromJson(str, VideoCategory[].class);
            for (int m = 0; m < categorys.length; m++) {
                list.add(categorys[m]);
            }
        }
        if (list.size() > 0) {
            return list;
        }
        return null;
    }

    public static void addVideoRecord(VideoRecord temp) {
        // Rebuilds the stored list from scratch and keeps only records dated today plus the one
        // matching temp on both video_id and user_id, so older days are pruned on every add.
        List<VideoRecord> list = getVideoRecords();
        List<VideoRecord> newList = new ArrayList<VideoRecord>();
        if (list == null || list.size() == 0) {
            newList.add(temp);
        } else {
            boolean flag = false;
            String today = AppTextUtils.getToday();
            for (int i = 0; i < list.size(); i++) {
                // IDs are compared through intValue, so video_id and user_id must be non-null on
                // temp and on stored records, and watch_date non-null on stored ones.
                if (list.get(i).video_id.intValue() == temp.video_id.intValue()) {
                    if (list.get(i).user_id.intValue() == temp.user_id.intValue()) {
                        // A match has its date reset to today and is kept whatever its old date
                        // was; temp itself is then not added, so the stored record's other fields
                        // are kept.
                        list.get(i).watch_date = today;
                        newList.add(list.get(i));
                        flag = true;
                    } else {
                        if (list.get(i).watch_date.equals(today)) {
                            newList.add(list.get(i));
                        }
                    }
                } else {
                    if (list.get(i).watch_date.equals(today)) {
                        newList.add(list.get(i));
                    }
                }
            }
            // Example: stored {v1,u1,yesterday}, {v2,u1,today}, {v1,u2,yesterday} with temp
            // {v1,u1}: the first is redated and kept, the second stays, the third is dropped,
            // which gives two records and no new entry.
            if (!flag) {
                newList.add(temp);
            }
        }
        saveVideoRecords(newList);
    }

    /**
     * Same null-for-empty contract as getVideoCategories, and an empty stored array also gives
     * null.
     */
    private static List<VideoRecord> getVideoRecords() {
        List<VideoRecord> list = new ArrayList<VideoRecord>();
        String str = PrefsHelper.getString(EXTRA_KEY_VIDEO_RECORD);
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        CallerLogger.logLong("getVideoRecordList---->" + str);
        if (AppTextUtils.isJson(str)) {
            VideoRecord[] records = new Gson().fromJson(str, VideoRecord[].class);
            for (int m = 0; m < records.length; m++) {
                list.add(records[m]);
            }
        }
        if (list.size() > 0) {
            return list;
        }
        return null;
    }

    /**
     * Looks only at the current user's records, whose id is read from AppPrefs for each record.
     * Returns false if this video already has a record dated today or if ten or more other videos
     * do, and true when nothing is stored.
     */
    public static boolean canAddWatchRecord(Integer videoId) {
        boolean flag = true;
        int count = 0;

        List<VideoRecord> list = getVideoRecords();
        String today = AppTextUtils.getToday();
        if (list == null || list.size() == 0) {
            flag = true;
        } else {
            for (VideoRecord record : list) {
                if (record.user_id.intValue() == AppPrefs.getUserId(App.getInstance().getBaseContext()).intValue()) {
                    if (record.video_id.intValue() == videoId.intValue()) {
                        // The same video on another day is skipped, not counted, so it does not
                        // block a new record.
                        if (record.watch_date.equals(today)) {
                            flag = false;
                            break;
                        } else {
                            continue;
                        }
                    } else {
                        if (record.watch_date.equals(today))
                            count++;
                    }
                }
            }
            // Example: nine other videos watched today by this user gives true; a tenth gives
            // false.
            if (count >= 10)
                flag = false;
        }
        return flag;
    }

    private static void saveVideoRecords(List<VideoRecord> list) {
        // Any non-null list, even an empty one, is written as a JSON array; only null is stored as
        // the empty string.
        if (list != null && list.size() >= 0) {
            CallerLogger.logLong("saveVideoRecordList---->" + new Gson().toJson(list));
            PrefsHelper.putString(EXTRA_KEY_VIDEO_RECORD, new Gson().toJson(list));
        } else {
            PrefsHelper.putString(EXTRA_KEY_VIDEO_RECORD, "");
        }
    }

    /**
     * Both the award start and the current period time come from getNext, and the online-time
     * counter restarts at 0; a null award sets all five values to 0.
     */
    public static void saveOnlineAward(OnlineAward o) {
        if (o != null) {
            PrefsHelper.putLong(EXTRA_KEY_ONLINE_AWARD_START,o.getNext());
            PrefsHelper.putLong(EXTRA_KEY_CURRENT_PERIOD_TIME,o.getNext());
            PrefsHelper.putLong(EXTRA_KEY_LAST_TIME, o.getLast());
            PrefsHelper.putLong(EXTRA_KEY_CURRENT_PERIOD_AWARD_COIN, o.getNextCoin());
            PrefsHelper.putLong(EXTRA_KEY_ONLINE_TIME,0);
        } else {
            PrefsHelper.putLong(EXTRA_KEY_ONLINE_AWARD_START,0);
            PrefsHelper.putLong(EXTRA_KEY_CURRENT_PERIOD_TIME,0);
            PrefsHelper.putLong(EXTRA_KEY_ONLINE_TIME,0);
            PrefsHelper.putLong(EXTRA_KEY_LAST_TIME, 0);
            PrefsHelper.putLong(EXTRA_KEY_CURRENT_PERIOD_AWARD_COIN, 0);
        }
    }
    public static long getOnlineAwardStart() {
        return PrefsHelper.getLong(EXTRA_KEY_ONLINE_AWARD_START);

    }
    /**
     * True only when the stored start equals exactly 86400; any other value, larger ones included,
     * gives false.
     */
    public static boolean isOnlineDayComplete() {
        if (PrefsHelper.getLong(EXTRA_KEY_ONLINE_AWARD_START) == 86400)
            return true;
        else
            return false;
    }

}
