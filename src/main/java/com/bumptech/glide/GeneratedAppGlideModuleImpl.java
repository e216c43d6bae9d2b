/*
 * Hands Glide's configuration to one GlideAppModule instance: the builder options, the
 * registration of components and the manifest-parsing flag all come from it. No module class is
 * excluded. The request manager factory builds each RequestManager as a GlideRequests, so the
 * managers Glide makes through it can be cast to that type.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.seldevo.android.GlideAppModule;
import com.seldevo.android.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide looks up by name at its start (what Glide's annotation processor writes for the
 * app's GlideAppModule, written by hand): it applies GlideAppModule and makes Glide hand out
 * GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created together with this object, so all three delegating calls share it and any state it
     * keeps.
     */
    private final GlideAppModule appGlideModule = new GlideAppModule();

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // Returns an empty set, so no other Glide module class is skipped when modules are
        // gathered.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Each call returns a new factory. The factory keeps no state, and each build makes a
        // fresh GlideRequests from the four arguments it is given.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
