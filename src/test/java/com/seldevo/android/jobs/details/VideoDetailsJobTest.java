package com.seldevo.android.jobs.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.view.widget.TestVideoDetailsItem;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Section 3 jobs on the details screen, opened with the extras a feed card passes. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsJobTest {
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    /** 小红's first seed video. */
    private static final int VIDEO = 15;

    private static VideoDetailsActivity open(int videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class);
        intent.putExtra("videoId", videoId);
        return AppRobot.start(VideoDetailsActivity.class, intent);
    }

    private static TestVideoDetailsItem item(Activity screen, int videoId) {
        TestVideoDetailsItem[] found = new TestVideoDetailsItem[1];
        AppRobot.await(() -> (found[0] = find(screen.getWindow().getDecorView(), videoId)) != null);
        return found[0];
    }

    private static TestVideoDetailsItem find(View v, int videoId) {
        if (v instanceof TestVideoDetailsItem && ((TestVideoDetailsItem) v).getVideoId() == videoId) {
            return (TestVideoDetailsItem) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TestVideoDetailsItem t = find(((ViewGroup) v).getChildAt(i), videoId);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void detailsShowTheVideoAndItsAuthor() {
        VideoDetailsActivity screen = open(VIDEO);
        TestVideoDetailsItem item = item(screen, VIDEO);
        assertEquals("小红的视频1", item.getTitle());
        assertEquals("@小红", ((android.widget.TextView) item.findViewById(R.id.tv_nickname)).getText().toString());
    }
}
