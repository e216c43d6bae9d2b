/*
 * Shows a video's comments in a dialog where the user can post comments and replies, and keeps the
 * comment counter up to date. showVideoDetails fills the header from a VideoDetails, resets the
 * list, shows the dialog and asks a lazily created CommentPresenter to load comments. The
 * presenter answers through the CommentView callbacks, which swap between the list and a hint
 * text. Replies are typed in an EditTextDialog that returns its text through onSubmit. Window
 * placement comes from the constructor's type. showVideoDetails must run before any load, post or
 * count update, because it sets videoId, userId and commentCount.
 */
package com.seldevo.android.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.seldevo.android.R;
import com.seldevo.android.adapter.MultiTypeAdapter;
import com.seldevo.android.databinding.CommentDialogBinding;
import com.seldevo.android.entity.Comment;
import com.seldevo.android.entity.VideoDetails;
import com.seldevo.android.maininterface.CommentView;
import com.seldevo.android.presenter2.CommentPresenter;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.event.CommentEvent;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.view.dialog.EditTextDialog;

import java.util.HashMap;
import java.util.List;

public class CommentDialog2 extends Dialog
    implements
        View.OnClickListener,
        MultiTypeAdapter.OnCommentActionListener,
        CommentView,
        EditTextDialog.EditTextCallback,
        XListView.OnXListViewListener {

  private Context context;
  private CommentDialogBinding binding;
  private CommentPresenter presenter;
  private MultiTypeAdapter commentAdapter;
  /**
   * Set by showVideoDetails and passed to every presenter load and post call in this class.
   */
  private Integer videoId;
  private Integer userId;
  private CommentDismissListener dismissListener;
  private EditTextDialog replyDialog;
  /**
   * Holds the constructor's layout type and is reused as the mode of each reply dialog.
   */
  private Integer sortType;
  /**
   * Without it, showReplyDialog still builds the reply dialog but never shows it.
   */
  private android.support.v4.app.FragmentManager fragmentManager;
  /**
   * Boxed count seeded from the video's user_comment_total, then incremented locally in
   * showCommentLoading instead of being re-read.
   */
  private Integer commentCount;

  public void setDismissListener(CommentDismissListener listener) {
    dismissListener = listener;
  }

  /**
   * The inline edit box is given the reply target first, because showReplyDialog copies that box's
   * text and hint into the new dialog.
   */
  @Override
  public void onReplyClick(String mUserId, String mNickName) {
    binding.commentEdit.setReply(mUserId, mNickName);
    showReplyDialog();
  }

  /**
   * The text is always written back into the inline edit box so it outlives the reply dialog, but
   * it is posted only when isSend is true. A null string changes nothing.
   */
  @Override
  public void onSubmit(String commentString, Boolean isSend) {
    if (commentString != null) {
      binding.commentEdit.setText(commentString);
      if (isSend) sendComment(commentString);
    }
  }

  public void setFragmentManager(android.support.v4.app.FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  /**
   * The presenter is created lazily here, as at every use in this class, so the call works even
   * before showVideoDetails. The id goes to likeComment.
   */
  @Override
  public void onCommentClick(Integer commentId) {
    if (presenter == null) {
      presenter = new CommentPresenter(context, this);
    }
    presenter.likeComment(commentId);
  }

  /**
   * The id received here is handed to the presenter's unlikeComment.
   */
  @Override
  public void onUserClick(Integer userId) {
    if (presenter == null) {
      presenter = new CommentPresenter(context, this);
    }
    presenter.unlikeComment(userId);
  }

  /**
   * The binding is inflated before bindListeners because that method dereferences the bound views.
   * Window attributes are applied before the content view is set.
   */
  public CommentDialog2(Context context, Integer type) {
    super(context, R.style.CommentDialog);
    this.context = context;
    binding =
        DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_comment, null, false);
    applyLayoutForType(type);
    bindListeners();
    setContentView(binding.getRoot());
  }

  /**
   * A type of null, 1 or 2 gives a full-width window of fixed height at the bottom. Any other
   * value, for example 3, gives a fixed-width window docked right at full height.
   * FLAG_NOT_TOUCH_MODAL passes touches outside the window to the windows behind it, and
   * setCanceledOnTouchOutside(false) keeps those touches from closing the dialog.
   */
  public void applyLayoutForType(Integer type) {
    sortType = type;
    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    if (type == null || type == 1 || type == 2) {
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      params.height = context.getResources().getDimensionPixelOffset(R.dimen.y_1238);
      params.gravity = Gravity.BOTTOM;
    } else {
      params.width = context.getResources().getDimensionPixelOffset(R.dimen.y_960);
      params.height = WindowManager.LayoutParams.MATCH_PARENT;
      params.gravity = Gravity.RIGHT;
    }
    window.setAttributes(params);
    setCanceledOnTouchOutside(false);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  public void bindListeners() {
    binding.listView.setPullRefreshEnable(true);
    binding.listView.setPullLoadEnable(true);
    binding.listView.setXListViewListener(this);
    binding.closeButton.setOnClickListener(this);
    binding.hintView.setOnClickListener(this);
    binding.publishedComment.setOnClickListener(this);
    binding.publishedComment.setCommentEditText(binding.commentEdit);
    binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int position,
          long id) {
        if (commentAdapter == null) return;
        // The list has header views, so the position is shifted by their count. With one header,
        // tapping position 1 reads adapter item 0. The reply id is taken from the comment's
        // comment_id, not from a user id.
        Comment comment = (Comment) commentAdapter.getItemData(position - binding.listView.getHeaderViewsCount()).get("comment");
        if (comment != null) {
          binding.commentEdit.setReply(comment.getComment_id() + "", comment.getNickname());
          showReplyDialog();
        }
      }
    });
    // Each dismiss notifies the outside listener and then releases the presenter.
    setOnDismissListener(new OnDismissListener() {
      @Override public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) dismissListener.onDismissed();
        if (presenter != null) presenter.release();
      }
    });
    binding.commentLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showReplyDialog();
      }
    });
  }

  /**
   * A fresh EditTextDialog is built on every call and seeded with the inline box's current text
   * and hint. The field keeps only the latest one, so the comment callbacks can close it.
   */
  private void showReplyDialog() {
    replyDialog = new EditTextDialog();
    replyDialog.setMode(sortType);
    replyDialog.setCallback(this);
    replyDialog.setContent(binding.commentEdit.getText().toString(),
        binding.commentEdit.getHint().toString());
    if (fragmentManager != null) replyDialog.showDialog(fragmentManager);
  }

  /**
   * horizontalStyle only picks the window animation. The like icon and its colour depend on
   * user_video_like being exactly 1.
   */
  public void showVideoDetails(VideoDetails video, boolean horizontalStyle) {
    commentCount = video.getUser_comment_total();
    getWindow().setWindowAnimations(horizontalStyle ? R.style.dialogWindowAnim : R.style.dialogAlphaAnim);

    videoId = video.getVideo_id();
    userId = video.getUser_id();

    binding.giveALikeTab.setIconSizeAndContent(video.getUser_video_like() == 1 ? R.drawable.ic_comment_like: R.drawable.ic_comment_dislike,
        context.getResources().getDimensionPixelOffset(R.dimen.x_52),
        video.getUser_like_total() + "");
    binding.giveALikeTab.setTextColor(Color.parseColor(video.getUser_video_like() == 1 ? "#ffe000" : "#999999"));
    binding.commentTab.setIconSizeAndContent(R.drawable.ic_comment_for_dialog,
        context.getResources().getDimensionPixelOffset(R.dimen.x_52), video.getUser_comment_total() + "");
    binding.shareTab.setIconSizeAndContent(R.drawable.ic_share_for_dialog,
        context.getResources().getDimensionPixelOffset(R.dimen.x_52), video.getUser_share_total() + "");
    binding.titleView.setText(video.getTitle());
    // Dropping the adapter makes the next showCommentPage build a new adapter over the freshly
    // loaded list instead of notifying the old one.
    commentAdapter = null;
    binding.listView.setVisibility(View.GONE);
    binding.hintView.setText("正在加载...");
    binding.hintView.setVisibility(View.VISIBLE);
    binding.commentEdit.reset();

    // The dialog is shown before loading starts, because showCommentLoading and hideCommentLoading
    // return early while it is not showing.
    super.show();
    if (presenter == null) presenter = new CommentPresenter(context, this);
    presenter.loadComments(videoId, userId);
  }

  /**
   * Clearing the animation persists until showVideoDetails sets one again.
   */
  public void dismissWithoutAnimation() {
    getWindow().setWindowAnimations(0);
    dismiss();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.close:
        dismiss();
        break;
      case R.id.hint:
        // The hint only triggers a reload while it shows the "点击刷新" text set by showFailure. Taps
        // are ignored while it shows the loading or no-comments text.
        if (binding.hintView.getText().toString().equals("点击刷新")) {
          binding.hintView.setText("正在加载...");
          if (presenter == null) presenter = new CommentPresenter(context, this);
          presenter.loadComments(videoId, userId);
        }
        break;
      case R.id.published:
        // Login and empty-text checks are left to sendComment.
        sendComment(binding.commentEdit.getText().toString());
        break;
    }
  }

  @Override public void onRefresh() {
    if (presenter == null) presenter = new CommentPresenter(context, this);
    presenter.loadComments(videoId, userId);
  }

  @Override public void onLoadMore() {
    if (presenter == null) presenter = new CommentPresenter(context, this);
    // Only the video id is passed for the next page, unlike loadComments.
    presenter.loadMoreComments(videoId);
  }

  /**
   * The adapter is built once per showVideoDetails from the given list. Later calls ignore the
   * data argument and only call notifyDataSetChanged, so new rows appear only if they are in the
   * list the adapter was built with.
   */
  @Override
  public void showCommentPage(Integer count, List<HashMap<String, Object>> data) {
    Log.d("TAG", data.toString());
    // A null count leaves the comment tab's current number in place.
    if (count != null) {
      binding.commentTab.setIconSizeAndContent(R.drawable.ic_comment_for_dialog,
          context.getResources().getDimensionPixelOffset(R.dimen.x_52), count + "");
    }
    if (commentAdapter == null) {
      commentAdapter = new MultiTypeAdapter(context, data);
      commentAdapter.setCommentListener(this);
      binding.listView.setAdapter(commentAdapter);
    } else {
      commentAdapter.notifyDataSetChanged();
    }
    binding.listView.stopRefresh();
    binding.listView.stopLoadMore();
    binding.listView.setRefreshTime("刚刚");
    // An empty result hides the list, turns off load-more and shows the "暂无评论" hint instead.
    if (commentAdapter != null && commentAdapter.getCount() == 0) {
      binding.listView.setVisibility(View.GONE);
      binding.listView.setPullLoadEnable(false);
      binding.hintView.setText("暂无评论");
      binding.hintView.setVisibility(View.VISIBLE);
    } else {
      binding.listView.setVisibility(View.VISIBLE);
      binding.hintView.setVisibility(View.GONE);
      binding.listView.setPullLoadEnable(true);
    }
  }

  /**
   * With no adapter, or an empty one, the refresh hint that onClick recognises is shown. If rows
   * are already loaded they stay visible. Both spinners are stopped in every case.
   */
  @Override
  public void showFailure(int code, String errorMsg) {
    if (commentAdapter == null) {
      binding.listView.setVisibility(View.GONE);
      binding.hintView.setText("点击刷新");
      binding.hintView.setVisibility(View.VISIBLE);
    } else if (commentAdapter.getCount() == 0) {
      binding.listView.setVisibility(View.GONE);
      binding.hintView.setText("点击刷新");
      binding.hintView.setVisibility(View.VISIBLE);
    } else {
      binding.listView.setVisibility(View.VISIBLE);
      binding.hintView.setVisibility(View.GONE);
    }
    binding.listView.stopRefresh();
    binding.listView.stopLoadMore();
  }

  @Override
  public void showEmpty() {
    // Only load-more is turned off; the list and the hint are left as they are.
    binding.listView.setPullLoadEnable(false);
  }

  @Override
  public void showCommentLoading() {
    // Does nothing unless the dialog is showing.
    if (context == null || !isShowing()) return;
    if (replyDialog != null && replyDialog.isShowing()) {
      // The reply dialog's text is cleared before it is closed, so a later reply does not start
      // from the old text.
      replyDialog.binding.edit.reset();
      replyDialog.dismiss();
    }
    binding.commentEdit.reset();
    // Unboxes commentCount, so showVideoDetails must have set it. A count of 12 becomes 13, is
    // shown on the tab, and is posted as a CommentEvent before the first page is reloaded.
    commentCount++;
    binding.commentTab.setIconSizeAndContent(R.drawable.ic_comment_for_dialog,
        context.getResources().getDimensionPixelOffset(R.dimen.x_52), commentCount + "");

    RxBus.getInstance().post(new CommentEvent(videoId, commentCount));
    if (presenter == null) presenter = new CommentPresenter(context, this);
    presenter.loadComments(videoId, userId);
  }

  /**
   * Same cleanup as showCommentLoading, but the count is left unchanged.
   */
  @Override
  public void hideCommentLoading() {
    if (context == null || !isShowing()) return;
    if (replyDialog != null && replyDialog.isShowing()) {
      replyDialog.binding.edit.reset();
      replyDialog.dismiss();
    }
    binding.commentEdit.reset();
    if (presenter == null) presenter = new CommentPresenter(context, this);
    presenter.loadComments(videoId, userId);
  }

  /**
   * Returns 0 until showVideoDetails has seeded the count.
   */
  public Integer getCommentCount() {
    return commentCount == null ? 0 : commentCount;
  }

  public interface CommentDismissListener {
    void onDismissed();
  }

  /**
   * Without a login the LoginActivity is opened and nothing is posted, though the text stays in
   * the edit box. Null or empty text is ignored. The reply id comes from the inline box, so a
   * reply target chosen earlier applies to this post.
   */
  public void sendComment(String commentString) {
    if (AppPrefs.isLogin(context)) {//已登录
        if (!TextUtils.isEmpty(commentString)) {//信息非空
          if (presenter == null) presenter = new CommentPresenter(context, this);
          presenter.postComment(videoId, binding.commentEdit.getReplyId(), commentString);
        }
    } else {
      context.startActivity(new Intent(context, LoginActivity.class));
    }
  }
}
