/*
 * Wraps the item_choose_music_list layout as ten public final view fields. These cover the root
 * row, its name, author and time texts, their containers, and two image views named collectionIv
 * and playIv. Unlike the other layouts' bindings, the root itself is one of the fields,
 * rootLayout. Callers obtain an instance through inflate or bind, which pass the layout id to
 * DataBindingUtil. The subclass then supplies the looked-up views to the protected constructor.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.R;

public abstract class ChooseMusicListBinding extends ViewDataBinding {
    @NonNull
    public final com.seldevo.android.view.widget.AhImageView collectionIv;
    @NonNull
    public final View lineView;
    @NonNull
    public final android.widget.TextView musicAuthor;
    @NonNull
    public final android.widget.LinearLayout musicInfoLayout;
    @NonNull
    public final android.widget.RelativeLayout musicLayout;
    @NonNull
    public final android.widget.TextView musicName;
    @NonNull
    public final android.widget.LinearLayout musicPlayerLayout;
    @NonNull
    public final android.widget.TextView musicTime;
    @NonNull
    public final com.seldevo.android.view.widget.AhImageView playIv;
    /**
     * The layout's root view itself, so callers can reach it without a cast from getRoot.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * The order matters: musicAuthor, musicName and musicTime are all TextViews, and collectionIv
     * and playIv share a type, so a swap compiles but binds the wrong view.
     */
    protected ChooseMusicListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.seldevo.android.view.widget.AhImageView collectionIv
        , View lineView
        , android.widget.TextView musicAuthor
        , android.widget.LinearLayout musicInfoLayout
        , android.widget.RelativeLayout musicLayout
        , android.widget.TextView musicName
        , android.widget.LinearLayout musicPlayerLayout
        , android.widget.TextView musicTime
        , com.seldevo.android.view.widget.AhImageView playIv
        , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectionIv = collectionIv;
        this.lineView = lineView;
        this.musicAuthor = musicAuthor;
        this.musicInfoLayout = musicInfoLayout;
        this.musicLayout = musicLayout;
        this.musicName = musicName;
        this.musicPlayerLayout = musicPlayerLayout;
        this.musicTime = musicTime;
        this.playIv = playIv;
        this.rootLayout = rootLayout;
    }
    /**
     * Defaults the component. attachToRoot chooses between adding the row to root and only
     * borrowing root's layout parameters.
     */
    @NonNull
    public static ChooseMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChooseMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return ((ChooseMusicListBinding)DataBindingUtil.inflate(inflater, R.layout.item_choose_music_list, root, attachToRoot, component));
    }
    @NonNull
    public static ChooseMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation, with root null and attachToRoot false, leaves attachment to the
     * caller.
     */
    @NonNull
    public static ChooseMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return ((ChooseMusicListBinding)DataBindingUtil.inflate(inflater, R.layout.item_choose_music_list, null, false, component));
    }
    /**
     * Binds a view already inflated from item_choose_music_list, such as a recycled row.
     */
    public static ChooseMusicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id lets the base class pick this layout's binding for the view before the cast.
     */
    public static ChooseMusicListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ChooseMusicListBinding)bind(component, view, R.layout.item_choose_music_list);
    }
}
