/*
 * Shows one image in a zoomable PhotoDraweeView loaded through FrescoHelper, and plays a circular
 * reveal over its frame once the view is laid out. newInstance stores the URL in the fragment
 * arguments, onAttach reads it back into imageUrl, and onCreateView loads it, using a bundled
 * default drawable when the URL is null or empty. The reveal animator is kept in a field so
 * onDestroy can cancel an animation that is still running.
 */
package com.seldevo.android.ui.photoview;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.seldevo.android.R;
import com.seldevo.android.base.BaseFragment;
import com.seldevo.android.util.FrescoHelper;

import me.relex.photodraweeview.PhotoDraweeView;

public class ImageZoomFragment extends BaseFragment {
    private String imageUrl;
    private PhotoDraweeView photoView;

    private Animator revealAnimator;

    /**
     * The URL goes through the arguments Bundle so it is still there when the system recreates the
     * fragment; a null url is allowed and handled in onCreateView.
     */
    public static ImageZoomFragment newInstance(@Nullable String url) {
        ImageZoomFragment fragment = new ImageZoomFragment();
        Bundle args = new Bundle();
        args.putString("extra_key_image", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The arguments are set by newInstance, so a fragment built without it has none to read.
        imageUrl = getArguments().getString("extra_key_image");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_zoom, container, false);
        photoView = (PhotoDraweeView) view.findViewById(R.id.photoDraweeView);

        // A null or empty URL is replaced with a resource URI for the default user image, so
        // loadPhoto always gets a value.
        if (TextUtils.isEmpty(imageUrl))
            imageUrl = FrescoHelper.getInstance().getResUri(getContext(), R.drawable.ic_user_default);
        FrescoHelper.getInstance().loadPhoto(photoView, imageUrl);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check is strictly greater than LOLLIPOP, so the reveal runs only from API 22 up; on
        // older versions the image simply appears.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout);
            // Posting defers the work until after layout, when the frame's left, right, top and
            // bottom hold real values instead of 0.
            frameLayout.post(new Runnable() {
                @Override
                public void run() {
                    // The radius reaches the corners from the centre: a frame spanning 0–1080 by
                    // 0–1920 gives cx 540, cy 960 and a radius of about 1101.
                    int cx = (frameLayout.getLeft() + frameLayout.getRight()) / 2;
                    int cy = (frameLayout.getTop() + frameLayout.getBottom()) / 2;
                    float finalRadius = (float) Math.sqrt(cx * cx + cy * cy);
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
                        revealAnimator = ViewAnimationUtils.createCircularReveal(frameLayout, cx, cy, 0,
                                finalRadius);
                        revealAnimator.setInterpolator(new AccelerateInterpolator());
                        revealAnimator.setDuration(600);
                        revealAnimator.start();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a reveal that is still running when the fragment is destroyed.
        if (revealAnimator != null) revealAnimator.cancel();
    }

}
