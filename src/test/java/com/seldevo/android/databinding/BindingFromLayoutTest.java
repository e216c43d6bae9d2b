package com.seldevo.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.seldevo.android.AppRobot;
import com.seldevo.android.R;
import com.seldevo.android.view.widget.CountDownView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bindings made by the app's mapper from their layouts: bound views and click handlers reach the code. */
@RunWith(RobolectricTestRunner.class)
public class BindingFromLayoutTest {

    @Test
    public void aVariableSetOnTheBindingReachesItsView() {
        TitleLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.include_layout_title, null, false);
        binding.setTitle("我的关注");
        binding.executePendingBindings();
        assertEquals("我的关注", binding.titleView.getText().toString());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void aClickHandlerBoundInTheLayoutReachesTheView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CountDownView countDown = new CountDownView(activity);
        activity.setContentView(countDown);
        AppRobot.settle(100);

        TextView normal = countDown.findViewById(R.id.normal);
        AppRobot.click(normal);
        assertEquals(ContextCompat.getColor(activity, R.color.main_color), normal.getCurrentTextColor());
    }
}
