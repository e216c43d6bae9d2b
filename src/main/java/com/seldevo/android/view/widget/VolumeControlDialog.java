/*
 * Shows a bottom sheet with two volume sliders, one for the original track and one for music, and
 * a save button. Each slider change and the save click read both bars and report the pair together
 * to VolumeChangeListener, so the listener always receives both current values, not just the one
 * that moved. A touch outside closes the dialog without a final report, but earlier slider moves
 * have already been reported live.
 */
package com.seldevo.android.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.seldevo.android.R;

public class VolumeControlDialog extends Dialog {
    private Context context;
    private MySeekbar originalSeekBar, musicSeekBar;
    private ImageView saveView;

    public void setVolumeChangeListener(VolumeChangeListener volumeListener) {
        this.volumeListener = volumeListener;
    }

    private VolumeChangeListener volumeListener;

    public VolumeControlDialog(Context context) {
        super(context, R.style.blackDialog);
        this.context = context;
        initView();

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_volume_control, null);

        bindViews(view);

        super.setContentView(view);
    }

    public interface VolumeChangeListener {
        void onVolumeChanged(float originalVolume, float musicVolume);
    }

    private void bindViews(View view) {
        saveView = (ImageView) view.findViewById(R.id.save);
        originalSeekBar = (MySeekbar) view.findViewById(R.id.originalSeek);
        musicSeekBar = (MySeekbar) view.findViewById(R.id.musicSeek);

        // The new value passed to the callback is ignored. Both bars are read through getVolume,
        // so the reported pair is always consistent with what the bars show.
        originalSeekBar.setOnBgVolumeSeekListener(new MySeekbar.OnBgVolumeSeekListener() {
            @Override
            public void onVolumeChanged(float bgNew) {
                if (volumeListener != null) {
                    volumeListener.onVolumeChanged(originalSeekBar.getVolume(), musicSeekBar.getVolume());
                }
            }
        });
        musicSeekBar.setOnFgVolumeSeekListener(new MySeekbar.OnFgVolumeSeekListener() {
            @Override
            public void onVolumeChanged(float fgNew) {
                if (volumeListener != null) {
                    volumeListener.onVolumeChanged(originalSeekBar.getVolume(), musicSeekBar.getVolume());
                }
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save reports and closes only when a listener is set; without one, the click does
                // nothing and the dialog stays open.
                if (volumeListener != null) {
                    volumeListener.onVolumeChanged(originalSeekBar.getVolume(), musicSeekBar.getVolume());
                    dismiss();
                }
            }
        });
    }

    public void setOriginalVolume(float volume) {
        originalSeekBar.setVolume(volume);
    }

    public void setMusicVolume(float volume) {
        musicSeekBar.setVolume(volume);
    }

    /**
     * The bars are exposed so callers can configure them beyond setting a volume.
     */
    public MySeekbar getOriginalSeekBar() {
        return originalSeekBar;
    }

    public MySeekbar getMusicSeekBar() {
        return musicSeekBar;
    }
}
