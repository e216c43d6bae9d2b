/*
 * A text label for a row of options that can show a selected state. When selected, its text turns
 * bold, switches to a larger pixel size and gets a centred underline. select and deselect flip the
 * flag and restyle the text, and they return early when the state would not change. onDraw reads
 * the same flag to decide whether to draw the underline. Sizes and spacing come from dimension
 * resources read in initView.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.seldevo.android.R;

public class OptionTextView extends AppCompatTextView {
  private Context context;

  private boolean selected = false;

  /**
   * These defaults of 18 and 15 are replaced in initView by the x_60 and x_50 dimensions, and both
   * are applied as pixel sizes.
   */
  private int selectedTextSize = 18;

  private int normalTextSize = 15;

  private int selectedColor = Color.parseColor("#ffffff");

  private int normalColor = Color.parseColor("#ffffff");

  private Paint underlinePaint;

  /**
   * The gap in pixels between the bottom of the text line and the underline.
   */
  private int underlineOffset;

  private int strokeWidth;

  public OptionTextView(Context context) {
    this(context, null);
  }

  public OptionTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public OptionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    // The view sets its own LinearLayout params, centred vertically, and applies padding from
    // dimension resources on every side.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
      LinearLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER_VERTICAL;
    setLayoutParams(params);
    setPadding(this.context.getResources().getDimensionPixelOffset(R.dimen.x_34),
      this.context.getResources().getDimensionPixelOffset(R.dimen.y_40),
      this.context.getResources().getDimensionPixelOffset(R.dimen.x_34),
      this.context.getResources().getDimensionPixelOffset(R.dimen.y_40));
    initView();
  }

  public void select() {
    if (getIsSelected())
      return;
    this.selected = true;
    if (this.selected) {
      setTextColor(this.selectedColor);
      setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
      getPaint();
      setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    } else {
      setTextColor(this.normalColor);
      setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
      getPaint();
      setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
  }

  public void deselect() {
    if (!getIsSelected())
      return;
    this.selected = false;
    if (this.selected) {
      setTextColor(this.selectedColor);
      setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
      getPaint();
      setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    } else {
      setTextColor(this.normalColor);
      setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
      getPaint();
      setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
  }

  public boolean getIsSelected() {
    return selected;
  }

  private void initView() {
    // The underline stroke is as thick as the y_8 dimension and uses the selected text colour. The
    // style then matches the flag, which is false on construction, so a new label starts in the
    // normal style.
    strokeWidth = this.context.getResources().getDimensionPixelOffset(R.dimen.y_8);
    underlineOffset = this.context.getResources().getDimensionPixelOffset(R.dimen.y_12);
    underlinePaint = new Paint();
    underlinePaint.setColor(selectedColor);
    underlinePaint.setAntiAlias(true);
    underlinePaint.setDither(true);
    underlinePaint.setStyle(Paint.Style.FILL);
    underlinePaint.setStrokeWidth(strokeWidth);

    selectedTextSize = context.getResources().getDimensionPixelOffset(R.dimen.x_60);
    normalTextSize = context.getResources().getDimensionPixelOffset(R.dimen.x_50);

    if (selected) {
      setTextColor(this.selectedColor);
      setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
      getPaint();
      setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    } else {
      setTextColor(this.normalColor);
      setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
      getPaint();
      setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (getIsSelected()) {
      // This assumes a single text line centred vertically. With a height of 100 and a line height
      // of 40, the line spans 30 to 70, so the underline sits at 70 plus underlineOffset.
      int underlineY = (getHeight() - getLineHeight()) / 2 + getLineHeight() + underlineOffset;
      // The text is measured with the current paint, so after select the width reflects the bold,
      // larger text. The underline spans that width, centred in the view.
      float width = getPaint().measureText(getText().toString());
      float startX = (getWidth() - width) / 2;
      float endX = (getWidth() + width) / 2;
      canvas.drawLine(startX, underlineY, endX, underlineY, underlinePaint);
    }
    // The underline is drawn first so the text paints over it where the two overlap.
    super.onDraw(canvas);
  }
}
