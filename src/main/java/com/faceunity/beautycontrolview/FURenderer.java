package com.faceunity.beautycontrolview;

import android.content.Context;

import com.faceunity.beautycontrolview.entity.Effect;
import com.faceunity.wrapper.faceunity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps what the panels chose (beauty levels, filter, effect) and renders each camera or editor
 * frame through the face-effects engine with it. The engine needs a licence; while its setup is
 * refused, frames are handed back unchanged.
 */
public class FURenderer implements OnFaceUnityControlListener {
    private final Context context;
    private final boolean needFaceBeauty;
    private Effect effect;
    private Effect filter = EffectEnum.Effect_fu_filter_zi_ran.effect();
    private float filterLevel = 1.0f;
    private final Map<String, Float> beautyParams = new HashMap<>();
    private long playTimeMs;
    private int inputOrientation;
    private int cameraType;
    private boolean engineReady;
    private int frameId;

    private FURenderer(Context context, Effect effect, boolean needFaceBeauty) {
        this.context = context;
        this.effect = effect;
        this.needFaceBeauty = needFaceBeauty;
    }

    /**
     * Sets the engine up on the GL thread. No licence key is made here, so the engine refuses the
     * setup and rendering passes frames through.
     */
    public void onSurfaceCreated() {
        engineReady = faceunity.fuSetup(null, null) != 0;
    }

    public void onSurfaceDestroyed() {
        engineReady = false;
    }

    public int onDrawFrame(int texId, int width, int height, float[] transformMatrix) {
        if (!engineReady) {
            return texId;
        }
        return faceunity.fuRenderToTexture(texId, width, height, frameId++, new int[0]);
    }

    /**
     * Camera frames in memory are left as they are: the return value tells the recorder whether
     * the data was changed.
     */
    public boolean onPreviewFrame(byte[] data, int sizeIn, int sizeOut, int channelCount, int sampleRate, long tsInNanoTime) {
        return false;
    }

    public void onMusicFilterTime(long timeMs) {
        playTimeMs = timeMs;
    }

    public void setInputImageOrientation(int orientation) {
        inputOrientation = orientation;
    }

    public void setCurrentCameraType(int type) {
        cameraType = type;
    }

    public void clearEffect() {
        effect = EffectEnum.getEffectNone();
    }

    public void destroy() {
        onSurfaceDestroyed();
        beautyParams.clear();
    }

    @Override
    public void onEffectSelected(Effect effect) {
        this.effect = effect;
    }

    /**
     * A null filter is the natural one.
     */
    @Override
    public void onFilterSelected(Effect filter) {
        this.filter = filter != null ? filter : EffectEnum.Effect_fu_filter_zi_ran.effect();
    }

    @Override
    public void onFilterLevelSelected(float level) {
        filterLevel = level;
    }

    @Override
    public void onBeautyLevelSelected(String param, float level) {
        if (needFaceBeauty) {
            beautyParams.put(param, level);
        }
    }

    public Float getBeautyLevel(String param) {
        return beautyParams.get(param);
    }

    public static class Builder {
        private final Context context;
        private Effect defaultEffect;
        private boolean needFaceBeauty = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder defaultEffect(Effect effect) {
            defaultEffect = effect;
            return this;
        }

        public Builder needFaceBeauty(boolean need) {
            needFaceBeauty = need;
            return this;
        }

        public FURenderer build() {
            return new FURenderer(context, defaultEffect, needFaceBeauty);
        }
    }
}
