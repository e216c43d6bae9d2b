/*
 * Keeps the app's small persisted settings in four private SharedPreferences files: the logged-in
 * user's session and profile, the launch-check result, the apply status and a host value. Each
 * setter opens its file, writes through an Editor and calls commit, which writes synchronously and
 * ignores the boolean result. Each getter returns a fixed default when the key is missing: "" for
 * strings, 0 for most ints and -1 for user_id. The user's login flag is mirrored into PrefsHelper
 * by saveUser, saveUserEntity and logout. logout also announces itself through a system broadcast
 * and an RxBus event, in that order.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.seldevo.android.App;
import com.seldevo.android.entity.User;
import com.seldevo.android.rx.RxBus;

/**
 * Describe: APP本地存储
 */

public class AppPrefs {

    /**
     * SharedPreferences file names. The user file holds the session and profile fields written by
     * saveUser and saveUserEntity, which logout partly resets.
     */
    public static final String USER_PREFS = "user";
    public static final String LAUNCH_CHECK_PREFS = "launchcheck";
    public static final String APPLY_CHECK_PREFS = "applyCheck";
    /**
     * Only the host key is stored in this file.
     */
    public static final String MUSIC_PREFS = "music";

    public static void saveHost(Context context,String host){
        SharedPreferences sp= context.getSharedPreferences(MUSIC_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=sp.edit();
        // The value overwrites any earlier host; commit blocks until it is written.
        edit.putString("host",host);
        edit.commit();
    }

    public static String getHost(Context context){
        SharedPreferences sp=context.getSharedPreferences(MUSIC_PREFS, Context.MODE_PRIVATE);
        // Returns "" when no host was ever saved.
        return sp.getString("host","");
    }

    /**
     * 保存申请数据
     * @param context
     * @param status
     * @param url  // url
     */
    public static void saveApplyStatus(Context context,int status,String url){
        // Status and url go into the apply-check file. getApply does not read them; it reads the
        // apply key that saveUser and saveUserEntity store in the user file.
        SharedPreferences sp= context.getSharedPreferences(APPLY_CHECK_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=sp.edit();
        edit.putInt("status",status);
        edit.putString("url",url);
        edit.commit();
    }




    public static int getApply(Context context){
        // Returns 0 when no user has been saved yet.
        SharedPreferences sp=context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        return  sp.getInt("apply",0);
    }

    /**
     * 保存启动检测数据
     * @param context
     * @param status
     * @param musicMatchEntry  // url
     * @param musicMatchIco // ico
     */
    public static void saveLaunchCheck(Context context,int status,String musicMatchEntry,String musicMatchIco){
        // All three launch-check values go into one editor and one commit, so they are stored
        // together.
        SharedPreferences sp= context.getSharedPreferences(LAUNCH_CHECK_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=sp.edit();
        edit.putInt("app_status",status);
        edit.putString("music_match_entry",musicMatchEntry);
        edit.putString("music_match_ico",musicMatchIco);
        edit.commit();
    }

    public static String getMusicMatchEntry(Context context){
        SharedPreferences sp=context.getSharedPreferences(LAUNCH_CHECK_PREFS, Context.MODE_PRIVATE);
        return  sp.getString("music_match_entry","");
    }

    public static int getAppStatus(Context context){
        SharedPreferences sp=context.getSharedPreferences(LAUNCH_CHECK_PREFS, Context.MODE_PRIVATE);
        // Returns 0 when saveLaunchCheck has never run.
        return  sp.getInt("app_status",0);
    }

    //保存用户基本信息
    public static void saveUser(Context context, int user_id, String user_name, String nickname, String access_token, String head_img, boolean isLogin, String mobile, String password, int apply){
        // Every user field is overwritten in a single commit. The password is stored exactly as
        // passed in.
        SharedPreferences sp= context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=sp.edit();
        edit.putInt("user_id",user_id);
        edit.putString("user_name",user_name);
        edit.putString("nickname",nickname);
        edit.putString("access_token",access_token);
        edit.putString("head_img",head_img);
        edit.putBoolean("isLogin",isLogin);
        edit.putString("mobile",mobile);
        edit.putString("password",password);
        edit.putInt("apply",apply);
        edit.commit();

        // Keeps the login flag cached in PrefsHelper equal to the one in the user file; logout
        // resets both.
        PrefsHelper.putBoolean("extra_key_is_login", isLogin);//缓存用户
    }
    //保存用户基本信息
    public static void saveUserEntity(Context context, User mUser,String password,String access_token,Boolean isLogin){
        // Writes the same keys as saveUser, with profile fields taken from mUser. isLogin is
        // unboxed by putBoolean, so passing null throws NullPointerException before anything is
        // committed.
        SharedPreferences sp= context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=sp.edit();
        edit.putInt("user_id",mUser.getUser_id());
        edit.putString("user_name",mUser.getUser_name());
        edit.putString("nickname",mUser.getNickname());
        edit.putString("access_token",access_token);
        edit.putString("head_img",mUser.getHead_img());
        edit.putBoolean("isLogin",isLogin);
        edit.putString("mobile",mUser.getMobile());
        edit.putString("password",password);
        edit.putInt("apply",mUser.getApply());
        edit.commit();

        PrefsHelper.putBoolean("extra_key_is_login", isLogin);//缓存用户
    }

    /**
     * 更改手机号
     * @param context
     */
    public static void saveMobile(Context context, String mobile){
        SharedPreferences sp= context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=sp.edit();
        // Only the mobile key changes; the other user fields stay as they were.
        edit.putString("mobile",mobile);
        edit.commit();
    }


    public static void logout() {
        // App.getInstance() supplies the Context because logout takes no parameter.
        SharedPreferences sp= App.getInstance().getSharedPreferences(AppPrefs.USER_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=sp.edit();
        edit.putBoolean("isLogin",false);
        // -1 is also getUserId's default, so after logout the id reads the same as when no user
        // was ever saved.
        edit.putInt("user_id",-1);
        edit.putString("access_token","");
        // Removing the key makes getPassword return "". user_name, nickname, mobile, head_img and
        // apply are kept.
        edit.remove("password");
        // The commit finishes before the broadcast is sent, so receivers that read isLogin already
        // see false.
        edit.commit();
        sendLogoutBroadcast(App.getInstance());

        // 清空缓存
        {
            // Resets the cached login state and per-user flags held in PrefsHelper. The user-info
            // entry is set to null.
            PrefsHelper.putBoolean("extra_key_is_login", false);
            PrefsHelper.putInt("extra_key_watch_short_video_duration", 0);
            PrefsHelper.putBoolean("bind_wechat_status", false);
            PrefsHelper.putBoolean("bind_alipay_status", false);
            PrefsHelper.putBoolean("set_pay_pwd_status", false);
            PrefsHelper.putString("extra_key_user_info", null);
        }
        // Posted last, after the preferences, the broadcast and the cache have all been cleared.
        RxBus.getDefault().post("logout_success");
    }


    public static void sendLogoutBroadcast(Context context) {
        // Implicit broadcast with action "loginOutSuccess" and no extras.
        Intent intent = new Intent();
        intent.setAction("loginOutSuccess");
        context.sendBroadcast(intent);
    }

    public static boolean isLogin(Context context){

        SharedPreferences sp=context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install counts as logged out.
        return sp.getBoolean("isLogin",false);
    }

    public static String getAccessToken(Context context){
        SharedPreferences sp=context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // Returns "" after logout, because logout writes an empty token.
        return  sp.getString("access_token","");
    }

    public static String getHeadImg(Context context){
        SharedPreferences sp=context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        return  sp.getString("head_img","");
    }
    public static String getNickname(Context context){
        SharedPreferences sp=context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        return  sp.getString("nickname","");
    }

    public static String getMobile(Context context){
        SharedPreferences sp=context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        return  sp.getString("mobile","");
    }

    public static String getPassword(Context context){
        SharedPreferences sp=context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        return  sp.getString("password","");
    }

    public static void setPassword(Context context , String password){
        SharedPreferences sp = context.getSharedPreferences(USER_PREFS , Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("password" , password);
        edit.commit();
    }

    public static void setNickname(Context context, String nickname){
        SharedPreferences sp = context.getSharedPreferences(USER_PREFS , Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("nickname" , nickname);
        edit.commit();
    }

    public static String getUserName(Context context){
        SharedPreferences sp = context.getSharedPreferences(USER_PREFS , Context.MODE_PRIVATE);
        return  sp.getString("user_name" , "");
    }

    /**
     * Returns -1 if no user was saved or after logout. It is boxed from an int, so it is never
     * null.
     */
    public static Integer getUserId(Context context){
        SharedPreferences sp = context.getSharedPreferences(USER_PREFS , Context.MODE_PRIVATE);
        return  sp.getInt("user_id" , -1);
    }

    public static void setHeadImg(Context context, String userIcon) {
        SharedPreferences sp = context.getSharedPreferences(USER_PREFS , Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=sp.edit();
        edit.putString("head_img",userIcon);
        edit.commit();
    }
}
