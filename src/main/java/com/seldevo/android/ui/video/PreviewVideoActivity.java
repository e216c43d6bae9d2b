/*
 * Plays one video full-screen in a loop from the "videoPath" extra until the close button is
 * tapped. initViews reads the extras and sets up the PLVideoTextureView. Each onResume stops
 * playback and starts the path again, while onPause and onDestroy stop it. When the "isForwarding"
 * extra is true, an AVOptions with "video-data-callback" set to 1 is applied before playback.
 */
package com.seldevo.android.ui.video;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class PreviewVideoActivity extends BaseActivity {

    private PLVideoTextureView videoView;
    private String videoPath;
    private ImageView closeButton;
    private Integer direction;
    private AVOptions avOptions;
    private boolean forwarding = false;
    private byte[] lookupBytes = "REPLACE_WITH_KEY".getBytes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_preview_video);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    private void initViews() {
        direction = getIntent().getIntExtra("direction", 1);
        videoPath = getIntent().getStringExtra("videoPath");
        // Stays false when the extra is absent.
        forwarding = getIntent().getBooleanExtra("isForwarding", forwarding);
        videoView = (PLVideoTextureView) findView(R.id.pLVideoTextureView);
        videoView.setLooping(true);
        closeButton = (ImageView) findView(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoView.setDisplayAspectRatio(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            if (forwarding) {
                // The options are built once and reused on later resumes.
                if (avOptions == null) {
                    avOptions = new AVOptions();
                    avOptions.setInteger("video-data-callback", 1);
                }
                videoView.setAVOptions(avOptions);
            }
            // Stopping first means each resume plays the path from the start.
            videoView.stopPlayback();
            videoView.setVideoPath(videoPath);
            videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

}
