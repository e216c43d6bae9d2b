/*
 * Gives typed access to nine views of the dialog_music_play layout and provides inflate and bind
 * entry points for that layout. The subclass locates the views and passes them in, and the
 * constructor stores each one in a public final field. Every inflate overload reaches
 * DataBindingUtil.inflate and every bind overload reaches ViewDataBinding.bind with the
 * dialog_music_play id. DataBindingUtil.getDefaultComponent() is used when no component is given.
 * No variables are declared, so callers work with the views directly.
 */
package com.seldevo.android.databinding;

public abstract class DialogMusicPlayBinding extends android.databinding.ViewDataBinding {

    @SuppressWarnings("unused")
    protected DialogMusicPlayBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView musicAuthorTv
        , android.widget.TextView musicCancelTv
        , android.widget.TextView musicConfirmTv
        , android.widget.LinearLayout musicControlLayout
        , android.widget.TextView musicNameTv
        , com.seldevo.android.view.widget.MusicSeekBar musicProgressBar
        , android.widget.TextView musicStartTimeTv
        , android.widget.TextView musicTotalTimeTv
        , android.widget.RelativeLayout seekBarLayout
        ) {
        // The views are assigned after the base class has stored the component, the root and the
        // number of observed fields. The parameter order must match the order in which the
        // subclass passes its slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.musicAuthorTv = musicAuthorTv;
        this.musicCancelTv = musicCancelTv;
        this.musicConfirmTv = musicConfirmTv;
        this.musicControlLayout = musicControlLayout;
        this.musicNameTv = musicNameTv;
        this.musicProgressBar = musicProgressBar;
        this.musicStartTimeTv = musicStartTimeTv;
        this.musicTotalTimeTv = musicTotalTimeTv;
        this.seekBarLayout = seekBarLayout;
    }
    @android.support.annotation.NonNull
    public final android.widget.TextView musicAuthorTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView musicCancelTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView musicConfirmTv;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout musicControlLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView musicNameTv;
    @android.support.annotation.NonNull
    public final com.seldevo.android.view.widget.MusicSeekBar musicProgressBar;
    @android.support.annotation.NonNull
    public final android.widget.TextView musicStartTimeTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView musicTotalTimeTv;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout seekBarLayout;

    @android.support.annotation.NonNull
    public static DialogMusicPlayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogMusicPlayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the new view is added to root; the cast relies on this layout
        // being bound to this type.
        return (DialogMusicPlayBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.dialog_music_play, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogMusicPlayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogMusicPlayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller places the returned root view.
        return (DialogMusicPlayBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.dialog_music_play, null, false, bindingComponent);
    }
    public static DialogMusicPlayBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogMusicPlayBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an existing view inflated from dialog_music_play instead of inflating again.
        return (DialogMusicPlayBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.dialog_music_play);
    }
}
