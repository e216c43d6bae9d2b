/*
 * Lays out a horizontal row of square cover slots, either one or three, each a grey image area
 * under a centred label. setupSingleItem and setupThreeItems rebuild the child views and the items
 * list together. A tap marks only the tapped slot as selected and notifies the listener.
 * set(String) loads an image into the selected slot, set(List) fills slots in order, and
 * getCoverArray collects the paths loaded so far. Selection only flips a flag on each item.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class CoverSelectorLayout extends LinearLayout {

  /**
   * Kept in the same order as the child views, so a slot's index equals its tag.
   */
  private List<CoverItemView> items = new ArrayList<>();
  private Context context;
  /**
   * Side length in pixels of each square slot.
   */
  private int itemSize;
  private final String placeholderText = "选定封面";
  private final String placeholderTexts[] =
      new String[] { "选定封面一", "选定封面二", "选定封面三" };
  private OnCoverItemClickListener itemClickListener;

  public CoverSelectorLayout(Context context) {
    this(context, null);
  }

  public CoverSelectorLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CoverSelectorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    itemSize = this.context.getResources().getDimensionPixelOffset(R.dimen.x_236);
    setOrientation(HORIZONTAL);
  }

  public void setOnCoverLayoutItemClickListener(OnCoverItemClickListener listener) {
    itemClickListener = listener;
  }

  /**
   * Both the child views and the items list are cleared, so old slots cannot linger in either. The
   * single slot is tagged 0.
   */
  public void setupSingleItem() {

    if (getChildCount() > 0) {
      removeAllViews();
    }
    if (items.size() > 0) {
      items.clear();
    }

    final CoverItemView item = new CoverItemView(context);
    item.setTag(0);
    LayoutParams params = new LayoutParams(itemSize, itemSize);
    params.gravity = Gravity.CENTER_VERTICAL;
    params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.x_7);
    params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.x_7);
    params.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.x_14);
    params.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.x_14);
    item.setLayoutParams(params);
    item.setLabel(placeholderText);
    item.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        // The tag holds the slot's own index, so comparing it with the loop index selects exactly
        // the tapped slot. Tapping the slot tagged 2 of three deselects slots 0 and 1 and selects
        // slot 2.
        for (int i = 0; i < items.size(); i++) {
          // clicked view
          if (i == (int) item.getTag()) {
            // set selected
            items.get(i).select();
          } else {
            items.get(i).deselect();
          }
        }
        if (itemClickListener != null) itemClickListener.onItemClick();
      }
    });
    items.add(item);
    addView(item);
  }

  /**
   * Same rebuild as setupSingleItem, but with three slots tagged 0 to 2, each labelled from
   * placeholderTexts at its index.
   */
  public void setupThreeItems() {

    if (getChildCount() > 0) {
      removeAllViews();
    }
    if (items.size() > 0) {
      items.clear();
    }

    for (int i = 0; i < 3; i++) {

      final CoverItemView item = new CoverItemView(context);
      item.setTag(i);
      LayoutParams params = new LayoutParams(itemSize, itemSize);
      params.gravity = Gravity.CENTER_VERTICAL;
      params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.x_7);
      params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.x_7);
      params.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.x_14);
      params.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.x_14);
      item.setLayoutParams(params);
      item.setLabel(placeholderTexts[i]);
      item.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          for (int i = 0; i < items.size(); i++) {
            // clicked view
            if (i == (int) item.getTag()) {
              // set selected
              items.get(i).select();
            } else {
              items.get(i).deselect();
            }
          }
          if (itemClickListener != null) itemClickListener.onItemClick();
        }
      });
      items.add(item);
      addView(item);
    }
  }

  /**
   * Does nothing until a slot has been tapped, so a path never lands in an unselected slot.
   */
  public void set(String path) {
    if (hasSelectedItem())
      items.get(getSelectedPosition()).set(path);
  }

  /**
   * A list longer than the slot count is ignored entirely. A shorter one fills from slot 0. Two
   * paths into three slots set slots 0 and 1 and leave slot 2 as it was.
   */
  public void set(List<String> paths) {
    if (items == null || paths == null
        || paths.size() > items.size()) return;
    for (int i = 0; i < paths.size(); i++) {
      items.get(i).set(paths.get(i));
    }
  }

  private boolean hasSelectedItem() {
    if (items.size() > 0) {
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).getIsSelected()) return true;
      }
    } else return false;
    return false;
  }

  /**
   * Slots without a path are skipped, so positions can shift. If only slot 2 has an image, the
   * result holds one path. A new list is returned on each call.
   */
  public ArrayList<String> getCoverArray() {
    if (items.size() > 0) {
      ArrayList<String> covers = new ArrayList<>();
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).getImagePath() != null)
          covers.add(items.get(i).getImagePath());
      }
      return covers;
    } else return new ArrayList<>();
  }

  /**
   * Falls back to 0 when nothing is selected. set(String) checks hasSelectedItem first, so that
   * fallback is not used there.
   */
  private int getSelectedPosition() {
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getIsSelected()) return i;
    }
    return 0;
  }

  public interface OnCoverItemClickListener {
    void onItemClick();
  }

  public class CoverItemView extends RelativeLayout {

    private Context context;
    private int itemIndex;
    private int spacing;
    private ImageView imageView;
    private TextView labelView;
    private boolean selected = false;
    private int textSize;
    private int textColor;
    private String imagePath;

    public CoverItemView(Context context) {
      this(context, null);
    }

    public CoverItemView(Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
    }

    public CoverItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.context = context;
      initViews();
    }

    public String getImagePath() {
      return imagePath;
    }

    /**
     * The image view is added before the label, so the label draws on top. Both share one params
     * object that fills the slot.
     */
    private void initViews() {
      textColor = Color.parseColor("#ffffff");
      textSize = context.getResources().getDimensionPixelOffset(R.dimen.x_40);

      imageView = new ImageView(context);
      imageView.setBackgroundColor(Color.parseColor("#6f6f6f"));
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      labelView = new TextView(context);
      labelView.setGravity(Gravity.CENTER);
      labelView.setTextColor(textColor);
      labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      imageView.setLayoutParams(params);
      labelView.setLayoutParams(params);

      addView(imageView);
      addView(labelView);
    }

    public void select() {
      if (!selected) {
        selected = true;
      }
    }

    public void deselect() {
      if (selected) {
        selected = false;
      }
    }

    public boolean getIsSelected() {
      return selected;
    }

    /**
     * An empty label keeps whatever text was there before.
     */
    private void setLabel(String label) {
      if (!TextUtils.isEmpty(label)) labelView.setText(label);
    }

    /**
     * An empty path is ignored and keeps the previous image and path. Glide centre-crops the image
     * without a fade and shows a 10% thumbnail first.
     */
    public void set(String path) {
      if (!TextUtils.isEmpty(path)) {
        imagePath = path;
        Glide.with(context)
            .load(imagePath)
            .apply(new RequestOptions().centerCrop().dontAnimate())
            .thumbnail(0.1f)
            .into(imageView);
      }
    }
  }
}
