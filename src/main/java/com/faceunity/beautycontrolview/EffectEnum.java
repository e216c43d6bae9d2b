package com.faceunity.beautycontrolview;

import com.faceunity.beautycontrolview.entity.Effect;

import java.util.ArrayList;

/**
 * The effects and filters the panels list. Each constant holds one Effect instance, so callers may
 * compare effects by reference.
 */
public enum EffectEnum {
    EffectNone("none", "", EffectEnum.EFFECT_TYPE_NONE, "无"),
    Effect_Fu_3dyanjing("fu_3dyanjing", "effect/fu_3dyanjing.bundle", EffectEnum.EFFECT_TYPE_EDIT, "3D眼睛"),
    Effect_Fu_LHCQ("fu_lhcq", "effect/fu_lhcq.bundle", EffectEnum.EFFECT_TYPE_EDIT, "灵魂出窍"),
    Effect_Fu_KSMH("fu_ksmh", "effect/fu_ksmh.bundle", EffectEnum.EFFECT_TYPE_EDIT, "快速模糊"),
    Effect_Fu_LDY("fu_ldy", "effect/fu_ldy.bundle", EffectEnum.EFFECT_TYPE_EDIT, "老电影"),
    Effect_Fu_MSK("fu_msk", "effect/fu_msk.bundle", EffectEnum.EFFECT_TYPE_EDIT, "马赛克"),
    Effect_Fu_KDTX("fu_kdtx", "effect/fu_kdtx.bundle", EffectEnum.EFFECT_TYPE_EDIT, "卡顿"),
    Effect_Fu_BYTX("fu_bytx", "effect/fu_bytx.bundle", EffectEnum.EFFECT_TYPE_EDIT, "边缘"),
    Effect_fu_filter_zi_ran("ziran", "filter/ziran", EffectEnum.EFFECT_TYPE_FILTER, "自然");

    public static final int EFFECT_TYPE_NONE = 0;
    public static final int EFFECT_TYPE_EDIT = 8;
    public static final int EFFECT_TYPE_FILTER = 12;

    private final Effect effect;

    EffectEnum(String bundleName, String path, int effectType, String description) {
        effect = new Effect(bundleName, R.drawable.img_magic_default, path, effectType, description);
    }

    public Effect effect() {
        return effect;
    }

    public String bundleName() {
        return effect.bundleName();
    }

    public static Effect getEffectNone() {
        return EffectNone.effect();
    }

    /**
     * The effects of one list. A list of face effects starts with EffectNone, the way to take an
     * effect off again; the filter list holds filters only.
     */
    public static ArrayList<Effect> getEffectsByEffectType(int effectType) {
        ArrayList<Effect> effects = new ArrayList<>();
        if (effectType != EFFECT_TYPE_FILTER) {
            effects.add(EffectNone.effect());
        }
        for (EffectEnum e : values()) {
            if (e != EffectNone && e.effect.effectType() == effectType) {
                effects.add(e.effect);
            }
        }
        return effects;
    }

    /**
     * The filter with this bundle name; an unknown or empty name gives the natural filter.
     */
    public static Effect getFilterByName(String name) {
        for (Effect filter : getEffectsByEffectType(EFFECT_TYPE_FILTER)) {
            if (filter.bundleName().equals(name)) {
                return filter;
            }
        }
        return Effect_fu_filter_zi_ran.effect();
    }
}
