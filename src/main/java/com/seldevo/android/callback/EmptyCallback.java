/*
 * Empty-state page for the loading-state library, built from the empty layout through data
 * binding.
 */
package com.seldevo.android.callback;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.databinding.EmptyLayoutBinding;
import com.quavifen.library.loadsir.callback.Callback;

/**
 * 可以自定义LoadService布局。
 */
public class EmptyCallback extends Callback {

    @Override
    protected View onCreateView() {
        // Inflated with no parent and attachToRoot false, so the root is returned detached for the
        // library to place.
        return ((EmptyLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_layout_empty, null, false)).getRoot();
    }

}
