package com.quavifen.library.update;

/**
 * A new version as offered to the user by the update dialog.
 */
public class UpdateInfo {
    public String appVersion;
    public String updateDescribe;
    public String downUrl;
    public boolean forceUpdate;
    public boolean autoInstall;
    public boolean onlyWifi;
    public boolean showNotice;
}
