/*
 * Slides a single TestVideoDetailsItem in from the intent's start point and binds it to a
 * VideoDetails filled with fixed sample values. bindDetails builds the entity at once, but
 * set(details) runs inside a one-shot pre-draw listener after the slide has started, so the item
 * is bound after layout. onDestroy calls showVideoCover on the item.
 */
package com.seldevo.android.ui.video;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.entity.VideoDetails;
import com.seldevo.android.view.widget.TestVideoDetailsItem;

public class TestThirdActivity extends BaseActivity {
    private TestVideoDetailsItem detailsItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepScreenOn();
        setContentView(R.layout.activity_test_third);
        bindDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detailsItem != null)
            detailsItem.showVideoCover();
    }

    public void bindDetails() {
        // The view with id lv_test is cast to TestVideoDetailsItem, so the layout must declare
        // that type or the cast throws ClassCastException.
        detailsItem = (TestVideoDetailsItem) findView(R.id.lv_test);
        // Declared final so the anonymous pre-draw listener can read it.
        final VideoDetails details = new VideoDetails();
        details.setTitle("title");
        details.setUser_share_total(50);
        details.setCreate_time("");
        details.setUser_like_total(12);
        details.setUser_comment_total(46);
        details.setHead_img("");
        details.setCover_img("");
        details.setPrivate_video_down_url_list(new String[]{""});
        details.setNickname("");
        detailsItem.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                // Removing the listener first makes the slide and the binding happen on the first
                // pre-draw only.
                detailsItem.getViewTreeObserver().removeOnPreDrawListener(this);

                // Start at the position passed in the intent and slide into place
                int[] location = new int[2];
                detailsItem.getLocationOnScreen(location);
                detailsItem.setPivotX(0);
                detailsItem.setPivotY(0);
                // The item is drawn at the start point and animated to its laid-out spot; for
                // example startX 40 with the item at x 0 gives translationX 40.
                detailsItem.setTranslationX(getIntent().getIntExtra("startX", 0) - location[0]);
                detailsItem.setTranslationY(getIntent().getIntExtra("startY", getResources().getDimensionPixelOffset(R.dimen.y_960)) - location[1]);
                detailsItem.animate().translationX(0)
                        .translationY(0)
                        .setDuration(300)
                        .setInterpolator(new LinearInterpolator() {
                        })
                        .setListener(null)
                        .start();

                // Binding runs after the animation has been started, within the same pre-draw
                // pass.
                detailsItem.set(details);
                return true;
            }
        });

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }
}
