/*
 * Declares the views of the activity_write_theme screen and three bindable variables: the
 * activity, a keyword and a hint. The included title layout is held as its own TitleLayoutBinding
 * rather than as a plain view. WriteThemeBindingImpl implements the setters so that keyword and
 * hint reach the title binding on the next rebind; the getters read the protected fields back. The
 * constructor registers the title binding as contained, so its refreshes go through this binding.
 * Static factories inflate or bind the layout through DataBindingUtil and cast the result to this
 * type.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.seldevo.android.R;
import com.seldevo.android.ui.video.WriteThemeActivity;
import com.seldevo.android.view.widget.AhImageView;
import com.seldevo.android.view.widget.SearchLayout;
import com.seldevo.android.view.widget.XRefreshView;

public abstract class WriteThemeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final AhImageView deleteHistory;
    @NonNull
    public final EditText edit;
    @NonNull
    public final LinearLayout historyThemeLayout;
    @NonNull
    public final SearchLayout historyThemes;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final XRefreshView refreshView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ScrollView searchDefaultLayout;
    /**
     * A nested binding for the included title layout, whose title and subtitle are fed from
     * keyword and hint.
     */
    @NonNull
    public final TitleLayoutBinding titleLayout;
    @Bindable
    protected WriteThemeActivity activity;
    @Bindable
    protected String keyword;
    @Bindable
    protected String hint;

    /**
     * localFieldCount counts observable fields; WriteThemeBindingImpl passes 1, for the title
     * binding.
     */
    protected WriteThemeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout contentView, AhImageView deleteHistory, EditText edit, LinearLayout historyThemeLayout, SearchLayout historyThemes, RecyclerView recyclerView, XRefreshView refreshView, LinearLayout rootLayout, ScrollView searchDefaultLayout, TitleLayoutBinding titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.deleteHistory = deleteHistory;
        this.edit = edit;
        this.historyThemeLayout = historyThemeLayout;
        this.historyThemes = historyThemes;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.rootLayout = rootLayout;
        this.searchDefaultLayout = searchDefaultLayout;
        this.titleLayout = titleLayout;
        // Registering the included binding as contained routes its rebind requests through this
        // parent binding.
        setContainedBinding(this.titleLayout);
    }

    public abstract void setActivity(@Nullable WriteThemeActivity activity);

    @Nullable
    public WriteThemeActivity getActivity() {
        return this.activity;
    }

    /**
     * After the next rebind the keyword becomes the title of the included title layout.
     */
    public abstract void setKeyword(@Nullable String keyword);

    @Nullable
    public String getKeyword() {
        return this.keyword;
    }

    /**
     * After the next rebind the hint becomes the title layout's subtitle.
     */
    public abstract void setHint(@Nullable String hint);

    @Nullable
    public String getHint() {
        return this.hint;
    }

    @NonNull
    public static WriteThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static WriteThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WriteThemeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_write_theme, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WriteThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WriteThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent; the caller attaches the returned root view.
        return (WriteThemeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_write_theme, null, false, bindingComponent);
    }

    public static WriteThemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes that view is the root of an activity_write_theme layout.
     */
    public static WriteThemeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (WriteThemeBinding) bind(bindingComponent, view, R.layout.activity_write_theme);
    }
}
