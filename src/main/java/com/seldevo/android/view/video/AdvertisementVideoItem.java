/*
 * Renders a promotional entry in a video list, laid out according to the viewType given to the
 * constructor. bindData switches the header and dividers between list and detail layouts.
 * loadCover sizes the cover to a 375:230 ratio and loads the image through GlideHelper. An
 * accepted tap on the cover opens ConcertActivity with the entry's URL under "extra_key_url".
 */
package com.seldevo.android.view.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;
import com.seldevo.android.databinding.AdvertisementVideoBinding;
import com.seldevo.android.entity.SeldevoVideoEntity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.DisplayUtils;
import com.seldevo.android.util.GlideHelper;

/**
 * 推广Item
 */

public class AdvertisementVideoItem extends BaseItemRenderer {
    private Context context;
    /**
     * Fixed at construction, this decides every layout choice; the viewType argument of
     * createBinding is not used.
     */
    private int viewType;

    public AdvertisementVideoItem(Context context, int viewType) {
        super();
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    public void bindData(@NonNull final SeldevoVideoEntity entity, @NonNull ViewDataBinding db, int position) {
        // Bindings of any other type are left untouched.
        if (db instanceof AdvertisementVideoBinding) {
            AdvertisementVideoBinding binding = (AdvertisementVideoBinding) db;
            // Detail mode hides the header and the top divider and shows focusDiviler. The title
            // is set only in list mode.
            if (viewType == VideoListPlayer.TYPE_DETAIL) {
                binding.adHead.setVisibility(View.GONE);
                binding.diviler.setVisibility(View.GONE);
                binding.focusDiviler.setVisibility(View.VISIBLE);
            } else {
                binding.adHead.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(entity.getTitle());
                binding.diviler.setVisibility(View.VISIBLE);
                binding.focusDiviler.setVisibility(View.GONE);
            }
            loadCover(binding, entity.getCover_img());
            // The listener is replaced on every bind, so a reused view opens the URL of the entity
            // bound last.
            binding.adCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only taps that ClickThrottle.isClickAllowed accepts start the activity.
                    if (ClickThrottle.isClickAllowed()) {
                        Intent intent = new Intent(context, ConcertActivity.class);
                        intent.putExtra("extra_key_url", entity.getUrl());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(inflater, R.layout.item_advertisement_video, parent, false);
    }

    public void loadCover(AdvertisementVideoBinding binding, String cover) {
        Resources resources = context.getResources();
        // Dimensions are cut to whole pixels by the int cast.
        int margin = (int) resources.getDimension(R.dimen.x_30);
        int marginTop = (int) resources.getDimension(R.dimen.y_50);

        int width = DisplayUtils.getScreenWidth(context);
        // In detail mode the cover is inset by margin on both sides and by marginTop above. The
        // cast requires rlCover's parent to use margin layout params.
        if (viewType == VideoListPlayer.TYPE_DETAIL) {
            width = width - margin * 2;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rlCover.getLayoutParams();
            layoutParams.setMargins(margin, marginTop, margin, 0);
            binding.rlCover.setLayoutParams(layoutParams);
        }
        // Uses integer math. On a 1080px screen the list cover is 1080*230/375 = 662px tall; in
        // detail mode with a 45px margin the width is 990 and the height 607.
        int height = width * 230 / 375;
        ViewGroup.LayoutParams layoutParams = binding.rlCover.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        binding.rlCover.setLayoutParams(layoutParams);
        // The image is loaded after rlCover has been sized, into the adCover view inside it.
        GlideHelper.getInstance().loadOriginal(binding.adCover, cover);
    }

}
