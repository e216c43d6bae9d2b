/*
 * Wraps another adapter and plays animators supplied by a subclass on each row view as it is
 * bound. View creation, view types, item count and ids come from the inner adapter, while
 * lifecycle and observer calls go to both this adapter and the inner one. lastAnimatedPosition
 * tracks the furthest position animated so far. With firstOnly set, each row therefore animates
 * only the first time it appears while scrolling forward.
 */
package com.quavifen.library.swiperecyclerview.animation;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.quavifen.library.swiperecyclerview.util.ViewResetUtil;

public abstract class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int duration = 300;
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * Starts at -1 so that position 0 is already past it on the first bind; setStartPosition moves
     * it.
     */
    private int lastAnimatedPosition = -1;
    private boolean firstOnly = true;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;

    public AnimationAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        innerAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        innerAdapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        innerAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        innerAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        innerAdapter.onBindViewHolder(holder, position);

        int adapterPosition = holder.getAdapterPosition();

        // With firstOnly set and lastAnimatedPosition at 5, binding position 6 animates and moves
        // the mark to 6, while scrolling back to 3 takes the else path. With firstOnly off, every
        // bind animates.
        if (!firstOnly || adapterPosition > lastAnimatedPosition) {
            for (Animator animator : getAnimators(holder.itemView)) {
                animator.setDuration(duration).start();
                animator.setInterpolator(interpolator);
            }
            lastAnimatedPosition = adapterPosition;
        } else {
            ViewResetUtil.clear(holder.itemView);
        }
    }

    /**
     * Called once per animated bind. Each call should create new animators for the given view,
     * since all of them are started straight away.
     */
    protected abstract Animator[] getAnimators(View view);

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        innerAdapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Positions up to start count as already animated: with firstOnly set, setStartPosition(4)
     * leaves rows 0 to 4 unanimated.
     */
    public void setStartPosition(int start) {
        lastAnimatedPosition = start;
    }

    public void setFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    @Override
    public int getItemViewType(int position) {
        return innerAdapter.getItemViewType(position);
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getInnerAdapter() {
        return innerAdapter;
    }

    @Override
    public long getItemId(int position) {
        return innerAdapter.getItemId(position);
    }
}
