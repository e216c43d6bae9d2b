/*
 * Adapts the platform seek bar listener to an interface typed on this class, so callers receive a
 * MusicSeekBar without casting.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Playback progress bar of the music dialogs; it reports its changes to an OnSeekBarListener.
 */
public class MusicSeekBar extends SeekBar {

    public MusicSeekBar(Context context) {
        super(context);
    }

    public MusicSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(final OnSeekBarListener listener) {
        // A null listener clears the platform listener; otherwise each of the three callbacks is
        // forwarded unchanged, with this bar as the source.
        super.setOnSeekBarChangeListener(listener == null ? null : new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(MusicSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(MusicSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(MusicSeekBar.this);
            }
        });
    }

    /**
     * The same three calls as SeekBar.OnSeekBarChangeListener; fromUser tells touches apart from
     * progress set in code.
     */
    public interface OnSeekBarListener {
        void onProgressChanged(MusicSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(MusicSeekBar seekBar);

        void onStopTrackingTouch(MusicSeekBar seekBar);
    }
}
