/*
 * Reports screen-on, screen-off and unlock events to one ScreenListener. register stores the
 * listener, registers the inner receiver for the three system broadcasts, and then reports the
 * current screen state from PowerManager right away, so the listener starts with a known on or off
 * state. Later broadcasts reach the receiver, which forwards each one to the stored listener.
 * unregister removes the receiver from the same context it was registered on.
 */
package com.seldevo.android.maininterface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 监听屏幕点亮、熄灭和解锁
 */
public class ScreenStateMonitor {
    private Context context;
    private ScreenReceiver receiver;
    private ScreenListener listener;

    public interface ScreenListener {

        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    public ScreenStateMonitor(Context context) {
        this.context = context;
        receiver = new ScreenReceiver();
    }

    /**
     * The listener is stored before the receiver is registered, because the receiver calls it
     * without a null check.
     */
    public void register(ScreenListener listener) {
        this.listener = listener;
        registerScreenReceiver();
        notifyScreenState();
    }

    private void notifyScreenState() {
        // The initial report is only on or off; onUserPresent comes only from a later broadcast.
        boolean isScreenOn = ((PowerManager) (context.getSystemService(Context.POWER_SERVICE))).isScreenOn();
        if (isScreenOn) {
            if (listener != null) {
                listener.onScreenOn();
            }
        } else {
            if (listener != null) {
                listener.onScreenOff();
            }
        }
    }

    /**
     * Must follow register, because the platform throws IllegalArgumentException for a receiver
     * that is not registered.
     */
    public void unregister() {
        context.unregisterReceiver(receiver);
    }

    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
    }

    private class ScreenReceiver extends BroadcastReceiver {
        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
                listener.onUserPresent();
            }
        }
    }
}
