/*
 * Holds typed references to the views of the activity_shooting layout and one bindable
 * ShootingActivity, and offers static factories that either inflate that layout or bind a view
 * that is already inflated. Each factory that takes no DataBindingComponent passes
 * DataBindingUtil's default component to its counterpart. Both paths end in the data binding
 * library, which builds the concrete subclass and hands the located views to the protected
 * constructor. Callers set the activity through setActivity, whose body lives in the subclass, and
 * read it back through getActivity.
 */
package com.seldevo.android.databinding;

import android.databinding.Bindable;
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

import com.seldevo.android.R;
import com.seldevo.android.ui.video.ShootingActivity;
import com.seldevo.android.view.widget.BeautyAndFilter;
import com.seldevo.android.view.widget.CountDownView;
import com.seldevo.android.view.widget.DrawableCenterTextView;
import com.seldevo.android.view.widget.FilterLayout;
import com.seldevo.android.view.widget.FocusIndicator;
import com.seldevo.android.view.widget.FunctionControlView;
import com.seldevo.android.view.widget.MagicLayout;
import com.seldevo.android.view.widget.SectionProgressBar;
import com.seldevo.android.view.widget.ShootSpeedLayout;
import com.seldevo.android.view.widget.ShootingBtn;
import com.faceunity.beautycontrolview.BeautyControlView;

/**
 * Abstract because setActivity, and the logic that turns the activity into click listeners, come
 * from the implementing subclass; the view fields here are final and fixed at construction.
 */
public abstract class ActivityShootingBinding extends ViewDataBinding {
    @NonNull
    public final BeautyAndFilter beauty;
    @NonNull
    public final BeautyControlView beautyControlView;
    @NonNull
    public final LinearLayout bottomShootLayout;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final CountDownView countDownView;
    @NonNull
    public final ImageView deleteButton;
    /**
     * filterView and speedView share the BeautyAndFilter type with beauty, so only the field tells
     * these three views apart.
     */
    @NonNull
    public final BeautyAndFilter filterView;
    @NonNull
    public final FilterLayout filterLayout;
    @NonNull
    public final FocusIndicator focusIndicator;
    @NonNull
    public final RelativeLayout footLayout;
    @NonNull
    public final LinearLayout functionControlLayout;
    @NonNull
    public final FunctionControlView functionControlView;
    @NonNull
    public final LinearLayout linLayout;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final DrawableCenterTextView magicButton;
    @NonNull
    public final MagicLayout magicListLayout;
    @NonNull
    public final ImageView maskView;
    @NonNull
    public final ImageView saveButton;
    @NonNull
    public final SectionProgressBar sectionProgressBar;
    @NonNull
    public final ShootSpeedLayout shootSpeedLayout;
    @NonNull
    public final ShootingBtn shootingButton;
    @NonNull
    public final BeautyAndFilter speedView;
    @NonNull
    public final GLSurfaceView surfaceView;
    @NonNull
    public final DrawableCenterTextView uploadButton;
    @NonNull
    public final LinearLayout videoActionLayout;
    @Bindable
    protected ShootingActivity mActivity;

    /**
     * Receives every view already located in the inflated hierarchy; _localFieldCount is the
     * number of observable objects the subclass tracks and is passed unchanged to ViewDataBinding.
     */
    protected ActivityShootingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BeautyAndFilter beauty, BeautyControlView beautyControlView
        , LinearLayout bottomShootLayout, ImageView closeButton, CountDownView countDownView
        , ImageView deleteButton, BeautyAndFilter filterView, FilterLayout filterLayout
        , FocusIndicator focusIndicator, RelativeLayout footLayout, LinearLayout functionControlLayout
        , FunctionControlView functionControlView, LinearLayout linLayout, LinearLayout layoutContent
        , DrawableCenterTextView magicButton, MagicLayout magicListLayout, ImageView maskView
        , ImageView saveButton, SectionProgressBar sectionProgressBar, ShootSpeedLayout shootSpeedLayout
        , ShootingBtn shootingButton, BeautyAndFilter speedView, GLSurfaceView surfaceView
        , DrawableCenterTextView uploadButton, LinearLayout videoActionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beauty = beauty;
        this.beautyControlView = beautyControlView;
        this.bottomShootLayout = bottomShootLayout;
        this.closeButton = closeButton;
        this.countDownView = countDownView;
        this.deleteButton = deleteButton;
        this.filterView = filterView;
        this.filterLayout = filterLayout;
        this.focusIndicator = focusIndicator;
        this.footLayout = footLayout;
        this.functionControlLayout = functionControlLayout;
        this.functionControlView = functionControlView;
        this.linLayout = linLayout;
        this.layoutContent = layoutContent;
        this.magicButton = magicButton;
        this.magicListLayout = magicListLayout;
        this.maskView = maskView;
        this.saveButton = saveButton;
        this.sectionProgressBar = sectionProgressBar;
        this.shootSpeedLayout = shootSpeedLayout;
        this.shootingButton = shootingButton;
        this.speedView = speedView;
        this.surfaceView = surfaceView;
        this.uploadButton = uploadButton;
        this.videoActionLayout = videoActionLayout;
    }

    /**
     * The subclass implementation marks its dirty flag and requests a rebind; null is accepted and
     * leaves the click handlers unset at the next rebind.
     */
    public abstract void setActivity(@Nullable ShootingActivity activity);

    @Nullable
    public ShootingActivity getActivity() {
        // Returns whatever was last passed to setActivity, or null before the first call.
        return mActivity;
    }

    /**
     * With a null root the inflated hierarchy is not attached anywhere, whatever attachToRoot
     * says.
     */
    @NonNull
    public static ActivityShootingBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShootingBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates the layout by its resource id and returns the binding the library creates for
        // it.
        return (ActivityShootingBinding) DataBindingUtil
            .<ActivityShootingBinding>inflate(inflater, R.layout.activity_shooting,
                root, attachToRoot, component);
    }

    /**
     * Convenience form that inflates with the default component and no parent.
     */
    @NonNull
    public static ActivityShootingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so no container's layout parameters apply and
     * the caller must add the returned root view itself.
     */
    @NonNull
    public static ActivityShootingBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable DataBindingComponent component) {
        return (ActivityShootingBinding) DataBindingUtil
            .<ActivityShootingBinding>inflate(inflater, R.layout.activity_shooting,
                null, false, component);
    }

    /**
     * Binds a view already inflated from activity_shooting, for example through setContentView,
     * instead of creating a new hierarchy.
     */
    public static ActivityShootingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShootingBinding bind(@NonNull View view,
                                               @Nullable DataBindingComponent component) {
        // The layout id tells the library which binding class to build for this view.
        return (ActivityShootingBinding) bind(component, view, R.layout.activity_shooting);
    }
}
