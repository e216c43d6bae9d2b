/*
 * Card view for one event: set fills in a cover image, title, status badge and click target from
 * the entity. The cover is loaded twice from the same thumbnail URL. The first load, as a bitmap,
 * only sizes the container to the picture's aspect ratio; the second puts the image into the image
 * view. Ended events get a badge and a fully desaturated cover, while events not yet ended have
 * both cleared.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.SeldevoEventBinding;
import com.seldevo.android.entity.SeldevoEventEntity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.DisplayUtils;
import com.seldevo.android.util.GlideHelper;

public class SeldevoEventLayout extends FrameLayout {

    SeldevoEventBinding binding;
    private Context context;
    private SeldevoEventEntity entity;

    public SeldevoEventLayout(@NonNull Context context) {
        this(context, null);
    }

    public SeldevoEventLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeldevoEventLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated without a parent and then added as the only child of this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.layout_seldevo_event, null, false);
        addView(binding.getRoot());
    }

    public void set(final SeldevoEventEntity entity) {
        this.entity = entity;
        // The cover width is the screen width less the x_60 dimension; together with the y_582
        // height it is passed to the thumbnail URL builder.
        final int coverWidth = (int) (DisplayUtils.getScreenWidth(getContext()) - getContext().getResources().getDimension(R.dimen.x_60));
        int coverHeight = (int) getContext().getResources().getDimension(R.dimen.y_582);
        String thumbnailUrl = AppTextUtils.thumbnailUrl(entity.cover_image, coverWidth, coverHeight);
        //封面
        GlideHelper.getInstance().loadBitmap(context, thumbnailUrl, new GlideHelper.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap != null) {
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    // Integer math keeps the screen-based width and scales the height; coverWidth
                    // 1000 with a 750x500 bitmap gives 500000 / 750 = 666, truncated. A failed
                    // load leaves the container height as it was.
                    int h = (coverWidth * bitmapHeight) / bitmapWidth;
                    ViewGroup.LayoutParams layoutParams = binding.itemLayout.getLayoutParams();
                    layoutParams.height = h;
                    binding.itemLayout.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {

            }
        });
        GlideHelper.getInstance().loadOriginal(binding.coverImage, thumbnailUrl);
        //标题
        binding.titleText.setText(entity.title);


        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickThrottle gates repeated taps. The page URL is h5_url followed by the fixed
                // fragment path and the activity id, so an id of 42 appends "h5/#/?id=42".
                if (ClickThrottle.isClickAllowed()) {
                    Intent intent = new Intent(getContext(), ConcertActivity.class);
                    intent.putExtra("extra_key_url", entity.h5_url + "h5/#/?id=" + entity.activity_id);
                    intent.putExtra("extra_key_title", "活动");
                    getContext().startActivity(intent);
                }
            }
        });
        switch (entity.activity_status) {
            case 1://未结束

                binding.statusImage.setVisibility(GONE);
                // Clearing the filter undoes any gray-out left on this same view by an earlier set
                // call with an ended event.
                binding.coverImage.setColorFilter(null);
                break;
            case 2://已结束
                binding.statusImage.setVisibility(VISIBLE);
                binding.statusImage.setBackgroundResource(R.drawable.ic_theme_event_finish);
                //设置控件饱和度
                setCoverColorMatrix(0);
                break;
            // Other status values change neither the badge nor the filter, so whatever an earlier
            // call set stays.
            default:
                break;
        }

    }

    /**
     * Applies a saturation ColorMatrix to the cover: 0 renders it in grayscale, 1 leaves colors
     * unchanged, and values in between blend the two.
     */
    public void setCoverColorMatrix(int m) {
        //饱和度
        ColorMatrix saturationMatrix = new ColorMatrix();
        //设置饱和度
        saturationMatrix.setSaturation(m);
        //颜色矩阵过滤器
        ColorMatrixColorFilter imageColorFilter = new ColorMatrixColorFilter(saturationMatrix);
        //对图片设置颜色矩阵过滤器
        binding.coverImage.setColorFilter(imageColorFilter);
    }

}
