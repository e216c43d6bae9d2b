/*
 * Typed handle on the views of the activity_base layout: a frame, a body, and a toolbar holding a
 * title, a subtitle and a back icon, plus two bindable values, text and enabled. Callers get an
 * instance from the static inflate or bind factories, which all pass R.layout.activity_base to the
 * data binding library, and then read the public view fields directly. The setters for text and
 * enabled are abstract, so the concrete subclass the library creates decides how a new value
 * reaches the views. The getters return whatever the protected fields currently hold.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.seldevo.android.view.widget.FontIconView;

public abstract class ActivityBaseBinding extends android.databinding.ViewDataBinding {
    @Bindable
    protected String text;
    @Bindable
    protected Boolean enabled;
  @NonNull
    public final FrameLayout frame;
  @NonNull
    public final LinearLayout body;
  @NonNull
    public final TextView title;
  @NonNull
    public final RelativeLayout toolbar;
  @NonNull
    public final TextView subtitle;
  @NonNull
    public final FontIconView backIcon;
  /**
   * The views arrive already located, so this constructor only stores them; localFieldCount goes
   * to the base class, which sizes its tracking of observed fields from it.
   */
  protected ActivityBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , FrameLayout frame, LinearLayout body, TextView title, RelativeLayout toolbar, TextView subtitle, FontIconView backIcon) {
        super(bindingComponent, root_, localFieldCount);
        this.frame = frame;
        this.body = body;
        this.title = title;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
        this.backIcon = backIcon;
    }
    /**
     * Abstract: nothing here stores the value, so getText returns only what the subclass's
     * implementation keeps in the field.
     */
    public abstract void setText(@Nullable String text);
    @Nullable
    public String getText() {
        return text;
    }
    public abstract void setEnabled(@Nullable Boolean enabled);
    @Nullable
    public Boolean getEnabled() {
        return enabled;
    }
  /**
   * Delegates with the library's default component; the new view joins root only when attachToRoot
   * is true.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBaseBinding)DataBindingUtil.inflate(inflater, R.layout.activity_base, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with a null parent and no attachment, so the layout's root layout parameters are not
   * resolved against a container and the caller must add the view itself.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBaseBinding)DataBindingUtil.inflate(inflater, R.layout.activity_base, null, false, bindingComponent);
  }
  /**
   * Wraps a view that was already inflated; the cast assumes it came from activity_base.
   */
  public static ActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBaseBinding)bind(bindingComponent, view, R.layout.activity_base);
  }
}
