/*
 * Gives typed access to the views of the item_advertisement_video layout. The static inflate and
 * bind methods hand the layout id to DataBindingUtil, which builds the concrete subclass. That
 * subclass looks up each view once and passes it to the protected constructor, which fills the
 * public final fields. Callers then use fields such as tvTitle or adCover directly instead of
 * searching the hierarchy by id.
 */
package com.seldevo.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevo.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AdvertisementVideoBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView adCover;
    @NonNull
    public final LinearLayout adHead;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final View diviler;
    @NonNull
    public final View focusDiviler;
    @NonNull
    public final RelativeLayout rlAvatar;
    @NonNull
    public final RelativeLayout rlCover;
    @NonNull
    public final TextView tvTitle;
    /**
     * _localFieldCount tells the base class how many observed fields to track. The views arrive
     * already looked up and are stored once, so the fields stay fixed for the life of the binding.
     */
    protected AdvertisementVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView adCover
        , LinearLayout adHead
        , SimpleDraweeView avatar
        , View diviler
        , View focusDiviler
        , RelativeLayout rlAvatar
        , RelativeLayout rlCover
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adCover = adCover;
        this.adHead = adHead;
        this.avatar = avatar;
        this.diviler = diviler;
        this.focusDiviler = focusDiviler;
        this.rlAvatar = rlAvatar;
        this.rlCover = rlCover;
        this.tvTitle = tvTitle;
    }
    /**
     * Uses the default binding component and delegates to the four-argument version. With
     * attachToRoot true the inflated row is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static AdvertisementVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdvertisementVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast depends on DataBindingUtil returning the binding class registered for
        // item_advertisement_video.
        return ((AdvertisementVideoBinding)DataBindingUtil.inflate(inflater, R.layout.item_advertisement_video, root, attachToRoot, component));
    }
    @NonNull
    public static AdvertisementVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root carries no container
     * layout parameters until the caller adds it somewhere.
     */
    @NonNull
    public static AdvertisementVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return ((AdvertisementVideoBinding)DataBindingUtil.inflate(inflater, R.layout.item_advertisement_video, null, false, component));
    }
    /**
     * Wraps a view that was already inflated from this layout, such as a recycled list row,
     * instead of inflating a new one.
     */
    public static AdvertisementVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id is passed so the base class can match the view to this layout's binding before
     * the result is cast.
     */
    public static AdvertisementVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AdvertisementVideoBinding)bind(component, view, R.layout.item_advertisement_video);
    }
}
