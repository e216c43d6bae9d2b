/*
 * Gives typed access to six views of the fragment_hit_songs layout: a FrameLayout root, a TextView
 * for error text, two LinearLayouts for login and end-of-list hints, a RecyclerView and an
 * XRefreshView. It also offers static factories to inflate the layout or bind an existing view.
 * Every inflate overload reaches DataBindingUtil.inflate with R.layout.fragment_hit_songs. When no
 * DataBindingComponent is supplied, the default component is used. A concrete subclass passes the
 * views to the protected constructor, and the final public fields keep them for the life of the
 * binding.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.XRefreshView;

public abstract class FragmentHitSongsBinding extends ViewDataBinding {

    /**
     * Unlike the other views here, this field is exposed publicly and comes from slot 0, which the
     * subclass fills with the layout's root.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final LinearLayout hintLoginLayout;

    @NonNull
    public final LinearLayout noMoreMusicLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final XRefreshView refreshView;

    /**
     * localFieldCount goes to ViewDataBinding as is. All six views are stored without checks, in
     * the order the subclass must follow when casting its slots.
     */
    protected FragmentHitSongsBinding(DataBindingComponent bindingComponent,
            View root, int localFieldCount, FrameLayout rootLayout, TextView errorMessage,
            LinearLayout hintLoginLayout, LinearLayout noMoreMusicLayout,
            RecyclerView recyclerView, XRefreshView refreshView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.errorMessage = errorMessage;
        this.hintLoginLayout = hintLoginLayout;
        this.noMoreMusicLayout = noMoreMusicLayout;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
    }

    @NonNull
    public static FragmentHitSongsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHitSongsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_hit_songs under the given parent and casts the binding to this type.
        return (FragmentHitSongsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_hit_songs, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHitSongsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHitSongsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the caller attaches the returned
        // root view.
        return (FragmentHitSongsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_hit_songs, null, false, bindingComponent);
    }

    public static FragmentHitSongsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHitSongsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's static bind with the fragment_hit_songs layout id for a view
        // already inflated, and casts the result.
        return (FragmentHitSongsBinding)bind(bindingComponent, view, R.layout.fragment_hit_songs);
    }
}
