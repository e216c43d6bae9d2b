/*
 * Gets a music file onto external storage, cuts the chosen segment out of it and posts the result
 * on RxBus, while the dialog stays on screen. showMusic() stores the Music before showing.
 * createContentView() then either downloads the file through FileDownloader, with this dialog as
 * the listener, or uses the copy already on disk. Both paths meet in cutAndPlay(), which always
 * dismisses.
 */
package com.seldevo.android.view.dialog;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.databinding.DialogMusicDownloadingBinding;
import com.seldevo.android.entity.Music;
import com.seldevo.android.util.AudioFiles;
import com.seldevo.android.util.FileDownloader;
import com.seldevo.android.util.Logger;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.util.ToastUtils;

import java.io.File;
import java.math.BigInteger;
import java.util.List;

public class MusicDownloadDialog extends BaseDialogFragment implements FileDownloader.DownloadListener2 {

    private Music music;
    private DialogMusicDownloadingBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_music_downloading, null, false);

        // Work starts only if showMusic() set music first; a dialog shown any other way just waits
        // to be dismissed.
        if (music != null) {
            playOrDownload();
        }
        return binding.getRoot();
    }

    public void showMusic(FragmentManager manager, Music music) {
        this.music = music;
        super.showDialog(manager);
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(String path, BigInteger totalSize, String filepath) {
        // The full path is built as filepath followed by path, in that order, and then cut like a
        // file already on disk.
        cutAndPlay(filepath + path);
    }

    @Override
    public void onFailure(String message) {
        // A failed download closes the dialog without showing a toast.
        dismiss();
    }

    private void playOrDownload() {
        File sdFile = Environment.getExternalStorageDirectory();
        // The file is looked up by the song's name under a fixed folder, so two songs with the
        // same name share one file.
        String path = sdFile.getPath() + "/每日一乐/music/" + music.getName() + ".mp3";
        File file = new File(path);
        if (!file.exists()) {
            String downPath = sdFile.getPath() + "/每日一乐/music";
            File dirFile = new File(downPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            FileDownloader.getInstance(getActivity()).setListener(this).downloadToPath(music.getDown_url(), downPath);
        } else {
            cutAndPlay(path);
        }
    }


    private void cutAndPlay(String path) {
        PrefsHelper.putString("play_music", music.getName());
        // startTime divides the progress by 1000, so 15000 becomes 15.0. endTime rounds the
        // duration and scales it by 1000/1024, so 30 becomes 30000/1024 = 29.296875.
        double startTime = music.getProgress() / 1000.0;
        double endTime = Math.round(music.getDuration()) * 1000 / 1024.0;
        Logger.logWarn("cutStart", startTime + ":" + endTime);
        // A missing frame list, an empty cut result and any exception all show the same toast, and
        // the dialog is dismissed afterwards in every case.
        try {
            String filePath = AudioFiles.stripTags(path);
            List<Integer> frameSizes = AudioFiles.listFrameSizes(filePath);
            if (frameSizes == null) {
                ToastUtils.getInstance().showToast("选取音乐失败");
            } else {
                String source = AudioFiles.cutSegment(filePath, music.getName(), frameSizes, startTime, endTime);
                if (TextUtils.isEmpty(source)) {
                    ToastUtils.getInstance().showToast("选取音乐失败");
                } else {
                    music.setPath(source);
                    com.seldevo.android.rx.RxBus.getInstance().post(music);
                }
            }
        } catch (Exception e) {
            ToastUtils.getInstance().showToast("选取音乐失败");
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closing the dialog also pauses any music MusicManager is playing.
        if (com.lzx.musiclibrary.manager.MusicManager.isPlaying()) {
            com.lzx.musiclibrary.manager.MusicManager.get().pauseMusic();
        }
    }
}
