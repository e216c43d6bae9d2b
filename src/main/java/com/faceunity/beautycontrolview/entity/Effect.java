package com.faceunity.beautycontrolview.entity;

/**
 * One face effect or filter of the panel: the engine bundle it loads, its thumbnail, the list it
 * belongs to and the label shown for it.
 */
public class Effect {
    private final String bundleName;
    private final int resId;
    private final String path;
    private final int effectType;
    private final String description;

    public Effect(String bundleName, int resId, String path, int effectType, String description) {
        this.bundleName = bundleName;
        this.resId = resId;
        this.path = path;
        this.effectType = effectType;
        this.description = description;
    }

    public String bundleName() {
        return bundleName;
    }

    public int resId() {
        return resId;
    }

    public String path() {
        return path;
    }

    public int effectType() {
        return effectType;
    }

    public String description() {
        return description;
    }
}
