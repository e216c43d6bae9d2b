/*
 * Shows short messages in one reused Toast whose view is a data-bound custom layout, built lazily
 * from the application context on the first show. Both show methods share the same toast and
 * binding, so a newer message replaces the text of the toast already in use, and each call sets
 * gravity and background again. showErrorMessage maps numeric codes to fixed messages and falls
 * back to showing the code itself.
 */
package com.seldevo.android.util;

import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.seldevo.android.App;
import com.seldevo.android.R;
import com.seldevo.android.databinding.CustomToastBinding;

public class ToastUtils {

    /**
     * Created together with binding on first use; binding is read only after this null check has
     * built both.
     */
    private Toast toast;

    private CustomToastBinding binding;

    private static ToastUtils instance;

    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    public void showToast(String text) {
        // The toast and its view are built once; later calls only change text, gravity and
        // background.
        if (toast == null) {
            toast = new Toast(App.getInstance());
            toast.setDuration(Toast.LENGTH_SHORT);

            binding = DataBindingUtil.inflate(LayoutInflater.from(App.getInstance()), R.layout.layout_custom_toast, null, false);
            toast.setView(binding.getRoot());
        }
        // Gravity is set on every call because showNotice may have left it at the top.
        toast.setGravity(Gravity.CENTER, 0, 0);
        binding.toastText.setBackgroundResource(R.drawable.bg_custom_toast);
        binding.toastText.setText(text);
        toast.show();
    }

    public void showNotice(String text, boolean centerGravity) {
        if (toast == null) {
            toast = new Toast(App.getInstance());
            toast.setDuration(Toast.LENGTH_SHORT);

            binding = DataBindingUtil.inflate(LayoutInflater.from(App.getInstance()), R.layout.layout_custom_toast, null, false);
            toast.setView(binding.getRoot());
        }
        if (centerGravity) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            // Top and centred, moved down by the y_80 dimension in pixels.
            toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, binding.getRoot().getResources().getDimensionPixelOffset(R.dimen.y_80));
        }
        binding.toastText.setBackgroundResource(R.drawable.bg_wifi_notice);
        binding.toastText.setText(text);
        toast.show();
    }

    /**
     * resId must name a string resource; it is resolved through the application's resources.
     */
    public void showToast(int resId) {
        showToast(App.getInstance().getResources().getString(resId));
    }

    public void showErrorMessage(int errorCode) {
        switch (errorCode) {
            case 4:
                showToast("摄像头配置错误");
                break;
            case 5:
                showToast("麦克风配置错误");
                break;
            case 6:
                showToast("视频编码器启动失败");
                break;
            case 7:
                showToast("音频编码器启动失败");
                break;
            case 13:
                showToast("该文件没有视频信息！");
                break;
            case 14:
                showToast("源文件路径和目标路径不能相同！");
                break;
            case 15:
                showToast("手机内存不足，无法对该视频进行时光倒流！");
                break;
            case 16:
                showToast("当前机型暂不支持该功能");
                break;
            case 17:
                showToast("视频解码器启动失败");
                break;
            case 18:
                showToast("MUXER 启动失败, 请检查视频格式");
                break;
            default:
                // Codes without a case, e.g. 3, show a generic label followed by the number.
                showToast("错误码： " + errorCode);
        }
    }
}
