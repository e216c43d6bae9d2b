/*
 * Shows a VideoItemListView of thirty random comment rows inside a root layout that slides in from
 * the intent's start point. bindViews registers two one-shot pre-draw listeners. The one on the
 * list only logs; the one on the root runs the slide and then loadComments. loadComments gives the
 * list its video source, builds the rows, sets the adapter and then calls releaseVideo. onDestroy
 * calls showVideoCover on the list.
 */
package com.seldevo.android.ui.video;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.seldevo.android.R;
import com.seldevo.android.adapter.MultiTypeAdapter;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.entity.Comment;
import com.seldevo.android.util.Logger;
import com.seldevo.android.view.widget.VideoItemListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class TestSecondActivity extends BaseActivity {
    private VideoItemListView videoListView;
    private MultiTypeAdapter adapter;
    private List<HashMap<String, Object>> commentData = new ArrayList<>();
    private RelativeLayout layoutRoot;
    /**
     * Indexed with nextInt(6) in loadComments, so this and comments must keep at least six
     * entries.
     */
    private String[] nicknames = new String[]{"", "", "", "", "", ""};
    private String[] comments = new String[]{"乐固加固分内事", "是开发你是品咖啡机沙巴克私聊发看对方检查是疯狂聚解放军", "", "首付款的功能的的宽高打款给你", "看帅哥拿上个", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepScreenOn();
        setContentView(R.layout.activity_test_second);
        // The listeners are registered before the first frame, so both callbacks run on that
        // frame's pre-draw pass.
        bindViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is assigned in bindViews; the null check covers a teardown before that has run.
        if (videoListView != null)
            videoListView.showVideoCover();
    }

    private void bindViews() {
        videoListView = (VideoItemListView) findView(R.id.lv_test);
        layoutRoot = (RelativeLayout) findView(R.id.rl_layout);
        // Logs once on the list's first pre-draw, then removes itself.
        videoListView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                Logger.logWarn(className, "mListView onPreDraw");
                videoListView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        layoutRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                Logger.logWarn(className, "mLayout onPreDraw");
                // Removing the listener first keeps the slide and loadComments from repeating,
                // which would append thirty more rows on each later frame.
                layoutRoot.getViewTreeObserver().removeOnPreDrawListener(this);

                // Start at the position passed in the intent and slide into place
                int[] location = new int[2];
                layoutRoot.getLocationOnScreen(location);
                layoutRoot.setPivotX(0);
                layoutRoot.setPivotY(0);
                // Translation equals start point minus laid-out position; for example startY 500
                // with the root at y 200 gives 300, animated back to 0.
                layoutRoot.setTranslationX(getIntent().getIntExtra("startX", 0) - location[0]);
                layoutRoot.setTranslationY(getIntent().getIntExtra("startY", getResources().getDimensionPixelOffset(R.dimen.y_960)) - location[1]);
                layoutRoot.animate().translationX(0)
                        .translationY(0)
                        .setDuration(300)
                        .setInterpolator(new LinearInterpolator() {
                        })
                        .setListener(null)
                        .start();
                loadComments();
                return true;
            }
        });
    }

    private void loadComments() {

        // The video source is set before any rows or adapter are given to the list.
        videoListView.setVideoSource(-1, "", "");
        for (int i = 0; i < 30; i++) {
            Comment comment = new Comment();
            comment.setComment(comments[new Random().nextInt(6)]);
            comment.setNickname("[" + (i + 1) + "]" + nicknames[new Random().nextInt(6)]);
            HashMap<String, Object> map = new HashMap<>();
            // Every row is tagged with type 3 and carries its Comment under "comment".
            map.put("type", 3);
            map.put("comment", comment);
            commentData.add(map);
        }
        adapter = new MultiTypeAdapter(this, commentData);
        videoListView.setAdapter(adapter);
        // releaseVideo is called after the adapter is in place.
        videoListView.releaseVideo();
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }
}
