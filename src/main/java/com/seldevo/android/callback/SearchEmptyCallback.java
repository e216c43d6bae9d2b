/*
 * Empty-result page for search, inflated through data binding from the search-empty layout for the
 * loading-state library.
 */
package com.seldevo.android.callback;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.databinding.SearchEmptyLayoutBinding;
import com.quavifen.library.loadsir.callback.Callback;

/**
 * 可以自定义LoadService布局。
 */
public class SearchEmptyCallback extends Callback {

    @Override
    protected View onCreateView() {
        // Inflated with no parent and attachToRoot false, so the root is returned detached for the
        // library to place.
        return ((SearchEmptyLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_layout_search_empty, null, false)).getRoot();
    }

}
