/*
 * Builds the header of a video card in code: a circular avatar on the left and, to its right, a
 * nested block with the nickname above the creation time. set stores the video details, loads the
 * avatar with Glide and hides either text view when its value is empty. Clicking the avatar opens
 * the user detail screen for the stored details' user id. When the view is detached, the pending
 * Glide request on the avatar is cleared unless the hosting Activity is already finishing.
 */
package com.seldevo.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.entity.VideoDetails;
import com.seldevo.android.ui.me.UserDetailActivity;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 主页视频豆腐块的抬头自定义控件，包括用户头像、昵称、发表时间
 */
public class TitleUser extends RelativeLayout {
    
    private Context context;

    /**
     * Set once in initViews to the same avatarView; both set and onDetachedFromWindow reach the
     * avatar through this reference.
     */
    private WeakReference<CircleImageView> avatarRef;
    private final int defaultAvatarRes = R.drawable.ic_user_default;

    private CircleImageView avatarView;
    private TextView nicknameView;
    private TextView timeView;

    private VideoDetails videoDetails;

    public TitleUser(Context context) {
        this(context, null);
    }

    public TitleUser(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The clear is skipped while an Activity context is finishing; any other context is
        // cleared unconditionally.
        if (getContext() != null) {
            if (getContext() instanceof Activity) {
                if (!((Activity) getContext()).isFinishing()) {
                    Glide.with(getContext()).clear(avatarRef.get());
                }
            } else {
                Glide.with(getContext()).clear(avatarRef.get());
            }
        }
        super.onDetachedFromWindow();
    }

    private void initViews() {
        avatarView = new CircleImageView(context);
        // The id is required because the info block is placed with a RIGHT_OF rule that refers to
        // it.
        avatarView.setId(R.id.title_user_img);
        LayoutParams avatarLp = new LayoutParams(
            getResources().getDimensionPixelOffset(R.dimen.x_86),
            getResources().getDimensionPixelOffset(R.dimen.x_86));
        avatarLp.addRule(CENTER_VERTICAL);
        avatarView.setLayoutParams(avatarLp);
        addView(avatarView);

        RelativeLayout rl_user_info = new RelativeLayout(context);
        LayoutParams linearLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.addRule(CENTER_VERTICAL);
        linearLayoutParams.addRule(RIGHT_OF,avatarView.getId());
        // The offset of the x_21 dimension separates the text block from the avatar.
        linearLayoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.x_21);
        rl_user_info.setLayoutParams(linearLayoutParams);
        nicknameView = new TextView(context);
        // The id is required because the time view is placed BELOW the nickname by this id.
        nicknameView.setId(R.id.title_nickname);
        nicknameView.setIncludeFontPadding(false);
        nicknameView.setSingleLine(true);
        nicknameView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams nicknameLp = new LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        nicknameLp.addRule(ALIGN_LEFT);
        nicknameLp.addRule(ALIGN_TOP);
        nicknameView.setLayoutParams(nicknameLp);
        // The pixel unit is used because getDimensionPixelOffset already returns pixels, so the
        // size is not scaled a second time.
        nicknameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimensionPixelOffset(R.dimen.x_46));
        nicknameView.setTextColor(Color.parseColor("#ffffff"));

        timeView = new TextView(context);
        timeView.setIncludeFontPadding(false);
        timeView.setSingleLine(true);
        timeView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams timeLp = new LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        timeLp.addRule(ALIGN_LEFT);
        timeLp.addRule(BELOW,nicknameView.getId());
        timeView.setLayoutParams(timeLp);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelOffset(R.dimen.x_29));
        timeView.setTextColor(Color.parseColor("#ffffff"));

        rl_user_info.addView(nicknameView);
        rl_user_info.addView(timeView);
        addView(rl_user_info);

        avatarRef = new WeakReference<CircleImageView>(avatarView);

        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before set is called, or after it is called with null, do nothing.
                if(videoDetails!=null){
                    Intent intent = new Intent(context,  UserDetailActivity.class);
                    intent.putExtra("userId", videoDetails.getUser_id());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 设置文字颜色
     */
    public void setColor(int color){
        if (nicknameView != null) {
            nicknameView.setTextColor(color);
        }
        if (timeView != null) {
            timeView.setTextColor(color);
        }
    }

    public void set(VideoDetails videoDetails) {
        this.videoDetails = videoDetails;
        if(videoDetails != null){
            // The memory cache is skipped but all disk caching is kept; the image is decoded at 86
            // by 86 pixels, a preview at a tenth of that size loads first, and the default avatar
            // fills in while loading and on error.
            Glide.with(context).asDrawable().load(videoDetails.getHead_img())
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(defaultAvatarRes)
                            .error(defaultAvatarRes)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .override(86, 86)
                    ).thumbnail(0.1f).into(avatarRef.get());

            // An empty nickname hides the view, and a non-empty one sets the text and shows it
            // again, which matters when a reused header receives new details.
            if(videoDetails.getNickname().equals("")){
                nicknameView.setVisibility(GONE);
            }else{
                nicknameView.setText(videoDetails.getNickname());
                nicknameView.setVisibility(VISIBLE );
            }

            // The creation time text follows the same rule: it is hidden when empty and shown with
            // the text otherwise.
            if(videoDetails.getCreate_time().equals("")){
                timeView.setVisibility(GONE);
            }else{
                timeView.setText(videoDetails.getCreate_time());
                timeView.setVisibility(VISIBLE );
            }
        }
    }
}
