/*
 * Drives a vertical pager of video detail pages, one per VideoDetails entry. Page views live in
 * detailsItems at the same index as their data. A slot is null until instantiateItem builds the
 * view, and it becomes null again on destroyItem, releaseAll or releaseOthers. The adapter
 * registers itself as each page's listener and relays those callbacks to one VideoDetailsListener.
 * The host drives single pages by position and feeds focus, share, black and like events, which
 * update the shared VideoDetails entries and any built pages.
 */
package com.seldevo.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldevo.android.callback2.ItemSelectCallback;
import com.seldevo.android.entity.VideoDetails;
import com.seldevo.android.rx.event.BlackEvent;
import com.seldevo.android.rx.event.FocusEvent;
import com.seldevo.android.rx.event.LikeEvent;
import com.seldevo.android.rx.event.ShareEvent;
import com.seldevo.android.util.Logger;
import com.seldevo.android.view.widget.TestVideoDetailsItem;
import com.seldevo.android.view.widget.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailsPagerAdapter extends PagerAdapter implements ItemSelectCallback, TestVideoDetailsItem.VideoDetailsItemListener {
    private final String TAG = "TestVideoDetailsAdapter";
    /**
     * Parallel to videoDetails: index i holds the built view for page i, or null while that page
     * is not built or has been released. Every method that indexes it checks for null except
     * setCommentCount.
     */
    private List<TestVideoDetailsItem> detailsItems = new ArrayList<>();
    private VideoDetailsListener listener;
    private List<VideoDetails> videoDetails = new ArrayList<>();
    private Context context;

    private Integer currentPosition;

    /**
     * Builds only the first page's view up front and fills every other slot with null, keeping
     * detailsItems the same length as videoDetails; addItem appends, so the loop order is what
     * puts that view at index 0.
     */
    public VideoDetailsPagerAdapter(Context context, Integer position, List<VideoDetails> videoDetails) {
        this.context = context;
        this.currentPosition = position;
        this.videoDetails = videoDetails;
        for (int i=0; i<this.videoDetails.size(); i++) {
            if (i == 0) {
                addItem(this.videoDetails.get(i));
            } else {
                detailsItems.add(null);
            }
        }
    }

    /**
     * Same as the first constructor, but the view built up front is the one at index i; e.g. 5
     * videos and i = 2 give [null, null, item, null, null]. If i is out of range, no view is
     * built.
     */
    public VideoDetailsPagerAdapter(Context context, Integer position, List<VideoDetails> videoDetails, int i) {
        this.context = context;
        this.currentPosition = position;
        this.videoDetails = videoDetails;
        for (int x=0; x<this.videoDetails.size(); x++) {
            if (x == i) {
                addItem(this.videoDetails.get(i));
            } else {
                detailsItems.add(null);
            }
        }
    }

    /**
     * Requires a built item at position; a null slot throws NullPointerException.
     */
    public void setCommentCount(int position, Integer count) {
        detailsItems.get(position).setCommentNum(count);
    }

    public void setListener(VideoDetailsListener videoDetailsListener) {
        listener = videoDetailsListener;
    }

    /**
     * The callbacks below forward item events to the listener. Each does nothing while no
     * listener is set.
     */
    @Override
    public void onCommentPanelOpen() {
        if (listener != null) {
            listener.onForwardClick();
        }
    }

    @Override
    public void onMoreOpen() {
        if (listener != null) {
            listener.onStop();
        }
    }

    @Override
    public void onBarLight() {
        if (listener != null) {
            listener.onBarLight();
        }
    }

    @Override
    public void onBarDark() {
        if (listener != null) {
            listener.onBarDark();
        }
    }

    @Override
    public void onHintChanged(String hint) {
        if (listener != null) {
            listener.onHintChanged(hint);
        }
    }

    @Override
    public void onReplyStart(String name, String content) {
        if (listener != null) {
            listener.onReplyStart(name, content);
        }
    }

    @Override
    public void onShareCount(int count) {
        if (listener != null) {
            listener.onCommentTotalChanged(count);
        }
    }

    @Override
    public void onItemSelected(TestVideoDetailsItem t) {
        if (listener != null) {
            listener.onItemChanged(t);
        }
    }

    /**
     * Out-of-range positions and unbuilt pages give false.
     */
    public boolean isItemPlaying(Integer position) {
        if (position < detailsItems.size() && detailsItems.get(position) != null) {
            return detailsItems.get(position).isVideoAreaVisible();
        } else {
            return false;
        }
    }

    public void playItem(int position) {
        if (position < detailsItems.size() && detailsItems.get(position) != null) {
            detailsItems.get(position).pauseVideo();
            Logger.logWarn(TAG, "start" + position);
        }
    }

    public void pauseItem(int position) {
        if (position < detailsItems.size() && detailsItems.get(position) != null) {
            detailsItems.get(position).resumeVideo();
            Logger.logWarn(TAG, "pause" + position);
        }
    }

    public void seekItem(int position, long progress) {
        if (position < detailsItems.size() && detailsItems.get(position) != null) {
            detailsItems.get(position).seekVideo(progress);
            Logger.logWarn(TAG, "pause" + position);
        }
    }

    public void resetItem(int position) {
        if (position < detailsItems.size() && detailsItems.get(position) != null) {
            detailsItems.get(position).hideShareLead();
        }
    }

    /**
     * Puts each built item back to its cover and nulls its slot. The list keeps its length, so
     * indexes still match videoDetails and instantiateItem can rebuild a page later.
     */
    public void releaseAll() {
        if (detailsItems != null) {
            for (int i = 0; i < detailsItems.size(); i++) {
                if (detailsItems.get(i) != null) {
                    detailsItems.get(i).showVideoCover();
                    detailsItems.set(i, null);
                }
            }
        }
    }

    /**
     * Same as releaseAll, but leaves the item at index ii untouched.
     */
    public void releaseOthers(int ii) {
        if (detailsItems != null) {
            for (int i = 0; i < detailsItems.size(); i++) {
                if (i != ii && detailsItems.get(i) != null) {
                    detailsItems.get(i).showVideoCover();
                    detailsItems.set(i, null);
                }
            }
        }
    }

    public void stopItem(int position) {
        if (position < detailsItems.size() && detailsItems.get(position) != null) {
            detailsItems.get(position).showVideoCover();
            Logger.logWarn(TAG, "pause" + position);
        }
    }

    /**
     * Creates a full-size page view for the given details, registers this adapter as both its item
     * listener and its video-status listener, and appends it to detailsItems.
     */
    private void addItem(VideoDetails videoDetails) {
        TestVideoDetailsItem testVideoDetailsItem = new TestVideoDetailsItem(context);
        testVideoDetailsItem.setOnVideoDetailsItemListener(this);
        testVideoDetailsItem.setOnVideoStatusListener(this);
        testVideoDetailsItem.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        testVideoDetailsItem.set(videoDetails);
        detailsItems.add(testVideoDetailsItem);
    }

    @Override
    public int getCount() {
        return videoDetails.size();
    }

    /**
     * instantiateItem returns the page view itself as the key, so an identity comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logger.logWarn(TAG, "destroyItem:" + position + ",viewPager包含的子View个数为：" + container.getChildCount());
        container.removeView((View) object);
        if (detailsItems.get(position) != null) {
            detailsItems.get(position).showVideoCover();
        }
        detailsItems.set(position, null);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The log line casts container to VerticalViewPager, so this adapter expects that pager
        // type.
        Logger.logWarn(TAG, "instantiateItem:" + position + ",viewPager包含的子View个数为：" + ((VerticalViewPager) container).getChildCount());
        // Within range, the page is built only if its slot is null, with the same setup addItem
        // does, but written into the existing slot.
        if (position < detailsItems.size()) {
            Logger.logWarn(TAG, "position < detailsItems.size():");
            if (detailsItems.get(position) == null) {
                Logger.logWarn(TAG, "detailsItems.get(position) == null");
                TestVideoDetailsItem testVideoDetailsItem = new TestVideoDetailsItem(context);
                testVideoDetailsItem.setOnVideoDetailsItemListener(this);
                testVideoDetailsItem.setOnVideoStatusListener(this);
                testVideoDetailsItem.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                testVideoDetailsItem.set(videoDetails.get(position));
                detailsItems.set(position, testVideoDetailsItem);
            }
            // The parent check keeps an already attached view from being added a second time,
            // which ViewGroup.addView rejects with an exception.
            if ((ViewGroup)detailsItems.get(position).getParent() == null) {
                container.addView(detailsItems.get(position));
            }
        } else {
            // Past the end, addItem appends one view, which lands at index position only when
            // position equals the list's current size.
            addItem(videoDetails.get(position));
            if (detailsItems.get(position) == null) {
                TestVideoDetailsItem testVideoDetailsItem = new TestVideoDetailsItem(context);
                testVideoDetailsItem.setOnVideoDetailsItemListener(this);
                testVideoDetailsItem.setOnVideoStatusListener(this);
                testVideoDetailsItem.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                testVideoDetailsItem.set(videoDetails.get(position));
                detailsItems.set(position, testVideoDetailsItem);
            }
            if ((ViewGroup) detailsItems.get(position).getParent() == null) {
                container.addView(detailsItems.get(position));
            }
        }
        // Returns the page view as the key that isViewFromObject compares against.
        return detailsItems.get(position);
    }

    /**
     * Updates the follow flag in every details entry whose user id matches, and passes the event
     * to every built item, matched or not.
     */
    public void onFocusEvent(FocusEvent event) {
        for (int i = 0; i<videoDetails.size(); i++) {
            if (videoDetails.get(i).getUser_id().intValue() == event.getUser_id().intValue()) {
                videoDetails.get(i).setUser_follow(event.getIsFollow());
            }
            if (i < detailsItems.size() && detailsItems.get(i) != null) {
                detailsItems.get(i).updateFollowState(event.getUser_id(), event.getIsFollow(), 0);
            }
        }
    }

    /**
     * Adds one share to each entry with the matching video id, then pushes each built item its own
     * entry's share total; e.g. totals [4, 9] with an event matching index 1 become [4, 10], and
     * the items show 4 and 10.
     */
    public void onShareEvent(ShareEvent event) {
        for (int i = 0; i<videoDetails.size(); i++) {
            if (videoDetails.get(i).getVideo_id().intValue() == event.getVideo_id().intValue()) {
                videoDetails.get(i).setUser_share_total(videoDetails.get(i).getUser_share_total()+1);
            }
            if (i < detailsItems.size() && detailsItems.get(i) != null) {
                detailsItems.get(i).setShareNumber(videoDetails.get(i).getUser_share_total());
            }
        }
    }

    /**
     * Works like onFocusEvent, but built items also receive the black flag through
     * applyFollowState.
     */
    public void onBlackEvent(BlackEvent event) {
        for (int i = 0; i<videoDetails.size(); i++) {
            if (videoDetails.get(i).getUser_id().intValue() == event.user_id.intValue()) {
                videoDetails.get(i).setUser_follow(event.isFollow);
            }
            if (i < detailsItems.size() && detailsItems.get(i) != null) {
                detailsItems.get(i).applyFollowState(event.user_id, event.isFollow, event.isBlack);
            }
        }
    }

    /**
     * Changes only the data at position, not the item view. The like flag becomes 1 or 0; unless
     * ignoreNum is set, the total moves by one, and an unlike never takes it below zero: total 0,
     * unlike, still 0.
     */
    public void onLikeEvent(LikeEvent event, int position) {
        videoDetails.get(position).setUser_video_like(event.is_like == true ? 1 : 0);
        if (!event.ignoreNum) {
            if (event.is_like) {
                videoDetails.get(position).setUser_like_total(videoDetails.get(position).getUser_like_total() + 1);
            } else {
                if (videoDetails.get(position).getUser_like_total() > 0) {
                    videoDetails.get(position).setUser_like_total(videoDetails.get(position).getUser_like_total() - 1);
                }
            }
        }
    }

    /**
     * This method and the position methods after it share one guard: a missing list, an
     * out-of-range position or an unbuilt page makes them do nothing.
     */
    public void resumeItem(int position) {
        if (detailsItems != null && position < detailsItems.size() && detailsItems.get(position) != null) {
            detailsItems.get(position).openComments();
        }
    }

    public void onEditContent(int position, String content) {
        if (detailsItems != null && position < detailsItems.size() && detailsItems.get(position) != null) {
            detailsItems.get(position).setEditContent(content);
        }
    }

    public void showCommentInput(int position) {
        if (detailsItems != null && position < detailsItems.size() && detailsItems.get(position) != null) {
            detailsItems.get(position).sendComment();
        }
    }

    /**
     * Returns false for an out-of-range position or an unbuilt page; otherwise it returns the
     * built item's answer.
     */
    public boolean isInputVisible(int position) {
        if (detailsItems != null && position < detailsItems.size()) {
            if (detailsItems.get(position) != null) {
                return detailsItems.get(position).isListScrolledTop();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void hideCommentInput(int position) {
        if (detailsItems != null && position < detailsItems.size() && detailsItems.get(position) != null) {
            detailsItems.get(position).resetList();
        }
    }

    public void refreshItem(int position) {
        if (detailsItems != null && position < detailsItems.size() && detailsItems.get(position) != null) {
            detailsItems.get(position).scrollListToTop();
        }
    }

    /**
     * Set through setListener; one listener serves every page, since all built items report
     * through this adapter.
     */
    public interface VideoDetailsListener {
        void onForwardClick();
        void onCommentTotalChanged(int commentTotal);
        void onItemChanged(TestVideoDetailsItem v);
        void onHintChanged(String hint);
        void onReplyStart(String commentId, String hint);
        void onStop();
        void onBarLight();
        void onBarDark();
    }
}
