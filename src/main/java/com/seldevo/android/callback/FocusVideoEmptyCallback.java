/*
 * Empty page for the follow feed, inflated through data binding from its own layout for the
 * loading-state library.
 */
package com.seldevo.android.callback;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.databinding.FocusVideoEmptyBinding;
import com.quavifen.library.loadsir.callback.Callback;

/**
 * 关注页空页面
 */
public class FocusVideoEmptyCallback extends Callback {

    @Override
    protected View onCreateView() {
        // Inflated with no parent and attachToRoot false, so the root is returned detached for the
        // library to place.
        return ((FocusVideoEmptyBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_layout_focus_video_empty, null, false)).getRoot();
    }

}
