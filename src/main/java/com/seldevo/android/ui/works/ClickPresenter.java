/*
 * Shows the current user's published videos as a pull-to-refresh, paged list with an ad banner
 * above it, and starts video shooting once runtime permissions are granted. onCreateView builds
 * the binding, subscribes to bus events, then sets up the LoadSir status views before the list
 * manager. onResume rechecks login and reloads the banner. The list manager calls onRefresh and
 * onLoadMore, which fetch pages through loadUserVideos and loadMoreVideos; each response stores
 * nextVideoId as the cursor for the following page, and bindItem renders every row by its upload
 * and review status. One delete dialog is shared by all rows, and bannerUrls is index-aligned with
 * the banner pages.
 */
package com.seldevo.android.ui.works;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.callback.LogoutCallback;
import com.seldevo.android.databinding.FragmentOpusesBinding;
import com.seldevo.android.databinding.UserVideoItemBinding;
import com.seldevo.android.entity.AdvertisingEntity;
import com.seldevo.android.entity.ProductionBannerEntity;
import com.seldevo.android.entity.SubjectDetail;
import com.seldevo.android.entity.User;
import com.seldevo.android.entity.UserDetailInfo;
import com.seldevo.android.entity.UserVideoEntity;
import com.seldevo.android.maininterface.CommentListView;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.net.Response;
import com.seldevo.android.presenter2.MainPresenter;
import com.seldevo.android.rx.RxBus;
import com.seldevo.android.rx.RxHelper;
import com.seldevo.android.rx.event.CodeEvent;
import com.seldevo.android.rx.observer.UnauthorizedListener;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.video.ShootingActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.AppPrefs;
import com.seldevo.android.util.AppUtils;
import com.seldevo.android.util.CallerLogger;
import com.seldevo.android.util.ClickThrottle;
import com.seldevo.android.util.GlideHelper;
import com.seldevo.android.util.LoadingDialogManager;
import com.seldevo.android.util.PermissionDeniedDialog;
import com.seldevo.android.util.PermissionRationaleDialog;
import com.seldevo.android.view.loadmore.ListContract;
import com.seldevo.android.view.loadmore.RefreshListManager;
import com.seldevo.android.view.widget.NoticeDialog;
import com.seldevo.android.view.widget.OnPageScrollListener;
import com.seldevo.android.view.widget.TimeLineView;
import com.seldevo.android.view.widget.XBannerGlideImageLoader;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.loadsir.core.LoadSir;
import com.quavifen.library.swiperecyclerview.EmptyStateListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 我的发布
 */

public class ClickPresenter extends BaseFragment implements CommentListView,ListContract.ItemBinder<UserVideoEntity>,
        ListContract.LoadMoreListener,OnPageScrollListener,EmptyStateListener {


    /**
     * Binding for the fragment layout; created in onCreateView and used by every view update, so
     * nothing here may run before onCreateView.
     */
    private FragmentOpusesBinding fragmentBinding;
    /**
     * Drives the recycler: this fragment is its item binder, load-more listener and empty-state
     * callback, and it receives whole pages through setData and appended pages through appendData.
     */
    private RefreshListManager<UserVideoEntity> listManager;
    /**
     * Paging cursor taken from the last response's next_video_id. onLoadMore uses a positive value
     * as the id for the next request, turns pull-to-load off for zero or a negative value, and
     * only stops the load-more spinner when it is null.
     */
    private Integer nextVideoId;
    /**
     * Target links of the banner pages, filled in the same order as the banner images so that a
     * page position indexes its link; rebuilt on every banner load.
     */
    private List<String> bannerUrls;
    private MainPresenter mainPresenter;
    /**
     * Created once in initViews and reused for every row; each tap on a row's delete button
     * rebinds its buttons to that row's item and position.
     */
    private NoticeDialog deleteDialog;
    /**
     * Requested together before shooting: storage read/write, camera and microphone.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment returns the root itself. Setting
        // the presenter lets layout click bindings reach onShootClick and onLoginClick.
        fragmentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_opuses, null, false);
        fragmentBinding.setPresenter(this);
        registerRxEvents();
        // initLoadSir must run before initViews, because initViews calls refreshLoginState, which
        // uses loadService to show the logout view when no user is logged in.
        initLoadSir();
        initViews();
        return fragmentBinding.getRoot();
    }

    /**
     * Only delegates to the superclass; visibility changes trigger no loading here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, so the list is refreshed when the user is logged in
        // and the banner is fetched again. On first display this repeats the refresh that
        // initViews already made.
        super.onResume();
        refreshLoginState();
        loadBanner();
    }

    /**
     * Only delegates to the superclass; no request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Shows the list and title, hides the login prompt, and reloads the list from the first page.
     */
    @Override
    public void onPositive() {
        super.onPositive();
        fragmentBinding.loginButton.setVisibility(View.GONE);
        fragmentBinding.hintLoginLayout.setVisibility(View.GONE);
        fragmentBinding.refreshView.setVisibility(View.VISIBLE);
        fragmentBinding.opusesTitle.setVisibility(View.VISIBLE);
        listManager.refreshData();
    }

    /**
     * Reverse of onPositive: hides the list and title, shows the login prompt, and hides the soft
     * keyboard.
     */
    @Override
    public void onNegative() {
        super.onNegative();
        fragmentBinding.loginButton.setVisibility(View.VISIBLE);
        fragmentBinding.refreshView.setVisibility(View.GONE);
        fragmentBinding.hintLoginLayout.setVisibility(View.VISIBLE);
        fragmentBinding.opusesTitle.setVisibility(View.GONE);
        AppUtils.hideKeyboard(getActivity());
    }


    /**
     * Called by the list manager as its status callback; each case swaps the LoadSir view over the
     * content frame.
     */
    @Override
    public void onEmpty() {
        loadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void onNoContent() {
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onNotEmpty() {
        loadService.showSuccess();
    }

    /**
     * Pull-to-refresh reloads the first page with no user id and no cursor.
     */
    @Override
    public void onRefresh() {
        loadUserVideos(null);
    }

    /**
     * Worked example: after a response with next_video_id 37 the next pull requests the page after
     * id 37; after one with 0, pull-to-load is turned off.
     */
    @Override
    public void onLoadMore() {
        if (nextVideoId != null) {
            if (nextVideoId > 0) {
                loadMoreVideos(null, nextVideoId);
            } else if (nextVideoId <= 0) {
                fragmentBinding.refreshView.setPullLoadEnable(false);
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragmentBinding.refreshView.stopLoadMore();
                    }
                }, 500);
            }

        } else {
            fragmentBinding.refreshView.stopLoadMore();
        }

    }

    /**
     * Remaining CommentListView callbacks have no effect here; MainPresenter is built with this
     * fragment as its view, so its results for these callbacks change nothing on screen.
     */
    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showComments(List<HashMap<String, Object>> userArrayList, HashMap<String, Object> hashMap) {

    }

    @Override
    public void appendComments(List<HashMap<String, Object>> userArrayList, HashMap<String, Object> hashMap) {

    }

    @Override
    public void showReplies(List<HashMap<String, Object>> userArrayList, HashMap<String, Object> hashMap) {

    }

    @Override
    public void showError(int error, String msg) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLikeError(int val, String val2) {

    }

    @Override
    public void showDeleteError(int val, String val2) {

    }

    @Override
    public void showCommentCount(int val) {

    }

    @Override
    public void showReplyCount(Integer val) {

    }

    /**
     * Rows are recycled, so each branch sets the visibility, enabled state, alpha and text of the
     * views it uses. The cast relies on createBinding inflating item_user_video_list.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(@NonNull final UserVideoEntity item, @NonNull final ViewDataBinding binding, final int position) {
        UserVideoItemBinding itemBinding = (UserVideoItemBinding) binding;
        if (item != null) {
            // A video without an id is kept in the list but its row is hidden.
            if (item.getVideo_id() == null) {
                itemBinding.rootLayout.setVisibility(View.GONE);
            } else {
                itemBinding.rootLayout.setVisibility(View.VISIBLE);
                Integer status = item.getStatus();
                Integer process_status = item.getProcess_status();
                // process_status 0 with status 1, 2, 8 or 9 picks a review state; process_status 1
                // shows the uploading state; other values leave the row as it was last bound.
                if (process_status != null) {
                    if (process_status == 0) {
                        if (status!=null){
                            // Status 2 or 8 (in review) shows the uploading layout with the
                            // in-review icon and no tap-through to the player.
                            if (status == 2||status==8) {
                                //审核中
                                showUploadingState(itemBinding.timeLineView, itemBinding.videoLayout, itemBinding.videoDetail,
                                        itemBinding.videoIv, itemBinding.videoInReviewIv, itemBinding.theme, itemBinding.videoAuditFailureIv,
                                        itemBinding.user, itemBinding.time, itemBinding.themeTitle, itemBinding.type, itemBinding.delete,
                                        item.getCover_img(), item.getSubject_list(), item.getAt_user_list(), item.getTitle(), item.getCreate_time());
                                // showUploadingState disables delete, so these lines turn it back
                                // on for videos in review.
                                itemBinding.delete.setEnabled(true);
                                itemBinding.delete.setVisibility(View.VISIBLE);
                                setupDeleteButton(itemBinding.delete, item, position);

                            }else if(status==9){
                                //审核失败
                                itemBinding.delete.setEnabled(true);
                                itemBinding.delete.setVisibility(View.VISIBLE);
                                itemBinding.videoDetail.setEnabled(false);
                                itemBinding.videoInReviewIv.setVisibility(View.GONE);
                                itemBinding.videoAuditFailureIv.setVisibility(View.VISIBLE);
                                loadCoverImage(item.getCover_img(), itemBinding.videoIv);
                                itemBinding.timeLineView.setTimeLineMarker(getActivity().getResources().getDrawable(R.drawable.ic_upper));
                                itemBinding.videoLayout.setAlpha(1.0f);
                                List<SubjectDetail> subjects = item.getSubject_list();
                                List<User> at_users = item.getAt_user_list();
                                itemBinding.time.setText(item.getCreate_time());
                                setOptionalText(item.getTitle(), itemBinding.themeTitle);
                                bindSubjects(subjects, itemBinding.theme);
                                bindAtUsers(at_users, itemBinding.user);
                                bindTitle(item.getFrom_user_nickname(), itemBinding.type, itemBinding.timeLineView);
                                setupDeleteButton(itemBinding.delete, item, position);
                            }else if (status==1){
                                itemBinding.delete.setEnabled(true);
                                itemBinding.delete.setVisibility(View.VISIBLE);
                                itemBinding.videoDetail.setEnabled(true);
                                itemBinding.videoInReviewIv.setVisibility(View.GONE);
                                itemBinding.videoAuditFailureIv.setVisibility(View.GONE);
                                itemBinding.videoLayout.setAlpha(1.0f);
                                List<SubjectDetail> subjects = item.getSubject_list();
                                List<User> at_users = item.getAt_user_list();
                                itemBinding.time.setText(item.getCreate_time());
                                setOptionalText(item.getTitle(), itemBinding.themeTitle);
                                bindSubjects(subjects, itemBinding.theme);
                                bindAtUsers(at_users, itemBinding.user);
                                bindTitle(item.getFrom_user_nickname(), itemBinding.type, itemBinding.timeLineView);
                                loadCoverImage(item.getCover_img(), itemBinding.videoIv);
                                itemBinding.videoDetail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //跳转到播放页面
                                        Integer video_id = item.getVideo_id();
                                        // Extras read by VideoDetailsActivity: the video id, the
                                        // stored user id, a fixed type of 6 and the item's
                                        // direction.
                                        Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
                                        intent.putExtra("videoId", video_id);
                                        intent.putExtra("user_id", AppPrefs.getUserId(getContext()));
                                        intent.putExtra("type", 6);
                                        intent.putExtra("direction", item.getDirection());
                                        getActivity().startActivity(intent);
                                    }

                                });
                                setupDeleteButton(itemBinding.delete, item, position);
                            }
                        }else {
                            itemBinding.videoInReviewIv.setVisibility(View.GONE);
                        }

                    } else if (process_status == 1) {
                        //上传中
                        showUploadingState(itemBinding.timeLineView, itemBinding.videoLayout, itemBinding.videoDetail,
                                itemBinding.videoIv, itemBinding.videoInReviewIv, itemBinding.theme, itemBinding.videoAuditFailureIv,
                                itemBinding.user, itemBinding.time, itemBinding.themeTitle, itemBinding.type, itemBinding.delete,
                                item.getCover_img(), item.getSubject_list(), item.getAt_user_list(), item.getTitle(), item.getCreate_time());
                    }
                }

            }
        }
    }

    /**
     * Sets the label, shows the button and installs a click handler that rebinds the shared
     * deleteDialog to this item and position before showing it.
     */
    private void setupDeleteButton(TextView delete, final UserVideoEntity item, final int position) {
        delete.setText("删除");
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button set through setCancelButton carries the delete label and action: it
                // drops the item from the list at once, then passes the video id and row position
                // to mainPresenter.loadVideoDetail.
                deleteDialog.setCancelButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listManager.removeItem(item);
                        mainPresenter.loadVideoDetail(item.getVideo_id(),position);
                    }
                });
                // The button set through setConfirmButton carries the cancel label and only
                // dismisses the dialog.
                deleteDialog.setConfirmButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.show();
            }
        });

    }

    /**
     * Joins subject names, each prefixed with "#", using "、" between them, e.g. subjects A and B
     * give "#A、#B".
     */
    private void bindSubjects(List<SubjectDetail> subjects, TextView theme) {
        StringBuilder sb = new StringBuilder();
        if (subjects != null) {
            for (int i = 0; i < subjects.size(); i++) {
                String subject_name = "#" + subjects.get(i).getSubject_name();
                if (i == (subjects.size() - 1)) {
                    sb.append(subject_name);
                } else {
                    sb.append(subject_name);
                    sb.append("、");
                }
            }
        }
        // Only an empty list hides the view; a null list leaves the built string empty and the
        // view shown with that empty text.
        if (subjects != null && subjects.size() == 0) {
            theme.setVisibility(View.GONE);
        } else {
            theme.setText(sb.toString());
            theme.setTextColor(getActivity().getResources().getColor(R.color.color_gray_999999));
            theme.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindAtUsers(List<User> at_users, TextView user) {
        StringBuilder sb = new StringBuilder();
        if (at_users != null) {
            for (int i = 0; i < at_users.size(); i++) {
                String nickname = at_users.get(i).getNickname();
                if (i == (at_users.size() - 1)) {
                    sb.append(nickname);
                } else {
                    sb.append(nickname);
                    sb.append("、");
                }
            }
        }
        // Same rule as bindSubjects: an empty list hides the view, a null list shows just "@".
        if (at_users != null && at_users.size() == 0) {

            user.setVisibility(View.GONE);
        } else {
            user.setText("@" + sb.toString());
            user.setTextColor(getActivity().getResources().getColor(R.color.color_gray_999999));
            user.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no source nickname the row reads as an own upload with the upload marker; otherwise it
     * reads as a repost with the transfer marker.
     */
    private void bindTitle(String from_user_nickname, TextView type, TimeLineView timeLineView) {
        if (TextUtils.isEmpty(from_user_nickname)) {
            type.setText("上传了视频");
            timeLineView.setTimeLineMarker(getActivity().getResources().getDrawable(R.drawable.ic_upper));
        } else {
            String str = "转发了 " + from_user_nickname + " 的视频";
            // Locates the nickname so only it is coloured; for nickname "Li" the text is "转发了 Li
            // 的视频", idx is 4 and the span covers characters 4 to 6.
            int idx = str.indexOf(from_user_nickname);
            int to_user_len = from_user_nickname.length();
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#ffdb4f")), idx, idx + to_user_len, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            type.setText(style);
            timeLineView.setTimeLineMarker(getActivity().getResources().getDrawable(R.drawable.ic_transfer));

        }
    }


    /**
     * Resets alpha because rows are recycled; an empty URL skips loading, leaving whatever image
     * the view already holds.
     */
    private void loadCoverImage(String coursewareImgUrl, ImageView videoCover) {
        videoCover.setAlpha(1f);
        if (!TextUtils.isEmpty(coursewareImgUrl)) {
            GlideHelper.getInstance().loadVideoCover(videoCover, coursewareImgUrl, 1);
        }
    }
    /**
     * Text and colour are set even when the view is hidden, so a later non-empty title only needs
     * the visibility change.
     */
    private void setOptionalText(String str,TextView tvVideoTitle) {
        if (TextUtils.isEmpty(str)){
            tvVideoTitle.setVisibility(View.GONE);
        }else {
            tvVideoTitle.setVisibility(View.VISIBLE);
        }
        tvVideoTitle.setText(str);
        tvVideoTitle.setTextColor(getActivity().getResources().getColor(R.color.color_gray_999999));
    }

    /**
     * Shared layout for uploading and in-review rows: review icon shown, failure icon hidden,
     * delete shown but disabled, details not tappable, and the title slot replaced by the
     * uploading message.
     */
    @SuppressLint("SetTextI18n")
    private void showUploadingState(TimeLineView timeLineView, LinearLayout videoLayout, RelativeLayout videoDetail, ImageView videoIv,
                                    ImageView videoInReviewIv, TextView theme, ImageView videoAuditFailureIv, TextView user,
                                    TextView time, TextView themeTitle, TextView tvVideoState, TextView tvVideoDel,
                                    String coursewareImgUrl, List<SubjectDetail> subjects,
                                    List<User> at_users, String title, String createTime) {
        videoAuditFailureIv.setVisibility(View.GONE);
        videoInReviewIv.setVisibility(View.VISIBLE);
        tvVideoDel.setEnabled(false);
        tvVideoDel.setVisibility(View.VISIBLE);
        videoDetail.setEnabled(false);
        tvVideoState.setText("正在上传视频...");
        videoLayout.setAlpha(1f);
        timeLineView.setTimeLineMarker(getActivity().getResources().getDrawable(R.drawable.ic_upper));
        loadCoverImage(coursewareImgUrl, videoIv);
        time.setText(createTime);
        setOptionalText(title,themeTitle);
        bindSubjects(subjects, theme);
        bindAtUsers(at_users, user);
    }

    /**
     * Every view type gets the same item layout, which bindItem depends on when it casts the
     * binding.
     */
    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_user_video_list, null, false);
    }

    private void initViews() {
        // Linear layout on the refresh view and recycler, footer hidden, and this fragment as
        // status callback, so onEmpty, onNoContent and onNotEmpty get the list's state changes.
        listManager = RefreshListManager.create(this, this)
                .attachLinear(fragmentBinding.refreshView, fragmentBinding.opusesRecycler)
                .setShowFooter(false)
                .setStatusCallback(this)
                .build();
        mainPresenter=new MainPresenter(getActivity(),this);

        // The null check keeps one dialog for the fragment's life, even if initViews runs again
        // with a new view.
        if (deleteDialog == null) {
            deleteDialog = new NoticeDialog(getActivity(), "确定要删除当前作品?");
            deleteDialog.hideDivider();
        }

        // listManager exists at this point, so a logged-in user's list is loaded right away.
        refreshLoginState();
    }


    /**
     * Registers the four status views on the content frame with the loading view shown first; a
     * reload tap refreshes the list only when a user is logged in.
     */
    private void initLoadSir() {
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LogoutCallback())
                .addCallback(new LoadingCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(fragmentBinding.contentFrame, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View context) {
                        if (AppPrefs.isLogin(getActivity())) {
                            listManager.refreshData();
                        }
                    }
                });
    }

    /**
     * The subscription is added to the inherited disposables. Only a String event equal to
     * ShootingActivity's simple class name reacts, opening a dialog that tells the user recording
     * permission is off and where to turn it on in settings.
     */
    private void registerRxEvents() {
        disposables.add(RxBus.getDefault().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                onRecordEvent(s);
            }

            public void onRecordEvent(String msg) throws Exception {
                if (msg.equals(ShootingActivity.class.getSimpleName())) {
                    NoticeDialog dialog = new NoticeDialog(getActivity(), "已禁止了录制视频权限，请在\"设置-权限隐私-录音拍照权限\"设置为允许状态");
                    dialog.setMessageGravity(Gravity.LEFT);
                    // Both buttons get no listener.
                    dialog.setConfirmButton("取消", null);
                    dialog.setCancelButton("确定", null);
                    dialog.show();
                }
            }
        }));
    }

    /**
     * Reached from the layout's click binding; permissions are checked before login, and login is
     * checked only after a grant.
     */
    public void onShootClick(View view) {
        checkShootingPermissions();
    }

    public void onLoginClick(View view) {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * Returns early when the fragment has no activity or it is finishing, since the login check
     * and list refresh both need the activity. The listManager check covers calls made before
     * initViews.
     */
    public void refreshLoginState() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (AppPrefs.isLogin(getActivity())) {
            if (listManager != null) {
                listManager.refreshData();
            }
            fragmentBinding.opusesTitle.setVisibility(View.VISIBLE);
        } else {
            loadService.showCallback(LogoutCallback.class);
            fragmentBinding.opusesTitle.setVisibility(View.GONE);
        }
    }

    private void checkShootingPermissions() {
        requestShootingPermissions(permissions);
    }

    /**
     * When all permissions are granted, opens login for a logged-out user, or ShootingActivity
     * with isLongClick false. Denials are acted on only if some permission is permanently denied.
     */
    private void requestShootingPermissions(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> list) {
                        if (!AppPrefs.isLogin(getActivity())) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            Intent intent = new Intent(getActivity(), ShootingActivity.class);
                            intent.putExtra("isLongClick", false);
                            startActivity(intent);
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        CallerLogger.logLong("onAction--->" + permissions.size());
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            // If the only denied permission is RECORD_AUDIO and hasPermissions
                            // still reports it as held, the flow continues as if granted; any
                            // other permanent denial opens the permission-denied dialog.
                            if (permissions.size() == 1 && permissions.get(0).equals(Manifest.permission.RECORD_AUDIO) && AndPermission.hasPermissions(getContext(), permissions.get(0))) {
                                if (!AppPrefs.isLogin(getActivity())) {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                } else {
                                    Intent intent = new Intent(getActivity(), ShootingActivity.class);
                                    intent.putExtra("isLongClick", false);
                                    startActivity(intent);
                                }

                            } else {
                                new PermissionDeniedDialog(getActivity()).show(getActivity(), permissions);
                            }
                        }
                    }
                })
                .start();
    }


    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Loads the first page: the call passes no video id, unlike loadMoreVideos, which passes the
     * cursor. The footer is hidden before the request and again after the data is set.
     */
    public void loadUserVideos(final Integer userId) {
        listManager.setFooterVisible(false);
        disposables.add(RxHelper.execute(ApiClient.getTokenService().getUserVideos(userId, null), new UnauthorizedListener<Response<UserDetailInfo>>() {
            @Override
            public void onResult(Response<UserDetailInfo> result) {
                bindVideos(result);
            }

            @Override
            public void onUnauthorized(Response result) {
                // Both error paths end the list's loading state before reporting, so the refresh
                // spinner does not stay on.
                listManager.finishLoading();
                // Reports the unauthorized response on the bus as a CodeEvent; this fragment does
                // not handle it itself.
                RxBus.getDefault().post(new CodeEvent(result, true, true));
            }

            @Override
            public void onFailure(Response result) {
                listManager.finishLoading();
                LoadingDialogManager.getInstance().showLoading(getActivity(), result.getMsg(), 2).show();
            }

            public void bindVideos(Response<UserDetailInfo> result) {
                // Stores the cursor before setting the data, so a load-more fired by the new data
                // already sees the new value.
                nextVideoId = result.data.getNext_video_id();
                listManager.setData(result.data.getVideo_list());
                listManager.setFooterVisible(false);
            }
        }));
    }

    /**
     * Fetches the page after videoId and appends it to the list. The page counter advances before
     * the request and again when the response is bound.
     */
    public void loadMoreVideos(final Integer userId, final Integer videoId) {
        listManager.nextPage();
        disposables.add(RxHelper.execute(ApiClient.getTokenService().getUserVideos(userId, videoId), new UnauthorizedListener<Response<UserDetailInfo>>() {
            @Override
            public void onResult(Response<UserDetailInfo> result) {
                bindVideos(result);
            }

            @Override
            public void onUnauthorized(Response result) {
                listManager.finishLoading();
                RxBus.getDefault().post(new CodeEvent(result, true, true));
            }

            @Override
            public void onFailure(Response result) {
                listManager.finishLoading();
                LoadingDialogManager.getInstance().showLoading(getActivity(), result.getMsg(), 2).show();
            }

            public void bindVideos(Response<UserDetailInfo> result) {
                listManager.nextPage();
                nextVideoId = result.data.getNext_video_id();
                listManager.appendData(result.data.getVideo_list());
                listManager.setFooterVisible(false);
            }
        }));
    }

    /**
     * The banner comes from the device service, not the token service, so it is fetched whatever
     * the login state; it is reloaded on every onResume.
     */
    public void loadBanner() {
        disposables.add(RxHelper.execute(ApiClient.getDeviceService().getProductionBanner(), new UnauthorizedListener<Response<ProductionBannerEntity>>() {
            @Override
            public void onResult(Response<ProductionBannerEntity> result) {
                bindBanners(result);
            }

            @Override
            public void onUnauthorized(Response result) {
                RxBus.getDefault().post(new CodeEvent(result, true, true));
            }

            @Override
            public void onFailure(Response result) {
                LoadingDialogManager.getInstance().showLoading(getActivity(), result.getMsg(), 2).show();
            }

            // Builds three parallel lists in the ad list's order: link, image and title for each
            // ad. bannerUrls is replaced first, so an empty ad list leaves it empty and
            // onPageChanged opens nothing.
            public void bindBanners(Response<ProductionBannerEntity> result) {
                List<String> images = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                bannerUrls = new ArrayList<>();

                if (result.data.getAd_list().size() > 0) {
                    for (int i = 0; i < result.data.getAd_list().size(); i++) {
                        AdvertisingEntity ad = result.data.getAd_list().get(i);
                        bannerUrls.add(ad.getUrl());
                        images.add(ad.getImage());
                        titles.add(ad.getTitle());
                    }
                    // Banner pages change every 2500 ms; this fragment gets the banner's page
                    // callbacks through OnPageScrollListener.
                    fragmentBinding.banner.setImages(images).setTitles(titles).setImageLoader(new XBannerGlideImageLoader())
                            .setOnPageScrollListener(ClickPresenter.this)
                            .setDelayTime(2500).setIndicatorGravity(0).setBannerStyle(6).start();
                    fragmentBinding.banner.setVisibility(View.VISIBLE);
                } else {
                    fragmentBinding.banner.setVisibility(View.GONE);
                }
            }
        }));
    }

    /**
     * Uses position as an index into bannerUrls, so it must be a valid banner page index. An empty
     * link opens nothing, and ClickThrottle keeps repeated callbacks from stacking ConcertActivity
     * instances.
     */
    @Override
    public void onPageChanged(int position) {
        if (bannerUrls != null && bannerUrls.size() > 0) {
            String url = bannerUrls.get(position);
            if (!TextUtils.isEmpty(url) && ClickThrottle.isClickAllowed()) {
                Intent intent = new Intent(getActivity(), ConcertActivity.class);
                intent.putExtra("extra_key_url", url);
                getActivity().startActivity(intent);
            }
        }
    }

}
