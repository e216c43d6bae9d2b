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
import com.bumptech.glide.j;
import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.c;
import com.bumptech.glide.load.e;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.f;

import java.io.File;
import java.net.URL;

/**
 * Every option method below assigns b on this instance and returns this, not a copy, so all
 * holders of one request see each other's changes. CheckResult only makes lint flag an unused
 * return value; for these methods the returned value is this.
 */
public class GlideRequest<TranscodeType> extends j implements Cloneable {
  @SuppressWarnings("unchecked")
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull j<?> other) {
    super(transcodeClass, other);
  }

  GlideRequest(@NonNull Glide glide, @NonNull k requestManager,
    @NonNull Class<TranscodeType> transcodeClass,
    @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Builds a new File-typed request from this one instead of returning this. The base reaches it
   * through the n() override at the end.
   */
  @NonNull
  @CheckResult
  protected GlideRequest<File> asFile() {
    return (GlideRequest<File>) new GlideRequest<>(File.class, this).apply(a);
  }

  // Applies the change to the current options if they are GlideRequestOptions,
  // otherwise to a GlideRequestOptions copy of them.
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> sizeMultiplier(
    @FloatRange(from = 0, to = 1) float sizeMultiplier) {
    // The FloatRange bound is a lint hint only, so a value outside 0 to 1 is passed on unchanged.
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).sizeMultiplier(
        sizeMultiplier);
    } else {
      b = new GlideRequestOptions().apply(b).sizeMultiplier(
        sizeMultiplier);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    // This method and all the option methods after it repeat the branch in sizeMultiplier. The
    // call goes straight to a GlideRequestOptions, and anything else is first wrapped in a new
    // GlideRequestOptions so the method exists.
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).onlyRetrieveFromCache(
        onlyRetrieveFromCache);
    } else {
      b = new GlideRequestOptions().apply(b).onlyRetrieveFromCache(
        onlyRetrieveFromCache);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> useAnimationPool(boolean toggle) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).useAnimationPool(toggle);
    } else {
      b = new GlideRequestOptions().apply(b).useAnimationPool(toggle);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).skipMemoryCache(
        skipMemoryCache);
    } else {
      b = new GlideRequestOptions().apply(b).skipMemoryCache(
        skipMemoryCache);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> diskCacheStrategy(
    @NonNull com.bumptech.glide.load.engine.h diskCacheStrategy) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).diskCacheStrategy(
        diskCacheStrategy);
    } else {
      b = new GlideRequestOptions().apply(b).diskCacheStrategy(
        diskCacheStrategy);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).priority(priority);
    } else {
      b = new GlideRequestOptions().apply(b).priority(priority);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).placeholder(
        drawable);
    } else {
      b = new GlideRequestOptions().apply(b).placeholder(
        drawable);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholderRes(@DrawableRes int resourceId) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).placeholderRes(
        resourceId);
    } else {
      b = new GlideRequestOptions().apply(b).placeholderRes(
        resourceId);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).fallback(drawable);
    } else {
      b = new GlideRequestOptions().apply(b).fallback(drawable);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fallbackRes(@DrawableRes int resourceId) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).fallbackRes(
        resourceId);
    } else {
      b = new GlideRequestOptions().apply(b).fallbackRes(
        resourceId);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).error(drawable);
    } else {
      b = new GlideRequestOptions().apply(b).error(drawable);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> errorRes(@DrawableRes int resourceId) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).errorRes(
        resourceId);
    } else {
      b = new GlideRequestOptions().apply(b).errorRes(
        resourceId);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> applyTheme(@Nullable Resources.Theme theme) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).applyTheme(theme);
    } else {
      b = new GlideRequestOptions().apply(b).applyTheme(theme);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> useUnlimitedPool(boolean toggle) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).useUnlimitedPool(toggle);
    } else {
      b = new GlideRequestOptions().apply(b).useUnlimitedPool(toggle);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> overrideSize(int width, int height) {
    // There is no range check here, so zero or negative width and height are passed on as given.
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).overrideSize(width,
        height);
    } else {
      b = new GlideRequestOptions().apply(b).overrideSize(
        width, height);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> timeout(int timeout) {
    // The timeout is passed on without any check on its value.
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).timeout(timeout);
    } else {
      b = new GlideRequestOptions().apply(b).timeout(timeout);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> signature(@NonNull c signature) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).signature(signature);
    } else {
      b = new GlideRequestOptions().apply(b).signature(signature);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public <T> GlideRequest<TranscodeType> setOption(@NonNull e<T> option, @NonNull T value) {
    // T ties the value's type to the option's type parameter, so a mismatched value fails to
    // compile.
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).setOption(option,
        value);
    } else {
      b = new GlideRequestOptions().apply(b).setOption(
        option, value);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> decodeType(@NonNull Class<?> resourceClass) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).decodeType(resourceClass);
    } else {
      b = new GlideRequestOptions().apply(b).decodeType(
        resourceClass);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> compressFormat(@NonNull Bitmap.CompressFormat format) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).compressFormat(format);
    } else {
      b = new GlideRequestOptions().apply(b).compressFormat(
        format);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> quality(@IntRange(from = 0, to = 100) int value) {
    // IntRange 0 to 100 is checked by lint, not at run time, so a value of 150 is passed on as is.
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).quality(value);
    } else {
      b = new GlideRequestOptions().apply(b).quality(
        value);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> frameDuration(@IntRange(from = 0) long duration) {
    // A negative duration is not rejected here, because the from = 0 bound is a lint hint only.
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).frameDuration(duration);
    } else {
      b = new GlideRequestOptions().apply(b).frameDuration(
        duration);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> decodeFormat(@NonNull DecodeFormat format) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).decodeFormat(format);
    } else {
      b = new GlideRequestOptions().apply(b).decodeFormat(
        format);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontAnimate() {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).dontAnimate();
    } else {
      b = new GlideRequestOptions().apply(b).dontAnimate();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).downsample(strategy);
    } else {
      b = new GlideRequestOptions().apply(b).downsample(
        strategy);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> retryCount(@IntRange(from = 0) int retries) {
    // A negative retry count is not rejected here, because the from = 0 bound is a lint hint only.
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).retryCount(retries);
    } else {
      b = new GlideRequestOptions().apply(b).retryCount(
        retries);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontTransform() {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).dontTransform();
    } else {
      b = new GlideRequestOptions().apply(b).dontTransform();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalFitCenter() {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).optionalFitCenter();
    } else {
      b = new GlideRequestOptions().apply(b).optionalFitCenter();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterInside() {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).optionalCenterInside();
    } else {
      b = new GlideRequestOptions().apply(b).optionalCenterInside();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).optionalCenterCrop();
    } else {
      b = new GlideRequestOptions().apply(b).optionalCenterCrop();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerInside() {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).centerInside();
    } else {
      b = new GlideRequestOptions().apply(b).centerInside();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerCrop() {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).centerCrop();
    } else {
      b = new GlideRequestOptions().apply(b).centerCrop();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> fitCenter() {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).fitCenter();
    } else {
      b = new GlideRequestOptions().apply(b).fitCenter();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> circleCrop() {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).circleCrop();
    } else {
      b = new GlideRequestOptions().apply(b).circleCrop();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transform(@NonNull i<Bitmap> transformation) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).transform(
        transformation);
    } else {
      b = new GlideRequestOptions().apply(b).transform(
        transformation);
    }
    return this;
  }

  @SuppressWarnings({ "unchecked", "varargs" })
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transforms(@NonNull i<Bitmap>... transformations) {
    // A call with no arguments passes an empty array, not null. The varargs warning is suppressed
    // because i<Bitmap>... creates a generic array.
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).transforms(
        transformations);
    } else {
      b = new GlideRequestOptions().apply(b).transforms(
        transformations);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalTransform(@NonNull i<Bitmap> transformation) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).optionalTransform(
        transformation);
    } else {
      b = new GlideRequestOptions().apply(b).optionalTransform(
        transformation);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public <T> GlideRequest<TranscodeType> setTransform(@NonNull Class<T> resourceClass,
    @NonNull i<T> transformation) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).setTransform(
        resourceClass, transformation);
    } else {
      b = new GlideRequestOptions().apply(b).setTransform(
        resourceClass, transformation);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public <T> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<T> resourceClass,
    @NonNull i<T> transformation) {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).optionalTransform(
        resourceClass, transformation);
    } else {
      b = new GlideRequestOptions().apply(b).optionalTransform(
        resourceClass, transformation);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> noAnimation() {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).noAnimation();
    } else {
      b = new GlideRequestOptions().apply(b).noAnimation();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    if (p() instanceof GlideRequestOptions) {
      b = ((GlideRequestOptions) p()).disallowHardwareConfig();
    } else {
      b = new GlideRequestOptions().apply(b).disallowHardwareConfig();
    }
    return this;
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> apply(@NonNull com.bumptech.glide.request.g o) {
    // From here on the typed methods call super.b, super.c, super.d and super.e directly. The
    // single-letter overrides at the end call back into these methods, so calling them without
    // super would recurse until StackOverflowError.
    return (GlideRequest<TranscodeType>) super.b(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> transition(
    @NonNull l<?, ? super TranscodeType> o) {
    return (GlideRequest<TranscodeType>) super.b(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> listener(@Nullable f<TranscodeType> o) {
    return (GlideRequest<TranscodeType>) super.b(o);
  }

  @NonNull
  public GlideRequest<TranscodeType> thumbnail(
    @Nullable j<TranscodeType> o) {
    // This uses super.d, and the d override below forwards here, so the super call must stay.
    return (GlideRequest<TranscodeType>) super.d(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> thumbnailRequest(
    @Nullable j<TranscodeType> o) {
    return (GlideRequest<TranscodeType>) super.c(o);
  }

  /**
   * This must stay final, because SafeVarargs is allowed only on methods that cannot be
   * overridden.
   */
  @SafeVarargs
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public final GlideRequest<TranscodeType> thumbnail(
    @Nullable j<TranscodeType>... o) {
    return (GlideRequest<TranscodeType>) super.b(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.c(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable Object o) {
    return (GlideRequest<TranscodeType>) super.b(o);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.b(bitmap);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> errorDrawable(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.e(drawable);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable String o) {
    return (GlideRequest<TranscodeType>) super.b(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable Uri o) {
    return (GlideRequest<TranscodeType>) super.b(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable File o) {
    return (GlideRequest<TranscodeType>) super.b(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer o) {
    return (GlideRequest<TranscodeType>) super.b(o);
  }

  @CheckResult
  @SuppressWarnings("unchecked")
  @Deprecated
  public GlideRequest<TranscodeType> load(@Nullable URL o) {
    return (GlideRequest<TranscodeType>) super.b(o);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(@Nullable byte[] o) {
    return (GlideRequest<TranscodeType>) super.b(o);
  }

  @CheckResult
  @SuppressWarnings({"unchecked", "CheckResult", "MethodCanBeStatic"})
  @Override
  public GlideRequest<TranscodeType> clone() {
    // This must call super.o(), because o() is overridden at the end to return clone() and calling
    // it without super would recurse without end.
    return (GlideRequest<TranscodeType>) super.o();
  }

  // Overrides of the base builder's methods, delegating to the typed variants above.

  @Override
  @NonNull
  @CheckResult
  public j b(@Nullable Bitmap bitmap) {
    // Each override only forwards to a typed method. The super call inside that typed method is
    // what stops the two from calling each other.
    return load(bitmap);
  }

  @Override
  @NonNull
  @CheckResult
  public j b(@Nullable Uri uri) {
    return load(uri);
  }

  @Override
  @NonNull
  @CheckResult
  public j b(@NonNull l options) {
    return transition(options);
  }

  @Override
  @NonNull
  @CheckResult
  public j b(@Nullable f requestListener) {
    return listener(requestListener);
  }

  @Override
  @NonNull
  @CheckResult
  public j b(@NonNull com.bumptech.glide.request.g options) {
    return apply(options);
  }

  @Override
  @NonNull
  @CheckResult
  public j b(@Nullable File file) {
    return load(file);
  }

  @Override
  @NonNull
  @CheckResult
  public j b(@Nullable @RawRes @DrawableRes Integer resourceId) {
    return load(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public j b(@Nullable Object model) {
    return load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public j b(@Nullable String string) {
    return load(string);
  }

  @Override
  @Deprecated
  @CheckResult
  public j b(@Nullable URL url) {
    return load(url);
  }

  @Override
  @NonNull
  @CheckResult
  public j b(@Nullable byte[] model) {
    return load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public j b(@Nullable j[] requests) {
    return thumbnail(requests);
  }

  @Override
  @NonNull
  @CheckResult
  public j c(float sizeMultiplier) {
    return thumbnail(sizeMultiplier);
  }

  @Override
  @NonNull
  @CheckResult
  public j c(@Nullable j request) {
    return thumbnailRequest(request);
  }

  @Override
  @NonNull
  @CheckResult
  public Object c(@Nullable Bitmap bitmap) {
    // The Object-returning c and f overloads forward to the same typed methods as their b and e
    // counterparts.
    return load(bitmap);
  }

  @Override
  @NonNull
  @CheckResult
  public Object c(@Nullable Uri uri) {
    return load(uri);
  }

  @Override
  @NonNull
  @CheckResult
  public Object c(@Nullable File file) {
    return load(file);
  }

  @Override
  @NonNull
  @CheckResult
  public Object c(@Nullable @RawRes @DrawableRes Integer resourceId) {
    return load(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public Object c(@Nullable Object model) {
    return load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public Object c(@Nullable String string) {
    return load(string);
  }

  @Override
  @Deprecated
  @CheckResult
  public Object c(@Nullable URL url) {
    return load(url);
  }

  @Override
  @NonNull
  @CheckResult
  public Object c(@Nullable byte[] model) {
    return load(model);
  }

  @Override
  @NonNull
  public j d(@Nullable j request) {
    return thumbnail(request);
  }

  @Override
  @NonNull
  @CheckResult
  public j e(@Nullable Drawable drawable) {
    return errorDrawable(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public Object f(@Nullable Drawable drawable) {
    return errorDrawable(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  protected j n() {
    // This is protected like asFile, and it returns the new File-typed request rather than this.
    return asFile();
  }

  @Override
  @CheckResult
  public j o() {
    return clone();
  }
}
