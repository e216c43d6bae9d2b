/*
 * Typed request builder over Glide's RequestBuilder. Option methods route each change into a
 * GlideRequestOptions held in requestOptions. Load, thumbnail, listener and transition methods
 * call the base and cast the result back, so a chain keeps the typed methods. GlideRequests
 * creates instances through the four-argument constructor, and asFile derives a File request
 * through the copying one. The three overrides at the end forward base calls into typed variants
 * that call super, so those pairs must never call each other without super.
 */
package com.seldevo.android;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Every option method below assigns requestOptions on this instance and returns this, not a copy, so all
 * holders of one request see each other's changes. CheckResult only makes lint flag an unused
 * return value; for these methods the returned value is this.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Copying constructor: builds a request for a new transcode class from an existing builder of
   * any type. asFile uses it to turn this request into a File request, and the unchecked warning
   * comes from the generic base constructor.
   */
  @SuppressWarnings("unchecked")
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Fresh-builder constructor, called by GlideRequests.asType with the Glide instance, the owning
   * manager, the result class and the context.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
    @NonNull Class<TranscodeType> transcodeClass,
    @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Builds a new File-typed request from this one instead of returning this. The base reaches it
   * through the getDownloadOnlyRequest() override at the end.
   */
  @NonNull
  @CheckResult
  protected GlideRequest<File> asFile() {
    // The new builder starts from this one's state, and DOWNLOAD_ONLY_OPTIONS is then applied
    // through apply below, which goes to super.apply rather than through the option methods.
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  // Applies the change to the current options if they are GlideRequestOptions,
  // otherwise to a GlideRequestOptions copy of them.
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> sizeMultiplier(
    @FloatRange(from = 0, to = 1) float sizeMultiplier) {
    // The check and the cast each call getMutableOptions(). The 0 to 1 range is a lint hint only,
    // so a value such as 2 is passed on as given.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).sizeMultiplier(
        sizeMultiplier);
    } else {
      // Example: if requestOptions is a plain RequestOptions with a placeholder set, apply merges
      // that placeholder into the fresh GlideRequestOptions, the multiplier is set on it, and the
      // result replaces the field.
      requestOptions = new GlideRequestOptions().apply(requestOptions).sizeMultiplier(
        sizeMultiplier);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    // Both true and false take the same two branches; the flag is only stored here, and nothing in
    // this class reads it back.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).onlyRetrieveFromCache(
        onlyRetrieveFromCache);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).onlyRetrieveFromCache(
        onlyRetrieveFromCache);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> useAnimationPool(boolean toggle) {
    if (getMutableOptions() instanceof GlideRequestOptions) {
      // Maps straight to the options method of the same name; the toggle is stored per request.
      requestOptions = ((GlideRequestOptions) getMutableOptions()).useAnimationPool(toggle);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).useAnimationPool(toggle);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    // The flag is stored per request, so two requests for the same model can differ in whether
    // they consult the memory cache.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).skipMemoryCache(
        skipMemoryCache);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).skipMemoryCache(
        skipMemoryCache);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> diskCacheStrategy(
    @NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
    // DiskCacheStrategy is written with its full package name because the import list does not
    // bring it in.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).diskCacheStrategy(
        diskCacheStrategy);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).diskCacheStrategy(
        diskCacheStrategy);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    // The NonNull annotation is not enforced here; a null priority is handed on to the options
    // unchanged.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).priority(priority);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).priority(priority);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
    // A null drawable is accepted and stored as given.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).placeholder(
        drawable);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).placeholder(
        drawable);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholderRes(@DrawableRes int resourceId) {
    // The int overload has its own name and maps to the options' placeholder(int), the same method
    // the Drawable overload uses under another signature.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).placeholder(
        resourceId);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).placeholder(
        resourceId);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
    // In Glide the fallback is what shows when the model passed to load is null; a null drawable
    // here is stored as given.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).fallback(drawable);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).fallback(drawable);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fallbackRes(@DrawableRes int resourceId) {
    if (getMutableOptions() instanceof GlideRequestOptions) {
      // Maps to the options' fallback(int), mirroring placeholderRes.
      requestOptions = ((GlideRequestOptions) getMutableOptions()).fallback(
        resourceId);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).fallback(
        resourceId);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    // This error(Drawable) sets an error image in the options; it is separate from the
    // error(RequestBuilder) override at the end, which forwards to errorRequest.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).error(drawable);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).error(drawable);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> errorRes(@DrawableRes int resourceId) {
    if (getMutableOptions() instanceof GlideRequestOptions) {
      // Maps to the options' error(int), mirroring placeholderRes and fallbackRes.
      requestOptions = ((GlideRequestOptions) getMutableOptions()).error(
        resourceId);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).error(
        resourceId);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> applyTheme(@Nullable Resources.Theme theme) {
    // Maps to the options' theme(theme); a null theme is stored as given.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).theme(theme);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).theme(theme);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> useUnlimitedPool(boolean toggle) {
    if (getMutableOptions() instanceof GlideRequestOptions) {
      // The shorter public name maps to useUnlimitedSourceGeneratorsPool on the options.
      requestOptions = ((GlideRequestOptions) getMutableOptions()).useUnlimitedSourceGeneratorsPool(toggle);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).useUnlimitedSourceGeneratorsPool(toggle);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> overrideSize(int width, int height) {
    // Maps to the options' override(width, height). No range check is made here, so zero or
    // negative sizes go through unchanged.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).override(width,
        height);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).override(
        width, height);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> timeout(int timeout) {
    // Sets the same options timeout as loadTimeout below, so whichever runs last wins:
    // timeout(5000) followed by loadTimeout(2000) leaves 2000.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).timeout(timeout);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).timeout(timeout);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
    // In Glide the signature is part of the cache key, so the same model with a different
    // signature does not match an earlier cached result.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).signature(signature);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).signature(signature);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public <T> GlideRequest<TranscodeType> setOption(@NonNull Option<T> option, @NonNull T value) {
    // Maps to the options' set(option, value). The type parameter T ties the value's type to the
    // option's type at compile time.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).set(option,
        value);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).set(
        option, value);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> decodeType(@NonNull Class<?> resourceClass) {
    // Maps to the options' decode(resourceClass).
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).decode(resourceClass);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).decode(
        resourceClass);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> compressFormat(@NonNull Bitmap.CompressFormat format) {
    // Maps to the options' encodeFormat(format).
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).encodeFormat(format);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).encodeFormat(
        format);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> quality(@IntRange(from = 0, to = 100) int value) {
    // Maps to the options' encodeQuality(value). The 0 to 100 range is a lint hint only and is not
    // checked here.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).encodeQuality(value);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).encodeQuality(
        value);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
    // A negative frame time is not rejected here, because the from = 0 bound is a lint hint only.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).frame(frameTimeMicros);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).frame(
        frameTimeMicros);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> decodeFormat(@NonNull DecodeFormat format) {
    // Maps to the options' format(format).
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).format(format);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).format(
        format);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontAnimate() {
    // Calls the same options method as noAnimation below, so the two are interchangeable.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).dontAnimate();
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).dontAnimate();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    if (getMutableOptions() instanceof GlideRequestOptions) {
      // Maps to the options' downsample(strategy).
      requestOptions = ((GlideRequestOptions) getMutableOptions()).downsample(strategy);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).downsample(
        strategy);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> loadTimeout(@IntRange(from = 0) int timeoutMs) {
    // A negative timeout is not rejected here, because the from = 0 bound is a lint hint only.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).timeout(timeoutMs);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).timeout(
        timeoutMs);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontTransform() {
    // Maps to the options' dontTransform().
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).dontTransform();
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).dontTransform();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalFitCenter() {
    // The optional variants and the plain ones differ only inside the options class; this code
    // routes both the same way.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).optionalFitCenter();
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).optionalFitCenter();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterInside() {
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).optionalCenterInside();
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).optionalCenterInside();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).optionalCenterCrop();
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).optionalCenterCrop();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerInside() {
    // centerInside, centerCrop, fitCenter and circleCrop each map to the options method of the
    // same name.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).centerInside();
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).centerInside();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerCrop() {
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).centerCrop();
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).centerCrop();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fitCenter() {
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).fitCenter();
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).fitCenter();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> circleCrop() {
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).circleCrop();
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).circleCrop();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    // This overload takes a Bitmap transformation; for other resource types use setTransform
    // below.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).transform(
        transformation);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).transform(
        transformation);
    }
    return this;
  }

  @SuppressWarnings({ "unchecked", "varargs" })
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
    // A call with no arguments passes an empty array, not null. The varargs warning is suppressed
    // because Transformation<Bitmap>... creates a generic array.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).transforms(
        transformations);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).transforms(
        transformations);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    // The single-transformation optional form; the Class overload below handles resource types
    // other than Bitmap.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).optionalTransform(
        transformation);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).optionalTransform(
        transformation);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public <T> GlideRequest<TranscodeType> setTransform(@NonNull Class<T> resourceClass,
    @NonNull Transformation<T> transformation) {
    // Maps to the options' transform(Class, Transformation). T ties the resource class to the
    // transformation's type, so a Drawable class cannot be paired with a Bitmap transformation.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).transform(
        resourceClass, transformation);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).transform(
        resourceClass, transformation);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public <T> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<T> resourceClass,
    @NonNull Transformation<T> transformation) {
    // Same as setTransform but routed to optionalTransform(Class, Transformation).
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).optionalTransform(
        resourceClass, transformation);
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).optionalTransform(
        resourceClass, transformation);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> noAnimation() {
    // Calls dontAnimate on the options, exactly as dontAnimate above does.
    if (getMutableOptions() instanceof GlideRequestOptions) {
      requestOptions = ((GlideRequestOptions) getMutableOptions()).dontAnimate();
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).dontAnimate();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    if (getMutableOptions() instanceof GlideRequestOptions) {
      // Maps to the options' disallowHardwareConfig().
      requestOptions = ((GlideRequestOptions) getMutableOptions()).disallowHardwareConfig();
    } else {
      requestOptions = new GlideRequestOptions().apply(requestOptions).disallowHardwareConfig();
    }
    return this;
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> apply(@NonNull RequestOptions o) {
    // From here on the typed methods call super directly. The overrides at the end call back
    // into these methods, so calling them without super would recurse until StackOverflowError.
    return (GlideRequest<TranscodeType>) super.apply(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> transition(
    @NonNull TransitionOptions<?, ? super TranscodeType> o) {
    // Transition options are not part of requestOptions and go straight to the base. The cast
    // relies on the base returning the builder it was called on.
    return (GlideRequest<TranscodeType>) super.transition(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> o) {
    // A null listener is passed on to the base as given.
    return (GlideRequest<TranscodeType>) super.listener(o);
  }

  @NonNull
  public GlideRequest<TranscodeType> thumbnail(
    @Nullable RequestBuilder<TranscodeType> o) {
    // Single-builder thumbnail; the varargs form below handles several.
    return (GlideRequest<TranscodeType>) super.thumbnail(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> errorRequest(
    @Nullable RequestBuilder<TranscodeType> o) {
    // This uses super.error, and the error override below forwards here, so the super call must stay.
    return (GlideRequest<TranscodeType>) super.error(o);
  }

  @SafeVarargs
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public final GlideRequest<TranscodeType> thumbnail(
    @Nullable RequestBuilder<TranscodeType>... o) {
    return (GlideRequest<TranscodeType>) super.thumbnail(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    // Unlike sizeMultiplier above, this multiplier sizes a thumbnail request rather than the main
    // one.
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable Object o) {
    // Catch-all model overload; the typed overloads below are chosen first when the argument's
    // static type matches.
    return (GlideRequest<TranscodeType>) super.load(o);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    // Loads from an in-memory Bitmap through the base's Bitmap overload.
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> loadDrawable(@Nullable Drawable drawable) {
    // Calls super.load directly. The load(Drawable) override at the end forwards here, so calling
    // load(drawable) from this method would recurse.
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable String o) {
    return (GlideRequest<TranscodeType>) super.load(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable Uri o) {
    return (GlideRequest<TranscodeType>) super.load(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable File o) {
    return (GlideRequest<TranscodeType>) super.load(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer o) {
    return (GlideRequest<TranscodeType>) super.load(o);
  }

  @CheckResult
  @SuppressWarnings("unchecked")
  @Deprecated
  public GlideRequest<TranscodeType> load(@Nullable URL o) {
    // Kept only for the deprecated URL overload of the base; it carries no NonNull annotation.
    return (GlideRequest<TranscodeType>) super.load(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable byte[] o) {
    // Loads from raw bytes through the base's byte[] overload.
    return (GlideRequest<TranscodeType>) super.load(o);
  }

  @CheckResult
  @SuppressWarnings({"unchecked", "CheckResult", "MethodCanBeStatic"})
  @Override
  public GlideRequest<TranscodeType> clone() {
    // The one method here that yields a builder other than this; what the copy shares with the
    // original is decided by the base clone().
    return (GlideRequest<TranscodeType>) super.clone();
  }

  // Overrides of the base builder's methods, delegating to the typed variants above.
  @Override
  @NonNull
  @CheckResult
  public RequestBuilder error(@Nullable RequestBuilder request) {
    // Raw types match the base signature. errorRequest calls super.error, so this forward cannot
    // loop.
    return errorRequest(request);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestBuilder load(@Nullable Drawable drawable) {
    // Sends the base's load(Drawable) to loadDrawable, which calls super.load.
    return loadDrawable(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  protected RequestBuilder getDownloadOnlyRequest() {
    // When the base asks for a download-only request, this returns asFile(), a File-typed
    // GlideRequest carrying DOWNLOAD_ONLY_OPTIONS.
    return asFile();
  }
}
