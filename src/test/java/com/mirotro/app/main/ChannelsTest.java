/*
 * Robolectric tests of the channel tab in MainActivity and of the channel page SafetyMainActivity
 * against ServerRule's fake server: following, the page header, its tabs by media type, paging,
 * refresh, the empty state, likes and shares. Screens opened through open() are remembered and
 * destroyed after each test. Tests edit the server's state in place, adding items or channels,
 * before a screen loads, and check both the rows shown and the relations the server records.
 * followedChannels asks the server directly, so the UI and the server can be compared.
 */
package com.mirotro.app.main;

import static com.mirotro.app.testing.ServerRule.await;
import static com.mirotro.app.testing.ServerRule.nextStarted;
import static com.mirotro.app.testing.ServerRule.row;
import static com.mirotro.app.testing.ServerRule.tap;
import static com.mirotro.app.testing.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirotro.app.MainActivity;
import com.mirotro.app.R;
import com.mirotro.app.main.fragment.ChannelFragment;
import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.testing.ServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Controllers of every screen opened through open(), in opening order, for closeScreens to
     * destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** Screens left open would still take the EventBus events of the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    /** The channel page as ChanelTabAdapter opens it, once its list holds count rows. */
    private SafetyMainActivity openChannel(String name, String channelId, int count) throws Exception {
        Intent intent = new Intent().putExtra("name", name).putExtra("channelId", channelId);
        SafetyMainActivity page = open(SafetyMainActivity.class, intent);
        // The count is the first page's size: 4 for channel 101's starting content, or 10 once
        // twelve more items fill it past one page.
        await(() -> list(page).getAdapter().getItemCount() == count);
        return page;
    }

    private static RecyclerView list(Activity page) {
        return page.findViewById(R.id.activity_safe_train_recyclerview);
    }

    /**
     * Gives the drawable resource the ImageView was set from, so follow and like states compare
     * with R.drawable ids.
     */
    private static int icon(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** MainActivity on its channel tab: the tab. */
    private ChannelFragment channelTab() {
        MainActivity main = open(MainActivity.class, null);
        tap(main, R.id.navigate_channel);
        // Takes the last ChannelFragment the manager holds; stays null if none was added.
        ChannelFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChannelFragment) {
                tab = (ChannelFragment) f;
            }
        }
        return tab;
    }

    /**
     * Asks the server through NetServiceFactory rather than the screen, so the test sees the
     * followed list as the server keeps it for that token.
     */
    private List<String> followedChannels(String token) throws Exception {
        AtomicReference<List<ChaneelDataBean>> got = new AtomicReference<>();
        // The response arrives asynchronously; the callback sets the reference and the next line
        // waits for it.
        NetServiceFactory.getInstance().attentions(token).subscribe(r -> got.set(r.data));
        await(() -> got.get() != null);
        List<String> ids = new ArrayList<>();
        for (ChaneelDataBean channel : got.get()) {
            ids.add(channel.getId());
        }
        return ids;
    }

    @Test
    public void channelTabFollowsAndUnfollowsInStepWithFollowedList() throws Exception {
        String token = rule.signIn();
        RecyclerView list = channelTab().getView().findViewById(R.id.recyclerview);
        // Both checks are needed: the adapter may still be null while the list loads.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        assertEquals("用电安全", text(row(list, 1), R.id.name_type));
        // Row 1 is channel 102, shown unfollowed to begin with.
        assertEquals(R.drawable.floow_n, icon(row(list, 1), R.id.floow_img));

        // The first tap follows 102: the icon turns, the server holds the relation and the
        // followed list holds 102 alone.
        row(list, 1).findViewById(R.id.floow_img).performClick();
        await(() -> icon(row(list, 1), R.id.floow_img) == R.drawable.floow_s);
        assertTrue(rule.server.state().related("1", "channel", "102"));
        assertEquals(Collections.singletonList("102"), followedChannels(token));

        // A second tap undoes it, leaving the followed list empty.
        row(list, 1).findViewById(R.id.floow_img).performClick();
        await(() -> icon(row(list, 1), R.id.floow_img) == R.drawable.floow_n);
        assertTrue(followedChannels(token).isEmpty());

        // Tapping row 0 opens channel 101 with the same extras openChannel uses.
        row(list, 0).performClick();
        Intent page = nextStarted();
        assertEquals(SafetyMainActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("101", page.getStringExtra("channelId"));
        assertEquals("消防安全", page.getStringExtra("name"));
    }

    @Test
    public void channelPageShowsHeaderFollowsAndOpensCards() throws Exception {
        rule.signIn();
        // Channel 101's default tab starts with 4 rows, with the header filled from the server's
        // channel record.
        SafetyMainActivity page = openChannel("消防安全", "101", 4);
        await(() -> "消防安全".equals(text(page, R.id.activity_safe_main_safe_tips_tv)));
        assertEquals("火灾预防与逃生自救", text(page, R.id.activity_safe_main_safe_people_tips_tv));
        assertEquals("639", text(page, R.id.activity_safe_main_view_counts_value));
        assertEquals("0", text(page, R.id.activity_safe_main_follower_counts_value));
        assertEquals("灭火器的正确使用", text(row(list(page), 0), R.id.channel_name));

        // Following from the page moves the follower count from 0 to 1 and swaps the follow icon.
        tap(page, R.id.activity_safe_main_follow_iv);
        await(() -> "1".equals(text(page, R.id.activity_safe_main_follower_counts_value)));
        assertEquals(R.drawable.app_safe_main_followed_people, icon(page.getWindow().getDecorView(), R.id.activity_safe_main_follow_iv));
        assertTrue(rule.server.state().related("1", "channel", "101"));

        // The video tab holds 3 items; its first opens a detail screen with that item's id and
        // media type 1.
        tap(page, R.id.activity_safe_train_video_layout);
        await(() -> list(page).getAdapter().getItemCount() == 3);
        assertEquals("宿舍用电别大意", text(row(list(page), 0), R.id.channel_name));
        row(list(page), 0).performClick();
        Intent detail = nextStarted();
        assertEquals(VideoDeatilActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3001", detail.getStringExtra("dataId"));
        assertEquals(1, detail.getIntExtra("mediaType", -1));
    }

    /** What a pull on the list starts once its spinner has settled (Robolectric runs no spinner animation). */
    private static void pull(View layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    /** Adds a new item of the given media type to channel 101 on the server. */
    private void publish(String id, int mediaType) {
        // Item 2001 of channel 101 serves as template, so the copy keeps every field and the
        // channel; createTime is the id as a number, so later ids make later items.
        JsonObject item = rule.server.state().find("contents", "id", "2001").deepCopy();
        item.addProperty("id", id);
        item.addProperty("mediaType", mediaType);
        item.addProperty("createTime", Long.parseLong(id));
        rule.server.state().list("contents").add(item);
    }

    @Test
    public void channelPageLoadsMoreRefreshesAndStartsEachTabAtPageOne() throws Exception {
        rule.signIn();
        // Twelve new items join the 4 of the default tab: 16 in all, of which the first page shows
        // 10.
        for (int i = 1; i <= 12; i++) {
            publish(String.valueOf(9000 + i), 0);
        }
        SafetyMainActivity page = openChannel("消防安全", "101", 10);
        row(list(page), 0);
        // Scrolling far past the end asks for the next page, which adds the remaining 6: 10 plus 6
        // is 16.
        list(page).scrollBy(0, 100000);
        await(() -> list(page).getAdapter().getItemCount() == 16);

        // Switching to the video tab shows just its 3 items, so the tab starts at page one rather
        // than carrying on the default tab's page.
        tap(page, R.id.activity_safe_train_video_layout);
        await(() -> list(page).getAdapter().getItemCount() == 3);

        // A new video item and a pull then give 4 rows, so a refresh reloads the tab being shown.
        publish("9100", 1);
        pull(page.findViewById(R.id.refresh_layout));
        await(() -> list(page).getAdapter().getItemCount() == 4);
    }

    @Test
    public void unknownChannelShowsEmptyPageAndFollowsNothing() throws Exception {
        rule.signIn();
        // Channel 999 has no record on the server.
        Intent intent = new Intent().putExtra("name", "旧频道").putExtra("channelId", "999");
        SafetyMainActivity page = open(SafetyMainActivity.class, intent);
        // The list is hidden and the empty view shown; the header stays blank and a follow tap
        // records no relation.
        await(() -> page.findViewById(R.id.refresh_layout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());
        assertEquals("", text(page, R.id.activity_safe_main_safe_tips_tv));
        tap(page, R.id.activity_safe_main_follow_iv);
        assertTrue(rule.server.state().relatedTargets("1", "channel").isEmpty());
    }

    @Test
    public void likeAndShareAreCountedOnTheServer() throws Exception {
        rule.signIn();
        SafetyMainActivity page = openChannel("消防安全", "101", 4);
        // Row 0 is item 2001: a like sets its count to 1, swaps the icon and records the relation
        // on the server.
        row(list(page), 0).findViewById(R.id.like_layout).performClick();
        await(() -> "1".equals(text(row(list(page), 0), R.id.like_text)));
        assertEquals(R.drawable.love_icon, icon(row(list(page), 0), R.id.like_img));
        assertTrue(rule.server.state().related("1", "courseware", "2001"));

        // Sharing opens a dialog titled with the item's name; its first option opens a chooser
        // around a send intent whose text starts with a line naming the item, followed by a link.
        row(list(page), 0).findViewById(R.id.share_layout).performClick();
        assertEquals("灭火器的正确使用", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.name_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_tv).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("灭火器的正确使用：课程讲解与案例分析\nhttp://"));
        // The row's share count then reads 2 and the dialog has closed.
        await(() -> "2".equals(text(row(list(page), 0), R.id.share_text)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(page, R.id.activity_safe_train_video_layout);
        await(() -> list(page).getAdapter().getItemCount() == 3);
        // On the video tab a share through the other option is counted on item 3001, which the
        // server record confirms.
        row(list(page), 0).findViewById(R.id.share_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qq_tv).performClick();
        await(() -> "1".equals(text(row(list(page), 0), R.id.share_text)));
        assertEquals("1", rule.server.state().find("contents", "id", "3001").get("sharingTimes").getAsString());
    }

    @Test
    public void channelPageAsksForAFailedPageAgainAndALikeReloadsPageOne() throws Exception {
        rule.signIn();
        for (int i = 1; i <= 12; i++) {
            publish(String.valueOf(9000 + i), 0);
        }
        SafetyMainActivity page = openChannel("消防安全", "101", 10);
        row(list(page), 0);
        // The helper's load of the next page meets a failed request, yet the list still reaches 16
        // rows, so the failed page was asked for again.
        rule.loadMoreAcrossAFailure(list(page), "api/channel/contents");
        await(() -> list(page).getAdapter().getItemCount() == 16);

        // A like reloads page one: the list drops back from 16 rows to 10.
        row(list(page), 0).findViewById(R.id.like_layout).performClick();
        await(() -> "1".equals(text(row(list(page), 0), R.id.like_text)));
        assertEquals(10, list(page).getAdapter().getItemCount());
    }

    @Test
    public void followingAChannelFarDownKeepsTheListWhereItWas() throws Exception {
        rule.signIn();
        // Fifteen copies of the first channel, ids 200 to 214 and orders 100 to 114, join the 5
        // existing ones: 20 rows, with 214 last at position 19.
        JsonArray channels = rule.server.state().list("channels");
        for (int i = 0; i < 15; i++) {
            JsonObject channel = channels.get(0).getAsJsonObject().deepCopy();
            channel.addProperty("id", String.valueOf(200 + i));
            channel.addProperty("channelOrder", 100 + i);
            channels.add(channel);
        }
        RecyclerView list = channelTab().getView().findViewById(R.id.recyclerview);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        // Follows the last row; the list is scrolled down by then, so the first visible position
        // is above 0.
        row(list, 19).findViewById(R.id.floow_img).performClick();
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 0);
        // Waits until the server holds the follow and row 19, bound again, shows the followed
        // icon.
        await(() -> rule.server.state().related("1", "channel", "214")
                && list.findViewHolderForAdapterPosition(19) != null
                && icon(list.findViewHolderForAdapterPosition(19).itemView, R.id.floow_img) == R.drawable.floow_s);
        // The same first row is still visible after the update, so the list was not reset to the
        // top.
        assertEquals(first, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
