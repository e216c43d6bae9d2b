/*
 * RecyclerView adapter for half-screen-width video cards built with data binding.
 * onCreateViewHolder inflates the item binding and stores it on the holder. onBindViewHolder sizes
 * the cover from the screen width and the video's aspect ratio, loads avatar and cover, sets
 * badges, and wires clicks to video details, the uploader's profile and an optional long-press
 * callback. removeVideo deletes by equality and notifies just that row, and getVideos exposes the
 * held list itself.
 */
package com.seldevo.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.VideoItemBinding;
import com.seldevo.android.entity.SeldevoVideoEntity;
import com.seldevo.android.ui.me.UserDetailActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.DisplayUtils;
import com.seldevo.android.util.FrescoHelper;
import com.seldevo.android.util.GlideHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Constructors keep this empty list when given null, so getItemCount always has a list to
     * size.
     */
    private List<SeldevoVideoEntity> videos = new ArrayList<>();
    private Context context;
    private Integer type;
    /**
     * Stays null with the three-argument constructor, and then no category extra is sent.
     */
    private Integer categoryId;

    public VideoAdapter(Context context, List<SeldevoVideoEntity> videos, Integer type){
        if (null != videos) this.videos = videos;
        this.context = context;
        this.type = type;
    }
    public VideoAdapter(Context context, List<SeldevoVideoEntity> videos, Integer type, Integer categoryId){
        if (null != videos) this.videos = videos;
        this.context = context;
        this.type = type;
        this.categoryId = categoryId;
    }

    @NonNull
    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VideoItemBinding barBinding = (VideoItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_video,null, false);

        VideoViewHolder holder = new VideoViewHolder(barBinding.getRoot());

        // The binding is kept on the holder so binding a row needs no view lookups.
        holder.binding = barBinding;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final  VideoItemBinding  binding = (VideoItemBinding)((VideoViewHolder)holder).binding;
        final SeldevoVideoEntity video = videos.get(position);
        int width=0;
        int height=0;
        // Example, with a 1080 px screen and R.dimen.x_40 resolving to 40 px: card width is (1080
        // - 40) / 2 = 520. A wide or square video gets a 520 x 520 cover, while a 720 x 1280 one
        // gets a height of 520 * 1280 / 720 = 924 after integer division. If either dimension is
        // null, width and height stay 0 and the layout params are left as the recycled view had
        // them.
        if (video.getWidth()!=null && video.getHeight()!=null){
            if (video.getWidth()>=video.getHeight()){
                height = width = (int) ((DisplayUtils.getScreenWidth(context)- context.getResources().getDimension(R.dimen.x_40))/2);
                ViewGroup.LayoutParams layoutParams = binding.videoCover.getLayoutParams();
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)binding.bottomLayout.getLayoutParams();
                layoutParams.height=height;
                layoutParams2.width=width;
                layoutParams2.height=height;
                binding.videoCover.setLayoutParams(layoutParams);
                binding.bottomLayout.setLayoutParams(layoutParams2);
            }else {
                width = (int) ((DisplayUtils.getScreenWidth(context)- context.getResources().getDimension(R.dimen.x_40))/2);
                // Multiplying before dividing keeps the ratio from being lost to integer
                // truncation.
                height = (width*video.getHeight())/video.getWidth();
                ViewGroup.LayoutParams layoutParams = binding.videoCover.getLayoutParams();
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)binding.bottomLayout.getLayoutParams();
                layoutParams.height=height;
                layoutParams2.width=width;
                layoutParams2.height=height;
                binding.videoCover.setLayoutParams(layoutParams);
                binding.bottomLayout.setLayoutParams(layoutParams2);
            }
        }
        binding.videoTitle.setText(video.getTitle());
        GlideHelper.getInstance().loadUserImage((ImageView) binding.avatar, (Object) video.getHead_img());
        // The cover URL is built for the computed size, so a missing dimension passes 0 x 0.
        String url = AppTextUtils.thumbnailUrl(video.getCover_img(),width,height);
        FrescoHelper.getInstance().loadCenterCrop(binding.videoCover,url);
        // is_activity 0 hides the badge and any other value shows it. Likewise user_grade 1 hides
        // the vip mark and any other value shows it.
        if(video.getIs_activity() == 0) {
            binding.isActivity.setVisibility(View.GONE);
        } else {
            binding.isActivity.setVisibility(View.VISIBLE);
            binding.isActivity.setImageResource(R.drawable.ic_is_activity);
        }
        if(video.getUser_grade()== 1) {
            binding.vip.setVisibility(View.GONE);
        } else {
            binding.vip.setVisibility(View.VISIBLE);
        }
        // Listeners are reset on every bind and capture this position's video, so recycled views
        // act on the row they now show.
        binding.videoCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVideoDetails(video);
            }
        });
        binding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,UserDetailActivity.class);
                intent.putExtra("userId",video.getUser_id());
                context.startActivity(intent);
            }
        });
        binding.videoCover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(longClickListener != null) {
                    // getAdapterPosition is read at press time rather than using the bound
                    // position, so it stays right after earlier rows are removed. It can be
                    // RecyclerView.NO_POSITION while an update is pending.
                    longClickListener.onItemLongClick(v,binding.getRoot(), video, holder.getAdapterPosition());
                }
                // Consuming the long press keeps the click listener above from also firing on
                // release and opening the details screen.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public void startVideoDetails(SeldevoVideoEntity entity) {
        Intent intent = new Intent(context,VideoDetailsActivity.class);
        Integer integer = entity.getVideo_id();
        intent.putExtra("cover_img",entity.getCover_img());
        // A null id is sent as -1 so the extra is always present.
        if(integer != null) {
            intent.putExtra("videoId",integer);
        } else {
            intent.putExtra("videoId",-1);
        }

        intent.putExtra("type",type);
        intent.putExtra("direction",entity.getDirection());
        if(categoryId != null) {
            intent.putExtra("category_id",categoryId);
        }
        context.startActivity(intent);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder{
        ViewDataBinding binding;
        public VideoViewHolder(View view) {
            super(view);
        }

    }
    public List<SeldevoVideoEntity> getVideos() {
        return videos;
    }

    /**
     * Optional; when null, a long press is still consumed but does nothing else.
     */
    private VideoLongClickListener longClickListener;

    public void setLongClickListener(VideoLongClickListener longClickListener) {
        this.longClickListener = longClickListener ;
    }

    public interface VideoLongClickListener {
        void onItemLongClick(View view, View popView, SeldevoVideoEntity entity, int position);
    }

    public void removeVideo(SeldevoVideoEntity video) {
        // A null video, or one not found by equals, leaves the list untouched.
        if(video==null){
            return;
        }
        int index= indexOfVideo(video);
        if(index ==-1){
            return;
        }
        //从集合中删除
        if (videos != null){
            getVideos().remove(index);
            //更新adapter
            notifyItemRangeRemoved(index,1);
        }
    }

    public int indexOfVideo(SeldevoVideoEntity video){
        return getVideos().indexOf(video);
    }
}
