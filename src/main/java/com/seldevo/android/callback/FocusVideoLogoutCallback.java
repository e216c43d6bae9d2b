/*
 * Logged-out page for the follow feed: it inflates its layout through data binding and makes the
 * logout text open the login screen when tapped.
 */
package com.seldevo.android.callback;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.databinding.FocusVideoLogoutBinding;
import com.seldevo.android.ui.me.LoginActivity;
import com.quavifen.library.loadsir.callback.Callback;

/**
 * 关注页退出登录状态页面
 */
public class FocusVideoLogoutCallback extends Callback {

    @Override
    protected View onCreateView() {
        FocusVideoLogoutBinding binding = ((FocusVideoLogoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_layout_focus_video_logout, null, false));
        // The click listener uses the callback's inherited context, so the login Activity is
        // started from whatever context the callback was given.
        binding.logoutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        });
        return binding.getRoot();
    }

}
