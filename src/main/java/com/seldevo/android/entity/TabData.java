/*
 * Bundles the views and image values of one tab with its selected and red-point state.
 */
package com.seldevo.android.entity;

import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.view.widget.AhImageView;

import java.io.Serializable;

public class TabData implements Serializable {

    public AhImageView imageView; // 图片
    public TextView textView; // 文字
    public ImageView redPointView; // 红点
    public int selectedImg; // 选中图片
    public int normalImg; // 正常图片
    public boolean isSelected; // 是否选中
    /**
     * Neither constructor sets this, so it starts false.
     */
    public boolean redPoint; // 是否显示小红点

    /**
     * Leaves all views null and all flags false until fields are set directly.
     */
    public TabData() {
    }

    public TabData(AhImageView imageView, TextView textView, ImageView redPointView,
            int selectedImg, int normalImg, boolean isSelected) {
        this.imageView = imageView;
        this.textView = textView;
        this.redPointView = redPointView;
        this.selectedImg = selectedImg;
        this.normalImg = normalImg;
        this.isSelected = isSelected;
    }

    /**
     * Flips isSelected in place and returns this, so true becomes false and a second call restores
     * it.
     */
    public TabData getSelectedReverse() {
        isSelected = !isSelected;
        return this;
    }

}
