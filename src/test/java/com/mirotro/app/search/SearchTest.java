/*
 * Robolectric tests drive the search flow: SearchActivity's keyword history and query entry, and
 * CommunityTabActivity's result tabs (videos, users, channels), against the local HTTP server that
 * ServerRule starts with fresh state for each test. Each test signs user "1" in and may seed or
 * read the server's JSON lists. Screens are opened through open(), so closeScreens() can tear them
 * down afterwards. Waits go through await(), which pumps the main looper, since network answers
 * are delivered there. Assertions check both the views and the server's state after searches,
 * likes, follows and deletes.
 */
package com.mirotro.app.search;

import static com.mirotro.app.testing.ServerRule.await;
import static com.mirotro.app.testing.ServerRule.lastToast;
import static com.mirotro.app.testing.ServerRule.nextStarted;
import static com.mirotro.app.testing.ServerRule.row;
import static com.mirotro.app.testing.ServerRule.tap;
import static com.mirotro.app.testing.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirotro.app.R;
import com.mirotro.app.main.SafetyMainActivity;
import com.mirotro.app.main.VideoDeatilActivity;
import com.mirotro.app.me.HomePageActivity;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.testing.ServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * JUnit runs the rule's before() ahead of each test and its after() behind it, so every test
     * starts with the server's seeded state and user "1" is not signed in.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** Screens opened by the test: destroyed after it, so none stays subscribed to the app's events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Runs whatever the test left queued on the main looper while the screens are still alive,
        // before any of them is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : opened) {
            // Walks each screen through the rest of its lifecycle in order, so its onDestroy runs
            // before the next test builds new screens.
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent when this returns; the controller is kept for teardown.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** The results screen as SearchActivity opens it, once its video tab shows count rows (0: the empty view). */
    private CommunityTabActivity results(String content, int count) throws Exception {
        // Opens the results screen with the query in the "content" extra, as SearchActivity starts
        // it.
        CommunityTabActivity tabs = open(CommunityTabActivity.class, new Intent().putExtra("content", content));
        // A count of 0 waits for the refresh layout to be hidden, which the screen does when the
        // video tab is empty; for example, results("课程", 0) returns once the empty state shows.
        // Any other count waits for exactly that many adapter rows.
        await(() -> count == 0 ? tabs.findViewById(R.id.refresh_layout).getVisibility() == View.GONE
                : list(tabs).getAdapter().getItemCount() == count);
        return tabs;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    private static int icon(View parent, int id) {
        // Reads back the resource id the ImageView's drawable was created from, so tests can
        // compare it with R.drawable constants.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Types the query and presses the keyboard's search key. */
    private static void searchFromKeyboard(Activity screen, String query) {
        EditText edit = screen.findViewById(R.id.activity_search_edt);
        edit.setText(query);
        // Calling onEditorAction fires the field's editor-action listener as the keyboard's search
        // key would, without a real IME.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static Intent started(Class<?> type) throws Exception {
        // Waits for the app to start a screen and consumes that intent, so the next call sees the
        // start after it.
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void keyword(String userId, String keyword) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("keyword", keyword);
        // Appends straight to the server's "searchKeywords" list, so records added later sit after
        // earlier ones.
        rule.server.state().list("searchKeywords").add(record);
    }

    @Test
    public void searchScreenListsAndClearsMyKeywordsAndSearchesTheTypedQuery() throws Exception {
        rule.signIn();
        // Two keywords belong to user "1" and one to user "2"; the screen is expected to show only
        // the signed-in user's two.
        keyword("1", "消防");
        keyword("2", "别人的");
        keyword("1", "用电");
        SearchActivity search = open(SearchActivity.class, null);
        RecyclerView keywords = list(search);
        await(() -> keywords.getAdapter().getItemCount() == 2);
        // "用电" was added last yet shows first, so the list is expected newest first.
        assertEquals("用电", text(row(keywords, 0), R.id.keyword_text));
        // Row 1 is the older keyword "消防", and tapping it opens the results screen with it as the
        // query.
        row(keywords, 1).performClick();
        assertEquals("消防", started(CommunityTabActivity.class).getStringExtra("content"));

        // A query of only spaces is refused with a toast, and no screen is started.
        searchFromKeyboard(search, "  ");
        assertEquals("请输入搜索内容", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Surrounding spaces are trimmed before the query is passed on.
        searchFromKeyboard(search, " 灭火 ");
        assertEquals("灭火", started(CommunityTabActivity.class).getStringExtra("content"));

        // Clearing the history removes only the signed-in user's records on the server; user "2"'s
        // record is left, as the following lines check.
        tap(search, R.id.delete_img);
        await(() -> keywords.getAdapter().getItemCount() == 0);
        JsonArray left = rule.server.state().list("searchKeywords");
        assertEquals(1, left.size());
        assertEquals("2", left.get(0).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void resultsAreFilteredPerTabPagedAndSearchedAgainFromTheKeyboard() throws Exception {
        rule.signIn();
        // The query "电" has three video results, and the header's count text shows that number.
        CommunityTabActivity tabs = results("电", 3);
        assertEquals("3", text(tabs, R.id.num_text));
        assertEquals("宿舍用电别大意", text(row(list(tabs), 0), R.id.channel_name));

        tap(tabs, R.id.user_layout);
        await(() -> list(tabs).getAdapter().getItemCount() == 2);
        // Switching to the user tab changes the header label and reloads the list with the two
        // matching users.
        assertEquals(" 个相关用户", text(tabs, R.id.type_text));
        assertEquals("电工小刘", text(row(list(tabs), 0), R.id.user_name));
        searchFromKeyboard(tabs, "张强");
        // Searching again from the keyboard re-queries the current user tab; both the row count
        // and the header count are awaited, since they can change on different looper turns.
        await(() -> list(tabs).getAdapter().getItemCount() == 1 && "1".equals(text(tabs, R.id.num_text)));
        assertEquals("消防老张", text(row(list(tabs), 0), R.id.user_name));
        searchFromKeyboard(tabs, "课程");
        // A query with no matching users swaps in the empty view and hides the refresh layout.
        await(() -> tabs.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tabs.findViewById(R.id.refresh_layout).getVisibility());

        tap(tabs, R.id.chanel_layout);
        // The channel tab has 13 matches for "课程", but the first page brings 10, so the header
        // shows "13" while the adapter has 10 rows.
        await(() -> list(tabs).getAdapter().getItemCount() == 10 && "13".equals(text(tabs, R.id.num_text)));
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.refresh_layout).getVisibility());
        assertEquals("灭火器的正确使用", text(row(list(tabs), 0), R.id.channel_name));
        // Scrolling far past the end triggers load-more, which adds the remaining 3 rows (10 + 3 =
        // 13).
        list(tabs).scrollBy(0, 100000);
        await(() -> list(tabs).getAdapter().getItemCount() == 13);
        // Robolectric performs no swipe gesture, so the refresh listener stored in the layout is
        // fetched by reflection and called directly.
        View refresh = tabs.findViewById(R.id.refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // A refresh loads page one again and replaces the list, so the count drops from 13 back to
        // 10.
        await(() -> list(tabs).getAdapter().getItemCount() == 10);

        JsonArray keywords = rule.server.state().list("searchKeywords");
        // Each search is recorded: the opening "电", then "张强" and "课程" from the keyboard make 3
        // records, with "课程" last, while tab switches add none.
        assertEquals("课程", keywords.get(keywords.size() - 1).getAsJsonObject().get("keyword").getAsString());
        assertEquals(3, keywords.size());
        tap(tabs, R.id.cancle_text);
        // The cancel text finishes the results screen.
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void resultsAreLikedFollowedSharedAndOpened() throws Exception {
        rule.signIn();
        CommunityTabActivity tabs = results("电", 3);
        // Liking the first video raises its like count to "1", switches the icon to love_icon and
        // records a user-"1"-to-video-"3001" relation on the server.
        row(list(tabs), 0).findViewById(R.id.like_layout).performClick();
        await(() -> "1".equals(text(row(list(tabs), 0), R.id.like_text)));
        assertEquals(R.drawable.love_icon, icon(row(list(tabs), 0), R.id.like_img));
        assertTrue(rule.server.state().related("1", "video", "3001"));

        row(list(tabs), 0).findViewById(R.id.share_layout).performClick();
        // The share dialog shows the video's name, and picking QQ starts a system chooser intent.
        assertEquals("宿舍用电别大意", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.name_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.qq_tv).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        // After the share, the row's share count reads "1".
        await(() -> "1".equals(text(row(list(tabs), 0), R.id.share_text)));

        row(list(tabs), 0).findViewById(R.id.comment_layout).performClick();
        // The comment area opens the detail screen for video "3001", with "type" 1.
        Intent comments = started(VideoDeatilActivity.class);
        assertEquals("3001", comments.getStringExtra("dataId"));
        assertEquals(1, comments.getIntExtra("type", 0));
        row(list(tabs), 1).findViewById(R.id.user_head).performClick();
        // Tapping the second video's author avatar opens that author's home page with a parcelled
        // user bean, here user "4".
        FansDataBean.DatasBean author = started(HomePageActivity.class).getParcelableExtra("data");
        assertEquals("4", author.getUserId());

        tap(tabs, R.id.user_layout);
        await(() -> list(tabs).getAdapter().getItemCount() == 2);
        // On the user tab, following the first user switches the icon to floow_s and records a
        // user-"1"-to-user-"4" relation.
        row(list(tabs), 0).findViewById(R.id.floow_img).performClick();
        await(() -> icon(row(list(tabs), 0), R.id.floow_img) == R.drawable.floow_s);
        assertTrue(rule.server.state().related("1", "user", "4"));

        tap(tabs, R.id.chanel_layout);
        // The channel tab has 5 matches for "电", so the whole set fits on one page.
        await(() -> list(tabs).getAdapter().getItemCount() == 5);
        row(list(tabs), 0).performClick();
        Intent detail = started(VideoDeatilActivity.class);
        assertEquals("2003", detail.getStringExtra("dataId"));
        // A channel row opens the detail screen for its first content, "2003", with mediaType 0.
        assertEquals(0, detail.getIntExtra("mediaType", -1));
        row(list(tabs), 0).findViewById(R.id.user_head).performClick();
        // The channel avatar opens SafetyMainActivity for channel "101".
        assertEquals("101", started(SafetyMainActivity.class).getStringExtra("channelId"));
    }

    @Test
    public void likeAfterLoadingMoreReloadsTheFirstPageWithoutDuplicates() throws Exception {
        rule.signIn();
        // "课程" has no video results, so the screen settles on its empty state before the channel
        // tab is chosen.
        CommunityTabActivity tabs = results("课程", 0);
        tap(tabs, R.id.chanel_layout);
        await(() -> list(tabs).getAdapter().getItemCount() == 10);
        // row() waits until row 0 is laid out, which gives the following scrollBy laid-out content
        // to scroll through.
        row(list(tabs), 0);
        list(tabs).scrollBy(0, 100000);
        await(() -> list(tabs).getAdapter().getItemCount() == 13);

        // Position 12 is the last loaded row, content "2013", fetched by load-more.
        row(list(tabs), 12).findViewById(R.id.like_layout).performClick();
        await(() -> rule.server.state().related("1", "courseware", "2013"));
        // The like reloads page one and replaces the list, so 13 rows drop back to 10.
        await(() -> list(tabs).getAdapter().getItemCount() == 10);
        // Idles again so any answer still queued runs, then checks that no second page was
        // appended to the reloaded one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, list(tabs).getAdapter().getItemCount());
    }

    @Test
    public void resultsOpenedOfflineShowOnceARefreshBringsThem() throws Exception {
        rule.signIn();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes the app see no connection when the screen opens; the
        // old info is kept so it can be restored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CommunityTabActivity tabs = open(CommunityTabActivity.class, new Intent().putExtra("content", "电"));
        // Opened offline, the screen shows its network view instead of results.
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.network_view).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network restored, a refresh fetches the results; row() below waits for them,
        // and the network view is hidden again.
        View refresh = tabs.findViewById(R.id.refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        assertEquals("宿舍用电别大意", text(row(list(tabs), 0), R.id.channel_name));
        assertEquals(View.GONE, tabs.findViewById(R.id.network_view).getVisibility());
    }

    @Test
    public void followingMyselfShowsTheServersRefusal() throws Exception {
        rule.signIn();
        // "安全" has no video results, and its user tab lists 3 users, the first being the signed-in
        // user.
        CommunityTabActivity tabs = results("安全", 0);
        tap(tabs, R.id.user_layout);
        await(() -> list(tabs).getAdapter().getItemCount() == 3);
        assertEquals("安全小王", text(row(list(tabs), 0), R.id.user_name));
        row(list(tabs), 0).findViewById(R.id.floow_img).performClick();
        // The server refuses a follow of oneself, and the app toasts its message.
        await(() -> "不能关注自己".equals(lastToast()));
        // The icon stays floow_n, because the refused follow changes nothing.
        assertEquals(R.drawable.floow_n, icon(row(list(tabs), 0), R.id.floow_img));
    }
}
