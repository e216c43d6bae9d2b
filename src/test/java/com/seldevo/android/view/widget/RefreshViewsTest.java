/*
 * Drives XRefreshView and XListView with synthetic drags and clicks, and counts the onRefresh and
 * onLoadMore calls their listeners receive. A short pull does not refresh and a long one does.
 * Loading more is blocked while a load runs and while pull-load is disabled, and is allowed again
 * after stopLoadMore or after it is re-enabled. Other cases check that a pull takes the content's
 * long press and pressed state, and that the footer's progress bar and click text swap while a
 * load runs.
 */
package com.seldevo.android.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.seldevo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The pull-to-refresh lists tell their listener to refresh and to load more, once at a time. */
@RunWith(RobolectricTestRunner.class)
public class RefreshViewsTest {

    /**
     * One-element arrays let the anonymous listeners raise counts that the test then reads; each
     * test gets new arrays, and the listeners of both view types share them.
     */
    private final int[] refreshes = {0};
    private final int[] loads = {0};

    /**
     * Sends a down, a move to the midpoint, a move to toY and an up, all at x 10 and 10 ms apart;
     * a toY larger than fromY is a pull down, and a smaller one a push up.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /** An XRefreshView with a 400 px content view, shown on its own screen, counting its refreshes and loads. */
    private XRefreshView refreshViewOnScreen() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        XRefreshView refreshView = new XRefreshView(activity);
        refreshView.addView(new View(activity), new XRefreshView.LayoutParams(-1, 400));
        // Called by hand because the view is built in code rather than inflated, where Android
        // would call it itself.
        refreshView.onFinishInflate();
        activity.setContentView(refreshView);
        refreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                refreshes[0]++;
            }

            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        return refreshView;
    }

    @Test
    public void xRefreshViewRefreshesOnAPullAndLoadsMoreAtTheEnd() {
        XRefreshView refreshView = refreshViewOnScreen();

        // A 10 px pull is too short to refresh, while a 900 px pull refreshes once.
        drag(refreshView, 100, 110);
        assertEquals(0, refreshes[0]);
        drag(refreshView, 100, 1000);
        assertEquals(1, refreshes[0]);
        refreshView.stopRefresh();
        // After stopRefresh, the first child's height is expected to be back at 0.
        assertEquals(0, refreshView.getChildAt(0).getLayoutParams().height);

        drag(refreshView, 300, 100);
        // Two pushes up before the first load has been stopped still give a single onLoadMore.
        drag(refreshView, 300, 100);
        assertEquals(1, loads[0]);
        refreshView.stopLoadMore();
        refreshView.setPullLoadEnable(false);
        // With pull-load disabled, a push up adds no load; re-enabling it gives the second one.
        drag(refreshView, 300, 100);
        assertEquals(1, loads[0]);
        refreshView.setPullLoadEnable(true);
        drag(refreshView, 300, 100);
        assertEquals(2, loads[0]);
    }

    /** A pull that starts on a row takes the touch from it: the row is not long-pressed and not left pressed. */
    @Test
    public void aPullTakesTheTouchFromTheContent() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        XRefreshView refreshView = new XRefreshView(activity);
        View content = new View(activity);
        int[] longClicks = {0};
        // Counts long clicks and returns true so each one is consumed.
        content.setOnLongClickListener(v -> ++longClicks[0] > 0);
        refreshView.addView(content, new XRefreshView.LayoutParams(-1, 400));
        refreshView.onFinishInflate();
        activity.setContentView(refreshView);
        // Runs any pending layout work so the drag hits a laid-out view.
        ShadowLooper.idleMainLooper();

        drag(refreshView, 100, 1000);
        // A full second of looper time is well past Android's long-press timeout, so a long click
        // would have fired if the pull had left the touch with the content.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, longClicks[0]);
        assertFalse(content.isPressed());
    }

    @Test
    public void xListViewRefreshesOnAPullAndLoadsMoreFromItsFooter() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        XListView list = new XListView(activity);
        activity.setContentView(list);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.singletonList("a")));
        list.setPullLoadEnable(true);
        list.setXListViewListener(new XListView.OnXListViewListener() {
            @Override
            public void onRefresh() {
                refreshes[0]++;
            }

            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        // XListView is expected to add one header of its own, since the test adds none.
        assertEquals(1, list.getHeaderViewsCount());

        drag(list, 100, 1000);
        assertEquals(1, refreshes[0]);
        list.stopRefresh();

        // ListView's adapter wraps headers and footers around the single row, so the last position
        // is the footer view.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        // Resets the count so only footer clicks are measured; the second click before
        // stopLoadMore adds nothing.
        loads[0] = 0;
        footer.performClick();
        footer.performClick();
        assertEquals(1, loads[0]);
        list.stopLoadMore();
        // After stopLoadMore, a footer click starts a load again.
        footer.performClick();
        assertEquals(2, loads[0]);
    }

    /**
     * While a load asked for with the footer's 点击加载更多 runs, the footer spins and hides the click
     * text; once the load stops, it offers it again and spins no more.
     */
    @Test
    public void theFooterSpinsWhileALoadRunsAndStopsWhenItStops() {
        XRefreshView refreshView = refreshViewOnScreen();
        // The footer's click text, looked up by its resource id inside the refresh view.
        View click = refreshView.findViewById(R.id.xrefreshview_footer_click_textview);
        click.performClick();
        assertEquals(1, loads[0]);
        // isShown also needs every ancestor visible, so this checks the progress bar can really be
        // seen on screen.
        assertTrue(refreshView.findViewById(R.id.xrefreshview_footer_progressbar).isShown());
        assertFalse(click.isShown());
        refreshView.stopLoadMore();
        // Once the load stops, the progress bar is expected to be GONE, not just hidden under
        // another view.
        assertEquals(View.GONE, refreshView.findViewById(R.id.xrefreshview_footer_progressbar).getVisibility());
        assertTrue(click.isShown());
    }
}
