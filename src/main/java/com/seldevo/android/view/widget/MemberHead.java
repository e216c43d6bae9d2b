/*
 * Renders a member profile header and opens the related profile screens on tap. The header shows
 * an avatar, a name with a gender icon, fan and follow counts, a signature, city, zodiac and
 * generation labels, and an optional upload entrance. The constructor reads the
 * memberHeadDisplayEntrance attribute before initView inflates the binding, applies that flag and
 * wires the click handlers, so every setter can rely on binding once the view is built. Callers
 * fill the header field by field, while refreshUser and refreshName read the avatar and display
 * name from AppPrefs. Every avatar load goes through Glide with the same default placeholder,
 * error drawable and circular transform.
 */
package com.seldevo.android.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.seldevo.android.R;
import com.seldevo.android.databinding.ViewMemberHeadBinding;
import com.seldevo.android.ui.me.BaseDataActivity;
import com.seldevo.android.ui.me.MyAttentionActivity;
import com.seldevo.android.ui.me.MyFansActivity;
import com.seldevo.android.ui.photoview.ImageViewPagerActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.CircleTransform;
import com.seldevo.android.util.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Map;

public class MemberHead extends FrameLayout {
    /**
     * Used to inflate the layout, resolve resources, load images with Glide and start the profile
     * activities.
     */
    private Context context;
    private String entranceUrl;
    private Map<String, String> operationMap = new HashMap<>();
    ViewMemberHeadBinding binding;
    private final int defaultAvatarRes = R.drawable.ic_user_default;
    private final int defaultAvatarResAlt = R.drawable.ic_user_default;
    /**
     * Stays false when the XML attribute is absent. Its value decides whether uploadView is
     * visible.
     */
    private boolean displayEntrance = false;

    public MemberHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The attribute must be read before initView, which applies displayEntrance.
        TypedArray a = this.context.obtainStyledAttributes(attrs, R.styleable.MemberHead);
        displayEntrance = a.getBoolean(R.styleable.MemberHead_memberHeadDisplayEntrance, displayEntrance);
        a.recycle();
        initView();
    }

    public void setEntranceUrl(String entranceUrl) {
        this.entranceUrl = entranceUrl;
    }

    /**
     * Never returns null: an unset URL reads as an empty string.
     */
    public String getEntranceUrl() {
        return entranceUrl == null ? "" : entranceUrl;
    }

    /**
     * Each call logs the new value. Visibility changes only when the value differs from the
     * current flag, so repeating the same value leaves the view as it is.
     */
    public void setIsDiaplayEntrance(boolean isDiaplayEntrance) {
        if (isDiaplayEntrance) {
            Logger.logWarn("MemberHead", "true");
        } else
            Logger.logWarn("MemberHead", "false");

        if (this.displayEntrance != isDiaplayEntrance) {
            this.displayEntrance = isDiaplayEntrance;
            if (this.displayEntrance) {
                binding.uploadView.setVisibility(VISIBLE);
            } else {
                binding.uploadView.setVisibility(GONE);
            }
        }
    }

    public MemberHead(Context context) {
        this(context, null);
    }

    public MemberHead(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        operationMap.put("operation", "个人中心");
        // Inflated with no parent, so the root's XML layout_ attributes are dropped. It then takes
        // this FrameLayout's default child params when it is added.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_member_head, null, false);
        this.addView(binding.getRoot());

        if (displayEntrance) {
            binding.uploadView.setVisibility(VISIBLE);
        } else {
            binding.uploadView.setVisibility(GONE);
        }

        // The name and the signature both open the same profile-data screen, while the follow and
        // fans areas each open their own list.
        binding.iconText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BaseDataActivity.class));
            }
        });
        binding.followContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MyAttentionActivity.class));
            }
        });
        binding.fansContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MyFansActivity.class));
            }
        });
        binding.descView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BaseDataActivity.class));
            }
        });
    }

    public void resetProfile() {
        // Loading an empty string cannot produce an image. Because placeholder and error are the
        // same default drawable, the avatar falls back to it either way, and both counts are reset
        // to "0".
        Glide.with(context).load("")
                .apply(new RequestOptions().centerCrop().dontAnimate().placeholder(defaultAvatarRes).error(defaultAvatarResAlt).transform(new CircleTransform(context))).thumbnail(0.1f).into(binding.badgeView);
        binding.iconText.setContent("");
        setFansTotal(0);
        setFollowTotal(0);
    }

    public void refreshUser() {
        Glide.with(context).load(AppPrefs.getHeadImg(context))
                .apply(new RequestOptions().centerCrop().dontAnimate().placeholder(defaultAvatarRes).error(defaultAvatarResAlt).transform(new CircleTransform(context))).thumbnail(0.1f).into(binding.badgeView);
        // Shows the nickname when it is non-empty and falls back to the username otherwise.
        binding.iconText.setContent(!AppPrefs.getNickname(context).equals("") ? AppPrefs.getNickname(context) : AppPrefs.getUserName(context));
    }

    /**
     * An empty or null pic loads the default drawable by resource id, so the previous avatar is
     * replaced rather than left showing.
     */
    public void setHeadImg(String pic) {
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(context).load(pic)
                    .apply(new RequestOptions().centerCrop().dontAnimate().placeholder(defaultAvatarRes).error(defaultAvatarResAlt).transform(new CircleTransform(context))).thumbnail(0.1f).into(binding.badgeView);
        } else
            Glide.with(context).load(Integer.valueOf(defaultAvatarRes)).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(defaultAvatarRes).error(defaultAvatarResAlt).transform(new CircleTransform(context))).thumbnail(0.1f).into(binding.badgeView);
    }

    public void refreshName() {
        // Same fallback rule as refreshUser, without reloading the avatar.
        binding.iconText.setContent(!AppPrefs.getNickname(context).equals("") ? AppPrefs.getNickname(context) : AppPrefs.getUserName(context));
    }

    @SuppressLint("SetTextI18n")
    public void setNameAndGender(String name, Integer gender) {
        // The name is set even when the gender is unknown.
        binding.iconText.setText(name);
        // A null gender is treated like any other unknown value. 1 and 2 set the
        // icon; other values make no call, so an earlier icon stays.
        switch (gender == null ? 0 : gender) {
            case 1:
                binding.iconText.setIconAndPosition(R.drawable.ic_man, true);
                break;
            case 2:
                binding.iconText.setIconAndPosition(R.drawable.ic_woman, true);
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public void setFansTotal(Integer fans) {
        // String concatenation shows 0 as "0" and a null count as the text "null".
        binding.fansCountView.setText(fans + "");
    }

    @SuppressLint("SetTextI18n")
    public void setFollowTotal(Integer followTotal) {
        binding.followCountView.setText(followTotal + "");
    }

    /**
     * Shows the generation label derived from the birthday. The view is hidden when the birthday
     * is empty or when no label can be derived from it.
     */
    public void setBirthday(String birthday) {
        if (!TextUtils.isEmpty(birthday)) {
            if (TextUtils.isEmpty(AppTextUtils.getGenerationLabel(birthday))) {
                binding.nameView.setVisibility(GONE);
            } else {
                binding.nameView.setText(AppTextUtils.getGenerationLabel(birthday));
                binding.nameView.setVisibility(VISIBLE);
            }
        } else {
            binding.nameView.setVisibility(GONE);
        }
    }

    public void setCity(String city) {
        // An empty or null city shows a fixed fallback text rather than keeping the previous city.
        if (!TextUtils.isEmpty(city)) {
            binding.levelView.setText(city);
        } else {
            binding.levelView.setText("印象星球");
        }
    }

    public void setConstellation(String constellation) {
        // The zodiac icon resource comes from AppTextUtils. An empty constellation hides the icon
        // view.
        if (!TextUtils.isEmpty(constellation)) {
            binding.avatarView.setVisibility(VISIBLE);
            binding.avatarView.setImageResource(AppTextUtils.getZodiacIcon(constellation));
        } else {
            binding.avatarView.setVisibility(GONE);
        }
    }

    public void setSignature(String signature) {
        if (!TextUtils.isEmpty(signature)) {
            binding.descView.setText(signature);
        } else {
            binding.descView.setText("您还没有设置签名哦...");
        }
    }

    public void setSignatureTextColorGray() {
        binding.descView.setTextColor(context.getResources().getColor(R.color.color_gray_666666));
    }

    /**
     * Only the value 2 shows the verified icon and pins the gender icon to the top-right corner of
     * its frame. Any other value, null included, hides the verified icon and pins the gender icon
     * bottom-right. Both branches size the gender icon as an x_67 square.
     */
    public void setUserGrade(Integer mIsStarts) {
        if (mIsStarts != null && mIsStarts == 2) {
            binding.verifiedIcon.setVisibility(VISIBLE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    context.getResources().getDimensionPixelOffset(R.dimen.x_67),
                    context.getResources().getDimensionPixelOffset(R.dimen.x_67));
            layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
            layoutParams.getLayoutDirection();
            binding.genderIcon.setLayoutParams(layoutParams);
        } else {
            binding.verifiedIcon.setVisibility(GONE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    context.getResources().getDimensionPixelOffset(R.dimen.x_67),
                    context.getResources().getDimensionPixelOffset(R.dimen.x_67));
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            layoutParams.getLayoutDirection();
            binding.genderIcon.setLayoutParams(layoutParams);
        }
    }

    public void setOnAvatarClick(String headImg) {
        // The URL is captured once per call, and a null headImg becomes "". Each call replaces the
        // earlier click listener.
        final String avatarUrl = TextUtils.isEmpty(headImg) ? "" : headImg;
        binding.avatarFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ImageViewPagerActivity.class);
                intent.putExtra("extra_key_image", avatarUrl);
                intent.putExtra("extra_key_title", "头像");
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Hands out the upload entrance view so callers can configure it directly. Its visibility is
     * still controlled by setIsDiaplayEntrance.
     */
    public UploadVideo getEntrance() {
        return binding.uploadView;
    }
}
