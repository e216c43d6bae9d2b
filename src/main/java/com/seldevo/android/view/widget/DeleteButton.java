/*
 * Styles a text view as an enabled or disabled delete button: yellow with black text when allowDel
 * is true, grey with light grey text otherwise. The flag only drives the colours and is read back
 * through getAllowDel.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DeleteButton extends AppCompatTextView {
  private Context context;
  private final String deleteTag = "DeleteVideo";
  /**
   * Starts false, so the constructor paints the disabled colours.
   */
  private boolean allowDel = false;

  public DeleteButton(Context context) {
    this(context, null);
  }

  public DeleteButton(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DeleteButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    applyColors();
  }

  private void applyColors() {
    if (allowDel) {
      setBackgroundColor(Color.parseColor("#ffdb4f"));
      setTextColor(Color.parseColor("#000000"));
    } else {
      setBackgroundColor(Color.parseColor("#767676"));
      setTextColor(Color.parseColor("#b6b6b6"));
    }
  }

  public void setAllowDel(boolean allow) {
    // Returns early when the value is unchanged, so the colours are not reapplied.
    if (allowDel == allow) return;
    allowDel = allow;
    if (allowDel) {
      setBackgroundColor(Color.parseColor("#ffdb4f"));
      setTextColor(Color.parseColor("#000000"));
    } else {
      setBackgroundColor(Color.parseColor("#767676"));
      setTextColor(Color.parseColor("#b6b6b6"));
    }
  }

  public boolean getAllowDel() {
    return allowDel;
  }
}
