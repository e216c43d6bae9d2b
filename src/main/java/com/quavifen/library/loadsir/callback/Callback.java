package com.quavifen.library.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * One state page (loading, empty, error...) that a LoadService can show in place of its content.
 * Each LoadService that shows it gets a view built for it (a view already placed in a layout is
 * not handed out again); a tap on that view asks that service's reload listener to load again.
 */
public abstract class Callback {

    protected Context context;
    private View rootView;

    protected abstract View onCreateView();

    public View getRootView(Context context, final OnReloadListener listener) {
        if (rootView == null || rootView.getParent() != null) {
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
