/*
 * Typed request manager: each as*, load and download method calls the base and casts the result to
 * GlideRequest. asType builds those requests, and the as(Class) override sends the base's calls to
 * it. setRequestOptions stores default options as GlideRequestOptions, the type GlideRequest's
 * option methods check for.
 */
package com.seldevo.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Every typed method here calls its super method directly, and the overrides at the end send the
 * base's as(Class) and asFile() calls back to them. A typed method that dropped super would loop until
 * StackOverflowError.
 */
public class GlideRequests extends RequestManager {

  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle requestTracker,
                       @NonNull RequestManagerTreeNode targetTracker,
                       @NonNull Context context) {
    // Only passes its arguments to the base manager.
    super(glide, requestTracker, targetTracker, context);
  }

  @NonNull
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> asType(
    @NonNull Class<ResourceType> resourceClass) {
    // This always constructs a GlideRequest, so as(Class) below never yields any other request
    // class.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions toSet) {
    // In Glide, setDefaultRequestOptions replaces the defaults and applyDefaultRequestOptions
    // merges into them; both are cast back to this manager's type.
    return (GlideRequests) super.setDefaultRequestOptions(toSet);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions toApply) {
    return (GlideRequests) super.applyDefaultRequestOptions(toApply);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Bitmap> asBitmap() {
    // These casts hold because the base builds such requests through as(Class), which asType
    // answers with a GlideRequest.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @CheckResult
  @NonNull
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    // Each load overload here yields a Drawable request; for a Bitmap result, call asBitmap()
    // first and then load on the returned GlideRequest.
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @CheckResult
  @Deprecated
  public GlideRequest<Drawable> load(@Nullable URL url) {
    // Deprecated URL overload kept to match the base; it carries no NonNull annotation.
    return (GlideRequest<Drawable>) super.load(url);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Object model) {
    // Catch-all model overload, used when no typed overload above matches the argument's static
    // type.
    return (GlideRequest<Drawable>) super.load(model);
  }

  @CheckResult
  @NonNull
  public GlideRequest<File> downloadOnly() {
    // Both download methods yield File requests.
    return (GlideRequest<File>) super.downloadOnly();
  }

  @CheckResult
  @NonNull
  public GlideRequest<File> download(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @CheckResult
  @NonNull
  public GlideRequest<File> asFileRequest() {
    // asFileRequest wraps super.asFile, and the asFile() override below forwards to it.
    return (GlideRequest<File>) super.asFile();
  }

  // Options that are not GlideRequestOptions are copied into a new GlideRequestOptions first.
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // Example: a plain RequestOptions with centerCrop set is merged into a new GlideRequestOptions
    // carrying centerCrop, while a GlideRequestOptions is stored as given.
    if (toSet instanceof GlideRequestOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideRequestOptions().apply(toSet));
    }
  }

  // Overrides of the base manager's methods, delegating to the typed variants above.
  @Override
  @NonNull
  @CheckResult
  public RequestBuilder as(@NonNull Class resourceClass) {
    // Raw types match the base signature; asType always returns a GlideRequest.
    return asType(resourceClass);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestBuilder<File> asFile() {
    // asFileRequest calls super.asFile, so this forward cannot loop.
    return asFileRequest();
  }
}
