/*
 * One share item. It is either a panel entry with an icon id and a label, or web share content
 * with a link, title, description and image.
 */
package com.seldevo.android.entity;

/**
 * 分享：分享面板中的一项（图标与文字），或网页传来的分享内容（链接、标题、描述、图片）
 */
public class Share {

    private int icon;
    private String text;
    private String link;
    private String title;
    private String desc;
    private String imgUrl;

    /**
     * Sets only icon and text; the web fields have no setters, so after this constructor they read
     * null.
     */
    public Share(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
