/*
 * Collects tests for several custom widgets, each built in a Robolectric activity and driven
 * through clicks, touches, looper time or direct calls. Most tests record listener calls into
 * one-element arrays or lists and compare them with the expected values, positions or
 * visibilities. The looper is moved forward by fixed amounts wherever a widget works on a delay.
 * Two helpers are shared: subject builds a SubjectEntity from a name for the tag tests, and
 * touchedLikeOverlay places a touched LikeAnimationView for the burst tests.
 */
package com.seldevo.android.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.faceunity.beautycontrolview.EffectEnum;
import com.faceunity.beautycontrolview.entity.Effect;
import com.seldevo.android.AppRobot;
import com.seldevo.android.R;
import com.seldevo.android.entity.SubjectEntity;
import com.seldevo.android.util.AppTextUtils;
import com.seldevo.android.util.PathAnimationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The video page's more menu, the settings switches, the works page banner, the framed layout's
 * drawing, the member head's sign, the scroll view's idle report, the editor's effect timeline,
 * the topic tags, the like overlay's burst hearts, the shared status dialog and the path flight.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void theMoreMenuReportsOrMarksNotInterestingAndCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Appending words in order shows both which callbacks ran and in what order.
        final String[] chosen = {""};
        MoreMenuDialog menu = new MoreMenuDialog(activity);
        menu.setListener(new MoreMenuDialog.MoreMenuListener() {
            @Override
            public void reportVideo() {
                chosen[0] += "report ";
            }

            @Override
            public void requestFavorite() {
                chosen[0] += "not-interested ";
            }
        });
        menu.show();
        // The first child of the dialog's content view holds the items in order: item 0, labelled
        // 举报, leads to reportVideo and item 1 to requestFavorite.
        ViewGroup items = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("举报", ((TextView) items.getChildAt(0)).getText().toString());
        items.getChildAt(0).performClick();
        // Tapping an item dismisses the menu, so it is shown again before the second tap.
        assertFalse(menu.isShowing());
        menu.show();
        items.getChildAt(1).performClick();
        assertEquals("report not-interested ", chosen[0]);
    }

    @Test
    public void aSwitchReportsEachChangeOnce() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SwitchButton button = new SwitchButton(activity);
        final int[] changes = {0};
        button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Adds 1 for a check and 10 for an uncheck, so the total shows how many of each
                // were reported.
                changes[0] += isChecked ? 1 : 10;
            }
        });
        button.performClick();
        button.setChecked(true);
        button.performClick();
        // 11 means one check and one uncheck: the first click checks, setChecked(true) on an
        // already checked switch reports nothing, and the second click unchecks.
        assertEquals(11, changes[0]);
    }

    @Test
    public void theBannerAdvancesByItselfAndReportsATappedPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        XBanner banner = new XBanner(activity);
        activity.setContentView(banner);
        final java.util.Set<Integer> tapped = new java.util.HashSet<>();
        final int[] loaded = {0};
        banner.setImages(Arrays.asList("a", "b", "c")).setTitles(Arrays.asList("A", "B", "C"))
                .setImageLoader(new XBanner.ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        loaded[0]++;
                    }
                })
                .setOnPageScrollListener(new OnPageScrollListener() {
                    @Override
                    public void onPageChanged(int position) {
                        tapped.add(position);
                    }
                }).setDelayTime(2500).start();
        // The banner's first child is taken to be its ViewPager, and the second child holds the
        // title view.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // With a 2500 ms delay, 2600 ms of looper time gives one automatic advance to page 1, and
        // another 2500 ms gives page 2.
        ShadowLooper.idleMainLooper(2600, TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());
        // Automatic advances are not reported to the page listener; only the clicks below add
        // positions.
        assertTrue(tapped.isEmpty());
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(2, pager.getCurrentItem());
        // The title follows the page, so page 2 shows C.
        assertEquals("C", ((TextView) ((ViewGroup) banner.getChildAt(1)).getChildAt(0)).getText().toString());

        // Clicks every page view the pager holds; the set only needs to contain the current page
        // 2, and at least two images must have been loaded by then.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        assertTrue(loaded[0] >= 2);
        assertTrue(tapped.contains(2));
    }

    @Test
    public void aRectangleFrameRestoresTheCanvasItSaved() {
        CircleFrameLayout frame = new CircleFrameLayout(Robolectric.setupActivity(Activity.class));
        frame.setLayoutShape(true);
        frame.layout(0, 0, 40, 40);
        Canvas canvas = new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        // Every canvas save made while drawing the rectangle shape has to be matched by a restore
        // for the two counts to be equal.
        int saved = canvas.getSaveCount();
        frame.draw(canvas);
        assertEquals(saved, canvas.getSaveCount());
    }

    @Test
    public void theSignLeavesTheMemberAvatarInPlace() {
        MemberHead head = new MemberHead(Robolectric.setupActivity(Activity.class));
        // Setting a constellation puts a sign drawable in the avatar view; setHeadImg("")
        // afterwards is expected to keep that same drawable, and clearing the constellation leaves
        // the badge visible.
        head.setConstellation(AppTextUtils.ZODIAC_MOJIE);
        Drawable sign = head.binding.avatarView.getDrawable();
        head.setHeadImg("");
        assertSame(sign, head.binding.avatarView.getDrawable());
        head.setConstellation("");
        assertEquals(View.VISIBLE, head.binding.badgeView.getVisibility());
    }

    @Test
    public void aScrollViewReportsIdleAfterADragDownWithoutFling() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        XRefreshView refresh = new XRefreshView(activity);
        // The scroll view is handed the refresh view through init, and the touches below go to the
        // refresh view, not to the scroll view.
        ObservableScrollView scroll = new ObservableScrollView(activity, null);
        View content = new View(activity);
        // A 1000 px minimum height gives the content room to scroll to 500.
        content.setMinimumHeight(1000);
        scroll.addView(content);
        activity.setContentView(scroll);
        ShadowLooper.idleMainLooper();
        final List<Integer> states = new ArrayList<>();
        scroll.init(refresh, new ObservableScrollView.ScrollListener() {
            @Override
            public void onScrolled(int dx, int dy, int oldX, int oldY) {
            }

            @Override
            public void onScrollStateChanged(ScrollView scrollView, int newState, boolean scrollBottom) {
                states.add(newState);
            }
        });
        scroll.scrollTo(0, 500);
        // Lets the state reports from the first scroll settle, then clears them so only the drag's
        // states are compared.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        states.clear();
        // An 80 px downward move, a scroll from 500 up to 420 between the move and the up, and no
        // fling: the expected states are dragging, then idle.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 90, 0));
        scroll.scrollTo(0, 420);
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 90, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList(ObservableScrollView.ScrollListener.STATE_DRAGGING, ObservableScrollView.ScrollListener.STATE_IDLE), states);
    }

    /**
     * An effect held inside a longer one: the timeline settles the overlap before the finish call
     * returns, even while the app's worker threads are all busy (the later effect wins inside, the
     * longer one keeps both its ends), and undoing a third effect leaves the drawn two as held.
     */
    @Test
    public void theEffectTimelineSettlesAnOverlapAtOnceAndAnUndoKeepsTheOthers() {
        TestProgress timeline = new TestProgress(Robolectric.setupActivity(Activity.class));
        Effect outer = EffectEnum.Effect_Fu_3dyanjing.effect();
        Effect inner = EffectEnum.Effect_Fu_LHCQ.effect();
        // The latch from AppRobot.holdWorkers is counted down in finally, so the workers are
        // released even when an assertion fails.
        CountDownLatch busy = AppRobot.holdWorkers();
        try {
            timeline.beginClip(1, outer, 1000);
            timeline.finishClipWithEffect(outer, 8000);
            timeline.beginClip(2, inner, 3000);
            timeline.finishClipWithEffect(inner, 4000);
            // Outer spans 1000 to 8000 and inner spans 3000 to 4000: inner is expected at 3500,
            // and outer at 2000 and at 6000, on both sides of the overlap.
            assertSame(inner, timeline.getLastEffectAt(3500));
            assertSame(outer, timeline.getLastEffectAt(2000));
            assertSame(outer, timeline.getLastEffectAt(6000));

            timeline.beginClip(3, inner, 9000);
            timeline.finishClipWithEffect(inner, 9500);
            // A third clip from 9000 to 9500 is added and undone; two clips remain, and
            // getEffectAt still gives outer at both sampled times.
            timeline.undoLastClip();
            assertEquals(2, timeline.getClips().size());
            assertSame(outer, timeline.getEffectAt(2000));
            assertSame(outer, timeline.getEffectAt(6000));
        } finally {
            busy.countDown();
        }
    }

    /**
     * Trimming the timeline at a time inside its first effect (a shortened video) cuts that effect
     * there and drops the effects that begin after it.
     */
    @Test
    public void trimmingInsideTheFirstEffectCutsItThereAndDropsTheLaterOnes() {
        TestProgress timeline = new TestProgress(Robolectric.setupActivity(Activity.class));
        Effect effect = EffectEnum.Effect_Fu_3dyanjing.effect();
        timeline.beginClip(1, effect, 1000);
        timeline.finishClipWithEffect(effect, 8000);
        // The second clip runs from 8000 to 9000, after the first; trimming at 5000 is expected to
        // end the first there and remove the second.
        timeline.beginClip(1, effect, 8000);
        timeline.finishClipWithEffect(effect, 9000);
        timeline.trimClips(5000);
        assertEquals(1, timeline.getClips().size());
        assertEquals(5000L, timeline.getClips().get(0).getEndMs().longValue());
    }

    /** A flight started without a third view, after one that had it, plays and stops. */
    @Test
    public void aFlightStartedWithoutAThirdViewPlaysAndStops() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View main = new View(activity);
        PathAnimationManager flight = PathAnimationManager.getInstance();
        // preparePath is given a third view and the later start only two; each is followed by 100
        // ms of looper time before playAnimation.
        flight.preparePath(main, new View(activity), new View(activity));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        flight.playAnimation();
        flight.start(main, new View(activity));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        flight.playAnimation();
        flight.stopAnimation();
        // After stopAnimation the main view is expected to be GONE.
        assertEquals(View.GONE, main.getVisibility());
    }

    /**
     * Sets only the name, which is all the tag tests read.
     */
    private static SubjectEntity subject(String name) {
        SubjectEntity subject = new SubjectEntity();
        subject.setSubject_name(name);
        return subject;
    }

    /** Tags set on a layout with its add button replace the old ones, in order, before the button. */
    @Test
    public void setTopicTagsReplaceTheOldOnesAndKeepTheAddButtonLast() {
        ThemeTagLayout tags = new ThemeTagLayout(Robolectric.setupActivity(Activity.class));
        tags.inflateAddButton();
        tags.addTag(subject("#old"));
        // inflateAddButton adds the button first and #old goes after it; setTags is then expected
        // to leave only #a and #b, report their names without the # and joined by a comma, and put
        // the add button at child 2.
        tags.setTags(Arrays.asList(subject("#a"), subject("#b")));
        assertEquals("a,b", tags.getThemeNames());
        assertEquals(2, tags.getThemeNum());
        assertFalse(tags.getChildAt(2) instanceof ThemeTagView);
    }

    /** A topic tag made without a layout of its own takes the default tag layout. */
    @Test
    public void aTopicTagMadeInCodeShowsItsName() {
        ThemeTagView tag = new ThemeTagView(Robolectric.setupActivity(Activity.class));
        tag.set(subject("#a"));
        // The tag's own text keeps the leading #, unlike getThemeNames on the layout.
        assertEquals("#a", ((IconTextView) tag.findViewById(R.id.textView)).getContent());
    }

    /** A like overlay 100 px below the top of its screen, touched at (50, y) of its own. */
    private static LikeAnimationView touchedLikeOverlay(int y) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout frame = new FrameLayout(activity);
        // The 100 px top padding moves the overlay down, so the touch sent at frame y 100 + y
        // lands at y inside the overlay.
        frame.setPadding(0, 100, 0, 0);
        // An anonymous subclass supplies empty onLikeStarted and onLikeFinished methods.
        LikeAnimationView overlay = new LikeAnimationView(activity) {
            public void onLikeStarted() {
            }

            public void onLikeFinished() {
            }
        };
        frame.addView(overlay);
        activity.setContentView(frame);
        ShadowLooper.idleMainLooper();
        // The down event goes to the frame, which passes it on to the overlay under the touch
        // point.
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 100 + y, 0));
        return overlay;
    }

    @Test
    public void burstHeartsAreGoneWhenTheirFlightEnds() {
        LikeAnimationView overlay = touchedLikeOverlay(300);
        overlay.showBurst();
        // A burst adds eight heart views, and all of them are expected to be removed once 2100 ms
        // of looper time has passed.
        assertEquals(8, overlay.getChildCount());
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertEquals(0, overlay.getChildCount());
    }

    @Test
    public void burstHeartsStartAtTheFinger() {
        LikeAnimationView overlay = touchedLikeOverlay(300);
        overlay.showBurst();
        RelativeLayout.LayoutParams heart = (RelativeLayout.LayoutParams) overlay.getChildAt(0).getLayoutParams();
        // For a touch at (50, 300) inside the overlay, the first heart's margins are the touch
        // point less 15 px on each axis: 35 and 285.
        assertEquals(35, heart.leftMargin);
        assertEquals(285, heart.topMargin);
    }

    @Test
    public void aBurstFromATouchAtTheTopEdgeSendsItsHearts() {
        // A touch 1 px below the overlay's top still gives all eight hearts.
        LikeAnimationView overlay = touchedLikeOverlay(1);
        overlay.showBurst();
        assertEquals(8, overlay.getChildCount());
    }

    /** The shared dialog, asked for by a new screen after the one it was shown on had closed. */
    @Test
    public void theSharedDialogShowsOnTheScreenThatAsksForIt() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        GeneralDialog.showLoading(first.get(), "加载中").show();
        // Takes the first activity through pause, stop and destroy after the shared dialog has
        // been shown on it.
        first.pause().stop().destroy();
        Activity second = Robolectric.setupActivity(Activity.class);
        // getInstance is called with the second activity, and the dialog is then shown again from
        // there.
        GeneralDialog dialog = GeneralDialog.getInstance(second);
        dialog.setMessage("加载中");
        dialog.show();
        // Equal window tokens mean the dialog's window now belongs to the second activity.
        assertSame(second.getWindow().getAttributes().token, dialog.getWindow().getAttributes().token);
    }
}
