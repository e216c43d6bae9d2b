package com.seldevo.android;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

/**
 * Gives Glide the memory cache and the disk cache factory it would make by default (same sizes, same
 * folder) and keeps them, so GlideHelper can hand out the caches Glide uses. The disk cache is made
 * once, on first use by Glide or GlideHelper.
 */
public final class GlideAppModule extends com.bumptech.glide.module.AppGlideModule {
    private static MemoryCache memoryCache;
    private static DiskCache.Factory diskCacheFactory;
    private static DiskCache diskCache;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        memoryCache = new LruResourceCache(new MemorySizeCalculator.Builder(context).build().getMemoryCacheSize());
        diskCacheFactory = new InternalCacheDiskCacheFactory(context);
        diskCache = null;
        builder.setMemoryCache(memoryCache).setDiskCache(GlideAppModule::getDiskCache);
    }

    public static MemoryCache getMemoryCache() {
        return memoryCache;
    }

    public static synchronized DiskCache getDiskCache() {
        if (diskCache == null) {
            diskCache = diskCacheFactory.build();
        }
        return diskCache;
    }
}
