/*
 * Robolectric tests of the item detail screen and the screens reached from it: the comment popup,
 * the replies screen, sharing, offline caching, watch history and the exam offered on leaving.
 * Each test signs in, opens a screen through `launch` so that `tearDown` destroys it, and drives
 * it with the rule's tap, click and await helpers. It then checks the screen's text and the
 * server's `State`. The state is both what the app's requests wrote and a place where tests add
 * rows to change later answers. `open` waits until an item has loaded, `dialog` finds a live popup
 * by a view id in it, and `play` starts the GSY player and returns the source it plays.
 */
package com.mirotro.app.main;

import static com.mirotro.app.testing.ServerRule.await;
import static com.mirotro.app.testing.ServerRule.click;
import static com.mirotro.app.testing.ServerRule.lastToast;
import static com.mirotro.app.testing.ServerRule.nextStarted;
import static com.mirotro.app.testing.ServerRule.row;
import static com.mirotro.app.testing.ServerRule.tap;
import static com.mirotro.app.testing.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.mirotro.app.R;
import com.mirotro.app.http.OkHttpFactory;
import com.mirotro.app.main.adapter.CommentAdapter;
import com.mirotro.app.main.data.PlayingCourwareBean;
import com.mirotro.app.me.CommentDetailsActivity;
import com.mirotro.app.me.HistoryActivity;
import com.mirotro.app.me.HomePageActivity;
import com.mirotro.app.me.MyCacheMainActivity;
import com.mirotro.app.me.OnLineExamActivity;
import com.mirotro.app.me.data.CommentsDataBean;
import com.mirotro.app.me.data.ExamDataBean;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.testing.ServerRule;
import com.mirotro.app.utils.DownloadManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Dispatcher;
import standin.server.State;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The server's state, fetched once per test after sign-in; tests look up stored comments,
     * relations, history and counts in it, and add rows to it so that later requests see them.
     */
    private State state;
    /**
     * Every controller built by `launch`, in launch order; `tearDown` destroys all that remain,
     * and the paging test removes its last one to close it early.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        // Signing in comes first; the relation, history and exam-result checks below all look for
        // user "1".
        rule.signIn();
        state = rule.server.state();
        // Every media source reports a 60000 ms duration with a preparation delay of 0, so players
        // can prepare, start and advance their position under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Screens subscribe to EventBus, whose default bus outlives a test: they are destroyed after it. */
    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
    }

    /** The detail screen as the lists open it, once the item has loaded. */
    private VideoDeatilActivity open(String id, int mediaType) throws Exception {
        // The two extras the lists put on their intents; in these tests mediaType 0 goes with
        // coursewares such as 2001 and 1 with user videos such as 3002.
        Intent intent = new Intent().putExtra("dataId", id).putExtra("mediaType", mediaType);
        VideoDeatilActivity screen = launch(VideoDeatilActivity.class, intent);
        // A non-empty name is taken as the sign that the item's data has arrived; the 9999 test
        // launches without this wait because its name never fills.
        await(() -> !text(screen.getWindow().getDecorView(), R.id.name_text).isEmpty());
        return screen;
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and can be tapped at once.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The shown popup or dialog that has the view id, or null. */
    private static Dialog shown(int id) {
        // Robolectric's list can still hold dialogs that were shown and later dismissed, so only
        // those still showing count, and the view id picks out which popup is meant.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static Dialog dialog(int id) throws Exception {
        // `shown` is looked up again after the wait because the lambda cannot hand its result
        // back.
        await(() -> shown(id) != null);
        return shown(id);
    }

    /** Plays the loaded item with the player's start button; returns what it plays. */
    private static DataSource play(Activity screen) throws Exception {
        tap(screen, R.id.start);
        // The manager is a singleton and its player sits in the private mMediaPlayer field; the
        // test needs that MediaPlayer itself to read its shadow's data source.
        MediaPlayer player = ReflectionHelpers.getField(GSYVideoManager.instance(), "mMediaPlayer");
        // A position above 0 shows that playback really advanced, not just that start was tapped.
        await(() -> player.isPlaying() && player.getCurrentPosition() > 0);
        return shadowOf(player).getDataSource();
    }

    private JsonObject comment(String content) {
        // Returns the stored comment with exactly this content, or null while the server has none;
        // the tests wait on this and then read its parent and source fields.
        return state.find("comments", "content", content);
    }

    @Test
    public void playsCoursewareAndOpensRecommendedVideoInPlace() throws Exception {
        VideoDeatilActivity screen = open("2001", 0);
        assertEquals("消防安全", text(screen, R.id.channel_text));
        assertEquals("3", text(screen, R.id.comment_text));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.kaoshi_img).getVisibility());
        // The stored view count is checked right after loading, so opening the detail screen is
        // what updated it on the server.
        assertEquals(114, state.find("contents", "id", "2001").get("viewedTimes").getAsInt());
        String base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        // The expected source is the app's base_url string plus the courseware's files path, so
        // the check holds for any configured server.
        assertEquals(DataSource.toDataSource(base + "files/course-2001.mp4"), play(screen));

        // Same channel first, newest first: the user video 3001, then 3002 ...
        RecyclerView recommended = screen.findViewById(R.id.recyclerview);
        assertEquals("宿舍用电别大意", text(row(recommended, 0), R.id.video_name));
        // A recommended row reloads this same screen with the new item, so the name, channel, tag
        // view and exam image are checked on the same activity.
        click(row(recommended, 0));
        await(() -> text(screen, R.id.name_text).equals("宿舍用电别大意"));
        assertEquals("安全小王", text(screen, R.id.channel_text));
        // The user video shows the flex view and hides the exam image, the reverse of the
        // courseware shown first.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_publish_video_flexView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.kaoshi_img).getVisibility());
    }

    @Test
    public void likesFollowsAndOpensChannelOrAuthor() throws Exception {
        VideoDeatilActivity screen = open("2001", 0);
        tap(screen, R.id.like_layout);
        await(() -> text(screen, R.id.like_text).equals("1"));
        // Likes are stored as relations from user 1 to the item, under the kind "courseware" for a
        // courseware.
        assertTrue(state.related("1", "courseware", "2001"));
        // On a courseware the follow button follows its channel 101; on the user video below it
        // follows the author, user 3.
        tap(screen, R.id.floow_img);
        await(() -> state.related("1", "channel", "101"));
        tap(screen, R.id.user_img);
        Intent channel = nextStarted();
        assertEquals(SafetyMainActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("101", channel.getStringExtra("channelId"));

        // A second detail screen is opened in the same test and added to `screens` as well.
        VideoDeatilActivity video = open("3002", 1);
        assertEquals("消防老张", text(video, R.id.channel_text));
        tap(video, R.id.floow_img);
        await(() -> state.related("1", "user", "3"));
        tap(video, R.id.user_img);
        Intent author = nextStarted();
        assertEquals(HomePageActivity.class.getName(), author.getComponent().getClassName());
        // The author page gets a parcelable user bean under "data", not a plain id.
        assertEquals("3", author.<FansDataBean.DatasBean>getParcelableExtra("data").getUserId());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void commentsPostReplyLikeAndRepliesScreen() throws Exception {
        VideoDeatilActivity screen = open("2001", 0);
        tap(screen, R.id.comment_layout);
        // The comment popup is found by its send button.
        Dialog popup = dialog(R.id.apply_tv);
        RecyclerView list = popup.findViewById(R.id.recyclerView);
        assertEquals("建议补充二氧化碳灭火器的注意事项。", text(row(list, 0), R.id.content_text));
        assertEquals("1条回复", text(row(list, 1), R.id.r_reply_num));

        ((EditText) popup.findViewById(R.id.activity_search_edt)).setText("很实用");
        click(popup.findViewById(R.id.apply_tv));
        // Posting appends a third row and raises the item's comment count from 3 to 4; a top-level
        // comment is stored with an empty parentCommentId.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("", comment("很实用").get("parentCommentId").getAsString());
        assertEquals("4", text(screen, R.id.comment_text));

        // Tapping reply on a row points the input at that comment, so the next post is stored with
        // that comment's id, 5001, as its parent.
        click(row(list, 2).findViewById(R.id.r_reply_text));
        assertEquals("回复@消防老张", text(popup.getWindow().getDecorView(), R.id.r_name_text));
        ((EditText) popup.findViewById(R.id.activity_search_edt)).setText("同意");
        click(popup.findViewById(R.id.apply_tv));
        await(() -> comment("同意") != null);
        assertEquals("5001", comment("同意").get("parentCommentId").getAsString());

        // Liking comment 5002 stores a "comment" relation and shows the comment in the
        // wonderful_layout highlight.
        click(row(list, 1).findViewById(R.id.like_layout));
        await(() -> popup.findViewById(R.id.wonderful_layout).getVisibility() == View.VISIBLE);
        assertTrue(state.related("1", "comment", "5002"));
        assertEquals("李工", text(popup.findViewById(R.id.wonderful_layout), R.id.name_text));

        // The reply count is awaited because it changes only after the reply above has been saved
        // and the list refreshed.
        await(() -> text(row(list, 2), R.id.r_reply_num).equals("2条回复"));
        click(row(list, 2).findViewById(R.id.r_reply_num));
        // Robolectric records started activities without running them, so the test launches the
        // recorded replies intent itself.
        Intent replies = nextStarted();
        CommentDetailsActivity thread = launch(CommentDetailsActivity.class, replies);
        RecyclerView replyList = thread.findViewById(R.id.recyclerview);
        assertEquals("同意", text(row(replyList, 0), R.id.content_text));
        ((EditText) thread.findViewById(R.id.activity_search_edt)).setText("收到");
        tap(thread, R.id.send_text);
        await(() -> comment("收到") != null);
        // A reply posted on the replies screen keeps the thread's parent 5001 and the item 2001 as
        // its source.
        assertEquals("5001", comment("收到").get("parentCommentId").getAsString());
        assertEquals("2001", comment("收到").get("commentSourceId").getAsString());
    }

    @Test
    public void commentRules() throws Exception {
        VideoDeatilActivity screen = open("3002", 1);
        tap(screen, R.id.comment_layout);
        Dialog popup = dialog(R.id.apply_tv);
        ((EditText) popup.findViewById(R.id.activity_search_edt)).setText("   ");
        // Content of spaces alone is refused with a toast, and the item's comment count stays at
        // 1.
        click(popup.findViewById(R.id.apply_tv));
        await(() -> "评论内容不能为空".equals(lastToast()));
        assertEquals("1", text(screen, R.id.comment_text));

        // Comment management and messages open a comment with "data" only: a reply goes to its item.
        CommentsDataBean.RecentCommentsBean.DatasBean bean = new CommentsDataBean.RecentCommentsBean.DatasBean(
                "5004", "2", "李工", "", 0, false, "演练组织得很专业！", 0, 0, "3002", 1, "");
        // The "data" bean is the only extra, so the reply's source id and type can come only from
        // the bean; they are checked below as 3002 and 1.
        CommentDetailsActivity thread = launch(CommentDetailsActivity.class, new Intent().putExtra("data", bean));
        ((EditText) thread.findViewById(R.id.activity_search_edt)).setText("谢谢");
        tap(thread, R.id.send_text);
        await(() -> comment("谢谢") != null);
        assertEquals("3002", comment("谢谢").get("commentSourceId").getAsString());
        // Source type 1 matches the user video's mediaType 1.
        assertEquals(1, comment("谢谢").get("commentSourceType").getAsInt());
    }

    @Test
    public void sharesToWechatAndCounts() throws Exception {
        VideoDeatilActivity screen = open("2001", 0);
        // The share count starts at 1, so the single share below should make it 2 both on screen
        // and on the server.
        assertEquals("1", text(screen, R.id.share_text));
        tap(screen, R.id.share_layout);
        click(dialog(R.id.wechat_tv).findViewById(R.id.wechat_tv));
        // Sharing starts a chooser; the intent wrapped in it carries the item's title as its
        // subject.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("灭火器的正确使用", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_SUBJECT));
        await(() -> text(screen, R.id.share_text).equals("2"));
        assertEquals(2, state.find("contents", "id", "2001").get("sharingTimes").getAsInt());
    }

    @Test
    public void downloadsPlaysOfflineAndDeletes() throws Exception {
        VideoDeatilActivity screen = open("2002", 0);
        tap(screen, R.id.layout_cache);
        // The expected cached label includes a U+FE0F character, so the comparison must keep that
        // escape.
        await(() -> text(screen, R.id.tv_cache).equals("已\ufe0f缓存"));
        // The download is also stored on the server as a "downloadCourseware" relation of user 1.
        await(() -> state.related("1", "downloadCourseware", "2002"));
        // A recommended item that is not cached can be cached in its turn.
        click(row(screen.findViewById(R.id.recyclerview), 0));
        await(() -> !text(screen, R.id.name_text).equals("火场逃生要点"));
        // After switching to an uncached recommended item, the cache button shows its uncached
        // label and can be clicked.
        assertEquals("缓存", text(screen, R.id.tv_cache));
        assertTrue(screen.findViewById(R.id.layout_cache).isClickable());

        MyCacheMainActivity cache = launch(MyCacheMainActivity.class, new Intent());
        RecyclerView list = cache.findViewById(R.id.recyclerview);
        // Row 0 of the cache list is the item downloaded above, 2002; its click starts the offline
        // player with a bean holding the local path.
        click(row(list, 0));
        Intent intent = nextStarted();
        assertEquals(CachePlayActivity.class.getName(), intent.getComponent().getClassName());
        String local = intent.<PlayingCourwareBean>getParcelableExtra("data").getLocalPath();
        // The downloaded file's length is checked as 64 × 1024 = 65536 bytes.
        assertEquals(64 * 1024, new File(local).length());
        CachePlayActivity offline = launch(CachePlayActivity.class, intent);
        assertEquals("火场逃生要点", text(offline, R.id.name_text));
        // Offline playback uses the local file path as its source, not a server URL.
        assertEquals(DataSource.toDataSource(local), play(offline));

        // Delete works only in edit mode, with all rows selected and the confirm dialog accepted.
        tap(cache, R.id.edit_tv);
        tap(cache, R.id.select_all);
        tap(cache, R.id.del_text);
        Dialog confirm = dialog(R.id.custom_dialog_ok);
        click(confirm.findViewById(R.id.custom_dialog_ok));
        // The confirm dialog closes as soon as OK is clicked.
        assertFalse(confirm.isShowing());
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(cache.findViewById(R.id.empty_view).isShown());
        // Deleting removes the file on disk and empties DownloadManager's list, not just the rows
        // on screen.
        assertFalse(new File(local).exists());
        assertTrue(DownloadManager.getInstance().getLocalVideoList().isEmpty());
    }

    @Test
    public void fullScreenAndBackBeforeTheItemHasLoaded() throws Exception {
        // An item the server no longer has: the screen gets no content.
        VideoDeatilActivity screen = launch(VideoDeatilActivity.class, new Intent().putExtra("dataId", "9999").putExtra("mediaType", 0));
        // Full screen works before any content has arrived.
        tap(screen, R.id.fullscreen);
        assertNotNull(screen.getGSYVideoPlayer().getFullWindowPlayer());
        // Back first leaves full screen and keeps the activity open.
        screen.onBackPressed();
        assertNull(screen.getGSYVideoPlayer().getFullWindowPlayer());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void recycledCommentRowWithoutAvatarShowsThePlaceholder() throws Exception {
        VideoDeatilActivity screen = open("3002", 1);
        CommentsDataBean.RecentCommentsBean.DatasBean bean = new CommentsDataBean.RecentCommentsBean.DatasBean(
                "5004", "2", "李工", "", 0, false, "演练组织得很专业！", 0, 0, "3002", 1, "");
        // The adapter is built directly with one comment bean, outside any list.
        CommentAdapter adapter = new CommentAdapter(screen, Collections.singletonList(bean), "3002");
        CommentAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        ImageView avatar = holder.itemView.findViewById(R.id.user_img);
        // The row showed another author's avatar before.
        avatar.setImageResource(R.drawable.love_icon);
        adapter.onBindViewHolder(holder, 0);
        // Binding must replace that icon with the placeholder, checked by the resource id the
        // drawable was created from.
        assertEquals(R.drawable.headimg_placeholder, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void watchingSavesHistoryThatIsListedAndDeleted() throws Exception {
        VideoDeatilActivity screen = open("2002", 0);
        play(screen);
        // Back on 2002 closes the screen without a question, and leaving saves a history record
        // for user 1.
        tap(screen, R.id.back_layout);
        await(screen::isFinishing);
        JsonObject record = state.find("history", "mediaId", "2002");
        assertEquals("1", record.get("userId").getAsString());

        HistoryActivity history = launch(HistoryActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.recyclerview);
        assertEquals("火场逃生要点", text(row(list, 0), R.id.video_name));
        assertEquals("剩余时间 07:14", text(row(list, 0), R.id.video_time));
        click(row(list, 0));
        // A history row opens the detail screen again with the item's id.
        assertEquals("2002", nextStarted().getStringExtra("dataId"));

        // Removing one record takes edit mode, a checked row, delete and confirmation; the
        // server's record then disappears.
        tap(history, R.id.edit_tv);
        click(row(list, 0).findViewById(R.id.check_img));
        tap(history, R.id.del_text);
        Dialog confirm = dialog(R.id.custom_dialog_ok);
        click(confirm.findViewById(R.id.custom_dialog_ok));
        assertFalse(confirm.isShowing());
        await(() -> state.find("history", "mediaId", "2002") == null);
    }

    @Test
    public void unpassedExamIsOfferedOnLeaving() throws Exception {
        VideoDeatilActivity screen = open("2001", 0);
        // Leaving 2001 with its exam not passed asks first, and OK opens the exam with the exam id
        // 4001 and the courseware 2001 as its source.
        tap(screen, R.id.back_layout);
        Dialog ask = dialog(R.id.custom_dialog_message);
        assertEquals("确定准备好考试了吗？", text(ask.getWindow().getDecorView(), R.id.custom_dialog_message));
        click(ask.findViewById(R.id.custom_dialog_ok));
        Intent exam = nextStarted();
        assertEquals(OnLineExamActivity.class.getName(), exam.getComponent().getClassName());
        ExamDataBean.DatasBean data = exam.getParcelableExtra("data");
        assertEquals("4001", data.getExamId());
        assertEquals("2001", data.getExamSourceId());

        // Passed: leaving saves the history and closes, with no question.
        JsonObject result = new JsonObject();
        result.addProperty("userId", "1");
        result.addProperty("examId", "4001");
        result.addProperty("attempts", 1);
        result.addProperty("passStatus", 1);
        state.list("examResults").add(result);
        VideoDeatilActivity passed = open("2001", 0);
        tap(passed, R.id.back_layout);
        await(passed::isFinishing);
        // `shown` counts only dialogs still showing, so the question answered earlier is not
        // found.
        assertNull(shown(R.id.custom_dialog_message));
    }

    @Test
    public void repliesLoadPageAfterPageAndANewReplyShowsFirst() throws Exception {
        // 24 copies of an existing reply with ids "600" to "6023" give thread 5001 a total of 25
        // replies.
        for (int i = 0; i < 24; i++) {
            JsonObject reply = comment("对，还要站在上风方向。").deepCopy();
            reply.addProperty("commentId", "60" + i);
            state.list("comments").add(reply);
        }
        CommentsDataBean.RecentCommentsBean.DatasBean bean = new CommentsDataBean.RecentCommentsBean.DatasBean(
                "5001", "3", "消防老张", "", 0, false, "讲得很清楚，拔掉保险销再压把手。", 0, 0, "2001", 0, "");
        CommentDetailsActivity thread = launch(CommentDetailsActivity.class, new Intent().putExtra("data", bean));
        RecyclerView list = thread.findViewById(R.id.recyclerview);
        // Replies load 10 at a time, and each scroll to the end loads the next page: 10, then 20,
        // then the last 5 for 25.
        await(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 20);
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 25);

        ((EditText) thread.findViewById(R.id.activity_search_edt)).setText("收到");
        tap(thread, R.id.send_text);
        // A new reply reloads from the first page, so it shows at the top and the list drops back
        // to 10 rows.
        await(() -> text(row(list, 0), R.id.content_text).equals("收到"));
        assertEquals(10, list.getAdapter().getItemCount());

        // A reply whose answer comes after the screen has closed.
        ((EditText) thread.findViewById(R.id.activity_search_edt)).setText("明白");
        tap(thread, R.id.send_text);
        // The server's state is polled directly, with 5 ms sleeps and a 10-second limit, rather
        // than through await.
        for (long end = System.currentTimeMillis() + 10000; state.find("comments", "content", "明白") == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(5); // the server has the reply; its answer waits on the looper, which runs after the close
        }
        // The replies screen is taken out of `screens` so that `tearDown` does not destroy it a
        // second time, then paused, stopped and destroyed.
        screens.remove(screens.size() - 1).pause().stop().destroy();
        assertNotNull(state.find("comments", "content", "明白"));
        // The test waits until the dispatcher has no running call and 50 ms more, then runs the
        // main looper, so the late answer reaches the destroyed screen; the test fails if that
        // throws.
        Dispatcher calls = OkHttpFactory.getInstance().getBuilder().build().dispatcher();
        await(() -> calls.runningCallsCount() == 0);
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
