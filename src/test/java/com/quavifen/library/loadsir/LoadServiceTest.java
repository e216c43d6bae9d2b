package com.quavifen.library.loadsir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavifen.library.loadsir.callback.Callback;
import com.quavifen.library.loadsir.core.LoadService;
import com.quavifen.library.loadsir.core.LoadSir;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page registered with LoadSir switches between its content and the state pages. */
@RunWith(RobolectricTestRunner.class)
public class LoadServiceTest {

    public static class LoadingCallback extends Callback {
        @Override
        protected View onCreateView() {
            return new TextView(context);
        }
    }

    public static class ErrorCallback extends Callback {
        @Override
        protected View onCreateView() {
            return new TextView(context);
        }
    }

    @Test
    public void showsTheDefaultStateThenErrorThenContentAndReloadsOnTap() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout page = new LinearLayout(context);
        View content = new View(context);
        page.addView(new View(context));
        page.addView(content);
        final int[] reloads = {0};
        LoadService service = new LoadSir.Builder().addCallback(new LoadingCallback()).addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class).build()
                .register(content, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        reloads[0]++;
                    }
                });

        FrameLayout layout = (FrameLayout) page.getChildAt(1);
        assertSame(layout, content.getParent());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, layout.getChildAt(1).getVisibility());

        service.showCallback(ErrorCallback.class);
        View error = layout.getChildAt(2);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, layout.getChildAt(1).getVisibility());
        error.performClick();
        assertEquals(1, reloads[0]);

        service.showSuccess();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnregisteredStateIsRefused() {
        View content = new View(RuntimeEnvironment.getApplication());
        new LoadSir.Builder().addCallback(new LoadingCallback()).build().register(content, null).showCallback(ErrorCallback.class);
    }
}
