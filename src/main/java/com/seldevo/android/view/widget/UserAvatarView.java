/*
 * Shows a circular user avatar with two small overlay icons: a type icon at the bottom-left
 * marking original versus reposted content, and a verification badge at the bottom-right.
 * initViews builds and stacks the three children once, at construction. setData later fills them
 * in: it loads the image with Glide, picks the type icon and shows or hides the badge. Tapping the
 * avatar opens the user detail screen, but only after setData has supplied a non-null user id.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.UserDetailActivity;
import com.seldevo.android.util.CircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 用户头像，包括原创/转载
 */
public class UserAvatarView extends FrameLayout {


    /**
     * Defaults to original. setData overwrites it on every call, and its value decides which of
     * the two type icons is shown.
     */
    private boolean isOriginal = true;//是否是原创
    private CircleImageView avatarView;
    private ImageView typeIcon;
    private int originalIconRes = R.drawable.ic_user_original;
    private int transferIconRes = R.drawable.ic_user_transfer;
    //认证标识
    private ImageView badgeView;
    private int badgeIconRes = R.drawable.identity;


    private Context context;
    private final int placeholderRes = R.drawable.ic_user_default;
    private final int fallbackRes = R.drawable.ic_user_default;
    /**
     * Stays null until setData runs, so a tap on the avatar launches nothing before data is bound.
     */
    private Integer userId;

    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        avatarView = new CircleImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        avatarView.setLayoutParams(layoutParams);
        avatarView.setBorderColor(Color.parseColor("#50ffffff"));
        avatarView.setBorderWidth((int) context.getResources().getDimension(R.dimen.x_7));
        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userId != null) {

                    Intent toMine = new Intent(context, UserDetailActivity.class);
                    // The id travels under the "userId" extra, and the detail screen has to read
                    // that same key.
                    toMine.putExtra("userId", userId);
                    context.startActivity(toMine);
                }
            }
        });



        typeIcon = new ImageView(context);

        badgeView = new ImageView(context);
        // Stays hidden until setData reports the user as validated.
        badgeView.setVisibility(GONE);
        // Both overlay icons share one square size taken from the same dimension resource.
        LayoutParams params = new LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.x_34), context.getResources().getDimensionPixelOffset(R.dimen.x_34));
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        typeIcon.setLayoutParams(params);

        LayoutParams params1 = new LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.x_34), context.getResources().getDimensionPixelOffset(R.dimen.x_34));
        params1.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        badgeView.setLayoutParams(params1);
        badgeView.setBackgroundResource(badgeIconRes);

        // FrameLayout draws children in the order they are added. The two icons added after the
        // avatar therefore appear on top of it.
        addView(avatarView);
        addView(typeIcon);
        addView(badgeView);
    }


    public void setData(boolean isOriginal, boolean isValidated, Integer userId, String avatar) {

        this.isOriginal = isOriginal;
        this.userId = userId;
        // Glide shows the default image while loading and on failure, crops to the centre and
        // applies the circle transform. thumbnail(0.1f) first shows a tenth-size copy while the
        // full image loads.
        Glide.with(context).load(avatar).apply(
                new RequestOptions().centerCrop().dontAnimate().placeholder(placeholderRes).error(fallbackRes).transform(new CircleTransform(context))
        ).thumbnail(0.1f).into(avatarView);


        if (this.isOriginal) {
            typeIcon.setBackgroundResource(originalIconRes);
        } else {
            typeIcon.setBackgroundResource(transferIconRes);
        }

        // The badge is set to visible or gone on every call, so a reused view never keeps the
        // badge of a previously bound user.
        if (isValidated) {

            badgeView.setVisibility(VISIBLE);
        } else {

            badgeView.setVisibility(GONE);
        }
    }
}
