/*
 * Renders one comment row: the constructor inflates the row layout and binds its views, set fills
 * them from a Comment, and the nested SecondaryCommentLayout shows replies. Like, unlike and reply
 * clicks are not handled here. They are forwarded to the one SecondaryCommentListener that the
 * host registers; reply clicks from the nested layout arrive through onCommentClick and are passed
 * on as onReply.
 */
package com.seldevo.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.entity.Comment;
import com.seldevo.android.ui.me.UserDetailActivity;
import com.seldevo.android.util.CircleTransform;
import com.bumptech.glide.Glide;

public class CommentLayout extends FrameLayout implements SecondaryCommentLayout.OnSecondaryCommentClickListener {
    private View rootView;

    private ImageView avatar;
    private ImageView identityIcon;
    private TextView nameView;
    private TextView authorTag;
    private TextView hotTag;
    private GiveALikeForComment likeView;
    private TextView timeView;
    private TextView contentView;
    private SecondaryCommentLayout secondaryComment;
    private View dividerLine;

    private final int placeholderRes = R.drawable.ic_user_default;
    private final int errorRes = R.drawable.ic_user_default;
    private Context context;

    public CommentLayout(Context context) {
        this(context, null);
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_comment, null);
        addView(rootView);
        bindViews();
    }

    private void bindViews() {
        avatar = rootView.findViewById(R.id.image);
        identityIcon = rootView.findViewById(R.id.identity);
        nameView = rootView.findViewById(R.id.name);
        authorTag = rootView.findViewById(R.id.tv_author);
        hotTag = rootView.findViewById(R.id.tv_hot_comment);
        likeView = rootView.findViewById(R.id.tv_giveALike);
        timeView = rootView.findViewById(R.id.time);
        dividerLine = rootView.findViewById(R.id.line);
        secondaryComment = rootView.findViewById(R.id.secondaryComment);
        contentView = rootView.findViewById(R.id.comment);

        secondaryComment.setOnSecondaryCommentClickListener(this);
    }

    /**
     * 根据二级评论区调整分割线高度
     */
    public void resizeDivider() {
        // Uses the secondary area's current height, which is 0 until that view has been laid out,
        // so this is only meaningful after layout; the width is fixed at x_3.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.x_3), secondaryComment.getHeight());
        dividerLine.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The Glide avatar request is cleared on detach, but this is skipped when the hosting
        // Activity is already finishing.
        if (getContext() != null) {
            if (getContext() instanceof Activity) {
                if (!((Activity) getContext()).isFinishing() && avatar != null) {
                    Glide.with(getContext()).clear(avatar);
                }
            } else {
                if (avatar != null) {
                    Glide.with(getContext()).clear(avatar);
                }
            }
        }
    }

    public void set(final Comment comment) {
        // A null comment leaves whatever the row showed before untouched.
        if (comment == null) {
            return;
        }

        // The avatar is loaded at 100x100, cropped and made round by CircleTransform, and kept out
        // of the memory cache but cached on disk. A tenth-size thumbnail is shown first, and the
        // default user image serves as placeholder and error image.
        Glide.with(context)
                .asDrawable()
                .load(comment.getHead_img())
                .apply(new com.bumptech.glide.request.RequestOptions()
                                .centerCrop()
                                .dontAnimate()
                                .placeholder(placeholderRes)
                                .error(errorRes)
                                .transform(new CircleTransform(context))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .override(100, 100)
                ).thumbnail(.1f)
                .into(avatar);

        // Only user grade 2 shows the identity badge; any other grade hides it and frees its
        // space.
        if (comment.getUser_grade() == 2) {
            identityIcon.setVisibility(VISIBLE);
        } else {
            identityIcon.setVisibility(GONE);
        }

        nameView.setText(comment.getNickname());
        authorTag.setVisibility(comment.getIs_author() == 1 ? VISIBLE : GONE);
        hotTag.setVisibility(comment.isIs_best_comment() ? VISIBLE : GONE);

        // A like flag of 1 means the viewer liked the comment, shown with yellow text and the
        // liked icon; any other value gets grey text and the other icon. Both show the count in
        // formatCount's short form.
        if (comment.getUser_comment_like() == 1) {
            likeView.setTextColor(Color.parseColor("#ffe000"));
            likeView.setIconSizeAndContent(R.drawable.ic_comment_like, getResources().getDimensionPixelOffset(R.dimen.x_53), formatCount(comment.getLike_total()));
        } else {
            likeView.setTextColor(Color.parseColor("#999999"));
            likeView.setIconSizeAndContent(R.drawable.ic_comment_dislike, getResources().getDimensionPixelOffset(R.dimen.x_53), formatCount(comment.getLike_total()));
        }

        // The click reads the like flag from the same Comment object at tap time and asks for the
        // opposite action, so a liked comment asks to cancel. Nothing changes on screen until the
        // host updates the data and calls set again.
        likeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (comment.getUser_comment_like() == 1) {
                    if (secondaryClickListener != null) {
                        secondaryClickListener.onCancelLike(comment.getComment_id());
                    }
                } else {
                    if (secondaryClickListener != null) {
                        secondaryClickListener.onLike(comment.getComment_id());
                    }
                }
            }
        });

        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the user's detail screen, passing the commenter's user id under the userId
                // extra.
                Intent intent = new Intent(context, UserDetailActivity.class);
                intent.putExtra("userId", comment.getUser_id());
                context.startActivity(intent);
            }
        });

        // An empty or null creation time is shown as a fixed label instead.
        timeView.setText(TextUtils.isEmpty(comment.getCreate_time()) ? "刚刚" : comment.getCreate_time());

        contentView.setText(comment.getComment());

        secondaryComment.set(comment);
    }

    /**
     * Shortens a like count by integer division, so values truncate: null or negative gives 0, 999
     * stays 999, 1500 gives 1 with the thousand suffix, 25000 gives 2 with the ten-thousand
     * suffix, and 100000 or more gives a fixed word.
     */
    private String formatCount(Integer likeCount) {
        if (likeCount == null) {
            return "0";
        } else if (likeCount < 0) {
            return "0";
        } else if (likeCount < 1000) {
            return likeCount + "";
        } else if (likeCount >= 1000 && likeCount < 10000) {
            return (likeCount / 1000) + "千";
        } else if (likeCount >= 10000 && likeCount < 100000) {
            return (likeCount / 10000) + "万";
        } else {
            return "火";
        }
    }

    /**
     * Read at click time, so it may be registered before or after set; while it is null, like,
     * unlike and reply clicks are dropped.
     */
    private SecondaryCommentListener secondaryClickListener;

    public void setOnSecondaryCommentClickListener(SecondaryCommentListener listener) {
        secondaryClickListener = listener;
    }

    public interface SecondaryCommentListener {
        void onLike(Integer commentId);

        void onCancelLike(Integer commentId);

        void onReply(String commentId, String nickname);
    }

    @Override
    public void onCommentClick(String commentId, String nickname) {
        if (secondaryClickListener != null) {
            secondaryClickListener.onReply(commentId, nickname);
        }
    }
}
