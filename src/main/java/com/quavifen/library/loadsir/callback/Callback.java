package com.quavifen.library.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * One state page (loading, empty, error...) that a LoadService can show in place of its content.
 * The view is built once, on first show; a tap on it asks the reload listener to load again.
 */
public abstract class Callback {

    protected Context context;
    private View rootView;

    protected abstract View onCreateView();

    public View getRootView(Context context, final OnReloadListener listener) {
        if (rootView == null) {
            this.context = context;
            rootView = onCreateView();
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReload(v);
                    }
                }
            });
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
