/*
 * Builds a screen that slides its root layout in from a screen point passed in the launching
 * intent, then fills a ListView with a video header and thirty randomly generated comment rows.
 * onCreate finds the views and creates the header video. A one-shot pre-draw listener on the root
 * runs the slide and then loadComments, so the list is filled only after the first layout pass has
 * given the root a screen position. loadComments adds the header before setting the adapter and
 * then starts playback, and onDestroy releases the video. The factory methods build full-width
 * VideoFrameLayouts whose height comes from a dimension resource; a tap on one pauses it if it is
 * playing and plays it otherwise.
 */
package com.seldevo.android.ui.video;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.seldevo.android.R;
import com.seldevo.android.adapter.MultiTypeAdapter;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.entity.Comment;
import com.seldevo.android.util.Logger;
import com.seldevo.android.view.widget.VideoFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class TestActivity extends BaseActivity {
    private VideoFrameLayout headerVideo;
    private MultiTypeAdapter adapter;
    /**
     * Rows handed to MultiTypeAdapter: each map carries the key "type" and a Comment under the key
     * "comment".
     */
    private List<HashMap<String, Object>> commentData = new ArrayList<>();
    private ListView listView;
    private RelativeLayout layoutRoot;
    /**
     * loadComments indexes this and the comments array with nextInt(6), so both must keep at least
     * six entries or an ArrayIndexOutOfBoundsException follows.
     */
    private String[] nicknames = new String[]{"", "", "", "", "", ""};
    private String[] comments = new String[]{"乐固加固分内事", "是开发你是品咖啡机沙巴克私聊发看对方检查是疯狂聚解放军", "", "首付款的功能的的宽高打款给你", "看帅哥拿上个", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepScreenOn();
        setContentView(R.layout.activity_test);
        listView = (ListView) findView(R.id.lv_test);
        layoutRoot = (RelativeLayout) findView(R.id.rl_layout);

        // The header must exist before the pre-draw listener fires, because loadComments adds it
        // to the list and plays it.
        if (new Random().nextInt(2) == 1)
            headerVideo = createVideoView("", "");
        else
            headerVideo = createVideoView("", "");

        // Logs the raw extras with -1 standing for a missing one, while the slide below falls back
        // to 0 and a dimension resource instead.
        Logger.logWarn(className, "startX=" + getIntent().getIntExtra("startX", -1) + ",startY=" + getIntent().getIntExtra("startY", -1));
        layoutRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                // Removing the listener first makes the slide and loadComments run once; otherwise
                // later frames would restart the animation, add the header again and append thirty
                // more rows.
                layoutRoot.getViewTreeObserver().removeOnPreDrawListener(this);

                // Start at the position passed in the intent and slide into place
                int[] location = new int[2];
                // The screen position is only valid after layout, which is why this runs in
                // pre-draw and not directly in onCreate.
                layoutRoot.getLocationOnScreen(location);
                layoutRoot.setPivotX(0);
                layoutRoot.setPivotY(0);
                // The offset from the laid-out position to the intent's start point draws the root
                // at the start point, then animates to 0; for example startX 100 with the root
                // laid out at x 0 gives translationX 100, which slides left to 0 over 300 ms.
                layoutRoot.setTranslationX(getIntent().getIntExtra("startX", 0) - location[0]);
                layoutRoot.setTranslationY(getIntent().getIntExtra("startY", getResources().getDimensionPixelOffset(R.dimen.y_960)) - location[1]);
                // setListener(null) clears any listener left on this view's reused
                // ViewPropertyAnimator.
                layoutRoot.animate().translationX(0)
                        .translationY(0)
                        .setDuration(300)
                        .setInterpolator(new LinearInterpolator() {
                        })
                        .setListener(null)
                        .start();

                loadComments();
                // Returning true lets the current frame draw.
                return true;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the header's player when the screen is torn down.
        if (headerVideo != null)
            headerVideo.release();
    }

    private void loadComments() {
        // The header is added before setAdapter because older ListView versions refuse header
        // views added after an adapter is set.
        listView.addHeaderView(headerVideo, null, true);

        for (int i = 0; i < 30; i++) {
            Comment comment = new Comment();
            comment.setComment(comments[new Random().nextInt(6)]);
            // The nickname is prefixed with a one-based row number, so i = 0 gives "[1]" followed
            // by the randomly chosen nickname.
            comment.setNickname("[" + (i + 1) + "]" + nicknames[new Random().nextInt(6)]);
            HashMap<String, Object> map = new HashMap<>();
            // All thirty rows carry the same type value, 3.
            map.put("type", 3);
            map.put("comment", comment);
            commentData.add(map);
        }

        adapter = new MultiTypeAdapter(this, commentData);
        listView.setAdapter(adapter);
        // Playback starts only once the header is attached and the adapter is in place.
        headerVideo.play();
    }

    /**
     * Builds a full-width ImageView from a drawable resource, with adjusted view bounds and its
     * height taken from the y_800 dimension.
     */
    private ImageView createPreviewImage() {
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_red_packet_remind));
        imageView.setAdjustViewBounds(true);
        imageView.setBackgroundColor(Color.parseColor(""));
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.y_800));
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Builds the same tap-to-toggle frame as createVideoView but sets no background colour and
     * takes no preview or path arguments.
     */
    public VideoFrameLayout createEmptyVideoView() {
        final VideoFrameLayout videoFrame = new VideoFrameLayout(this);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.y_800));
        videoFrame.setLayoutParams(layoutParams);

        videoFrame.setPreView("");
        videoFrame.setVideoPath("");
        videoFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoFrame.isPlaying())
                    videoFrame.pause();
                else
                    videoFrame.play();
            }
        });
        return videoFrame;
    }

    /**
     * AbsListView.LayoutParams is the type ListView uses for its children, and the returned frame
     * becomes a list header; the tap handler reads the captured final frame to choose between
     * pause and play.
     */
    public VideoFrameLayout createVideoView(String preview, String videoPath) {
        final VideoFrameLayout videoFrame = new VideoFrameLayout(this);
        videoFrame.setBackgroundColor(Color.parseColor(""));
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.y_800));
        videoFrame.setLayoutParams(layoutParams);

        videoFrame.setPreView(preview);
        videoFrame.setVideoPath(videoPath);
        videoFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoFrame.isPlaying())
                    videoFrame.pause();
                else
                    videoFrame.play();
            }
        });
        return videoFrame;
    }
}
