/*
 * Exposes typed references to the fourteen views of the activity_video_edit layout, from the
 * GLSurfaceView preview to the top and foot tool bars. It declares no bindable variables, so it
 * only locates views and never pushes data into them. Instances come from the static inflate
 * overloads, which inflate that layout through DataBindingUtil, or from bind on an already
 * inflated root. The overloads without a component pass DataBindingUtil's default one, and the
 * subclass maps each view out of the layout and hands it to the protected constructor.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.opengl.GLSurfaceView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.ChooseMusic;
import com.seldevo.android.view.widget.EffectControlView;
import com.seldevo.android.view.widget.ImageText;
import com.seldevo.android.view.widget.UploadTolLibrary;

public abstract class VideoEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;
  @NonNull
  public final ImageText effect;
  @NonNull
  public final EffectControlView effectControlView;
  @NonNull
  public final RelativeLayout footTool;
  @NonNull
  public final ChooseMusic music;
  @NonNull
  public final TextView next;
  @NonNull
  public final LinearLayout playLayout;
  @NonNull
  public final ImageView playView;
  @NonNull
  public final GLSurfaceView preview;
  @NonNull
  public final ImageText speed;
  @NonNull
  public final LinearLayout topTool;
  @NonNull
  public final ImageText trim;
  @NonNull
  public final UploadTolLibrary uploadToLibrary;
  @NonNull
  public final ImageText volume;
  /**
   * Takes the views in field order; the subclass fills each parameter from its slot in the mapped
   * bindings array, so this argument order must match the casts made there.
   */
  protected VideoEditBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView close, ImageText effect, EffectControlView effectControlView,
      RelativeLayout footTool, ChooseMusic music, TextView next, LinearLayout playLayout,
      ImageView playView, GLSurfaceView preview, ImageText speed, LinearLayout topTool,
      ImageText trim, UploadTolLibrary uploadToLibrary, ImageText volume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.effect = effect;
    this.effectControlView = effectControlView;
    this.footTool = footTool;
    this.music = music;
    this.next = next;
    this.playLayout = playLayout;
    this.playView = playView;
    this.preview = preview;
    this.speed = speed;
    this.topTool = topTool;
    this.trim = trim;
    this.uploadToLibrary = uploadToLibrary;
    this.volume = volume;
  }

  /**
   * Inflates under root using the default component; attachToRoot decides whether the inflated
   * view is added to root before it is returned.
   */
  @NonNull
  public static VideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<VideoEditBinding>inflate(inflater, R.layout.activity_video_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static VideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<VideoEditBinding>inflate(inflater, R.layout.activity_video_edit, null, false, bindingComponent);
  }

  public static VideoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view being the root of an activity_video_edit layout, because the lookup is
   * keyed by that layout id.
   */
  public static VideoEditBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (VideoEditBinding)bind(bindingComponent, view, R.layout.activity_video_edit);
  }
}
