/*
 * Placeholder page for the loading-state library, built from the placeholder layout through data
 * binding.
 */
package com.seldevo.android.callback;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.databinding.PlaceholderLayoutBinding;
import com.quavifen.library.loadsir.callback.Callback;

/**
 * 占位布局。
 */
public class PlaceholderCallback extends Callback {

    @Override
    protected View onCreateView() {
        // Inflated with no parent and attachToRoot false, so the root is returned detached for the
        // library to place.
        return ((PlaceholderLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_layout_placeholder, null, false)).getRoot();
    }

}
