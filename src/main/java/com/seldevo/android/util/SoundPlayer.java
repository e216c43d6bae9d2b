/*
 * Plays one short sound from a single process-wide SoundPool held by a lazily created singleton.
 * init must run before play. It stores the application context, releases any earlier pool, builds
 * a new pool and loads the resource under key 0 in soundIds. play, pause and stop all use the id
 * stored under that key.
 */
package com.seldevo.android.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 音频播放器
 */

public class SoundPlayer {
    /**
     * Static map that loadSound replaces on every load; it only ever holds key 0.
     */
    public static Map<Integer, Integer> soundIds; // 用来存放声音id
    private SoundPool soundPool = null;
    /**
     * The pool plays at most one stream at a time.
     */
    private int maxStreams = 1;
    private Context context;

    private static volatile SoundPlayer instance;

    /**
     * Double-checked locking: volatile makes the instance fully built before other threads can see
     * it, and the lock is taken only on the first calls.
     */
    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SoundPool并加载声音
     *
     * @param context
     */
    public void init(Context context, int resId) {
        // Stores the application context so the singleton does not keep an Activity alive.
        this.context = context.getApplicationContext();
        // Releases the previous pool before a new one replaces it when init is called again.
        release();
        initSoundPool();
        loadSound(resId);
    }

    /**
     * 初始化SoundPool，适配android 5.0以上版本。
     */
    public void initSoundPool() {
        // SoundPool.Builder exists from API 21. Older devices use the constructor, which takes the
        // stream type directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            // 传入音频数量
            builder.setMaxStreams(maxStreams);
            // AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            // 设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            // 加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            //第三个参数为音频质量,目前无效
            soundPool = new SoundPool(maxStreams, AudioManager.STREAM_SYSTEM, 5);
        }
    }

    /**
     * 将声音加载到内存
     */
    public void loadSound(int resId) {
        soundIds = new HashMap<Integer, Integer>();
        // SoundPool.load is asynchronous and returns an id at once, so a play right after init may
        // come before the sample is ready. Priority 1 is the value recommended for future
        // compatibility.
        soundIds.put(0, soundPool.load(context, resId, 1));
    }

    /**
     * 播放声音
     */
    public void play() {
        // Left and right volume 1, priority 0, loop 0 (play once) and rate 2f, the fastest allowed
        // playback rate. It throws if init has not run.
        soundPool.play(soundIds.get(0), 1, 1, 0, 0, 2f);
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (soundPool != null) {
            soundPool.pause(soundIds.get(0));
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (soundPool != null) {
            soundPool.stop(soundIds.get(0));
        }
    }

    /**
     * 释放所有缓存的音频
     */
    public void release() {
        if (soundPool != null) {
            // Frees the pool's native resources; the field still refers to the released pool.
            soundPool.release();
        }
    }

}
