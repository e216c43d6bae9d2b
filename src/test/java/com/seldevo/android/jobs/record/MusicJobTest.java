package com.seldevo.android.jobs.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lzx.musiclibrary.manager.MusicManager;
import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.databinding.ActivityChooseMusicBinding;
import com.seldevo.android.ui.video.ChooseMusicActivity;
import com.seldevo.android.ui.video.HitSongsFragment;
import com.seldevo.android.ui.video.MusicCollectionFragment;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The music chooser the editor opens: hot songs, the genre/tempo/mood filter and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobTest {
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    private ChooseMusicActivity screen;
    private ActivityChooseMusicBinding binding;

    @Before
    public void open() {
        AppRobot.logIn("13800000002", AppRobot.SEED_PASSWORD);
        screen = AppRobot.start(ChooseMusicActivity.class);
        binding = AppRobot.binding(screen);
        // the screen asks for the hot songs twice; each answer binds the rows anew (and a bind builds a new try dialog)
        AppRobot.settle(1000);
    }

    private RecyclerView list(Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** The names the list shows, once it shows count rows. */
    private static List<String> names(RecyclerView list, int count) {
        AppRobot.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            return list.getAdapter() != null && list.getChildCount() == count;
        });
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.music_name)).getText().toString());
        }
        return names;
    }

    private static void tap(View v) {
        AppRobot.reach(v);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRobot.settle(50);
    }

    /** The hot songs load; filtering by the genre 摇滚 keeps its two songs. */
    @Test
    public void genreFilterNarrowsTheHotSongs() {
        RecyclerView hot = list(HitSongsFragment.class);
        assertEquals(4, names(hot, 4).size());

        AppRobot.click(binding.includedTitle.subtitleView);
        assertEquals("取消", binding.includedTitle.subtitleView.getText().toString());
        AppRobot.await(() -> binding.spinnerFirst.getText().length() > 0);
        tap(binding.spinnerFirst);
        ListView genres = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRobot.reach(genres.getChildAt(3));
        genres.performItemClick(genres.getChildAt(3), 3, 3);
        assertEquals("摇滚", binding.spinnerFirst.getText().toString());
        assertEquals(List.of("夜的节拍", "奔跑"), names(hot, 2));
    }

    /** The star on a hot song collects it, and the favourites tab then lists it; its 试听 plays it. */
    @Test
    public void starredSongShowsInFavourites() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        RecyclerView hot = list(HitSongsFragment.class);
        String first = names(hot, 4).get(0);
        AppRobot.click(hot.getChildAt(0).findViewById(R.id.collection_iv));
        AppRobot.await(() -> names(hot, 4) != null && hot.getChildAt(0).findViewById(R.id.collection_iv).isSelected());

        binding.viewPager.setCurrentItem(1);
        AppRobot.settle(200);
        RecyclerView favourites = list(MusicCollectionFragment.class);
        assertEquals(List.of(first), names(favourites, 1));
        View play = favourites.getChildAt(0).findViewById(R.id.play_iv);
        assertEquals("试听", AppRobot.word(play));
        AppRobot.click(play);
        AppRobot.await(MusicManager::isPlaying);
        assertEquals(first, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.music_name_tv)).getText().toString());
        // 取消 closes the try and stops it (the player is app-wide: the next test starts from silence)
        AppRobot.click(ShadowDialog.getLatestDialog().findViewById(R.id.music_cancle_tv));
        AppRobot.await(() -> !MusicManager.isPlaying());
    }

    /**
     * A hot song plays in the bottom dialog; dragged on to 2 s and confirmed, the mp3 is
     * downloaded, cut from the position the dialog showed to the song's end, and handed back to the editor.
     */
    @Test
    public void triedSongIsCutFromTheSeekPositionAndChosen() {
        // Robolectric's media player decodes nothing: it plays each track for the list's 5 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        RecyclerView hot = list(HitSongsFragment.class);
        names(hot, 4);
        AppRobot.click(hot.getChildAt(0));
        AppRobot.await(MusicManager::isPlaying);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar bar = dialog.findViewById(R.id.music_progress_bar);
        bar.setProgress(2000);
        AppRobot.await(() -> bar.getProgress() > 2000);
        long shown = bar.getProgress();
        AppRobot.click(dialog.findViewById(R.id.music_comfirm_tv));

        AppRobot.await(screen::isFinishing);
        assertEquals(201, shadowOf(screen).getResultCode());
        Intent chosen = shadowOf(screen).getResultIntent();
        assertEquals(shown, chosen.getLongExtra("music_progress", -1));
        // frames of 104 bytes and 26 ms each, from the start up to the cutter's end (5000 / 1024 s)
        int from = (int) (shown / 1000.0 / 0.026), to = (int) (5000 / 1024.0 / 0.026);
        assertEquals((to - from) * 104, new File(chosen.getStringExtra("music_path")).length());
    }
}
