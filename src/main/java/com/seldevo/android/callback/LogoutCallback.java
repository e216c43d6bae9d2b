/*
 * Logged-out page for the loading-state library, built from the logout layout through data
 * binding.
 */
package com.seldevo.android.callback;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.databinding.LogoutLayoutBinding;
import com.quavifen.library.loadsir.callback.Callback;

/**
 * 可以自定义LoadService布局。退出登录
 */
public class LogoutCallback extends Callback {

    @Override
    protected View onCreateView() {
        // Inflated with no parent and attachToRoot false, so the root is returned detached for the
        // library to place.
        return ((LogoutLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_layout_logout, null, false)).getRoot();
    }

}
