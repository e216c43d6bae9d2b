package com.seldevo.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.d.m;
import com.bumptech.glide.k;
import com.bumptech.glide.load.resource.d.c;
import com.bumptech.glide.request.g;

import java.io.File;
import java.net.URL;

/**
 * Every typed method here calls its super method directly, and the overrides at the end send the
 * base's single-letter calls back to them. A typed method that dropped super would loop until
 * StackOverflowError.
 */
public class GlideRequests extends k {

  public GlideRequests(@NonNull Glide glide, @NonNull com.bumptech.glide.d.h requestTracker,
                       @NonNull m targetTracker,
                       @NonNull Context context) {
    super(glide, requestTracker, targetTracker, context);
  }

  @NonNull
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> asType(
    @NonNull Class<ResourceType> resourceClass) {
    // This always constructs a GlideRequest, so b(Class) below never yields any other request
    // class.
    return new GlideRequest<>(a, this, resourceClass, b);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GlideRequests setRequestOptions(@NonNull g toSet) {
    return (GlideRequests) super.e(toSet);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GlideRequests applyRequestOptions(@NonNull g toApply) {
    return (GlideRequests) super.d(toApply);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Bitmap> asBitmap() {
    // The cast throws ClassCastException if the base returns a request of any other class. The
    // same holds for every cast below.
    return (GlideRequest<Bitmap>) super.j();
  }

  @CheckResult
  @NonNull
  public GlideRequest<c> asGif() {
    return (GlideRequest<c>) super.i();
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.h();
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.b(bitmap);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.b(drawable);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.b(string);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.b(uri);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.b(file);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
    return (GlideRequest<Drawable>) super.b(resourceId);
  }

  @CheckResult
  @Deprecated
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.b(url);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.b(model);
  }

  @CheckResult
  @NonNull
  public GlideRequest<Drawable> load(@Nullable Object model) {
    // Object models go through super.e, not super.b, and e(Object) below calls back into this
    // method.
    return (GlideRequest<Drawable>) super.e(model);
  }

  @CheckResult
  @NonNull
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.g();
  }

  @CheckResult
  @NonNull
  public GlideRequest<File> download(@Nullable Object model) {
    // This wraps super.d, and d(Object) below forwards to it. d(g) is a separate overload that
    // takes options.
    return (GlideRequest<File>) super.d(model);
  }

  @CheckResult
  @NonNull
  public GlideRequest<File> downloadOnly2() {
    // downloadOnly2 wraps super.f and downloadOnly wraps super.g, and the f() and g() overrides
    // below keep that pairing.
    return (GlideRequest<File>) super.f();
  }

  // Options that are not GlideRequestOptions are copied into a new GlideRequestOptions first.
  @Override
  protected void c(@NonNull g toSet) {
    // A null toSet fails the instanceof test and takes the wrapping branch.
    if (toSet instanceof GlideRequestOptions) {
      super.c(toSet);
    } else {
      super.c(new GlideRequestOptions().apply(toSet));
    }
  }

  // Overrides of the base manager's methods, delegating to the typed variants above.

  @Override
  @NonNull
  @CheckResult
  public com.bumptech.glide.j b(@Nullable Bitmap bitmap) {
    return load(bitmap);
  }

  @Override
  @NonNull
  @CheckResult
  public com.bumptech.glide.j b(@Nullable Drawable drawable) {
    return load(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public com.bumptech.glide.j b(@Nullable Uri uri) {
    return load(uri);
  }

  @Override
  @NonNull
  @CheckResult
  public com.bumptech.glide.j b(@Nullable File file) {
    return load(file);
  }

  @Override
  @NonNull
  @CheckResult
  public com.bumptech.glide.j b(@NonNull Class resourceClass) {
    return asType(resourceClass);
  }

  @Override
  @NonNull
  @CheckResult
  public com.bumptech.glide.j b(@Nullable Integer resourceId) {
    return load(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public com.bumptech.glide.j b(@Nullable String string) {
    return load(string);
  }

  @Override
  @Deprecated
  @CheckResult
  public com.bumptech.glide.j b(@Nullable URL url) {
    return load(url);
  }

  @Override
  @NonNull
  @CheckResult
  public com.bumptech.glide.j b(@Nullable byte[] model) {
    return load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public Object c(@Nullable Bitmap bitmap) {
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
  public Object c(@Nullable Integer resourceId) {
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
  @CheckResult
  public com.bumptech.glide.j d(@Nullable Object model) {
    return download(model);
  }

  @Override
  @NonNull
  public k d(@NonNull g toApply) {
    return applyRequestOptions(toApply);
  }

  @Override
  @NonNull
  @CheckResult
  public com.bumptech.glide.j e(@Nullable Object model) {
    return load(model);
  }

  @Override
  @NonNull
  public k e(@NonNull g toSet) {
    return setRequestOptions(toSet);
  }

  @Override
  @NonNull
  @CheckResult
  public com.bumptech.glide.j f() {
    return downloadOnly2();
  }

  @Override
  @NonNull
  @CheckResult
  public Object f(@Nullable Drawable drawable) {
    return load(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public com.bumptech.glide.j g() {
    return downloadOnly();
  }

  @Override
  @NonNull
  @CheckResult
  public com.bumptech.glide.j h() {
    return asDrawable();
  }

  @Override
  @NonNull
  @CheckResult
  public com.bumptech.glide.j i() {
    return asGif();
  }

  @Override
  @NonNull
  @CheckResult
  public com.bumptech.glide.j j() {
    return asBitmap();
  }
}
