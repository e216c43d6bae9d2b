/*
 * A vertical panel shown in place of content that needs a signed-in user. It stacks a logo, a
 * two-line message and a rounded login button, each centred horizontally. The constructor sets the
 * orientation and then calls initViews, which builds every child in code. The button opens
 * LoginActivity when clicked.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.LoginActivity;

/**
 * 未登录界面的View
 */

public class NotLogIn extends LinearLayout {
  /**
   * Kept so initViews and the click handler can read resources and start the login screen.
   */
  private Context context;

  private ImageView logoView;

  private TextView messageView;

  private TextView loginButton;

  private int buttonColor = Color.parseColor("#FFEC78");

  private GradientDrawable buttonBackground;

  /**
   * A starting value only. initViews replaces it with the x_16 dimension in pixels before the
   * background is built.
   */
  private int cornerRadius = 15;

  public NotLogIn(Context context) {
    this(context, null);
  }

  public NotLogIn(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NotLogIn(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    setOrientation(VERTICAL);
    initViews();
  }

  private void initViews() {
    logoView = new ImageView(context);
    logoView.setBackgroundResource(R.drawable.img_focus_fragment_logout);
    // The logo is square, using the x_337 dimension for both width and height.
    LayoutParams params = new LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.x_337)
    ,context.getResources().getDimensionPixelOffset(R.dimen.x_337));
    params.gravity = Gravity.CENTER_HORIZONTAL;
    logoView.setLayoutParams(params);

    messageView = new TextView(context);
    messageView.setText("你还没有登录哦~\n赶紧登录，与好友互动起来吧");
    messageView.setTextColor(Color.parseColor("#b7b4ad"));
    params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER_HORIZONTAL;
    messageView.setLayoutParams(params);
    // The padding above and below the message gives the vertical spacing between the logo and the
    // button.
    messageView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.x_33),
            context.getResources().getDimensionPixelOffset(R.dimen.y_40),
            context.getResources().getDimensionPixelOffset(R.dimen.x_33),
            context.getResources().getDimensionPixelOffset(R.dimen.y_40));
    messageView.setGravity(Gravity.CENTER);
    // Text size is set in raw pixels because the value comes from a pixel dimension resource, not
    // from scaled units.
    messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelOffset(R.dimen.x_43));

    loginButton = new TextView(context);
    loginButton.setText("登录");
    loginButton.setTextColor(Color.parseColor("#000000"));
    loginButton.setGravity(Gravity.CENTER);
    loginButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelOffset(R.dimen.x_43));
    params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    // Fixed width and height from dimension resources replace the WRAP_CONTENT values, so the
    // button has a set size with its label centred inside it.
    params.width = (int) getResources().getDimension(R.dimen.x_346);
    params.height = (int) getResources().getDimension(R.dimen.y_114);
    params.gravity = Gravity.CENTER_HORIZONTAL;
    loginButton.setLayoutParams(params);
    cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.x_16);
    // A GradientDrawable filled with buttonColor and given rounded corners serves as the button
    // shape.
    buttonBackground = new GradientDrawable();
    buttonBackground.setColor(buttonColor);
    buttonBackground.setCornerRadius(cornerRadius);
    loginButton.setBackgroundDrawable(buttonBackground);

    loginButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        context.startActivity(new Intent(context, LoginActivity.class));
      }
    });

    // The order of adding sets the stacking from top to bottom: logo, then message, then button.
    addView(logoView);
    addView(messageView);
    addView(loginButton);
  }
}
