package com.quavifen.library.update;

/**
 * A version the user already chose to install, handed to AppUpdater.startUpdate.
 */
public class UpdateConfig {
    public boolean hasUpdate;
    public String versionName;
    public String updateContent;
    public String updateUrl;
    public boolean forceUpdate;
    public boolean ignorable;
    public boolean silent;
}
