/*
 * Keeps one CustomMediaPlayer per playback address in a lazily created map on a single shared
 * instance, so callers asking for the same address get the same player until it is released.
 * getPlayer creates and caches a player with its data source set. releasePlayer and releaseAll
 * stop, release and drop cached players, while isPlayerAbsent and putPlayer let callers inspect or
 * fill the cache directly. Only the two release methods hold the instance lock, and setAudioFocus
 * does not touch the cache.
 */
package com.seldevo.android.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.seldevo.android.App;
import com.seldevo.android.view.widget.CustomMediaPlayer;
import com.pili.pldroid.player.AVOptions;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 按地址缓存和释放播放器
 */
public class PlayerManager {
    private final String TAG = "PLMediaPlayerUtils";
    private Map<String, CustomMediaPlayer> playerMap;
    private static PlayerManager instance;

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * at that point.
     */
    private static class SingletonHolder {
        private static final PlayerManager INSTANCE = new PlayerManager();
    }

    private PlayerManager() {
    }

    public static PlayerManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Builds a player with the same options as getPlayer but leaves it out of the cache; a caller
     * can add it with putPlayer.
     */
    public CustomMediaPlayer createPlayer() {
        AVOptions options = new AVOptions();
        options.setInteger("video-data-callback", 1);
        return new CustomMediaPlayer(App.getInstance(), options);
    }

    /**
     * 获取播放器
     *
     * @param url 播放地址
     * @return 该地址对应的播放器
     */
    public CustomMediaPlayer getPlayer(String url) {
        // On the first call, the map is created only after the data source is set, so a failed
        // first load leaves playerMap null.
        if (playerMap == null) {//map集合为空
            AVOptions options = new AVOptions();
            options.setInteger("video-data-callback", 1);
            CustomMediaPlayer player = new CustomMediaPlayer(App.getInstance(), options);
            try {
                // A failed setDataSource is only printed; the player is returned but not cached.
                player.setDataSource(url);
            } catch (IOException e) {
                e.printStackTrace();
                return player;
            }
            playerMap = new HashMap<>();
            playerMap.put(url, player);
            Logger.logDebug(TAG, "mPlayerMap为null，进度=" + player.getCurrentPosition() + ",地址为:" + player.getDataSource());
            return playerMap.get(url);
        } else {
            // A missing entry or a released player is replaced by a fresh one under the same
            // address. Otherwise the cached player is returned as it is, whatever its playback
            // state.
            if (playerMap.get(url) == null || playerMap.get(url).isReleased()) {
                AVOptions options = new AVOptions();
                options.setInteger("video-data-callback", 1);
                CustomMediaPlayer player = new CustomMediaPlayer(App.getInstance(), options);
                try {
                    player.setDataSource(url);
                } catch (IOException e) {
                    e.printStackTrace();
                    return player;
                }
                playerMap.put(url, player);
                Logger.logDebug(TAG, "mPlayerMap get为null，进度=" + player.getCurrentPosition() + ",地址为:" + player.getDataSource());
                return playerMap.get(url);
            } else {
                Logger.logDebug(TAG, "mPlayerMap get存在，进度=" + playerMap.get(url).getCurrentPosition() + ",地址为:" + playerMap.get(url).getDataSource());
                return playerMap.get(url);
            }
        }
    }

    /**
     * 释放该地址对应的播放器
     *
     * @param url 播放地址
     */
    public synchronized void releasePlayer(String url) {
        Logger.logDebug(TAG, "clear==" + url);

        // Null, empty and unknown addresses return without any change.
        if (url == null || url.equals("")) {
            return;
        }
        if (playerMap == null) {
            return;//集合为null，不做任何操作
        }
        CustomMediaPlayer mPlayer = playerMap.get(url);

        if (mPlayer != null) {
            // A player that was already released elsewhere keeps its map entry; getPlayer replaces
            // it later because it checks isReleased.
            if (!mPlayer.isReleased()) {
                mPlayer.setSurface(null);
                mPlayer.pause();
                mPlayer.stop();
                mPlayer.release();
                // The entry is removed after release, so isPlayerAbsent reports true for this
                // address afterwards.
                playerMap.put(url, null);
                playerMap.remove(url);
            }
        }
    }

    /**
     * 释放map栈中所有的播放器
     */
    public void releaseAll() {
        // Locks the same monitor as the synchronized releasePlayer, so the two never run at once.
        synchronized (PlayerManager.this) {
            if (playerMap == null) {
                return;
            }
            Iterator<Map.Entry<String, CustomMediaPlayer>> iter = playerMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, CustomMediaPlayer> entry = iter.next();
                CustomMediaPlayer value = entry.getValue();

                if (value != null) {
                    if (!value.isReleased()) {
                        value.setSurface(null);
                        value.pause();
                        value.stop();
                        value.release();
                        playerMap.put(entry.getKey(), null);
                        // Removal goes through the iterator. Entries holding null or an already
                        // released player stay in the map.
                        iter.remove();
                    }
                }
            }
        }

    }

    /**
     * 判断该地址是否没有已缓存的播放器
     *
     * @param url 播放地址
     * @return 地址为空或没有缓存的播放器时返回true
     */
    public boolean isPlayerAbsent(String url) {
        if (url == null || url.equals("")) {
            return true;
        }
        // A key mapped to null counts as absent, the same as a missing key.
        return playerMap == null || playerMap.get(url) == null;
    }

    /**
     * Overwrites any player already cached for the address without releasing it.
     */
    public void putPlayer(String url, CustomMediaPlayer player) {
        if (playerMap == null) {
            playerMap = new HashMap<>();
        }
        playerMap.put(url, player);
    }

    private Object readResolve() throws ObjectStreamException {
        return instance;
    }

    /**
     * 设置音频焦点
     */
    public static boolean setAudioFocus(Activity activity, boolean enable) {
        // Requests transient focus on the music stream with no listener, so later focus changes
        // are not reported back; abandoning also passes null. The result is true only when the
        // system answers AUDIOFOCUS_REQUEST_GRANTED.
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        boolean success = false;
        if (enable) {
            int ret = am.requestAudioFocus(null,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request transient focus.
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                success = true;
            }
        } else {
            int ret = am.abandonAudioFocus(null);
            if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                success = true;
            }
        }
        return success;
    }
}
