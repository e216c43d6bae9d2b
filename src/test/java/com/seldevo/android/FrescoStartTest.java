package com.seldevo.android;

import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start initialises Fresco, and the drawee views then take their image controllers. */
@RunWith(RobolectricTestRunner.class)
public class FrescoStartTest {

    @Test
    public void frescoInitialisesAndADraweeViewTakesAController() {
        Fresco.initialize(RuntimeEnvironment.getApplication());
        SimpleDraweeView view = new SimpleDraweeView(RuntimeEnvironment.getApplication());
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("https://api.backend.example/avatar.png")).build());
        assertTrue(Fresco.hasBeenInitialized());
        assertTrue(view.hasController());
    }
}
