/*
 * A vertical list of replies under one comment, with an expand button that loads the replies that
 * were left out. set(Comment) rebuilds the list from the comment's parent_comment_list. When
 * row_num is above three, it adds the expand button just before the last reply and records the
 * button's child index in its tag. Tapping the button makes a lazily created ReplyPresenter, built
 * with this layout as its CommentsView, load replies for the stored commentId. Replies that arrive
 * through showSecondaryComments are inserted where the button was, and the button is removed.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.entity.Comment;
import com.seldevo.android.entity.SecondaryComment;
import com.seldevo.android.maininterface.CommentsView;
import com.seldevo.android.presenter2.ReplyPresenter;

import java.util.List;

public class SecondaryCommentLayout extends LinearLayout implements CommentsView {
    private final int maxVisibleCount = 3;
    /**
     * The id of the comment last given to set(Comment); the expand button's listener reads it when
     * tapped, so it always uses the latest comment.
     */
    private Integer commentId;
    private IconTextView expandButton;
    private Context context;
    private OnSecondaryCommentClickListener listener;

    public SecondaryCommentLayout(Context context) {
        this(context, null);
    }

    public SecondaryCommentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondaryCommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public void setOnSecondaryCommentClickListener(OnSecondaryCommentClickListener listener) {
        this.listener = listener;
    }

    private ReplyPresenter presenter;

    public interface OnSecondaryCommentClickListener {
        public void onCommentClick(String secondaryId, String replyNickname);
    }

    public void set(Comment comment) {
        if (getChildCount() > 0)
            removeAllViews();
        if (comment == null)
            return;
        commentId = comment.getComment_id();
        // row_num is compared with maxVisibleCount only to decide whether an expand button is
        // needed; the loop still adds a view for every entry in the list.
        int row_num = comment.getFull_parent_id_detail().getRow_num();
        for (int i = 0; i < comment.getFull_parent_id_detail().getParent_comment_list().size(); i++) {
            if (row_num > maxVisibleCount) {
                // The button goes in just before the last entry. Each earlier pass added exactly
                // one view, so i equals the button's child index. For example, with three entries
                // the first two views go to children 0 and 1, the button to child 2 with tag 2,
                // and the last reply to child 3.
                if (i == comment.getFull_parent_id_detail().getParent_comment_list().size() - 1) {
                    // The button is created once and reused. Its tag, the button's child index, is
                    // written on every set().
                    if (expandButton == null) {
                        expandButton = new IconTextView(context);
                        expandButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (presenter == null)
                                    presenter = new ReplyPresenter(context, SecondaryCommentLayout.this);
                                presenter.loadReplies(commentId);
                            }
                        });
                    }
                    expandButton.setTag(i);
                    expandButton.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.x_33),
                            context.getResources().getDimensionPixelOffset(R.dimen.y_20), context.getResources().getDimensionPixelOffset(R.dimen.x_33),
                            context.getResources().getDimensionPixelOffset(R.dimen.y_20));
                    expandButton.setTextColor(Color.parseColor("#fd5f5f"));
                    expandButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    expandButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.x_43));
                    expandButton.setText("展开隐藏评论");
                    expandButton.setIconAndPosition(R.drawable.drop_down, true);
                    addView(expandButton);
                }
            }
            final SecondaryCommentView commentView = new SecondaryCommentView(context);
            // Position numbers start at 1, so entry i is shown as reply i + 1.
            commentView.bindData(i + 1, comment.getFull_parent_id_detail().getParent_comment_list().get(i).getUser_id(),
                    comment.getFull_parent_id_detail().getParent_comment_list().get(i).getComment_id(),
                    comment.getFull_parent_id_detail().getParent_comment_list().get(i).getNickname(),
                    comment.getFull_parent_id_detail().getParent_comment_list().get(i).getCreate_time(),
                    comment.getFull_parent_id_detail().getParent_comment_list().get(i).getComment(),
                    comment.getFull_parent_id_detail().getParent_comment_list().get(i).getIs_author());
            commentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onCommentClick("" + commentView.getComment_id(), commentView.getNickname());
                }
            });

            addView(commentView);
        }
    }

    @Override
    public void showSecondaryComments(List<SecondaryComment> replyList) {
        set(replyList);
    }

    private void set(List<SecondaryComment> replyList) {
        // Acts only while the button is still a child of this layout; after one expansion the
        // button is removed, so later deliveries are ignored.
        if (replyList == null || expandButton.getParent() != this)
            return;
        // Every comment view after the button is renumbered to replyList.size(); with tag 2 and
        // four children, only child 3 is visited.
        for (int i = 0; i < getChildCount() - ((int) expandButton.getTag() + 1); i++) {
            if (getChildAt((int) expandButton.getTag() + i + 1) instanceof SecondaryCommentView)
                ((SecondaryCommentView) getChildAt((int) expandButton.getTag() + i + 1)).setPosition(replyList.size());
        }
        removeView(expandButton);
        // Once the button is removed, its tag marks the free slot: reply i goes to index tag + i
        // and is numbered tag + i + 1. With tag 2 and two replies, they land at children 2 and 3,
        // numbered 3 and 4, ahead of the trailing reply.
        for (int i = 0; i < replyList.size(); i++) {
            final SecondaryCommentView commentView = new SecondaryCommentView(context);
            commentView.bindData((int) expandButton.getTag() + i + 1, replyList.get(i).getUser_id(),
                    replyList.get(i).getComment_id(), replyList.get(i).getNickname(), replyList.get(i).getCreate_time(),
                    replyList.get(i).getVideo_comment(), replyList.get(i).getIs_author());
            commentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onCommentClick("" + commentView.getComment_id(), commentView.getNickname());
                }
            });
            addView(commentView, (int) expandButton.getTag() + i);
        }
    }

    @Override
    public void showError(int errorCode, String msg) {

    }
}
