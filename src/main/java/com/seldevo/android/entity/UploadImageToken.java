/*
 * Adds two values to the inherited upload token and key: the domain for images and the domain for
 * avatars. Both are null when absent.
 */
package com.seldevo.android.entity;

/**
 * 图片上传的token：七牛的token与key，加上访问图片用的域名
 */
public class UploadImageToken extends Token {

    private String domain;//图片域名
    private String head_img_domain;//头像域名

    public String getDomain() {
        return domain;
    }

    public String getHead_img_domain() {
        return head_img_domain;
    }
}
