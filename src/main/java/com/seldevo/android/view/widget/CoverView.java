/*
 * Shows a video's covers in one of three states: a placeholder, a single horizontal image, or up
 * to three images in the vertical layout. The state is switched by the visibility of three bound
 * views. setCovers stores the paths and picks the state from its mode. Images are fetched as
 * bitmaps through GlideHelper. A tap anywhere posts SELECT_COVER_EVENT on RxBus.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.CoverBinding;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.util.GlideHelper;

import java.util.List;

public class CoverView extends LinearLayout {

  /**
   * The mode value that shows the placeholder.
   */
  public static int defaultMode = -1;
  public static String SELECT_COVER_EVENT = "select_cover";
  private CoverBinding binding;
  private List<String> coverPaths;

  public CoverView(Context context) {
    this(context, null);
  }

  public CoverView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CoverView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Attaching to this view makes the inflated layout its child.
    binding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_cover,
            this, true);
    initView();
  }

  private void initView() {
    showPlaceholder();
    binding.getRoot().setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        RxBus.getInstance().post(SELECT_COVER_EVENT);
      }
    });
  }

  /**
   * A mode of -1 shows the placeholder. A mode of 1 or 2 shows the three-slot layout. Any other
   * value, for example 0, shows the single cover.
   */
  public void setCovers(List<String> covers, int mode) {
    coverPaths = covers;
    if (mode == defaultMode) {
      showPlaceholder();
    } else if (mode == 1 || mode == 2) {
      showThreeCovers();
    } else {
      showSingleCover();
    }
  }

  private void showPlaceholder() {
    binding.selectCover.setVisibility(VISIBLE);
    binding.horizontalLayout.setVisibility(GONE);
    binding.verticalLayout.setVisibility(GONE);
    binding.selectCover.setBackgroundResource(R.drawable.ic_cover);
  }

  private void showSingleCover() {
    binding.selectCover.setVisibility(GONE);
    binding.horizontalLayout.setVisibility(VISIBLE);
    binding.verticalLayout.setVisibility(GONE);
    if (coverPaths != null && coverPaths.size() > 0)
      loadCoverInto(binding.horizontalImage, coverPaths.get(0));
  }

  private void showThreeCovers() {
    binding.selectCover.setVisibility(GONE);
    binding.horizontalLayout.setVisibility(GONE);
    binding.verticalLayout.setVisibility(VISIBLE);
    // Lists of one to three paths fill slots in order. A longer list matches no case and leaves
    // all three images as they were.
    if (coverPaths != null && coverPaths.size() > 0)
      switch (coverPaths.size()) {
        case 1:
          loadCoverInto(binding.image, coverPaths.get(0));
          // Unused slots are cleared so images from an earlier call do not remain.
          binding.image2.setImageDrawable(null);
          binding.image3.setImageDrawable(null);
          break;
        case 2:
          loadCoverInto(binding.image, coverPaths.get(0));
          loadCoverInto(binding.image2, coverPaths.get(1));
          binding.image3.setImageDrawable(null);
          break;
        case 3:
          loadCoverInto(binding.image, coverPaths.get(0));
          loadCoverInto(binding.image2, coverPaths.get(1));
          loadCoverInto(binding.image3, coverPaths.get(2));
          break;
      }
  }

  /**
   * The scale type is set only when a bitmap arrives. A failed load leaves the view unchanged.
   */
  private void loadCoverInto(final ImageView imageView, String coverPath) {
    GlideHelper.getInstance().loadBitmap(getContext(), coverPath, new GlideHelper.BitmapCallback() {
      @Override public void onBitmapLoaded(Bitmap bitmap) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
      }

      @Override public void onLoadFailed(Drawable errorDrawable) {

      }
    });
  }
}
