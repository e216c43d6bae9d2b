package com.faceunity.beautycontrolview;

import com.faceunity.beautycontrolview.entity.Effect;

/**
 * What the beauty panel passes on: the chosen effect, filter and filter level, and the level of
 * each beauty parameter.
 */
public interface OnFaceUnityControlListener {

    void onEffectSelected(Effect effect);

    void onFilterSelected(Effect filter);

    void onFilterLevelSelected(float level);

    /**
     * @param param the engine parameter the level is for, e.g. "blur_level" or "eye_enlarging"
     * @param level 0 to 1
     */
    void onBeautyLevelSelected(String param, float level);
}
