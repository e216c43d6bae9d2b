/*
 * Builds, in code, a user avatar panel: a round avatar at the top, a follow button at the bottom,
 * and a verified badge above the button on the right. bindUser stores the user's state, sets which
 * of the button and badge show, and loads the avatar image with Glide. setFollowed applies the
 * button rule again after a follow change. Tapping the avatar opens the user detail screen and
 * tapping the button hands the user id to the registered listener; both need a user id bound
 * first.
 */
package com.seldevo.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldevo.android.R;
import com.seldevo.android.ui.me.UserDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

/**
 * 用于视频详情页的用户头像显示，添加关注功能
 */

public class TestUserImgForVD extends RelativeLayout {
    private Context context;
    private CircleImageView avatarView;
    /**
     * Weak handle to the avatar, used as the target for both Glide loading and clearing.
     */
    private WeakReference<CircleImageView> avatarRef;
    private IconTextView focusButton;
    private ImageView verifiedIcon;
    private OnFocusClickListener focusListener;

    private boolean followed = false;
    private boolean verified = false;
    /**
     * Stays null until bindUser, which keeps both click handlers inert.
     */
    private Integer userId;
    private Integer gender;
    private final int defaultAvatarRes = R.drawable.ic_user_default;

    public TestUserImgForVD(Context context) {
        this(context, null);
    }

    public TestUserImgForVD(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestUserImgForVD(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the avatar's Glide request on detach, except when the host Activity is finishing,
        // in which case no clear is made.
        if (getContext() != null) {
            if (getContext() instanceof Activity) {
                if (!((Activity) getContext()).isFinishing())
                    Glide.with(getContext()).clear(avatarRef.get());
            } else {
                Glide.with(getContext()).clear(avatarRef.get());
            }
        }
        super.onDetachedFromWindow();
    }

    private void initViews() {
        avatarView = new CircleImageView(context);
        int layoutWidth = getResources().getDimensionPixelOffset(R.dimen.x_130);
        int layoutHeight = getResources().getDimensionPixelOffset(R.dimen.x_130);
        LayoutParams layoutParams = new LayoutParams(layoutWidth, layoutHeight);
        layoutParams.addRule(ALIGN_PARENT_TOP);
        layoutParams.addRule(CENTER_HORIZONTAL);
        avatarView.setLayoutParams(layoutParams);
        avatarView.setBorderColor(Color.parseColor("#ffffff"));
        avatarView.setBorderWidth((int) context.getResources().getDimension(R.dimen.x_3));
        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the id as an Integer extra under the key userId.
                if (userId != null) {
                    Intent intent = new Intent(context, UserDetailActivity.class);
                    intent.putExtra("userId", userId);
                    context.startActivity(intent);
                }
            }
        });
        avatarRef = new WeakReference<CircleImageView>(avatarView);

        focusButton = new IconTextView(context);
        focusButton.setBackgroundResource(R.drawable.bg_video_details_focus);
        // The id must be set before the badge's ABOVE rule reads it through getId.
        focusButton.setId(R.id.focus_on);
        layoutWidth = getResources().getDimensionPixelOffset(R.dimen.x_110);
        layoutHeight = getResources().getDimensionPixelOffset(R.dimen.y_40);
        layoutParams = new LayoutParams(layoutWidth, layoutHeight);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(CENTER_HORIZONTAL);
        focusButton.setLayoutParams(layoutParams);
        focusButton.setGravity(Gravity.CENTER);
        focusButton.setTextColor(Color.parseColor("#ffffff"));
        // The text size is given in raw pixels from a dimension resource.
        focusButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x_23));
        focusButton.setIconAndContent(R.drawable.ic_white_focus_on, "关注");
        focusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userId != null) {
                    if (focusListener != null) {
                        focusListener.onFocusClick(userId);
                    }
                }
            }
        });
        // INVISIBLE rather than GONE keeps the button's layout space, so the badge anchored above
        // it stays in place.
        focusButton.setVisibility(INVISIBLE);

        verifiedIcon = new ImageView(context);
        layoutWidth = getResources().getDimensionPixelOffset(R.dimen.x_27);
        layoutHeight = getResources().getDimensionPixelOffset(R.dimen.x_27);
        layoutParams = new LayoutParams(layoutWidth, layoutHeight);
        layoutParams.addRule(ABOVE, focusButton.getId());
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        verifiedIcon.setLayoutParams(layoutParams);
        verifiedIcon.setBackgroundResource(R.drawable.ic_v);
        verifiedIcon.setVisibility(GONE);

        addView(avatarView);
        addView(focusButton);
        addView(verifiedIcon);
    }

    /**
     * The button is hidden for gender 1 or a followed user and shown otherwise, with a null gender
     * counted as not 1; e.g. gender 2 and not followed shows it.
     */
    public void bindUser(boolean followed, Integer gender, boolean verified, Integer userId, String imageUrl){
        this.followed = followed;
        this.gender = gender;
        this.verified = verified;
        this.userId = userId;

        if(this.gender != null && this.gender == 1){
            focusButton.setVisibility(INVISIBLE);
        } else {
            if(this.followed){
                focusButton.setVisibility(INVISIBLE);
            } else {
                focusButton.setVisibility(VISIBLE);
            }
        }

        if(this.verified){
            verifiedIcon.setVisibility(VISIBLE);
        } else {
            verifiedIcon.setVisibility(GONE);
        }

        // Loads into the avatar with the default image as both placeholder and error,
        // center-cropped at 130 by 130 pixels, skipping the memory cache but caching on disk, with
        // a one-tenth size thumbnail shown while the full image loads.
        Glide.with(context).asDrawable().load(imageUrl).apply(new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.ic_user_default)
                .error(R.drawable.ic_user_default)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(130, 130))
                .thumbnail(0.1f).into(avatarRef.get());
    }

    /**
     * Applies the same visibility rule as bindUser using the stored gender, without touching the
     * image or the badge.
     */
    public void setFollowed(boolean followed) {
        this.followed = followed;
        if(gender != null && gender == 1){
            focusButton.setVisibility(INVISIBLE);
        } else {
            if(this.followed){
                focusButton.setVisibility(INVISIBLE);
            } else {
                focusButton.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnUserImgForVideoDetailsClickListener(OnFocusClickListener listener) {
        this.focusListener = listener;
    }

    public interface OnFocusClickListener{
        void onFocusClick(Integer userId);
    }
}
