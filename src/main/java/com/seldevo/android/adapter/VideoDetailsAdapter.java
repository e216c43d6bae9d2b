/*
 * Backs a vertical video pager with one VideoDetailsItem view per VideoDetails entry, keeping each
 * view in itemViews at the same index as its data in details. The constructor builds all views up
 * front, destroyItem releases them to null, and instantiateItem rebuilds them on demand; the
 * playback methods act only on slots that still hold a view. Follow, share and block events update
 * the data and then refresh every live view, while like events change only the data.
 */
package com.seldevo.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldevo.android.callback2.ViewSelectCallback;
import com.seldevo.android.entity.VideoDetails;
import com.seldevo.android.rx.event.BlackEvent;
import com.seldevo.android.rx.event.FocusEvent;
import com.seldevo.android.rx.event.LikeEvent;
import com.seldevo.android.rx.event.ShareEvent;
import com.seldevo.android.util.Logger;
import com.seldevo.android.view.widget.VerticalViewPager;
import com.seldevo.android.view.widget.VideoDetailsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情的Adapter
 */

public class VideoDetailsAdapter extends PagerAdapter implements ViewSelectCallback, VideoDetailsItem.VideoDetailsItemListener {

    private Context
            context;
    /**
     * Same index as details; a null slot means that page's view was released and will be rebuilt
     * by instantiateItem.
     */
    private List<VideoDetailsItem>
            itemViews = new ArrayList<>();
    private List<VideoDetails>
            details = new ArrayList<>();
    private OnVideoDetailsListener
            detailsListener;
    private Integer
            direction;
    private final String
            TAG = "VideoDetailsAdapter";

    /**
     * The list passed in replaces the empty default and is walked at once, so it must not be null;
     * for three entries, three items are created in order.
     */
    public VideoDetailsAdapter(Context context, Integer direction, List<VideoDetails> details) {
        this.context = context;
        this.direction = direction;
        this.details = details;
        for (int i = 0; i < this.details.size(); i++) {
            addItemView(this.details.get(i));
        }
    }

    @Override
    public int getCount() {
        // Counts data entries, not views, since views may have been released.
        return details.size();
    }

    // 这个函数显示第几个视图被销毁了(官方解释)
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logger.logWarn(TAG, "destroyItem:" + position + ",viewPager包含的子View个数为：" + container.getChildCount());
        container.removeView((View) object);
        // The item is released and its slot cleared only when the stored item is the removed
        // object; a slot that holds another item is left alone.
        if (itemViews.get(position) == object) {
            itemViews.get(position).releaseVideo();
            itemViews.set(position, null);
        }
    }

    // 这个函数显示第几个视图被实例化了(官方解释)
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Logger.logWarn(TAG, "instantiateItem:" + position + ",viewPager包含的子View个数为：" + ((VerticalViewPager) container).getChildCount());
        // Within the list: rebuild the item if its slot was released, with the same setup as
        // addItemView.
        if (position < itemViews.size()) {
            Logger.logWarn(TAG, "position < detailsItems.size():");
            if (itemViews.get(position) == null) {
                Logger.logWarn(TAG, "detailsItems.get(position) == null");
                VideoDetailsItem item = new VideoDetailsItem(context);
                item.setDirection(direction);
                item.setOnVideoDetailsItemListener(this);
                item.setOnVideoStatusListener(this);
                item.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                item.set(details.get(position));
                itemViews.set(position, item);
            }
            // Adds the view only when it has no parent, since a child that already has one cannot
            // be added again.
            if ((ViewGroup) itemViews.get(position).getParent() == null) {
                container.addView(itemViews.get(position));
            }
        } else {
            // addItemView appends, so the new item lands at index position only when itemViews
            // held exactly position entries.
            addItemView(details.get(position));
            if (itemViews.get(position) == null) {
                VideoDetailsItem item = new VideoDetailsItem(context);
                item.setDirection(direction);
                item.setOnVideoDetailsItemListener(this);
                item.setOnVideoStatusListener(this);
                item.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                item.set(details.get(position));
                itemViews.set(position, item);
            }
            if ((ViewGroup) itemViews.get(position).getParent() == null) {
                container.addView(itemViews.get(position));
            }
        }
        // Every page that is shown gets its cover shown, and the item itself is returned as the
        // page key.
        itemViews.get(position).showCover();
        return itemViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the item view itself, so an identity check is enough.
        return arg0 == arg1;
    }

    /**
     * Sets the follow flag on every entry by the event's user, then passes the user id and follow
     * value to every live view, whether or not its entry matched.
     */
    public void onFocusEvent(FocusEvent event) {
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).getUser_id().intValue() == event.getUser_id().intValue()) {
                details.get(i).setUser_follow(event.getIsFollow());
            }
            if (i < itemViews.size() && itemViews.get(i) != null) {
                itemViews.get(i).updateFollowState(event.getUser_id().intValue(), event.getIsFollow().intValue(), 0);
            }
        }
    }

    /**
     * Adds one share to each entry with the event's video id, so a total of 4 becomes 5, then
     * pushes to each live view its entry's current total.
     */
    public void onShareEvent(ShareEvent event) {
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).getVideo_id().intValue() == event.getVideo_id().intValue()) {
                details.get(i).setUser_share_total(details.get(i).getUser_share_total().intValue() + 1);
            }
            if (i < itemViews.size() && itemViews.get(i) != null) {
                itemViews.get(i).setShareNumber(details.get(i).getUser_share_total());
            }
        }
    }

    /**
     * Works like onFocusEvent for block events: stores the follow value on that user's entries and
     * hands the user id, follow value and block flag to every live view.
     */
    public void onBlackEvent(BlackEvent event) {
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).getUser_id().intValue() == event.user_id.intValue()) {
                details.get(i).setUser_follow(event.isFollow);
            }
            if (i < itemViews.size() && itemViews.get(i) != null) {
                itemViews.get(i).onFollowStateChanged(event.user_id.intValue(), event.isFollow.intValue(), event.isBlack);
            }
        }
    }

    /**
     * Changes only the data at position, not its view: sets the like flag to 1 or 0 and, unless
     * ignoreNum is set, moves the total by one without going below zero, so an unlike at 0 leaves
     * 0.
     */
    public void onLikeEvent(LikeEvent event, int position) {
        details.get(position).setUser_video_like(event.is_like ? 1 : 0);
        if (!event.ignoreNum) {
            if (event.is_like) {
                details.get(position).setUser_like_total(details.get(position).getUser_like_total() + 1);
            } else if (details.get(position).getUser_like_total() > 0) {
                details.get(position).setUser_like_total(details.get(position).getUser_like_total() - 1);
            }
        }
    }

    public void refreshItem(int position) {
        // Only the size is checked, so the slot at position must still hold a live view.
        if (itemViews != null && position < itemViews.size())
            itemViews.get(position).triggerComment();
    }

    public void updateCommentNum(int position, Integer num) {
        // There is no bounds or null check here, so position must name a live view.
        itemViews.get(position).setCommentNum(num);
    }

    public void setDetailsListener(OnVideoDetailsListener listener) {
        this.detailsListener = listener;
    }

    @Override
    public void onCommentClick(VideoDetails details, boolean autoInput) {
        if (detailsListener != null)
            detailsListener.onItemFollow(details, autoInput);
    }

    @Override
    public void onShareClick() {
        if (detailsListener != null)
            detailsListener.onItemPlay();
    }

    @Override
    public void onMoreClick() {
        if (detailsListener != null)
            detailsListener.onItemPause();
    }

    @Override
    public void onSelected(VideoDetailsItem item) {
        if (ViewSelectCallback != null) {
            ViewSelectCallback.onSelected(item);
        }
    }

    ViewSelectCallback ViewSelectCallback;

    public void setVideoStatusListener(ViewSelectCallback callback) {
        ViewSelectCallback = callback;
    }

    public interface OnVideoDetailsListener {
        void onItemPlay();

        void onItemFollow(VideoDetails details, boolean autoInput);

        void onItemPause();
    }

    /**
     * Out-of-range positions and released slots count as not playing.
     */
    public boolean isItemPlaying(Integer position) {
        if (position < itemViews.size() && itemViews.get(position) != null)
            return itemViews.get(position).isVideoPlaying();
        else
            return false;
    }

    /**
     * startItem, pauseItem, seekItem, recycleItem and stopItem do nothing for positions past the
     * list or for released slots.
     */
    public void startItem(int position) {
        if (position < itemViews.size() && itemViews.get(position) != null) {
            itemViews.get(position).resumeVideo();
            Logger.logWarn(TAG, "start" + position);
        }
    }

    public void pauseItem(int position) {
        if (position < itemViews.size() && itemViews.get(position) != null) {
            itemViews.get(position).pauseVideo();
            Logger.logWarn(TAG, "pause" + position);
        }
    }

    public void seekItem(int position, long pos) {
        if (position < itemViews.size() && itemViews.get(position) != null) {
            itemViews.get(position).seekTo(pos);
            Logger.logWarn(TAG, "pause" + position);
        }
    }

    public void recycleItem(int position) {
        if (position < itemViews.size() && itemViews.get(position) != null) {
            itemViews.get(position).hideShareLead();
        }
    }

    public void releaseAll() {
        // Releases every live video and nulls its slot; instantiateItem rebuilds any of these
        // pages when it is shown again.
        if (itemViews != null)
            for (int i = 0; i < itemViews.size(); i++) {
                if (itemViews.get(i) != null) {
                    itemViews.get(i).releaseVideo();
                    itemViews.set(i, null);
                }
            }
    }

    /**
     * Keeps the page at index exception and releases the rest, so with five pages and exception 2,
     * slots 0, 1, 3 and 4 become null.
     */
    public void releaseOthers(int exception) {
        if (itemViews != null)
            for (int i = 0; i < itemViews.size(); i++) {
                if (i != exception && itemViews.get(i) != null) {
                    itemViews.get(i).releaseVideo();
                    itemViews.set(i, null);
                }
            }
    }

    public void stopItem(int position) {
        if (position < itemViews.size() && itemViews.get(position) != null) {
            // Releases the video but, unlike releaseAll, keeps the view in its slot.
            itemViews.get(position).releaseVideo();
            Logger.logWarn(TAG, "pause" + position);
        }
    }

    public void initItem(int position) {
        // The slot is read without a bounds check, so position must be below itemViews.size().
        if (itemViews.get(position) != null) {
            itemViews.get(position).exitFullScreen();
        }
    }

    /**
     * Both layout params are MATCH_PARENT, so each page fills the pager.
     */
    private void addItemView(VideoDetails details) {
        // Sets up an item the same way instantiateItem does when it rebuilds one: the direction,
        // this adapter as both listeners and the entry's data; the item is then appended.
        VideoDetailsItem item = new VideoDetailsItem(context);
        item.setDirection(direction);
        item.setOnVideoDetailsItemListener(this);
        item.setOnVideoStatusListener(this);
        item.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        item.set(details);
        itemViews.add(item);
    }
}
