/*
 * Fixed catalogue of face effects and filters. Each constant builds one Effect when the class
 * loads, from its bundle name, asset path, type code and label, with the shared default thumbnail.
 * getEffectsByEffectType turns a type code into a panel list by walking values() in declaration
 * order, so the order of the constants is the order shown. getFilterByName searches that same
 * filter list and falls back to Effect_fu_filter_zi_ran when no bundle name matches.
 */
package com.faceunity.beautycontrolview;

import com.faceunity.beautycontrolview.entity.Effect;

import java.util.ArrayList;

/**
 * The effects and filters the panels list. Each constant holds one Effect instance, so callers may
 * compare effects by reference.
 */
public enum EffectEnum {
    /**
     * EffectNone has an empty path and its own type code. The list method skips it in its loop and
     * adds it by hand, so it appears at most once and only at the head of a non-filter list.
     */
    EffectNone("none", "", EffectEnum.EFFECT_TYPE_NONE, "无"),
    /**
     * Edit effects point at a .bundle file under effect/. Filters point at a path under filter/
     * with no extension.
     */
    Effect_Fu_3dyanjing("fu_3dyanjing", "effect/fu_3dyanjing.bundle", EffectEnum.EFFECT_TYPE_EDIT, "3D眼睛"),
    Effect_Fu_LHCQ("fu_lhcq", "effect/fu_lhcq.bundle", EffectEnum.EFFECT_TYPE_EDIT, "灵魂出窍"),
    Effect_Fu_KSMH("fu_ksmh", "effect/fu_ksmh.bundle", EffectEnum.EFFECT_TYPE_EDIT, "快速模糊"),
    Effect_Fu_LDY("fu_ldy", "effect/fu_ldy.bundle", EffectEnum.EFFECT_TYPE_EDIT, "老电影"),
    Effect_Fu_MSK("fu_msk", "effect/fu_msk.bundle", EffectEnum.EFFECT_TYPE_EDIT, "马赛克"),
    Effect_Fu_KDTX("fu_kdtx", "effect/fu_kdtx.bundle", EffectEnum.EFFECT_TYPE_EDIT, "卡顿"),
    Effect_Fu_BYTX("fu_bytx", "effect/fu_bytx.bundle", EffectEnum.EFFECT_TYPE_EDIT, "边缘"),
    /**
     * Declared first among the filters, so it heads the filter list. It is also the fallback
     * filter of getFilterByName and FURenderer.
     */
    Effect_fu_filter_zi_ran("ziran", "filter/ziran", EffectEnum.EFFECT_TYPE_FILTER, "自然"),
    Effect_fu_filter_normal("normal", "filter/normal", EffectEnum.EFFECT_TYPE_FILTER, "原色"),
    Effect_fu_filter_bo_he("bohe", "filter/bohe", EffectEnum.EFFECT_TYPE_FILTER, "薄荷"),
    Effect_fu_filter_chu_xue("chuxue", "filter/chuxue", EffectEnum.EFFECT_TYPE_FILTER, "初雪"),
    Effect_fu_filter_guo_wang("guowang", "filter/guowang", EffectEnum.EFFECT_TYPE_FILTER, "过往"),
    Effect_fu_filter_hei_bai("heibai", "filter/heibai", EffectEnum.EFFECT_TYPE_FILTER, "黑白"),
    Effect_fu_filter_hua_rui("huarui", "filter/huarui", EffectEnum.EFFECT_TYPE_FILTER, "花蕊"),
    Effect_fu_filter_hua_er_zi("huaerzi", "filter/huaerzi", EffectEnum.EFFECT_TYPE_FILTER, "华尔兹"),
    Effect_fu_filter_huai_jiu("huaijiu", "filter/huaijiu", EffectEnum.EFFECT_TYPE_FILTER, "怀旧"),
    Effect_fu_filter_jiu_shi_guang("jiushiguang", "filter/jiushiguang", EffectEnum.EFFECT_TYPE_FILTER, "旧时光"),
    Effect_fu_filter_lan_shan("lanshan", "filter/lanshan", EffectEnum.EFFECT_TYPE_FILTER, "阑珊"),
    Effect_fu_filter_lian_yi("lianyi", "filter/lianyi", EffectEnum.EFFECT_TYPE_FILTER, "涟漪"),
    Effect_fu_filter_liu_ying("liuying", "filter/liuying", EffectEnum.EFFECT_TYPE_FILTER, "流萤"),
    Effect_fu_filter_mi_li("mili", "filter/mili", EffectEnum.EFFECT_TYPE_FILTER, "迷离"),
    Effect_fu_filter_ming_mei("mingmei", "filter/mingmei", EffectEnum.EFFECT_TYPE_FILTER, "明媚"),
    Effect_fu_filter_pu_tao("putao", "filter/putao", EffectEnum.EFFECT_TYPE_FILTER, "葡萄"),
    Effect_fu_filter_qing_ning("qingning", "filter/qingning", EffectEnum.EFFECT_TYPE_FILTER, "青柠"),
    Effect_fu_filter_qing_se("qingse", "filter/qingse", EffectEnum.EFFECT_TYPE_FILTER, "青涩"),
    Effect_fu_filter_qing_chun("qingchun", "filter/qingchun", EffectEnum.EFFECT_TYPE_FILTER, "清纯"),
    Effect_fu_filter_qing_xin("qingxin", "filter/qingxin", EffectEnum.EFFECT_TYPE_FILTER, "清新"),
    Effect_fu_filter_sen_xi("senxi", "filter/senxi", EffectEnum.EFFECT_TYPE_FILTER, "森系"),
    Effect_fu_filter_shao_hua("shaohua", "filter/shaohua", EffectEnum.EFFECT_TYPE_FILTER, "韶华"),
    Effect_fu_filter_shao_nv("shaonv", "filter/shaonv", EffectEnum.EFFECT_TYPE_FILTER, "少女"),
    Effect_fu_filter_tang_guo("tangguo", "filter/tangguo", EffectEnum.EFFECT_TYPE_FILTER, "糖果"),
    Effect_fu_filter_tian_jing("tianjing", "filter/tianjing", EffectEnum.EFFECT_TYPE_FILTER, "恬静"),
    Effect_fu_filter_tian_mei("tianmei", "filter/tianmei", EffectEnum.EFFECT_TYPE_FILTER, "甜美"),
    Effect_fu_filter_wen_run("wenrun", "filter/wenrun", EffectEnum.EFFECT_TYPE_FILTER, "温润"),
    Effect_fu_filter_wen_yi("wenyi", "filter/wenyi", EffectEnum.EFFECT_TYPE_FILTER, "文艺"),
    Effect_fu_filter_xi_yan("xiyan", "filter/xiyan", EffectEnum.EFFECT_TYPE_FILTER, "夕颜"),
    Effect_fu_filter_xiang_nian("xiangnian", "filter/xiangnian", EffectEnum.EFFECT_TYPE_FILTER, "想念"),
    Effect_fu_filter_xin_nian("xinnian", "filter/xinnian", EffectEnum.EFFECT_TYPE_FILTER, "心念"),
    Effect_fu_filter_yin_yu("yinyu", "filter/yinyu", EffectEnum.EFFECT_TYPE_FILTER, "阴郁"),
    Effect_fu_filter_ying_hua("yinghua", "filter/yinghua", EffectEnum.EFFECT_TYPE_FILTER, "樱花"),
    Effect_fu_filter_you_hua("youhua", "filter/youhua", EffectEnum.EFFECT_TYPE_FILTER, "油画"),
    Effect_fu_filter_dan_ya("danya", "filter/danya", EffectEnum.EFFECT_TYPE_FILTER, "淡雅"),
    Effect_fu_filter_fen_nen("fennen", "filter/fennen", EffectEnum.EFFECT_TYPE_FILTER, "粉嫩"),
    Effect_fu_filter_hong_run("hongrun", "filter/hongrun", EffectEnum.EFFECT_TYPE_FILTER, "红润");

    /**
     * These codes are only compared for equality here. Each Effect stores the number itself, so
     * changing one also changes what effectType() returns.
     */
    public static final int EFFECT_TYPE_NONE = 0;
    public static final int EFFECT_TYPE_EDIT = 8;
    public static final int EFFECT_TYPE_FILTER = 12;

    /**
     * Built once per constant, so every list and lookup hands out these same instances.
     */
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
        // A filter list gets no EffectNone. With EFFECT_TYPE_EDIT the result is EffectNone
        // followed by the 7 edit effects, 8 entries in all. A type code that no constant has gives
        // EffectNone alone.
        if (effectType != EFFECT_TYPE_FILTER) {
            effects.add(EffectNone.effect());
        }
        for (EffectEnum e : values()) {
            // Without this check, a request for EFFECT_TYPE_NONE would list EffectNone twice.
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
        // A fresh list is built on each call and scanned in order, so the first filter with an
        // equal bundle name wins. For example, "heibai" returns Effect_fu_filter_hei_bai's effect.
        // A null name equals nothing and also falls back.
        for (Effect filter : getEffectsByEffectType(EFFECT_TYPE_FILTER)) {
            if (filter.bundleName().equals(name)) {
                return filter;
            }
        }
        return Effect_fu_filter_zi_ran.effect();
    }
}
