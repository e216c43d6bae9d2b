/*
 * Exposes typed handles for the activity_choose_music layout: an included title binding, a
 * MusicViewPager with a TabLayout, three NiceSpinner dropdowns, a LinearLayout and an ImageView,
 * together with a bindable title. The static inflate and bind methods route through
 * DataBindingUtil or ViewDataBinding.bind and cast the returned binding to this type. Callers read
 * the public final fields after inflation and set the title through setTitle, which a subclass
 * must implement.
 */
package com.seldevo.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldevo.android.view.widget.MusicViewPager;
import com.quavifen.library.spinner.NiceSpinner;

public abstract class ActivityChooseMusicBinding extends ViewDataBinding  {

    // variables
    @android.databinding.Bindable
    protected String title;

    /**
     * Assigns the views in the order the subclass supplies them; setContainedBinding is called
     * with the field, so it has to follow the includedTitle assignment.
     */
    protected ActivityChooseMusicBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TitleLayoutBinding includedTitle
        , MusicViewPager viewPager
        , TabLayout tabLayout
        , LinearLayout linearLayout
        , NiceSpinner spinnerFirst
        , NiceSpinner spinnerSecond
        , NiceSpinner spinnerThird
        , ImageView imageView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.includedTitle = includedTitle;
        setContainedBinding(this.includedTitle);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.linearLayout = linearLayout;
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
        this.spinnerThird = spinnerThird;
        this.imageView = imageView;
    }
    /**
     * Abstract, so the subclass stores the value and decides when it reaches the views; getTitle
     * only reads the stored value back.
     */
    public abstract void setTitle(@android.support.annotation.Nullable String Title);
    @android.support.annotation.Nullable
    public String getTitle() {
        return title;
    }
    // views
    @android.support.annotation.NonNull
    public final TitleLayoutBinding includedTitle;
    /**
     * viewPager and tabLayout are separate fields and nothing here connects them, so any pairing
     * is done by the code that uses this binding.
     */
    @android.support.annotation.NonNull
    public final MusicViewPager viewPager;
    @android.support.annotation.NonNull
    public final TabLayout tabLayout;
    @android.support.annotation.NonNull
    public final LinearLayout linearLayout;
    @android.support.annotation.NonNull
    public final NiceSpinner spinnerFirst;
    @android.support.annotation.NonNull
    public final NiceSpinner spinnerSecond;
    @android.support.annotation.NonNull
    public final NiceSpinner spinnerThird;
    @android.support.annotation.NonNull
    public final ImageView imageView;
    /**
     * Delegates to the four-argument overload with the default component; root may be null.
     */
    @android.support.annotation.NonNull
    public static ActivityChooseMusicBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityChooseMusicBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityChooseMusicBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.activity_choose_music, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityChooseMusicBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
     * view to a container.
     */
    @android.support.annotation.NonNull
    public static ActivityChooseMusicBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityChooseMusicBinding)android.databinding.DataBindingUtil.inflate(inflater, com.seldevo.android.R.layout.activity_choose_music, null, false, bindingComponent);
    }
    /**
     * Uses the default component and wraps an existing view instead of inflating one; the cast in
     * the two-argument overload assumes the view came from activity_choose_music.
     */
    public static ActivityChooseMusicBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseMusicBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityChooseMusicBinding)bind(bindingComponent, view, com.seldevo.android.R.layout.activity_choose_music);
    }
}
