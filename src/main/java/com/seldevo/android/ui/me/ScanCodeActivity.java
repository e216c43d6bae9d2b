/*
 * Scans QR codes from the camera preview. The camera is opened in onResume and released in
 * onPause, and startPreview is called both from onResume and from surfaceCreated, since either may
 * happen last. Frames arrive through one-shot callbacks: onPreviewFrame re-arms only when no code
 * was read, so a hit stops scanning. A URL opens ConcertActivity and closes this screen; any other
 * text is shown in a dialog.
 */
package com.seldevo.android.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.ScanCodeBinding;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.Logger;

import java.io.IOException;

/**
 * 扫一扫: 相机预览帧逐帧识别二维码, 网址在网页中打开, 其它内容直接提示
 */
public class ScanCodeActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "ScanCodeActivity";

    private ScanCodeBinding binding;
    /**
     * Null while paused or after a failed open; every method that uses it checks this first.
     */
    Camera camera;
    /**
     * Mirrors the torch state; reset in onPause, because the released camera loses it.
     */
    private boolean flashOn = false;
    /**
     * One reader is shared by all frames and reset after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_code);
        binding.setActivity(this);
        binding.setTitle("扫一扫");
        binding.scanPreview.getHolder().addCallback(this);
        binding.scanHint.setText("将二维码放入框内，即可自动扫描");
        binding.flashSwitch.setText("打开闪光灯");

        // Moves the scan line from the top of its parent to 90% of the parent's height in 4.5 s,
        // restarting from the top forever.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(4500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        binding.scanLine.startAnimation(animation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open throws a RuntimeException when the camera is busy or unavailable; then a
            // dialog is shown and no preview starts.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Logger.logWarn(TAG, "打开相机失败: " + e.getMessage());
            LoadingDialogManager.getInstance().showLoading(this, "无法打开相机", 2).show();
            return;
        }
        // Rotates the preview by 90 degrees for the portrait screen.
        camera.setDisplayOrientation(90);
        startPreview(binding.scanPreview.getHolder());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before stopping and releasing, so no frame is delivered for
            // a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // The torch goes off with the released camera, so the switch is reset to match.
        flashOn = false;
        binding.flashSwitch.setSelected(false);
        binding.flashSwitch.setText("打开闪光灯");
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Logger.logWarn(TAG, "预览失败: " + e.getMessage());
            return;
        }
        // One-shot: only a single frame is delivered, and onPreviewFrame decides whether to ask
        // for the next.
        camera.setOneShotPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops here; the camera stays open until onPause.
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * 预览帧(NV21)的亮度平面交给zxing识别, 识别不出时等下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // The frame is NV21, whose first width*height bytes are the luminance plane; for example,
        // 1280x720 gives 921600 luminance bytes, and the source reads the whole frame without a
        // horizontal flip.
        Camera.Size size = cam.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        String text = null;
        try {
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // 本帧没有二维码
        } finally {
            // Reset in finally, so that nothing from this attempt carries over to the next frame.
            reader.reset();
        }
        if (text == null) {
            // Re-armed only on a miss; after a hit no frame arrives until the preview restarts.
            cam.setOneShotPreviewCallback(this);
        } else {
            handleResult(text);
        }
    }

    private void handleResult(String text) {
        // A URL is passed as extra_key_url and this screen finishes; other text stays here in a
        // dialog.
        if (AppTextUtils.isHttpUrl(text)) {
            Intent intent = new Intent(this, ConcertActivity.class);
            intent.putExtra("extra_key_url", text);
            startActivity(intent);
            finish();
        } else {
            LoadingDialogManager.getInstance().showLoading(this, text, 2).show();
        }
    }

    /**
     * 闪光灯开关
     */
    public void flashLightSwitch(View view) {
        if (camera == null) {
            return;
        }
        flashOn = !flashOn;
        // Parameters are read, changed and written back, so that other settings keep their values.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        binding.flashSwitch.setSelected(flashOn);
        binding.flashSwitch.setText(flashOn ? "关闭闪光灯" : "打开闪光灯");
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }
}
