package com.seldevo.android.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.seldevo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A binding made from its layout, as the app's mapper makes it, holds the layout's views. */
@RunWith(RobolectricTestRunner.class)
public class BindingFromLayoutTest {

    @Test
    public void viewsOfTheLayoutReachTheBindingFields() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_history_text, null, false);
        ItemHistoryTextBinding binding = new ItemHistoryTextBindingImpl(null, root);

        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.searchText), binding.searchText);
        assertSame(root.findViewById(R.id.searchTextDelete), binding.searchTextDelete);
        assertSame(binding, DataBindingUtil.getBinding(root));
        // the first binding pass is posted to the UI thread
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }
}
