/*
 * Carries app update details: version name, description, download URL, version code and update
 * type. Each getter swaps a null field for a default and stores it: empty strings for the text
 * fields, 0 for the version code and 1 for the update type.
 */
package com.seldevo.android.entity;

public class UpdateEntity {

    /**
     * 版本号
     */
    private String app_version;
    /**
     * 版本说明
     */
    private String update_describe;
    /**
     * 下载地址
     */
    private String down_url;
    /**
     * 根据版本号
     */
    private Integer app_version_code;
    /**
     * 更新类型，默认 1
     */
    private Integer update_type;

    public String getApp_version() {
        if (app_version == null) {
            app_version = "";
        }
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getUpdate_describe() {
        if (update_describe == null) {
            update_describe = "";
        }
        return update_describe;
    }

    public void setUpdate_describe(String update_describe) {
        this.update_describe = update_describe;
    }

    public String getDown_url() {
        if (down_url == null) {
            down_url = "";
        }
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public Integer getApp_version_code() {
        if (app_version_code == null) {
            app_version_code = 0;
        }
        return app_version_code;
    }

    public void setApp_version_code(Integer app_version_code) {
        this.app_version_code = app_version_code;
    }

    /**
     * A null update type reads as 1, matching the field's documented default; calling the setter
     * with null brings that default back on the next read.
     */
    public Integer getUpdate_type() {
        if (update_type == null) {
            update_type = 1;
        }
        return update_type;
    }

    public void setUpdate_type(Integer update_type) {
        this.update_type = update_type;
    }
}
