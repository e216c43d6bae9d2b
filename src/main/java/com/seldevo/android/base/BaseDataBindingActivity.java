/*
 * Builds a screen shell from the activity_base binding: a title bar with a back icon, and a frame
 * that holds the subclass's content view with LoadSir states registered over it. onCreate runs the
 * parent setup, sets the layout and registers the load states. It then fills the title from
 * getTitleText and the frame from createContentView. Back clicks go through onBackClick, and a
 * reload from a LoadSir state shows loading before calling reloadContent.
 */
package com.seldevo.android.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.seldevo.android.R;
import com.seldevo.android.callback.EmptyCallback;
import com.seldevo.android.callback.ErrorCallback;
import com.seldevo.android.callback.LoadingCallback;
import com.seldevo.android.callback.LogoutCallback;
import com.seldevo.android.databinding.ActivityBaseBinding;
import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.loadsir.core.LoadSir;

public abstract class BaseDataBindingActivity extends TouchHideKeyboardActivity {

    protected ActivityBaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_base);
        // Must follow setContentView, because registration wraps binding.frame, which does not
        // exist until the binding is created.
        initLoadService();
        binding.setText(getTitleText());
        binding.frame.addView(createContentView());
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
    }

    /**
     * Subclasses may override this to intercept the title-bar back icon; by default the activity
     * simply finishes.
     */
    protected void onBackClick() {
        finish();
    }

    /**
     * Empty hook; nothing in this class calls it.
     */
    public void onBindingReady(ViewDataBinding binding) {

    }

    public abstract String getTitleText();

    public abstract android.view.View createContentView();

    public abstract void reloadContent();

    private void initLoadService() {
        // Registers three state callbacks against binding.frame and stores the returned service in
        // loadService, which the reload listener below also uses.
        loadService = new LoadSir.Builder().addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LogoutCallback())
                .build().register(binding.frame, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View view) {
                        // Reload shows the loading state first, then asks the subclass to fetch
                        // again through reloadContent.
                        loadService.showCallback(LoadingCallback.class);
                        reloadContent();
                    }
                });
    }
}
