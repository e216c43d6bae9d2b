/*
 * Wraps Glide image loading behind one process-wide instance. One part keeps a list of
 * RequestHolders, each pairing an Activity or Fragment (keyed by its hashCode) with a Glide
 * request manager and a set of ids. loadImage and the id-based loadBitmap look up the manager by
 * id and fall back to the application context when no holder has that id. The other loaders build
 * a fresh request from the view's context with fixed placeholder, error, crop, transform and
 * disk-cache options. The cache helpers start Glide, clear its caches on the threads Glide
 * requires, and pause or resume requests.
 */
package com.seldevo.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.seldevo.android.App;
import com.seldevo.android.GlideApp;
import com.seldevo.android.GlideAppModule;
import com.seldevo.android.GlideRequests;
import com.seldevo.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public class GlideHelper {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private volatile static GlideHelper instance;
    /**
     * Static but created only inside getInstance, so every method that touches it relies on
     * getInstance having run first.
     */
    private static LinkedList<RequestHolder> holders;

    /**
     * The first call creates both the instance and the holder list under the class lock; later
     * calls return without locking.
     */
    public static GlideHelper getInstance() {
        if (instance == null) {
            synchronized (GlideHelper.class) {
                if (instance == null) {
                    instance = new GlideHelper();
                    holders = new LinkedList<>();
                }
            }
        }
        return instance;
    }

    private GlideHelper() {
    }

    /**
     * A holder's identity is its owner's hashCode, not the owner object. viewIds starts with that
     * same hash, so the owner's hash also works as an id in getImageLoaderById.
     */
    private static class RequestHolder {
        int ownerHash;
        Set<Integer> viewIds;
        GlideRequests imageLoader;

        public RequestHolder(@NonNull Activity activity) {
            this.ownerHash = activity.hashCode();
            this.viewIds = new HashSet<>();
            this.viewIds.add(activity.hashCode());
            imageLoader = GlideApp.with(activity);
        }


        public RequestHolder(@NonNull Fragment fragment) {
            this.ownerHash = fragment.hashCode();
            this.viewIds = new HashSet<>();
            this.viewIds.add(fragment.hashCode());
            imageLoader = GlideApp.with(fragment);
        }

        /**
         * Two holders are equal when their owner hashes match.
         */
        @Override
        public boolean equals(Object obj) {
            return obj instanceof RequestHolder && ownerHash == ((RequestHolder) obj).ownerHash;
        }
    }

    /**
     * Does nothing if a holder with this hash already exists, so repeated calls keep the first
     * holder and the ids bound to it.
     */
    public void register(@NonNull Fragment owner) {
        for (RequestHolder requestHolder : holders) {
            if (requestHolder.ownerHash == owner.hashCode()) {
                return;
            }
        }
        // The holder's request manager comes from GlideApp.with(fragment), so its requests follow
        // that fragment's lifecycle.
        RequestHolder requestHolder = new RequestHolder(owner);
        holders.add(requestHolder);
    }

    public void register(@NonNull Activity owner) {
        for (RequestHolder requestHolder : holders) {
            if (requestHolder.ownerHash == owner.hashCode()) {
                return;
            }
        }
        RequestHolder requestHolder = new RequestHolder(owner);
        holders.add(requestHolder);
    }

    /**
     * Adds viewId to the owner's id set. Throws IllegalArgumentException when the owner was not
     * registered, so register must come before bindId. A duplicate id is absorbed by the set.
     */
    public void bindId(@NonNull Fragment owner, int viewId) {
        for (RequestHolder holder : holders) {
            if (holder.ownerHash == owner.hashCode()) {
                holder.viewIds.add(viewId);
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * If the same id is bound to two owners, getImageLoaderById returns the manager of whichever
     * holder comes first in the list.
     */
    public void bindId(@NonNull Activity owner, int viewId) {
        for (RequestHolder holder : holders) {
            if (holder.ownerHash == owner.hashCode()) {
                holder.viewIds.add(viewId);
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Finds the first holder whose ids contain viewId and adds aliasId to that holder, so both ids
     * resolve to the same request manager. Throws IllegalArgumentException if no holder has
     * viewId.
     */
    public void bindIdAlias(int viewId, int aliasId) {
        for (RequestHolder requestHolder : holders) {
            for (int bindViewId : requestHolder.viewIds) {
                if (bindViewId == viewId) {
                    // The set being iterated is changed only right before return, so its iterator
                    // is never advanced after the change.
                    requestHolder.viewIds.add(aliasId);
                    return;
                }
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Holders are searched in registration order. An unknown id gets a request manager for the
     * application instance, whose requests follow the application's lifecycle rather than a
     * screen's.
     */
    private GlideRequests getImageLoaderById(int viewId) {
        for (RequestHolder holder : holders) {
            if (holder.viewIds.contains(viewId)) {
                return holder.imageLoader;
            }
        }
        return GlideApp.with(App.getInstance());
    }


    /**
     * Removes at most one holder, the first with this hash. The break right after remove stops the
     * for-each before its iterator sees the changed list.
     */
    public void unregister(Fragment owner) {
        for (RequestHolder holder : holders) {
            if (holder.ownerHash == owner.hashCode()) {
                holders.remove(holder);
                break;
            }
        }
    }

    public void unregister(Activity owner) {
        for (RequestHolder holder : holders) {
            if (holder.ownerHash == owner.hashCode()) {
                holders.remove(holder);
                break;
            }
        }
    }

    /**
     * Same lookup by a raw hash, for callers that kept only the owner's hashCode.
     */
    public void unregister(int ownerHash) {
        for (RequestHolder holder : holders) {
            if (holder.ownerHash == ownerHash) {
                holders.remove(holder);
                break;
            }
        }
    }

    /**
     * Loads through the manager found for viewId, with the default user icon as both placeholder
     * and error image, no animation, and both source and transformed data cached on disk.
     */
    public void loadImage(int viewId, String url, ImageView imageView) {
        getImageLoaderById(viewId)
                .load(url)
                .errorRes(R.drawable.ic_user_default)
                .placeholderRes(R.drawable.ic_user_default)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * This and the loaders below use Glide.with(view.getContext()) rather than a holder, so they
     * follow that context's lifecycle. thumbnail(0.1f) first shows a copy at a tenth of the size
     * while the full image loads.
     */
    public void loadUserImage(ImageView view, Object data) {
        Glide.with(view.getContext())
                .load(data)
                .apply(new RequestOptions()
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(R.drawable.ic_user_default)
                        .error(R.drawable.ic_user_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * Same as loadUserImage, except errorImg serves as both placeholder and error drawable.
     */
    public void loadImageWithError(ImageView view, Object data, int errorImg) {
        Glide.with(view.getContext())
                .load(data)
                .apply(new RequestOptions()
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(errorImg)
                        .error(errorImg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * Uses the splash background as placeholder and sets no error drawable.
     */
    public void loadUrl(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(R.drawable.bg_splash)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * Same user-icon placeholder and error image as loadUserImage, with a CircleTransform built
     * from the view's context added to the options.
     */
    public void loadRoundedUser(ImageView view, Object data) {
        Glide.with(view.getContext())
                .load(data)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_user_default)
                        .error(R.drawable.ic_user_default)
                        .transform(new CircleTransform(view.getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * radius is passed to RoundCornersTransformation; the generic default image serves as
     * placeholder and error.
     */
    public void loadRounded(ImageView view, Object data, int radius) {
        Glide.with(view.getContext())
                .load(data)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_default)
                        .transform(new RoundCornersTransformation(view.getContext(), radius))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * Same as loadRounded without the thumbnail pass, so only the placeholder shows until the full
     * image arrives.
     */
    public void loadRoundedNoFade(ImageView view, Object data, int radius) {
        Glide.with(view.getContext())
                .load(data)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_default)
                        .transform(new RoundCornersTransformation(view.getContext(), radius))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .into(view);
    }

    /**
     * Uses fitCenter instead of centerCrop, with the video cover image as placeholder and error.
     */
    public void loadVideoCover(ImageView view, Object data, int radius) {
        Glide.with(view.getContext())
                .load(data)
                .apply(new RequestOptions()
                        .fitCenter()
                        .placeholder(R.drawable.ic_video_default_cover)
                        .error(R.drawable.ic_video_default_cover)
                        .transform(new RoundCornersTransformation(view.getContext(), radius))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * Placeholder and error image differ here; RoundCornersTransformation uses its one-argument
     * constructor, and there is no thumbnail pass.
     */
    public void loadBitmap(ImageView view, Object data) {
        Glide.with(view.getContext())
                .load(data)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_default_bitmap)
                        .error(R.drawable.video_loading)
                        .transform(new RoundCornersTransformation(view.getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .into(view);
    }

    /**
     * Sets only a placeholder: no crop, no error image and no thumbnail.
     */
    public void loadSquare(ImageView view, Object data) {
        Glide.with(view.getContext())
                .load(data)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_square_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .into(view);
    }

    public void loadGray(ImageView view, Object data) {
        Glide.with(view.getContext())
                .load(data)
                .apply(new RequestOptions()
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(R.drawable.gray_square)
                        .error(R.drawable.gray_square)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * loadPlaceholder and loadDefault build identical requests.
     */
    public void loadPlaceholder(ImageView view, Object data) {
        Glide.with(view.getContext())
                .load(data)
                .apply(new RequestOptions()
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .thumbnail(0.1f)
                .into(view);
    }

    public void loadDefault(ImageView view, Object data) {
        Glide.with(view.getContext())
                .load(data)
                .apply(new RequestOptions()
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * RESOURCE caches only the decoded, transformed result on disk, not the source data.
     */
    public void loadOriginal(ImageView view, Object data) {
        RequestOptions option = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(view.getContext())
                .load(data)
                .apply(option)
                .into(view);
    }

    public void loadWithSize(ImageView view, Object data, int size) {
        RequestOptions option = new RequestOptions()
                .placeholder(size)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(view.getContext())
                .load(data)
                .apply(option)
                .into(view);
    }

    /**
     * Rounded corners with RESOURCE disk caching and no placeholder or error image.
     */
    public void loadRoundedById(int radius, ImageView view, Object data) {
        RequestOptions option = new RequestOptions()
                .transform(new RoundCornersTransformation(view.getContext(), radius))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(view.getContext())
                .load(data)
                .apply(option)
                .into(view);
    }

    /**
     * Delivers the drawable only on success; a failed load never calls back. A null callback is
     * allowed and simply skipped.
     */
    public void loadDrawable(Context context, String url, DrawableCallback callback) {
        Glide.with(context)
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (callback != null) {
                            callback.onDrawableLoaded(resource);
                        }
                    }
                });
    }

    public interface DrawableCallback {
        void onDrawableLoaded(Drawable resource);
    }

    /**
     * onLoadFailed receives the error drawable, which may be null.
     */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap resource);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface PlaybackCallback {
        void onStart();

        void onEnd();
    }

    /**
     * Bitmap load through the manager found for viewId, or through the application fallback. On
     * failure, super.onLoadFailed runs first, then the callback. callback is used without a null
     * check, so it must not be null.
     */
    public void loadBitmap(int viewId, String url, BitmapCallback callback) {
        getImageLoaderById(viewId)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callback.onBitmapLoaded(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        callback.onLoadFailed(errorDrawable);
                    }
                });
    }

    /**
     * Same as the id-based overload, but the request manager comes from context through GlideApp.
     */
    public void loadBitmap(Context context, String url, BitmapCallback callback) {
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callback.onBitmapLoaded(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        callback.onLoadFailed(errorDrawable);
                    }
                });
    }

    /**
     * Applies centerCrop, rounded corners of the given radius and full disk caching before the
     * bitmap reaches the callback. With thumbnail(0.1f), the callback can first receive the small
     * copy and then the full image.
     */
    public void loadBitmapResized(Context context, String url, int radius, BitmapCallback callback) {
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new RoundCornersTransformation(context, radius))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .thumbnail(0.1f)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callback.onBitmapLoaded(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        callback.onLoadFailed(errorDrawable);
                    }
                });
    }

    /**
     * Glide is started first, so GlideAppModule has made the caches handed out here.
     */
    public com.bumptech.glide.load.engine.cache.DiskCache getDiskCache() {
        Glide.get(App.getInstance());
        return GlideAppModule.getDiskCache();
    }

    public com.bumptech.glide.load.engine.cache.MemoryCache getMemoryCache() {
        Glide.get(App.getInstance());
        return GlideAppModule.getMemoryCache();
    }

    /**
     * Glide requires this to run off the main thread, as clearAll does.
     */
    public void clearDiskCache(Context context) {
        Glide.get(context)
                .clearDiskCache();
    }

    /**
     * Glide requires this to run on the main thread.
     */
    public void clearMemory(Context context) {
        Glide.get(context)
                .clearMemory();
    }

    /**
     * Splits the work by thread: the disk cache is cleared on a new background thread and memory
     * on the main looper, because Glide rejects each call on the other kind of thread. Both run
     * asynchronously, so this returns before either finishes.
     */
    public void clearAll(Context context) {
        new Thread(() -> clearDiskCache(context)).start();
        new Handler(Looper.getMainLooper()).post(() -> clearMemory(context));
    }

    /**
     * resumeRequests and pauseRequests act only on the request manager for this context, so other
     * screens' requests keep their state.
     */
    public void resume(Context context) {
        Glide.with(context).resumeRequests();
    }

    public void pause(Context context) {
        Glide.with(context).pauseRequests();
    }

    /**
     * Fetches the source for cacheKey from the cache or the network at original size
     * (Integer.MIN_VALUE is Glide's SIZE_ORIGINAL) and blocks the calling thread until it is done.
     * Returns null on an interrupt or a failed load.
     */
    public static String getCachedFilePath(String cacheKey, Context context) {
        FutureTarget<File> futureFile = Glide.with(context)
                .load(cacheKey)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        String path = null;
        try {
            path = futureFile.get().getAbsolutePath();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return path;
    }

}
