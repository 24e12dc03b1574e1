/*
 * Robolectric tests of the profile screens (the Mine tab, account editing, a user's home page, the
 * friends list and the dynamics feed), each run against the server ServerRule provides and checked
 * both on screen and in that server's State. Each test signs in through the rule, then seeds or
 * changes State directly, by adding JSON records or by calling State's private relate method
 * through reflection to add follows. It then builds the activity and waits on a row count or a
 * text before asserting, because the screens fill only after their requests return. The counts
 * expected below come from the seeded people in the class comment plus whatever each test adds.
 */
package com.mirotro.app.me;

import static com.mirotro.app.testing.ServerRule.await;
import static com.mirotro.app.testing.ServerRule.click;
import static com.mirotro.app.testing.ServerRule.count;
import static com.mirotro.app.testing.ServerRule.lastToast;
import static com.mirotro.app.testing.ServerRule.nextStarted;
import static com.mirotro.app.testing.ServerRule.popupView;
import static com.mirotro.app.testing.ServerRule.row;
import static com.mirotro.app.testing.ServerRule.tap;
import static com.mirotro.app.testing.ServerRule.text;
import static com.mirotro.app.testing.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.mirotro.app.MainActivity;
import com.mirotro.app.R;
import com.mirotro.app.event.EventShareVideoMain;
import com.mirotro.app.main.HomeWebViewActivity;
import com.mirotro.app.main.fragment.MineFragment;
import com.mirotro.app.me.adapter.MyFriendAdapter;
import com.mirotro.app.me.adapter.WorksMainAdapter;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.me.data.UserTrackInfo;
import com.mirotro.app.testing.ServerRule;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import standin.server.StandInServer;
import standin.server.State;

/** Seeded people: 安全小王 (1, signed in) has 14 fans and follows no one; 消防老张 (3) follows 1 and 李工 (2) and has two videos. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Gives each test its own files for avatar picks, deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reads rule.server on every call rather than keeping it, so callers see the server that
     * replaces it after a restart.
     */
    private State state() {
        return rule.server.state();
    }

    /**
     * A field of user 1, the signed-in user, as a string; Gson's get returns null for a missing
     * key, so an absent field fails here with a NullPointerException.
     */
    private String userField(String key) {
        return state().user("1").get(key).getAsString();
    }

    /** userId follows targetId, as api/attention/attentionto records it. */
    private void follow(String userId, String targetId) throws Exception {
        // relate is private on State, so it is looked up and opened by reflection; its parameters
        // are user id, relation kind, target id and a flag.
        Method relate = State.class.getDeclaredMethod("relate", String.class, String.class, String.class, boolean.class);
        relate.setAccessible(true);
        // Kind "user" is the follow relation that related("1", "user", ...) checks later; true
        // adds it, and no caller here passes false.
        relate.invoke(state(), userId, "user", targetId, true);
    }

    private static void tapPopup(int id) throws Exception {
        // The popup appears only after the tap that opens it, so looking up the id at once could
        // return null.
        await(() -> popupView(id) != null);
        click(popupView(id));
    }

    /** MainActivity on its Mine tab: the tab's view. */
    private static View mineTab() {
        // A new MainActivity on each call; setup() takes it through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.navigate_mine);
        // Only the attached MineFragment has the tab's views, so its root view is returned for
        // lookups by id.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    @Test
    public void mineTabShowsUserAndOpensItsScreens() throws Exception {
        rule.signIn();
        // An unread notification for user 1, so the message icon should switch to its red
        // drawable.
        JsonObject unread = new JsonObject();
        unread.addProperty("userId", "1");
        unread.addProperty("read", false);
        state().list("notifications").add(unread);

        View mine = mineTab();
        // Waiting for the name means the profile has loaded, so the counts read next are the
        // server's values, not the layout defaults.
        await(() -> "安全小王".equals(text(mine, R.id.user_name_text)));
        assertEquals("14", text(mine, R.id.fans_text));
        assertEquals("0", text(mine, R.id.floow_text));
        assertEquals("2", text(mine, R.id.news_text));
        assertTrue(mine.findViewById(R.id.vip_img).isShown());
        assertEquals(R.drawable.msg_red_icon, shadowOf(((ImageView) mine.findViewById(R.id.msg_img)).getDrawable()).getCreatedFromResId());

        // Empties the started-activity queue, so nextStarted() returns the intent from the VIP
        // click and not one started earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(mine.findViewById(R.id.vip_text));
        Intent vip = nextStarted();
        assertEquals(HomeWebViewActivity.class.getName(), vip.getComponent().getClassName());
        assertTrue(vip.getStringExtra("url").endsWith("/pages/vip"));

        // Pairs of clickable view and the activity it should start; both the follows and the fans
        // counters open MyFriendActivity.
        Object[][] entries = {{R.id.my_video, MyVideoMainActivity.class}, {R.id.my_study, MyStudyMainActivity.class},
                {R.id.my_cache, MyCacheMainActivity.class}, {R.id.my_set, MySetMainActivity.class},
                {R.id.my_questions, MyQuestionsActivity.class}, {R.id.my_exam, MyExamActivity.class},
                {R.id.floow_layout, MyFriendActivity.class}, {R.id.fans_layout, MyFriendActivity.class},
                {R.id.my_dynamics_layout, MyDynamicsActivity.class}, {R.id.right_layout, MyMsgActivity.class},
                {R.id.my_history, HistoryActivity.class}, {R.id.integra_layout, MyIntegralActivity.class}};
        // Each click is expected to start exactly one activity, taken from the queue in order
        // before the next click.
        for (Object[] entry : entries) {
            click(mine.findViewById((int) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), nextStarted().getComponent().getClassName());
        }
    }

    /** Taps the avatar, picks a new file in the system picker and returns the avatar URL saved for it. */
    private String pickAvatar(AccountInfoActivity info, String name) throws Exception {
        // Keeps the current URL so the wait below can tell when the new upload has been saved.
        String before = userField("userImgUrl");
        tap(info, R.id.chose_header);
        tapPopup(R.id.pop_tv_video_file);
        // The system picker is started for a result, so the test answers it itself with
        // receiveResult.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A distinct name and content for each pick, so two picks make two different uploads.
        File file = folder.newFile(name);
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        // A path Uri: for a file:// one, ImageView.setImageURI needs the JVM to open java.io to Robolectric.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(file.getPath())));
        // The stored URL changes only once the upload and the profile update have both gone
        // through.
        await(() -> !before.equals(userField("userImgUrl")));
        return userField("userImgUrl");
    }

    @Test
    public void accountInfoChangesAvatarGenderNameAndIntroduction() throws Exception {
        rule.signIn();
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        // The profile must load before the edits, or the gender would still show the layout's
        // text.
        await(() -> "男".equals(text(info, R.id.gender_text)));

        String first = pickAvatar(info, "a.png");
        assertTrue(first.contains("/files/"));
        // A second pick must store a new URL, and the gender stays "1" because changing the avatar
        // leaves other fields alone.
        assertNotEquals(first, pickAvatar(info, "b.png"));
        assertEquals("1", userField("sex"));
        String avatar = userField("userImgUrl");

        tap(info, R.id.chose_gender);
        tapPopup(R.id.pop_tv_woman);
        // The woman option stores sex "2"; the avatar must survive this separate profile update.
        await(() -> "2".equals(userField("sex")));
        assertEquals(avatar, userField("userImgUrl"));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(info, R.id.upd_nick);
        UpdUserNameActivity name = Robolectric.buildActivity(UpdUserNameActivity.class, nextStarted()).setup().get();
        assertEquals("安全小王", text(name, R.id.name_edit));
        // An empty nickname is refused with a toast and the screen stays open; a non-empty one
        // saves and finishes it.
        type(name, R.id.name_edit, "");
        tap(name, R.id.confrim_btn);
        assertEquals("请输入要修改的昵称", lastToast());
        type(name, R.id.name_edit, "安全老王");
        tap(name, R.id.confrim_btn);
        await(name::isFinishing);

        tap(info, R.id.upd_infroduction);
        UpdIntroductionActivity intro = Robolectric.buildActivity(UpdIntroductionActivity.class, nextStarted()).setup().get();
        type(intro, R.id.name_edit, "持证上岗");
        tap(intro, R.id.confrim_btn);
        await(intro::isFinishing);

        // A fresh Mine tab must read back the name and introduction saved above.
        View mine = mineTab();
        await(() -> "安全老王".equals(text(mine, R.id.user_name_text)));
        assertEquals("持证上岗", text(mine, R.id.user_remark_text));
    }

    /** A user's page as its starters open it: the name under userRealName. */
    private static HomePageActivity userPage(String userId, String name) {
        // Carries only an id and a name, which is enough for the page's title and its loads.
        FansDataBean.DatasBean bean = new FansDataBean.DatasBean();
        bean.setUserId(userId);
        bean.setUserRealName(name);
        return Robolectric.buildActivity(HomePageActivity.class, new Intent().putExtra("data", bean)).setup().get();
    }

    @Test
    public void userPageShowsHeaderNewsAndWorksAndFollows() throws Exception {
        rule.signIn();
        HomePageActivity page = userPage("3", "消防老张");
        // The title is the passed name followed by 主页; the fans and follows texts keep their exact
        // spacing.
        assertEquals("消防老张主页", text(page, R.id.title));
        await(() -> "粉丝   2".equals(text(page, R.id.fans_text)));
        assertEquals("关注  2", text(page, R.id.floow_text));
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // Four rows: with no follows added, these are 消防老张's two follows (1 and 李工) and his two
        // videos; row 1 is the follow of 李工 and row 2 a video.
        await(() -> count(list) == 4);
        assertEquals("李工", text(row(list, 1), R.id.user_name2));
        assertEquals("消防演练现场", text(row(list, 2), R.id.channel_name));

        // Following the page's owner raises his fans from 2 to 3 and records the relation for user
        // 1.
        click(page.floowImg);
        await(() -> "粉丝   3".equals(text(page, R.id.fans_text)));
        assertTrue(state().related("1", "user", "3"));
        // The button in a follow row follows the user shown in that row (2), and the follow of 3
        // stays in place.
        click(row(list, 1).findViewById(R.id.floow_img));
        await(() -> state().related("1", "user", "2"));
        assertTrue(state().related("1", "user", "3"));

        tap(page, R.id.examine_layout);
        // The works tab swaps in a WorksMainAdapter listing only his two videos.
        await(() -> list.getAdapter() instanceof WorksMainAdapter && count(list) == 2);
        assertEquals("消防安全", text(row(list, 0), R.id.tv_title));
    }

    @Test
    public void userPageSharesAndBlocksSoTheirNewsLeavesMyTrack() throws Exception {
        rule.signIn();
        // Follows of 3 and 4, so user 1's track holds news from both before 3 is blocked.
        follow("1", "3");
        follow("1", "4");
        HomePageActivity page = userPage("3", "消防老张");
        RecyclerView list = page.findViewById(R.id.recyclerview);
        await(() -> count(list) == 4);
        click(row(list, 2).findViewById(R.id.share_layout));
        tapPopup(R.id.wechat_tv);
        // A share through the WeChat option is recorded on video 3002, whose stored count should
        // reach 2.
        await(() -> state().find("contents", "id", "3002").get("sharingTimes").getAsInt() == 2);

        tap(page, R.id.more_layout);
        // Blocking stores a "mask" relation from 1 to 3.
        tapPopup(R.id.shield_tv);
        await(() -> "已屏蔽".equals(lastToast()));
        assertTrue(state().related("1", "mask", "3"));

        MyDynamicsActivity dynamics = Robolectric.buildActivity(MyDynamicsActivity.class).setup().get();
        RecyclerView track = dynamics.findViewById(R.id.recyclerview);
        // After the block, the track loads 3 rows whose first is not 消防老张, so his news no longer
        // appear there.
        await(() -> count(track) == 3);
        assertEquals("电工小刘", text(row(track, 0), R.id.user_name1));
    }

    @Test
    public void friendsPageFansFollowBackAndSwitchTabs() throws Exception {
        rule.signIn();
        // type 1 opens the fans list; the first page holds 10 of user 1's 14 fans.
        MyFriendActivity friends = Robolectric.buildActivity(MyFriendActivity.class, new Intent().putExtra("type", 1)).setup().get();
        RecyclerView list = friends.findViewById(R.id.recyclerview);
        await(() -> count(list) == 10);
        assertEquals("维修工老曹", text(row(list, 0), R.id.user_name));

        // Following back the first fan (user 22) flips that row's own follow status as well as the
        // server's relation.
        click(row(list, 0).findViewById(R.id.floow_img));
        await(() -> ((MyFriendAdapter) list.getAdapter()).getData().get(0).isSelfAttentionStatus());
        assertTrue(state().related("1", "user", "22"));
        // Scrolling to the end loads the second page: 10 + 4 = 14.
        list.scrollBy(0, 100000);
        await(() -> count(list) == 14);

        // The follows tab then lists only user 22, and unfollowing from that row removes the
        // relation.
        tap(friends, R.id.send_layout);
        await(() -> count(list) == 1);
        assertEquals("1", text(friends, R.id.num_text));
        assertEquals("个关注", text(friends, R.id.type_text));
        click(row(list, 0).findViewById(R.id.floow_img));
        await(() -> !state().related("1", "user", "22"));
    }

    @Test
    public void dynamicsShowFollowedUsersNewsToLikeAndShare() throws Exception {
        rule.signIn();
        follow("1", "3");
        MyDynamicsActivity dynamics = Robolectric.buildActivity(MyDynamicsActivity.class).setup().get();
        RecyclerView list = dynamics.findViewById(R.id.recyclerview);
        await(() -> count(list) == 4);
        // The upper list shows the followed user, and the feed below shows his news.
        assertEquals("消防老张", text(row(dynamics.findViewById(R.id.recyclerview_user), 0), R.id.text_name));
        assertEquals("消防演练现场", text(row(list, 2), R.id.channel_name));

        // A like on video 3002 shows a count of 1 in its row and stores a "video" relation.
        click(row(list, 2).findViewById(R.id.like_layout));
        await(() -> "1".equals(text(row(list, 2), R.id.like_text)));
        assertTrue(state().related("1", "video", "3002"));

        click(row(list, 2).findViewById(R.id.share_layout));
        tapPopup(R.id.wechat_tv);
        await(() -> state().find("contents", "id", "3002").get("sharingTimes").getAsInt() == 2);
    }

    @Test
    public void genderPickedAfterTheProfileFailedToLoadIsSaved() throws Exception {
        rule.signIn();
        // With the server stopped, the profile request fails and shows a toast.
        rule.server.stop();
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        await(() -> lastToast() != null);
        // Restarts on the port from base_url so the app's requests reach it, then signs in again
        // against the new server.
        rule.server = StandInServer.start(Uri.parse(info.getString(R.string.base_url)).getPort());
        rule.signIn();
        // A gender picked on a screen whose profile never loaded must still be saved.
        tap(info, R.id.chose_gender);
        tapPopup(R.id.pop_tv_woman);
        await(() -> "2".equals(userField("sex")));
    }

    /** 消防老张 (3) follows twelve more users: his news fill two pages, his videos 3002 and 3003 last. */
    private void moreNewsOf3() throws Exception {
        // Twelve follows (users 11 to 22); with his two seeded follows and two videos, his news
        // come to 2 + 12 + 2 = 16, so a page of 10 is followed by one of 6.
        for (int i = 11; i <= 22; i++) {
            follow("3", "" + i);
        }
    }

    @Test
    public void dynamicsReloadFromTheFirstPageAfterALikeOrAResumeAndSkipAShareWithNoPost() throws Exception {
        rule.signIn();
        follow("1", "3");
        moreNewsOf3();
        ActivityController<MyDynamicsActivity> screen = Robolectric.buildActivity(MyDynamicsActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recyclerview);
        // First page 10 rows; scrolling to the end brings 16, and row 15, the last, is video 3003.
        await(() -> count(list) == 10);
        list.scrollBy(0, 100000);
        await(() -> count(list) == 16);
        click(row(list, 15).findViewById(R.id.like_layout));
        // After the like, the list is expected back at the first page's 10 rows.
        await(() -> state().related("1", "video", "3003") && count(list) == 10);

        list.scrollBy(0, 100000);
        await(() -> count(list) == 16);
        // Pausing and resuming also reloads from page one, dropping the 6 extra rows.
        screen.pause().resume();
        await(() -> count(list) == 10);

        // A share event that matches no post in the list; the test passes only if EventBus logs no
        // error while delivering it.
        EventBus.getDefault().post(new EventShareVideoMain(2));
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void userPageShowsNewsAfterAFailedLoadAndReloadsFromTheFirstPageAfterALike() throws Exception {
        rule.signIn();
        moreNewsOf3();
        // Removing user 3 makes the page's first load fail, which the test sees as the list being
        // hidden.
        JsonObject zhang = state().user("3");
        state().list("users").remove(zhang);
        HomePageActivity page = userPage("3", "消防老张");
        RecyclerView list = page.findViewById(R.id.recyclerview);
        await(() -> list.getVisibility() == View.GONE);
        state().list("users").add(zhang);
        // With the user back, tapping the news tab loads again, and the list must show again.
        tap(page, R.id.send_layout);
        await(() -> count(list) == 10);
        assertTrue(list.isShown());

        list.scrollBy(0, 100000);
        await(() -> count(list) == 16);
        // As on the dynamics feed, liking the last row (3003) reloads the first page of 10.
        click(row(list, 15).findViewById(R.id.like_layout));
        await(() -> state().related("1", "video", "3003") && count(list) == 10);
    }

    @Test
    public void userTrackInfoIsComparedAndHashedByUserIdEvenWithoutOne() {
        // The first object has no user id, so equals must work with a null id on one side.
        UserTrackInfo a = new UserTrackInfo(), b = new UserTrackInfo();
        b.setUserId("3");
        assertFalse(a.equals(b));
        a.setUserId("3");
        // Once both have id "3" they must be equal with equal hash codes, so the set keeps one.
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());
    }

    @Test
    public void aFollowRowOfMyDynamicsOpensTheFollowersPage() throws Exception {
        rule.signIn();
        follow("1", "3");
        MyDynamicsActivity dynamics = Robolectric.buildActivity(MyDynamicsActivity.class).setup().get();
        RecyclerView list = dynamics.findViewById(R.id.recyclerview);
        await(() -> count(list) == 4);
        // Row 1 is 消防老张's follow of 李工; clicking it opens a screen for the follower, user 3, not
        // the user he followed.
        assertEquals("李工", text(row(list, 1), R.id.user_name2));
        click(row(list, 1));
        assertEquals("3", nextStarted().<FansDataBean.DatasBean>getParcelableExtra("data").getUserId());
    }

    @Test
    public void friendsLoadMoreAgainAfterAFailureAndReloadPageOneOnReturnAndAfterAFollow() throws Exception {
        rule.signIn();
        ActivityController<MyFriendActivity> screen = Robolectric.buildActivity(MyFriendActivity.class, new Intent().putExtra("type", 1)).setup();
        RecyclerView list = screen.get().findViewById(R.id.recyclerview);
        await(() -> count(list) == 10);
        // The rule's helper for a load-more that first fails; here it gets an empty Runnable,
        // where StudyTest passes its seeding.
        rule.loadMoreAcrossADrop(list, () -> { });
        await(() -> count(list) == 14);
        // Returning to the screen reloads page one (10 rows).
        screen.pause().resume();
        await(() -> count(list) == 10);
        // A small upward scroll before the jump to the end, so the scroll reaches the bottom again
        // and the list loads more to 14.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        await(() -> count(list) == 14);
        // Following from the last row reloads page one again.
        click(row(list, 13).findViewById(R.id.floow_img));
        await(() -> count(list) == 10);
    }

    @Test
    public void aReusedFriendRowWithoutAvatarShowsThePlaceholder() {
        MyFriendAdapter adapter = new MyFriendAdapter(RuntimeEnvironment.getApplication(), 0);
        // Two beans with no avatar, so both rows have nothing to load into the image.
        adapter.setData(new ArrayList<>(Arrays.asList(new FansDataBean.DatasBean(), new FansDataBean.DatasBean())));
        MyFriendAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 0);
        ImageView avatar = holder.itemView.findViewById(R.id.img_head);
        // Puts another drawable into the view, so that binding row 1 into this reused holder must
        // replace it with the placeholder.
        avatar.setImageResource(R.drawable.love_icon);
        adapter.bindViewHolder(holder, 1);
        assertEquals(R.drawable.headimg_placeholder, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }
}
