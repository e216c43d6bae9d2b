/*
 * Frame layout for a video item that shows one of three states: an "@" button, a progress bar, or
 * a horizontal list of mentioned users. The caller sets the video id and count, then calls
 * updateVisibility. A tap on the button creates the loader on first use, requests the users for
 * the current video id and shows the spinner. Results come back through showPairs or showFailure,
 * which switch to the list or back to the button; tapping a user opens UserDetailActivity.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.maininterface.PairListView;
import com.seldevo.android.presenter2.TagPresenter;
import com.seldevo.android.ui.me.UserDetailActivity;

import java.util.List;

public class VideoAtUserView extends FrameLayout implements PairListView, HorizontalAtUserList.OnAtUserItemClickListener {
    private Context context;
    private View rootView;
    private TextView atButton;
    private ProgressBar progressBar;
    private HorizontalAtUserList atUserList;
    private boolean pending = false;
    private TagPresenter atUserLoader;
    private Integer videoId;
    /**
     * Read only by updateVisibility to decide whether the button is offered.
     */
    private Integer atUserCount = 0;

    public VideoAtUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoAtUserView(Context context) {
        this(context, null);
    }

    public VideoAtUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.item_at_layout_for_video_list, null);
        addView(rootView);
        initViews();
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    public void setAtUserCount(int count) {
        atUserCount = count;
    }

    /**
     * A count above zero shows just the button; otherwise all three are hidden. Either way a list
     * shown earlier is collapsed.
     */
    public void updateVisibility() {
        if (atUserCount > 0) {
            atButton.setVisibility(VISIBLE);
            atUserList.setVisibility(GONE);
            progressBar.setVisibility(GONE);
        } else {
            atButton.setVisibility(GONE);
            atUserList.setVisibility(GONE);
            progressBar.setVisibility(GONE);
        }
    }

    private void initViews() {
        atButton = (TextView) rootView.findViewById(R.id.atBtn);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        atUserList = (HorizontalAtUserList) rootView.findViewById(R.id.atUserList);
        atUserList.setOnAtUserItemClickListener(this);
        atButton.setText("@");
        atButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created on the first tap and reused; this view receives its results as the
                // PairListView.
                if (atUserLoader == null) {
                    atUserLoader = new TagPresenter(context, VideoAtUserView.this);
                }
                // Uses the video id at tap time, so setVideoId must be called first.
                atUserLoader.loadAtUsers(videoId);
                atButton.setVisibility(GONE);
                atUserList.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
            }
        });
    }

    @Override
    public void showPairs(List<Integer> ids, List<String> usernames) {
        // Users are handed to the list before the size check, so an empty result also replaces any
        // earlier names.
        atUserList.setUsers(ids, usernames);
        if (ids.size() > 0) {
            atButton.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            atUserList.setVisibility(VISIBLE);
        } else {
            // An empty result returns to the button so the user can tap again.
            atUserList.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            atButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showFailure(int errorCode, String msg) {
        atUserList.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        atButton.setVisibility(VISIBLE);
    }

    @Override
    public void onAtUserClick(Integer userId) {
        // A null id is ignored rather than opening a profile.
        if (userId != null) {
            Intent intent = new Intent(context, UserDetailActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }
}
