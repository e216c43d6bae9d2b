/*
 * Robolectric tests that drive MainActivity's home screen against a backend started once for the
 * class, and check its tabs, the recommend and following feeds, a card's buttons, the floating
 * entrance and the online award. Each test starts the activity through AppRobot and polls with
 * AppRobot.await until the views reach a state. It then checks the views, the intent recorded by
 * the shadow activity, or the server's data read back through ApiClient. The static helpers at the
 * end find the HomeFragment, its child pages, the first recommend card and the server's hot list,
 * and FeedPagingJobTest uses them too.
 */
package com.seldevo.android.jobs.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.databinding.DialogPeriodAwardBinding;
import com.seldevo.android.databinding.FragmentHomeBinding;
import com.seldevo.android.entity.SeldevoVideoEntity;
import com.seldevo.android.jobs.details.VideoDetailsJobTest;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.ui.coin.CoinActivity;
import com.seldevo.android.ui.home.FocusVideoFragment;
import com.seldevo.android.ui.home.HomeFragment;
import com.seldevo.android.ui.home.RecommendFragment;
import com.seldevo.android.ui.me.LoginActivity;
import com.seldevo.android.ui.me.UserDetailActivity;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.ui.web.ConcertActivity;
import com.seldevo.android.util.PrefsHelper;
import com.seldevo.android.view.dialog.PeriodAwardDialog;
import com.seldevo.android.view.dialog.ShareDialog;
import com.seldevo.android.view.video.FocusVideoBinder;
import com.seldevo.android.view.video.VideoCategoryBinder;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Home feed (jobs §2): the home tabs, the recommend and following feeds, and a feed card's actions. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobTest {
    /**
     * A class rule, so every test here shares one server: likes, follows and dislikes made by one
     * test are still there in the next.
     */
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    /** 关注/推荐/发现 open on 推荐; a guest sees the login bar, which opens the login screen. */
    @Test
    public void homeOpensOnRecommendWithLoginBarForGuest() {
        FragmentHomeBinding home = AppRobot.binding(home(AppRobot.start(MainActivity.class)));
        assertEquals(3, home.headerLoginBinding.tabLayout.getTabCount());
        assertEquals("关注", tabText(home, 0));
        assertEquals("推荐", tabText(home, 1));
        assertEquals("发现", tabText(home, 2));
        // Index 1 is the 推荐 tab, so the pager starts on the middle page rather than on page 0.
        assertEquals(1, home.viewPager.getCurrentItem());
        TextView unselected = home.headerLoginBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_title);
        // getDimension and getTextSize both give float pixels, so the check allows half a pixel of
        // rounding.
        assertEquals(home.getRoot().getResources().getDimension(R.dimen.home_tab_unselected_text_size), unselected.getTextSize(), 0.5f);
        AppRobot.click(home.headerLoginBinding.tabLayout.getTabAt(2).view);
        assertEquals(2, home.viewPager.getCurrentItem());
        // Still on the 发现 page with no login, the guest's login bar stays visible.
        assertEquals(View.VISIBLE, home.headerLogin.getVisibility());
        AppRobot.click(home.btnLogin);
        assertEquals(LoginActivity.class, AppRobot.startNext().getClass());
    }

    /** The recommend tab lists the server's hot videos as cards, and after them its advert, whose cover opens the advert's page. */
    @Test
    public void recommendFeedShowsTheHotVideosAndItsAdvert() {
        MainActivity main = AppRobot.start(MainActivity.class);
        View card = firstCard(main);
        SeldevoVideoEntity first = hotVideos().get(0);
        assertEquals(first.getNickname(), text(card, R.id.tv_nickname));
        // The card is a direct child of the feed's RecyclerView, which this test then scrolls to
        // find the advert.
        RecyclerView list = (RecyclerView) card.getParent();
        View[] advert = {null};
        // The list is scrolled again on every poll, because rows past the end are only laid out
        // once the scroll reaches them and later pages may arrive between polls.
        AppRobot.await(() -> {
            list.scrollBy(0, 100000);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Keeps the last child that holds an ad_cover; a child without one leaves the
                // earlier find in place.
                advert[0] = list.getChildAt(i).findViewById(R.id.ad_cover) != null ? list.getChildAt(i) : advert[0];
            }
            return advert[0] != null;
        });
        assertEquals("看视频领金币", text(advert[0], R.id.tv_title));
        AppRobot.click(advert[0].findViewById(R.id.ad_cover));
        // The shadow records the started intent without opening ConcertActivity, so its extras can
        // be read here.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(ConcertActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://coin.app.example/#/stock-income", page.getStringExtra("extra_key_url"));
    }

    /** The card's like button toggles the like on the server and on the card. */
    @Test
    public void likeButtonTogglesTheLike() {
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        View card = firstCard(AppRobot.start(MainActivity.class));
        // The like state is read first, not assumed, because an earlier test on the shared server
        // may have liked this video already.
        boolean liked = card.findViewById(R.id.iv_love).isSelected();
        int likes = Integer.parseInt(text(card, R.id.tv_love_num));
        AppRobot.click(card.findViewById(R.id.ll_love));
        AppRobot.await(() -> card.findViewById(R.id.iv_love).isSelected() != liked);
        // Worked case: unliked with 5 likes, the click makes it selected and the count must read
        // 6; a liked card with 5 must read 4.
        assertEquals(likes + (liked ? -1 : 1), Integer.parseInt(text(card, R.id.tv_love_num)));
        // Refetched from the server, so this proves the toggle reached the backend and not just
        // the card.
        assertEquals(liked ? 0 : 1, hotVideos().get(0).getUser_video_like().intValue());
    }

    /** The avatar opens the author's page, the video area the details. */
    @Test
    public void cardOpensAuthorAndDetails() {
        MainActivity main = AppRobot.start(MainActivity.class);
        View card = firstCard(main);
        SeldevoVideoEntity first = hotVideos().get(0);
        AppRobot.click(card.findViewById(R.id.cv_avatar));
        Intent author = shadowOf(main).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(first.getUser_id().intValue(), author.getIntExtra("userId", 0));
        AppRobot.click(card.findViewById(R.id.full_screen));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(first.getVideo_id().intValue(), details.getIntExtra("videoId", 0));
    }

    /** A guest's "not interested" (behind the card's × button) takes the video out of the feed with one request, and the server keeps it out. */
    @Test
    public void notInterestedRemovesTheVideo() throws Exception {
        MainActivity main = AppRobot.start(MainActivity.class);
        View card = firstCard(main);
        RecyclerView list = (RecyclerView) card.getParent();
        // Taken before the dislike, so the wait below can tell when exactly one item has left the
        // adapter.
        int count = list.getAdapter().getItemCount();
        int video = hotVideos().get(0).getVideo_id();
        // Request count for the dislike endpoint before the click, compared after the settle to
        // prove one request and not zero or two.
        long sent = VideoDetailsJobTest.requests("Util/videoDislike");
        // The × button only opens the panel; uninterested_video inside it is tapped once the panel
        // is visible.
        AppRobot.click(card.findViewById(R.id.delete));
        AppRobot.await(() -> card.findViewById(R.id.ll_uninterested).getVisibility() == View.VISIBLE);
        AppRobot.click(card.findViewById(R.id.uninterested_video));
        AppRobot.await(() -> list.getAdapter().getItemCount() == count - 1);
        // Gives any late or repeated dislike request time to reach the server before the count is
        // compared.
        AppRobot.settle(500);
        assertEquals(sent + 1, VideoDetailsJobTest.requests("Util/videoDislike"));
        for (SeldevoVideoEntity v : hotVideos()) {
            assertNotEquals(video, v.getVideo_id().intValue());
        }
    }

    /** Sharing to WeChat from the card's share sheet is reported to the server. */
    @Test
    public void shareToWeChatIsCounted() {
        // Registers a package under WeChat's package name, so the share sheet offers 微信好友 as its
        // first target.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat());
        MainActivity main = AppRobot.start(MainActivity.class);
        View card = firstCard(main);
        SeldevoVideoEntity first = hotVideos().get(0);
        AppRobot.click(card.findViewById(R.id.ll_share));
        // The sheet is found by its tag in the recommend fragment's manager, which is where the
        // card's share button shows it.
        ShareDialog sheet = (ShareDialog) recommend(main).getFragmentManager().findFragmentByTag("ShareDialog");
        RecyclerView targets = sheet.getDialog().findViewById(R.id.recyclerView);
        AppRobot.await(() -> targets.getChildCount() > 0);
        assertEquals("微信好友", text(targets.getChildAt(0), R.id.shareText));
        AppRobot.click(targets.getChildAt(0));
        // Polls the server until the video's share total is above the value read before the tap;
        // sharesOf gives -1 for a video no longer in the hot list, which keeps this wait false.
        AppRobot.await(() -> sharesOf(first.getVideo_id()) > first.getUser_share_total());
    }

    /** A guest sees the logged-out page, whose button opens the login screen; a user sees the videos of those followed. */
    @Test
    public void followingFeedShowsFollowedAuthors() {
        // Tab 0 is 关注; as a guest it shows the logged-out page rather than a list.
        View guestPage = openTab(AppRobot.start(MainActivity.class), 0, FocusVideoFragment.class);
        AppRobot.await(() -> guestPage.findViewById(R.id.login) != null);
        AppRobot.click(guestPage.findViewById(R.id.login));
        assertEquals(LoginActivity.class, AppRobot.startNext().getClass());
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        // Stays 0 if no hot video is by 阿杰; with several matches the last one's user id is kept.
        int jie = 0;
        for (SeldevoVideoEntity v : hotVideos()) {
            jie = "阿杰".equals(v.getNickname()) ? v.getUser_id() : jie;
        }
        ApiClient.getTokenService().followUser(jie, 1).blockingFirst();
        // A new activity is started after the follow, so the following feed loads with the new
        // follow in place.
        MainActivity main = AppRobot.start(MainActivity.class);
        FragmentHomeBinding home = AppRobot.binding(home(main));
        AppRobot.click(home.headerLoginBinding.tabLayout.getTabAt(0).view);
        FocusVideoFragment follow = child(main, FocusVideoFragment.class);
        RecyclerView list = follow.getView().findViewById(R.id.recycler_view);
        AppRobot.await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.nickname) != null);
        assertEquals("阿杰", text(list.getChildAt(0), R.id.nickname));
    }

    /** A video whose width is 0 (not known) is still bound as a card of the recommend and the following feed. */
    @Test
    public void aVideoOfWidthZeroIsStillBound() {
        MainActivity main = AppRobot.start(MainActivity.class);
        SeldevoVideoEntity video = hotVideos().get(0);
        // Only this local copy gets width 0; the server's video is unchanged.
        video.setWidth(0);
        LayoutInflater inflater = LayoutInflater.from(main);
        FrameLayout parent = new FrameLayout(main);
        VideoCategoryBinder card = new VideoCategoryBinder(main);
        // The binders are driven directly, outside any list, so only the binding path for a width
        // of 0 is exercised.
        ViewDataBinding cardBinding = card.createBinding(inflater, parent, 0);
        card.bindData(video, cardBinding, 0);
        assertEquals(video.getNickname(), text(cardBinding.getRoot(), R.id.tv_nickname));
        FocusVideoBinder row = new FocusVideoBinder(main);
        ViewDataBinding rowBinding = row.createBinding(inflater, parent, 0);
        row.bindData(video, rowBinding, 0);
        assertEquals(video.getNickname(), text(rowBinding.getRoot(), R.id.nickname));
    }

    /** Logs in the seed user, who then follows 阿杰 through the server. */
    private static void logInFollowingJie() {
        // The follow request is sent as the seed user, so login must come before the loop.
        AppRobot.logIn(AppRobot.SEED_MOBILE, AppRobot.SEED_PASSWORD);
        for (SeldevoVideoEntity v : hotVideos()) {
            if ("阿杰".equals(v.getNickname())) {
                ApiClient.getTokenService().followUser(v.getUser_id(), 1).blockingFirst();
                // Stops at the first video by 阿杰, so the follow request is sent once.
                break;
            }
        }
    }

    /** A followed author's video opens the details, and back closes them again. */
    @Test
    public void backClosesDetailsOpenedFromTheFollowingFeed() {
        logInFollowingJie();
        RecyclerView list = openTab(AppRobot.start(MainActivity.class), 0, FocusVideoFragment.class).findViewById(R.id.recycler_view);
        // Waits for the first row to have a videoLayout, the view that opens the details.
        AppRobot.await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.videoLayout) != null);
        AppRobot.click(list.getChildAt(0).findViewById(R.id.videoLayout));
        VideoDetailsActivity details = (VideoDetailsActivity) AppRobot.startNext();
        // Back is sent straight to the details activity; the test ends once that activity is
        // finishing.
        details.onBackPressed();
        AppRobot.await(details::isFinishing);
    }

    /** A home screen closed right after the following feed has loaded lets its delayed first play pass without a crash. */
    @Test
    public void homeClosedRightAfterTheFollowingFeedLoaded() {
        logInFollowingJie();
        // Built through a controller rather than AppRobot.start, so the test can drive pause, stop
        // and destroy itself.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = openTab(home.get(), 0, FocusVideoFragment.class).findViewById(R.id.recycler_view);
        AppRobot.await(() -> list.getChildCount() > 0);
        // Torn down as soon as the first row is there, before the feed's delayed first play has
        // run.
        home.pause().stop().destroy();
        // Lets that delayed play and other queued work run on the destroyed screen; the test
        // passes if nothing throws.
        AppRobot.settle(2000);
    }

    /** The recommend tab's floating entrance, fully shown at the right edge once its image has loaded, opens the coin page. */
    @Test
    public void floatingEntranceOpensTheCoinPage() {
        MainActivity main = AppRobot.start(MainActivity.class);
        ImageView entrance = recommend(main).getView().findViewById(R.id.entrance);
        // A drawable and a nonzero width mean the image has loaded and the entrance has been laid
        // out, so the click lands on it.
        AppRobot.await(() -> entrance.getDrawable() != null && entrance.getWidth() > 0);
        AppRobot.click(entrance);
        assertEquals(CoinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user's home header counts down to the online award; tapping it shows the countdown dialog. */
    @Test
    public void onlineAwardCountsDown() {
        // This seed account's award period is still running, which the assertions below depend on.
        AppRobot.logIn("13800000002", AppRobot.SEED_PASSWORD);
        MainActivity main = AppRobot.start(MainActivity.class);
        FragmentHomeBinding home = AppRobot.binding(home(main));
        AppRobot.await(() -> home.headerLoginBinding.awardCountDown.isCounting());
        // A logged-in user's header shows the countdown in place of the login bar.
        assertEquals(View.GONE, home.headerLogin.getVisibility());
        AppRobot.click(home.headerLoginBinding.rootLayout);
        // Lets the dialog fragment be added before the fragment list is searched.
        AppRobot.settle(300);
        PeriodAwardDialog dialog = (PeriodAwardDialog) home(main).getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PeriodAwardDialog).findFirst().orElseThrow(AssertionError::new);
        DialogPeriodAwardBinding award = AppRobot.binding(dialog);
        // While the countdown runs, the counting layout shows and the claim button is hidden.
        assertEquals(View.VISIBLE, award.loadingLayout.countingLayout.getVisibility());
        assertEquals(View.GONE, award.loadingLayout.btnSubmit.getVisibility());
    }

    /** Once the period is over (13800000003's, in the seed), the claim gives coins and the dialog tells how many. */
    @Test
    public void claimedOnlineAwardShowsTheCoinsGiven() {
        AppRobot.logIn("13800000003", AppRobot.SEED_PASSWORD);
        // Coin balance before the claim, read from the server, so the award can be derived as a
        // difference.
        int coins = ApiClient.getTokenService().getCoinIndex().blockingFirst().data.getCoin();
        MainActivity main = AppRobot.start(MainActivity.class);
        FragmentHomeBinding home = AppRobot.binding(home(main));
        // Waits until the app has stored a nonzero value under extra_key_last_time before the
        // header is tapped.
        AppRobot.await(() -> PrefsHelper.getLong("extra_key_last_time") != 0);
        AppRobot.click(home.headerLoginBinding.rootLayout);
        AppRobot.settle(300);
        DialogPeriodAwardBinding award = AppRobot.binding(home(main).getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PeriodAwardDialog).findFirst().orElseThrow(AssertionError::new));
        AppRobot.click(award.loadingLayout.btnSubmit);
        AppRobot.await(() -> award.successLayout.getRoot().getVisibility() == View.VISIBLE);
        // Worked case: 100 coins before and 130 after give 30, so the message must read 恭喜获得30金币.
        int given = ApiClient.getTokenService().getCoinIndex().blockingFirst().data.getCoin() - coins;
        assertEquals("恭喜获得" + given + "金币", award.successLayout.message.getText().toString());
    }

    /**
     * Returns the first HomeFragment in the activity's support fragment manager and fails the test
     * if there is none.
     */
    static HomeFragment home(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home page");
    }

    /**
     * Searches only the home page's child fragments and returns the first of the given type; a
     * missing page fails the test with its class name.
     */
    static <F extends Fragment> F child(FragmentActivity main, Class<F> type) {
        for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a home tab and returns its page once the pager has slid to it (the host draws no frames: each wait steps the slide). */
    static View openTab(FragmentActivity main, int tab, Class<? extends Fragment> type) {
        FragmentHomeBinding home = AppRobot.binding(home(main));
        AppRobot.click(home.headerLoginBinding.tabLayout.getTabAt(tab).view);
        View page = child(main, type).getView();
        AppRobot.await(() -> {
            home.viewPager.computeScroll();
            // The slide is done once the pager's horizontal scroll equals the left edge of the
            // requested page.
            return home.viewPager.getScrollX() == page.getLeft();
        });
        return page;
    }

    static RecommendFragment recommend(FragmentActivity main) {
        return child(main, RecommendFragment.class);
    }

    /** The first video card of the recommend tab, once the feed has loaded. */
    static View firstCard(FragmentActivity main) {
        // The wait needs tv_nickname in the first row, so a loading or other row that lacks it is
        // not taken for a card.
        RecyclerView list = recommend(main).getView().findViewById(R.id.recycler_view);
        AppRobot.await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_nickname) != null);
        return list.getChildAt(0);
    }

    /**
     * Each call asks the server again, so callers see changes made since the last call.
     */
    static List<SeldevoVideoEntity> hotVideos() {
        return ApiClient.getTokenService().getHotVideos(null).blockingFirst().data.getVideo_list();
    }

    /**
     * A linear search of the current hot list; -1 means the video is not in it.
     */
    private static int sharesOf(int video) {
        for (SeldevoVideoEntity v : hotVideos()) {
            if (v.getVideo_id() == video) {
                return v.getUser_share_total();
            }
        }
        return -1;
    }

    /**
     * Only the package name is set, which is all installPackage needs for the app to find WeChat
     * installed.
     */
    private static android.content.pm.PackageInfo wechat() {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.tencent.mm";
        return info;
    }

    /**
     * Casts to TextView, so an id that names another view type throws ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads the title from the tab's custom view, not from the tab's own text.
     */
    private static String tabText(FragmentHomeBinding home, int i) {
        return ((TextView) home.headerLoginBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString();
    }
}
