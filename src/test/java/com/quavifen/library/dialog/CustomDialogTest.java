/*
 * Builds dialogs with DialogBuilder on a Robolectric FragmentActivity and checks them after the
 * main looper has run the fragment transaction. The first test binds text into the layout and
 * sizes the window to half the screen width. It then taps a registered click view whose listener
 * dismisses the dialog, and checks that the dismiss listener fired. The second test recreates the
 * activity while a dialog is showing and expects no fragment tagged CustomDialog to survive.
 */
package com.quavifen.library.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.quavifen.library.dialog.base.BindViewHolder;
import com.quavifen.library.dialog.base.DialogBuilder;
import com.quavifen.library.dialog.listener.OnBindViewListener;
import com.quavifen.library.dialog.listener.OnViewClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A built dialog binds its layout, reports taps on its click views and tells when it closes. */
@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {

    @Test
    public void bindsShowsAndClosesOnAClickView() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // A one-element array lets the anonymous dismiss listener set a flag that the test method
        // can read, because captured locals must be final.
        final boolean[] dismissed = {false};
        CustomDialog dialog = new DialogBuilder(activity.getSupportFragmentManager())
                .setLayoutRes(android.R.layout.simple_list_item_2)
                .setScreenWidthAspect(activity, 0.5f)
                .setClickViewIds(new int[]{android.R.id.text1})
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder holder) {
                        ((TextView) holder.getView(android.R.id.text1)).setText("close");
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder holder, View view, CustomDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dismissed[0] = true;
                    }
                })
                .create()
                .show();
        // show() commits a fragment transaction, so the looper must run before the dialog is
        // visible and has a view to query.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isVisible());
        TextView close = dialog.getView().findViewById(android.R.id.text1);
        assertEquals("close", close.getText().toString());
        // setScreenWidthAspect(activity, 0.5f) is expected to give a window width of widthPixels /
        // 2 in integer division, so a 480 px screen gives 240.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, dialog.getDialog().getWindow().getAttributes().width);

        // The tap reaches onViewClick only because text1 was passed to setClickViewIds; that
        // listener dismisses, and the looper must run again before the dismiss listener and
        // visibility reflect it.
        close.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dismissed[0]);
        assertFalse(dialog.isVisible());
    }

    /** A dialog shown on a screen that is then recreated (a rotation) closes with no builder left. */
    @Test
    public void aDialogShownWhenTheScreenIsRecreatedCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new DialogBuilder(controller.get().getSupportFragmentManager())
                .setLayoutRes(android.R.layout.simple_list_item_2)
                .create()
                .show();
        ShadowLooper.idleMainLooper();
        // recreate() destroys and restores the activity, so the fragment manager is read from the
        // new instance and searched by the CustomDialog tag.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("CustomDialog"));
    }
}
