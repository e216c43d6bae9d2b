/*
 * Binds one search result to a video card and handles following its author. bind sizes the cover
 * from the video's aspect ratio, loads a thumbnail URL of that size, and sets the nickname,
 * activity badge and VIP mark. It also wires the cover to open video details and the avatar to
 * open the user profile. toggleFollow sends the opposite of the current follow state to the server
 * and, on success, updates the Search in place and posts it on RxBus. Both methods use the context
 * given to the constructor, and toggleFollow casts it to BaseActivity to reach its disposables.
 */
package com.seldevo.android.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseActivity;
import com.seldevo.android.databinding.ItemSearchVideoBinding;
import com.seldevo.android.entity.BonusCoinEntity;
import com.seldevo.android.entity.Search;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.ui.me.UserDetailActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.DisplayUtils;
import com.seldevo.android.util.FrescoHelper;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.ToastUtils;

public class VideoCardBinder {

    /**
     * Both bind and toggleFollow dereference this, so an instance made with the no-argument
     * constructor cannot use either method. toggleFollow also requires this context to be a
     * BaseActivity.
     */
    private Context context;

    public VideoCardBinder() {

    }

    public VideoCardBinder(Context context) {
        this.context = context;
    }

    /**
     * -------------------------------------------
     * 添加/取消关注
     * -------------------------------------------
     */
    public void toggleFollow(Search search) {
        // A current value of 1 sends 0 (unfollow); any other value sends 1 (follow).
        int follow = search.user_follow == 1 ? 0 : 1;
        ((BaseActivity) context).disposables.add(
                RxHelper.subscribe(ApiClient.getTokenService().followUser(search.user_id, follow), new UnauthorizedListener<Response<BonusCoinEntity>>() {
                    @Override
                    public void onResult(Response<BonusCoinEntity> entity) {
                        // The local state changes and the message dialog appears only when the
                        // response carries a bonus coin value; otherwise the card is left as it
                        // was.
                        if (entity.data.getBonus_coin() != null) {
                            if (follow == 1) {
                                LoadingDialogManager.getInstance().showLoading(context, "关注成功", 3).show();
                            } else {
                                LoadingDialogManager.getInstance().showLoading(context, "取消关注成功", 3).show();
                            }
                            // The same Search object is updated and posted, so bus subscribers
                            // holding that item can show the new follow state.
                            search.user_follow = follow;
                            RxBus.getInstance().post(search);
                        }

                    }

                    @Override
                    public void onUnauthorized(Response response) {
                        RxBus.getInstance().post(new CodeEvent(response, true, true));
                    }

                    @Override
                    public void onFailure(Response response) {
                        ToastUtils.getInstance().showToast(response.getMsg());
                    }
                })
        );
    }

    /**
     * -------------------------------------------
     * 绑定数据
     * -------------------------------------------
     */
    public void bind(ItemSearchVideoBinding binding, Search search) {
        // These stay 0 when the video has no positive width and height; thumbnailUrl then receives
        // zeros and the cover keeps its layout height.
        int imageWidth = 0;
        int imageHeight = 0;
        if (search.width > 0 && search.height > 0) {
            // A landscape video gets a square cell half as wide as the screen minus the x_40
            // dimension. For example, with a 1080 px screen and a 40 px dimension, (1080 − 40) / 2
            // = 520, so the cell is 520 × 520.
            if (search.width > search.height) {  // 横屏
                imageWidth = (int) ((DisplayUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen.x_40)) / 2);
                imageHeight = imageWidth;
                ViewGroup.LayoutParams layoutParams = binding.videoCover.getLayoutParams();
                layoutParams.height = imageHeight;
                binding.videoCover.setLayoutParams(layoutParams);
            } else {
                imageWidth = (int) ((DisplayUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen.x_40)) / 2);
                // A portrait or square video keeps its aspect ratio. Multiplying before dividing
                // keeps integer precision: a width of 520 for a 720 × 1280 video gives 520 × 1280
                // / 720 = 924.
                imageHeight = imageWidth * search.height / search.width;
                ViewGroup.LayoutParams layoutParams = binding.videoCover.getLayoutParams();
                layoutParams.height = imageHeight;
                binding.videoCover.setLayoutParams(layoutParams);
            }
        }
        String coverUrl = AppTextUtils.thumbnailUrl(search.cover_img, imageWidth, imageHeight);
        FrescoHelper.getInstance().loadCenterCrop(binding.videoCover, coverUrl);
        binding.nickname.setText(search.nickname);
        if (search.is_activity == 1) {
            binding.isActivity.setVisibility(View.VISIBLE);
            binding.isActivity.setImageResource(R.drawable.ic_is_activity);
        } else {
            binding.isActivity.setVisibility(View.GONE);
        }
        if (search.user_grade == 2) {
            binding.vip.setVisibility(View.VISIBLE);
        } else {
            binding.vip.setVisibility(View.GONE);
        }

        binding.videoCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throttled so that rapid taps do not open several detail screens.
                if (ClickThrottle.isClickAllowed()) {
                    Intent intent = new Intent(context, VideoDetailsActivity.class);
                    if (!TextUtils.isEmpty(search.cover_img)) {
                        intent.putExtra("cover_img", search.cover_img);
                    }
                    // A video_id of 0 or less is sent as -1.
                    intent.putExtra("videoId", search.video_id > 0 ? search.video_id : -1);
                    context.startActivity(intent);
                }
            }
        });

        binding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the cover, avatar taps are not throttled.
                Intent intent = new Intent(context, UserDetailActivity.class);
                intent.putExtra("userId", search.user_id);
                context.startActivity(intent);
            }
        });
    }
}
