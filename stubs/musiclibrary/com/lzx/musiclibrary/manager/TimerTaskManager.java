// Stand-in for lzx MusicLibrary: runs the progress task on the main thread once a second while scheduled.
package com.lzx.musiclibrary.manager;

import android.os.Handler;
import android.os.Looper;

public class TimerTaskManager {
    private static final long PROGRESS_UPDATE_INTERVAL = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Runnable task;
    private boolean scheduled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!scheduled) return;
            if (task != null) task.run();
            // Each tick reschedules itself after the task runs, so the ticks drift by the task's
            // run time.
            main.postDelayed(this, PROGRESS_UPDATE_INTERVAL);
        }
    };

    public void setUpdateProgressTask(Runnable task) {
        this.task = task;
    }

    public void scheduleSeekBarUpdate() {
        stopSeekBarUpdate();
        scheduled = true;
        main.postDelayed(tick, 100);
    }

    public void stopSeekBarUpdate() {
        scheduled = false;
        main.removeCallbacks(tick);
    }
}
