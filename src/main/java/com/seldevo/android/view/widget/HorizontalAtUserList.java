/*
 * Shows a horizontally scrolling row of round user avatars and reports which user was tapped. The
 * constructor reads the avatar size and margins from XML attributes. setUsers then replaces the id
 * and URL lists, and populate rebuilds the whole row, creating the inner LinearLayout the first
 * time it is needed. Each avatar stores its user id, gets its image through Glide, and on click
 * passes that id to the registered OnAtUserItemClickListener. hasItems and getDataCount count the
 * children of that container, so they report what is on screen rather than what the stored lists
 * hold.
 */
package com.seldevo.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.seldevo.android.R;
import com.seldevo.android.util.CircleTransform;
import com.seldevo.android.util.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动的@用户头像列表
 */

public class HorizontalAtUserList extends HorizontalScrollView {

    private final String tag = "HorizontalAtUserList";

    private Integer screenWidth; //屏幕宽度
    private LinearLayout container; //容器

    private int backgroundColor = Color.parseColor("#00000000");

    /**
     * userIds and avatarUrls are parallel lists: index i of each describes the same avatar, and
     * populate reads both with the same index.
     */
    private List<Integer> userIds = new ArrayList<>(); // 内容
    private List<String> avatarUrls = new ArrayList<>(); // 内容
    /**
     * In pixels. It stays 15 unless the atUserAvatarSize attribute supplies a dimension, and it is
     * used as both the width and the height of each avatar.
     */
    private int avatarSize = 15; // 头像大小
    private int avatarLeftMargin = 0;
    private int avatarRightMargin = 0;
    private int avatarTopMargin = 0;
    private int avatarBottomMargin = 0;

    private final int loadingAvatar = R.drawable.ic_user_default; // 加载中
    private final int errorAvatar = R.drawable.ic_user_default; // 加载失败

    /**
     * 构造函数
     */
    public HorizontalAtUserList(Context context) {
        this(context, null);
    }

    private Context context;

    public HorizontalAtUserList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalAtUserList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // 属性初始化
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalAtUserList);
        // getDimensionPixelOffset converts the XML dimension to whole pixels by truncation. It
        // falls back to the field's current value, so attributes left unset keep the defaults
        // above.
        avatarSize = array.getDimensionPixelOffset(
                R.styleable.HorizontalAtUserList_atUserAvatarSize,
                avatarSize
        );
        avatarLeftMargin = array.getDimensionPixelOffset(
                R.styleable.HorizontalAtUserList_atUserAvatarLeftMargin,
                avatarLeftMargin
        );
        avatarRightMargin = array.getDimensionPixelOffset(
                R.styleable.HorizontalAtUserList_atUserAvatarRightMargin,
                avatarRightMargin
        );
        avatarTopMargin = array.getDimensionPixelOffset(
                R.styleable.HorizontalAtUserList_atUserAvatarTopMargin,
                avatarTopMargin
        );
        avatarBottomMargin = array.getDimensionPixelOffset(
                R.styleable.HorizontalAtUserList_atUserAvatarBottomMargin,
                avatarBottomMargin
        );
        // recycle must come after the last read from the array, because it hands the array back to
        // the system for reuse.
        array.recycle();

        //设置背景颜色
        setBackgroundColor(backgroundColor);
    }

    /**
     * 设置选项
     *
     * @param users    用户id列表
     * @param contents 头像地址列表
     */
    public void setUsers(List<Integer> users, List<String> contents) {

        // A null id list is ignored with a warning, and the previous avatars and lists stay in
        // place. The lists are kept by reference, not copied. contents must have at least as many
        // entries as users, since populate reads both at each index.
        if (users != null) {
            // 数据修改
            userIds = users;
            avatarUrls = contents;

            populate();
        } else {
            Logger.logWarn(tag, "函数setMenuAll（List<String> contents）的参数不能为null");
        }
    }

    /**
     * 是否存在列表项
     */
    public boolean hasItems() {
        // No container exists before the first non-empty populate, so this reports false. After
        // the row is cleared with an empty list, the container remains but has no children.
        if (container == null) {
            return false;
        }

        return container.getChildCount() > 0;
    }

    /**
     * 获取已有item总数
     */
    public int getDataCount() {
        if (container == null) {
            return 0;
        }
        return container.getChildCount();
    }

    /**
     * 填充化列表
     */
    private void populate() {
        // The width is looked up only on the first populate and kept in screenWidth for later
        // calls.
        if (screenWidth == null) {
            // 获取当前屏幕宽度
            WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            screenWidth = display.getWidth();
        }

        // An empty list clears the previous avatars from the screen before returning.
        if (userIds == null || userIds.size() == 0) {
            Logger.logWarn(tag, "请添加选项标题内容");
            if (container != null) {
                container.removeAllViews();
            }
            return;
        }

        // HorizontalScrollView accepts only one direct child, so the horizontal LinearLayout is
        // created and added once and reused on every later call.
        if (container == null) {
            container = new LinearLayout(context);
            container.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT


                    )
            );
            container.setOrientation(LinearLayout.HORIZONTAL);
            addView(container);
        }
        // Clearing first makes each call a full rebuild; without it, a second setUsers would
        // append new avatars after the old ones.
        container.removeAllViews();

        // 动态添加选项
        for (int i = 0; i < userIds.size(); i++) {

            //头像
            final AtUserAvatar avatar = new AtUserAvatar(context);
            // The id is stored on the view itself, so the click handler below reads the right user
            // even though the loop index has moved on.
            avatar.setUserId(userIds.get(i));
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(
                    avatarSize,
                    avatarSize
            );

            // Margins apply to each avatar, so neighbouring avatars are separated by rightMargin
            // plus leftMargin; for example, 6 and 4 px give 10 px between them.
            avatarParams.gravity = Gravity.CENTER_VERTICAL;
            avatarParams.leftMargin = avatarLeftMargin;
            avatarParams.rightMargin = avatarRightMargin;
            avatarParams.topMargin = avatarTopMargin;
            avatarParams.bottomMargin = avatarBottomMargin;
            avatar.setLayoutParams(avatarParams);

            avatar.setBorderColor(Color.parseColor("#26ffffff"));
            // The border width comes from the x_3 dimension resource and is truncated to an int.
            avatar.setBorderWidth((int) context.getResources().getDimension(R.dimen.x_3));

            // Glide shows the default user drawable while loading and on failure, then crops and
            // rounds the image. It first shows a thumbnail at 0.1 of the target size before the
            // full image arrives.
            Glide.with(context).load(avatarUrls.get(i))
                    .apply(new RequestOptions().centerCrop().dontAnimate().placeholder(R.drawable.ic_user_default).error(R.drawable.ic_user_default).transform(new CircleTransform(context)))
                    .thumbnail(0.1f)
                    .into(avatar);

            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener set after setUsers still
                    // receives clicks.
                    if (atUserListener != null) {
                        atUserListener.onAtUserClick(avatar.getUserId());
                    }
                }
            });

            container.addView(avatar);
        }
    }

    /**
     * 选项点击监听器
     */
    private HorizontalAtUserList.OnAtUserItemClickListener atUserListener;

    /**
     * @ 用户点击监听器
     */
    public void setOnAtUserItemClickListener(HorizontalAtUserList.OnAtUserItemClickListener l) {
        atUserListener = l;
    }

    /**
     * Receives the tapped avatar's user id, or -1 when that avatar has no id.
     */
    public interface OnAtUserItemClickListener {
        void onAtUserClick(Integer userId);
    }

    /**
     * 用户icon
     */
    public class AtUserAvatar extends CircleImageView {

        private Integer userId;

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Integer getUserId() {
            // A null id is reported as -1, so listeners always receive a number.
            return userId == null ? -1 : userId;
        }

        public AtUserAvatar(Context context) {
            this(context, null);
        }

        public AtUserAvatar(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public AtUserAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

        }
    }
}
