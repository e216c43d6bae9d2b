/*
 * Carries the upgrade dialog's content: the update notes, whether an update exists, the package
 * url and the version name. These are plain getters and setters with no defaults, so unset strings
 * read as null and hasUpdate reads as false.
 */
package com.seldevo.android.entity;

/**
 * 升级弹窗的内容
 */
public class MainDialogEntity {

    private String context;//更新说明
    private boolean hasUpdate;
    private String updateUrl;//安装包地址
    private String versionName;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
