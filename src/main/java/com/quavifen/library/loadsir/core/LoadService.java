/*
 * Wraps a content view in a new frame layout that takes its place, then shows one child of that
 * frame at a time: either the content or a state page. Each state page is built on its first
 * request from the registered callbacks and then kept, so a service builds each page at most once.
 */
package com.quavifen.library.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quavifen.library.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Switches a content view between its success state and the registered callback pages.
 */
public class LoadService {

    private final FrameLayout loadLayout;
    private final View successView;
    /**
     * Shared with the LoadSir that created the service and keyed by callback class.
     */
    private final Map<Class<? extends Callback>, Callback> callbacks;
    private final Callback.OnReloadListener listener;
    /**
     * State views this service has already added to its frame, so a repeated showCallback only
     * changes visibility.
     */
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();

    LoadService(View target, Map<Class<? extends Callback>, Callback> callbacks, Callback.OnReloadListener listener) {
        this.successView = target;
        this.callbacks = callbacks;
        this.listener = listener;
        loadLayout = new FrameLayout(target.getContext());
        // The frame takes the target's slot and layout params in the parent; a target without a
        // parent is only wrapped.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void showCallback(Class<? extends Callback> callback) {
        Callback state = callbacks.get(callback);
        if (state == null) {
            // Asking for a class that was never passed to addCallback fails here instead of
            // showing nothing.
            throw new IllegalArgumentException(callback.getName() + " is not registered");
        }
        View view = views.get(callback);
        if (view == null) {
            view = state.getRootView(loadLayout.getContext(), listener);
            views.put(callback, view);
            loadLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        showOnly(view);
    }

    public void showSuccess() {
        showOnly(successView);
    }

    /**
     * Every child other than the given one is set GONE, so the content and the state pages never
     * show together.
     */
    private void showOnly(View view) {
        for (int i = 0; i < loadLayout.getChildCount(); i++) {
            View child = loadLayout.getChildAt(i);
            child.setVisibility(child == view ? View.VISIBLE : View.GONE);
        }
    }
}
