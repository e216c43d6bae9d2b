/*
 * Exposes the progress bar and text view of the dialog_music_downloading layout as public final
 * fields and offers the inflate and bind entry points for that layout. Inflate overloads end in
 * DataBindingUtil.inflate and bind overloads end in ViewDataBinding.bind, both with the same
 * layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). There are
 * no variables, so callers update the views directly through the fields.
 */
package com.seldevo.android.databinding;

public abstract class DialogMusicDownloadingBinding extends android.databinding.ViewDataBinding {

    @SuppressWarnings("unused")
    protected DialogMusicDownloadingBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.TextView progressText
        ) {
        // The base class records the component, the root and the observed field count before the
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.progressText = progressText;
    }
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @android.support.annotation.NonNull
    public final android.widget.TextView progressText;

    @android.support.annotation.NonNull
    public static DialogMusicDownloadingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogMusicDownloadingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; the cast depends on this
        // layout being bound to this type.
        return (DialogMusicDownloadingBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.dialog_music_downloading, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogMusicDownloadingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogMusicDownloadingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This is a parentless inflate, so the root view is returned unattached.
        return (DialogMusicDownloadingBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.dialog_music_downloading, null, false, bindingComponent);
    }
    public static DialogMusicDownloadingBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogMusicDownloadingBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds to a view already inflated from dialog_music_downloading instead of inflating
        // again.
        return (DialogMusicDownloadingBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.dialog_music_downloading);
    }
}
