/*
 * Robolectric tests drive the app's discovery tab, a category's video page and the search page
 * with its three result tabs, against a backend that the class rule starts. Each test starts an
 * activity with AppRobot and waits with AppRobot.await for lists that load asynchronously to fill.
 * It then clicks through the screens and checks the intents that were started, the visible views,
 * or what the server and the prefs report afterwards. The private helpers locate a result tab's
 * page, the first video card in a list, and a named user in the server's search results.
 * HomeFeedJobTest supplies opening a tab and reading a view's text.
 */
package com.seldevo.android.jobs.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.seldevo.android.AppRobot;
import com.seldevo.android.BackendServerRule;
import com.seldevo.android.R;
import com.seldevo.android.adapter.ListAdapter2;
import com.seldevo.android.databinding.SearchBinding;
import com.seldevo.android.databinding.SearchComplexBinding;
import com.seldevo.android.entity.Search;
import com.seldevo.android.net.ApiClient;
import com.seldevo.android.ui.MainActivity;
import com.seldevo.android.ui.home.CategoryVideoActivity;
import com.seldevo.android.ui.home.DiscoveryFragment;
import com.seldevo.android.ui.home.SearchActivity;
import com.seldevo.android.ui.home.SearchResultFragment;
import com.seldevo.android.ui.home.UserFragment;
import com.seldevo.android.ui.home.VideoFragment;
import com.seldevo.android.ui.video.VideoDetailsActivity;
import com.seldevo.android.util.PrefsHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Search and discovery (jobs §9): the discover tab, a category's videos, the search page and its results. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
    /**
     * Being a static ClassRule, one backend serves every test in the class, so server-side changes
     * such as follows carry over between tests; the follow test therefore compares against a value
     * it reads first rather than a fixed one.
     */
    @ClassRule
    public static final BackendServerRule backend = new BackendServerRule();

    /** The discover tab lists hot words and categories; a category tile opens its videos, a hot word the search. */
    @Test
    public void discoverTabOpensCategoryAndSearch() {
        MainActivity main = AppRobot.start(MainActivity.class);
        // Index 2 is the tab expected to hold a DiscoveryFragment; the returned view is that
        // fragment's page.
        View page = HomeFeedJobTest.openTab(main, 2, DiscoveryFragment.class);
        RecyclerView categories = page.findViewById(R.id.recyclerView);
        RecyclerView hotWords = page.findViewById(R.id.flowRecyclerView);
        // Child 1 is used as the tile below, so the wait demands that it exists and already
        // carries a bound name view; reading it earlier could hit a missing or empty row.
        AppRobot.await(() -> hotWords.getChildCount() == 4 && categories.getChildCount() > 1
                && categories.getChildAt(1).findViewById(R.id.name) != null);
        View tile = categories.getChildAt(1);
        String name = HomeFeedJobTest.text(tile, R.id.name);
        AppRobot.click(tile);
        // getNextStartedActivity removes the intent from the shadow's queue, so the later call at
        // the hot-word click returns the search intent, not this one.
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryVideoActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(name, category.getStringExtra("extra_key_title"));
        // -1 is only the fallback for a missing extra, so a positive value shows the tile passed a
        // real category id.
        assertTrue(category.getIntExtra("extra_key_id", -1) > 0);
        AppRobot.click(hotWords.getChildAt(0));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The first of the four hot words served by the backend is expected to be 旅行, passed under
        // the same extra that searchFor uses to start a search.
        assertEquals("旅行", search.getStringExtra("extra_key_string"));
    }

    /** A category's page plays that category's videos only; at its end it asks for the next page, which is empty. */
    @Test
    public void categoryPageListsItsVideos() {
        // The first category's id is read straight from the server, so the page is opened for a
        // category that exists.
        int id = ApiClient.getTokenService().getVideoCategories().blockingFirst().data.get(0).category_id;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryVideoActivity.class)
                .putExtra("extra_key_id", id).putExtra("extra_key_title", "搞笑");
        CategoryVideoActivity screen = AppRobot.start(CategoryVideoActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The expected count comes from calling the server directly with the arguments the screen
        // is expected to use for its first page; the adapter must then hold exactly that many
        // items.
        int expected = ApiClient.getTokenService().getCategoryVideos(0, null, 10, id).blockingFirst().data.getVideo_list().size();
        AppRobot.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == expected && list.getChildCount() > 0);
        // Checked after the wait: an empty category would already fail the wait itself, which also
        // requires at least one attached child.
        assertTrue(expected > 0);
        // Scrolling far past the end makes the list ask for the next page; the wait passes only
        // once the frame reports no more data, which the empty second page brings about.
        list.scrollBy(0, 100000);
        PtrFrameLayout frame = screen.findViewById(R.id.ptrFrameLayout);
        AppRobot.await(frame::isNoMoreData);
    }

    /** The page shows hot words; a typed search is kept in the history, which can be cleared once the input's clear button has brought the history back. */
    @Test
    public void typedSearchIsKeptInHistoryUntilCleared() {
        SearchActivity screen = AppRobot.start(SearchActivity.class);
        SearchBinding search = AppRobot.binding(screen);
        // Before any search, the result list shows the four hot words.
        AppRobot.await(() -> search.resultList.getAdapter().getItemCount() == 4);
        search.searchInput.setText("美食");
        // Calling onEditorAction with IME_ACTION_SEARCH runs the same path as the keyboard's
        // search key.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The pause lets the search and the history write complete before the views and prefs are
        // checked.
        AppRobot.settle(200);
        assertEquals(View.VISIBLE, search.searchComplex.getVisibility());
        assertEquals(View.VISIBLE, search.historyLayout.getVisibility());
        // The latest search is the first item of the history adapter.
        assertEquals("美食", ((ListAdapter2<?>) search.historyList.getAdapter()).getItems().get(0));
        // History is persisted in prefs under this key, so clearing is checked there too, not only
        // on screen.
        assertTrue(PrefsHelper.getString("extra_key_search_history").contains("美食"));
        // The back control empties the input and brings back the scroll view holding the history.
        AppRobot.click(search.back);
        assertEquals("", search.searchInput.getText().toString());
        assertEquals(View.VISIBLE, search.scrollView.getVisibility());
        AppRobot.click(search.cancel);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // secondButton is the confirming button of the clear-history dialog; confirming hides the
        // history layout and drops the word from prefs.
        AppRobot.click(confirm.findViewById(R.id.secondButton));
        assertEquals(View.GONE, search.historyLayout.getVisibility());
        assertFalse(PrefsHelper.getString("extra_key_search_history").contains("美食"));
    }

    /** The combined tab shows the matching user above the matching videos. */
    @Test
    public void combinedResultsShowUserAndVideos() {
        // The search word arrives as an intent extra, so the result tabs load without typing.
        SearchActivity screen = AppRobot.start(SearchActivity.class, searchFor("小明"));
        View results = results(screen, SearchResultFragment.class);
        // The header list is looked up inside the wait because findViewById returns null until the
        // fragment has inflated it.
        AppRobot.await(() -> results.findViewById(R.id.headerRecyclerView) != null
                && ((RecyclerView) results.findViewById(R.id.headerRecyclerView)).getChildCount() > 0);
        RecyclerView users = results.findViewById(R.id.headerRecyclerView);
        assertEquals("小明", HomeFeedJobTest.text(users.getChildAt(0), R.id.nickname));
        RecyclerView videos = results.findViewById(R.id.recyclerView);
        // Some children of the video list have no title view, so the wait needs a real card via
        // videoCard and not just a non-empty adapter.
        AppRobot.await(() -> videos.getAdapter().getItemCount() > 1 && videoCard(videos) != null);
        assertTrue(HomeFeedJobTest.text(videoCard(videos), R.id.title).startsWith("小明的视频"));
    }

    /** The 用户 tab lists only the matching users, the 视频 tab only the matching videos. */
    @Test
    public void userAndVideoTabsShowTheirMatches() {
        SearchActivity screen = AppRobot.start(SearchActivity.class, searchFor("小明"));
        // The searchComplex include has its own binding, which holds the tab layout and the view
        // pager.
        SearchComplexBinding panel = AppRobot.binding(AppRobot.<SearchBinding>binding(screen).searchComplex);
        // Tab 1 shows the UserFragment; the pager's current item confirms that the click switched
        // pages.
        AppRobot.click(panel.tabLayout.getTabAt(1).view);
        assertEquals(1, panel.viewPager.getCurrentItem());
        RecyclerView users = results(screen, UserFragment.class).findViewById(R.id.recyclerView);
        AppRobot.await(() -> users.getChildCount() > 0 && users.getChildAt(0).findViewById(R.id.nickname) != null);
        assertEquals("小明", HomeFeedJobTest.text(users.getChildAt(0), R.id.nickname));
        // No child of the user list has a title view, so no video card is mixed in.
        assertNull(videoCard(users));
        AppRobot.click(panel.tabLayout.getTabAt(2).view);
        assertEquals(2, panel.viewPager.getCurrentItem());
        RecyclerView videos = results(screen, VideoFragment.class).findViewById(R.id.recyclerView);
        AppRobot.await(() -> videoCard(videos) != null);
        // Only children with a title view are counted, and only those currently attached to the
        // RecyclerView; the search for 小明 is expected to give exactly 3 such cards.
        int cards = 0;
        for (int i = 0; i < videos.getChildCount(); i++) {
            if (videos.getChildAt(i).findViewById(R.id.title) != null) {
                assertTrue(HomeFeedJobTest.text(videos.getChildAt(i), R.id.title).startsWith("小明的视频"));
                cards++;
            }
        }
        assertEquals(3, cards);
    }

    /** Following a found user is saved on the server; a found video opens its details. */
    @Test
    public void followFoundUserAndOpenVideo() {
        // Following needs a logged-in account; this seeded one does the following.
        AppRobot.logIn("13800000002", AppRobot.SEED_PASSWORD);
        int before = foundUser("阿杰").user_follow;
        SearchActivity screen = AppRobot.start(SearchActivity.class, searchFor("阿杰"));
        View results = results(screen, SearchResultFragment.class);
        AppRobot.await(() -> results.findViewById(R.id.headerRecyclerView) != null
                && ((RecyclerView) results.findViewById(R.id.headerRecyclerView)).getChildCount() > 0);
        RecyclerView users = results.findViewById(R.id.headerRecyclerView);
        AppRobot.click(users.getChildAt(0).findViewById(R.id.followButton));
        // Any change in user_follow passes, so the test holds whichever follow state earlier tests
        // left on the shared backend.
        AppRobot.await(() -> foundUser("阿杰").user_follow != before);
        RecyclerView videos = results.findViewById(R.id.recyclerView);
        AppRobot.await(() -> videoCard(videos) != null);
        // The cover image is the part of the card that opens the details.
        AppRobot.click(videoCard(videos).findViewById(R.id.iv_video_cover));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // -1 is only the fallback, so any other value shows that a video id was passed.
        assertNotEquals(-1, details.getIntExtra("videoId", -1));
    }

    /**
     * Builds the intent that starts a search from a word, using the same extra a hot-word click
     * sends.
     */
    private static Intent searchFor(String word) {
        return new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("extra_key_string", word);
    }

    /** The page of one result tab. */
    private static View results(SearchActivity screen, Class<?> tab) {
        // Matches the exact class, so a subclass of the tab is not found; the first match's view
        // is returned, and it may be null if the fragment has no view yet.
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == tab) {
                return f.getView();
            }
        }
        // Throwing AssertionError makes a missing tab fail the test with a message instead of a
        // later NullPointerException.
        throw new AssertionError("no result page");
    }

    /**
     * Returns the first attached child that has a title view, or null when there is none.
     */
    private static View videoCard(RecyclerView videos) {
        for (int i = 0; i < videos.getChildCount(); i++) {
            if (videos.getChildAt(i).findViewById(R.id.title) != null) {
                return videos.getChildAt(i);
            }
        }
        return null;
    }

    private static Search foundUser(String name) {
        // Searches the server directly and matches the nickname exactly; a user that is only
        // partly matched is skipped.
        for (Search s : ApiClient.getTokenService().search(1, null, 0, name).blockingFirst().data.user_list) {
            if (name.equals(s.nickname)) {
                return s;
            }
        }
        throw new AssertionError("no user " + name);
    }
}
