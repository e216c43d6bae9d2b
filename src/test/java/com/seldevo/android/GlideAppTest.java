package com.seldevo.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * GlideHelper loads avatars through GlideApp: Glide hands out GlideRequests (through the app's
 * generated module) and the typed options of GlideRequest reach the request, so the view shows the
 * placeholder while the image is on its way.
 */
@RunWith(RobolectricTestRunner.class)
public class GlideAppTest {

    @Test
    public void avatarViewShowsThePlaceholderWhileLoading() {
        ImageView avatar = new ImageView(RuntimeEnvironment.getApplication());
        GlideApp.with(RuntimeEnvironment.getApplication())
                .load("https://api.backend.example/avatar.png")
                .errorRes(android.R.drawable.ic_delete)
                .placeholderRes(android.R.drawable.ic_menu_gallery)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(avatar);
        assertEquals(android.R.drawable.ic_menu_gallery, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }
}
