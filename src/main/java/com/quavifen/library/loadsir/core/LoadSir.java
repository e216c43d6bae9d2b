package com.quavifen.library.loadsir.core;

import android.view.View;

import com.quavifen.library.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the state callbacks of a page; register() wraps a content view in a LoadService.
 */
public class LoadSir {

    private final Map<Class<? extends Callback>, Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = builder.callbacks;
        defaultCallback = builder.defaultCallback;
    }

    /**
     * The content view is replaced in its parent by the LoadService's layout, which holds it.
     * The default callback, if set, is shown at once; otherwise the content is.
     */
    public LoadService register(View target, Callback.OnReloadListener listener) {
        LoadService service = new LoadService(target, callbacks, listener);
        if (defaultCallback != null) {
            service.showCallback(defaultCallback);
        }
        return service;
    }

    public static class Builder {
        private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.put(callback.getClass(), callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
